/*
 * Maps a reply of two Strings, status and result, for Gson.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

public class ServerResponse {
    @SerializedName("status")
    private String status;

    /**
     * result is a String, so a JSON object or array under this key makes Gson throw, while a
     * number or boolean is read as its text.
     */
    @SerializedName("result")
    private String result;

    public ServerResponse() {
    }

    public ServerResponse(String status, String result) {
        this.status = status;
        this.result = result;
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
