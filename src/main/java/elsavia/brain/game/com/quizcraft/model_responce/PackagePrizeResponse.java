/*
 * Maps a reply with a "status" string and a "data" array that Gson builds into PackagePrizeModel
 * objects, read back through getters with no conversion.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.PackagePrizeModel;

public class PackagePrizeResponse {

    @SerializedName("status")
    private String status;

    /**
     * Null when the reply has no "data" key and an empty list for an empty array, so both cases
     * need handling before indexing into it.
     */
    @SerializedName("data")
    private ArrayList<PackagePrizeModel> packagePrizeModels;

    public PackagePrizeResponse() {
    }

    public PackagePrizeResponse(ArrayList<PackagePrizeModel> packagePrizeModels, String status) {

        this.packagePrizeModels = packagePrizeModels;
        this.status = status;
    }

    public ArrayList<PackagePrizeModel> getPackagePrizeModels() {
        return packagePrizeModels;
    }

    public void setPackagePrizeModels(ArrayList<PackagePrizeModel> packagePrizeModels) {
        this.packagePrizeModels = packagePrizeModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
