/*
 * Wraps one string that Gson reads and writes under the JSON key "token"; it stays null when the
 * key is absent.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class TokenModel {
    @SerializedName("token")
    private String token;

    public TokenModel() {
    }

    public TokenModel(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
