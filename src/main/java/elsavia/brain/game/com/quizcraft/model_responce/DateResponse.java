/*
 * Maps a reply whose data key holds one DateTimeModel object and whose status key holds a String.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import elsavia.brain.game.com.quizcraft.model_match.DateTimeModel;

public class DateResponse {
    /**
     * data here is a single object, not an array; a JSON array under this key makes Gson throw
     * while parsing.
     */
    @SerializedName("data")
    private DateTimeModel dateTimeModel;

    @SerializedName("status")
    private String status;

    public DateResponse() {
    }

    public DateResponse(DateTimeModel dateTimeModel, String status) {
        this.dateTimeModel = dateTimeModel;
        this.status = status;
    }

    public DateTimeModel getDateTimeModel() {
        return dateTimeModel;
    }

    public void setDateTimeModel(DateTimeModel dateTimeModel) {
        this.dateTimeModel = dateTimeModel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
