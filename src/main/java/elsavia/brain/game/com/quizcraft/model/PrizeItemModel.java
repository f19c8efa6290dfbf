/*
 * Describes one prize row: a rank, an int prize amount with its currency String, and four int
 * counters, plus an id, all mapped to Gson keys of the same names. The empty constructor starts
 * every field blank for Gson or for setters. The eight-argument constructor copies every value
 * including id, and the seven-argument one leaves id at 0 until setId is called.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class PrizeItemModel {

    @SerializedName("id")
    private int id;

    @SerializedName("rank")
    private int rank;

    @SerializedName("prize")
    private int prize;

    @SerializedName("currency")
    private String currency;

    @SerializedName("starNu")
    private int starNu;

    @SerializedName("jonNu")
    private int jonNu;

    @SerializedName("dailyNu")
    private int dailyNu;

    @SerializedName("gardoneNu")
    private int gardoneNu;

    /**
     * Leaves every int at 0 and currency null until setters or Gson fill them.
     */
    public PrizeItemModel() {
    }

    public PrizeItemModel(int id, int rank, int prize, String currency, int starNu, int jonNu, int dailyNu, int gardoneNu) {
        this.id = id;
        this.rank = rank;
        this.prize = prize;
        this.currency = currency;
        this.starNu = starNu;
        this.jonNu = jonNu;
        this.dailyNu = dailyNu;
        this.gardoneNu = gardoneNu;
    }

    /**
     * id is never assigned here, so new PrizeItemModel(1, 500, "coin", 0, 0, 0, 0).getId() returns
     * 0 while getRank() returns 1 and getPrize() returns 500.
     */
    public PrizeItemModel(int rank, int prize, String currency, int starNu, int jonNu, int dailyNu, int gardoneNu) {
        this.rank = rank;
        this.prize = prize;
        this.currency = currency;
        this.starNu = starNu;
        this.jonNu = jonNu;
        this.dailyNu = dailyNu;
        this.gardoneNu = gardoneNu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * prize is an int, so amounts are whole numbers only, and no bound is checked on either read
     * or write.
     */
    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getStarNu() {
        return starNu;
    }

    public void setStarNu(int starNu) {
        this.starNu = starNu;
    }

    public int getJonNu() {
        return jonNu;
    }

    public void setJonNu(int jonNu) {
        this.jonNu = jonNu;
    }

    public int getDailyNu() {
        return dailyNu;
    }

    public void setDailyNu(int dailyNu) {
        this.dailyNu = dailyNu;
    }

    public int getGardoneNu() {
        return gardoneNu;
    }

    public void setGardoneNu(int gardoneNu) {
        this.gardoneNu = gardoneNu;
    }
}
