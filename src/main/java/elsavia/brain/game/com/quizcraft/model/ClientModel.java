/*
 * Gson model for a client record: a token, a device id, usage and reward counters, an active flag
 * and a level as ints, an email, two free text fields and a date string sDate.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class ClientModel {
    @SerializedName("id")
    private int id;

    @SerializedName("token")
    private String token;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("nuOfUsed")
    private int nuOfUsed;

    @SerializedName("rewardReserved")
    private int rewardReserved;

    /**
     * An int, not a boolean, so any whole number is accepted; nothing here limits it to 0 or 1.
     */
    @SerializedName("active")
    private int active;

    @SerializedName("lvl")
    private int lvl;

    @SerializedName("email")
    private String email;

    @SerializedName("det1")
    private String det1;

    @SerializedName("det2")
    private String det2;

    /**
     * Raw text; no date parsing happens in this class.
     */
    @SerializedName("sDate")
    private String sDate;

    /**
     * Gson creates instances through this constructor and writes fields by reflection, so the
     * setters are skipped during parsing.
     */
    public ClientModel() {
    }

    /**
     * Takes every field except id, which stays 0 until setId or parsing; each value goes through
     * its setter.
     */
    public ClientModel(String token, String deviceId, int nuOfUsed, int rewardReserved, int active, int lvl, String email, String det1, String det2, String sDate) {
        setToken(token);
        setDeviceId(deviceId);
        setNuOfUsed(nuOfUsed);
        setRewardReserved(rewardReserved);
        setActive(active);
        setLvl(lvl);
        setEmail(email);
        setDet1(det1);
        setDet2(det2);
        setsDate(sDate);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getNuOfUsed() {
        return nuOfUsed;
    }

    public void setNuOfUsed(int nuOfUsed) {
        this.nuOfUsed = nuOfUsed;
    }

    public int getRewardReserved() {
        return rewardReserved;
    }

    public void setRewardReserved(int rewardReserved) {
        this.rewardReserved = rewardReserved;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getLvl() {
        return lvl;
    }

    public void setLvl(int lvl) {
        this.lvl = lvl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDet1() {
        return det1;
    }

    public void setDet1(String det1) {
        this.det1 = det1;
    }

    public String getDet2() {
        return det2;
    }

    public void setDet2(String det2) {
        this.det2 = det2;
    }

    /**
     * These accessor names come straight from the field, hence getsDate and setsDate. The JSON key
     * comes from the annotation, so renaming the methods would not change "sDate".
     */
    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }
}
