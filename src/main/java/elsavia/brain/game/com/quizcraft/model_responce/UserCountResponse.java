/*
 * Gson fills this holder from a JSON reply: the "data" array becomes a list of UserCountModel
 * items and "status" stays as text. Callers read both through the getters once parsing is done.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model.UserCountModel;

public class UserCountResponse {


    /**
     * The list is never initialised here, so an absent "data" key yields null from the getter, not
     * an empty list.
     */
    @SerializedName("data")
    private ArrayList<UserCountModel> userCountModels;
    @SerializedName("status")
    private String status;

    public UserCountResponse() {
    }

    public UserCountResponse(ArrayList<UserCountModel> userCountModels, String status) {
        this.userCountModels = userCountModels;
        this.status = status;
    }

    public ArrayList<UserCountModel> getUserCountModels() {
        return userCountModels;
    }

    public void setUserCountModels(ArrayList<UserCountModel> userCountModels) {
        this.userCountModels = userCountModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
