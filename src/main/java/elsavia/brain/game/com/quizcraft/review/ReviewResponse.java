/*
 * Gson fills this holder from a JSON reply: the "data" array becomes a list of ReviewModel items
 * and "status" is kept as a string. Callers read both through the getters.
 */
package elsavia.brain.game.com.quizcraft.review;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewResponse {

    /**
     * This field is package-private, unlike status, so code in the review package can read or
     * replace the list without the accessors.
     */
    @SerializedName("data")
    ArrayList<ReviewModel> reviewModels;


    @SerializedName("status")
    private String status;

    public ReviewResponse() {
    }

    public ReviewResponse(ArrayList<ReviewModel> reviewModels, String status) {
        this.reviewModels = reviewModels;
        this.status = status;
    }

    public ArrayList<ReviewModel> getReviewModels() {
        return reviewModels;
    }

    public void setReviewModels(ArrayList<ReviewModel> reviewModels) {
        this.reviewModels = reviewModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
