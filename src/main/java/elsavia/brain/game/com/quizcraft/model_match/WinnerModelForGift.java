/*
 * Holds one winner record that Gson fills from, or writes to, JSON, one field per key named in its
 * SerializedName annotation. The object is a plain mutable holder: each field has a matching
 * getter and setter that read or assign it with no checks, and no method derives one value from
 * another. Keys absent from the JSON leave int fields at 0 and String fields at null, since Gson
 * sets the fields directly after the no-arg constructor runs.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class WinnerModelForGift {

    /**
     * Integer record id, and the one value the shorter constructor does not set.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("userToken")
    private String userToken;

    @SerializedName("leagueId")
    private String leagueId;

    @SerializedName("rank")
    private int rank;

    @SerializedName("name")
    private String name;

    @SerializedName("card")
    private int card;

    @SerializedName("prize")
    private int prize;

    /**
     * The JSON key is spelled exactly "currecncy", and the field, getter and setter use the same
     * spelling. The annotation string, not the field name, decides which key Gson reads. Renaming
     * the Java field alone keeps the wire format, but editing the string changes it.
     */
    @SerializedName("currecncy")
    private String currecncy;

    @SerializedName("nuOfPlay")
    private int nuOfPlay;

    @SerializedName("nuOfCup")
    private int nuOfCup;

    @SerializedName("sentence")
    private String sentence;

    @SerializedName("avatar")
    private int avatar;

    @SerializedName("avatarDet")
    private String avatarDet;

    @SerializedName("power")
    private int power;

    @SerializedName("point")
    private int point;

    @SerializedName("danger")
    private int danger;

    @SerializedName("activity")
    private int activity;

    @SerializedName("resource")
    private int resource;

    @SerializedName("soul")
    private int soul;

    /**
     * matchType and the other String fields may be null when the object comes from JSON that lacks
     * their keys, so callers must check before using them.
     */
    @SerializedName("matchType")
    private String matchType;

    @SerializedName("evil")
    private int evil;

    /**
     * Leaves every int at 0 and every String at null until setters or Gson assign them.
     */
    public WinnerModelForGift() {
    }

    /**
     * Sets all 21 fields from arguments given in the same order as the field declarations.
     * Swapping two adjacent int arguments, such as power and point, compiles without error but
     * stores each value in the other's field.
     */
    public WinnerModelForGift(int id, String userToken, String leagueId, int rank, String name, int card, int prize, String currecncy, int nuOfPlay, int nuOfCup, String sentence, int avatar, String avatarDet, int power, int point, int danger, int activity, int resource, int soul, String matchType, int evil) {
        this.id = id;
        this.userToken = userToken;
        this.leagueId = leagueId;
        this.rank = rank;
        this.name = name;
        this.card = card;
        this.prize = prize;
        this.currecncy = currecncy;
        this.nuOfPlay = nuOfPlay;
        this.nuOfCup = nuOfCup;
        this.sentence = sentence;
        this.avatar = avatar;
        this.avatarDet = avatarDet;
        this.power = power;
        this.point = point;
        this.danger = danger;
        this.activity = activity;
        this.resource = resource;
        this.soul = soul;
        this.matchType = matchType;
        this.evil = evil;
    }

    /**
     * Same as the full constructor minus the leading id argument, so id keeps its default of 0.
     * With Gson's default settings the field is still written as "id": 0 when this object is
     * serialized, because primitives are never null.
     */
    public WinnerModelForGift(String userToken, String leagueId, int rank, String name, int card, int prize, String currecncy, int nuOfPlay, int nuOfCup, String sentence, int avatar, String avatarDet, int power, int point, int danger, int activity, int resource, int soul, String matchType, int evil) {
        this.userToken = userToken;
        this.leagueId = leagueId;
        this.rank = rank;
        this.name = name;
        this.card = card;
        this.prize = prize;
        this.currecncy = currecncy;
        this.nuOfPlay = nuOfPlay;
        this.nuOfCup = nuOfCup;
        this.sentence = sentence;
        this.avatar = avatar;
        this.avatarDet = avatarDet;
        this.power = power;
        this.point = point;
        this.danger = danger;
        this.activity = activity;
        this.resource = resource;
        this.soul = soul;
        this.matchType = matchType;
        this.evil = evil;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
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

    /**
     * Setters assign without validation, so negative or zero values for rank, prize or any counter
     * are stored as given.
     */
    public void setRank(int rank) {
        this.rank = rank;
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

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public String getAvatarDet() {
        return avatarDet;
    }

    public void setAvatarDet(String avatarDet) {
        this.avatarDet = avatarDet;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getDanger() {
        return danger;
    }

    public void setDanger(int danger) {
        this.danger = danger;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getSoul() {
        return soul;
    }

    public void setSoul(int soul) {
        this.soul = soul;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public int getEvil() {
        return evil;
    }

    public void setEvil(int evil) {
        this.evil = evil;
    }
}
