package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class PaymentZPModel {
    @SerializedName("merchant_id")
    private String merchantId;
    @SerializedName("amount")
    private long amount;
    @SerializedName("authority")
    private String authority;
    @SerializedName("market")
    private String market;
    @SerializedName("package")
    private String packageName;
    @SerializedName("product")
    private String product;
    @SerializedName("token_id")
    private String tokenId;
    @SerializedName("h")
    private String h;
    @SerializedName("token_user")
    private String tokenUser;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("phone")
    private String phone;
    @SerializedName("date")
    private String date;
    @SerializedName("detail")
    private String detail;

    public PaymentZPModel() {
    }

    public PaymentZPModel(String merchantId, long amount, String authority, String market, String packageName, String product, String tokenId, String h, String tokenUser, String name, String price, String phone, String date, String detail) {
        this.merchantId = merchantId;
        this.amount = amount;
        this.authority = authority;
        this.market = market;
        this.packageName = packageName;
        this.product = product;
        this.tokenId = tokenId;
        this.h = h;
        this.tokenUser = tokenUser;
        this.name = name;
        this.price = price;
        this.phone = phone;
        this.date = date;
        this.detail = detail;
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

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getTokenUser() {
        return tokenUser;
    }

    public void setTokenUser(String tokenUser) {
        this.tokenUser = tokenUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
