/*
 * Maps a reply with a "status" string and a "data" array of LeaderModel entries. The list keeps
 * the array's order, so any ranking the server sends is preserved.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.LeaderModel;

public class LeaderResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<LeaderModel> leaderModelArrayList;

    public LeaderResponse() {
    }

    /**
     * Takes the list before the status, opposite to the field order, and stores both without
     * checks.
     */
    public LeaderResponse(ArrayList<LeaderModel> leaderModelArrayList, String status) {

        this.leaderModelArrayList = leaderModelArrayList;
        this.status = status;
    }

    public ArrayList<LeaderModel> getLeaderModelArrayList() {
        return leaderModelArrayList;
    }

    public void setLeaderModelArrayList(ArrayList<LeaderModel> leaderModelArrayList) {
        this.leaderModelArrayList = leaderModelArrayList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
