/*
 * Collects static helpers for a quiz game: user-name validation, prize lists, image URL
 * rebuilding, hashing, Persian-calendar date strings and button feedback. The main data path
 * round-trips player state through one space-separated string. makeDet4forClients2 joins 36 static
 * fields of Main in a fixed order, and extractDet4Params splits the first client's det4 back into
 * the same positions. The IsTest pair does the same for the underscore-suffixed copies.
 * extractDet4Params compares with Main.today and falls back to Main.yesterday, so
 * getYesterdayTodayTomorrow must run before it. The only mutable state kept here is the cached
 * Vibrator; the button helpers read the VIB flag through Hawk.
 */
package elsavia.brain.game.com.quizcraft;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.model.PrizeItemModel;
import elsavia.brain.game.com.quizcraft.model_match.DateTimeModel;
import elsavia.brain.game.com.quizcraft.model_match.GeneralInfoModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

import saman.zamani.persiandate.PersianDate;

public class StaticUtils {

    /**
     * Created lazily by vibrate from the first Context it receives, then reused by every later
     * call for the life of the process.
     */
    private static Vibrator sVibrator;
    /**
     * Vibration length in milliseconds, the unit that Vibrator.vibrate(long) takes.
     */
    private static final long VIBRATION_DURATION = 45L;

    /**
     * Returns the message of the first rule that fails, or the exact string "OK" when every rule
     * passes, so callers must compare with "OK" rather than test for an empty result. Checks run
     * on the trimmed name in a fixed order, so earlier messages win: "123" gets the digits-only
     * message, not the starts-with-digit one, and "ab" stops at the length check. The trimmed
     * value is not returned, so a caller must trim again before storing the name.
     */
    public static String isOKName(String name) {
        name = name.trim();
        // Must run before isStartDigit, which reads charAt(0) and would throw on an empty string.
        if(name.isEmpty()){
            return "لطفا نام کاربری را وارد کنید.";
        }else if(name.length() < 3){
            return "نام کاربری وارد شده خیلی کوتاه است";
        }else if(name.length() > 20){
            return "لطفا نام کاربری کوتاه تر انتخاب کنید.";
        }else if(TextUtils.isDigitsOnly(name)){
            return "لطفا از اعداد کمتری در نام استفاده کنید.";

        }else if(!isCorrectName(name)){
            // Rejects any listed punctuation or word; see isCorrectName for the substrings that
            // bypass the whole list.
            return "نام کاربری مناسب نیست.";

        }else if(isContain3Digit(name)){
            // Checked after the blocklist, so a name holding both a blocked word and a run of
            // digits gets the blocklist message.
            return "نام شما نمی تواند شامل تعداد زیادی عدد باشد.";

        }else if(isStartDigit(name)){
            return "لطفا نام کاربری را با عدد شروع نکنید.";

        }else if(isContainRepited3Verb(name)){
            return "نام کاربری بیش از حد شامل حروف تکراری است.";

        }else if(haveRepittedSpace(name)){
            return "نام فاصله های اضافه را حذف است.";

        }else if(isIncludeNonAlphabeticAndDigit(name)){
            // Runs last, so characters such as '!' get the blocklist message above; this rule
            // still catches symbols that the blocklist omits, such as ';', which is neither a
            // letter, a digit nor an allowed separator.
            return "لطفا از حروف و اعداد استفاده کنید";

        }else{//name is OK
            // Exact sentinel callers compare against; any other return value is a message for the
            // user.
            return "OK";
        }
    }

    /**
     * Case-insensitive search for three equal characters in a row, so "aaA" and "xBbb" are true.
     * Strings shorter than three characters skip the loop and return false. The loop keeps
     * scanning after a match, which gives the same result as stopping early.
     */
    public static boolean isContainRepited3Verb(String s) {
        boolean is=false;
        for(int i=0; i<s.length()-2; i++) {

            if(s.toLowerCase().charAt(i) == s.toLowerCase().charAt(i+1) &&
               s.toLowerCase().charAt(i+1) == s.toLowerCase().charAt(i+2)) {
                is=true;
            }
        }
        return is;
    }

    /**
     * Looks only at the first character; an empty string throws StringIndexOutOfBoundsException,
     * which isOKName avoids by rejecting empty names first.
     */
    public static boolean isStartDigit(String name) {
        return ( TextUtils.isDigitsOnly(String.valueOf(name.charAt(0))) );
    }

    /**
     * True when three digits stand side by side: "ab123" is true and "a12b3" is false. Strings
     * shorter than three characters return false without entering the loop.
     */
    public static boolean isContain3Digit(String s) {
        boolean is=false;
        for(int i=0; i<s.length()-2; i++) {

            if(TextUtils.isDigitsOnly(String.valueOf(s.charAt(i))) &&
               TextUtils.isDigitsOnly(String.valueOf(s.charAt(i+1))) &&
               TextUtils.isDigitsOnly(String.valueOf(s.charAt(i+2)))
                    ) {
                is=true;
            }
        }
        return is;
    }

    /**
     * Detects two adjacent space characters only; tabs and other whitespace do not count, so "a
     * b" is true and "a b" is false.
     */
    public static boolean haveRepittedSpace(String s) {
        boolean is=false;
        for(int i=0 ; i<s.length()-1 ; i++){

            if(String.valueOf(s.charAt(i)).equals(" ")
            &&
               String.valueOf(s.charAt(i+1)).equals(" ")
                    ){
                is=true;
            }
        }
        return is;
    }

    /**
     * Returns true at the first character that is not a letter (Character.isAlphabetic, so Persian
     * letters pass), not a digit, and not a hyphen, underscore, dot, space or closing parenthesis.
     * A zero-width non-joiner, common in Persian text, is not alphabetic and so makes this return
     * true.
     */
    public static boolean isIncludeNonAlphabeticAndDigit(String s){
        for(char c:s.toCharArray())
            if(!Character.isAlphabetic(c)&&!Character.isDigit(c)&&"-_. )".indexOf(c)==-1)
                return true;
        return false;
    }

    /**
     * Passes outright when the name contains any of the four substrings in the first group,
     * skipping every later check here. Otherwise it fails on any listed punctuation, line break or
     * word, or when all characters are the same. Some words are matched on the lowercased name and
     * others as written, so "com" blocks "commander" but not "Commander". Every test is a
     * substring match, so a longer word that merely contains a listed part is refused too.
     */
    public static boolean isCorrectName(String name) {

        // The outer OR lets the first group win even when blocked characters are also present;
        // isOKName still applies its later checks to such names.
        return (

                (name.contains("کسری")  || name.contains("کسرا")  ||
                name.contains("رکسانا") || name.toLowerCase().contains("kosar")) ||

                    (!name.contains(",")
                    && !name.toLowerCase().contains("user")
                    && !name.toLowerCase().contains("guest")
                    && !name.contains("!")
                    && !name.contains("@")
                    && !name.contains("#")
                    && !name.contains("$")
                    && !name.contains("%")
                    && !name.contains("^")
                    && !name.contains("&")
                    && !name.contains("*")
                    && !name.contains("(")
                    && !name.contains(")")
                    && !name.contains("+")
                    && !name.contains("=")
                    && !name.contains("/")
                    && !name.contains("?")
                    && !name.contains(">")
                    && !name.contains("<")
                    && !name.contains("~")
                    && !name.contains("`")
                    && !name.contains("{")
                    && !name.contains("}")
                    && !name.contains("[")
                    && !name.contains("]")
                    && !name.contains("\n")
                    && !name.contains("\r")

                    && !name.contains("www")
                    && !name.toLowerCase().contains("sex")
                    && !name.contains("com")
                    && !name.toLowerCase().contains("porn")
                    && !name.toLowerCase().contains("gmail")
                    && !name.toLowerCase().contains("email")
                    && !name.toLowerCase().contains("mail")

                    && !allCharactersSame(name)

                    && !name.toLowerCase().contains("xxx")
                    && !name.toLowerCase().contains("xxl")
                    && !name.contains("کس")
                    && !name.contains("کیر")
                    && !name.contains("کون")
                    && !name.toLowerCase().contains("kir")
                    && !name.toLowerCase().contains("kon")
                    && !name.toLowerCase().contains("kos")

                    && !name.toLowerCase().contains("mame")
                    && !name.toLowerCase().contains("pussy")
                    && !name.toLowerCase().contains("pusy")
                    && !name.toLowerCase().contains("ass")
                    && !name.toLowerCase().contains("ass")

                    && !name.contains("ممه")
                    && !name.contains("دزد")
                    && !name.contains("کلاه")
                    && !name.contains("شکایت")
                    && !name.contains("فتا")
                    && !name.toLowerCase().contains("fata")
                    && !name.contains("پلیس")
                    && !name.toLowerCase().contains("police")
                    && !name.contains("خدا")


                    )

        );
    }

    /**
     * Case-insensitive; an empty or one-character string returns true because the loop never runs,
     * and "aAa" is also true.
     */
    public static boolean allCharactersSame(String s) {
        int n = s.length();

        // Compare each character with the first one
        for (int i = 1; i < n; i++)
            if (s.toLowerCase().charAt(i) != s.toLowerCase().charAt(0))
                return false;
        return true;
    }

    /**
     * Returns Build.MODEL alone when it already starts with Build.MANUFACTURER, otherwise both
     * joined by a space. With manufacturer "Acme", model "Acme X1" and model "X1" both give "Acme
     * X1". The prefix test is case-sensitive, so model "acme X1" gives "Acme acme X1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * Builds one PrizeItemModel per paid rank from the match's fixed rank prizes and from det1, a
     * space-separated list of counts. Three numbers (star, daily, C1) select the 15-rank layout;
     * any other token count selects the 10-rank layout, which the fifth number can extend to 20,
     * 30, 40 or 50 ranks. Rank i+1 gets a flag set to 1 when the matching count exceeds i, so
     * star=3 marks ranks 1 to 3.
     */
    public static ArrayList<PrizeItemModel> getPrizeItemModels(MatchModel matchModel) {
        String det1= matchModel.getDet1();
        int star=0; int dayly=0; int C1=0; int C2=0; int ThirtyPlayer=0;
        // This default has length 3, so when det1 is null the split never assigns s and the
        // 15-rank layout is used with all counts at zero.
        String s[]={"0","0","0"};

        try{
            s=det1.split(" ");

            // A three-token det1 that fails to parse, such as "1 2 x", is zeroed by the outer
            // catch but still takes the 15-rank layout, because s keeps its length of 3.
            if (s.length==3){
            star=Integer.parseInt(s[0]);
            dayly=Integer.parseInt(s[1]);
            C1=Integer.parseInt(s[2]);
            }
            else {
                // With one or two tokens an index fails here and the outer catch zeroes all four
                // counts; ThirtyPlayer stays 0, so only ten ranks are built.
                star=Integer.parseInt(s[0]);
                dayly=Integer.parseInt(s[1]);
                C1=Integer.parseInt(s[2]);
                C2=Integer.parseInt(s[3]);
                try {
                    // A det1 of exactly four tokens fails here, so "2 2 2 5" builds ten ranks in
                    // which only ranks 1 to 5 carry the C2 flag.
                    ThirtyPlayer=Integer.parseInt(s[4]);
                }catch (Exception e){
                    // without a valid fifth value only the fourth one is kept
                    star=0; dayly=0; C1=0;
                }
            }
        }catch (Exception ignored){
            // Any failure before the fifth token lands here. ThirtyPlayer is set only by the last
            // parse, so it is still 0 at this point.
            star=0; dayly=0; C1=0; C2=0;
        }

        ArrayList<PrizeItemModel> prizeItemModels = new ArrayList<>();

        // Every det1 shape other than three tokens uses rank prizes 1 to 10.
        if(s.length!=3) {
            int prizes[] ={matchModel.getRankPrize1(),matchModel.getRankPrize2(),matchModel.getRankPrize3(),matchModel.getRankPrize4(),
                    matchModel.getRankPrize5(),matchModel.getRankPrize6(),matchModel.getRankPrize7(),matchModel.getRankPrize8(),matchModel.getRankPrize9(),matchModel.getRankPrize10()
            };

            // Each rank gets its prize and the match currency; the flags below are only ever set
            // to 1 here, never cleared.
            for (int i = 0; i < 10; i++) {
                PrizeItemModel prizeItemModel = new PrizeItemModel();

                prizeItemModel.setRank(i + 1);
                prizeItemModel.setPrize(prizes[i]);
                prizeItemModel.setCurrency(matchModel.getCurency());

                // Counts above 10 keep flagging in the extra ranks further down, so star=12 flags
                // ranks 1 to 12.
                if (star  > i) {
                    prizeItemModel.setStarNu(1);
                }
                if (dayly > i) {
                    prizeItemModel.setDailyNu(1);
                }
                if (C1    > i) {
                    prizeItemModel.setJonNu(1);
                }
                if (C2    > i) {
                    prizeItemModel.setGardoneNu(1);
                }
                prizeItemModels.add(prizeItemModel);
            }

            // Only these four values extend the list; any other fifth number, such as 25, leaves
            // exactly ten ranks.
            if(ThirtyPlayer==20 || ThirtyPlayer==30 || ThirtyPlayer==40 || ThirtyPlayer==50){
                int prizes2[]={};
                // The extra prizes come from fixed tables chosen by the rank-10 prize; any other
                // rank-10 value gives zero for every extra rank.
                if(matchModel.getRankPrize10()==10000) {
                     prizes2 = new int[]{5000, 5000, 4000, 4000, 3000, 3000, 2000, 2000, 1000, 1000};
                }else if(matchModel.getRankPrize10()==20000) {
                     prizes2 = new int[]{10000, 8000, 8000, 7000, 7000, 6000, 6000, 4000, 2000, 1000};
                }else{
                     prizes2 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0,0};
                }
                // Each larger player count replaces the 20-player table with a longer one. Every
                // table holds ThirtyPlayer minus 10 entries, which the loop below relies on when
                // it indexes prizes2.
                if(ThirtyPlayer==30){
                    if(matchModel.getRankPrize10()==10000) {
                         prizes2 = new int[]{5000, 5000, 5000, 4000, 4000, 4000, 3000, 3000, 3000, 2000,2000,2000,2000,2000,1000,1000,1000,1000,1000,1000};
                    }else if(matchModel.getRankPrize10()==20000) {
                         prizes2 = new int[]{10000, 10000, 8000, 8000, 7000, 7000, 5000, 4000, 3000, 2000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000};
                    }else{
                         prizes2 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0, 0, 0, 0,0, 0,0,0,0};
                    }
                }
                if(ThirtyPlayer==40){
                    if(matchModel.getRankPrize10()==10000) {
                         prizes2 = new int[]{5000, 5000, 5000, 4000, 4000, 4000, 3000, 3000, 3000, 2000,2000,2000,2000,2000,1000,1000,1000,1000,1000,1000,
                                 1000,1000,1000,1000,1000,1000,1000,1000,1000,1000};
                    }else if(matchModel.getRankPrize10()==20000) {
                         prizes2 = new int[]{10000, 10000, 8000, 8000, 7000, 7000, 5000, 4000, 3000, 2000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,
                                 1000,1000,1000,1000,1000,1000,1000,1000,1000,1000};
                    }else{
                         prizes2 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0, 0, 0, 0,0, 0,0,0,0,
                                 0,0,0,0,0,0,0,0,0,0};
                    }
                }
                if(ThirtyPlayer==50){
                    if(matchModel.getRankPrize10()==10000) {
                         prizes2 = new int[]{5000, 5000, 5000, 4000, 4000, 4000, 3000, 3000, 3000, 2000,2000,2000,2000,2000,1000,1000,1000,1000,1000,1000,
                                 1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,
                                 1000,1000,1000,1000,1000,1000,1000,1000,1000,1000};
                    }else if(matchModel.getRankPrize10()==20000) {
                         prizes2 = new int[]{10000, 10000, 8000, 8000, 7000, 7000, 5000, 4000, 3000, 2000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,
                                 1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,
                                 1000,1000,1000,1000,1000,1000,1000,1000,1000,1000};
                    }else{
                         prizes2 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0, 0, 0, 0,0, 0,0,0,0,
                                 0,0,0,0,0,0,0,0,0,0,
                                 0,0,0,0,0,0,0,0,0,0};
                    }
                }

                // Ranks 11 up to ThirtyPlayer read prizes2 from index 0, so ThirtyPlayer 30 builds
                // ranks 11 to 30 from prizes2[0] to prizes2[19].
                for (int i=10; i<ThirtyPlayer; i++) {

                    PrizeItemModel prizeItemModel = new PrizeItemModel();
                    prizeItemModel.setRank(i + 1);
                    prizeItemModel.setPrize(prizes2[i-10]);
                    prizeItemModel.setCurrency(matchModel.getCurency());

                    if (star  > i) {
                        prizeItemModel.setStarNu(1);
                    }
                    if (dayly > i) {
                        prizeItemModel.setDailyNu(1);
                    }
                    if (C1    > i) {
                        prizeItemModel.setJonNu(1);
                    }
                    if (C2    > i) {
                        prizeItemModel.setGardoneNu(1);
                    }
                    prizeItemModels.add(prizeItemModel);
                }
            }
        }else{
            // The three-token layout uses rank prizes 1 to 15 and sets no C2 flag.
            int prizes[] ={matchModel.getRankPrize1(),matchModel.getRankPrize2(),matchModel.getRankPrize3(),matchModel.getRankPrize4(),
                    matchModel.getRankPrize5(),matchModel.getRankPrize6(),matchModel.getRankPrize7(),matchModel.getRankPrize8(),matchModel.getRankPrize9(),matchModel.getRankPrize10(),
                    matchModel.getRankPrize11(),matchModel.getRankPrize12(),matchModel.getRankPrize13(),matchModel.getRankPrize14(),matchModel.getRankPrize15()

            };
            // Same flag rule as the ten-rank loop: star=4 marks ranks 1 to 4 of the fifteen.
            for (int i = 0; i < 15; i++) {
                PrizeItemModel prizeItemModel = new PrizeItemModel();

                prizeItemModel.setRank(i + 1);
                prizeItemModel.setPrize(prizes[i]);
                prizeItemModel.setCurrency(matchModel.getCurency());

                if (star  > i) {
                    prizeItemModel.setStarNu(1);
                }
                if (dayly > i) {
                    prizeItemModel.setDailyNu(1);
                }
                if (C1    > i) {
                    prizeItemModel.setJonNu(1);
                }
                prizeItemModels.add(prizeItemModel);
            }
        }
        return prizeItemModels;
    }

    public static String newU(String pic){
        // Requires Main.generalInfoModels to hold at least one entry, otherwise get(0) throws
        // before pic is read.
        String s = Main.generalInfoModels.get(0).getPics();
        String a = make(s);

        int c = 0; int i = 0;
        while(c<3) {
            if (pic.charAt(i) == '/')
                c++;
            i++;
        }
        i-=1;

        return "http://"
                .concat(a)
                .concat(pic.substring(i));
    }

    /**
     * Maps each character on its own: a digit d becomes 9 minus d, ':' becomes '.', '.' becomes
     * ':', and every other character is dropped. Because each mapping is its own inverse, applying
     * make twice returns any input made only of digits, dots and colons.
     */
    public static String make(String s){
        String l="";
        for (int i=0 ; i<s.length() ; i++){

            if(s.charAt(i)=='9')
                l=l.concat("0");
            if(s.charAt(i)=='8')
                l=l.concat("1");
            if(s.charAt(i)=='7')
                l=l.concat("2");
            if(s.charAt(i)=='6')
                l=l.concat("3");
            if(s.charAt(i)=='5')
                l=l.concat("4");
            if(s.charAt(i)=='4')
                l=l.concat("5");
            if(s.charAt(i)=='3')
                l=l.concat("6");
            if(s.charAt(i)=='2')
                l=l.concat("7");
            if(s.charAt(i)=='1')
                l=l.concat("8");
            if(s.charAt(i)=='0')
                l=l.concat("9");

            if(s.charAt(i)==':')
                l=l.concat(".");
            if(s.charAt(i)=='.')
                l=l.concat(":");
        }
        return l;
    }

    /**
     * Levels 1 to 4 have labels; any other value returns the empty string.
     */
    public static String getSathSubject(int sath) {
        String sath_ ="";
        switch (sath){
            case 1:sath_ = "عمومی";
                break;
            case 2:sath_ = "عمومی.مشاغل";
                break;
            case 3:sath_ = "عمومی.کارتن";
                break;
            case 4:sath_ = "سلبریتی";
                break;
        }
        return sath_;
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters. Masking with
     * 0xff stops negative bytes from sign-extending, and the padding turns a byte such as 0x0a,
     * which toHexString prints as "a", into "0a". Any exception, including the one a null input
     * causes, is rethrown wrapped in RuntimeException.
     */
    public static String sha256(String original) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(original.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Joins 36 of Main's fields with single spaces in the order extractDet4Params reads them, so
     * position k here must stay position k there: vip is token 0, sath token 15, str2 token 35.
     * vip, packagePrize and vid go through concat and must be non-null; the rest pass through
     * String.valueOf, so a null is written as the text null. A value holding a space shifts every
     * later position, and trailing empty values vanish on split, so empty str1 and str2 leave 34
     * tokens.
     */
    public static String makeDet4forClients2() {
        String s = Main.vip
                .concat(" ").concat(String.valueOf(Main.vipCount))
                .concat(" ").concat(Main.packagePrize)
                .concat(" ").concat(Main.vid)
                .concat(" ").concat(String.valueOf(Main.vidProduct))
                .concat(" ").concat(String.valueOf(Main.vidCount))
                .concat(" ").concat(String.valueOf(Main.vidLimiteCount))
                .concat(" ").concat(String.valueOf(Main.vidTime))
                .concat(" ").concat(String.valueOf(Main.Evile))
                .concat(" ").concat(String.valueOf(Main.dayPlay))
                .concat(" ").concat(String.valueOf(Main.dayPlayDate))
                .concat(" ").concat(String.valueOf(Main.isGhostActive))
                .concat(" ").concat(String.valueOf(Main.vidWatchToday))
                .concat(" ").concat(String.valueOf(Main.vidWatchDate))
                .concat(" ").concat(String.valueOf(Main.messageLimit))
                .concat(" ").concat(String.valueOf(Main.sath))
                .concat(" ").concat(String.valueOf(Main.lvl))
                .concat(" ").concat(String.valueOf(Main.subLevel))
                .concat(" ").concat(String.valueOf(Main.goldenTicketD))
                .concat(" ").concat(String.valueOf(Main.goldenTicket))
                .concat(" ").concat(String.valueOf(Main.ticketD))
                .concat(" ").concat(String.valueOf(Main.ticket))
                .concat(" ").concat(String.valueOf(Main.chanceD))
                .concat(" ").concat(String.valueOf(Main.chance))
                .concat(" ").concat(String.valueOf(Main.switchToZp))
                .concat(" ").concat(String.valueOf(Main.flag))
                .concat(" ").concat(String.valueOf(Main.diamondReduction))
                .concat(" ").concat(String.valueOf(Main.comB))
                .concat(" ").concat(String.valueOf(Main.comM))
                .concat(" ").concat(String.valueOf(Main.vidHourDate))
                .concat(" ").concat(String.valueOf(Main.vidHourTime))
                .concat(" ").concat(String.valueOf(Main.vidHourCount))
                .concat(" ").concat(String.valueOf(Main.intt1))
                .concat(" ").concat(String.valueOf(Main.intt2))
                .concat(" ").concat(String.valueOf(Main.str1))
                .concat(" ").concat(String.valueOf(Main.str2));

        return s;
    }

    /**
     * Same 36-token layout as makeDet4forClients2, built from the underscore-suffixed copies that
     * extractDet4ParamsIsTest fills.
     */
    public static String makeDet4forClients2IsTest() {
        String s = Main.vip_
                .concat(" ").concat(String.valueOf(Main.vipCount_))
                .concat(" ").concat(Main.packagePrize_)
                .concat(" ").concat(Main.vid_)
                .concat(" ").concat(String.valueOf(Main.vidProduct_))
                .concat(" ").concat(String.valueOf(Main.vidCount_))
                .concat(" ").concat(String.valueOf(Main.vidLimiteCount_))
                .concat(" ").concat(String.valueOf(Main.vidTime_))
                .concat(" ").concat(String.valueOf(Main.Evile_))
                .concat(" ").concat(String.valueOf(Main.dayPlay_))
                .concat(" ").concat(String.valueOf(Main.dayPlayDate_))
                .concat(" ").concat(String.valueOf(Main.isGhostActive_))
                .concat(" ").concat(String.valueOf(Main.vidWatchToday_))
                .concat(" ").concat(String.valueOf(Main.vidWatchDate_))
                .concat(" ").concat(String.valueOf(Main.messageLimit_))
                .concat(" ").concat(String.valueOf(Main.sath_))
                .concat(" ").concat(String.valueOf(Main.lvl_))
                .concat(" ").concat(String.valueOf(Main.subLevel_))
                .concat(" ").concat(String.valueOf(Main.goldenTicketD_))
                .concat(" ").concat(String.valueOf(Main.goldenTicket_))
                .concat(" ").concat(String.valueOf(Main.ticketD_))
                .concat(" ").concat(String.valueOf(Main.ticket_))
                .concat(" ").concat(String.valueOf(Main.chanceD_))
                .concat(" ").concat(String.valueOf(Main.chance_))
                .concat(" ").concat(String.valueOf(Main.switchToZp_))
                .concat(" ").concat(String.valueOf(Main.flag_))
                .concat(" ").concat(String.valueOf(Main.diamondReduction_))
                .concat(" ").concat(String.valueOf(Main.comB_))
                .concat(" ").concat(String.valueOf(Main.comM_))
                .concat(" ").concat(String.valueOf(Main.vidHourDate_))
                .concat(" ").concat(String.valueOf(Main.vidHourTime_))
                .concat(" ").concat(String.valueOf(Main.vidHourCount_))
                .concat(" ").concat(String.valueOf(Main.intt1_))
                .concat(" ").concat(String.valueOf(Main.intt2_))
                .concat(" ").concat(String.valueOf(Main.str1_))
                .concat(" ").concat(String.valueOf(Main.str2_));

        return s;
    }

    /**
     * Main.today must already be set, since vidProduct is compared with it, and Main.yesterday
     * supplies the defaults; getYesterdayTodayTomorrow fills both. Every exception is swallowed,
     * so bad input can leave Main partly updated instead of failing.
     */
    public static void extractDet4Params() {
        // Reads the space separated det4 field of the first client into Main's fields
        String det4_=" ";

        // If clients2 is empty or its first det4 cannot be read, det4_ stays a single space and
        // the default branch below runs.
        try{
            det4_ = Main.clients2.get(0).getDet4();
        }catch (Exception ignored){}

        try{
            String[] s=det4_.split(" ");

            //<editor-fold desc="setParams check if det4 is empty">
            if (!det4_.isEmpty() && !det4_.equals(" ") && s.length != 1) {
                // Reached only for a det4 with at least two tokens; a single word with no space
                // goes to the default branch. Fields without an else keep their previous value
                // when their token is missing, while fields with an else reset to a default.
                if (s.length > 0) Main.vip = s[0];
                if (s.length > 1) {
                    try {
                        Main.vipCount = Integer.parseInt(s[1]);
                    }catch (Exception e){
                        // A non-numeric count becomes 1 here, whereas the no-data branch sets 0.
                        Main.vipCount = 1;
                    }
                }
                if (s.length > 2) Main.packagePrize = s[2];
                if (s.length > 3) Main.vid = s[3];
                if (s.length > 4) {
                    try {
                        Main.vidProduct = Integer.parseInt(s[4]);
                        // vidProduct only survives on the day it was recorded: when token 3
                        // differs from Main.today the count restarts at 1. A null vid throws
                        // inside the try and also gives 1.
                        if (Main.vid.compareTo(Main.today) != 0) {
                            Main.vidProduct = 1;
                        }
                    }catch (Exception e){
                        Main.vidProduct = 1;
                    }
                }
                if (s.length > 5)  {
                    try {
                        Main.vidCount = Integer.parseInt(s[5]);
                    }catch (Exception e){
                        Main.vidCount = 0;
                    }
                }
                if (s.length > 6)  {
                    try {
                        Main.vidLimiteCount = Integer.parseInt(s[6]);
                    }catch (Exception e){
                        Main.vidLimiteCount = 0;
                    }
                }
                if (s.length > 7)  {
                    try {
                        Main.vidTime = Integer.parseInt(s[7]);
                    }catch (Exception e){
                        Main.vidTime = 0;
                    }
                }
                if (s.length > 8)  {
                    try {
                        Main.Evile = Integer.parseInt(s[8]);
                    }catch (Exception e){
                        Main.Evile = 0;
                    }
                }else Main.Evile = 0;
                if (s.length > 9) {
                    try {
                        Main.dayPlay = Integer.parseInt(s[9]);
                    }catch (Exception e){
                        Main.dayPlay = 0;
                    }
                }else Main.dayPlay = 0;
                // Date tokens are copied as plain strings with no format check.
                if (s.length > 10) Main.dayPlayDate = s[10];
                if (s.length > 11) {
                    try {
                        Main.isGhostActive = Integer.parseInt(s[11]);
                    }catch (Exception e){
                        Main.isGhostActive = 0;
                    }
                }else Main.isGhostActive = 0;
                if (s.length > 12) {
                    try {
                        Main.vidWatchToday = Integer.parseInt(s[12]);
                    }catch (Exception e){
                        Main.vidWatchToday = 0;
                    }
                }else Main.vidWatchToday = 0;
                if (s.length > 13) Main.vidWatchDate = s[13];
                if (s.length > 14){
                    try {
                        Main.messageLimit = Integer.parseInt(s[14]);
                    }catch (Exception e){
                        // messageLimit defaults to 6 both for a bad token and for a string that
                        // ends before it.
                        Main.messageLimit = 6;
                    }
                }else Main.messageLimit = 6;
                if (s.length > 15){
                    try {
                        Main.sath = Integer.parseInt(s[15]);
                    }catch (Exception e){
                        Main.sath = 1;
                    }
                }else Main.sath = 1;
                if (s.length > 16){
                    try {
                        Main.lvl  = Integer.parseInt(s[16]);
                    }catch (Exception e){
                        Main.lvl = 1;
                    }
                }else Main.lvl = 1;
                if (s.length > 17){
                    try {
                        Main.subLevel = Integer.parseInt(s[17]);
                    }catch (Exception e){
                        Main.subLevel = 0;
                    }
                }else Main.subLevel = 0;

                // Nineteen or more tokens mark the full format; shorter strings carry only tokens
                // 0 to 17 and take the else branch, which rebuilds the ticket data.
                if (s.length > 18) {
                    Main.goldenTicketD  = s[18];
                    if (s.length > 19){
                        try {
                            Main.goldenTicket = Integer.parseInt(s[19]);
                        }catch (Exception e){
                            Main.goldenTicket = 0;
                        }
                    }else Main.goldenTicket = 0;
                    if (s.length > 20) Main.ticketD = s[20];
                    if (s.length > 21){
                        try {
                            Main.ticket = Integer.parseInt(s[21]);
                        }catch (Exception e){
                            Main.ticket = 0;
                        }
                    }else Main.ticket = 0;
                    if (s.length > 22) Main.chanceD = s[22];
                    if (s.length > 23){
                        try {
                            Main.chance = Integer.parseInt(s[23]);
                        }catch (Exception e){
                            Main.chance = 0;
                        }
                    }else Main.chance = 0;
                    if (s.length > 23){
                        try {
                            Main.switchToZp = Integer.parseInt(s[24]);
                        }catch (Exception e){
                            Main.switchToZp = -1;
                        }
                    }else Main.switchToZp = -1;
                    if (s.length > 24) {
                        try {
                            Main.flag = Integer.parseInt(s[25]);
                        }catch (Exception e){
                            Main.flag = 0;
                        }
                    }else Main.flag = 0;
                    if (s.length > 25){
                        try {
                            Main.diamondReduction = Integer.parseInt(s[26]);
                        }catch (Exception e){
                            Main.diamondReduction = 0;
                        }
                    }else Main.diamondReduction = 0;
                    if (s.length > 26) {
                        try {
                            Main.comB = Integer.parseInt(s[27]);
                        }catch (Exception e){
                            Main.comB = 0;
                        }
                    }else Main.comB = 0;
                    if (s.length > 27){
                        try {
                            Main.comM = Integer.parseInt(s[28]);
                        }catch (Exception e){
                            Main.comM = 0;
                        }
                    }else Main.comM = 0;

                    if (s.length > 29) Main.vidHourDate = s[29];
                    if (s.length > 29) {
                        try {
                            Main.vidHourTime = Integer.parseInt(s[30]);
                        } catch (Exception e) {
                            Main.vidHourTime = 0;
                        }
                    }else Main.vidHourTime = 0;
                    if (s.length > 30) {
                        try {
                            Main.vidHourCount =  Integer.parseInt(s[31]);
                        } catch (Exception e) {
                            Main.vidHourCount = 0;
                        }
                    }else Main.vidHourCount = 0;

                    if (s.length > 31) {
                        try {
                            Main.intt1 =  Integer.parseInt(s[32]);
                        } catch (Exception e) {
                            Main.intt1 = 0;
                        }
                    }else Main.intt1 = 0; //default value

                    if (s.length > 32) {
                        try {
                            Main.intt2 =  Integer.parseInt(s[33]);
                        } catch (Exception e) {
                            Main.intt2 = 0;
                        }
                    }else Main.intt2 = 0; //default value

                    // str1 and str2 keep their old values when absent, unlike intt1 and intt2,
                    // which reset to 0.
                    if (s.length > 34) Main.str1 = s[34];

                    if (s.length > 35) Main.str2 = s[35];

                }else{

                    // Short strings carry no ticket dates, so all three dates become today and the
                    // counts are read from Hawk under keys ending in today's yyyyMMdd string, such
                    // as "ticket" followed by that date. Main.needChangeSystem is then raised.
                    Main.goldenTicketD = Main.today;
                    Main.ticketD = Main.today;
                    Main.chanceD = Main.today;
                    Main.goldenTicket = Hawk.get("goldenTicket" + Main.today, Integer.valueOf(0));
                    Main.ticket = Hawk.get("ticket" + Main.today, Integer.valueOf(0));
                    Main.chance = Hawk.get("newChance" + Main.today, Integer.valueOf(0));

                    makeDet4forClients2();

                    Main.needChangeSystem = true;
                }
                // Diamonds are derived rather than stored: 300 per sath above 1, 3 per lvl above
                // 1, plus subLevel, minus diamondReduction. Sath 2, lvl 4, subLevel 1 and
                // reduction 5 give 300 + 9 + 1 - 5 = 305. This runs for both the full and the
                // short format.
                Main.diamond = 300 * (Main.sath - 1) + 3 * (Main.lvl - 1) + Main.subLevel - Main.diamondReduction;
            }else{
                // No usable det4: every field is reset, date fields to Main.yesterday and ticket
                // dates to empty strings.
                Main.vip       = Main.yesterday;
                Main.vipCount  = 0;
                Main.packagePrize = Main.yesterday;
                Main.vid         = Main.yesterday;
                Main.vidProduct  = 1;
                Main.vidCount    = 1;
                Main.vidLimiteCount    = 1;
                Main.vidTime    = 0;
                Main.Evile = 0;
                Main.dayPlay = 0;
                Main.dayPlayDate = Main.yesterday;
                Main.isGhostActive = 0;
                Main.vidWatchToday = 0;
                Main.vidWatchDate  = Main.yesterday;
                Main.messageLimit = 6;
                Main.sath         = 1;
                Main.lvl          = 1;
                Main.subLevel     = 0;
                // With sath 1, lvl 1 and subLevel 0 this always yields 0 diamonds.
                Main.diamond      = 300 * (Main.sath - 1) + 3 * (Main.lvl - 1) + Main.subLevel;
                Main.goldenTicketD      = "";
                Main.ticketD     = "";
                Main.chanceD      = "";
                Main.goldenTicket      = 0;
                Main.ticket     = 0;
                Main.chance     = 0;
                Main.switchToZp = -1;
                Main.flag = 0;
                Main.diamondReduction = 0;
                Main.comB = 0;
                Main.comM = 0;
                Main.vidHourDate  = Main.yesterday;
                Main.vidHourTime  = 0;
                Main.vidHourCount = 0;
                Main.intt1 = 0;
                Main.intt2 = 0;
                Main.str1 = "";
                Main.str2 = "";
            }
            //</editor-fold>

        }catch (Exception ignored){}
    }

    /**
     * Parses the given det4 string into the underscore-suffixed copies of Main's fields, using the
     * same token positions, defaults and diamond formula as extractDet4Params. Unlike that method
     * it neither rebuilds det4 nor raises needChangeSystem for the short format. A null argument
     * makes split throw, so nothing is changed.
     */
    public static void extractDet4ParamsIsTest(String det4_) {

        try{
        String[] s=det4_.split(" ");

        //<editor-fold desc="setParams check if det4 is empty">
            if (!det4_.isEmpty() && !det4_.equals(" ") && s.length != 1) {
                if (s.length > 0) Main.vip_ = s[0];
                if (s.length > 1) {
                    try {
                        Main.vipCount_ = Integer.parseInt(s[1]);
                    }catch (Exception e){
                        Main.vipCount_ = 1;
                    }
                }
                if (s.length > 2) Main.packagePrize_ = s[2];
                if (s.length > 3) Main.vid_ = s[3];

                if (s.length > 4) {
                 try {
                    Main.vidProduct_ = Integer.parseInt(s[4]);
                    if (Main.vid_.compareTo(Main.today) != 0) {
                        Main.vidProduct_ = 1;
                    }
                 }catch (Exception e){
                     Main.vidProduct_ = 1;
                 }
                }
                if (s.length > 5)  {
                    try {
                        Main.vidCount_ = Integer.parseInt(s[5]);
                    }catch (Exception e){
                        Main.vidCount_ = 0;
                    }
                }
                if (s.length > 6)  {
                    try {
                        Main.vidLimiteCount_ = Integer.parseInt(s[6]);
                    }catch (Exception e){
                        Main.vidLimiteCount_ = 0;
                    }
                }
                if (s.length > 7)  {
                    try {
                        Main.vidTime_ = Integer.parseInt(s[7]);
                    }catch (Exception e){
                        Main.vidTime_ = 0;
                    }
                }
                if (s.length > 8)  {
                    try {
                        Main.Evile_ = Integer.parseInt(s[8]);
                    }catch (Exception e){
                        Main.Evile_ = 0;
                    }
                }else Main.Evile_ = 0;
                if (s.length > 9) {
                    try {
                        Main.dayPlay_ = Integer.parseInt(s[9]);
                    }catch (Exception e){
                        Main.dayPlay_ = 0;
                    }
                }else Main.dayPlay_ = 0;
                if (s.length > 10) Main.dayPlayDate_ = s[10];
                if (s.length > 11) {
                    try {
                        Main.isGhostActive_ = Integer.parseInt(s[11]);
                    }catch (Exception e){
                        Main.isGhostActive_ = 0;
                    }
                }else Main.isGhostActive_ = 0;
                if (s.length > 12) {
                    try {
                        Main.vidWatchToday_ = Integer.parseInt(s[12]);
                    }catch (Exception e){
                        Main.vidWatchToday_ = 0;
                    }
                }else Main.vidWatchToday_ = 0;
                if (s.length > 13) Main.vidWatchDate_ = s[13];
                if (s.length > 14){
                    try {
                        Main.messageLimit_ = Integer.parseInt(s[14]);
                    }catch (Exception e){
                        Main.messageLimit_ = 6;
                    }
                }else Main.messageLimit_ = 6;
                if (s.length > 15){
                    try {
                        Main.sath_ = Integer.parseInt(s[15]);
                    }catch (Exception e){
                        Main.sath_ = 1;
                    }
                }else Main.sath_ = 1;
                if (s.length > 16){
                    try {
                        Main.lvl_  = Integer.parseInt(s[16]);
                    }catch (Exception e){
                        Main.lvl_ = 1;
                    }
                }else Main.lvl_ = 1;
                if (s.length > 17){
                    try {
                        Main.subLevel_ = Integer.parseInt(s[17]);
                    }catch (Exception e){
                        Main.subLevel_ = 0;
                    }
                }else Main.subLevel_ = 0;

                if (s.length > 18) {
                    Main.goldenTicketD_  = s[18];
                    if (s.length > 19){
                        try {
                            Main.goldenTicket_ = Integer.parseInt(s[19]);
                        }catch (Exception e){
                            Main.goldenTicket_ = 0;
                        }
                    }else Main.goldenTicket_ = 0;
                    if (s.length > 20) Main.ticketD_ = s[20];
                    if (s.length > 21){
                        try {
                            Main.ticket_ = Integer.parseInt(s[21]);
                        }catch (Exception e){
                            Main.ticket_ = 0;
                        }
                    }else Main.ticket_ = 0;
                    if (s.length > 22) Main.chanceD_ = s[22];
                    if (s.length > 23){
                        try {
                            Main.chance_ = Integer.parseInt(s[23]);
                        }catch (Exception e){
                            Main.chance_ = 0;
                        }
                    }else Main.chance_ = 0;
                    if (s.length > 23){
                        try {
                            Main.switchToZp_ = Integer.parseInt(s[24]);
                        }catch (Exception e){
                            Main.switchToZp_ = -1;
                        }
                    }else Main.switchToZp_ = -1;
                    if (s.length > 24) {
                        try {
                            Main.flag_ = Integer.parseInt(s[25]);
                        }catch (Exception e){
                            Main.flag_ = 0;
                        }
                    }else Main.flag_ = 0;
                    if (s.length > 25){
                        try {
                            Main.diamondReduction_ = Integer.parseInt(s[26]);
                        }catch (Exception e){
                            Main.diamondReduction_ = 0;
                        }
                    }else Main.diamondReduction_ = 0;
                    if (s.length > 26) {
                        try {
                            Main.comB_ = Integer.parseInt(s[27]);
                        }catch (Exception e){
                            Main.comB_ = 0;
                        }
                    }else Main.comB_ = 0;
                    if (s.length > 27){
                        try {
                            Main.comM_ = Integer.parseInt(s[28]);
                        }catch (Exception e){
                            Main.comM_ = 0;
                        }
                    }else Main.comM_ = 0;

                    if (s.length > 29) Main.vidHourDate_ = s[29];
                    if (s.length > 29) {
                        try {
                            Main.vidHourTime_ = Integer.parseInt(s[30]);
                        } catch (Exception e) {
                            Main.vidHourTime_ = 0;
                        }
                    }else Main.vidHourTime_ = 0;
                    if (s.length > 30) {
                        try {
                            Main.vidHourCount_ =  Integer.parseInt(s[31]);
                        } catch (Exception e) {
                            Main.vidHourCount_ = 0;
                        }
                    }else Main.vidHourCount_ = 0;

                    if (s.length > 31) {
                        try {
                            Main.intt1_ =  Integer.parseInt(s[32]);
                        } catch (Exception e) {
                            Main.intt1_ = 0;
                        }
                    }else Main.intt1_ = 0; //default value

                    if (s.length > 32) {
                        try {
                            Main.intt2_ =  Integer.parseInt(s[33]);
                        } catch (Exception e) {
                            Main.intt2_ = 0;
                        }
                    }else Main.intt2_ = 0; //default value

                    if (s.length > 34) Main.str1_ = s[34];

                    if (s.length > 35) Main.str2_ = s[35];

                }else{

                    // Short format: the ticket dates become today and the counts come from the
                    // same Hawk keys that extractDet4Params reads.
                    Main.goldenTicketD_ = Main.today;
                    Main.ticketD_ = Main.today;
                    Main.chanceD_ = Main.today;
                    Main.goldenTicket_ = Hawk.get("goldenTicket" + Main.today, Integer.valueOf(0));
                    Main.ticket_ = Hawk.get("ticket" + Main.today, Integer.valueOf(0));
                    Main.chance_ = Hawk.get("newChance" + Main.today, Integer.valueOf(0));
                }
                // Same formula as the live diamond value, applied to the test copies.
                Main.diamond_ = 300 * (Main.sath_ - 1) + 3 * (Main.lvl_ - 1) + Main.subLevel_ - Main.diamondReduction_;
            }else{
                Main.vip_       = Main.yesterday;
                Main.vipCount_  = 0;
                Main.packagePrize_ = Main.yesterday;
                Main.vid_         = Main.yesterday;
                Main.vidProduct_  = 1;
                Main.vidCount_    = 1;
                Main.vidLimiteCount_ = 1;
                Main.vidTime_    = 0;
                Main.Evile_ = 0;
                Main.dayPlay_ = 0;
                Main.dayPlayDate_ = Main.yesterday;
                Main.isGhostActive_ = 0;
                Main.vidWatchToday_ = 0;
                Main.vidWatchDate_  = Main.yesterday;
                Main.messageLimit_ = 6;
                Main.sath_         = 1;
                Main.lvl_          = 1;
                Main.subLevel_     = 0;
                Main.diamond_      = 300 * (Main.sath_ - 1) + 3 * (Main.lvl_ - 1) + Main.subLevel_;
                Main.goldenTicketD_      = "";
                Main.ticketD_     = "";
                Main.chanceD_      = "";
                Main.goldenTicket_      = 0;
                Main.ticket_     = 0;
                Main.chance_     = 0;
                Main.switchToZp_ = -1;
                Main.flag_ = 0;
                Main.diamondReduction_ = 0;
                Main.comB_ = 0;
                Main.comM_ = 0;
                Main.vidHourDate_  = Main.yesterday;
                Main.vidHourTime_  = 0;
                Main.vidHourCount_ = 0;
                Main.intt1_ = 0;
                Main.intt2_ = 0;
                Main.str1_ = "";
                Main.str2_ = "";
            }
        //</editor-fold>

        }catch (Exception ignored){}
    }

    /**
     * تبدیل عدد تشویق به عنوان آن
     */
    public static String getOnvanByCardId(int tashvigh) {
        // Card ids 0 to 9 have titles and any other id returns the empty string; getCardByLevel
        // only yields values from 0 to 9, all of which have a title here.
        String onvan="";
        switch (tashvigh){
            case 0:onvan = "بدون کارت اعتبار";
                break;
            case 1:onvan = "داش";
                break;
            case 2:onvan = "مشتی";
                break;
            case 3:onvan = "داش مشتی";
                break;
            case 4:onvan = "چغاله مشتی";
                break;
            case 5:onvan = "کلاه مخملی";
                break;
            case 6:onvan = "لوطی";
                break;
            case 7:onvan = "پهلوون لوطی";
                break;
            case 8:onvan = "سالار";
                break;
            case 9:onvan = "باباشمل";
                break;
        }
        return onvan;
    }

    /**
     * Ids 0 to 31 have labels, and any other id falls back to the label of id 0. Some ids share a
     * label, such as 13 and 26. getMatchLogoById also covers id 32, which has a logo but takes the
     * fallback name here.
     */
    public static String getMatchNameById(int cat_id_){
        String cat="کلی";
        switch (cat_id_){
            case 0:cat = "کلی";
                break;
            case 1:cat = "عمومی";
                break;
            case 2:cat = "هوش(IQ)";
                break;
            case 3:cat = "زبان انگلیسی";
                break;
            case 4:cat = "کامپیوتر";
                break;
            case 5:cat = "تاریخی";
                break;
            case 6:cat = "معارف";
                break;
            case 7:cat = "فوتبال";
                break;
            case 8:cat = "ورزش شناسی";
                break;
            case 9:cat = "شهر و کشور";
                break;
            case 10:cat = "شعر یادت نره";
                break;
            case 11:cat = "دیکته";
                break;
            case 12:cat = "حدس تصویر";
                break;
            case 13:cat = "سینما";
                break;
            case 14:cat = "سلبریتی";
                break;
            case 15:cat = "عکس شطرنجی";
                break;
            case 16:cat = "دهه شصت";
                break;
            case 17:cat = "پرچم";
                break;
            case 18:cat = "آیین نامه";
                break;
            case 19:cat = "لوگو";
                break;
            case 20:cat = "ماشین بازها";
                break;
            case 21:cat = "ادبیات";
                break;
            case 22:cat = "نام فوتبالیست";
                break;
            case 23:cat = "اسم فامیل";
                break;
            case 24:cat = "همه موضوعات";
                break;
            case 25:cat = "فوتبال";
                break;
            case 26:cat = "سینما";
                break;
            case 27:cat = "گردشگری";
                break;
            case 28:cat = "زبان";
                break;
            case 29:cat = "موزیک(نوستالژی)";
                break;
            case 30:cat = "موزیک";
                break;
            case 31:cat = "بزن بزن";
                break;
        }
        return cat;
    }

    /**
     * Fills Main's date fields (today, tomorrow, afterTomorrow, yesterday, week and time)
     * from the given server date and time.
     */
    public static void getYesterdayTodayTomorrow(DateTimeModel dateTimeModel) {

        // The server sends Persian-calendar values: date holds year, month and day, and time holds
        // hour, minute and second as text. parseInt throws NumberFormatException out of this
        // method if that text is not numeric.
        PersianDate pdate = new PersianDate();
        pdate.setShYear(dateTimeModel.getDate()[0]);   //Set custom Year
        pdate.setShMonth(dateTimeModel.getDate()[1]);  //Set custom Month
        pdate.setShDay(dateTimeModel.getDate()[2]);    //Set custom Day
        pdate.setHour(Integer.parseInt(dateTimeModel.getTime()[0]));     //Set custom Hour
        pdate.setMinute((Integer.parseInt(dateTimeModel.getTime()[1])));  //Set custom minute
        pdate.setSecond(Integer.parseInt(dateTimeModel.getTime()[2]));  //Set custom Second

        // The numeric date fields take the raw server date first and are corrected at the end only
        // if the day shift below happens.
        Main.year = dateTimeModel.getDate()[0];
        Main.month = dateTimeModel.getDate()[1];
        Main.day = dateTimeModel.getDate()[2];
        Main.hour = Integer.parseInt(dateTimeModel.getTime()[0]);
        Main.minute = Integer.parseInt(dateTimeModel.getTime()[1]);
        Main.secound = Integer.parseInt(dateTimeModel.getTime()[2]);
        Main.week = dateTimeModel.getWeek();
        // Main.time is not zero-padded, so five past nine and three seconds is stored as 9:5:3.
        Main.time = String.valueOf(pdate.getHour())
                .concat(":")
                .concat(String.valueOf(pdate.getMinute()))
                .concat(":")
                .concat(String.valueOf(pdate.getSecond()));

        String dayChar="";
        String monChar="";

        if (pdate.getShDay()<10) dayChar="0".concat(String.valueOf(pdate.getShDay())) ; else dayChar=String.valueOf(pdate.getShDay());
        if (pdate.getShMonth()<10) monChar="0".concat(String.valueOf(pdate.getShMonth())) ; else monChar=String.valueOf(pdate.getShMonth());

        // Dates are yyyyMMdd strings with month and day padded to two digits, so month 3 and day 9
        // give the year followed by 0309. Equal strings therefore mean the same day, and
        // substrings at 0, 4 and 6 read back year, month and day.
        Main.today = String.valueOf(pdate.getShYear()).concat(monChar).concat(dayChar);
        int fardaDay=0;
        int fardaMonth=0;
        int fardaYear=0;

        // The month length here comes from the server's getMonthDays: on the month's last day,
        // tomorrow is day 1 of the next month, and month 13 wraps to month 1 of the next year.
        if(Integer.parseInt(dateTimeModel.getMonthDays())==pdate.getShDay()) {
            fardaMonth=pdate.getShMonth()+1;
            fardaYear=pdate.getShYear();
            fardaDay=1;
            if(fardaMonth==13){
                fardaYear=pdate.getShYear()+1;
                fardaMonth=1;
            }
        }else{
                // Day 31 that is not the server's month end moves to day 1 of the next month only
                // while the clock is at or before timezone1 minutes past midnight; otherwise the
                // day simply increases, so day 12 becomes 13.
                if(pdate.getShDay()==31 && ((Main.hour * 60) + Main.minute) <= dateTimeModel.getTimezone1()) {
                    fardaDay = 1;
                    fardaMonth = pdate.getShMonth() + 1;
                    fardaYear = pdate.getShYear();
                }else{
                    fardaDay=   pdate.getShDay()+1;
                    fardaMonth= pdate.getShMonth();
                    fardaYear=  pdate.getShYear();
                }
        }

        String fardaDayChar="";
        String fardaMonChar="";

        if (fardaDay<10) fardaDayChar ="0".concat(String.valueOf(fardaDay))  ; else fardaDayChar =String.valueOf(fardaDay);
        if (fardaMonth<10) fardaMonChar="0".concat(String.valueOf(fardaMonth)); else fardaMonChar=String.valueOf(fardaMonth);
        Main.tomorrow = String.valueOf(fardaYear).concat(fardaMonChar).concat(fardaDayChar);

        // Here the month length comes from PersianDate.getMonthDays for tomorrow's year and month,
        // and month 12 wraps to month 1 of the following year.
        int pasFardaMaxDayInMonth = pdate.getMonthDays(fardaYear, fardaMonth);
        int pasFardaDay=0;
        int pasFardaMonth=0;
        int pasFardaYear=0;
        if(fardaDay == pasFardaMaxDayInMonth) {
             if(fardaMonth==12){
                pasFardaMonth=1;
                 pasFardaYear=fardaYear+1;
                pasFardaDay=1;
              }else{
                 pasFardaMonth=fardaMonth+1;
                 pasFardaYear=fardaYear;
                 pasFardaDay=1 ;
             }
        }else{
               pasFardaDay=    fardaDay+1;
               pasFardaMonth=  fardaMonth;
               pasFardaYear=   fardaYear;
        }

        String pasFardaDayChar="";
        String pasFardaMonChar="";

        if (pasFardaDay<10) pasFardaDayChar ="0".concat(String.valueOf(pasFardaDay))  ; else pasFardaDayChar =String.valueOf(pasFardaDay);
        if (pasFardaMonth<10) pasFardaMonChar="0".concat(String.valueOf(pasFardaMonth)); else pasFardaMonChar=String.valueOf(pasFardaMonth);
        Main.afterTomorrow = String.valueOf(pasFardaYear).concat(pasFardaMonChar).concat(pasFardaDayChar);


        int dirouzDay=0;
        int dirouzMonth=0;
        int dirouzYear=0;

        // On day 1, yesterday takes the last day of the previous month from PersianDate, so day 1
        // of month 1 gives the final day of month 12 of the previous year.
        if(pdate.getShDay() ==1 && pdate.getShMonth()==1){
            dirouzDay= pdate.getMonthDays(pdate.getShYear()-1, 12);
            dirouzMonth=12;
            dirouzYear=pdate.getShYear()-1;
        }else if(pdate.getShDay()==1){
            dirouzDay= pdate.getMonthDays(pdate.getShYear(), pdate.getShMonth()-1);
            dirouzMonth=pdate.getShMonth()-1;
            dirouzYear=pdate.getShYear();
        }else{
            dirouzDay= pdate.getShDay()-1;
            dirouzMonth=pdate.getShMonth();
            dirouzYear=pdate.getShYear();
        }

        String dirouzDayChar="";
        String dirouzMonChar="";

        if (dirouzDay<10) dirouzDayChar ="0".concat(String.valueOf(dirouzDay))  ; else dirouzDayChar =String.valueOf(dirouzDay);
        if (dirouzMonth<10) dirouzMonChar="0".concat(String.valueOf(dirouzMonth)); else dirouzMonChar=String.valueOf(dirouzMonth);
        Main.yesterday = String.valueOf(dirouzYear).concat(dirouzMonChar).concat(dirouzDayChar);

        // The day-change threshold, in minutes after midnight, is timezone1 for months 1 to 6 and
        // timezone2 for months 7 to 12, chosen from today before any shift.
        int onTimezone = Integer.parseInt(Main.today.substring(4, 6)) <= 6 ? dateTimeModel.getTimezone1() : dateTimeModel.getTimezone2();

        // 03:00 is 180 minutes, so with a threshold of 210 all four dates shift; after the shift
        // afterTomorrow is empty, so callers cannot use it in that case.
        if(( (Main.hour * 60)+ Main.minute) <= onTimezone){
            /**
             * before the day-change time, all dates move one day forward
             */
            Main.yesterday = Main.today;
            Main.today     = Main.tomorrow;
            Main.tomorrow  = Main.afterTomorrow;
            Main.afterTomorrow="";
            // The week index advances by one within 0 to 6, with 6 wrapping to 0; any other value
            // is left unchanged.
            switch (Main.week) {
                case 0:
                    Main.week = 1;
                    break;
                case 1:
                    Main.week = 2;
                    break;
                case 2:
                    Main.week = 3;
                    break;
                case 3:
                    Main.week = 4;
                    break;
                case 4:
                    Main.week = 5;
                    break;
                case 5:
                    Main.week = 6;
                    break;
                case 6:
                    Main.week = 0;
                    break;
            }

            // Year, month and day are reread from the shifted today so they stay in step with it;
            // hour and minute keep the server's values.
            Main.year  = Integer.parseInt(Main.today.substring(0, 4));
            Main.month = Integer.parseInt(Main.today.substring(4, 6));
            Main.day   = Integer.parseInt(Main.today.substring(6, 8));
        }

    }

    /**
     * Plays the bounce animation on view, then plays the click sound through backSoundonclick when
     * the Hawk flag VIB is true or unset.
     */
    public static void btnClickAnimate(View view, Activity context) {
        final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
        // Use bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
        // Both this check and backSoundonclick read VIB with a default of true, so the sound plays
        // unless VIB was stored as false.
        if(Hawk.get("VIB",true))backSoundonclick(context);
    }

    /**
     * Same bounce animation as btnClickAnimate, without the click sound.
     */
    public static void btnClickAnimateNoSound(View view, Activity context) {
        final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);

        // Use bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }
    /**
     * Same body as btnClickAnimateNoSound: bounce animation only, with no sound and no vibration.
     */
    public static void btnClickAnimateNoSoundNoVib(View view, Activity context) {
        final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
        // Use bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

    /**
     * Produces a damped oscillation over the animation's 0-to-1 input, 1 - e^(-t/amplitude) *
     * cos(frequency * t): it starts at 0, overshoots past 1 and settles near 1. With amplitude 0.2
     * and frequency 20, t = 0.157 (where 20t is about pi) gives about 1.46, and t = 1 gives about
     * 0.997, so the animation ends just short of 1.
     */
    static class MyBounceInterpolator implements android.view.animation.Interpolator {
        /**
         * These initial values are always overwritten by the only constructor.
         */
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    /**
     * Exceptions from playback, such as MainActivity.s not yet being set, are caught and printed
     * here, so a button press does not fail because of the sound.
     */
    private static void backSoundonclick(Context context) {
        try {
            if (Hawk.get("VIB",true))MainActivity.s.playShortResource(R.raw.clickbutton2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the Vibrator from the first context passed in, and a duration of 0 becomes 50 ms. If
     * the service is unavailable the cache stays null, the call does nothing, and the lookup is
     * retried on the next call.
     */
    private static void vibrate(Context context, long duration) {
        if (sVibrator == null) {
            sVibrator = (Vibrator) context.getSystemService(Activity.VIBRATOR_SERVICE);
        }
        if (sVibrator != null) {
            if (duration == 0) {
                duration = 50L;
            }
            sVibrator.vibrate(duration);
        }
    }

    /**
     * Groups seasons in blocks of five, from 1 to 5 giving book 1 up to 51 to 55 giving book 11;
     * within that range this equals (s - 1) / 5 + 1, so season 12 gives book 3. Values outside 1
     * to 55, including 0 and negatives, fall back to book 1.
     */
    public static int getBookBySeason(int s){
        if(s>=1 && s<=5)
            return 1;
        if(s>=6 && s<=10)
            return 2;
        if(s>=11 && s<=15)
            return 3;
        if(s>=16 && s<=20)
            return 4;
        if(s>=21 && s<=25)
            return 5;
        if(s>=26 && s<=30)
            return 6;
        if(s>=31 && s<=35)
            return 7;
        if(s>=36 && s<=40)
            return 8;
        if(s>=41 && s<=45)
            return 9;
        if(s>=46 && s<=50)
            return 10;
        if(s>=51 && s<=55)
            return 11;
        return 1;
    }

    /**
     * Each card covers a band of 100 levels starting after 63: 64 to 163 give card 1, 164 to 263
     * card 2, and so on up to 864 to 963 giving card 9, while 964 to 1063 also give 9. Levels of
     * 63 or below, or above 1063, give 0. Levels 64 and 164 also start seasons in getSeasonByLvl.
     */
    public static int getCardByLevel(int level){
        int card=0;
        if(level<=63+100 && level>63){
            card=1;
        }
        if(level<=163+100 && level>163){
            card=2;
        }
        if(level<=263+100 && level>263){
            card=3;
        }
        if(level<=363+100 && level>363){
            card=4;
        }
        if(level<=463+100 && level>463){
            card=5;
        }
        if(level<=563+100 && level>563){
            card=6;
        }
        if(level<=663+100 && level>663){
            card=7;
        }
        if(level<=763+100 && level>763){
            card=8;
        }
        if(level<=863+100 && level>863){
            card=9;
        }
        if(level<=963+100 && level>963){
            card=9;
        }
        return card;
    }

    public static int getMatchLogoById(int matchId){

        // Ids outside 0 to 32 keep the IQ logo default; ids 0 and 1 share the public logo, and
        // several ids reuse another id's logo, such as 25 and 22.
        int logo=R.mipmap.iq_logo;
        switch (matchId){
            case 0:
            case 1:logo = R.mipmap.public_logo;
                break;
            case 2:logo = R.mipmap.iq_logo;
                break;
            case 3:logo = R.mipmap.english_logo;
                break;
            case 4:logo = R.mipmap.science_logo;
                break;
            case 5:logo = R.mipmap.history_logo;
                break;
            case 6:logo = R.mipmap.maaref_logo;
                break;
            case 7:logo = R.mipmap.football_logo;
                break;
            case 8:logo = R.mipmap.sport_logo;
                break;
            case 9:logo = R.mipmap.country_city_logo;
                break;
            case 10:logo = R.mipmap.poet_logo;
                break;
            case 11:logo = R.mipmap.dictation_logo;
                break;
            case 12:logo = R.mipmap.picture_logo;
                break;
            case 13:logo = R.mipmap.cinema_logo;
                break;
            case 14:logo = R.mipmap.celebrity_logo;
                break;
            case 15:logo = R.mipmap.chess_picture_logo;
                break;
            case 16:logo = R.mipmap.dahe_60_logo;
                break;
            case 17:logo = R.mipmap.flag_logo;
                break;
            case 18:logo = R.mipmap.driving_licence_logo;
                break;
            case 19:logo = R.mipmap.logo_logo;
                break;
            case 20:logo = R.mipmap.car_logo;
                break;
            case 21:logo = R.mipmap.literature_logo;
                break;
            case 22:logo = R.mipmap.footbalist_logo;
                break;
            case 23:logo = R.mipmap.name_family_logo;
                break;
            case 24:logo = R.mipmap.public_logo;
                break;
            case 25:logo = R.mipmap.footbalist_logo;
                break;
            case 26:logo = R.mipmap.cinema_logo;
                break;
            case 27:logo = R.mipmap.history_logo;
                break;
            case 28:logo = R.mipmap.english_logo;
                break;
            case 29:logo = R.mipmap.rank_null;
                break;
            case 30:logo = R.mipmap.music_icon;
                break;
            case 31:logo = R.mipmap.rank_null;
                break;
            case 32:logo = R.mipmap.chess_picture_logo;
                break;
        }
        return logo;
    }

    /**
     * The first four seasons have uneven sizes of 5, 8, 10 and 20 levels. From level 44 each
     * season spans 20 levels, so season = 5 + (level - 44) / 20 up to level 563; level 100 gives 5
     * + 56 / 20 = 7. Levels below 1 or above 563 fall back to season 1.
     */
    public static int getSeasonByLvl(int level) {
        if(level >= 1 && level <= 5)
            return 1;
        if(level >= 6 && level <= 13)
            return 2;
        if(level >= 14 && level <= 23)
            return 3;
        if(level >= 24 && level <= 43)
            return 4;
        if(level >= 44 && level <= 63)
            return 5;
        if(level >= 64 && level <= 83)
            return 6;
        if(level >= 84 && level <= 103)
            return 7;
        if(level >= 104 && level <= 123)
            return 8;
        if(level >= 124 && level <= 143)
            return 9;
        if(level >= 144 && level <= 163)
            return 10;
        if(level >= 164 && level <= 183)
            return 11;
        if(level >= 184 && level <= 203)
            return 12;
        if(level >= 204 && level <= 223)
            return 13;
        if(level >= 224 && level <= 243)
            return 14;
        if(level >= 244 && level <= 263)
            return 15;
        if(level >= 264 && level <= 283)
            return 16;
        if(level >= 284 && level <= 303)
            return 17;
        if(level >= 304 && level <= 323)
            return 18;
        if(level >= 324 && level <= 343)
            return 19;
        if(level >= 344 && level <= 363)
            return 20;
        if(level >= 364 && level <= 383)
            return 21;
        if(level >= 384 && level <= 403)
            return 22;
        if(level >= 404 && level <= 423)
            return 23;
        if(level >= 424 && level <= 443)
            return 24;
        if(level >= 444 && level <= 463)
            return 25;
        if(level >= 464 && level <= 483)
            return 26;
        if(level >= 484 && level <= 503)
            return 27;
        if(level >= 504 && level <= 523)
            return 28;
        if(level >= 524 && level <= 543)
            return 29;
        if(level >= 544 && level <= 563)
            return 30;
        return 1;
    }

    /** True when every field holds a plain decimal int, as Integer.parseInt reads it. */
    public static boolean allInts(TextView... fields) {
        // An empty argument list returns true. Text with spaces, a decimal point or a value
        // outside the int range fails, while a leading + or - passes. A null field throws out of
        // the method, since only NumberFormatException is caught.
        for (TextView field : fields) {
            try {
                Integer.parseInt(field.getText().toString());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }
}
