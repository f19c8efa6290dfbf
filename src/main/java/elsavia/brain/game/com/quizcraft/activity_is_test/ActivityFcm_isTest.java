/*
 * Runs a screen that fetches notification records for a chosen day, counts them by store code, and
 * composes and posts notification requests to six numbered target groups. onCreate binds the views
 * and registers one click listener per action. Each listener passes a request to getData (no
 * payload) or postData (an FcmSendModel). Both run the request inside a Progress_Dialog and report
 * back through a MethodFinished callback. Results come back through static fields rather than
 * return values: Main.fcmModles after a fetch, and Progress_Dialog.fcmResponceModel or
 * fcmResponceModel0 after a send. When a request fails, tryAgainMethod uses the shared
 * MainActivity.tryCounter to decide between an automatic retry and a dialog that asks the user.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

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
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model.FcmSendModel;

/**
 * Nearly all instance state is view references bound once in onCreate, plus the lazily created
 * FragmentManager. Request results are never stored in fields of this class; each callback reads
 * them from static fields of Main or Progress_Dialog at the moment it runs.
 */
public class ActivityFcm_isTest extends AppCompatActivity {

    /**
     * google, charkhone, myket and bazzar are read by show4 and send4 to pick the numeric store
     * code for group 4. The u_-prefixed buttons are bound in onCreate and are a separate set of
     * views.
     */
    private RadioButton u_google,u_charkhone,u_myket,u_bazzar,
            google,charkhone,myket,bazzar;
    /**
     * Per-store counts and the total for the fetch run by today_. The today_ handler overwrites
     * these each time it completes.
     */
    private TextView google1,sum1,myket1,bazzar1;
    /**
     * Per-store counts and the total for the fetch run by yesterday_, filled in the same way as
     * the today row.
     */
    private TextView google2,sum2,myket2,bazzar2;
    /**
     * Per-store counts and the total for the fetch run by date_, which uses the date typed into
     * date__.
     */
    private TextView google3,sum3,myket3,bazzar3;
    private TextView today_,yesterday_,date_;
    /**
     * title and body hold the message being composed, and every show and send handler reads them
     * at click time. date__ is read only by the date_ fetch, and its text is used exactly as
     * typed.
     */
    private EditText date__,title,body;
    /**
     * Each checkbox copies its numbered title and body template into the compose fields when
     * clicked.
     */
    private CheckBox sw1,sw2,sw3,sw4,sw5,sw6,sw7,sw8;
    private  TextView title1,title2,title3,title4,title5,title6,title7,title8;
    private  TextView body1,body2,body3,body4,body5,body6,body7,body8;
    /**
     * For each group, the show and send buttons post a request and the count view shows the
     * resulting "s=… f=…" text. queue is written only by send1.
     */
    private TextView show1,count1,send1,queue;
    private TextView show2,count2,send2;
    private TextView show3,count3,send3;
    private TextView show4,count4,send4;
    private TextView show5,count5,send5;
    private TextView show6,count6,send6;
    private TextView show7,count7,send7;
    /**
     * Choose the day that groups 3's show and send buttons put into the request. et_date supplies
     * the day when date is checked.
     */
    private RadioButton today,yesterday,date;
    private EditText token , et_date;
    /**
     * Read as a decimal integer by show6 and send6 and passed as the fifteenth FcmSendModel
     * argument.
     */
    private EditText purchaseNumber;
    private ImageView iv_close;

    /**
     * Created on first use by postData, getData or tryAgainMethod, and then shared by every dialog
     * this screen shows.
     */
    private FragmentManager fm;



    /**
     * Sends nothing by itself. It inflates the layout, binds every view, and wires the listeners;
     * all network work starts from a click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcm_test_is_test);

        iv_close = findViewById(R.id.iv_close);
        // Closing only finishes the activity.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        token = findViewById(R.id.token);
        purchaseNumber = findViewById(R.id.purchaseNumber);
        today = (RadioButton) findViewById(R.id.today);
        yesterday = (RadioButton) findViewById(R.id.yesterday);
        date = (RadioButton) findViewById(R.id.date);
        et_date = findViewById(R.id.et_date);
        // Pre-filling with Main.today means group 3 with "date" checked targets today unless the
        // user edits the field.
        et_date.setText(Main.today);

        sw1 = (CheckBox) findViewById(R.id.sw1);
        sw2 = (CheckBox) findViewById(R.id.sw2);
        sw3 = (CheckBox) findViewById(R.id.sw3);
        sw4 = (CheckBox) findViewById(R.id.sw4);
        sw5 = (CheckBox) findViewById(R.id.sw5);
        sw6 = (CheckBox) findViewById(R.id.sw6);
        sw7 = (CheckBox) findViewById(R.id.sw7);
        sw8 = (CheckBox) findViewById(R.id.sw8);

        // title1..title8 and body1..body8 are the fixed templates that sw1..sw8 copy from.
        title1 = (TextView) findViewById(R.id.title1);
        title2 = (TextView) findViewById(R.id.title2);
        title3 = (TextView) findViewById(R.id.title3);
        title4 = (TextView) findViewById(R.id.title4);
        title5 = (TextView) findViewById(R.id.title5);
        title6 = (TextView) findViewById(R.id.title6);
        title7 = (TextView) findViewById(R.id.title7);
        title8 = (TextView) findViewById(R.id.title8);

        body1 = (TextView) findViewById(R.id.body1);
        body2 = (TextView) findViewById(R.id.body2);
        body3 = (TextView) findViewById(R.id.body3);
        body4 = (TextView) findViewById(R.id.body4);
        body5 = (TextView) findViewById(R.id.body5);
        body6 = (TextView) findViewById(R.id.body6);
        body7 = (TextView) findViewById(R.id.body7);
        body8 = (TextView) findViewById(R.id.body8);

        u_google = (RadioButton) findViewById(R.id.u_google);
        u_charkhone = (RadioButton) findViewById(R.id.u_charkhone);
        u_myket = (RadioButton) findViewById(R.id.u_myket);
        u_bazzar = (RadioButton) findViewById(R.id.u_bazzar);

        google = (RadioButton) findViewById(R.id.google);
        charkhone = (RadioButton) findViewById(R.id.charkhone);
        myket = (RadioButton) findViewById(R.id.myket);
        bazzar = (RadioButton) findViewById(R.id.bazzar);

        // Today's row. The 1, 2 and 3 suffixes map to today, yesterday and the typed date in the
        // fetch handlers below.
        google1 = (TextView) findViewById(R.id.google1);
        sum1 = (TextView) findViewById(R.id.sum1);
        myket1 = (TextView) findViewById(R.id.myket1);
        // The layout id is spelled bazaar while the field is bazzar, so a rename on either side
        // has to keep the two matched.
        bazzar1 = (TextView) findViewById(R.id.bazaar1);

        google2 = (TextView) findViewById(R.id.google2);
        sum2 = (TextView) findViewById(R.id.sum2);
        myket2 = (TextView) findViewById(R.id.myket2);
        bazzar2 = (TextView) findViewById(R.id.bazaar2);

        google3 = (TextView) findViewById(R.id.google3);
        sum3 = (TextView) findViewById(R.id.sum3);
        myket3 = (TextView) findViewById(R.id.myket3);
        bazzar3 = (TextView) findViewById(R.id.bazaar3);

        // Fetch buttons. Each sets Main.fcmDate, requests "getFcmByDate", and fills its own row of
        // counts.
        today_ = (TextView) findViewById(R.id.today_);
        yesterday_ = (TextView) findViewById(R.id.yesterday_);
        date_ = (TextView) findViewById(R.id.date_);
        date__ = (EditText) findViewById(R.id.date__);

        title = (EditText) findViewById(R.id.title);
        body = (EditText) findViewById(R.id.body);

        show1 = (TextView) findViewById(R.id.show1);
        count1 = (TextView) findViewById(R.id.count1);
        send1 = (TextView) findViewById(R.id.send1);
        queue = (TextView) findViewById(R.id.queue);

        show2 = (TextView) findViewById(R.id.show2);
        count2 = (TextView) findViewById(R.id.count2);
        send2 = (TextView) findViewById(R.id.send2);

        show3 = (TextView) findViewById(R.id.show3);
        count3 = (TextView) findViewById(R.id.count3);
        send3 = (TextView) findViewById(R.id.send3);

        show4 = (TextView) findViewById(R.id.show4);
        count4 = (TextView) findViewById(R.id.count4);
        send4 = (TextView) findViewById(R.id.send4);

        show5 = (TextView) findViewById(R.id.show5);
        count5 = (TextView) findViewById(R.id.count5);
        send5 = (TextView) findViewById(R.id.send5);

        show6 = (TextView) findViewById(R.id.show6);
        count6 = (TextView) findViewById(R.id.count6);
        send6 = (TextView) findViewById(R.id.send6);

        show7 = (TextView) findViewById(R.id.show7);
        count7 = (TextView) findViewById(R.id.count7);
        send7 = (TextView) findViewById(R.id.send7);






        // Fetches records for the date typed into date__ and fills the suffix-3 row.
        date_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(date_, ActivityFcm_isTest.this);
                // getData takes only a method name, so the chosen date travels through the static
                // Main.fcmDate. It must be set before getData is called, and every fetch button
                // overwrites the value left by the previous one.
                Main.fcmDate = date__.getText().toString();
                // The two trailing true arguments make the progress dialog visible and cancelable.
                getData("getFcmByDate", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // The toast reports the date and how many records came back in
                        // Main.fcmModles.
                        Toast.makeText(ActivityFcm_isTest.this, "Main.fcmModles "+Main.fcmDate +" = "+Main.fcmModles.size(), Toast.LENGTH_SHORT).show();

                        // Tally by store code. For records with stores [1, 4, 3, 4] this gives
                        // bazzar=1, myket=0, google=2.
                        int bazzar=0;
                        int myket=0;
                        int google=0;

                        // The ifs are independent, but each record has one store value, so a
                        // record is counted at most once. Codes other than 1, 2 and 4 are not
                        // counted in any store column.
                        for (int i = 0; i<Main.fcmModles.size(); i++){
                            if (Main.fcmModles.get(i).getStore() == 1){
                                bazzar++;
                            }
                            if (Main.fcmModles.get(i).getStore() == 2){
                                myket++;
                            }
                            if (Main.fcmModles.get(i).getStore() == 4){
                                google++;
                            }
                        }
                        bazzar3.setText(String.valueOf(bazzar));
                        myket3.setText(String.valueOf(myket));
                        google3.setText(String.valueOf(google));
                        // The total is the list size, so records with other store codes still
                        // count. For stores [1, 4, 3, 4] the columns add up to 3 while sum shows
                        // 4.
                        sum3.setText(String.valueOf(Main.fcmModles.size()));


                    }

                    // Left empty, so when the automatic retries run out the row keeps whatever
                    // counts it showed before.
                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });
        // Same as the date_ handler, but for Main.yesterday, and it writes the suffix-2 row.
        yesterday_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(yesterday_, ActivityFcm_isTest.this);
                // The day comes from Main rather than from any field on this screen.
                Main.fcmDate = Main.yesterday;
                getData("getFcmByDate", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // The label uses Main.yesterday, which is the same value just stored in
                        // Main.fcmDate.
                        Toast.makeText(ActivityFcm_isTest.this, "Main.fcmModles "+Main.yesterday +" = "+Main.fcmModles.size(), Toast.LENGTH_SHORT).show();

                        int bazzar=0;
                        int myket=0;
                        int google=0;

                        // Same tally as in the date_ handler, so the same rules hold for codes
                        // other than 1, 2 and 4.
                        for (int i = 0; i<Main.fcmModles.size(); i++){
                            if (Main.fcmModles.get(i).getStore() == 1){
                                bazzar++;
                            }
                            if (Main.fcmModles.get(i).getStore() == 2){
                                myket++;
                            }
                            if (Main.fcmModles.get(i).getStore() == 4){
                                google++;
                            }
                        }
                        // Results go to the yesterday row, not the today or date rows.
                        bazzar2.setText(String.valueOf(bazzar));
                        myket2.setText(String.valueOf(myket));
                        google2.setText(String.valueOf(google));
                        sum2.setText(String.valueOf(Main.fcmModles.size()));


                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });
        // Same as the other fetch buttons, but for Main.today, and it writes the suffix-1 row.
        today_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(today_, ActivityFcm_isTest.this);
                // Main.today is also the value et_date was pre-filled with in onCreate.
                Main.fcmDate = Main.today;
                getData("getFcmByDate", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Toast.makeText(ActivityFcm_isTest.this, "Main.fcmModles "+Main.today +" = "+Main.fcmModles.size(), Toast.LENGTH_SHORT).show();

                        int bazzar=0;
                        int myket=0;
                        int google=0;

                        // Same per-store tally as the other two fetch handlers.
                        for (int i = 0; i<Main.fcmModles.size(); i++){
                            if (Main.fcmModles.get(i).getStore() == 1){
                                bazzar++;
                            }
                            if (Main.fcmModles.get(i).getStore() == 2){
                                myket++;
                            }
                            if (Main.fcmModles.get(i).getStore() == 4){
                                google++;
                            }
                        }
                        // Results go to the today row.
                        bazzar1.setText(String.valueOf(bazzar));
                        myket1.setText(String.valueOf(myket));
                        google1.setText(String.valueOf(google));
                        sum1.setText(String.valueOf(Main.fcmModles.size()));


                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });
        // Every template handler works the same way. The click copies its template whether or not
        // it leaves the box checked, and any text already typed into title or body is replaced.
        sw1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation plays on the title field that receives the text, not on the
                // checkbox that was clicked.
                StaticUtils.btnClickAnimate(title, ActivityFcm_isTest.this);
                title.setText(title1.getText().toString());
                body.setText(body1.getText().toString());
            }
        });
        sw2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(title, ActivityFcm_isTest.this);
                title.setText(title2.getText().toString());
                body.setText(body2.getText().toString());
            }
        });
        sw3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(title, ActivityFcm_isTest.this);
                title.setText(title3.getText().toString());
                body.setText(body3.getText().toString());
            }
        });
        sw4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(title, ActivityFcm_isTest.this);
                title.setText(title4.getText().toString());
                body.setText(body4.getText().toString());
            }
        });
        sw5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(title, ActivityFcm_isTest.this);
                title.setText(title5.getText().toString());
                body.setText(body5.getText().toString());
            }
        });
        sw6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(title, ActivityFcm_isTest.this);
                title.setText(title6.getText().toString());
                body.setText(body6.getText().toString());
            }
        });
        sw7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(title, ActivityFcm_isTest.this);
                title.setText(title7.getText().toString());
                body.setText(body7.getText().toString());
            }
        });
        sw8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(title, ActivityFcm_isTest.this);
                title.setText(title8.getText().toString());
                body.setText(body8.getText().toString());
            }
        });


        // Group 1. The first FcmSendModel argument is the group number that matches this row. Show
        // buttons pass "1" as the last argument, and send buttons pass "0".
        show1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(show1, ActivityFcm_isTest.this);
                // Only the group number, title, body and the last flag vary. Groups 2 to 6 fill in
                // a day, a store code, a token or a purchase number in the other positions.
                FcmSendModel fcmSendModel = new FcmSendModel(
                        1,
                        "",
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "1"
                );
                // The response is not passed to the callback. onMethodFinished reads it from the
                // static Progress_Dialog.fcmResponceModel once the dialog reports success.
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        // Success and failure counts become one line of text. For example, 12 and
                        // 3 produce "s=12 f=3" in both the toast and count1.
                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count1.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });
        // The same group-1 message as show1, except it calls "fcm_task_send0" and reads the
        // separate fcmResponceModel0.
        send1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(send1, ActivityFcm_isTest.this);
                FcmSendModel fcmSendModel = new FcmSendModel(
                        1,
                        "",
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "0"
                );
                // Each of the other send buttons calls "fcm_task_send"; this one uses its own
                // method name.
                postData("fcm_task_send0", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        // Reads fcmResponceModel0, not fcmResponceModel, matching the
                        // "fcm_task_send0" call above.
                        String s = String.valueOf(Progress_Dialog.fcmResponceModel0.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel0.getFailure());

                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        // count1 is left unchanged by this button. The queue view shows the value
                        // returned by getQueue.
                        queue.setText(Progress_Dialog.fcmResponceModel0.getQueue());

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });


        // Group 2 always targets Main.today, which is the second constructor argument. No day
        // picker is involved.
        show2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(show2, ActivityFcm_isTest.this);
                FcmSendModel fcmSendModel = new FcmSendModel(
                        2,
                        Main.today,
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "1"
                );
                // The result is written to count2, the same view that send2 writes.
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count2.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });
        // Identical to show2 except for the final "0" flag.
        send2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(send2, ActivityFcm_isTest.this);
                FcmSendModel fcmSendModel = new FcmSendModel(
                        2,
                        Main.today,
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "0"
                );
                // Uses "fcm_task_send" and fcmResponceModel, like every send button except send1.
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count2.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });


        // Group 3 targets the day picked with the today, yesterday and date radio buttons.
        show3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to today when none of the three radio buttons is checked.
                String day = Main.today;

                // The checks run in order and the first checked button wins. The date case takes
                // et_date text as typed.
                if (today.isChecked()){
                    day = Main.today;
                }
                else if (yesterday.isChecked()){
                    day = Main.yesterday;
                }
                else if (date.isChecked()){
                    day = et_date.getText().toString();
                }

                // Here the animation runs after the day is chosen, while send3 runs it before. The
                // order does not change the request.
                StaticUtils.btnClickAnimate(show3, ActivityFcm_isTest.this);
                // The chosen day goes in as the second argument, the same position groups 2, 4, 5
                // and 6 fill with Main.today.
                FcmSendModel fcmSendModel = new FcmSendModel(
                        3,
                        day,
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "1"
                );
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count3.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });
        // Builds the same group-3 request as show3 with the final flag set to "0", and writes its
        // result to count3.
        send3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(send3, ActivityFcm_isTest.this);

                // The same fallback and precedence as show3, so both buttons target the same day.
                String day = Main.today;

                if (today.isChecked()){
                    day = Main.today;
                }
                else if (yesterday.isChecked()){
                    day = Main.yesterday;
                }
                else if (date.isChecked()){
                    day = et_date.getText().toString();
                }

                FcmSendModel fcmSendModel = new FcmSendModel(
                        3,
                        day,
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "0"
                );
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count3.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });


        // Group 4 is limited to one store code chosen from the four store radio buttons, and
        // always uses Main.today as its day.
        show4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(show4, ActivityFcm_isTest.this);
                // store codes: 1 = bazzar, 2 = myket, 3 = charkhone, 4 = google
                boolean g = bazzar.isChecked();
                boolean c = myket.isChecked();
                // With none checked, the code stays 1. The store goes in as the thirteenth
                // constructor argument.
                int store = 1;
                // myket moves the code from 1 to 2. Any later check can still override it.
                if (c){
                    store = 2;
                }
                // The later checks override the earlier ones, so google wins over charkhone, and
                // charkhone wins over myket. For example, myket and google both checked gives 4.
                g = charkhone.isChecked();
                if (g){
                    store = 3;
                }
                g = google.isChecked();
                if (g){
                    store = 4;
                }
                // The store code goes in the thirteenth position, which every other group leaves
                // at 0.
                FcmSendModel fcmSendModel = new FcmSendModel(
                        4,
                        Main.today,
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        store,
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "1"
                );
                // The result is written to count4.
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count4.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });
        // Repeats show4's store choice and precedence, then sends with the final flag "0".
        send4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(send4, ActivityFcm_isTest.this);
                // With only bazzar checked, none of the overriding checks matches, so the code
                // stays at its default of 1.
                boolean g = bazzar.isChecked();
                boolean c = myket.isChecked();
                int store = 1;
                if (c){
                    store = 2;
                }
                g = charkhone.isChecked();
                if (g){
                    store = 3;
                }
                g = google.isChecked();
                if (g){
                    store = 4;
                }
                // Same layout as show4's request except for the last argument.
                FcmSendModel fcmSendModel = new FcmSendModel(
                        4,
                        Main.today,
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        store,
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "0"
                );
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count4.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });


        // Group 5 addresses a single token typed into the token field.
        show5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(show5, ActivityFcm_isTest.this);
                // The token is read as typed, so an empty field sends an empty string in the
                // eighth position.
                String tokenStr = token.getText().toString();
                // Only groups 5 and 6 fill a position besides the day and the store code: the
                // token here, and the purchase number in group 6.
                FcmSendModel fcmSendModel = new FcmSendModel(
                        5,
                        Main.today,
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        tokenStr,
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "1"
                );
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count5.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });
        // Same token request as show5 with the final flag "0". The result goes to count5.
        send5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(send5, ActivityFcm_isTest.this);
                String tokenStr = token.getText().toString();
                FcmSendModel fcmSendModel = new FcmSendModel(
                        5,
                        Main.today,
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        tokenStr,
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "0"
                );
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count5.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });


        // Group 6 sends with a purchase number taken from purchaseNumber.
        show6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(show6, ActivityFcm_isTest.this);
                // The field must hold a decimal integer, or Integer.parseInt throws
                // NumberFormatException before any request is built. This handler has no catch
                // around it.
                int number = Integer.parseInt(purchaseNumber.getText().toString());
                // The parsed number goes in the fifteenth position, which every other group leaves
                // at 0.
                FcmSendModel fcmSendModel = new FcmSendModel(
                        6,
                        Main.today,
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        number,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "1"
                );
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count6.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });
        // Same as show6 with the final flag "0". It parses the field the same way and writes to
        // count6.
        send6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(send6, ActivityFcm_isTest.this);
                // Same parsing rule as show6: non-numeric or empty text throws
                // NumberFormatException here.
                int number = Integer.parseInt(purchaseNumber.getText().toString());
                FcmSendModel fcmSendModel = new FcmSendModel(
                        6,
                        Main.today,
                        "",
                        title.getText().toString(),
                        body.getText().toString(),
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        number,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "0"
                );
                postData("fcm_task_send", fcmSendModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String s = String.valueOf(Progress_Dialog.fcmResponceModel.getSuccess());
                        String f = String.valueOf(Progress_Dialog.fcmResponceModel.getFailure());
                        String result = "s="+s+" f="+f;
                        Toast.makeText(ActivityFcm_isTest.this, "s="+s+" f="+f, Toast.LENGTH_SHORT).show();
                        count6.setText(result);

                    }

                    @Override
                    public void onTryFinished() {

                    }


                }, true, true);
            }
        });


    }

    /**
     * Runs a request that carries a payload inside a Progress_Dialog. Success resets the shared
     * try counter and calls onMethodFinished. An error is handed to tryAgainMethod labelled
     * "post", carrying the same method, payload and callback. showProgress and cancelable are only
     * carried forward to retries. Any exception while building or showing the dialog is discarded.
     */
    private void postData(String method, Object aClass, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }

            // The counter is post-incremented. The dialog gets the value from before this attempt,
            // and the shared MainActivity.tryCounter goes up by one for the retry decision.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, aClass, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Resetting on success gives the next request the full number of automatic
                    // retries again.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The error may arrive off the UI thread, and showing a fragment needs the UI
                    // thread. tryAgainMethod posts to the UI thread again itself.
                    ActivityFcm_isTest.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method, aClass, methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
           // Always shown here, whereas getData shows its dialog only when showProgress is true.
           progress_dialog.show(fm, "DIALOG FRAGMENT");

        }catch (Exception e){

        }
    }

    /**
     * Decides between an automatic retry and asking the user. Below MainActivity.tryCounterLimit
     * it retries at once through getData or postData. At the limit it calls onTryFinished and opens a
     * TryAgain_Dialog. The work runs on the UI thread because it shows fragments.
     */
    private void tryAgainMethod(String post, String method, Object o, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        // Every path here shows a fragment, either a new Progress_Dialog or a TryAgain_Dialog, so
        // it runs on the UI thread.
        ActivityFcm_isTest.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example with a limit of 3: the first attempt raises the counter to 1, and errors
                // at 1 and 2 retry automatically. The error at 3 falls through to the dialog, so
                // three attempts run before the user is asked.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    // Any label other than "post" retries through getData. Only "post" and "get"
                    // are passed in from this screen.
                    if (post.equals("post"))
                        postData(method, o, methodFinished, showProgress, cancelable);
                    else
                        getData(method, methodFinished, showProgress, cancelable);
                } else {
                    // The caller is told the automatic retries ran out before the dialog appears,
                    // so its onTryFinished runs even if the user later retries.
                    methodFinished.onTryFinished();
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        // The dialog carries the R.mipmap.wifi icon and fixed message and button
                        // text, all shown as given. The listener below decides between a manual
                        // retry and giving up.
                        TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("","ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true,"تلاش مجدد","خروج","", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // The reset gives a manual retry the full automatic budget again,
                                // instead of failing straight back into this dialog.
                                MainActivity.tryCounter = 0;
                                // This branch matches "get" and "post" explicitly, so any other
                                // label does nothing here, unlike the automatic path above.
                                if (post.equals("get")) {
                                    getData(method, methodFinished, showProgress, cancelable);
                                } else if (post.equals("post")) {
                                    postData(method, o, methodFinished, showProgress, cancelable);
                                }

                            }

                            @Override
                            public void onNoClicked() {
                                // Giving up only resets the counter. onTryFinished has already
                                // run, so nothing else is notified.
                                MainActivity.tryCounter = 0;
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });
                        // An empty tag is used, unlike the "Open" and "DIALOG FRAGMENT" tags used
                        // by the progress dialogs.
                        tryAgain_dialog.show(fm, "");
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Shows a progress dialog for a request without a payload. The dialog is shown only when showProgress
     * is true, and cancelable is passed on to it. Errors go to tryAgainMethod as a "get" request.
     * Any exception while building or showing the dialog is discarded.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }

            // Unlike postData, this constructor takes no payload but receives cancelable. The try
            // counter is post-incremented in the same way.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Logged only for fetches; postData's success path does not log.
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // The same reset as in postData, so fetches and sends share one retry budget
                    // through MainActivity.tryCounter.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // A "get" retry has no payload. The new Object() only fills the parameter, and
                    // the "get" path of tryAgainMethod never passes it on.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);

                }
            });
            // The listener is registered in both cases. Only the showing depends on showProgress.
            if (showProgress) {
                progress_dialog.show(fm, "Open");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Callbacks given to getData and postData. onMethodFinished runs after a successful request,
     * and onTryFinished runs once the automatic retries are used up, just before the user is asked
     * to retry.
     */
    interface MethodFinished{
        void onMethodFinished();
        void onTryFinished();

    }

}
