/*
 * Carries the same "success" and "failure" int counts plus a "queue" string, all mapped by Gson
 * through the annotated keys; absent keys leave the counts at 0 and queue null.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class FcmResponceModel0 {
    @SerializedName("success")
    private int success;
    @SerializedName("failure")
    private int failure;
    /**
     * A JSON number under "queue" is read as its text, but an object or array there makes Gson
     * parsing fail.
     */
    @SerializedName("queue")
    private String queue;

    public FcmResponceModel0() {
    }

    public FcmResponceModel0(int success, int failure, String queue) {
        this.success = success;
        this.failure = failure;
        this.queue = queue;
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

    public String getQueue() {
        return queue;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }
}
