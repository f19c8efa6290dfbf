/*
 * Maps a reply carrying a "status" string and a "data" array that Gson parses into IpModel
 * objects.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model.IpModel;

public class IpResponse {

    @SerializedName("status")
    private String status;

    /**
     * Package-private, unlike the status field, yet Gson still fills it from "data"; it is null
     * when that key is missing.
     */
    @SerializedName("data")
    ArrayList<IpModel> ipModels;

    public IpResponse() {
    }

    public IpResponse(ArrayList<IpModel> ipModels, String status) {
        this.ipModels = ipModels;
        this.status = status;
    }

    public ArrayList<IpModel> getIpModels() {
        return ipModels;
    }

    public void setIpModels(ArrayList<IpModel> ipModels) {
        this.ipModels = ipModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
