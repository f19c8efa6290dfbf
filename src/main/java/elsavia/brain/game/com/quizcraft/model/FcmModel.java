/*
 * Plain data holder whose sixteen fields are bound to JSON keys through Gson's @SerializedName, so
 * Gson can fill it from a JSON body or write it back out. Three constructors cover a full record
 * with id, a record without id, and an empty one. After construction, each field is reached only
 * through its own getter and setter, with no checks or conversions between them.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class FcmModel {
    /**
     * Each annotation fixes the JSON key, so renaming the Java field keeps the wire format, while
     * editing the quoted string changes which key is read and written.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("token")
    private String token;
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
     * det5 to det7 are ints and det8 to det10 are Strings; when Gson builds the object through the
     * no-argument constructor, a key missing from the JSON leaves an int at 0 and a String at
     * null.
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
    @SerializedName("det10")
    private String det10;

    /**
     * Assigns every field, id included, purely by position. The three int det arguments come
     * before the three String ones, so swapping neighbouring arguments of the same type compiles
     * silently and stores values under the wrong keys.
     */
    public FcmModel(int id, String name, String token, String fcmToken, String lastPresence, String registerDate, int incomingNumber, int store, String mobile, int purchaseNumber, int det5, int det6, int det7, String det8, String det9, String det10) {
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
        this.det10 = det10;
    }

    /**
     * Same assignments as the full constructor minus id, which keeps Java's default of 0. An
     * object built here therefore serializes with "id": 0 unless setId is called first.
     */
    public FcmModel(String name, String token, String fcmToken, String lastPresence, String registerDate, int incomingNumber, int store, String mobile, int purchaseNumber, int det5, int det6, int det7, String det8, String det9, String det10) {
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
        this.det10 = det10;
    }

    /**
     * Leaves ints at 0 and Strings at null; Gson can instantiate through it and then assign only
     * the keys present in the JSON.
     */
    public FcmModel() {

    }

    /**
     * The accessors below read and write fields directly with no validation, so null Strings and
     * any int value, negative included, pass through unchanged.
     */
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

    public String getDet10() {
        return det10;
    }

    public void setDet10(String det10) {
        this.det10 = det10;
    }
}
