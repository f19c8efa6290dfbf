/*
 * Gson fills this holder from a signup-style reply. Unlike the list-based reply classes, "data"
 * maps to one SignupModel object, not an array. Two separate strings, "status" and "result", come
 * from the same top-level JSON object.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import elsavia.brain.game.com.quizcraft.model_match.SignupModel;

public class SignupResponce {

    @SerializedName("data")
    private SignupModel signupModel;
    @SerializedName("status")
    private String status;

    /**
     * "result" is a third top-level key, distinct from "status"; if the reply omits either one,
     * that field stays null.
     */
    @SerializedName("result")
    private String result;

    public SignupResponce() {
    }

    public SignupResponce(SignupModel signupModel, String status, String result) {
        this.signupModel = signupModel;
        this.status = status;
        this.result = result;
    }

    public SignupModel getSignupModel() {
        return signupModel;
    }

    public void setSignupModel(SignupModel signupModel) {
        this.signupModel = signupModel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
