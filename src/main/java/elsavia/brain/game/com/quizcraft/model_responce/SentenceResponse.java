/*
 * Gson fills this holder from a JSON reply, mapping the "data" array into SentenceModel items and
 * keeping the "status" text alongside. Callers then read both through the getters.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.SentenceModel;

public class SentenceResponse {


    /**
     * Unlike status, this field is package-private, so classes in this package can reach the list
     * directly as well as through the getter.
     */
    @SerializedName("data")
    ArrayList<SentenceModel> sentenceModels;

    @SerializedName("status")
    private String status;

    public SentenceResponse() {
    }

    public SentenceResponse(ArrayList<SentenceModel> sentenceModels, String status) {
        this.sentenceModels = sentenceModels;
        this.status = status;
    }

    public ArrayList<SentenceModel> getSentenceModels() {
        return sentenceModels;
    }

    public void setSentenceModels(ArrayList<SentenceModel> sentenceModels) {
        this.sentenceModels = sentenceModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
