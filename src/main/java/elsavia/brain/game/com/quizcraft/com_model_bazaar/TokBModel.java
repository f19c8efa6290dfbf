/*
 * JSON body for the store-token routes: ComActivityBazaar fills it and Progress_Dialog turns it
 * into JSON with Gson under the keys token, phone, accessToken and refreshToken, posted as a raw
 * body rather than as query parameters.
 */
package elsavia.brain.game.com.quizcraft.com_model_bazaar;

import com.google.gson.annotations.SerializedName;

public class TokBModel {
    /**
     * Filled with the USERCODE value from Hawk, not with a store token.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("phone")
    private String phone;
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("refreshToken")
    private String refreshToken;

    public TokBModel() {
    }

    public TokBModel(String token, String phone, String accessToken, String refreshToken) {
        this.token = token;
        this.phone = phone;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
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

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
