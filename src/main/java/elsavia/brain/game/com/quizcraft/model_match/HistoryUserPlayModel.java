/*
 * Records one play result with 14 fields, each bound to a Gson key of the same name. The fields
 * are an id, a date String, leagueId, an int subject, the player's userToken, prize and userPrize
 * amounts with a currency, the counts rightAnswer and nuOfPlay, a name and card, and the now and h
 * Strings. Objects come from Gson, from the empty constructor with setters, or from the two value
 * constructors, one of which omits id so it stays 0. No method derives one field from another, and
 * every accessor reads or replaces one field as given.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class HistoryUserPlayModel {

    @SerializedName("id")
    private int id;

    /**
     * date and now are both Strings kept as received, with no parsing. Ordering two records by
     * either one compares them as text, so the result depends on the string format.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("leagueId")
    private String leagueId;

    @SerializedName("subject")
    private int subject;

    @SerializedName("userToken")
    private String userToken;

    /**
     * prize and userPrize are separate ints set independently. Nothing enforces that userPrize
     * stays within prize, or any other relation between them.
     */
    @SerializedName("prize")
    private int prize;

    /**
     * rightAnswer and nuOfPlay are plain counts with no bound check, so a rightAnswer larger than
     * nuOfPlay is accepted as given.
     */
    @SerializedName("rightAnswer")
    private int rightAnswer;

    @SerializedName("nuOfPlay")
    private int nuOfPlay;

    @SerializedName("userPrize")
    private int userPrize;

    @SerializedName("currency")
    private String currency;

    @SerializedName("name")
    private String name;

    @SerializedName("card")
    private int card;

    @SerializedName("now")
    private String now;

    @SerializedName("h")
    private String h;

    /**
     * Leaves ints at 0 and Strings null. Gson can then fill fields by key, and absent keys keep
     * these defaults.
     */
    public HistoryUserPlayModel() {
    }

    /**
     * Parameters follow field order. prize, rightAnswer, nuOfPlay and userPrize are four
     * consecutive ints, so swapping any two compiles silently and stores each count in the wrong
     * field.
     */
    public HistoryUserPlayModel(int id, String date, String leagueId, int subject, String userToken, int prize, int rightAnswer, int nuOfPlay, int userPrize, String currency, String name, int card, String now, String h) {
        this.id = id;
        this.date = date;
        this.leagueId = leagueId;
        this.subject = subject;
        this.userToken = userToken;
        this.prize = prize;
        this.rightAnswer = rightAnswer;
        this.nuOfPlay = nuOfPlay;
        this.userPrize = userPrize;
        this.currency = currency;
        this.name = name;
        this.card = card;
        this.now = now;
        this.h = h;
    }

    /**
     * Same order minus id, so id keeps the int default 0. An object made here and written by Gson
     * carries 0 under the id key until setId is called.
     */
    public HistoryUserPlayModel(String date, String leagueId, int subject, String userToken, int prize, int rightAnswer, int nuOfPlay, int userPrize, String currency, String name, int card, String now, String h) {
        this.date = date;
        this.leagueId = leagueId;
        this.subject = subject;
        this.userToken = userToken;
        this.prize = prize;
        this.rightAnswer = rightAnswer;
        this.nuOfPlay = nuOfPlay;
        this.userPrize = userPrize;
        this.currency = currency;
        this.name = name;
        this.card = card;
        this.now = now;
        this.h = h;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(int rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public int getNuOfPlay() {
        return nuOfPlay;
    }

    public void setNuOfPlay(int nuOfPlay) {
        this.nuOfPlay = nuOfPlay;
    }

    public int getUserPrize() {
        return userPrize;
    }

    public void setUserPrize(int userPrize) {
        this.userPrize = userPrize;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }
}
