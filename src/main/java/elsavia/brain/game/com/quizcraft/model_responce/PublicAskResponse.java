/*
 * Maps a reply carrying a "status" string and a "data" array whose elements become PublicAskModel
 * objects, kept in the array's order.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.PublicAskModel;

public class PublicAskResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<PublicAskModel> publicAskModelArray;

    public PublicAskResponse() {
    }

    /**
     * List comes first and status second, the reverse of the field order; swapping them does not
     * compile since the types differ.
     */
    public PublicAskResponse(ArrayList<PublicAskModel> publicAskModelArray, String status) {

        this.publicAskModelArray = publicAskModelArray;
        this.status = status;
    }

    public ArrayList<PublicAskModel> getPublicAskModelArray() {
        return publicAskModelArray;
    }

    public void setPublicAskModelArray(ArrayList<PublicAskModel> publicAskModelArray) {
        this.publicAskModelArray = publicAskModelArray;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
