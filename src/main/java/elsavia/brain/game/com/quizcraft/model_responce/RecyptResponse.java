/*
 * Maps a reply holding a "status" string and a "data" array of RecyptModel entries, with getters
 * and setters that read and replace them directly.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.RecyptModel;

public class RecyptResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<RecyptModel> recyptModelArray;

    public RecyptResponse() {
    }

    /**
     * Takes the list before the status and stores both as given, with no null check on either.
     */
    public RecyptResponse(ArrayList<RecyptModel> recyptModelArray, String status) {

        this.recyptModelArray = recyptModelArray;
        this.status = status;
    }

    public ArrayList<RecyptModel> getRecyptModelArray() {
        return recyptModelArray;
    }

    public void setRecyptModelArray(ArrayList<RecyptModel> recyptModelArray) {
        this.recyptModelArray = recyptModelArray;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
