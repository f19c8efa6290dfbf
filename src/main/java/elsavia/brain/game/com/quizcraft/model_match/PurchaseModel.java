/*
 * Describes one purchase as a Gson data object, with an int id and an int price plus Strings for
 * product, productText, SKU, token, phone, market and date; two constructors build it with or
 * without the id.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class PurchaseModel {
    @SerializedName("id")
    private int id;
    @SerializedName("product")
    private String product;
    @SerializedName("productText")
    private String productText;
    /**
     * The JSON key is the upper-case SKU; Gson matches keys case-sensitively, so a lower-case sku
     * in the input would not fill this field.
     */
    @SerializedName("SKU")
    private String SKU;
    /**
     * Held as an int, so the JSON value must be a whole number; a fraction or non-numeric text
     * makes Gson throw while parsing.
     */
    @SerializedName("price")
    private int price;
    @SerializedName("token")
    private String token;
    @SerializedName("phone")
    private String phone;
    @SerializedName("market")
    private String market;
    @SerializedName("date")
    private String date;

    public PurchaseModel() {
    }

    /**
     * Sets every field, including id, in declaration order.
     */
    public PurchaseModel(int id, String product, String productText, String SKU, int price, String token, String phone, String market, String date) {
        this.id = id;
        this.product = product;
        this.productText = productText;
        this.SKU = SKU;
        this.price = price;
        this.token = token;
        this.phone = phone;
        this.market = market;
        this.date = date;
    }

    /**
     * Leaves id at its int default of 0; the other eight fields are set in the same order as in
     * the full constructor.
     */
    public PurchaseModel(String product, String productText, String SKU, int price, String token, String phone, String market, String date) {
        this.product = product;
        this.productText = productText;
        this.SKU = SKU;
        this.price = price;
        this.token = token;
        this.phone = phone;
        this.market = market;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductText() {
        return productText;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
