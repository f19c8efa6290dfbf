/*
 * Gson-mapped pair of a title string and an int value from the JSON keys title and value; the
 * empty constructor lets Gson create it, and a missing value key leaves 0.
 */
package elsavia.brain.game.com.quizcraft.activity;

import com.google.gson.annotations.SerializedName;

public class SathPrizeModel {
    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private int value;

    public SathPrizeModel() {
    }

    public SathPrizeModel(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
