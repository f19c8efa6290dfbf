/*
 * Wraps a JSON reply with a "status" string and a "data" array, which Gson turns into a list of
 * AppModel2 objects.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model.AppModel2;

public class AppResponse {

    @SerializedName("status")
    private String status;

    /**
     * Package-private rather than private, but Gson still maps it; it stays null when the reply
     * has no "data" key.
     */
    @SerializedName("data")
    ArrayList<AppModel2> appModel2s;

    public AppResponse() {
    }

    public AppResponse(ArrayList<AppModel2> appModel2s, String status) {
        this.appModel2s = appModel2s;
        this.status = status;
    }

    public ArrayList<AppModel2> getAppModel2s() {
        return appModel2s;
    }

    public void setAppModel2s(ArrayList<AppModel2> appModel2s) {
        this.appModel2s = appModel2s;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
