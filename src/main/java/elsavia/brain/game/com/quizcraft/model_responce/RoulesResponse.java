/*
 * Gson target for a reply carrying a "data" array of RoulesModel items and a "status" string.
 * Parsing fills the fields, and callers then read them through the getters.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.RoulesModel;

public class RoulesResponse {

    /**
     * Nothing initialises this list, so a reply that omits "data" or sends null leaves the getter
     * returning null rather than an empty list.
     */
    @SerializedName("data")
    private ArrayList<RoulesModel> roulesModelArray;
    @SerializedName("status")
    private String status;

    public RoulesResponse() {
    }

    public RoulesResponse(ArrayList<RoulesModel> roulesModelArray, String status) {
        this.roulesModelArray = roulesModelArray;
        this.status = status;
    }

    public ArrayList<RoulesModel> getRoulesModelArray() {
        return roulesModelArray;
    }

    public void setRoulesModelArray(ArrayList<RoulesModel> roulesModelArray) {
        this.roulesModelArray = roulesModelArray;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
