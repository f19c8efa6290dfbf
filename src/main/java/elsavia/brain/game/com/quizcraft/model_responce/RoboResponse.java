/*
 * Gson fills this holder from a JSON reply: the "data" array becomes a list of RoboModel entries,
 * and the "status" text is kept beside it. The two-argument constructor builds the same shape by
 * hand.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.RoboModel;

public class RoboResponse {


    /**
     * Without this annotation Gson would look for a "roboModels" key, find none, and leave the
     * list null.
     */
    @SerializedName("data")
    private ArrayList<RoboModel> roboModels;

    @SerializedName("status")
    private String status;

    public RoboResponse() {
    }

    public RoboResponse(ArrayList<RoboModel> roboModels, String status) {
        this.roboModels = roboModels;
        this.status = status;
    }

    public ArrayList<RoboModel> getRoboModels() {
        return roboModels;
    }

    public void setRoboModels(ArrayList<RoboModel> roboModels) {
        this.roboModels = roboModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
