/*
 * Gson target for a reply with a "data" array of WinnerModel entries and a "status" string.
 * Parsing sets both fields, and callers read them through the getters.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.WinnerModel;

public class WinnerResponse {

    /**
     * The annotation binds the JSON key "data" to a field with a different name; renaming the
     * field is harmless as long as the annotation stays.
     */
    @SerializedName("data")
    private ArrayList<WinnerModel> winnerModelArray;
    @SerializedName("status")
    private String status;

    public WinnerResponse() {
    }

    public WinnerResponse(ArrayList<WinnerModel> winnerModelArray, String status) {
        this.winnerModelArray = winnerModelArray;
        this.status = status;
    }

    public ArrayList<WinnerModel> getWinnerModelArray() {
        return winnerModelArray;
    }

    public void setWinnerModelArray(ArrayList<WinnerModel> winnerModelArray) {
        this.winnerModelArray = winnerModelArray;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
