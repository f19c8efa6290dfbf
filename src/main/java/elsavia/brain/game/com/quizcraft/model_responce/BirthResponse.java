/*
 * Maps a JSON reply whose "status" key is a string and whose "data" key is an array of BirthModel
 * entries, read through getters after Gson parses it.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model.BirthModel;

public class BirthResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<BirthModel> birthModel;

    public BirthResponse() {
    }

    /**
     * Takes the list first and the status second, the reverse of the field order.
     */
    public BirthResponse(ArrayList<BirthModel> birthModel, String status) {

        this.birthModel = birthModel;
        this.status = status;
    }

    public ArrayList<BirthModel> getBirthModel() {
        return birthModel;
    }

    public void setBirthModel(ArrayList<BirthModel> birthModel) {
        this.birthModel = birthModel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
