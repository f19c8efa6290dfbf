/*
 * Shows a screen for viewing and editing the first GeneralInfoModel in the shared
 * Main.generalInfoModels list. On creation it requests getGeneralInfo through a Progress_Dialog
 * and, once that succeeds, copies each model value into its TextView. The update button works the
 * other way: it checks the numeric views, writes every view back into the same model object and
 * posts it as updateGeneralInfo. getData and postData share one failure path, tryAgainMethod,
 * which reissues the request while the static MainActivity.tryCounter stays below
 * MainActivity.tryCounterLimit, then falls back to a TryAgain_Dialog. Any success resets that
 * counter to zero.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import elsavia.brain.game.com.quizcraft.model_match.GeneralInfoModel;

/**
 * One TextView field per GeneralInfoModel property, each named after the property it shows, so
 * loading and saving are straight one-to-one copies.
 */
public class ActivityGeneralInfo_isTest extends AppCompatActivity {
    private ImageView iv_close;
    /**
     * Some of these views carry ints (activeMatches, tamrinNuOfPlayers, tamrinPrize, the board
     * limits, tamrinTimeAnswer) and others carry free text (yesterday, today, tomorrow,
     * tamrinDisc); only the int ones are validated before saving.
     */
    private TextView activeMatches,yesterday, today, tomorrow,tamrinDisc,tamrinNuOfPlayers,tamrinPrize,winnerBoardLimit,leaderBoardLimit,tamrinTimeAnswer;
    private TextView dailyTitle,dailyMessage,date,det1,det2,det3,det4;
    private TextView isActiveVidForTicket,isActiveVidForGoldenTicket,vidGiftPer24h,isSentenceActive,leagueTimeMode;
    private TextView validQ1,validQ2,validQ3,validQ4,validQ5,validQ6,validQ7,validQ8,validQ9,validQ10,validQ11,validQ12,
    validQ13,validQ14,validQ15,validQ16,validQ17,validQ18,validQ19,validQ20,validQ21,validQ22,validQ23,validTamrinQ;
    private TextView isDisableWordGameForBazar,vidTimeSlap,vidCountMax,creditAtFirst;
    private TextView update;
    /**
     * Fetched lazily and cached by postData, getData and tryAgainMethod, so every progress and
     * retry dialog on this screen uses the same FragmentManager.
     */
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_info_is_test);
        iv_close = findViewById(R.id.iv_close);
        // Closing only finishes the activity; edits that were not sent with the update button are
        // dropped.
        iv_close.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                finish();
            }
        });

        activeMatches = findViewById(R.id.activeMatches);
        yesterday = findViewById(R.id.yesterday);
        today = findViewById(R.id.today);
        tomorrow = findViewById(R.id.tomorrow);
        tamrinDisc = findViewById(R.id.tamrinDisc);
        tamrinNuOfPlayers = findViewById(R.id.tamrinNuOfPlayers);
        tamrinPrize = findViewById(R.id.tamrinPrize);
        winnerBoardLimit = findViewById(R.id.winnerBoardLimit);
        leaderBoardLimit = findViewById(R.id.leaderBoardLimit);
        tamrinTimeAnswer = findViewById(R.id.tamrinTimeAnswer);
        dailyTitle = findViewById(R.id.dailyTitle);
        dailyMessage = findViewById(R.id.dailyMessage);
        date = findViewById(R.id.date);
        det1 = findViewById(R.id.det1);
        det2 = findViewById(R.id.det2);
        det3 = findViewById(R.id.det3);
        det4 = findViewById(R.id.det4);
        isActiveVidForTicket = findViewById(R.id.isActiveVidForTicket);
        isActiveVidForGoldenTicket = findViewById(R.id.isActiveVidForGoldenTicket);
        vidGiftPer24h = findViewById(R.id.vidGiftPer24h);
        isSentenceActive = findViewById(R.id.isSentenceActive);
        leagueTimeMode = findViewById(R.id.leagueTimeMode);
        validQ1 = findViewById(R.id.validQ1);
        validQ2 = findViewById(R.id.validQ2);
        validQ3 = findViewById(R.id.validQ3);
        validQ4 = findViewById(R.id.validQ4);
        validQ5 = findViewById(R.id.validQ5);
        validQ6 = findViewById(R.id.validQ6);
        validQ7 = findViewById(R.id.validQ7);
        validQ8= findViewById(R.id.validQ8);
        validQ9 = findViewById(R.id.validQ9);
        validQ10 = findViewById(R.id.validQ10);
        validQ11 = findViewById(R.id.validQ11);
        validQ12 = findViewById(R.id.validQ12);
        validQ13 = findViewById(R.id.validQ13);
        validQ14 = findViewById(R.id.validQ14);
        validQ15= findViewById(R.id.validQ15);
        validQ16 = findViewById(R.id.validQ16);
        validQ17 = findViewById(R.id.validQ17);
        validQ18 = findViewById(R.id.validQ18);
        validQ19 = findViewById(R.id.validQ19);
        validQ20 = findViewById(R.id.validQ20);
        validQ21= findViewById(R.id.validQ21);
        validQ22 = findViewById(R.id.validQ22);
        validQ23 = findViewById(R.id.validQ23);
        validTamrinQ = findViewById(R.id.validTamrinQ);
        isDisableWordGameForBazar = findViewById(R.id.isDisableWordGameForBazar);
        vidTimeSlap = findViewById(R.id.vidTimeSlap);
        vidCountMax = findViewById(R.id.vidCountMax);
        creditAtFirst = findViewById(R.id.creditAtFirst);
        update = findViewById(R.id.update);
        // Saving reads the current view text, so it assumes the getGeneralInfo load has already
        // filled the views and the shared list.
        update.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The animation call returns at once; the save below runs without waiting for it
                // to finish.
                StaticUtils.btnClickAnimate(update,ActivityGeneralInfo_isTest.this);

                // Takes the same list entry the load callback displays. The setters below change
                // that object in place, so the shared list holds the edited values even before the
                // post succeeds.
                GeneralInfoModel generalInfoModel = Main.generalInfoModels.get(0);
                // Every numeric field must hold a plain decimal int such as "12". An empty or
                // non-numeric one shows a toast and stops before any setter runs.
                if (!StaticUtils.allInts(activeMatches, tamrinNuOfPlayers, tamrinPrize, winnerBoardLimit, leaderBoardLimit,
                        tamrinTimeAnswer, validQ1, validQ2, validQ3, validQ4, validQ5, validQ6, validQ7, validQ8,
                        validQ9, validQ10, validQ11, validQ12, validQ13, validQ14, validQ15, validQ16, validQ17,
                        validQ18, validQ19, validQ20, validQ21, validQ22, validQ23, validTamrinQ,
                        isDisableWordGameForBazar, vidTimeSlap, vidCountMax, creditAtFirst)) {
                    Toast.makeText(ActivityGeneralInfo_isTest.this, "مقدار عددی نامعتبر است", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each Integer.parseInt here relies on the allInts check above covering exactly
                // this view. A numeric view added later must go into that call too, or a blank
                // field would throw NumberFormatException inside the click handler.
                generalInfoModel.setActiveMatches(Integer.parseInt(activeMatches.getText().toString()));
                // Free-text fields are stored unchanged, empty strings included.
                generalInfoModel.setYesterday(yesterday.getText().toString());
                generalInfoModel.setTomorrow(tomorrow.getText().toString());
                generalInfoModel.setToday(today.getText().toString());
                generalInfoModel.setTamrinDisc(tamrinDisc.getText().toString());
                generalInfoModel.setTamrinNuOfPlayers(Integer.parseInt(tamrinNuOfPlayers.getText().toString()));
                generalInfoModel.setTamrinPrize(Integer.parseInt(tamrinPrize.getText().toString()));
                generalInfoModel.setWinnerBoardLimit(Integer.parseInt(winnerBoardLimit.getText().toString()));
                generalInfoModel.setLeaderBoardLimit(Integer.parseInt(leaderBoardLimit.getText().toString()));
                generalInfoModel.setTamrinTimeAnswer(Integer.parseInt(tamrinTimeAnswer.getText().toString()));
                generalInfoModel.setDailyTitle(dailyTitle.getText().toString());
                generalInfoModel.setDailyMessage(dailyMessage.getText().toString());
                generalInfoModel.setDate(date.getText().toString());
                generalInfoModel.setDet1(det1.getText().toString());
                generalInfoModel.setDet2(det2.getText().toString());
                generalInfoModel.setDet3(det3.getText().toString());
                generalInfoModel.setDet4(det4.getText().toString());
                generalInfoModel.setIsActiveVidForTicket(isActiveVidForTicket.getText().toString());
                generalInfoModel.setIsActiveVidForGoldenTicket(isActiveVidForGoldenTicket.getText().toString());
                generalInfoModel.setVidGiftPer24h(vidGiftPer24h.getText().toString());
                generalInfoModel.setIsSentenceActive(isSentenceActive.getText().toString());
                generalInfoModel.setLeagueTimeMode(leagueTimeMode.getText().toString());
                generalInfoModel.setValidQ1(Integer.parseInt(validQ1.getText().toString()));
                generalInfoModel.setValidQ2(Integer.parseInt(validQ2.getText().toString()));
                generalInfoModel.setValidQ3(Integer.parseInt(validQ3.getText().toString()));
                generalInfoModel.setValidQ4(Integer.parseInt(validQ4.getText().toString()));
                generalInfoModel.setValidQ5(Integer.parseInt(validQ5.getText().toString()));
                generalInfoModel.setValidQ6(Integer.parseInt(validQ6.getText().toString()));
                generalInfoModel.setValidQ7(Integer.parseInt(validQ7.getText().toString()));
                generalInfoModel.setValidQ8(Integer.parseInt(validQ8.getText().toString()));
                generalInfoModel.setValidQ9(Integer.parseInt(validQ9.getText().toString()));
                generalInfoModel.setValidQ10(Integer.parseInt(validQ10.getText().toString()));
                generalInfoModel.setValidQ11(Integer.parseInt(validQ11.getText().toString()));
                generalInfoModel.setValidQ12(Integer.parseInt(validQ12.getText().toString()));
                generalInfoModel.setValidQ13(Integer.parseInt(validQ13.getText().toString()));
                generalInfoModel.setValidQ14(Integer.parseInt(validQ14.getText().toString()));
                generalInfoModel.setValidQ15(Integer.parseInt(validQ15.getText().toString()));
                generalInfoModel.setValidQ16(Integer.parseInt(validQ16.getText().toString()));
                generalInfoModel.setValidQ17(Integer.parseInt(validQ17.getText().toString()));
                generalInfoModel.setValidQ18(Integer.parseInt(validQ18.getText().toString()));
                generalInfoModel.setValidQ19(Integer.parseInt(validQ19.getText().toString()));
                generalInfoModel.setValidQ20(Integer.parseInt(validQ20.getText().toString()));
                generalInfoModel.setValidQ21(Integer.parseInt(validQ21.getText().toString()));
                generalInfoModel.setValidQ22(Integer.parseInt(validQ22.getText().toString()));
                generalInfoModel.setValidQ23(Integer.parseInt(validQ23.getText().toString()));
                generalInfoModel.setValidTamrinQ(Integer.parseInt(validTamrinQ.getText().toString()));
                generalInfoModel.setIsDisableWordGameForBazar(Integer.parseInt(isDisableWordGameForBazar.getText().toString()));
                generalInfoModel.setVidTimeSlap(Integer.parseInt(vidTimeSlap.getText().toString()));
                generalInfoModel.setVidCountMax(Integer.parseInt(vidCountMax.getText().toString()));
                generalInfoModel.setCreditAtFirst(Integer.parseInt(creditAtFirst.getText().toString()));

                // Both flags are true, but postData uses them only on its retry path. The success
                // callback shows a toast. onTryFinished does nothing, so after retries run out,
                // only the TryAgain_Dialog signals the failure.
                postData("updateGeneralInfo",generalInfoModel,new MethodFinished() {
                    public void onMethodFinished() {
                        Toast.makeText(ActivityGeneralInfo_isTest.this, "update is down", Toast.LENGTH_SHORT).show();
                    }
                    public void onTryFinished() {
                    }
                }, true,true);
            }
        });


        // The load starts as soon as the views are bound. Until it succeeds, the views keep
        // whatever text the layout gives them.
        getData("getGeneralInfo", new MethodFinished() {
            public void onMethodFinished() {
                // Each view is filled from the first list entry. String.valueOf turns an int such
                // as 12 into "12", the form allInts accepts when saving. A null object value would
                // show as the text "null" and, if saved unchanged, be sent back as that text.
                activeMatches.setText(String.valueOf(Main.generalInfoModels.get(0).getActiveMatches()));
                yesterday.setText(String.valueOf(Main.generalInfoModels.get(0).getYesterday()));
                today.setText(String.valueOf(Main.generalInfoModels.get(0).getToday()));
                tomorrow.setText(String.valueOf(Main.generalInfoModels.get(0).getTomorrow()));
                tamrinDisc.setText(String.valueOf(Main.generalInfoModels.get(0).getTamrinDisc()));
                tamrinNuOfPlayers.setText(String.valueOf(Main.generalInfoModels.get(0).getTamrinNuOfPlayers()));
                tamrinPrize.setText(String.valueOf(Main.generalInfoModels.get(0).getTamrinPrize()));
                winnerBoardLimit.setText(String.valueOf(Main.generalInfoModels.get(0).getWinnerBoardLimit()));
                leaderBoardLimit.setText(String.valueOf(Main.generalInfoModels.get(0).getLeaderBoardLimit()));
                tamrinTimeAnswer.setText(String.valueOf(Main.generalInfoModels.get(0).getTamrinTimeAnswer()));
                dailyTitle.setText(String.valueOf(Main.generalInfoModels.get(0).getDailyTitle()));
                dailyMessage.setText(String.valueOf(Main.generalInfoModels.get(0).getDailyMessage()));
                date.setText(String.valueOf(Main.generalInfoModels.get(0).getDate()));
                det1.setText(String.valueOf(Main.generalInfoModels.get(0).getDet1()));
                det2.setText(String.valueOf(Main.generalInfoModels.get(0).getDet2()));
                det3.setText(String.valueOf(Main.generalInfoModels.get(0).getDet3()));
                det4.setText(String.valueOf(Main.generalInfoModels.get(0).getDet4()));
                isActiveVidForTicket.setText(String.valueOf(Main.generalInfoModels.get(0).getIsActiveVidForTicket()));
                isActiveVidForGoldenTicket.setText(String.valueOf(Main.generalInfoModels.get(0).getIsActiveVidForGoldenTicket()));
                vidGiftPer24h.setText(String.valueOf(Main.generalInfoModels.get(0).getVidGiftPer24h()));
                isSentenceActive.setText(String.valueOf(Main.generalInfoModels.get(0).getIsSentenceActive()));
                leagueTimeMode.setText(String.valueOf(Main.generalInfoModels.get(0).getLeagueTimeMode()));
                validQ1.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ1()));
                validQ2.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ2()));
                validQ3.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ3()));
                validQ4.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ4()));
                validQ5.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ5()));
                validQ6.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ6()));
                validQ7.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ7()));
                validQ8.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ8()));
                validQ9.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ9()));
                validQ10.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ10()));
                validQ11.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ11()));
                validQ12.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ12()));
                validQ13.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ13()));
                validQ14.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ14()));
                validQ15.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ15()));
                validQ16.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ16()));
                validQ17.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ17()));
                validQ18.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ18()));
                validQ19.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ19()));
                validQ20.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ20()));
                validQ21.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ21()));
                validQ22.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ22()));
                validQ23.setText(String.valueOf(Main.generalInfoModels.get(0).getValidQ23()));
                validTamrinQ.setText(String.valueOf(Main.generalInfoModels.get(0).getValidTamrinQ()));
                isDisableWordGameForBazar.setText(String.valueOf(Main.generalInfoModels.get(0).getIsDisableWordGameForBazar()));
                vidTimeSlap.setText(String.valueOf(Main.generalInfoModels.get(0).getVidTimeSlap()));
                vidCountMax.setText(String.valueOf(Main.generalInfoModels.get(0).getVidCountMax()));
                creditAtFirst.setText(String.valueOf(Main.generalInfoModels.get(0).getCreditAtFirst()));

            }

            // Left empty, so exhausting the retries leaves the views unfilled, with only the
            // TryAgain_Dialog shown.
            public void onTryFinished() {
            }
        }, true,true);



    }


    /**
     * Sends model under the given method name while a Progress_Dialog is shown. The showProgress and
     * cancelable flags are not used here except to pass them on to the retry path.
     */
    private void postData(String getMethod, Object model, MethodFinished method,boolean showProgress,boolean cancelable) {
        // Any exception while building or showing the dialog is caught and dropped, and nothing
        // else is done about it.
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // The post-increment passes the current counter and then raises it. For example,
            // tryCounter 0 gives the dialog 0 and leaves the counter at 1.
            Progress_Dialog testDialog = new Progress_Dialog(getMethod, model, MainActivity.tryCounter++);
            testDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                public void onDataReceived() {
                    // Resetting on success means later failures start counting from zero again
                    // instead of adding to earlier ones.
                    MainActivity.tryCounter = 0;
                    method.onMethodFinished();
                }
                public void onDataError() {
                    // The error may be reported off the main thread, so the retry is moved onto
                    // the UI thread before any dialog is touched.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            tryAgainMethod("post", getMethod, model, method,showProgress,cancelable);
                        }
                    });
                }
            });
            testDialog.show(fm, "DIALOG FRAGMENT");
        }catch (Exception ex){

        }
    }
    /**
     * Loads data under the given method name. The progress dialog is only shown when showProgress is true;
     * cancelable is handed to the dialog and passed on unchanged to retries.
     */
    private void getData(String getMethod, MethodFinished method,boolean showProgress,boolean cancelable) {
        // Exceptions are swallowed here as in postData.
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // Unlike postData, this constructor takes no model but does take cancelable; the
            // counter is passed and then raised the same way.
            Progress_Dialog testDialog = new Progress_Dialog(getMethod,MainActivity.tryCounter++,cancelable);
            testDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // Same reset as in postData, done before the caller's callback so that
                    // callback can start a fresh request with a zero counter.
                    MainActivity.tryCounter = 0;
                    method.onMethodFinished();
                }
                public void onDataError() {
                    // A placeholder Object stands in for the model; the get branch of
                    // tryAgainMethod never reads it.
                    tryAgainMethod("get", getMethod, new Object(), method,showProgress,cancelable);
                }
            });
            // With showProgress false the dialog is created and its listener set, but it is not
            // shown here.
            if(showProgress)testDialog.show(fm, "Open");
        }catch (Exception ex){

        }
    }
    /**
     * Decides between another automatic attempt and the manual retry dialog. getOrPost picks the
     * request type: "post" reposts with the same model, and any other value reloads.
     */
    private void tryAgainMethod(String getOrPost,String method, Object model, MethodFinished mMethodFinished,boolean showProgress,boolean cancelable) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Example with tryCounterLimit 3: attempts run with counters 0, 1 and 2, and each
                // attempt increments it. After the third failure the counter is 3, which is not
                // below 3, so the else branch runs.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    if (getOrPost.equals("post"))
                        postData(method, model, mMethodFinished, showProgress, cancelable);
                    else
                        getData(method, mMethodFinished,showProgress,cancelable);
                } else {
                    // Called before the dialog is built, so the caller learns about the failure
                    // even if the dialog cannot be shown.
                    mMethodFinished.onTryFinished();
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        // The dialog text and buttons are fixed here. Only onYesClicked and
                        // onNoClicked act; onOkClicked is empty.
                        TryAgain_Dialog tryAgainDialog = new TryAgain_Dialog("",
                                "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید",
                                R.mipmap.wifi, false, 0, false, true,
                                "تلاش مجدد", "خروج", "",
                                new TryAgain_Dialog.PublicNoticeListener() {
                                    public void onYesClicked() {
                                        // Zeroing first gives the manual retry a full new round of
                                        // automatic attempts. Here, unlike above, only the exact
                                        // strings "get" and "post" start a request.
                                        MainActivity.tryCounter = 0;
                                        if (getOrPost.equals("get")) {
                                            getData(method, mMethodFinished,showProgress,cancelable);
                                        } else if (getOrPost.equals("post")) {
                                            postData(method, model, mMethodFinished,showProgress,cancelable);
                                        }
                                    }

                                    public void onNoClicked() {
                                        // Only the counter is cleared. No request is sent and the
                                        // activity stays open, so the user can still press update
                                        // or close.
                                        MainActivity.tryCounter = 0;
                                    }

                                    public void onOkClicked() {
                                    }
                                });
                        tryAgainDialog.show(fm, "");
                        // Making the dialog non-cancelable means it is closed through its buttons,
                        // so each exhausted round ends with one of these callbacks.
                        tryAgainDialog.setCancelable(false);
                    }catch (Exception ex){
                    }
                }
            }
        });
    }

    /**
     * onMethodFinished runs after a successful request. onTryFinished runs once the automatic
     * attempts are used up, just before the TryAgain_Dialog appears.
     */
    interface MethodFinished {
        public void onMethodFinished();

        public void onTryFinished();
    }
}
