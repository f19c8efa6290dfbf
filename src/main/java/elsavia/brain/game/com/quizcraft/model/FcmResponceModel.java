/*
 * Carries two int counts that Gson reads from or writes to JSON under "success" and "failure"; an
 * absent key leaves its count at 0, so 0 cannot be told apart from a reported zero.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class FcmResponceModel {
    @SerializedName("success")
    private int success;
    @SerializedName("failure")
    private int failure;

    public FcmResponceModel() {
    }

    public FcmResponceModel(int success, int failure) {
        this.success = success;
        this.failure = failure;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getFailure() {
        return failure;
    }

    public void setFailure(int failure) {
        this.failure = failure;
    }
}
