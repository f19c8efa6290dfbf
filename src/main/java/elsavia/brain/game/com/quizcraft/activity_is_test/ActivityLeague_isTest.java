/*
 * Lists test leagues for a chosen date and edits them in bulk, with every request going through a
 * Progress_Dialog by method name. Each date button and the refresh button store the date in
 * Main.matchDateIsTest and call getData. On success, update_Liv rebuilds the RecyclerView from the
 * shared Main.matchModelArrayisTest list. The bulk buttons change fields on every model in that
 * list and send each one through postData. The copy action rewrites dates and league ids in place,
 * then creates the leagues one at a time through updateLeague. Two receivers registered as not
 * exported handle the "MatchClicked" and "Det2Clicked" actions.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.WinnerBoard0;
import elsavia.brain.game.com.quizcraft.adapter_is_test.LeagueAdaptr_isTest;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

public class ActivityLeague_isTest extends AppCompatActivity {

    private ImageView iv_close;
    /**
     * Replaced with a new instance on every update_Liv call and never updated in place.
     */
    LeagueAdaptr_isTest adapter;
    ArrayList<MatchModel> arrayList;
    private RecyclerView liv;
    MatchClicked matchClicked;
    IntentFilter intentFilter;
    IntentFilter intentFilter1;
    private LinearLayoutCompat lay_message;
    private boolean isMessageOpen = false;

    private RadioButton rb_today, rb_tomorrow, rb_afterTomorrow, rb_date,rb_all;
    private EditText date;
    private TextView matchSummery,repeat,update,refresh,setAllShowResult,setAllDontShowResult,size;
    private CheckBox smale;
    Det2Clicked det2Clicked;
    /**
     * Fetched lazily by whichever of repeat, postData or getData runs first, then reused by all of
     * them.
     */
    private FragmentManager fm;
    /**
     * Mirrors Main.isSmaleLeagueChecked; the two are always flipped together by the smale click
     * handler.
     */
    boolean isSmalChecked = false;
    private RadioButton l0;

    /**
     * Callback run only after a request reports success, so UI work such as rebuilding the list or
     * chaining the next post waits for the data.
     */
    public interface MethodFinished{
        void onMethodFinished();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_is_test);

        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        matchClicked = new MatchClicked();
        intentFilter = new IntentFilter("MatchClicked");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app with the
        // "MatchClicked" action.
        ContextCompat.registerReceiver(this,matchClicked, intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);

        det2Clicked = new Det2Clicked();
        intentFilter1 = new IntentFilter("Det2Clicked");
        ContextCompat.registerReceiver(this,det2Clicked, intentFilter1,ContextCompat.RECEIVER_NOT_EXPORTED);

        liv = findViewById(R.id.liv);
        rb_today = findViewById(R.id.rb_today);
        rb_tomorrow = findViewById(R.id.rb_tomorrow);
        rb_afterTomorrow = findViewById(R.id.rb_afterTomorrow);
        rb_date = findViewById(R.id.rb_date);
        rb_all = findViewById(R.id.rb_all);
        date = findViewById(R.id.date);
        repeat = findViewById(R.id.repeat);
        update = findViewById(R.id.update);
        refresh = findViewById(R.id.refresh);
        setAllShowResult = findViewById(R.id.setAllShowResult);
        setAllDontShowResult = findViewById(R.id.setAllDontShowResult);
        matchSummery = findViewById(R.id.matchSummery);
        size = findViewById(R.id.size);
        smale = findViewById(R.id.smale);

        // The date field starts at tomorrow. Its raw text is the query date for rb_date and the
        // target date for the repeat copy.
        date.setText(Main.tomorrow);

        rb_today.setText(Main.today);
        rb_tomorrow.setText(Main.tomorrow);
        // When Main.afterTomorrow is empty, the button keeps the text from the layout. Its click
        // handler still queries with the empty string.
        if (Main.afterTomorrow.length() != 0){
            rb_afterTomorrow.setText(Main.afterTomorrow);
        }

        lay_message = findViewById(R.id.lay_message);

        setAllShowResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(setAllShowResult,ActivityLeague_isTest.this);

                WinnerBoard0.stop = true;

                MatchModel matchModel = new MatchModel();
                // Sends one update per match without waiting for the previous one. Only the last
                // success shows the toast, clears the shared list and refreshes it.
                int[] pending = {Main.matchModelArrayisTest.size()};
                // Models are changed directly inside the shared list, so det3 "1" and bannerUrl
                // "2" stay on these objects even before the requests finish.
                for (int i = 0; i < Main.matchModelArrayisTest.size(); i++) {

                    matchModel = Main.matchModelArrayisTest.get(i);
                    matchModel.setDet3("1");
                    matchModel.setBannerUrl("2");

                    postData("updateMatch0", matchModel, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            // The array lets the anonymous callbacks share one mutable counter.
                            // With 3 matches, the callbacks take it from 3 to 2, 1 and 0, and only
                            // the third one passes. Failed posts are retried inside postData, so
                            // the count only falls on successes.
                            if (--pending[0] > 0) return;
                            Toast.makeText(ActivityLeague_isTest.this, "با اتمام همه لیگ ها بلافاصله نتایج دیده می شوند.", Toast.LENGTH_SHORT).show();
                            // Clearing the list first means the list only holds what the refresh
                            // call fetches for the current Main.matchDateIsTest.
                            Main.matchModelArrayisTest.clear();
                            refresh.callOnClick();
                        }
                    },true);
                }
            }
        });

        setAllDontShowResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(setAllDontShowResult,ActivityLeague_isTest.this);
                MatchModel matchModel = new MatchModel();
                // Same counting scheme as the show-result handler, but det3 is set to "0". With an
                // empty list, no request is sent and neither the toast nor the refresh ever runs.
                int[] pending = {Main.matchModelArrayisTest.size()};
                for (int i = 0; i < Main.matchModelArrayisTest.size(); i++) {

                    matchModel = Main.matchModelArrayisTest.get(i);
                    matchModel.setDet3("0");
                    matchModel.setBannerUrl("2");

                    postData("updateMatch0", matchModel, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (--pending[0] > 0) return;
                            Toast.makeText(ActivityLeague_isTest.this, "با اتمام همه لیگ ها بلافاصله نتایج دیده نمی شوند.", Toast.LENGTH_SHORT).show();
                            Main.matchModelArrayisTest.clear();
                            refresh.callOnClick();
                        }
                    },true);
                }
            }
        });

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(refresh,ActivityLeague_isTest.this);
                // Reuses whatever Main.matchDateIsTest was last set to. After rb_all, which leaves
                // that value alone, it reloads the previously chosen date rather than all matches.
                getData("getMatchByDateIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        update_Liv();
                    }
                }, true,true);
            }
        });


        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(update,ActivityLeague_isTest.this);
                WinnerBoard0.stop = true;

                // This is the same object the MatchClicked receiver reads, so bannerUrl "4" is
                // written into the shared model itself before it is posted.
                MatchModel matchModel = Main.matchClicked;

                matchModel.setBannerUrl("4");

                // All sixteen WinnerBoard0 flags, plus stop above, are set to true before the
                // request is sent.
                WinnerBoard0.stop1 = true;
                WinnerBoard0.stop2 = true;
                WinnerBoard0.stop3 = true;
                WinnerBoard0.stop4 = true;
                WinnerBoard0.stop5 = true;
                WinnerBoard0.stop6 = true;
                WinnerBoard0.stop7 = true;
                WinnerBoard0.stop8 = true;
                WinnerBoard0.stop9 = true;
                WinnerBoard0.stop10 = true;
                WinnerBoard0.stop11 = true;
                WinnerBoard0.stop12 = true;
                WinnerBoard0.stop13 = true;
                WinnerBoard0.stop14 = true;
                WinnerBoard0.stop15 = true;
                WinnerBoard0.stop16 = true;

                postData("updateMatch0", matchModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Toast.makeText(ActivityLeague_isTest.this, "بروز شد", Toast.LENGTH_SHORT).show();
                    }
                },true);

            }
        });

        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(repeat,ActivityLeague_isTest.this);
                try {
                    if (fm ==null){
                        fm = getSupportFragmentManager();
                    }
                    Notice_Dialog dialog= new Notice_Dialog("توجه",
                            "از لیگ هایی که مشاهده می کنید یک کپی به تاریخ سمت چپ ساخته می شود.دقت کنید که کیبورد انگلیسی باشد.",
                            R.mipmap.noche,false,0,false,true,new Notice_Dialog.PublicNoticeListener(){
                        @Override
                        public void onOkClicked() {
                        }
                        @Override
                        public void onYesClicked() {
                            // Returning here keeps the get(0) below from running on an empty list.
                            if (Main.matchModelArrayisTest.isEmpty()) return;

                            MatchModel matchModel = new MatchModel();
                            ArrayList<MatchModel> matchModelArrayList = new ArrayList<>();
                            // Copy every shown league to the date typed in the date field
                            for (int i = 0; i < Main.matchModelArrayisTest.size(); i++) {

                                    // Each shown model is changed in place: the date comes from
                                    // the raw field text and the player count, det3 and det4 are
                                    // reset. The same objects are then posted as new leagues.
                                    Main.matchModelArrayisTest.get(i).setDate(date.getText().toString());
                                    Main.matchModelArrayisTest.get(i).setNuOfPlayers(0);
                                    Main.matchModelArrayisTest.get(i).setDet3("0");
                                    Main.matchModelArrayisTest.get(i).setDet4("0");
                                    String leagueId = Main.matchModelArrayisTest.get(i).getLeagueId();
                                    String tryLeagId;
                                    // For ids starting with "Q", the first two characters and the
                                    // last character are kept. For example, "Q7abc_5" with date
                                    // text "XYZ" becomes "Q7XYZ_5".
                                    if (Main.matchModelArrayisTest.get(i).getLeagueId().startsWith("Q")){
                                        tryLeagId = String. valueOf(leagueId.charAt(0)).concat(String. valueOf(leagueId.charAt(1))).concat(date.getText().toString()).concat("_").concat(String. valueOf(leagueId.charAt(leagueId.length()-1)));
                                    }else {
                                        // Other ids keep the first character and the character at
                                        // index 10, so they need at least 11 characters. For
                                        // example, "Kabcdefghij_x" with date text "XYZ" becomes
                                        // "KXYZ_j".
                                        tryLeagId = String. valueOf(leagueId.charAt(0)).concat(date.getText().toString()).concat("_").concat(String. valueOf(leagueId.charAt(10)));
                                    }
                                    Main.matchModelArrayisTest.get(i).setLeagueId(tryLeagId);
                            }

                            // Posts index 0 first and chains the rest through updateLeague, so
                            // only one create request is in flight at a time. This runs in a later
                            // callback, outside the try around the dialog.
                            postData("postMatch", Main.matchModelArrayisTest.get(0), new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    Toast.makeText(ActivityLeague_isTest.this, "لیگ شماره 0 با موفقیت ساخته شد", Toast.LENGTH_LONG).show();
                                    if (Main.matchModelArrayisTest.size() > 1){
                                        updateLeague(1);
                                    }else {
                                        Toast.makeText(ActivityLeague_isTest.this, " لیگ ها ساخته شد..1", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },true);

                        }
                        @Override
                        public void onNoClicked() {
                        }
                    });
                    // The notice dialog only offers the copy action; the copy itself runs in
                    // onYesClicked.
                    dialog.show(fm,"");
                }catch (Exception ignore){}
            }
        });

            // Toggles the small-league flag and rebuilds the list without a new request, so the
            // adapter is recreated while the flag holds its new value.
            smale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSmalChecked){
                    Main.isSmaleLeagueChecked = false;
                    isSmalChecked = false;
                    update_Liv();

                }else {
                    Main.isSmaleLeagueChecked = true;
                    isSmalChecked = true;
                    update_Liv();
                }

            }
        });

        // Each date button sets Main.matchDateIsTest before fetching, clears the summary line, and
        // rebuilds the list once the data arrives.
        rb_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main.matchDateIsTest = Main.today;
                matchSummery.setText("");
                getData("getMatchByDateIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        update_Liv();
                    }
                }, true,true);
            }
        });

        rb_tomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchSummery.setText("");
                Main.matchDateIsTest = Main.tomorrow;
                getData("getMatchByDateIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        update_Liv();
                    }
                }, true,true);
            }
        });

        rb_afterTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main.matchDateIsTest = Main.afterTomorrow;
                matchSummery.setText("");
                getData("getMatchByDateIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        update_Liv();
                    }
                }, true,true);
            }
        });

        rb_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is used as-is as the query date; nothing here checks its format.
                Main.matchDateIsTest = date.getText().toString();
                matchSummery.setText("");
                getData("getMatchByDateIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        update_Liv();
                    }
                }, true,true);
            }
        });

        rb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchSummery.setText("");
                // "getMatch" is called without touching Main.matchDateIsTest. The adapter is built
                // inline here, so the size counter is not updated for this list.
                getData("getMatch", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        LeagueAdaptr_isTest adapter = new LeagueAdaptr_isTest(ActivityLeague_isTest.this, Main.matchModelArrayisTest);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityLeague_isTest.this));
                        liv.setAdapter(adapter);
                    }
                }, true,true);
            }
        });

        // rb_today's text was set from Main.today above, so the first load is for today.
        Main.matchDateIsTest = rb_today.getText().toString();

        getData("getMatchByDateIsTest", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                update_Liv();
            }
        }, true,true);

    }

    /**
     * Builds a fresh adapter and layout manager over the shared list each time, then shows the
     * list's current size in the size field.
     */
    private void  update_Liv(){

        adapter= new LeagueAdaptr_isTest(ActivityLeague_isTest.this,Main.matchModelArrayisTest);
        liv.setLayoutManager(new LinearLayoutManager(this));
        liv.setAdapter(adapter);
        size.setText(String.valueOf(Main.matchModelArrayisTest.size()));

    }

    /**
     * Sends object under methodName through a Progress_Dialog and calls methodFinished only on
     * success. On error, it calls itself again with the same arguments, and nothing here limits
     * the number of attempts. Any exception while building or showing the dialog is ignored, and
     * then the callback never runs.
     */
    private void postData(String methodName, Object object, MethodFinished methodFinished,boolean dialogMustBeOpen){
        try {
            if (fm ==null){
                fm = getSupportFragmentManager();
            }

            // Post-increment passes the current MainActivity.tryCounter and then raises it; the
            // counter is shared with getData. Starting from 0, two failures and a success pass 0,
            // 1 and 2, and the success resets it to 0.
            Progress_Dialog progress_dialog = new Progress_Dialog(methodName, object, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {

                    // runOnUiThread makes sure the retry creates and shows its dialog on the main
                    // thread, whichever thread reported the error.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            postData(methodName, object, methodFinished,dialogMustBeOpen);
                        }
                    });
                }
            });

            // Every caller here passes true. With false, the dialog is built but never shown.
            if (dialogMustBeOpen){
                progress_dialog.show(fm,"DIALOG FRAGMENT");
            }
        }catch (Exception ignore){}

    }

    /**
     * Fetch counterpart of postData, with the same attempt counting, reset on success and
     * unlimited retry on error. Callers read Main.matchModelArrayisTest once the callback runs.
     */
    private void getData(String methodName, MethodFinished methodFinished,boolean dialogMustBeOpen,boolean cancelable) {


        try {
            if (fm ==null){
                fm = getSupportFragmentManager();
            }
            // cancelable is passed through to the dialog and kept unchanged on each retry.
            Progress_Dialog progress_dialog = new Progress_Dialog(methodName,MainActivity.tryCounter++,cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter =0;
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            getData(methodName, methodFinished,dialogMustBeOpen,cancelable);
                        }
                    });
                }
            });

            if (dialogMustBeOpen){
                progress_dialog.show(fm,"Open");
            }
        }catch (Exception ignore){}
    }

    /**
     * Posts the model at counter, and on success recurses to the next index, so only one create
     * request is pending at a time. With 3 models, index 0 is posted by the repeat handler, then
     * updateLeague(1) runs. Since 1 < 2, updateLeague(2) runs next, and 2 is not < 2, so the final
     * toast shows 2.
     */
    private void updateLeague(int counter){
        postData("postMatch", Main.matchModelArrayisTest.get(counter), new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // The index is appended after the message text.
                Toast.makeText(ActivityLeague_isTest.this, "لیگ شماره با موفقیت ساخته شد"+counter, Toast.LENGTH_LONG).show();
                if (counter<Main.matchModelArrayisTest.size()-1){
                    updateLeague(counter + 1);
                }else {
                    Toast.makeText(ActivityLeague_isTest.this, "لیگ ها ساخته شدند."+counter, Toast.LENGTH_LONG).show();
                }
            }
        },true);
    }

    /**
     * Builds the summary line from Main.matchClicked. From the intent it only reads the "id"
     * extra.
     */
    public class MatchClicked extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String id = intent.getStringExtra("id");
            String date ;
            String Item;

            // Dates equal to today, yesterday, tomorrow or after tomorrow get a relative label;
            // any other date is shown as stored. getDate is dereferenced, so it must not be null.
            if (Main.matchClicked.getDate().equals(Main.today)){
                date = "امروز";
            }else if (Main.matchClicked.getDate().equals(Main.yesterday)){
                date = "دیروز";
            }else if (Main.matchClicked.getDate().equals(Main.tomorrow)){
                date = "فردا";
            }else if (Main.matchClicked.getDate().equals(Main.afterTomorrow)){
                date = "پس فردا";
            }else {
                date = Main.matchClicked.getDate();
            }

            // The currency picks the item word. An "FPictorial" type then overrides either choice.
            if (Main.matchClicked.getCurency().equals("دلار")){
                Item=" پازلی ";
            }else { Item=" تار "; }
            if (Main.matchClicked.getType().equals("FPictorial")){
                Item="حل پازل";
            }

            // The league subject is turned into a display name by StaticUtils.getMatchNameById
            // before it is joined with the id, item word and date label.
            matchSummery.setText("id :"+id + " --> "+StaticUtils.getMatchNameById(Main.matchClicked.getLeagueSubject()) + Item +" "+ date);

        }

    }

    /**
     * Shows the "det2" extra from the intent in a toast and changes no state.
     */
    public class Det2Clicked extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

         String detailed2= intent.getStringExtra("det2");
            // A duration of 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(context, "det2 received = " +detailed2, 0).show();

        }

    }





}
