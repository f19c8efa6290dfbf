/*
 * Maps a reply whose "data" key holds one BirthModel object rather than an array, alongside a
 * "status" string.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import elsavia.brain.game.com.quizcraft.model.BirthModel;

public class BirthResponse0 {
    @SerializedName("status")
    private String status;

    /**
     * Gson fails to parse a reply that sends an array under "data" here; BirthResponse handles
     * that shape instead.
     */
    @SerializedName("data")
    private BirthModel birthModel;

    public BirthResponse0() {
    }

    public BirthResponse0(BirthModel birthModel, String status) {

        this.birthModel = birthModel;
        this.status = status;
    }

    public BirthModel getBirthModel() {
        return birthModel;
    }

    public void setBirthModel(BirthModel birthModel) {
        this.birthModel = birthModel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
