/*
 * Holds one block of settings decoded from JSON. Gson fills each private field from the key named
 * in its @SerializedName annotation, and callers read the values back through the getters. No
 * parsing, checking or defaulting happens here: when Gson builds the object through the no-args
 * constructor, a key absent from the JSON leaves an int field at 0 and a String field at null. The
 * two long constructors copy their arguments into the fields in declaration order, one including
 * id and one leaving it at 0, and each setter overwrites exactly one field. Nothing is
 * synchronized and no field is final, so an instance is a plain mutable value.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

/**
 * No equals, hashCode or toString is declared, so Object's versions apply. Two instances decoded
 * from identical JSON are unequal under equals, and printing one shows the class name and a hash
 * code rather than any field value.
 */
public class GeneralInfoModel {

    /**
     * Set by Gson, by the first long constructor and by setId. The second long constructor has no
     * id parameter and skips it, so objects built through that one keep the default 0 here.
     */
    @SerializedName("id")
    private int id;
    /**
     * Kept exactly as read, with no lower bound. A negative value reaches getActiveMatches
     * unchanged, and a missing key reaches it as 0.
     */
    @SerializedName("activeMatches")
    private int activeMatches;
    /**
     * These three fields hold raw text with no date type behind them. getYesterday, getToday and
     * getTomorrow return whatever format the JSON carried, or null when a key is absent, and
     * nothing here compares the three or checks their order.
     */
    @SerializedName("yesterday")
    private String yesterday;
    @SerializedName("today")
    private String today;
    @SerializedName("tomorrow")
    private String tomorrow;
    /**
     * The tamrin group mixes one String with several ints. For the ints, a key absent from the
     * JSON and an explicit 0 in the JSON both end up as 0, so this object alone cannot tell the
     * two cases apart.
     */
    @SerializedName("tamrinDisc")
    private String tamrinDisc;
    @SerializedName("tamrinNuOfPlayers")
    private int tamrinNuOfPlayers;
    @SerializedName("tamrinPrize")
    private int tamrinPrize;
    /**
     * winnerBoardLimit and leaderBoardLimit are plain ints with no bound enforced here. A 0 or a
     * negative number passes straight through the constructor, Gson or the setter to any code that
     * sizes something from them.
     */
    @SerializedName("winnerBoardLimit")
    private int winnerBoardLimit;
    @SerializedName("leaderBoardLimit")
    private int leaderBoardLimit;
    /**
     * No unit is attached to this int anywhere in the class; getTamrinTimeAnswer returns the
     * number exactly as the JSON held it.
     */
    @SerializedName("tamrinTimeAnswer")
    private int tamrinTimeAnswer;
    /**
     * dailyTitle and dailyMessage are free text taken over unchanged. A JSON null and an absent
     * key both leave the field null, and Java string concatenation turns that null into the four
     * letters "null".
     */
    @SerializedName("dailyTitle")
    private String dailyTitle;
    @SerializedName("dailyMessage")
    private String dailyMessage;
    /**
     * Kept as a String with no parsing or format check, so any text the JSON holds under this key
     * is accepted and returned as is.
     */
    @SerializedName("date")
    private String date;
    /**
     * det1 to det4 are four separate String fields rather than an array or list, so code reading
     * them calls four getters. Adding another means a new field with its annotation, a getter, a
     * setter and a new parameter in both long constructors, placed at the same position in each.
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
     * This field and the three after it are Strings, unlike the int is-prefixed flags further
     * down. A test on them compares text and must allow for null when the key is absent. Gson's
     * string reading also accepts a JSON number or boolean here and stores its text form: true
     * becomes "true" and 1 becomes "1".
     */
    @SerializedName("isActiveVidForTicket")
    private String isActiveVidForTicket;
    @SerializedName("isActiveVidForGoldenTicket")
    private String isActiveVidForGoldenTicket;
    @SerializedName("vidGiftPer24h")
    private String vidGiftPer24h;
    @SerializedName("isSentenceActive")
    private String isSentenceActive;
    /**
     * A String with no enum or constant list behind it in this class, so any text from the JSON is
     * accepted, and each reader decides which values it recognises.
     */
    @SerializedName("leagueTimeMode")
    private String leagueTimeMode;
    /**
     * Each validQ int is bound to its own top-level key of the same name, not to an array, so a
     * key left out leaves only that one field at 0. A value with a fraction, such as 1.5, or one
     * beyond the int range makes Gson reject the whole document with a JsonSyntaxException rather
     * than rounding it.
     */
    @SerializedName("validQ1")
    private int validQ1;
    @SerializedName("validQ2")
    private int validQ2;
    @SerializedName("validQ3")
    private int validQ3;
    @SerializedName("validQ4")
    private int validQ4;
    @SerializedName("validQ5")
    private int validQ5;
    @SerializedName("validQ6")
    private int validQ6;
    @SerializedName("validQ7")
    private int validQ7;
    @SerializedName("validQ8")
    private int validQ8;
    @SerializedName("validQ9")
    private int validQ9;
    @SerializedName("validQ10")
    private int validQ10;
    @SerializedName("validQ11")
    private int validQ11;
    @SerializedName("validQ12")
    private int validQ12;
    @SerializedName("validQ13")
    private int validQ13;
    @SerializedName("validQ14")
    private int validQ14;
    @SerializedName("validQ15")
    private int validQ15;
    @SerializedName("validQ16")
    private int validQ16;
    @SerializedName("validQ17")
    private int validQ17;
    @SerializedName("validQ18")
    private int validQ18;
    @SerializedName("validQ19")
    private int validQ19;
    @SerializedName("validQ20")
    private int validQ20;
    @SerializedName("validQ21")
    private int validQ21;
    @SerializedName("validQ22")
    private int validQ22;
    @SerializedName("validQ23")
    private int validQ23;
    @SerializedName("validQ24")
    private int validQ24;
    @SerializedName("validQ25")
    private int validQ25;
    @SerializedName("validQ26")
    private int validQ26;
    @SerializedName("validQ27")
    private int validQ27;
    @SerializedName("validQ28")
    private int validQ28;
    @SerializedName("validQ29")
    private int validQ29;
    @SerializedName("validQ30")
    private int validQ30;
    @SerializedName("validQ32")
    private int validQ32;
    @SerializedName("validQ33")
    private int validQ33;
    /**
     * Bound to its own key and kept apart from the numbered validQ series, so code that walks the
     * numbered getters does not reach this value.
     */
    @SerializedName("validTamrinQ")
    private int validTamrinQ;
    /**
     * From here most is-prefixed flags are ints, in contrast to the String flags above. The class
     * never restricts them to 0 and 1, so any int in the JSON, such as 2 or -1, is stored and
     * returned as it came.
     */
    @SerializedName("isDisableWordGameForBazar")
    private int isDisableWordGameForBazar;
    /**
     * vidTimeSlap and vidCountMax are unbounded ints. A reader that divides by one of them or
     * loops up to it gets whatever the JSON sent, including 0 when the key is missing.
     */
    @SerializedName("vidTimeSlap")
    private int vidTimeSlap;
    @SerializedName("vidCountMax")
    private int vidCountMax;
    /**
     * Once read into this field, the value changes only through setCreditAtFirst or a fresh
     * decode; the class never adjusts it on its own.
     */
    @SerializedName("creditAtFirst")
    private int creditAtFirst;
    /**
     * A JSON null for an int field like this one is skipped by Gson, so the field keeps 0 just as
     * it would for a missing key.
     */
    @SerializedName("isUpdateForce")
    private int isUpdateForce;
    @SerializedName("tryAgainMax")
    private int tryAgainMax;
    /**
     * Gson matches the annotation string against the JSON key character for character. Altering
     * even one letter of it stops the match and leaves this field at 0, while the Java name can
     * change freely.
     */
    @SerializedName("valletDisscount")
    private int valletDisscount;
    @SerializedName("isActiveReportQuestion")
    private int isActiveReportQuestion;
    @SerializedName("isGhostActive")
    private int isGhostActive;
    /**
     * vidWatchToday is an int and its neighbour vidWatchDate is a String. The class does not link
     * them, so updating one through its setter leaves the other as it was.
     */
    @SerializedName("vidWatchToday")
    private int vidWatchToday;
    @SerializedName("vidWatchDate")
    private String vidWatchDate;
    @SerializedName("isActiveStoresComment")
    private int isActiveStoresComment;
    /**
     * Held as an int and compared by nothing in this class; readers get the raw number through
     * getVersionBlocked.
     */
    @SerializedName("versionBlocked")
    private int versionBlocked;
    @SerializedName("isActiveEmailAuthentication")
    private int isActiveEmailAuthentication;
    @SerializedName("isActivePannelVersion")
    private int isActivePannelVersion;
    @SerializedName("isMoreReduceEvile")
    private int isMoreReduceEvile;
    /**
     * Free text kept unchanged, or null when the key is missing.
     */
    @SerializedName("shortMessageInListActivity")
    private String shortMessageInListActivity;
    /**
     * The four AtFirst values are ints bound to their own keys. Each defaults to 0 when its key is
     * missing, and nothing here stops them from being negative.
     */
    @SerializedName("coinAtFirst")
    private int coinAtFirst;
    @SerializedName("goldenTicketAtFirst")
    private int goldenTicketAtFirst;
    @SerializedName("ticketAtFirst")
    private int ticketAtFirst;
    @SerializedName("chanceAtFirst")
    private int chanceAtFirst;
    /**
     * Two Strings stored as read; the class neither validates nor combines them.
     */
    @SerializedName("babakaramAd1")
    private String babakaramAd1;
    @SerializedName("babakaramAd2")
    private String babakaramAd2;
    /**
     * Each activeQuizCraftLinkStoreN int sits beside a quizCraftLinkStoreN String with the same
     * number, but the class does not tie the pair together. The flag can be nonzero while its
     * String is null, if that key was absent from the JSON.
     */
    @SerializedName("activeQuizCraftLinkStore1")
    private int activeQuizCraftLinkStore1;
    @SerializedName("quizCraftLinkStore1")
    private String quizCraftLinkStore1;
    @SerializedName("activeQuizCraftLinkStore2")
    private int activeQuizCraftLinkStore2;
    @SerializedName("quizCraftLinkStore2")
    private String quizCraftLinkStore2;
    @SerializedName("activeQuizCraftLinkStore3")
    private int activeQuizCraftLinkStore3;
    @SerializedName("quizCraftLinkStore3")
    private String quizCraftLinkStore3;
    @SerializedName("activeQuizCraftLinkStore4")
    private int activeQuizCraftLinkStore4;
    @SerializedName("quizCraftLinkStore4")
    private String quizCraftLinkStore4;
    /**
     * quizCraftAd1 and quizCraftAd2 are Strings taken over unchanged, null when their keys are
     * absent.
     */
    @SerializedName("quizCraftAd1")
    private String quizCraftAd1;
    @SerializedName("quizCraftAd2")
    private String quizCraftAd2;
    /**
     * An int flag with no range check; getIsActiveCoin returns the JSON number as is.
     */
    @SerializedName("isActiveCoin")
    private int isActiveCoin;
    /**
     * The four sath Info Strings follow a numbered pattern with no collection behind it. Each has
     * its own getter and setter and its own slot in both long constructors.
     */
    @SerializedName("sath1Info")
    private String sath1Info;
    @SerializedName("sath2Info")
    private String sath2Info;
    @SerializedName("sath3Info")
    private String sath3Info;
    @SerializedName("sath4Info")
    private String sath4Info;
    /**
     * The sath Prize values are Strings, while tamrinPrize above is an int. Any arithmetic on them
     * needs a parse first and has to cope with null or non-numeric text.
     */
    @SerializedName("sath1Prize")
    private String sath1Prize;
    @SerializedName("sath2Prize")
    private String sath2Prize;
    @SerializedName("sath3Prize")
    private String sath3Prize;
    @SerializedName("sath4Prize")
    private String sath4Prize;
    /**
     * A single String holding whatever the JSON sent under this key; the class does no splitting
     * or parsing of it.
     */
    @SerializedName("pics")
    private String pics;
    /**
     * These long-named flags are ints with no range check. Their Java names match their annotation
     * strings exactly, so the JSON keys use the same spelling.
     */
    @SerializedName("isAlowUserSellectSubjectInAllSubjectLeague")
    private int isAlowUserSellectSubjectInAllSubjectLeague;
    @SerializedName("isUnlimiteJonForDiscovery")
    private int isUnlimiteJonForDiscovery;
    @SerializedName("isAutoRegister")
    private int isAutoRegister;
    @SerializedName("isActiveCustomAds")
    private int isActiveCustomAds;
    /**
     * The picture link and the five customeAdsLink Strings are separate fields. Each is null when
     * its key is missing, and none is checked for form.
     */
    @SerializedName("customeAdsPictureLink")
    private String customeAdsPictureLink;
    @SerializedName("customeAdsLink")
    private String customeAdsLink;
    @SerializedName("customeAdsLink1")
    private String customeAdsLink1;
    @SerializedName("customeAdsLink2")
    private String customeAdsLink2;
    @SerializedName("customeAdsLink3")
    private String customeAdsLink3;
    @SerializedName("customeAdsLink4")
    private String customeAdsLink4;
    /**
     * This key starts with customAds while the link keys above start with customeAds, and each
     * annotation has to keep the exact spelling the JSON uses.
     */
    @SerializedName("customAdsText")
    private String customAdsText;
    /**
     * isFullIR, isActiveLeaderBoard and isNumberOfPlayerReal are stored as read and read as 0 when
     * absent.
     */
    @SerializedName("isFullIR")
    private int isFullIR;
    @SerializedName("isActiveLeaderBoard")
    private int isActiveLeaderBoard;
    @SerializedName("isNumberOfPlayerReal")
    private int isNumberOfPlayerReal;
    /**
     * numberVidHourInDayAdivery and elapsVidAdivery are ints with no unit or bound defined in this
     * class.
     */
    @SerializedName("numberVidHourInDayAdivery")
    private int numberVidHourInDayAdivery;
    @SerializedName("elapsVidAdivery")
    private int elapsVidAdivery;
    /**
     * An int with no list of allowed values here, so any number from the JSON is kept. A reader
     * that branches on it gets 0 when the key is absent.
     */
    @SerializedName("adMode")
    private int adMode;
    /**
     * intt1 to intt5 are numbered int slots bound to keys with the same names. Nothing in this
     * class gives them a meaning, and each is 0 when its key is missing.
     */
    @SerializedName("intt1")
    private int intt1;
    @SerializedName("intt2")
    private int intt2;
    @SerializedName("intt3")
    private int intt3;
    @SerializedName("intt4")
    private int intt4;
    @SerializedName("intt5")
    private int intt5;
    /**
     * str1 to str5 are the String counterparts of the intt slots. They are null when their keys
     * are missing and, likewise, are given no meaning here.
     */
    @SerializedName("str1")
    private String str1;
    @SerializedName("str2")
    private String str2;
    @SerializedName("str3")
    private String str3;
    @SerializedName("str4")
    private String str4;
    @SerializedName("str5")
    private String str5;

    /**
     * No args constructor for use in serialization
     *
     */
    public GeneralInfoModel() {
    }

    /**
     * Copies each argument into the field of the same name with no checks, so null Strings and any
     * int values are stored as given. Every argument is positional, and long runs of them share
     * one type, so swapping two still compiles and fills the wrong fields. For example, passing
     * leaderBoardLimit where winnerBoardLimit belongs swaps the two limits with no error until the
     * values are read.
     */
    public GeneralInfoModel(int id, int activeMatches, String yesterday, String today, String tomorrow, String tamrinDisc, int tamrinNuOfPlayers, int tamrinPrize, int winnerBoardLimit, int leaderBoardLimit, int tamrinTimeAnswer, String dailyTitle, String dailyMessage, String date, String det1, String det2, String det3, String det4, String isActiveVidForTicket, String isActiveVidForGoldenTicket, String vidGiftPer24h, String isSentenceActive, String leagueTimeMode, int validQ1, int validQ2, int validQ3, int validQ4, int validQ5, int validQ6, int validQ7, int validQ8, int validQ9, int validQ10, int validQ11, int validQ12, int validQ13, int validQ14, int validQ15, int validQ16, int validQ17, int validQ18, int validQ19, int validQ20, int validQ21, int validQ22, int validQ23, int validQ24, int validQ25, int validQ26, int validQ27, int validQ28, int validQ29, int validQ30, int validQ32, int validQ33, int validTamrinQ, int isDisableWordGameForBazar, int vidTimeSlap, int vidCountMax, int creditAtFirst, int isUpdateForce, int tryAgainMax, int valletDisscount, int isActiveReportQuestion, int isGhostActive, int vidWatchToday, String vidWatchDate, int isActiveStoresComment, int versionBlocked, int isActiveEmailAuthentication, int isActivePannelVersion, int isMoreReduceEvile, String shortMessageInListActivity, int coinAtFirst, int goldenTicketAtFirst, int ticketAtFirst, int chanceAtFirst, String babakaramAd1, String babakaramAd2, int activeQuizCraftLinkStore1, String quizCraftLinkStore1, int activeQuizCraftLinkStore2, String quizCraftLinkStore2, int activeQuizCraftLinkStore3, String quizCraftLinkStore3, int activeQuizCraftLinkStore4, String quizCraftLinkStore4, String quizCraftAd1, String quizCraftAd2, int isActiveCoin, String sath1Info, String sath2Info, String sath3Info, String sath4Info, String sath1Prize, String sath2Prize, String sath3Prize, String sath4Prize, String pics, int isAlowUserSellectSubjectInAllSubjectLeague, int isUnlimiteJonForDiscovery, int isAutoRegister, int isActiveCustomAds, String customeAdsPictureLink, String customeAdsLink, String customeAdsLink1, String customeAdsLink2, String customeAdsLink3, String customeAdsLink4, String customAdsText, int isFullIR, int isActiveLeaderBoard, int isNumberOfPlayerReal, int numberVidHourInDayAdivery, int elapsVidAdivery, int adMode, int intt1, int intt2, int intt3, int intt4, int intt5, String str1, String str2, String str3, String str4, String str5) {
        // Calls Object's constructor, which the compiler would insert anyway; it sets no field
        // here.
        super();
        // Only this constructor assigns id; the second long constructor starts at activeMatches
        // instead.
        this.id = id;
        this.activeMatches = activeMatches;
        this.yesterday = yesterday;
        this.today = today;
        this.tomorrow = tomorrow;
        this.tamrinDisc = tamrinDisc;
        this.tamrinNuOfPlayers = tamrinNuOfPlayers;
        this.tamrinPrize = tamrinPrize;
        this.winnerBoardLimit = winnerBoardLimit;
        this.leaderBoardLimit = leaderBoardLimit;
        this.tamrinTimeAnswer = tamrinTimeAnswer;
        this.dailyTitle = dailyTitle;
        this.dailyMessage = dailyMessage;
        this.date = date;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
        this.isActiveVidForTicket = isActiveVidForTicket;
        this.isActiveVidForGoldenTicket = isActiveVidForGoldenTicket;
        this.vidGiftPer24h = vidGiftPer24h;
        this.isSentenceActive = isSentenceActive;
        this.leagueTimeMode = leagueTimeMode;
        // The validQ parameters are assigned in the order they are declared, so the position of
        // each argument in a call decides which numbered field it lands in.
        this.validQ1 = validQ1;
        this.validQ2 = validQ2;
        this.validQ3 = validQ3;
        this.validQ4 = validQ4;
        this.validQ5 = validQ5;
        this.validQ6 = validQ6;
        this.validQ7 = validQ7;
        this.validQ8 = validQ8;
        this.validQ9 = validQ9;
        this.validQ10 = validQ10;
        this.validQ11 = validQ11;
        this.validQ12 = validQ12;
        this.validQ13 = validQ13;
        this.validQ14 = validQ14;
        this.validQ15 = validQ15;
        this.validQ16 = validQ16;
        this.validQ17 = validQ17;
        this.validQ18 = validQ18;
        this.validQ19 = validQ19;
        this.validQ20 = validQ20;
        this.validQ21 = validQ21;
        this.validQ22 = validQ22;
        this.validQ23 = validQ23;
        this.validQ24 = validQ24;
        this.validQ25 = validQ25;
        this.validQ26 = validQ26;
        this.validQ27 = validQ27;
        this.validQ28 = validQ28;
        this.validQ29 = validQ29;
        this.validQ30 = validQ30;
        this.validQ32 = validQ32;
        this.validQ33 = validQ33;
        this.validTamrinQ = validTamrinQ;
        this.isDisableWordGameForBazar = isDisableWordGameForBazar;
        this.vidTimeSlap = vidTimeSlap;
        this.vidCountMax = vidCountMax;
        this.creditAtFirst = creditAtFirst;
        this.isUpdateForce = isUpdateForce;
        this.tryAgainMax = tryAgainMax;
        this.valletDisscount = valletDisscount;
        this.isActiveReportQuestion = isActiveReportQuestion;
        this.isGhostActive = isGhostActive;
        this.vidWatchToday = vidWatchToday;
        this.vidWatchDate = vidWatchDate;
        this.isActiveStoresComment = isActiveStoresComment;
        this.versionBlocked = versionBlocked;
        this.isActiveEmailAuthentication = isActiveEmailAuthentication;
        this.isActivePannelVersion = isActivePannelVersion;
        this.isMoreReduceEvile = isMoreReduceEvile;
        this.shortMessageInListActivity = shortMessageInListActivity;
        this.coinAtFirst = coinAtFirst;
        this.goldenTicketAtFirst = goldenTicketAtFirst;
        this.ticketAtFirst = ticketAtFirst;
        this.chanceAtFirst = chanceAtFirst;
        this.babakaramAd1 = babakaramAd1;
        this.babakaramAd2 = babakaramAd2;
        this.activeQuizCraftLinkStore1 = activeQuizCraftLinkStore1;
        this.quizCraftLinkStore1 = quizCraftLinkStore1;
        this.activeQuizCraftLinkStore2 = activeQuizCraftLinkStore2;
        this.quizCraftLinkStore2 = quizCraftLinkStore2;
        this.activeQuizCraftLinkStore3 = activeQuizCraftLinkStore3;
        this.quizCraftLinkStore3 = quizCraftLinkStore3;
        this.activeQuizCraftLinkStore4 = activeQuizCraftLinkStore4;
        this.quizCraftLinkStore4 = quizCraftLinkStore4;
        this.quizCraftAd1 = quizCraftAd1;
        this.quizCraftAd2 = quizCraftAd2;
        this.isActiveCoin = isActiveCoin;
        this.sath1Info = sath1Info;
        this.sath2Info = sath2Info;
        this.sath3Info = sath3Info;
        this.sath4Info = sath4Info;
        this.sath1Prize = sath1Prize;
        this.sath2Prize = sath2Prize;
        this.sath3Prize = sath3Prize;
        this.sath4Prize = sath4Prize;
        this.pics = pics;
        this.isAlowUserSellectSubjectInAllSubjectLeague = isAlowUserSellectSubjectInAllSubjectLeague;
        this.isUnlimiteJonForDiscovery = isUnlimiteJonForDiscovery;
        this.isAutoRegister = isAutoRegister;
        this.isActiveCustomAds = isActiveCustomAds;
        this.customeAdsPictureLink = customeAdsPictureLink;
        this.customeAdsLink = customeAdsLink;
        this.customeAdsLink1 = customeAdsLink1;
        this.customeAdsLink2 = customeAdsLink2;
        this.customeAdsLink3 = customeAdsLink3;
        this.customeAdsLink4 = customeAdsLink4;
        this.customAdsText = customAdsText;
        this.isFullIR = isFullIR;
        this.isActiveLeaderBoard = isActiveLeaderBoard;
        this.isNumberOfPlayerReal = isNumberOfPlayerReal;
        this.numberVidHourInDayAdivery = numberVidHourInDayAdivery;
        this.elapsVidAdivery = elapsVidAdivery;
        this.adMode = adMode;
        // The generic intt and str slots come last in the parameter list, so a call supplies every
        // named value before reaching them.
        this.intt1 = intt1;
        this.intt2 = intt2;
        this.intt3 = intt3;
        this.intt4 = intt4;
        this.intt5 = intt5;
        this.str1 = str1;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
        this.str5 = str5;
    }

    /**
     * Works like the constructor above except that it takes no id and never assigns one, so id
     * stays 0 until setId runs or Gson sets it. Every other argument is positional in the same
     * order, so a field added to the class needs a parameter and an assignment at the same place
     * in both constructors.
     */
    public GeneralInfoModel(int activeMatches, String yesterday, String today, String tomorrow, String tamrinDisc, int tamrinNuOfPlayers, int tamrinPrize, int winnerBoardLimit, int leaderBoardLimit, int tamrinTimeAnswer, String dailyTitle, String dailyMessage, String date, String det1, String det2, String det3, String det4, String isActiveVidForTicket, String isActiveVidForGoldenTicket, String vidGiftPer24h, String isSentenceActive, String leagueTimeMode, int validQ1, int validQ2, int validQ3, int validQ4, int validQ5, int validQ6, int validQ7, int validQ8, int validQ9, int validQ10, int validQ11, int validQ12, int validQ13, int validQ14, int validQ15, int validQ16, int validQ17, int validQ18, int validQ19, int validQ20, int validQ21, int validQ22, int validQ23, int validQ24, int validQ25, int validQ26, int validQ27, int validQ28, int validQ29, int validQ30, int validQ32, int validQ33, int validTamrinQ, int isDisableWordGameForBazar, int vidTimeSlap, int vidCountMax, int creditAtFirst, int isUpdateForce, int tryAgainMax, int valletDisscount, int isActiveReportQuestion, int isGhostActive, int vidWatchToday, String vidWatchDate, int isActiveStoresComment, int versionBlocked, int isActiveEmailAuthentication, int isActivePannelVersion, int isMoreReduceEvile, String shortMessageInListActivity, int coinAtFirst, int goldenTicketAtFirst, int ticketAtFirst, int chanceAtFirst, String babakaramAd1, String babakaramAd2, int activeQuizCraftLinkStore1, String quizCraftLinkStore1, int activeQuizCraftLinkStore2, String quizCraftLinkStore2, int activeQuizCraftLinkStore3, String quizCraftLinkStore3, int activeQuizCraftLinkStore4, String quizCraftLinkStore4, String quizCraftAd1, String quizCraftAd2, int isActiveCoin, String sath1Info, String sath2Info, String sath3Info, String sath4Info, String sath1Prize, String sath2Prize, String sath3Prize, String sath4Prize, String pics, int isAlowUserSellectSubjectInAllSubjectLeague, int isUnlimiteJonForDiscovery, int isAutoRegister, int isActiveCustomAds, String customeAdsPictureLink, String customeAdsLink, String customeAdsLink1, String customeAdsLink2, String customeAdsLink3, String customeAdsLink4, String customAdsText, int isFullIR, int isActiveLeaderBoard, int isNumberOfPlayerReal, int numberVidHourInDayAdivery, int elapsVidAdivery, int adMode, int intt1, int intt2, int intt3, int intt4, int intt5, String str1, String str2, String str3, String str4, String str5) {
        // The same explicit Object constructor call as above, with no effect on the fields.
        super();
        // Assignment begins at activeMatches, and from here each line mirrors the constructor
        // above field for field.
        this.activeMatches = activeMatches;
        this.yesterday = yesterday;
        this.today = today;
        this.tomorrow = tomorrow;
        this.tamrinDisc = tamrinDisc;
        this.tamrinNuOfPlayers = tamrinNuOfPlayers;
        this.tamrinPrize = tamrinPrize;
        this.winnerBoardLimit = winnerBoardLimit;
        this.leaderBoardLimit = leaderBoardLimit;
        this.tamrinTimeAnswer = tamrinTimeAnswer;
        this.dailyTitle = dailyTitle;
        this.dailyMessage = dailyMessage;
        this.date = date;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
        this.isActiveVidForTicket = isActiveVidForTicket;
        this.isActiveVidForGoldenTicket = isActiveVidForGoldenTicket;
        this.vidGiftPer24h = vidGiftPer24h;
        this.isSentenceActive = isSentenceActive;
        this.leagueTimeMode = leagueTimeMode;
        this.validQ1 = validQ1;
        this.validQ2 = validQ2;
        this.validQ3 = validQ3;
        this.validQ4 = validQ4;
        this.validQ5 = validQ5;
        this.validQ6 = validQ6;
        this.validQ7 = validQ7;
        this.validQ8 = validQ8;
        this.validQ9 = validQ9;
        this.validQ10 = validQ10;
        this.validQ11 = validQ11;
        this.validQ12 = validQ12;
        this.validQ13 = validQ13;
        this.validQ14 = validQ14;
        this.validQ15 = validQ15;
        this.validQ16 = validQ16;
        this.validQ17 = validQ17;
        this.validQ18 = validQ18;
        this.validQ19 = validQ19;
        this.validQ20 = validQ20;
        this.validQ21 = validQ21;
        this.validQ22 = validQ22;
        this.validQ23 = validQ23;
        this.validQ24 = validQ24;
        this.validQ25 = validQ25;
        this.validQ26 = validQ26;
        this.validQ27 = validQ27;
        this.validQ28 = validQ28;
        this.validQ29 = validQ29;
        this.validQ30 = validQ30;
        this.validQ32 = validQ32;
        this.validQ33 = validQ33;
        this.validTamrinQ = validTamrinQ;
        this.isDisableWordGameForBazar = isDisableWordGameForBazar;
        this.vidTimeSlap = vidTimeSlap;
        this.vidCountMax = vidCountMax;
        this.creditAtFirst = creditAtFirst;
        this.isUpdateForce = isUpdateForce;
        this.tryAgainMax = tryAgainMax;
        this.valletDisscount = valletDisscount;
        this.isActiveReportQuestion = isActiveReportQuestion;
        this.isGhostActive = isGhostActive;
        this.vidWatchToday = vidWatchToday;
        this.vidWatchDate = vidWatchDate;
        this.isActiveStoresComment = isActiveStoresComment;
        this.versionBlocked = versionBlocked;
        this.isActiveEmailAuthentication = isActiveEmailAuthentication;
        this.isActivePannelVersion = isActivePannelVersion;
        this.isMoreReduceEvile = isMoreReduceEvile;
        this.shortMessageInListActivity = shortMessageInListActivity;
        this.coinAtFirst = coinAtFirst;
        this.goldenTicketAtFirst = goldenTicketAtFirst;
        this.ticketAtFirst = ticketAtFirst;
        this.chanceAtFirst = chanceAtFirst;
        this.babakaramAd1 = babakaramAd1;
        this.babakaramAd2 = babakaramAd2;
        this.activeQuizCraftLinkStore1 = activeQuizCraftLinkStore1;
        this.quizCraftLinkStore1 = quizCraftLinkStore1;
        this.activeQuizCraftLinkStore2 = activeQuizCraftLinkStore2;
        this.quizCraftLinkStore2 = quizCraftLinkStore2;
        this.activeQuizCraftLinkStore3 = activeQuizCraftLinkStore3;
        this.quizCraftLinkStore3 = quizCraftLinkStore3;
        this.activeQuizCraftLinkStore4 = activeQuizCraftLinkStore4;
        this.quizCraftLinkStore4 = quizCraftLinkStore4;
        this.quizCraftAd1 = quizCraftAd1;
        this.quizCraftAd2 = quizCraftAd2;
        this.isActiveCoin = isActiveCoin;
        this.sath1Info = sath1Info;
        this.sath2Info = sath2Info;
        this.sath3Info = sath3Info;
        this.sath4Info = sath4Info;
        this.sath1Prize = sath1Prize;
        this.sath2Prize = sath2Prize;
        this.sath3Prize = sath3Prize;
        this.sath4Prize = sath4Prize;
        this.pics = pics;
        this.isAlowUserSellectSubjectInAllSubjectLeague = isAlowUserSellectSubjectInAllSubjectLeague;
        this.isUnlimiteJonForDiscovery = isUnlimiteJonForDiscovery;
        this.isAutoRegister = isAutoRegister;
        this.isActiveCustomAds = isActiveCustomAds;
        this.customeAdsPictureLink = customeAdsPictureLink;
        this.customeAdsLink = customeAdsLink;
        this.customeAdsLink1 = customeAdsLink1;
        this.customeAdsLink2 = customeAdsLink2;
        this.customeAdsLink3 = customeAdsLink3;
        this.customeAdsLink4 = customeAdsLink4;
        this.customAdsText = customAdsText;
        this.isFullIR = isFullIR;
        this.isActiveLeaderBoard = isActiveLeaderBoard;
        this.isNumberOfPlayerReal = isNumberOfPlayerReal;
        this.numberVidHourInDayAdivery = numberVidHourInDayAdivery;
        this.elapsVidAdivery = elapsVidAdivery;
        this.adMode = adMode;
        this.intt1 = intt1;
        this.intt2 = intt2;
        this.intt3 = intt3;
        this.intt4 = intt4;
        this.intt5 = intt5;
        this.str1 = str1;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
        this.str5 = str5;
    }

    /**
     * Returns 0 for an object built by the id-less constructor until setId or Gson supplies a
     * value.
     */
    public int getId() {
        return id;
    }

    /**
     * Overwrites id with no check for 0, negative numbers or reuse; only this object changes.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored int as is, so a 0 may come from an explicit 0 or from a missing key.
     */
    public int getActiveMatches() {
        return activeMatches;
    }

    public void setActiveMatches(int activeMatches) {
        this.activeMatches = activeMatches;
    }

    /**
     * Returns the raw String or null, so a caller formatting it has to handle null itself.
     */
    public String getYesterday() {
        return yesterday;
    }

    /**
     * Stores the given reference, null included; because Strings are immutable, the caller cannot
     * later change the stored text through that reference.
     */
    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * No parsing is done, so the text comes back in exactly the format in which it was stored.
     */
    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(String tomorrow) {
        this.tomorrow = tomorrow;
    }

    public String getTamrinDisc() {
        return tamrinDisc;
    }

    public void setTamrinDisc(String tamrinDisc) {
        this.tamrinDisc = tamrinDisc;
    }

    public int getTamrinNuOfPlayers() {
        return tamrinNuOfPlayers;
    }

    public void setTamrinNuOfPlayers(int tamrinNuOfPlayers) {
        this.tamrinNuOfPlayers = tamrinNuOfPlayers;
    }

    /**
     * An int, unlike the sath Prize Strings, so it can go into arithmetic directly; an absent key
     * yields 0.
     */
    public int getTamrinPrize() {
        return tamrinPrize;
    }

    public void setTamrinPrize(int tamrinPrize) {
        this.tamrinPrize = tamrinPrize;
    }

    /**
     * Returns the stored limit without clamping, so a caller using it as a size or loop bound
     * receives 0 or a negative number unchanged.
     */
    public int getWinnerBoardLimit() {
        return winnerBoardLimit;
    }

    public void setWinnerBoardLimit(int winnerBoardLimit) {
        this.winnerBoardLimit = winnerBoardLimit;
    }

    public int getLeaderBoardLimit() {
        return leaderBoardLimit;
    }

    /**
     * Accepts any int and keeps it; no relation to winnerBoardLimit is enforced.
     */
    public void setLeaderBoardLimit(int leaderBoardLimit) {
        this.leaderBoardLimit = leaderBoardLimit;
    }

    public int getTamrinTimeAnswer() {
        return tamrinTimeAnswer;
    }

    public void setTamrinTimeAnswer(int tamrinTimeAnswer) {
        this.tamrinTimeAnswer = tamrinTimeAnswer;
    }

    public String getDailyTitle() {
        return dailyTitle;
    }

    public void setDailyTitle(String dailyTitle) {
        this.dailyTitle = dailyTitle;
    }

    public String getDailyMessage() {
        return dailyMessage;
    }

    public void setDailyMessage(String dailyMessage) {
        this.dailyMessage = dailyMessage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the first of the four det Strings; there is no indexed accessor, so the others each
     * need their own call.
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

    public void setDet4(String det4) {
        this.det4 = det4;
    }

    /**
     * Returns a String, so a test on it has to use equals, since == compares references, and has
     * to allow for null when the key was absent.
     */
    public String getIsActiveVidForTicket() {
        return isActiveVidForTicket;
    }

    public void setIsActiveVidForTicket(String isActiveVidForTicket) {
        this.isActiveVidForTicket = isActiveVidForTicket;
    }

    public String getIsActiveVidForGoldenTicket() {
        return isActiveVidForGoldenTicket;
    }

    public void setIsActiveVidForGoldenTicket(String isActiveVidForGoldenTicket) {
        this.isActiveVidForGoldenTicket = isActiveVidForGoldenTicket;
    }

    public String getVidGiftPer24h() {
        return vidGiftPer24h;
    }

    public void setVidGiftPer24h(String vidGiftPer24h) {
        this.vidGiftPer24h = vidGiftPer24h;
    }

    public String getIsSentenceActive() {
        return isSentenceActive;
    }

    public void setIsSentenceActive(String isSentenceActive) {
        this.isSentenceActive = isSentenceActive;
    }

    /**
     * Returns the raw text with no normalisation, so differences in case or surrounding spaces in
     * the JSON survive into the result.
     */
    public String getLeagueTimeMode() {
        return leagueTimeMode;
    }

    public void setLeagueTimeMode(String leagueTimeMode) {
        this.leagueTimeMode = leagueTimeMode;
    }

    /**
     * Each validQ getter returns only its own field. With no indexed accessor, reading a value by
     * number needs a switch or a chain of calls.
     */
    public int getValidQ1() {
        return validQ1;
    }

    /**
     * Changes validQ1 alone; the other numbered fields keep their values.
     */
    public void setValidQ1(int validQ1) {
        this.validQ1 = validQ1;
    }

    public int getValidQ2() {
        return validQ2;
    }

    public void setValidQ2(int validQ2) {
        this.validQ2 = validQ2;
    }

    public int getValidQ3() {
        return validQ3;
    }

    public void setValidQ3(int validQ3) {
        this.validQ3 = validQ3;
    }

    public int getValidQ4() {
        return validQ4;
    }

    public void setValidQ4(int validQ4) {
        this.validQ4 = validQ4;
    }

    public int getValidQ5() {
        return validQ5;
    }

    public void setValidQ5(int validQ5) {
        this.validQ5 = validQ5;
    }

    public int getValidQ6() {
        return validQ6;
    }

    public void setValidQ6(int validQ6) {
        this.validQ6 = validQ6;
    }

    public int getValidQ7() {
        return validQ7;
    }

    public void setValidQ7(int validQ7) {
        this.validQ7 = validQ7;
    }

    public int getValidQ8() {
        return validQ8;
    }

    public void setValidQ8(int validQ8) {
        this.validQ8 = validQ8;
    }

    public int getValidQ9() {
        return validQ9;
    }

    public void setValidQ9(int validQ9) {
        this.validQ9 = validQ9;
    }

    public int getValidQ10() {
        return validQ10;
    }

    public void setValidQ10(int validQ10) {
        this.validQ10 = validQ10;
    }

    public int getValidQ11() {
        return validQ11;
    }

    public void setValidQ11(int validQ11) {
        this.validQ11 = validQ11;
    }

    public int getValidQ12() {
        return validQ12;
    }

    public void setValidQ12(int validQ12) {
        this.validQ12 = validQ12;
    }

    public int getValidQ13() {
        return validQ13;
    }

    public void setValidQ13(int validQ13) {
        this.validQ13 = validQ13;
    }

    public int getValidQ14() {
        return validQ14;
    }

    public void setValidQ14(int validQ14) {
        this.validQ14 = validQ14;
    }

    public int getValidQ15() {
        return validQ15;
    }

    public void setValidQ15(int validQ15) {
        this.validQ15 = validQ15;
    }

    public int getValidQ16() {
        return validQ16;
    }

    public void setValidQ16(int validQ16) {
        this.validQ16 = validQ16;
    }

    public int getValidQ17() {
        return validQ17;
    }

    public void setValidQ17(int validQ17) {
        this.validQ17 = validQ17;
    }

    public int getValidQ18() {
        return validQ18;
    }

    public void setValidQ18(int validQ18) {
        this.validQ18 = validQ18;
    }

    public int getValidQ19() {
        return validQ19;
    }

    public void setValidQ19(int validQ19) {
        this.validQ19 = validQ19;
    }

    public int getValidQ20() {
        return validQ20;
    }

    public void setValidQ20(int validQ20) {
        this.validQ20 = validQ20;
    }

    public int getValidQ21() {
        return validQ21;
    }

    public void setValidQ21(int validQ21) {
        this.validQ21 = validQ21;
    }

    public int getValidQ22() {
        return validQ22;
    }

    public void setValidQ22(int validQ22) {
        this.validQ22 = validQ22;
    }

    public int getValidQ23() {
        return validQ23;
    }

    public void setValidQ23(int validQ23) {
        this.validQ23 = validQ23;
    }

    public int getValidQ24() {
        return validQ24;
    }

    public void setValidQ24(int validQ24) {
        this.validQ24 = validQ24;
    }

    public int getValidQ25() {
        return validQ25;
    }

    public void setValidQ25(int validQ25) {
        this.validQ25 = validQ25;
    }

    public int getValidQ26() {
        return validQ26;
    }

    public void setValidQ26(int validQ26) {
        this.validQ26 = validQ26;
    }

    public int getValidQ27() {
        return validQ27;
    }

    public void setValidQ27(int validQ27) {
        this.validQ27 = validQ27;
    }

    public int getValidQ28() {
        return validQ28;
    }

    public void setValidQ28(int validQ28) {
        this.validQ28 = validQ28;
    }

    public int getValidQ29() {
        return validQ29;
    }

    public void setValidQ29(int validQ29) {
        this.validQ29 = validQ29;
    }

    public int getValidQ30() {
        return validQ30;
    }

    public void setValidQ30(int validQ30) {
        this.validQ30 = validQ30;
    }

    public int getValidQ32() {
        return validQ32;
    }

    public void setValidQ32(int validQ32) {
        this.validQ32 = validQ32;
    }

    public int getValidQ33() {
        return validQ33;
    }

    public void setValidQ33(int validQ33) {
        this.validQ33 = validQ33;
    }

    /**
     * Returns the separately keyed value, which is not part of the numbered series.
     */
    public int getValidTamrinQ() {
        return validTamrinQ;
    }

    public void setValidTamrinQ(int validTamrinQ) {
        this.validTamrinQ = validTamrinQ;
    }

    /**
     * Returns an int rather than a boolean, so a test written as == 1 and one written as != 0 give
     * different answers for a stored value like 2.
     */
    public int getIsDisableWordGameForBazar() {
        return isDisableWordGameForBazar;
    }

    public void setIsDisableWordGameForBazar(int isDisableWordGameForBazar) {
        this.isDisableWordGameForBazar = isDisableWordGameForBazar;
    }

    public int getVidTimeSlap() {
        return vidTimeSlap;
    }

    public void setVidTimeSlap(int vidTimeSlap) {
        this.vidTimeSlap = vidTimeSlap;
    }

    public int getVidCountMax() {
        return vidCountMax;
    }

    public void setVidCountMax(int vidCountMax) {
        this.vidCountMax = vidCountMax;
    }

    public int getCreditAtFirst() {
        return creditAtFirst;
    }

    public void setCreditAtFirst(int creditAtFirst) {
        this.creditAtFirst = creditAtFirst;
    }

    public int getIsUpdateForce() {
        return isUpdateForce;
    }

    public void setIsUpdateForce(int isUpdateForce) {
        this.isUpdateForce = isUpdateForce;
    }

    /**
     * Returns the raw int with no floor, so a loop bounded by it runs zero times when the key was
     * absent.
     */
    public int getTryAgainMax() {
        return tryAgainMax;
    }

    public void setTryAgainMax(int tryAgainMax) {
        this.tryAgainMax = tryAgainMax;
    }

    public int getValletDisscount() {
        return valletDisscount;
    }

    public void setValletDisscount(int valletDisscount) {
        this.valletDisscount = valletDisscount;
    }

    public int getIsActiveReportQuestion() {
        return isActiveReportQuestion;
    }

    public void setIsActiveReportQuestion(int isActiveReportQuestion) {
        this.isActiveReportQuestion = isActiveReportQuestion;
    }

    public int getIsGhostActive() {
        return isGhostActive;
    }

    public void setIsGhostActive(int isGhostActive) {
        this.isGhostActive = isGhostActive;
    }

    public int getVidWatchToday() {
        return vidWatchToday;
    }

    /**
     * Changes only this field and leaves vidWatchDate alone, so any caller that wants the two in
     * step has to set both.
     */
    public void setVidWatchToday(int vidWatchToday) {
        this.vidWatchToday = vidWatchToday;
    }

    public String getVidWatchDate() {
        return vidWatchDate;
    }

    /**
     * Stores the text as given; no date check is done and null is accepted.
     */
    public void setVidWatchDate(String vidWatchDate) {
        this.vidWatchDate = vidWatchDate;
    }

    public int getIsActiveStoresComment() {
        return isActiveStoresComment;
    }

    public void setIsActiveStoresComment(int isActiveStoresComment) {
        this.isActiveStoresComment = isActiveStoresComment;
    }

    public int getVersionBlocked() {
        return versionBlocked;
    }

    public void setVersionBlocked(int versionBlocked) {
        this.versionBlocked = versionBlocked;
    }

    public int getIsActiveEmailAuthentication() {
        return isActiveEmailAuthentication;
    }

    public void setIsActiveEmailAuthentication(int isActiveEmailAuthentication) {
        this.isActiveEmailAuthentication = isActiveEmailAuthentication;
    }

    public int getIsActivePannelVersion() {
        return isActivePannelVersion;
    }

    public void setIsActivePannelVersion(int isActivePannelVersion) {
        this.isActivePannelVersion = isActivePannelVersion;
    }

    public int getIsMoreReduceEvile() {
        return isMoreReduceEvile;
    }

    public void setIsMoreReduceEvile(int isMoreReduceEvile) {
        this.isMoreReduceEvile = isMoreReduceEvile;
    }

    public String getShortMessageInListActivity() {
        return shortMessageInListActivity;
    }

    public void setShortMessageInListActivity(String shortMessageInListActivity) {
        this.shortMessageInListActivity = shortMessageInListActivity;
    }

    /**
     * Returns 0 when the key was missing, with nothing to mark the value as absent rather than
     * zero.
     */
    public int getCoinAtFirst() {
        return coinAtFirst;
    }

    public void setCoinAtFirst(int coinAtFirst) {
        this.coinAtFirst = coinAtFirst;
    }

    public int getGoldenTicketAtFirst() {
        return goldenTicketAtFirst;
    }

    public void setGoldenTicketAtFirst(int goldenTicketAtFirst) {
        this.goldenTicketAtFirst = goldenTicketAtFirst;
    }

    public int getTicketAtFirst() {
        return ticketAtFirst;
    }

    public void setTicketAtFirst(int ticketAtFirst) {
        this.ticketAtFirst = ticketAtFirst;
    }

    public int getChanceAtFirst() {
        return chanceAtFirst;
    }

    public void setChanceAtFirst(int chanceAtFirst) {
        this.chanceAtFirst = chanceAtFirst;
    }

    public String getBabakaramAd1() {
        return babakaramAd1;
    }

    public void setBabakaramAd1(String babakaramAd1) {
        this.babakaramAd1 = babakaramAd1;
    }

    public String getBabakaramAd2() {
        return babakaramAd2;
    }

    public void setBabakaramAd2(String babakaramAd2) {
        this.babakaramAd2 = babakaramAd2;
    }

    /**
     * Reads only the flag of the first pair; its link String comes from getQuizCraftLinkStore1.
     */
    public int getActiveQuizCraftLinkStore1() {
        return activeQuizCraftLinkStore1;
    }

    public void setActiveQuizCraftLinkStore1(int activeQuizCraftLinkStore1) {
        this.activeQuizCraftLinkStore1 = activeQuizCraftLinkStore1;
    }

    /**
     * May return null even when the matching flag is nonzero, since the two are filled from
     * separate keys.
     */
    public String getQuizCraftLinkStore1() {
        return quizCraftLinkStore1;
    }

    public void setQuizCraftLinkStore1(String quizCraftLinkStore1) {
        this.quizCraftLinkStore1 = quizCraftLinkStore1;
    }

    public int getActiveQuizCraftLinkStore2() {
        return activeQuizCraftLinkStore2;
    }

    public void setActiveQuizCraftLinkStore2(int activeQuizCraftLinkStore2) {
        this.activeQuizCraftLinkStore2 = activeQuizCraftLinkStore2;
    }

    public String getQuizCraftLinkStore2() {
        return quizCraftLinkStore2;
    }

    public void setQuizCraftLinkStore2(String quizCraftLinkStore2) {
        this.quizCraftLinkStore2 = quizCraftLinkStore2;
    }

    public int getActiveQuizCraftLinkStore3() {
        return activeQuizCraftLinkStore3;
    }

    public void setActiveQuizCraftLinkStore3(int activeQuizCraftLinkStore3) {
        this.activeQuizCraftLinkStore3 = activeQuizCraftLinkStore3;
    }

    public String getQuizCraftLinkStore3() {
        return quizCraftLinkStore3;
    }

    public void setQuizCraftLinkStore3(String quizCraftLinkStore3) {
        this.quizCraftLinkStore3 = quizCraftLinkStore3;
    }

    public int getActiveQuizCraftLinkStore4() {
        return activeQuizCraftLinkStore4;
    }

    public void setActiveQuizCraftLinkStore4(int activeQuizCraftLinkStore4) {
        this.activeQuizCraftLinkStore4 = activeQuizCraftLinkStore4;
    }

    public String getQuizCraftLinkStore4() {
        return quizCraftLinkStore4;
    }

    public void setQuizCraftLinkStore4(String quizCraftLinkStore4) {
        this.quizCraftLinkStore4 = quizCraftLinkStore4;
    }

    public String getQuizCraftAd1() {
        return quizCraftAd1;
    }

    public void setQuizCraftAd1(String quizCraftAd1) {
        this.quizCraftAd1 = quizCraftAd1;
    }

    public String getQuizCraftAd2() {
        return quizCraftAd2;
    }

    public void setQuizCraftAd2(String quizCraftAd2) {
        this.quizCraftAd2 = quizCraftAd2;
    }

    public int getIsActiveCoin() {
        return isActiveCoin;
    }

    public void setIsActiveCoin(int isActiveCoin) {
        this.isActiveCoin = isActiveCoin;
    }

    public String getSath1Info() {
        return sath1Info;
    }

    public void setSath1Info(String sath1Info) {
        this.sath1Info = sath1Info;
    }

    public String getSath2Info() {
        return sath2Info;
    }

    public void setSath2Info(String sath2Info) {
        this.sath2Info = sath2Info;
    }

    public String getSath3Info() {
        return sath3Info;
    }

    public void setSath3Info(String sath3Info) {
        this.sath3Info = sath3Info;
    }

    public String getSath4Info() {
        return sath4Info;
    }

    public void setSath4Info(String sath4Info) {
        this.sath4Info = sath4Info;
    }

    /**
     * Returns text, so a number has to be parsed from it, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric content.
     */
    public String getSath1Prize() {
        return sath1Prize;
    }

    public void setSath1Prize(String sath1Prize) {
        this.sath1Prize = sath1Prize;
    }

    public String getSath2Prize() {
        return sath2Prize;
    }

    public void setSath2Prize(String sath2Prize) {
        this.sath2Prize = sath2Prize;
    }

    public String getSath3Prize() {
        return sath3Prize;
    }

    public void setSath3Prize(String sath3Prize) {
        this.sath3Prize = sath3Prize;
    }

    public String getSath4Prize() {
        return sath4Prize;
    }

    public void setSath4Prize(String sath4Prize) {
        this.sath4Prize = sath4Prize;
    }

    /**
     * Returns the whole String exactly as stored, with no splitting or trimming applied.
     */
    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public int getIsAlowUserSellectSubjectInAllSubjectLeague() {
        return isAlowUserSellectSubjectInAllSubjectLeague;
    }

    public void setIsAlowUserSellectSubjectInAllSubjectLeague(int isAlowUserSellectSubjectInAllSubjectLeague) {
        this.isAlowUserSellectSubjectInAllSubjectLeague = isAlowUserSellectSubjectInAllSubjectLeague;
    }

    public int getIsUnlimiteJonForDiscovery() {
        return isUnlimiteJonForDiscovery;
    }

    public void setIsUnlimiteJonForDiscovery(int isUnlimiteJonForDiscovery) {
        this.isUnlimiteJonForDiscovery = isUnlimiteJonForDiscovery;
    }

    public int getIsAutoRegister() {
        return isAutoRegister;
    }

    public void setIsAutoRegister(int isAutoRegister) {
        this.isAutoRegister = isAutoRegister;
    }

    public int getIsActiveCustomAds() {
        return isActiveCustomAds;
    }

    public void setIsActiveCustomAds(int isActiveCustomAds) {
        this.isActiveCustomAds = isActiveCustomAds;
    }

    /**
     * Returns the stored String unchecked; no test is made that it is a well-formed link.
     */
    public String getCustomeAdsPictureLink() {
        return customeAdsPictureLink;
    }

    public void setCustomeAdsPictureLink(String customeAdsPictureLink) {
        this.customeAdsPictureLink = customeAdsPictureLink;
    }

    public String getCustomeAdsLink() {
        return customeAdsLink;
    }

    public void setCustomeAdsLink(String customeAdsLink) {
        this.customeAdsLink = customeAdsLink;
    }

    public String getCustomeAdsLink1() {
        return customeAdsLink1;
    }

    public void setCustomeAdsLink1(String customeAdsLink1) {
        this.customeAdsLink1 = customeAdsLink1;
    }

    public String getCustomeAdsLink2() {
        return customeAdsLink2;
    }

    public void setCustomeAdsLink2(String customeAdsLink2) {
        this.customeAdsLink2 = customeAdsLink2;
    }

    public String getCustomeAdsLink3() {
        return customeAdsLink3;
    }

    public void setCustomeAdsLink3(String customeAdsLink3) {
        this.customeAdsLink3 = customeAdsLink3;
    }

    public String getCustomeAdsLink4() {
        return customeAdsLink4;
    }

    public void setCustomeAdsLink4(String customeAdsLink4) {
        this.customeAdsLink4 = customeAdsLink4;
    }

    /**
     * Returns the text under the customAdsText key, separate from every customeAds link field.
     */
    public String getCustomAdsText() {
        return customAdsText;
    }

    public void setCustomAdsText(String customAdsText) {
        this.customAdsText = customAdsText;
    }

    public int getIsFullIR() {
        return isFullIR;
    }

    public void setIsFullIR(int isFullIR) {
        this.isFullIR = isFullIR;
    }

    public int getIsActiveLeaderBoard() {
        return isActiveLeaderBoard;
    }

    public void setIsActiveLeaderBoard(int isActiveLeaderBoard) {
        this.isActiveLeaderBoard = isActiveLeaderBoard;
    }

    public int getIsNumberOfPlayerReal() {
        return isNumberOfPlayerReal;
    }

    public void setIsNumberOfPlayerReal(int isNumberOfPlayerReal) {
        this.isNumberOfPlayerReal = isNumberOfPlayerReal;
    }

    public int getNumberVidHourInDayAdivery() {
        return numberVidHourInDayAdivery;
    }

    public void setNumberVidHourInDayAdivery(int numberVidHourInDayAdivery) {
        this.numberVidHourInDayAdivery = numberVidHourInDayAdivery;
    }

    public int getElapsVidAdivery() {
        return elapsVidAdivery;
    }

    public void setElapsVidAdivery(int elapsVidAdivery) {
        this.elapsVidAdivery = elapsVidAdivery;
    }

    /**
     * Returns the stored int with no mapping to named values, so every reader has to interpret the
     * number on its own.
     */
    public int getAdMode() {
        return adMode;
    }

    public void setAdMode(int adMode) {
        this.adMode = adMode;
    }

    /**
     * Returns the first generic int slot, 0 when its key is missing.
     */
    public int getIntt1() {
        return intt1;
    }

    public void setIntt1(int intt1) {
        this.intt1 = intt1;
    }

    public int getIntt2() {
        return intt2;
    }

    public void setIntt2(int intt2) {
        this.intt2 = intt2;
    }

    public int getIntt3() {
        return intt3;
    }

    public void setIntt3(int intt3) {
        this.intt3 = intt3;
    }

    public int getIntt4() {
        return intt4;
    }

    public void setIntt4(int intt4) {
        this.intt4 = intt4;
    }

    public int getIntt5() {
        return intt5;
    }

    public void setIntt5(int intt5) {
        this.intt5 = intt5;
    }

    /**
     * Returns the first generic String slot, null when its key is missing.
     */
    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr2() {
        return str2;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public String getStr3() {
        return str3;
    }

    public void setStr3(String str3) {
        this.str3 = str3;
    }

    public String getStr4() {
        return str4;
    }

    public void setStr4(String str4) {
        this.str4 = str4;
    }

    public String getStr5() {
        return str5;
    }

    /**
     * Like every other setter here, it changes a single field and returns void, so calls cannot be
     * chained.
     */
    public void setStr5(String str5) {
        this.str5 = str5;
    }

}
