/*
 * Holds a reply whose "data" key maps to one TokenModel object rather than a list, together with a
 * "status" string.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import elsavia.brain.game.com.quizcraft.model.TokenModel;

public class TokenResponse {


    @SerializedName("data")
    private TokenModel tokenModel;

    @SerializedName("status")
    private String status;

    /**
     * Unlike the sibling reply classes, this is the only constructor, so code that creates one
     * directly must supply both values.
     */
    public TokenResponse(TokenModel tokenModel, String status) {
        this.tokenModel = tokenModel;
        this.status = status;
    }

    public TokenModel getTokenModel() {
        return tokenModel;
    }

    public void setTokenModel(TokenModel tokenModel) {
        this.tokenModel = tokenModel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
