/*
 * Holds one match record that Gson fills from or writes to JSON through the annotated keys; of its
 * 54 fields, 42 are ints and 12 are Strings. Twenty fields describe the match, rankPrize1 to
 * rankPrize30 are thirty separate int fields, and det1 to det4 are plain strings. No method checks
 * or links values: rankPrizeNu is never compared with the thirty rank fields, and the accessors
 * only copy values, so code that walks the ranks decides for itself where to stop.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class MatchModel {
    /**
     * A JSON document without "id" leaves this at 0, so an id of 0 cannot be told apart from a
     * missing one.
     */
    @SerializedName("id")
    private int id;
    /**
     * type is a String here, so a JSON number under "type" is still accepted and read as its text,
     * for example 2 becomes "2".
     */
    @SerializedName("type")
    private String type;
    /**
     * leagueId is a String and leagueNo an int under separate keys; the class does nothing to keep
     * the two consistent.
     */
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("leagueNo")
    private int leagueNo;
    /**
     * tableName is only stored and returned; no method here builds anything from it.
     */
    @SerializedName("tableName")
    private String tableName;
    /**
     * active is an int, so a JSON true or false under "active" makes Gson parsing fail; only
     * numbers, or strings holding an integer, are read.
     */
    @SerializedName("active")
    private int active;
    /**
     * date is kept as raw text; no parsing is done, so its format is whatever the JSON sender
     * used.
     */
    @SerializedName("date")
    private String date;
    /**
     * leagueSubject is an int while leagueName is a String, so a subject sent as text that is not
     * a number makes parsing fail.
     */
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("leagueSubject")
    private int leagueSubject;
    /**
     * Player and question counts are plain ints with no lower bound; a negative value in the JSON
     * is stored unchanged.
     */
    @SerializedName("nuOfPlayers")
    private int nuOfPlayers;
    @SerializedName("nuOfQuestion")
    private int nuOfQuestion;
    /**
     * prize is an int and curency a String under separate keys; nothing here formats or combines
     * them.
     */
    @SerializedName("prize")
    private int prize;
    @SerializedName("curency")
    private String curency;
    /**
     * bannerUrl is stored as given; nothing here checks that it is a valid URL or loads it.
     */
    @SerializedName("bannerUrl")
    private String bannerUrl;
    /**
     * matchDisc is plain text passed through unchanged.
     */
    @SerializedName("matchDisc")
    private String matchDisc;
    /**
     * nuOfJonPosible, nuOfHozarHelpPosible and nuOfExteraTimePosible are read as plain ints, 0
     * when absent, and no limit on them is enforced in this class.
     */
    @SerializedName("nuOfJonPosible")
    private int nuOfJonPosible;
    @SerializedName("nuOfHozarHelpPosible")
    private int nuOfHozarHelpPosible;
    @SerializedName("nuOfExteraTimePosible")
    private int nuOfExteraTimePosible;
    /**
     * answerTime is a raw int; the class attaches no unit or range to it, so callers must agree
     * with the JSON source on its meaning.
     */
    @SerializedName("answerTime")
    private int answerTime;
    /**
     * rankPrizeNu is independent of the rank fields: with rankPrizeNu 3 and rankPrize5 set to 100,
     * both values are kept and getRankPrize5 still returns 100.
     */
    @SerializedName("rankPrizeNu")
    private int rankPrizeNu;
    /**
     * Each rank has its own field and getter rather than an array slot, so there is no accessor
     * that takes a rank number; a JSON key such as "rankPrize31" has no field and Gson skips it.
     */
    @SerializedName("rankPrize1")
    private int rankPrize1;
    @SerializedName("rankPrize2")
    private int rankPrize2;
    @SerializedName("rankPrize3")
    private int rankPrize3;
    @SerializedName("rankPrize4")
    private int rankPrize4;
    @SerializedName("rankPrize5")
    private int rankPrize5;
    @SerializedName("rankPrize6")
    private int rankPrize6;
    @SerializedName("rankPrize7")
    private int rankPrize7;
    @SerializedName("rankPrize8")
    private int rankPrize8;
    @SerializedName("rankPrize9")
    private int rankPrize9;
    @SerializedName("rankPrize10")
    private int rankPrize10;
    @SerializedName("rankPrize11")
    private int rankPrize11;
    @SerializedName("rankPrize12")
    private int rankPrize12;
    @SerializedName("rankPrize13")
    private int rankPrize13;
    @SerializedName("rankPrize14")
    private int rankPrize14;
    /**
     * The middle ranks follow the same pattern; any rank whose key is absent from the JSON reads
     * back as 0.
     */
    @SerializedName("rankPrize15")
    private int rankPrize15;
    @SerializedName("rankPrize16")
    private int rankPrize16;
    @SerializedName("rankPrize17")
    private int rankPrize17;
    @SerializedName("rankPrize18")
    private int rankPrize18;
    @SerializedName("rankPrize19")
    private int rankPrize19;
    @SerializedName("rankPrize20")
    private int rankPrize20;
    @SerializedName("rankPrize21")
    private int rankPrize21;
    @SerializedName("rankPrize22")
    private int rankPrize22;
    @SerializedName("rankPrize23")
    private int rankPrize23;
    @SerializedName("rankPrize24")
    private int rankPrize24;
    @SerializedName("rankPrize25")
    private int rankPrize25;
    @SerializedName("rankPrize26")
    private int rankPrize26;
    @SerializedName("rankPrize27")
    private int rankPrize27;
    @SerializedName("rankPrize28")
    private int rankPrize28;
    @SerializedName("rankPrize29")
    private int rankPrize29;
    /**
     * rankPrize30 is the last rank field; the annotated key must match the JSON exactly, including
     * case, or the value is left at 0.
     */
    @SerializedName("rankPrize30")
    private int rankPrize30;
    /**
     * det1 to det4 are Strings that stay null when their keys are absent, and Gson's default
     * writing leaves null ones out.
     */
    @SerializedName("det1")
    private String det1;
    @SerializedName("det2")
    private String det2;
    @SerializedName("det3")
    private String det3;
    @SerializedName("det4")
    private String det4;

    /**
     * Gson uses this empty constructor, so every int starts at 0 and every String at null before
     * the values present in the JSON are set.
     */
    public MatchModel() {
    }

    /**
     * Takes all 54 values in field order; the 35 ints from nuOfJonPosible through rankPrize30 sit
     * in one unbroken run, so if one value in that run is dropped and another added at its end,
     * the call still compiles and every value after the gap lands one field early.
     */
    public MatchModel(int id, String type, String leagueId, int leagueNo, String tableName, int active, String date, String leagueName, int leagueSubject, int nuOfPlayers, int nuOfQuestion, int prize, String curency, String bannerUrl, String matchDisc, int nuOfJonPosible, int nuOfHozarHelpPosible, int nuOfExteraTimePosible, int answerTime, int rankPrizeNu, int rankPrize1, int rankPrize2, int rankPrize3, int rankPrize4, int rankPrize5, int rankPrize6, int rankPrize7, int rankPrize8, int rankPrize9, int rankPrize10, int rankPrize11, int rankPrize12, int rankPrize13, int rankPrize14, int rankPrize15, int rankPrize16, int rankPrize17, int rankPrize18, int rankPrize19, int rankPrize20, int rankPrize21, int rankPrize22, int rankPrize23, int rankPrize24, int rankPrize25, int rankPrize26, int rankPrize27, int rankPrize28, int rankPrize29, int rankPrize30, String det1, String det2, String det3, String det4) {
        this.id = id;
        this.type = type;
        this.leagueId = leagueId;
        this.leagueNo = leagueNo;
        this.tableName = tableName;
        this.active = active;
        this.date = date;
        this.leagueName = leagueName;
        this.leagueSubject = leagueSubject;
        this.nuOfPlayers = nuOfPlayers;
        this.nuOfQuestion = nuOfQuestion;
        this.prize = prize;
        this.curency = curency;
        this.bannerUrl = bannerUrl;
        this.matchDisc = matchDisc;
        this.nuOfJonPosible = nuOfJonPosible;
        this.nuOfHozarHelpPosible = nuOfHozarHelpPosible;
        this.nuOfExteraTimePosible = nuOfExteraTimePosible;
        this.answerTime = answerTime;
        this.rankPrizeNu = rankPrizeNu;
        this.rankPrize1 = rankPrize1;
        this.rankPrize2 = rankPrize2;
        this.rankPrize3 = rankPrize3;
        this.rankPrize4 = rankPrize4;
        this.rankPrize5 = rankPrize5;
        this.rankPrize6 = rankPrize6;
        this.rankPrize7 = rankPrize7;
        this.rankPrize8 = rankPrize8;
        this.rankPrize9 = rankPrize9;
        this.rankPrize10 = rankPrize10;
        this.rankPrize11 = rankPrize11;
        this.rankPrize12 = rankPrize12;
        this.rankPrize13 = rankPrize13;
        this.rankPrize14 = rankPrize14;
        this.rankPrize15 = rankPrize15;
        this.rankPrize16 = rankPrize16;
        this.rankPrize17 = rankPrize17;
        this.rankPrize18 = rankPrize18;
        this.rankPrize19 = rankPrize19;
        this.rankPrize20 = rankPrize20;
        this.rankPrize21 = rankPrize21;
        this.rankPrize22 = rankPrize22;
        this.rankPrize23 = rankPrize23;
        this.rankPrize24 = rankPrize24;
        this.rankPrize25 = rankPrize25;
        this.rankPrize26 = rankPrize26;
        this.rankPrize27 = rankPrize27;
        this.rankPrize28 = rankPrize28;
        this.rankPrize29 = rankPrize29;
        this.rankPrize30 = rankPrize30;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
    }

    public int getId() {
        return id;
    }

    /**
     * Setters accept any value, including 0 and negatives, with no check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public int getLeagueNo() {
        return leagueNo;
    }

    public void setLeagueNo(int leagueNo) {
        this.leagueNo = leagueNo;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * getActive returns the raw int; how that value is interpreted is left to the caller.
     */
    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getLeagueSubject() {
        return leagueSubject;
    }

    public void setLeagueSubject(int leagueSubject) {
        this.leagueSubject = leagueSubject;
    }

    /**
     * The count getters return the stored ints as they are; nothing compares nuOfPlayers with a
     * rank count or nuOfQuestion with answers.
     */
    public int getNuOfPlayers() {
        return nuOfPlayers;
    }

    public void setNuOfPlayers(int nuOfPlayers) {
        this.nuOfPlayers = nuOfPlayers;
    }

    public int getNuOfQuestion() {
        return nuOfQuestion;
    }

    public void setNuOfQuestion(int nuOfQuestion) {
        this.nuOfQuestion = nuOfQuestion;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public String getCurency() {
        return curency;
    }

    public void setCurency(String curency) {
        this.curency = curency;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getMatchDisc() {
        return matchDisc;
    }

    public void setMatchDisc(String matchDisc) {
        this.matchDisc = matchDisc;
    }

    public int getNuOfJonPosible() {
        return nuOfJonPosible;
    }

    public void setNuOfJonPosible(int nuOfJonPosible) {
        this.nuOfJonPosible = nuOfJonPosible;
    }

    public int getNuOfHozarHelpPosible() {
        return nuOfHozarHelpPosible;
    }

    public void setNuOfHozarHelpPosible(int nuOfHozarHelpPosible) {
        this.nuOfHozarHelpPosible = nuOfHozarHelpPosible;
    }

    public int getNuOfExteraTimePosible() {
        return nuOfExteraTimePosible;
    }

    public void setNuOfExteraTimePosible(int nuOfExteraTimePosible) {
        this.nuOfExteraTimePosible = nuOfExteraTimePosible;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    /**
     * getRankPrizeNu only returns the stored int; it is not derived from how many rank fields hold
     * non-zero prizes.
     */
    public int getRankPrizeNu() {
        return rankPrizeNu;
    }

    public void setRankPrizeNu(int rankPrizeNu) {
        this.rankPrizeNu = rankPrizeNu;
    }

    /**
     * Reads rank 1 only; code that needs several ranks calls each getter in turn, up to
     * getRankPrize30.
     */
    public int getRankPrize1() {
        return rankPrize1;
    }

    public void setRankPrize1(int rankPrize1) {
        this.rankPrize1 = rankPrize1;
    }

    public int getRankPrize2() {
        return rankPrize2;
    }

    public void setRankPrize2(int rankPrize2) {
        this.rankPrize2 = rankPrize2;
    }

    public int getRankPrize3() {
        return rankPrize3;
    }

    public void setRankPrize3(int rankPrize3) {
        this.rankPrize3 = rankPrize3;
    }

    public int getRankPrize4() {
        return rankPrize4;
    }

    public void setRankPrize4(int rankPrize4) {
        this.rankPrize4 = rankPrize4;
    }

    public int getRankPrize5() {
        return rankPrize5;
    }

    public void setRankPrize5(int rankPrize5) {
        this.rankPrize5 = rankPrize5;
    }

    public int getRankPrize6() {
        return rankPrize6;
    }

    public void setRankPrize6(int rankPrize6) {
        this.rankPrize6 = rankPrize6;
    }

    public int getRankPrize7() {
        return rankPrize7;
    }

    public void setRankPrize7(int rankPrize7) {
        this.rankPrize7 = rankPrize7;
    }

    public int getRankPrize8() {
        return rankPrize8;
    }

    public void setRankPrize8(int rankPrize8) {
        this.rankPrize8 = rankPrize8;
    }

    public int getRankPrize9() {
        return rankPrize9;
    }

    public void setRankPrize9(int rankPrize9) {
        this.rankPrize9 = rankPrize9;
    }

    public int getRankPrize10() {
        return rankPrize10;
    }

    public void setRankPrize10(int rankPrize10) {
        this.rankPrize10 = rankPrize10;
    }

    public int getRankPrize11() {
        return rankPrize11;
    }

    public void setRankPrize11(int rankPrize11) {
        this.rankPrize11 = rankPrize11;
    }

    public int getRankPrize12() {
        return rankPrize12;
    }

    public void setRankPrize12(int rankPrize12) {
        this.rankPrize12 = rankPrize12;
    }

    public int getRankPrize13() {
        return rankPrize13;
    }

    public void setRankPrize13(int rankPrize13) {
        this.rankPrize13 = rankPrize13;
    }

    public int getRankPrize14() {
        return rankPrize14;
    }

    public void setRankPrize14(int rankPrize14) {
        this.rankPrize14 = rankPrize14;
    }

    public int getRankPrize15() {
        return rankPrize15;
    }

    public void setRankPrize15(int rankPrize15) {
        this.rankPrize15 = rankPrize15;
    }

    public int getRankPrize16() {
        return rankPrize16;
    }

    public void setRankPrize16(int rankPrize16) {
        this.rankPrize16 = rankPrize16;
    }

    public int getRankPrize17() {
        return rankPrize17;
    }

    public void setRankPrize17(int rankPrize17) {
        this.rankPrize17 = rankPrize17;
    }

    public int getRankPrize18() {
        return rankPrize18;
    }

    public void setRankPrize18(int rankPrize18) {
        this.rankPrize18 = rankPrize18;
    }

    public int getRankPrize19() {
        return rankPrize19;
    }

    public void setRankPrize19(int rankPrize19) {
        this.rankPrize19 = rankPrize19;
    }

    public int getRankPrize20() {
        return rankPrize20;
    }

    public void setRankPrize20(int rankPrize20) {
        this.rankPrize20 = rankPrize20;
    }

    public int getRankPrize21() {
        return rankPrize21;
    }

    public void setRankPrize21(int rankPrize21) {
        this.rankPrize21 = rankPrize21;
    }

    public int getRankPrize22() {
        return rankPrize22;
    }

    public void setRankPrize22(int rankPrize22) {
        this.rankPrize22 = rankPrize22;
    }

    public int getRankPrize23() {
        return rankPrize23;
    }

    public void setRankPrize23(int rankPrize23) {
        this.rankPrize23 = rankPrize23;
    }

    public int getRankPrize24() {
        return rankPrize24;
    }

    public void setRankPrize24(int rankPrize24) {
        this.rankPrize24 = rankPrize24;
    }

    public int getRankPrize25() {
        return rankPrize25;
    }

    public void setRankPrize25(int rankPrize25) {
        this.rankPrize25 = rankPrize25;
    }

    public int getRankPrize26() {
        return rankPrize26;
    }

    public void setRankPrize26(int rankPrize26) {
        this.rankPrize26 = rankPrize26;
    }

    public int getRankPrize27() {
        return rankPrize27;
    }

    public void setRankPrize27(int rankPrize27) {
        this.rankPrize27 = rankPrize27;
    }

    public int getRankPrize28() {
        return rankPrize28;
    }

    public void setRankPrize28(int rankPrize28) {
        this.rankPrize28 = rankPrize28;
    }

    public int getRankPrize29() {
        return rankPrize29;
    }

    public void setRankPrize29(int rankPrize29) {
        this.rankPrize29 = rankPrize29;
    }

    /**
     * getRankPrize30 is the highest rank getter; a rankPrizeNu above 30 has no field behind it in
     * this class.
     */
    public int getRankPrize30() {
        return rankPrize30;
    }

    public void setRankPrize30(int rankPrize30) {
        this.rankPrize30 = rankPrize30;
    }

    /**
     * Returns null when the "det1" key was absent from the JSON, and likewise for det2 to det4.
     */
    public String getDet1() {
        return det1;
    }

    public void setDet1(String det1) {
        this.det1 = det1;
    }

    public String getDet2() {
        return det2;
    }

    public void setDet2(String det2) {
        this.det2 = det2;
    }

    public String getDet3() {
        return det3;
    }

    public void setDet3(String det3) {
        this.det3 = det3;
    }

    public String getDet4() {
        return det4;
    }

    /**
     * setDet4 accepts null, which Gson's default writing then leaves out of the JSON.
     */
    public void setDet4(String det4) {
        this.det4 = det4;
    }
}
