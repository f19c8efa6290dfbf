/*
 * Maps a reply carrying a "status" string and a "data" array that Gson turns into a list of
 * QuestionTamrinModel objects, in array order.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.QuestionTamrinModel;

public class QuestionTamrinResponse {
    @SerializedName("status")
    private String status;

    /**
     * Null when "data" is absent and empty for []. Parsing fails if the server sends an object
     * instead of an array, and callers must handle the first two cases before reading elements.
     */
    @SerializedName("data")
    private ArrayList<QuestionTamrinModel> questionTamrinModelArray;

    public QuestionTamrinResponse() {
    }

    public QuestionTamrinResponse(ArrayList<QuestionTamrinModel> questionTamrinModelArray, String status) {

        this.questionTamrinModelArray = questionTamrinModelArray;
        this.status = status;
    }

    public ArrayList<QuestionTamrinModel> getQuestionTamrinModelArray() {
        return questionTamrinModelArray;
    }

    public void setQuestionTamrinModelArray(ArrayList<QuestionTamrinModel> questionTamrinModelArray) {
        this.questionTamrinModelArray = questionTamrinModelArray;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
