/*
 * Extends PaymentModel with a merchant id, a long amount and an authority, so Gson writes and
 * reads these three keys alongside all eleven inherited ones in a single flat JSON object.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class PaymentZPModel extends PaymentModel {
    /**
     * Gson rejects a class whose fields share a JSON key, so keys here must stay distinct from
     * those in PaymentModel.
     */
    @SerializedName("merchant_id")
    private String merchantId;
    @SerializedName("amount")
    private long amount;
    @SerializedName("authority")
    private String authority;

    public PaymentZPModel() {
    }

    /**
     * The three own values come first, then the eleven PaymentModel values are forwarded in that
     * class's order.
     */
    public PaymentZPModel(String merchantId, long amount, String authority, String market, String packageName, String product, String tokenId, String h, String tokenUser, String name, String price, String phone, String date, String detail) {
        super(market, packageName, product, tokenId, h, tokenUser, name, price, phone, date, detail);
        this.merchantId = merchantId;
        this.amount = amount;
        this.authority = authority;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
