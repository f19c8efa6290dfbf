/*
 * Maps a reply with a "status" string and a "data" array whose elements Gson builds as
 * GeneralInfoModel objects, returned unchanged by the getters and replaceable through the setters.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.GeneralInfoModel;

public class GeneralInfoResponse {
    @SerializedName("status")
    private String status;

    /**
     * Keys inside each element are matched by GeneralInfoModel's own mapping. This class only
     * requires "data" to be a JSON array, and an object there makes parsing fail.
     */
    @SerializedName("data")
    private ArrayList<GeneralInfoModel> generalInfoModels;

    public GeneralInfoResponse() {
    }

    public GeneralInfoResponse(ArrayList<GeneralInfoModel> generalInfoModels, String status) {

        this.generalInfoModels = generalInfoModels;
        this.status = status;
    }

    public ArrayList<GeneralInfoModel> getGeneralInfoModels() {
        return generalInfoModels;
    }

    public void setGeneralInfoModels(ArrayList<GeneralInfoModel> generalInfoModels) {
        this.generalInfoModels = generalInfoModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
