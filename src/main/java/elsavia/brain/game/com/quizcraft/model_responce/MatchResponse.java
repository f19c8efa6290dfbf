/*
 * Maps a reply whose "status" key is a string and whose "data" key is an array turned into a list
 * of MatchModel objects.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

public class MatchResponse {
    @SerializedName("status")
    private String status;

    /**
     * Null if "data" is missing and empty if it is []. An object instead of an array there makes
     * Gson throw while parsing.
     */
    @SerializedName("data")
    private ArrayList<MatchModel> matchModelArray;

    public MatchResponse() {
    }

    public MatchResponse(ArrayList<MatchModel> matchModelArray, String status) {

        this.matchModelArray = matchModelArray;
        this.status = status;
    }

    public ArrayList<MatchModel> getMatchModelArray() {
        return matchModelArray;
    }

    public void setMatchModelArray(ArrayList<MatchModel> matchModelArray) {
        this.matchModelArray = matchModelArray;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
