/*
 * Collects the values for one JSON payload in 21 fields that Gson writes or reads under the
 * annotated keys, 8 of them ints and 13 Strings. The class keeps no rules between fields: callers
 * fill it through the empty constructor plus setters or through the all-field constructor. Gson
 * then emits every int field, 0 included, while by default it drops String fields left null, so a
 * receiver sees "store":0 even when nothing was set, but no "title" key unless a title was given.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class FcmSendModel {
    /**
     * type is an int, so a JSON string under "type" that is not a number makes Gson parsing fail
     * on the way in.
     */
    @SerializedName("type")
    private int type;
    /**
     * date, lastPresence and registerDate are plain Strings; no parsing or formatting is done
     * here, so whatever text the caller sets is sent as is.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("det")
    private String det;
    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private String body;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("token")
    private String token;
    /**
     * token and fcmToken are separate keys; setting one leaves the other unchanged, and each stays
     * null until set.
     */
    @SerializedName("fcmToken")
    private String fcmToken;
    @SerializedName("lastPresence")
    private String lastPresence;
    @SerializedName("registerDate")
    private String registerDate;
    @SerializedName("incomingNumber")
    private int incomingNumber;
    @SerializedName("store")
    private int store;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("purchaseNumber")
    private int purchaseNumber;
    /**
     * det5 to det7 are ints and det8 and det9 are Strings, so the first three appear in the JSON
     * as 0 when unset while the last two are left out.
     */
    @SerializedName("det5")
    private int det5;
    @SerializedName("det6")
    private int det6;
    @SerializedName("det7")
    private int det7;
    @SerializedName("det8")
    private String det8;
    @SerializedName("det9")
    private String det9;
    /**
     * show is a String, so a JSON true or false here is read as the text "true" or "false".
     */
    @SerializedName("show")
    private String show;

    public FcmSendModel() {
    }

    /**
     * Takes all 21 values in field order; runs of adjacent Strings such as date, det, title and
     * body mean a swapped pair compiles and sends each value under the other key.
     */
    public FcmSendModel(int type, String date, String det, String title, String body, int id, String name, String token, String fcmToken, String lastPresence, String registerDate, int incomingNumber, int store, String mobile, int purchaseNumber, int det5, int det6, int det7, String det8, String det9, String show) {
        this.type = type;
        this.date = date;
        this.det = det;
        this.title = title;
        this.body = body;
        this.id = id;
        this.name = name;
        this.token = token;
        this.fcmToken = fcmToken;
        this.lastPresence = lastPresence;
        this.registerDate = registerDate;
        this.incomingNumber = incomingNumber;
        this.store = store;
        this.mobile = mobile;
        this.purchaseNumber = purchaseNumber;
        this.det5 = det5;
        this.det6 = det6;
        this.det7 = det7;
        this.det8 = det8;
        this.det9 = det9;
        this.show = show;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDet() {
        return det;
    }

    public void setDet(String det) {
        this.det = det;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getLastPresence() {
        return lastPresence;
    }

    public void setLastPresence(String lastPresence) {
        this.lastPresence = lastPresence;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public int getIncomingNumber() {
        return incomingNumber;
    }

    public void setIncomingNumber(int incomingNumber) {
        this.incomingNumber = incomingNumber;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(int purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public int getDet5() {
        return det5;
    }

    public void setDet5(int det5) {
        this.det5 = det5;
    }

    public int getDet6() {
        return det6;
    }

    public void setDet6(int det6) {
        this.det6 = det6;
    }

    public int getDet7() {
        return det7;
    }

    public void setDet7(int det7) {
        this.det7 = det7;
    }

    public String getDet8() {
        return det8;
    }

    public void setDet8(String det8) {
        this.det8 = det8;
    }

    public String getDet9() {
        return det9;
    }

    public void setDet9(String det9) {
        this.det9 = det9;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
