/*
 * Holds one question-and-answer entry with an id and an int active flag, filled by Gson from JSON
 * or by the four-argument constructor.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

/**
 * class for save ask respond and active or not
 */
public class PublicAskModel {
    /*
    id question
     */
    @SerializedName("id")
    private int id;

    /*
    public question
    */
    @SerializedName("question")
    private String ask;

    /*
    public respond
    */
    @SerializedName("respond")
    private String respond;

    /*
    active or not in app
    */
    @SerializedName("active")
    private int active;

    public PublicAskModel() {
    }

    /**
     * Order is id, ask, respond, active; ask maps to the JSON key question, so editing that
     * annotation string breaks the mapping while renaming the field does not.
     */
    public PublicAskModel(int id, String ask, String respond, int active) {
        this.id = id;
        this.ask = ask;
        this.respond = respond;
        this.active = active;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getRespond() {
        return respond;
    }

    public void setRespond(String respond) {
        this.respond = respond;
    }

    /**
     * Raw int, never limited to 0 or 1 here.
     */
    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
