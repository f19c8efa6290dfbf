// Stand-in for the quiz game's server: its in-memory tables, the seed data they start with, and the server's (Jalali) day.
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Data {

    /** Day-change cut-off in minutes after midnight (the date-time reply's timezone1/timezone2). */
    static final int CUTOFF = 0;
    /** The app's package, for the store pages the update notice opens. */
    static final String APP_PACKAGE = "elsavia.brain.game.com.quizcraft";
    static final int QUESTIONS_PER_SUBJECT = 30;
    static final int SATH_QUESTIONS = 1200;

    static final String CLIENT2 = "id=0 token authToken username password=0 name avatar=0 card=0 active=1 lvl=1 coin=0"
            + " newChance=0 ticket=0 goldenTicket=0 vip=0 email phone totalEarn=0 sheba bankName shebaOwnerName userPoint=0"
            + " det1 det2 det3='0 det4 isBaba=0 now h";
    static final String CLIENT = "id=0 token deviceId nuOfUsed=0 rewardReserved=0 active=1 lvl=1 email det1 det2 sDate";
    static final String MATCH = "id=0 type leagueId leagueNo=0 tableName active=1 date leagueName leagueSubject=0 nuOfPlayers=0"
            + " nuOfQuestion=0 prize=0 curency bannerUrl matchDisc nuOfJonPosible=0 nuOfHozarHelpPosible=0"
            + " nuOfExteraTimePosible=0 answerTime=0 rankPrizeNu=0" + numbered("rankPrize", 1, 30, "=0") + " det1 det2 det3 det4";
    static final String HISTORY = "id=0 date leagueId subject=0 userToken prize=0 rightAnswer=0 nuOfPlay=0 userPrize=0 currency"
            + " name card=0 now h";
    static final String MESSAGE = "id=0 relative_count=0 relative_id=0 token outher=0 message distination=0 date";
    static final String PURCHASE = "id=0 product productText SKU price=0 token phone market date";
    static final String RECYPT = "id=0 token date code cost=0 result";
    static final String LEADER = "rank=0 name prize=0 token det";
    static final String FCM = "id=0 name token fcmToken lastPresence registerDate incomingNumber=0 store=0 mobile"
            + " purchaseNumber=0 det5=0 det6=0 det7=0 det8 det9 det10";
    static final String TOKB = "token phone accessToken refreshToken market";
    static final String ISTEST = "id=0 name phone token email avatar=0 card=0 clever=0";
    static final String QUESTION = "id=0 question answer1 answer2 answer3 answer4 rightAnswer=0 det";
    static final String TAMRIN = "id=0 question answer1 answer2 answer3 answer4 rAnswer=0";
    static final String APP = "id=1 comB=1 comM=1 versionCode='0 versionName='1.0 det1='1,0 det2='1,0 det3='1,0 det4='1,0"
            + " updateStore1 updateStore2 updateStore3 updateStore4 p=0 PRobo=0 QRobo=0 FRobo=0 needCheckIpUrl=0 ipUrl"
            + " bazar myket created_at updated_at";
    static final String GENERAL = "id=1 activeMatches=1 yesterday='sms today tomorrow tamrinDisc tamrinNuOfPlayers=0"
            + " tamrinPrize=0 winnerBoardLimit=50 leaderBoardLimit=50 tamrinTimeAnswer=15 dailyTitle dailyMessage date"
            + " det1='86399 det2='0 det3='60 det4='0 isActiveVidForTicket='0 isActiveVidForGoldenTicket='0 vidGiftPer24h='0"
            + " isSentenceActive='1 leagueTimeMode='1" + numbered("validQ", 1, 30, "=" + (QUESTIONS_PER_SUBJECT + 1))
            + " validQ32=" + (SATH_QUESTIONS + 1) + " validQ33=" + (QUESTIONS_PER_SUBJECT + 1)
            + " validTamrinQ=" + QUESTIONS_PER_SUBJECT + " isDisableWordGameForBazar=0 vidTimeSlap=0 vidCountMax=0"
            + " creditAtFirst=0 isUpdateForce=0 tryAgainMax=3 valletDisscount=0 isActiveReportQuestion=1 isGhostActive=1"
            + " vidWatchToday=0 vidWatchDate isActiveStoresComment=0 versionBlocked=0 isActiveEmailAuthentication=1"
            + " isActivePannelVersion=0 isMoreReduceEvile=0 shortMessageInListActivity coinAtFirst=420"
            + " goldenTicketAtFirst=1 ticketAtFirst=1 chanceAtFirst=1 babakaramAd1 babakaramAd2"
            + " activeQuizCraftLinkStore1=0 quizCraftLinkStore1 activeQuizCraftLinkStore2=0 quizCraftLinkStore2"
            + " activeQuizCraftLinkStore3=0 quizCraftLinkStore3 activeQuizCraftLinkStore4=0 quizCraftLinkStore4"
            + " quizCraftAd1 quizCraftAd2 isActiveCoin=1 sath1Info sath2Info sath3Info sath4Info sath1Prize sath2Prize"
            + " sath3Prize sath4Prize pics isAlowUserSellectSubjectInAllSubjectLeague=0 isUnlimiteJonForDiscovery=0"
            + " isAutoRegister=1 isActiveCustomAds=0 customeAdsPictureLink customeAdsLink customeAdsLink1 customeAdsLink2"
            + " customeAdsLink3 customeAdsLink4 customAdsText isFullIR=1 isActiveLeaderBoard=1 isNumberOfPlayerReal=1"
            + " numberVidHourInDayAdivery=0 elapsVidAdivery=0 adMode=0 intt1=0 intt2=0 intt3=0 intt4=0 intt5=0"
            + " str1 str2 str3 str4 str5";

    /**
     * Question tables as ApiService names them: list path, id path (showbyid/show), report path, and
     * whether the LessId "show" route exists; "-" = no such route.
     */
    static final String[] FAMILIES = {
            "allSubjectquestions allsubjectquestions allSubjectquestions +",
            "cinemaquestions cinemaquestions cinemaquestions +",
            "- musicquestions - -",
            "englishquestions englishquestions englishquestions +",
            "picenglishquestions picenglishquestions picenglishquestions -",
            "elmiquestions elmiquestions elmiquestions +",
            "footballquestions footballquestions footballquestions +",
            "picfootballquestions picfootballquestions picfootballquestions -",
            "footbalistNamequestions footbalistnamequestions footbalistNamequestions +",
            "celebrityquestions celebrityquestions celebrityquestions +",
            "mashinquestions mashinquestions mashinquestions +",
            "namequestions namequestions namequestions +",
            "poemquestions poemquestions poemquestions +",
            "piccinemaquestions piccinemaquestions piccinemaquestions -",
            "pictorismquestions pictorismquestions pictorismquestions -",
            "iqquestions iqquestions iqquestions +",
            "flagquestions flagquestions flagquestions +",
            "literaturequestions literaturequestions literaturequestions +",
            "dahe60questions dahe60questions dahe60questions +",
            "maarefquestions maarefquestions maarefquestions +",
            "- picsathquestions - -",
            "contryCityquestions contrycityquestions contryCityquestions +",
            "drivingquestions drivingquestions drivingquestions +",
            "dictationquestions dictationquestions dictationquestions +",
            "sportquestions sportquestions sportquestions +",
            "publicquestions publicquestions publicquestions +",
            "guessPicturequestions guesspicturequestions guessPicturequestions +",
            "checkeredPhotoquestions checkeredPhotoquestions checkeredPhotoquestions +",
            "historyquestions historyquestions historyquestions +",
            "logoquestions logoquestions logoquestions +",
    };
    static final Set<String> PICTURE_TABLES = new HashSet<>(java.util.Arrays.asList("picenglishquestions",
            "picfootballquestions", "piccinemaquestions", "pictorismquestions", "picsathquestions",
            "guesspicturequestions", "checkeredphotoquestions", "flagquestions", "logoquestions"));

    /** The day's matches: type, leagueId prefix, leagueNo, leagueSubject, question table (the entry product for Chalesh). */
    private static final String[] DAY_MATCHES = {
            "Match M 1 1 publicquestions", "Match M 2 13 cinemaquestions",
            "League L 1 2 iqquestions", "League L 2 3 englishquestions", "League L 3 7 footballquestions",
            "League L 4 8 sportquestions", "Chalesh C 1 4 coin", "QPictorial QQ 1 12 guesspicturequestions",
            "PPictorial QP 1 12 guesspicturequestions", "FPictorial QF 1 12 guesspicturequestions",
    };
    private static final String[] SEED_NAMES = {"Sara", "Reza", "Nima", "Mina", "Omid"};
    private static final String[] SENTENCES = {"Knowledge is power", "Practice makes perfect", "Never give up",
            "Think before you answer", "Every day is a new game", "Learning never stops", "Fortune favors the bold",
            "Stay curious", "One question at a time", "Slow and steady wins", "Aim for the top", "Play fair, play well",
            "The best is yet to come", "Small steps, big results", "Keep calm and answer on", "Be the champion",
            "Ask, learn, win", "Quick mind, sure hand", "Today is my day", "Just one more round"};
    private static final String[][] FAQ = {
            {"How do I join a league?", "Open the main menu, pick a league of today and tap start."},
            {"What is a golden ticket?", "A golden ticket lets you enter a league. You get one at sign-up and can buy more."},
            {"When are winners announced?", "After the day's leagues close; prizes go to the wallet of the top players."},
            {"How can I change my avatar?", "Open your account page and tap the avatar."}};
    private static final String[] ROULES = {"Each player may hold one account.", "Answers must be given before the timer ends.",
            "Players with the same score are ranked by fewer plays.", "Prizes are paid to the wallet after the league closes.",
            "Offensive names are rejected by review."};

    final JsonObject general = tpl(GENERAL);
    final JsonObject app = tpl(APP);
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> clients = new ArrayList<>();
    final List<JsonObject> matches = new ArrayList<>();
    final List<JsonObject> histories = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> purchases = new ArrayList<>();
    final List<JsonObject> recypts = new ArrayList<>();
    final List<JsonObject> leaders = new ArrayList<>();
    final List<JsonObject> fcms = new ArrayList<>();
    final List<JsonObject> tokB = new ArrayList<>();
    final List<JsonObject> isTests = new ArrayList<>();
    final List<JsonObject> sentences = new ArrayList<>();
    final List<JsonObject> roules = new ArrayList<>();
    final List<JsonObject> asks = new ArrayList<>();
    final List<JsonObject> packagePrizes = new ArrayList<>();
    final List<JsonObject> tamrin = new ArrayList<>();
    final Map<String, List<JsonObject>> questions = new HashMap<>();
    final Set<String> reported = new HashSet<>();
    final Set<String> blockedDevices = new HashSet<>();
    final Map<String, Integer> codes = new HashMap<>();
    final Map<String, Integer> codeRequests = new HashMap<>();
    private final List<JsonObject> seeded = new ArrayList<>();
    private int seq = 100;

    Data(String baseUrl) {
        for (String s : SENTENCES) {
            JsonObject o = new JsonObject();
            o.addProperty("sentence", s);
            sentences.add(o);
        }
        for (int i = 0; i < FAQ.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("question", FAQ[i][0]);
            o.addProperty("respond", FAQ[i][1]);
            o.addProperty("active", 1);
            asks.add(o);
        }
        for (String s : ROULES) {
            JsonObject o = new JsonObject();
            o.addProperty("roule", s);
            roules.add(o);
        }
        for (int p = 1; p <= 2; p++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p);
            o.addProperty("date", day(0));
            for (int i = 0; i <= 10; i++) {
                o.addProperty("newChance" + i, i * p);
                o.addProperty("ticket" + i, i % 3);
                o.addProperty("goldenTicket" + i, i % 2);
                o.addProperty("coin" + i, i * 10 * p);
            }
            packagePrizes.add(o);
        }
        seedGeneral(baseUrl);
        seedQuestions(baseUrl);
        app.addProperty("updateStore1", "https://cafebazaar.ir/app/" + APP_PACKAGE);
        app.addProperty("updateStore2", "https://myket.ir/app/" + APP_PACKAGE);
        app.addProperty("updateStore4", "https://play.google.com/store/apps/details?id=" + APP_PACKAGE);
        for (int u = 0; u < SEED_NAMES.length; u++) {
            JsonObject user = newUser("seed-device-" + (u + 1), "Sto.2 dev.Seed Ver.13 Sdk.33 AppVer.0");
            user.addProperty("name", SEED_NAMES[u]);
            user.addProperty("avatar", u + 1);
            user.addProperty("card", u % 3);
            user.addProperty("lvl", 10 - u);
            user.addProperty("coin", 2000 - 300 * u);
            user.addProperty("totalEarn", 52000 - 9000 * u);
            user.addProperty("userPoint", 900 - 150 * u);
            user.addProperty("email", SENTENCES[u]);
            user.addProperty("det1", "0");
            seeded.add(user);
            JsonObject fcm = tpl(FCM);
            fcm.addProperty("id", nextId());
            fcm.addProperty("name", SEED_NAMES[u]);
            fcm.addProperty("token", str(user, "token"));
            fcm.addProperty("fcmToken", "seed-fcm-" + (u + 1));
            fcm.addProperty("registerDate", day(0));
            fcm.addProperty("lastPresence", day(0));
            fcm.addProperty("store", 2);
            fcms.add(fcm);
        }
        for (int offset = -1; offset <= 1; offset++) {
            ensureDay(day(offset));
        }
        rebuildLeaders();
    }

    private void seedGeneral(String baseUrl) {
        general.addProperty("tamrinDisc", "Practice with no prize: answer as many questions as you can.");
        general.addProperty("dailyTitle", "Daily leagues");
        general.addProperty("dailyMessage", "New leagues start every day. Good luck!");
        general.addProperty("shortMessageInListActivity", "Play today's leagues and win prizes.");
        general.addProperty("customAdsText", "");
        for (int s = 1; s <= 4; s++) {
            JsonObject info = new JsonObject();
            info.addProperty("isActiveSath", 1);
            info.addProperty("level", s);
            info.addProperty("subLevel", 1);
            info.addProperty("totalPrize", 5000 * s);
            info.addProperty("totalDiamond", 300);
            info.addProperty("pointPerLevel", s);
            info.addProperty("coinPerLevel", 10 * s);
            info.addProperty("subject", s);
            info.addProperty("det1", 0);
            info.addProperty("det2", 0);
            info.addProperty("det3", "");
            info.addProperty("det4", "");
            general.addProperty("sath" + s + "Info", info.toString());
            JsonArray prizes = new JsonArray();
            for (int level = 1; level <= 100; level++) {
                JsonObject p = new JsonObject();
                p.addProperty("title", String.valueOf(level));
                p.addProperty("value", level % 10 == 0 ? 50 * s : 0);
                prizes.add(p);
            }
            general.addProperty("sath" + s + "Prize", prizes.toString());
        }
        // The app rebuilds picture addresses as "http://" + make(pics) + path; make() swaps digits
        // (d -> 9-d) and ':' with '.', so this points them back at this server.
        general.addProperty("pics", swapDigits(baseUrl.replace("http://", "").replace("/", "")));
    }

    private void seedQuestions(String baseUrl) {
        for (String family : FAMILIES) {
            String table = family.split(" ")[1].toLowerCase();
            int count = table.equals("picsathquestions") ? SATH_QUESTIONS : QUESTIONS_PER_SUBJECT;
            List<JsonObject> rows = new ArrayList<>();
            for (int id = table.equals("picsathquestions") ? 0 : 1; id <= count; id++) {
                JsonObject q = arithmetic(QUESTION, "rightAnswer", table, id);
                q.addProperty("det", PICTURE_TABLES.contains(table) ? baseUrl + "image/" + table + "/" + id + ".png" : "");
                rows.add(q);
            }
            questions.put(table, rows);
        }
        for (int id = 0; id < QUESTIONS_PER_SUBJECT; id++) {
            tamrin.add(arithmetic(TAMRIN, "rAnswer", "practice", id));
        }
    }

    /** A question with one right answer among four: "[subject] What is a + b?". */
    private static JsonObject arithmetic(String spec, String rightKey, String table, int id) {
        int salt = table.hashCode() & 0xff;
        int a = 2 + (id * 7 + salt) % 40;
        int b = 1 + (id * 3 + salt / 2) % 30;
        int right = 1 + (id + salt) % 4;
        JsonObject q = tpl(spec);
        q.addProperty("id", id);
        q.addProperty("question", "[" + table.replace("questions", "") + "] What is " + a + " + " + b + "?");
        int[] wrong = {a + b + 1, a + b - 1, a + b + 2};
        for (int slot = 1, w = 0; slot <= 4; slot++) {
            q.addProperty("answer" + slot, String.valueOf(slot == right ? a + b : wrong[w++]));
        }
        q.addProperty(rightKey, right);
        return q;
    }

    /** Seeds the day's matches (and, up to today, the seed players' plays) unless the day already has matches. */
    void ensureDay(String date) {
        if (!where(matches, "date", date).isEmpty()) {
            return;
        }
        boolean played = date.compareTo(day(0)) <= 0;
        for (int m = 0; m < DAY_MATCHES.length; m++) {
            String[] spec = DAY_MATCHES[m].split(" ");
            JsonObject match = tpl(MATCH);
            match.addProperty("id", nextId());
            match.addProperty("type", spec[0]);
            match.addProperty("leagueId", spec[1] + date + "_" + spec[2]);
            match.addProperty("leagueNo", Integer.parseInt(spec[2]));
            match.addProperty("tableName", spec[4]);
            match.addProperty("date", date);
            match.addProperty("leagueName", spec[0] + " " + spec[2]);
            match.addProperty("leagueSubject", Integer.parseInt(spec[3]));
            match.addProperty("nuOfQuestion", 10);
            match.addProperty("prize", 100000);
            match.addProperty("curency", "تومان");
            match.addProperty("matchDisc", "Answer as many questions as you can before the time runs out.");
            match.addProperty("nuOfJonPosible", 3);
            match.addProperty("nuOfHozarHelpPosible", 2);
            match.addProperty("nuOfExteraTimePosible", 2);
            match.addProperty("answerTime", 15);
            match.addProperty("rankPrizeNu", 3);
            match.addProperty("rankPrize1", 50000);
            match.addProperty("rankPrize2", 30000);
            match.addProperty("rankPrize3", 20000);
            match.addProperty("det1", "1 2 3");
            match.addProperty("det2", "86399");
            match.addProperty("det3", "1");
            match.addProperty("det4", "0");
            matches.add(match);
            if (!played) {
                continue;
            }
            for (int u = 0; u < seeded.size(); u++) {
                JsonObject user = seeded.get(u);
                JsonObject h = tpl(HISTORY);
                h.addProperty("id", nextId());
                h.addProperty("date", date);
                h.addProperty("leagueId", str(match, "leagueId"));
                h.addProperty("subject", Integer.parseInt(spec[3]));
                h.addProperty("userToken", str(user, "token"));
                h.addProperty("prize", 100000);
                h.addProperty("rightAnswer", 1 + (u * 5 + m * 3) % 9);
                h.addProperty("nuOfPlay", 1 + (u + m) % 3);
                h.addProperty("currency", "تومان");
                h.addProperty("name", str(user, "name") + "," + str(user, "email") + "," + str(user, "avatar") + ",0,0");
                h.addProperty("card", user.get("card").getAsInt());
                histories.add(h);
            }
            match.addProperty("nuOfPlayers", seeded.size());
        }
    }

    /** A new player (client row + client2 row) with the start-up resources of the general info. */
    JsonObject newUser(String deviceId, String device) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject client = tpl(CLIENT);
        client.addProperty("id", nextId());
        client.addProperty("token", token);
        client.addProperty("deviceId", deviceId);
        client.addProperty("nuOfUsed", 1);
        client.addProperty("det1", device);
        client.addProperty("sDate", day(0));
        clients.add(client);
        JsonObject user = tpl(CLIENT2);
        user.addProperty("id", nextId());
        user.addProperty("token", token);
        user.addProperty("authToken", newAuthToken());
        user.addProperty("coin", general.get("coinAtFirst").getAsInt());
        user.addProperty("newChance", general.get("chanceAtFirst").getAsInt());
        user.addProperty("ticket", general.get("ticketAtFirst").getAsInt());
        user.addProperty("goldenTicket", general.get("goldenTicketAtFirst").getAsInt());
        user.addProperty("totalEarn", general.get("creditAtFirst").getAsInt());
        users.add(user);
        return user;
    }

    static String newAuthToken() {
        return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
    }

    /** Leader board: players above the start credit, by wallet total. */
    void rebuildLeaders() {
        List<JsonObject> sorted = new ArrayList<>(users);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("totalEarn").getAsLong(), a.get("totalEarn").getAsLong());
            }
        });
        leaders.clear();
        int limit = general.get("leaderBoardLimit").getAsInt();
        for (JsonObject u : sorted) {
            if (leaders.size() >= limit || u.get("totalEarn").getAsInt() <= general.get("creditAtFirst").getAsInt()) {
                continue;
            }
            JsonObject l = tpl(LEADER);
            l.addProperty("rank", leaders.size() + 1);
            l.addProperty("name", str(u, "name"));
            l.addProperty("prize", u.get("totalEarn").getAsInt());
            l.addProperty("token", str(u, "token"));
            l.addProperty("det", str(u, "avatar"));
            leaders.add(l);
        }
    }

    /** A league's plays, best first: more right answers, then fewer plays, then earlier entry. */
    List<JsonObject> standings(String leagueId) {
        List<JsonObject> rows = where(histories, "leagueId", leagueId);
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Integer.compare(b.get("rightAnswer").getAsInt(), a.get("rightAnswer").getAsInt());
                if (c == 0) c = Integer.compare(a.get("nuOfPlay").getAsInt(), b.get("nuOfPlay").getAsInt());
                return c != 0 ? c : Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt());
            }
        });
        return rows;
    }

    synchronized int nextId() {
        return ++seq;
    }

    // ---- the server's day (Jalali yyyyMMdd, shifted like the app shifts it at the cut-off) ----

    /** How far a test moved the server's clock (GameServer.setClock). */
    static Duration clockShift = Duration.ZERO;

    static LocalDateTime now() {
        return LocalDateTime.now().plus(clockShift);
    }

    static String day(int offset) {
        LocalDateTime now = now();
        LocalDate base = now.getHour() * 60 + now.getMinute() <= CUTOFF ? now.toLocalDate().plusDays(1) : now.toLocalDate();
        int[] j = jalali(base.plusDays(offset));
        return String.format("%04d%02d%02d", j[0], j[1], j[2]);
    }

    static int monthDays(LocalDate date) {
        int month = jalali(date)[1];
        LocalDate d = date;
        while (jalali(d.plusDays(1))[1] == month) {
            d = d.plusDays(1);
        }
        return jalali(d)[2];
    }

    /** Gregorian to Jalali {year, month, day}. */
    static int[] jalali(LocalDate g) {
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = g.getYear(), gm = g.getMonthValue(), gd = g.getDayOfMonth();
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = days < 186 ? 1 + (int) (days % 31) : 1 + (int) ((days - 186) % 30);
        return new int[]{(int) jy, jm, jd};
    }

    // ---- rows ----

    /** A row from a spec: "key" = "", "key=5" = number 5, "key='x" = text x. */
    static JsonObject tpl(String spec) {
        JsonObject o = new JsonObject();
        for (String part : spec.trim().split("\\s+")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                o.addProperty(part, "");
            } else if (part.charAt(eq + 1) == '\'') {
                o.addProperty(part.substring(0, eq), part.substring(eq + 2));
            } else {
                o.addProperty(part.substring(0, eq), Long.parseLong(part.substring(eq + 1)));
            }
        }
        return o;
    }

    /** Copies the sent values of the row's own keys into it, keeping each key's type; skip names keys left alone. */
    static void fill(JsonObject row, Map<String, String> values, String... skip) {
        Set<String> skipped = new HashSet<>(java.util.Arrays.asList(skip));
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (!row.has(e.getKey()) || skipped.contains(e.getKey())) {
                continue;
            }
            JsonElement old = row.get(e.getKey());
            if (old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
                Long n = num(e.getValue());
                if (n != null) row.addProperty(e.getKey(), n);
            } else {
                row.addProperty(e.getKey(), e.getValue());
            }
        }
    }

    static Long num(String v) {
        if (v == null) return null;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (str(row, key).equals(value)) out.add(row);
        }
        return out;
    }

    static JsonObject first(List<JsonObject> rows, String key, String value) {
        List<JsonObject> found = where(rows, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The app's make(): each digit d becomes 9-d, ':' and '.' swap, anything else is dropped. */
    static String swapDigits(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c >= '0' && c <= '9') b.append((char) ('9' - c + '0'));
            else if (c == ':') b.append('.');
            else if (c == '.') b.append(':');
        }
        return b.toString();
    }

    private static String numbered(String prefix, int from, int to, String suffix) {
        StringBuilder b = new StringBuilder();
        for (int i = from; i <= to; i++) b.append(' ').append(prefix).append(i).append(suffix);
        return b.toString();
    }
}
