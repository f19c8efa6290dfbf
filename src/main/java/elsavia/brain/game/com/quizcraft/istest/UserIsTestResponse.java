/*
 * Gson target for a reply whose "data" key holds an array of UserIsTestModel objects and whose
 * "status" key holds a string.
 */
package elsavia.brain.game.com.quizcraft.istest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserIsTestResponse {
    /**
     * Gson fills this package-private field just like the private one; it stays null when the
     * reply has no "data" key.
     */
    @SerializedName("data")
    ArrayList<UserIsTestModel> userIsTestModels;
    @SerializedName("status")
    private String status;

    public UserIsTestResponse() {
    }

    public UserIsTestResponse(ArrayList<UserIsTestModel> userIsTestModels, String status) {
        this.userIsTestModels = userIsTestModels;
        this.status = status;
    }

    public ArrayList<UserIsTestModel> getUserIsTestModels() {
        return userIsTestModels;
    }

    public void setUserIsTestModels(ArrayList<UserIsTestModel> userIsTestModels) {
        this.userIsTestModels = userIsTestModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
