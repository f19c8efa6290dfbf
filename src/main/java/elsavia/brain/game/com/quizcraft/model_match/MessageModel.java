/*
 * Holds one message record in eight fields that Gson fills from the JSON keys named in each
 * @SerializedName, with a getter and setter per field. Two constructors build it by hand, one with
 * all eight values and one with every value but id. Nothing is validated or converted, so date
 * stays raw text.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class MessageModel {
    @SerializedName("id")
    private int id;
    @SerializedName("relative_count")
    private int relative_count;
    @SerializedName("relative_id")
    private int relative_id;
    @SerializedName("token")
    private String token;
    /**
     * Key and field share this exact spelling, as does distination; renaming the field is
     * harmless, but editing the annotation string breaks that value's mapping.
     */
    @SerializedName("outher")
    private int outher;
    @SerializedName("message")
    private String message;
    @SerializedName("distination")
    private int distination;
    @SerializedName("date")
    private String date;

    /**
     * Gson can use this no-arg constructor, so keys absent from the JSON leave strings null and
     * ints 0.
     */
    public MessageModel() {
    }

    public MessageModel(int id, int relative_count, int relative_id, String token, int outher, String message, int distination, String date) {
        this.id = id;
        this.relative_count = relative_count;
        this.relative_id = relative_id;
        this.token = token;
        this.outher = outher;
        this.message = message;
        this.distination = distination;
        this.date = date;
    }

    /**
     * Same argument order as the eight-argument form minus its leading id, which stays 0 here
     * until setId assigns one.
     */
    public MessageModel(int relative_count, int relative_id, String token, int outher, String message, int distination, String date) {
        this.relative_count = relative_count;
        this.relative_id = relative_id;
        this.token = token;
        this.outher = outher;
        this.message = message;
        this.distination = distination;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRelative_count() {
        return relative_count;
    }

    public void setRelative_count(int relative_count) {
        this.relative_count = relative_count;
    }

    public int getRelative_id() {
        return relative_id;
    }

    public void setRelative_id(int relative_id) {
        this.relative_id = relative_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getOuther() {
        return outher;
    }

    public void setOuther(int outher) {
        this.outher = outher;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getDistination() {
        return distination;
    }

    public void setDistination(int distination) {
        this.distination = distination;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
