/*
 * Gson fills this holder from a JSON reply: "data" becomes a list of TabdilModel items and
 * "status" a plain string. The getters hand back the parsed values.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.TabdilModel;

public class TabdilResponse {


    /**
     * Gson builds this list in the same order as the JSON array, so index 0 is the first element
     * the server sent.
     */
    @SerializedName("data")
    private ArrayList<TabdilModel> tabdilModels;

    @SerializedName("status")
    private String status;

    public TabdilResponse() {
    }

    public TabdilResponse(ArrayList<TabdilModel> tabdilModels, String status) {
        this.tabdilModels = tabdilModels;
        this.status = status;
    }

    public ArrayList<TabdilModel> getTabdilModels() {
        return tabdilModels;
    }

    public void setTabdilModels(ArrayList<TabdilModel> tabdilModels) {
        this.tabdilModels = tabdilModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
