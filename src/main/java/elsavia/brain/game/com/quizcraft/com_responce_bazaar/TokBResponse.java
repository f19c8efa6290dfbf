/*
 * Maps a JSON reply holding a "data" array of TokBModel entries and a "status" string, filled by
 * Gson through the @SerializedName keys.
 */
package elsavia.brain.game.com.quizcraft.com_responce_bazaar;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.com_model_bazaar.TokBModel;

public class TokBResponse {
    /**
     * Package-private, unlike status; Gson fills it reflectively either way, and it stays null,
     * not an empty list, when "data" is absent.
     */
    @SerializedName("data")
    ArrayList<TokBModel> tokBModels;
    @SerializedName("status")
    private String status;

    public TokBResponse() {
    }

    public TokBResponse(ArrayList<TokBModel> tokBModels, String status) {
        this.tokBModels = tokBModels;
        this.status = status;
    }

    public ArrayList<TokBModel> getTokBModels() {
        return tokBModels;
    }

    public void setTokBModels(ArrayList<TokBModel> tokBModels) {
        this.tokBModels = tokBModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
