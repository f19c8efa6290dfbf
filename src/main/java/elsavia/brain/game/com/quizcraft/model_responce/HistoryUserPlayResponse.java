/*
 * Maps a reply whose "status" key is a string and whose "data" key is an array of
 * HistoryUserPlayModel records, kept in the order the array lists them.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;

public class HistoryUserPlayResponse {
    @SerializedName("status")
    private String status;

    /**
     * Stays null if the reply omits "data"; getHistoryUserPlayModels returns that null as is, so
     * callers iterating it must check first.
     */
    @SerializedName("data")
    private ArrayList<HistoryUserPlayModel> historyUserPlayModels;

    public HistoryUserPlayResponse() {
    }

    public HistoryUserPlayResponse(ArrayList<HistoryUserPlayModel> historyUserPlayModels, String status) {

        this.historyUserPlayModels = historyUserPlayModels;
        this.status = status;
    }

    public ArrayList<HistoryUserPlayModel> getHistoryUserPlayModels() {
        return historyUserPlayModels;
    }

    public void setHistoryUserPlayModels(ArrayList<HistoryUserPlayModel> historyUserPlayModels) {
        this.historyUserPlayModels = historyUserPlayModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
