/*
 * Wraps a single String bound to the JSON key roule, with a no-argument constructor for Gson and
 * plain accessors.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class RoulesModel {
    @SerializedName("roule")
    private String roule;

    public RoulesModel() {
    }

    public RoulesModel(String roule) {
        this.roule = roule;
    }

    public String getRoule() {
        return roule;
    }

    public void setRoule(String roule) {
        this.roule = roule;
    }
}
