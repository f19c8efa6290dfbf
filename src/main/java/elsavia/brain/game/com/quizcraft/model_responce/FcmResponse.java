/*
 * Maps a JSON reply holding a "status" string and a "data" array that Gson turns into an ArrayList
 * of FcmModel items.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model.FcmModel;

public class FcmResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<FcmModel> fcmModels;

    public FcmResponse() {
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getFcmModels.
     */
    public FcmResponse(ArrayList<FcmModel> fcmModels, String status) {

        this.fcmModels = fcmModels;
        this.status = status;
    }

    public ArrayList<FcmModel> getFcmModels() {
        return fcmModels;
    }

    public void setFcmModels(ArrayList<FcmModel> fcmModels) {
        this.fcmModels = fcmModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
