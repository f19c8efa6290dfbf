/*
 * Holds one record that Gson maps to and from the JSON keys rank, name, prize, token and det; rank
 * and prize are ints that read as 0 when absent, and nothing here orders records or checks ranges.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class LeaderModel {
    @SerializedName("rank")
    private int rank;
    @SerializedName("name")
    private String name;
    @SerializedName("prize")
    private int prize;
    @SerializedName("token")
    private String token;
    @SerializedName("det")
    private String det;

    public LeaderModel() {
    }

    /**
     * rank and prize are both ints in the argument list, so passing them in swapped positions
     * compiles and stores each in the other field.
     */
    public LeaderModel(int rank, String name, int prize, String token, String det) {
        this.rank = rank;
        this.name = name;
        this.prize = prize;
        this.token = token;
        this.det = det;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDet() {
        return det;
    }

    public void setDet(String det) {
        this.det = det;
    }
}
