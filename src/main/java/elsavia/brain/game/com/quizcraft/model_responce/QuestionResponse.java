/*
 * Maps a reply with a "status" string and a "data" array parsed into QuestionModel objects in the
 * order the array lists them.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

public class QuestionResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<QuestionModel> questionModelArray;

    public QuestionResponse() {
    }

    /**
     * Stores the given list without copying it, so the caller and this object share the same list
     * afterwards.
     */
    public QuestionResponse(ArrayList<QuestionModel> questionModelArray, String status) {

        this.questionModelArray = questionModelArray;
        this.status = status;
    }

    public ArrayList<QuestionModel> getQuestionModelArray() {
        return questionModelArray;
    }

    public void setQuestionModelArray(ArrayList<QuestionModel> questionModelArray) {
        this.questionModelArray = questionModelArray;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
