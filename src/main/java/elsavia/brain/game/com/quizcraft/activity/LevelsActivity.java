/*
 * Shows the 100 levels of one tier ("sath", passed in the launching intent) as a list of rows with
 * four levels each, with the player's coin, golden-ticket, new-chance and diamond counters above
 * it. On start it loads the client record through getData if Main.clients2 is empty, then calls
 * updatePage. updatePage works out which levels are open, their stars and their prizes from
 * Main.lvl, Main.subLevel, Main.sath and the tier JSON in Main.generalInfoModels. It fills the
 * backs, stars and prizes arrays, which LevelClickReceived later reads to decide how a tapped
 * level opens. Three non-exported broadcast receivers handle level taps ("LevelClicked"), page
 * refreshes ("Level") and closing the screen ("Sath").
 */
package elsavia.brain.game.com.quizcraft.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.SathDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelsActivity extends ActivityEnhanced implements View.OnClickListener {

    public static int tableCounter = 0;
    private RecyclerView liv;
    private TextView tv_sath, tv_coin, tv_newChance, tv_newChanceHawk, tv_goldenTicket, tv_goldenTicketHawk, tv_diamond;
    private LinearLayout lay_goldenTicket, lay_coin, lay_newChance, lay_diamond;
    private ImageView iv_plus, iv_back;
    private FragmentManager fm;
    private IntentFilter intentFilter, intentFilter1, intentFilter2;
    private LevelClickReceived levelClickReceived;
    private LevelFinishReceiver levelFinishReceiver;
    private SathReceived sathReceived;
    /**
     * Tier shown by this screen. It stays 0 unless the intent carries a "sath" extra, and onCreate
     * builds the page only for values 1 to 5.
     */
    private int sath = 0;
    /**
     * Tier the player has reached, copied from Main.sath in updatePage. When it is above sath,
     * every level of this tier is drawn as solved.
     */
    private int userSath;
    /**
     * Progress inside the player's current tier, counted in thirds of a level: (Main.lvl - 1) * 3
     * + Main.subLevel. For example, lvl 5 and subLevel 2 give 14, which is four full levels plus
     * two stars on level 5.
     */
    private int sathDiamond;
    /**
     * Indexed by level number 1..100; index 0 is outside the table. backs is 1 for an open cell
     * and 0 for a locked one, and stars holds 0 to 3. A prize is the raw value from JSON for a
     * level not yet solved, -1 for a solved level that had a prize, and -2 for a solved level
     * without one.
     */
    private int[] backs, levels, stars, prizes;
    private int lvl = 0;
    private int subLevel = 0;
    /**
     * Parsed tier info for tiers 1 to 4, replaced in updatePage. Until then, LevelClickReceived
     * reads the empty defaults.
     */
    private SathInfoModel sathInfoModel1 = new SathInfoModel();
    private SathInfoModel sathInfoModel2 = new SathInfoModel();
    private SathInfoModel sathInfoModel3 = new SathInfoModel();
    private SathInfoModel sathInfoModel4 = new SathInfoModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is inflated under the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_levels);
        // Pads the root view by the system-bar insets and consumes them, so child views get no
        // further inset handling.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // A level row posts this action when one of its cells is tapped. LevelClickReceived parses
        // its string extras.
        intentFilter = new IntentFilter("LevelClicked");
        levelClickReceived = new LevelClickReceived();
        ContextCompat.registerReceiver(this, levelClickReceived, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        // The "Level" action only rebuilds the page, so it can be sent whenever progress in Main
        // changes.
        intentFilter1 = new IntentFilter("Level");
        levelFinishReceiver = new LevelFinishReceiver();
        ContextCompat.registerReceiver(this, levelFinishReceiver, intentFilter1,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        // The "Sath" action closes this screen.
        intentFilter2 = new IntentFilter("Sath");
        sathReceived = new SathReceived();
        ContextCompat.registerReceiver(this, sathReceived, intentFilter2,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        liv = (RecyclerView) findViewById(R.id.liv);
        tv_sath = (TextView) findViewById(R.id.tv_sath);
        iv_plus = (ImageView) findViewById(R.id.iv_plus);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_goldenTicket = (TextView) findViewById(R.id.tv_goldenTicket);
        tv_goldenTicketHawk = (TextView) findViewById(R.id.tv_goldenTicketHawk);
        lay_goldenTicket = (LinearLayout) findViewById(R.id.lay_goldenTicket);
        tv_coin = (TextView) findViewById(R.id.tv_coin);
        tv_diamond = (TextView) findViewById(R.id.tv_diamond);
        lay_coin = (LinearLayout) findViewById(R.id.lay_coin);
        tv_newChance = (TextView) findViewById(R.id.tv_newChance);
        tv_newChanceHawk = (TextView) findViewById(R.id.tv_newChanceHawk);
        lay_newChance = (LinearLayout) findViewById(R.id.lay_newChance);
        lay_diamond = (LinearLayout) findViewById(R.id.lay_diamond);
        iv_plus.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_goldenTicket.setOnClickListener(this);
        tv_goldenTicketHawk.setOnClickListener(this);
        lay_goldenTicket.setOnClickListener(this);
        tv_coin.setOnClickListener(this);
        lay_coin.setOnClickListener(this);
        tv_newChance.setOnClickListener(this);
        tv_diamond.setOnClickListener(this);
        lay_diamond.setOnClickListener(this);
        tv_newChanceHawk.setOnClickListener(this);
        lay_newChance.setOnClickListener(this);
        // Brief landing animation on the three counters that come from the client record.
        YoYo.with(Techniques.Landing).duration(150).playOn(tv_newChance);
        YoYo.with(Techniques.Landing).duration(150).playOn(tv_coin);
        YoYo.with(Techniques.Landing).duration(150).playOn(tv_goldenTicket);

        // With no client cached, the counters and the page wait for the "getClient2ByToken"
        // request. Its callback runs the same steps as the else branch below.
        if (Main.clients2.size() == 0) {
            getData("getClient2ByToken", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                                    tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                                    tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                                    // The extra is read twice: the -1 default tells whether it
                                    // exists, and only then is it stored. A missing extra leaves
                                    // sath at 0, which falls into the toast branch.
                                    if (getIntent().getIntExtra("sath", -1) != -1)
                                        sath = getIntent().getIntExtra("sath", 1);

                                    // Values 1 to 5 build the page. Tier 5 gets the undefined-tier
                                    // title in updatePage's switch, and its prize string stays
                                    // empty.
                                    if (sath > 0 && sath < 6) {
                                        updatePage();
                                    } else {
                                        Toast.makeText(LevelsActivity.this, "این سطح تعریف نشده! " + sath, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, true
                    , true);
        } else {
            // The client is already cached, so the counters and the page are built at once without
            // a request.
            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
            if (getIntent().getIntExtra("sath", -1) != -1)
                sath = getIntent().getIntExtra("sath", 1);

            if (sath > 0 && sath < 6) {
                updatePage();
            } else {
                Toast.makeText(LevelsActivity.this, "این سطح تعریف نشده! " + sath, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same flow as getData, but the request carries transferData. A successful reply resets the
     * shared retry counter, and an error goes to tryAgainMethod tagged "post". Any exception while
     * the dialog is built or shown is swallowed, so the request then never fires.
     */
    private void postData(String method, Object transferData, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            // The counter is post-incremented: the dialog gets the current attempt number and the
            // shared count rises by one for the next try.
            Progress_Dialog progress_dialog = new Progress_Dialog(method,
                    transferData, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Resetting on success starts later requests with a fresh retry budget.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method, new Object(), methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            progress_dialog.show(fm, "DIALOG FRAGMENT");

        } catch (Exception e) {
        }
    }

    /**
     * Runs on the UI thread because the error callbacks may arrive off it. Under
     * MainActivity.tryCounterLimit it calls getData again without asking the user. At the limit it
     * tells the caller through onTryFinished and shows a non-cancelable connection dialog whose
     * retry button re-issues the call by requestType.
     */
    private void tryAgainMethod(String requestType, String method, Object transferData, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each failed attempt has already raised tryCounter through the Progress_Dialog
                // constructor call. For example, a limit of 3 gives three automatic attempts
                // before the dialog appears.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit)
                    getData(method, methodFinished, showProgress, cancelable);
                else {
                    // onTryFinished runs before the dialog is shown, whatever the user picks in
                    // it.
                    methodFinished.onTryFinished();
                    try {
                        if (fm == null)
                            fm = getSupportFragmentManager();
                        TryAgain_Dialog progress_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0,
                                false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // The counter is reset first so the manual retry gets a full
                                // automatic budget again.
                                MainActivity.tryCounter = 0;
                                if (requestType.equals("get"))
                                    getData(method, methodFinished, showProgress, cancelable);
                                else if (requestType.equals("post"))
                                    postData(method, transferData, methodFinished, showProgress, cancelable);
                            }

                            @Override
                            public void onNoClicked() {
                                // Leaving only resets the counter. The pending callback's
                                // onMethodFinished is never called in this case.
                                MainActivity.tryCounter = 0;
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });
                        progress_dialog.show(fm, "");
                        progress_dialog.setCancelable(false);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Starts a request through Progress_Dialog, which performs it and reports back through
     * dataReceiveListener. On success the shared retry counter is reset and onMethodFinished runs.
     * On error the request goes to tryAgainMethod with type "get". The cancelable flag is handed
     * to the dialog.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // A zero counter marks the end of a retry sequence, so the next failure starts
                    // counting from the beginning.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            // The dialog is shown only when showProgress is true, and this listener is attached to
            // that dialog.
            if (showProgress) {
                progress_dialog.show(fm, "Open");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the whole level list from static state in Main. It first parses the four tier-info
     * JSON strings, then chooses this tier's prize and info strings. Next it works out open,
     * solved and current levels from sathDiamond, and finally packs the 100 levels into 25
     * TableItemModel rows for a new LevelsAdapter. It is called from onCreate, onResume and the
     * "Level" broadcast, so it always replaces the adapter.
     */
    private void updatePage() {
        // Refreshes the values read below, such as Main.diamond, before the counters are drawn.
        StaticUtils.extractDet4Params();
        String sath1Prize = Main.generalInfoModels.get(0).getSath1Prize();
        String sath1Info = Main.generalInfoModels.get(0).getSath1Info();
        sathInfoModel1 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath1Info());
        String sath2Prize = Main.generalInfoModels.get(0).getSath2Prize();
        String sath2Info = Main.generalInfoModels.get(0).getSath2Info();
        sathInfoModel2 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath2Info());
        String sath3Prize = Main.generalInfoModels.get(0).getSath3Prize();
        String sath3Info = Main.generalInfoModels.get(0).getSath3Info();
        sathInfoModel3 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath3Info());
        String sath4Prize = Main.generalInfoModels.get(0).getSath4Prize();
        String sath4Info = Main.generalInfoModels.get(0).getSath4Info();
        sathInfoModel4 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath4Info());
        String sathPrize = "", sathInfo = "";

        tv_diamond.setText(String.valueOf(Main.diamond));
        // Golden tickets and new chances are also counted per day in Hawk, under a key that ends
        // with Main.today. A day with no entry shows 0.
        tv_goldenTicketHawk.setText(String.valueOf(Hawk.get("goldenTicket" + Main.today, Integer.valueOf(0))));
        tv_newChanceHawk.setText(String.valueOf(Hawk.get("newChance" + Main.today, Integer.valueOf(0))));

        // Only tiers 1 to 4 have info. Any other value keeps empty prize and info strings, so no
        // level shows a prize.
        switch (sath) {
            case 1:
                tv_sath.setText("سطح 1: " + StaticUtils.getSathSubject(sathInfoModel1.getSubject()));
                sathPrize = sath1Prize;
                sathInfo = sath1Info;
                break;
            case 2:
                tv_sath.setText("سطح 2: " + StaticUtils.getSathSubject(sathInfoModel2.getSubject()));
                sathPrize = sath2Prize;
                sathInfo = sath2Info;
                break;
            case 3:
                tv_sath.setText("سطح 3: " + StaticUtils.getSathSubject(sathInfoModel3.getSubject()));
                sathPrize = sath3Prize;
                sathInfo = sath3Info;
                break;
            case 4:
                tv_sath.setText("سطح 4: " + StaticUtils.getSathSubject(sathInfoModel4.getSubject()));
                sathPrize = sath4Prize;
                sathInfo = sath4Info;
                break;
            default:
                tv_sath.setText("تعریف نشده");
                break;
        }
        // For example, Main.lvl 1 and subLevel 0 give 0: no level solved yet.
        sathDiamond = (Main.lvl - 1) * 3 + Main.subLevel;
        userSath = Main.sath;
        levels = new int[101];
        prizes = new int[101];
        // Fills prizes[1..n] from the tier's prize JSON. Levels past n, and all levels if the JSON
        // fails to parse, keep 0.
        getPrizeFromJson(sathPrize, prizes);
        new SathInfoModel();
        getSathInfoFromJson(sathInfo);

        backs = new int[101];
        stars = new int[101];
        // normal means sathDiamond is a whole number of levels. modulo is the star count already
        // earned on the level in progress.
        boolean normal = sathDiamond % 3 == 0;
        int modulo = sathDiamond % 3;
        for (int i = 1; i <= 100; i++) {
            levels[i] = i;
            // Every level of a tier below the player's current one counts as solved with three
            // stars. Its prize value is then replaced by the -1 or -2 marker.
            if (userSath > sath) {
                backs[i] = 1;
                stars[i] = 3;
                if (prizes[i] > 0)
                    prizes[i] = -1;
                else
                    prizes[i] = -2;
            } else if (sathDiamond / 3 >= i) {
                // Levels 1 to sathDiamond / 3 are fully solved in the current tier. With
                // sathDiamond 14 these are levels 1 to 4.
                backs[i] = 1;
                stars[i] = 3;
                if (prizes[i] > 0)
                    prizes[i] = -1;
                else
                    prizes[i] = -2;
            } else {
                // All remaining levels are locked and keep their raw prize value.
                backs[i] = 0;
                stars[i] = 0;
            }
        }
        // Opens the level after the last solved one. With sathDiamond 12, level 4 is confirmed at
        // three stars and level 5 opens with 0 stars. With sathDiamond 0, the index-0 slot is set,
        // which the table never shows, and level 1 opens.
        if (normal) {
            backs[sathDiamond / 3] = 1;
            backs[(sathDiamond / 3) + 1] = 1;
            stars[sathDiamond / 3] = 3;
            stars[(sathDiamond / 3) + 1] = 0;
        } else {
            // Partial progress: with sathDiamond 14, level 5 opens showing the 2 stars already
            // earned.
            backs[(sathDiamond / 3) + 1] = 1;
            stars[(sathDiamond / 3) + 1] = modulo;
        }

        new TableItemModel();
        ArrayList<TableItemModel> tableItemModels = new ArrayList<>();
        // Row i holds levels 4i+1 to 4i+4. For example, row 2 shows levels 9, 10, 11 and 12.
        for (int i = 0; i < 25; i++) {
            tableItemModels.add(new TableItemModel(i, prizes[1 + (i) * 4], prizes[2 + (i) * 4], prizes[3 + (i) * 4], prizes[4 + (i) * 4]
                    , backs[1 + (i) * 4], backs[2 + (i) * 4], backs[3 + (i) * 4], backs[4 + (i) * 4]
                    , stars[1 + (i) * 4], stars[2 + (i) * 4], stars[3 + (i) * 4], stars[4 + (i) * 4]
                    , levels[1 + (i) * 4], levels[2 + (i) * 4], levels[3 + (i) * 4], levels[4 + (i) * 4]));
        }
        // The adapter gets the tier so cell taps can report it back in the "LevelClicked"
        // broadcast.
        LevelsAdapter levelsAdapter = new LevelsAdapter(LevelsActivity.this, tableItemModels
                , sath);
        liv.setLayoutManager(new LinearLayoutManager(LevelsActivity.this));
        liv.setAdapter(levelsAdapter);
    }

    /**
     * Callbacks for getData and postData. onMethodFinished runs after a successful reply, and
     * onTryFinished runs once automatic retries reach the limit.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Maps the tier-info JSON onto SathInfoModel with Gson. A null or empty string yields null
     * rather than an exception.
     */
    private SathInfoModel getSathInfoFromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, SathInfoModel.class);
    }

    /**
     * Expects a JSON array of objects with "title" and "value". Entry k goes into prizes[k + 1],
     * so the first entry is level 1's prize. If parsing fails midway, entries read before the
     * error are still applied.
     */
    private void getPrizeFromJson(String json, int[] prizes) {
        Gson gson = new Gson();
        ArrayList<SathPrizeModel> sathPrizeList = new ArrayList<>();
        JSONObject jObjectMain = null;
        try {
            JSONArray jArrayMain = new JSONArray(json);
            jObjectMain = new JSONObject();
            for (int i = 0; i < jArrayMain.length(); i++) {
                jObjectMain = jArrayMain.getJSONObject(i);
                String title = jObjectMain.getString("title");
                int value = jObjectMain.getInt("value");
                SathPrizeModel sathPrizeModel = new SathPrizeModel(title, value);
                sathPrizeList.add(sathPrizeModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("testjson", gson.toJson(sathPrizeList));

        // The list is copied in order, so the array position in the JSON decides the level, not
        // the title.
        for (int i = 0; i < sathPrizeList.size(); i++) {
            prizes[i + 1] = sathPrizeList.get(i).getValue();
        }
    }

    /**
     * Refreshes the counters and the level list after returning from a game or the store. On a
     * first launch with a cached client, this runs right after onCreate, so updatePage runs twice.
     * With no client loaded it does nothing, and the onCreate request handles the first build.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Main.clients2.size() > 0) {
            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
            StaticUtils.extractDet4Params();
            tv_diamond.setText(String.valueOf(Main.diamond));
            tv_goldenTicketHawk.setText(String.valueOf(Hawk.get("goldenTicket" + Main.today, Integer.valueOf(0))));
            tv_newChanceHawk.setText(String.valueOf(Hawk.get("newChance" + Main.today, Integer.valueOf(0))));
            if (MainActivity.isTest)
                Toast.makeText(this, "onResuim", Toast.LENGTH_SHORT).show();
            // Rebuilding here shows progress earned on screens opened from this one.
            updatePage();
        }
    }

    /**
     * Every counter and the plus icon lead to the store. The back icon closes the screen. The
     * diamond counter shows an information dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_plus
                || id == R.id.tv_goldenTicket
                || id == R.id.tv_goldenTicketHawk
                || id == R.id.lay_goldenTicket
                || id == R.id.tv_newChanceHawk
                || id == R.id.tv_coin
                || id == R.id.lay_coin
                || id == R.id.tv_newChance
                || id == R.id.lay_newChance) {

            // A client whose det1 field is "-2" is kept out of the store and shown a toast
            // instead.
            if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                Toast.makeText(this, "شما امکان استفاده از فروشگاه را ندارید", Toast.LENGTH_SHORT).show();
                return;
            }

            // For market 4, the store opens only after a fresh "getVersion" reply. When that reply
            // asks for an IP check, a "getGeo" request without a progress dialog must also set
            // MainActivity.isIr.
            if (MainActivity.market == 4) {
                getData("getVersion", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        if (MainActivity.market == 4) {
                            // The market is checked again because it is static state that may
                            // change while the request runs.
                            if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                getData("getGeo", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        if (MainActivity.isIr) {
                                            startActivity(new Intent(LevelsActivity.this, Froshgah.class));
                                        } else
                                            Toast.makeText(LevelsActivity.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onTryFinished() {
                                        Toast.makeText(LevelsActivity.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                    }
                                }, false, false);
                            } else
                                startActivity(new Intent(LevelsActivity.this, Froshgah.class));
                        }
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
            } else {
                // Other markets skip the geo check, so isIr is set directly before opening the
                // store.
                MainActivity.isIr = true;
                startActivity(new Intent(LevelsActivity.this, Froshgah.class));
            }

        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.lay_diamond || id == R.id.tv_diamond) {
            try {
                if (fm == null)
                    fm = getSupportFragmentManager();
                // The diamond dialog is informational only, so its three callbacks are left empty.
                Notice_Dialog notice_dialog = new Notice_Dialog("کاربر عزیز", "با حل مراحل بازی تک نفره 1200 الماس دریافت می کنید و می توانید در لیگ قهرمانان با جوایز دلاری شرکت کنید.", R.mipmap.noche
                        , false, 0,
                        true, false, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onYesClicked() {

                    }

                    @Override
                    public void onNoClicked() {

                    }

                    @Override
                    public void onOkClicked() {

                    }
                });
                notice_dialog.show(fm, "DIALOG FRAGMENT");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Handles a tapped cell. The extras "sath", "id" (row) and "col" (1 to 4) arrive as strings
     * and are parsed with Integer.parseInt, so a missing or non-numeric extra throws. The tapped
     * level is id * 4 + col. A locked cell shows a notice. An open cell sets the question start on
     * List and opens SathDisc_Dialog. A diamond is offered only for the current frontier level.
     */
    public class LevelClickReceived extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int sath_ = Integer.parseInt(intent.getStringExtra("sath"));
            int pos_ = Integer.parseInt(intent.getStringExtra("id"));
            int col_ = Integer.parseInt(intent.getStringExtra("col"));

            if (MainActivity.isTest)
                Toast.makeText(context, "click received = id: " + pos_ + " col: " + col_, Toast.LENGTH_SHORT).show();
            // Each tier has 300 questions, three per level. For example, tier 2, row 1, column 3
            // is level 7, and its first question index is 300 + 12 + 6 = 318.
            int bgLvl = 0;
            // index of the first question of the clicked level
            int questionIndex = (sath_ - 1) * 300 + pos_ * 12 + (col_ - 1) * 3;

            // Reads the backs array from the last updatePage, so the check reflects the list
            // currently shown.
            if (backs[pos_ * 4 + col_] == 1) {
                // bgLvl is the last level of the open run that starts at level 1. If levels 1 to 5
                // are open and 6 is locked, it is 5. If level 1 is locked, it stays 0.
                if (backs[100] == 1)
                    bgLvl = 100;
                else
                    for (int i = 1; i < 101; i++)
                        if (backs[i] == 1)
                            bgLvl = i;
                        else
                            break;

                // Only the frontier level of the user's own sath awards a diamond and its level
                // prize. Any other open level, and every level of a lower sath, is already solved.
                if (bgLvl == (pos_ * 4 + col_) && userSath <= sath_) {
                    if (MainActivity.isTest)
                        Toast.makeText(context, "باز است همینجاست..." + (questionIndex + 1), Toast.LENGTH_SHORT).show();
                    // Shared static state: the question index and a reset counter, so play starts
                    // at the first of the level's three questions.
                    List.questionSathNu = questionIndex;
                    List.counterQuestion = 0;

                    int prize = 0;
                    int coin = 1;

                    // Tier 5 keeps the defaults of prize 0 and 1 coin per level.
                    if (sath_ == 1) {
                        prize = sathInfoModel1.getTotalPrize();
                        coin = sathInfoModel1.getCoinPerLevel();
                    } else if (sath_ == 2) {
                        prize = sathInfoModel2.getTotalPrize();
                        coin = sathInfoModel2.getCoinPerLevel();
                    } else if (sath_ == 3) {
                        prize = sathInfoModel3.getTotalPrize();
                        coin = sathInfoModel3.getCoinPerLevel();
                    } else if (sath_ == 4) {
                        prize = sathInfoModel4.getTotalPrize();
                        coin = sathInfoModel4.getCoinPerLevel();
                    }

                    try {
                        if (fm == null)
                            fm = getSupportFragmentManager();
                        SathDisc_Dialog sathDisc_dialog = new SathDisc_Dialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sath", sath_);
                        bundle.putInt("level", bgLvl);
                        bundle.putInt("prize", prize);
                        // The frontier level is never turned into a -1 or -2 marker, so it still
                        // carries its raw prize from JSON.
                        bundle.putInt("lvlPrize", prizes[bgLvl]);
                        bundle.putString("message", "تصاویر را حدس بزن و به مسیرت ادامه بده...");
                        bundle.putInt("coin", coin);
                        bundle.putInt("diamond", 1);
                        sathDisc_dialog.setArguments(bundle);
                        sathDisc_dialog.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {
                    }
                } else {
                    if (MainActivity.isTest)
                        Toast.makeText(context, "باز است ولی حل شده" + (questionIndex + 1), Toast.LENGTH_SHORT).show();
                    // Replaying a solved level also starts at its first question, but the dialog
                    // below offers no diamond and no level prize.
                    List.questionSathNu = questionIndex;
                    List.counterQuestion = 0;

                    int prize = 0;
                    int coin = 1;

                    if (sath_ == 1) {
                        prize = sathInfoModel1.getTotalPrize();
                        coin = sathInfoModel1.getCoinPerLevel();
                    } else if (sath_ == 2) {
                        prize = sathInfoModel2.getTotalPrize();
                        coin = sathInfoModel2.getCoinPerLevel();
                    } else if (sath_ == 3) {
                        prize = sathInfoModel3.getTotalPrize();
                        coin = sathInfoModel3.getCoinPerLevel();
                    } else if (sath_ == 4) {
                        prize = sathInfoModel4.getTotalPrize();
                        coin = sathInfoModel4.getCoinPerLevel();
                    }

                    try {
                        if (fm == null)
                            fm = getSupportFragmentManager();
                        SathDisc_Dialog sathDisc_dialog = new SathDisc_Dialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sath", sath_);
                        // The tapped level is sent here, not bgLvl, because the two can differ for
                        // a replay.
                        bundle.putInt("level", pos_ * 4 + col_);
                        bundle.putInt("prize", prize);
                        bundle.putString("message", "این مرحله را قبلا حل کرده ای ...");
                        bundle.putInt("coin", coin);
                        bundle.putInt("diamond", 0);
                        sathDisc_dialog.setArguments(bundle);
                        sathDisc_dialog.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {
                    }
                }
            } else {
                try {
                    if (fm == null)
                        fm = getSupportFragmentManager();
                    // Locked cell: the notice only informs, so all callbacks are empty.
                    Notice_Dialog notice_dialog = new Notice_Dialog("قفل است", "ابتدا مراحل قبلی را حل کنید", R.mipmap.lvllock
                            , false, 0,
                            true, false, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onOkClicked() {

                        }

                        @Override
                        public void onYesClicked() {

                        }
                    });
                    notice_dialog.show(fm, "DIALOG FRAGMENT");
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Closes this screen when the "Sath" action is broadcast.
     */
    public class SathReceived extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Rebuilds the level list from the current values in Main whenever the "Level" action is
     * broadcast.
     */
    private class LevelFinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updatePage();
        }
    }
}
