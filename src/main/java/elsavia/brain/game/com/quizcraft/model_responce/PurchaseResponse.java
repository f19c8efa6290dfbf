/*
 * Maps a reply whose "status" key is a string and whose "data" key is an array of PurchaseModel
 * records, exposed through getters and setters.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;

public class PurchaseResponse {
    @SerializedName("status")
    private String status;

    /**
     * Gson expects a JSON array under "data". A single object there makes parsing fail, and a
     * missing key leaves this null.
     */
    @SerializedName("data")
    private ArrayList<PurchaseModel> purchaseModelArray;

    public PurchaseResponse() {
    }

    public PurchaseResponse(ArrayList<PurchaseModel> purchaseModelArray, String status) {

        this.purchaseModelArray = purchaseModelArray;
        this.status = status;
    }

    public ArrayList<PurchaseModel> getPurchaseModelArray() {
        return purchaseModelArray;
    }

    public void setPurchaseModelArray(ArrayList<PurchaseModel> purchaseModelArray) {
        this.purchaseModelArray = purchaseModelArray;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
