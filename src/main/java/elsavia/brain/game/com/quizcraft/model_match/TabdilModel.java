/*
 * Bundles thirteen values for one record as a Gson data object: two tokens, int value and cost,
 * product, market, date, three message or result Strings, det, name and det2. Each field binds to
 * the key in its annotation, and the accessors read or replace fields without checks.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class TabdilModel {
    @SerializedName("token")
    private String token;
    /**
     * Separate from token and bound to its own authToken key, so the two can differ within the
     * same object.
     */
    @SerializedName("authToken")
    private String authToken;
    /**
     * value and cost are both ints set independently; nothing here derives one from the other, so
     * each must be set or parsed on its own.
     */
    @SerializedName("value")
    private int value;
    @SerializedName("cost")
    private int cost;
    @SerializedName("product")
    private String product;
    @SerializedName("market")
    private String market;
    @SerializedName("date")
    private String date;
    /**
     * commitMessage, result and logMessage are three independent String keys; a reply that carries
     * only some of them leaves the rest null.
     */
    @SerializedName("commitMessage")
    private String commitMessage;
    @SerializedName("result")
    private String result;
    @SerializedName("logMessage")
    private String logMessage;
    @SerializedName("det")
    private String det;
    @SerializedName("name")
    private String name;
    @SerializedName("det2")
    private String det2;

    public TabdilModel() {
    }

    /**
     * Thirteen parameters in field order, eleven of them Strings, so only value and cost are
     * checked by type; the Strings must be passed in the exact order token, authToken, product,
     * market, date, commitMessage, result, logMessage, det, name, det2.
     */
    public TabdilModel(String token, String authToken, int value, int cost, String product, String market, String date, String commitMessage, String result, String logMessage, String det, String name, String det2) {
        this.token = token;
        this.authToken = authToken;
        this.value = value;
        this.cost = cost;
        this.product = product;
        this.market = market;
        this.date = date;
        this.commitMessage = commitMessage;
        this.result = result;
        this.logMessage = logMessage;
        this.det = det;
        this.name = name;
        this.det2 = det2;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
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

    public String getCommitMessage() {
        return commitMessage;
    }

    public void setCommitMessage(String commitMessage) {
        this.commitMessage = commitMessage;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public String getDet() {
        return det;
    }

    public void setDet(String det) {
        this.det = det;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDet2() {
        return det2;
    }

    public void setDet2(String det2) {
        this.det2 = det2;
    }
}
