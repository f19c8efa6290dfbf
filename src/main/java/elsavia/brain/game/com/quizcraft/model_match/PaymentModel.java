/*
 * Carries the fields of one payment as a Gson data object, every one a String: market, package,
 * product, tokenId, h, tokenUser, name, price, phone, date and detail. Each field binds to the key
 * in its annotation, and PaymentZPModel extends this class, so these keys also appear in that
 * subclass's JSON.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class PaymentModel {
    @SerializedName("market")
    private String market;
    /**
     * The field cannot be named package, a Java keyword, so the annotation keeps the JSON key as
     * package while code uses packageName.
     */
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
    /**
     * Price is kept as a String, so it is read and written as JSON text and no numeric check or
     * conversion happens here.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("phone")
    private String phone;
    @SerializedName("date")
    private String date;
    @SerializedName("detail")
    private String detail;

    /**
     * Gson builds instances through this constructor; keys absent from the JSON leave their fields
     * null.
     */
    public PaymentModel() {
    }

    /**
     * All eleven parameters are Strings, so the compiler cannot catch arguments passed in the
     * wrong order; they map one to one onto the fields in declaration order.
     */
    public PaymentModel(String market, String packageName, String product, String tokenId, String h, String tokenUser, String name, String price, String phone, String date, String detail) {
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
