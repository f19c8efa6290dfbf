/*
 * Holds one record of token, date, code, an int cost and a result String for Gson, with an int id
 * that one constructor sets and the other leaves at 0.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class RecyptModel {
    @SerializedName("id")
    private int id;
    @SerializedName("token")
    private String token;
    @SerializedName("date")
    private String date;
    @SerializedName("code")
    private String code;
    /**
     * An int, so the JSON value must be a whole number; a missing key reads as 0, which cannot be
     * told apart from a real cost of 0.
     */
    @SerializedName("cost")
    private int cost;
    @SerializedName("result")
    private String result;

    public RecyptModel() {
    }

    public RecyptModel(int id, String token, String date, String code, int cost, String result) {
        this.id = id;
        this.token = token;
        this.date = date;
        this.code = code;
        this.cost = cost;
        this.result = result;
    }

    /**
     * Omits id, so it stays 0 until setId or Gson parsing assigns one; the other five fields are
     * set as in the full constructor.
     */
    public RecyptModel(String token, String date, String code, int cost, String result) {
        this.token = token;
        this.date = date;
        this.code = code;
        this.cost = cost;
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
