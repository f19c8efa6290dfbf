/*
 * Gson maps a JSON reply into this holder: the "data" array becomes a list of ResModel items and
 * "status" stays as a plain string, both read back through the getters.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.ResModel;

public class ResResponse {


    /**
     * The field name differs from the JSON key, so this annotation alone links "data" to res;
     * without it the list would stay null.
     */
    @SerializedName("data")
private ArrayList<ResModel> res;
    @SerializedName("status")
    private String status;

    public ResResponse() {
    }

    public ResResponse(ArrayList<ResModel> res, String status) {
        this.res = res;
        this.status = status;
    }

    public ArrayList<ResModel> getRes() {
        return res;
    }

    public void setRes(ArrayList<ResModel> res) {
        this.res = res;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
