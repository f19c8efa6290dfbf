/*
 * Holds one entry with league id, rank, name, token, card, prize, currecncy and play and cup
 * counts for Gson, each field bound to the JSON key in its annotation.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class WinnerModel2 {
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("rank")
    private int rank;
    @SerializedName("name")
    private String name;
    @SerializedName("token")
    private String token;
    @SerializedName("card")
    private int card;
    @SerializedName("prize")
    private int prize;
    /**
     * Gson uses the annotation string, spelled currecncy, as the key; renaming the Java field
     * alone leaves the JSON unchanged, but editing the string changes the key.
     */
    @SerializedName("currecncy")
    private String currecncy;
    /**
     * nuOfPlay and nuOfCup are ints, so a missing key reads as 0, and a value past the int range
     * makes Gson throw.
     */
    @SerializedName("nuOfPlay")
    private int nuOfPlay;
    @SerializedName("nuOfCup")
    private int nuOfCup;

    public WinnerModel2() {
    }

    /**
     * Parameters follow field order; rank, card, prize, nuOfPlay and nuOfCup are all ints, so
     * swapping any two of them still compiles.
     */
    public WinnerModel2(String leagueId, int rank, String name, String token, int card, int prize, String currecncy, int nuOfPlay, int nuOfCup) {
        this.leagueId = leagueId;
        this.rank = rank;
        this.name = name;
        this.token = token;
        this.card = card;
        this.prize = prize;
        this.currecncy = currecncy;
        this.nuOfPlay = nuOfPlay;
        this.nuOfCup = nuOfCup;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public String getCurrecncy() {
        return currecncy;
    }

    public void setCurrecncy(String currecncy) {
        this.currecncy = currecncy;
    }

    public int getNuOfPlay() {
        return nuOfPlay;
    }

    public void setNuOfPlay(int nuOfPlay) {
        this.nuOfPlay = nuOfPlay;
    }

    public int getNuOfCup() {
        return nuOfCup;
    }

    public void setNuOfCup(int nuOfCup) {
        this.nuOfCup = nuOfCup;
    }
}
