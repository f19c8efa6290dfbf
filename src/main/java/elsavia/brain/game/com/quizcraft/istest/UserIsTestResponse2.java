/*
 * Gson target for a reply whose "data" key holds a single UserIsTestModel object, not an array,
 * next to a "status" string.
 */
package elsavia.brain.game.com.quizcraft.istest;

import com.google.gson.annotations.SerializedName;

public class UserIsTestResponse2 {
    /**
     * Holds one model; a "data" array in the reply fails to parse into this field.
     */
    @SerializedName("data")
    UserIsTestModel userIsTestModels;
    @SerializedName("status")
    private String status;

    public UserIsTestResponse2() {
    }

    public UserIsTestResponse2(UserIsTestModel userIsTestModels, String status) {
        this.userIsTestModels = userIsTestModels;
        this.status = status;
    }

    public UserIsTestModel getUserIsTestModels() {
        return userIsTestModels;
    }

    public void setUserIsTestModels(UserIsTestModel userIsTestModels) {
        this.userIsTestModels = userIsTestModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
