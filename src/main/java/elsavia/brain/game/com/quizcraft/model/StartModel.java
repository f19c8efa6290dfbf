/*
 * Bundles an int id with five Strings, deviceId, token, authToken, scrth and device, each read and
 * written by Gson under its own field name. The empty constructor leaves every String null and id
 * at 0. The six-argument constructor sets everything, and the five-argument one sets only the
 * Strings, so id stays 0 until setId is called.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class StartModel {

    @SerializedName("id")
    private int id;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("token")
    private String token;
    @SerializedName("authToken")
    private String authToken;
    @SerializedName("scrth")
    private String scrth;
    @SerializedName("device")
    private String device;

    public StartModel() {
    }

    /**
     * The five String arguments follow field order. Because they share a type, passing token and
     * authToken swapped compiles but stores each in the other's field.
     */
    public StartModel(int id, String deviceId, String token, String authToken, String scrth, String device) {
        this.id = id;
        this.deviceId = deviceId;
        this.token = token;
        this.authToken = authToken;
        this.scrth = scrth;
        this.device = device;
    }

    public StartModel(String deviceId, String token, String authToken, String scrth, String device) {
        this.deviceId = deviceId;
        this.token = token;
        this.authToken = authToken;
        this.scrth = scrth;
        this.device = device;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public String getScrth() {
        return scrth;
    }

    public void setScrth(String scrth) {
        this.scrth = scrth;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
