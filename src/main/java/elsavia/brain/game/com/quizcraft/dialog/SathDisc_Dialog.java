/*
 * Shows a full-screen dialog describing one sath and level of the match mode (label, prize, coin
 * cost, message and an optional diamond row), filled from the fragment arguments by updateUI.
 * Pressing the start button first decides whether a forced update blocks play. If it does not,
 * getData refreshes the client record, and an ordered chain of checks on Main.clients2.get(0)
 * either sends the user to a naming, profile, account or purchase dialog, or deducts the coin
 * cost, posts the client through postData and launches QuestionSath with the same values. getData
 * and postData each build a Progress_Dialog for a named method and report through MethodFinished;
 * errors go to tryAgainMethod, which retries while the shared MainActivity.tryCounter stays below
 * MainActivity.tryCounterLimit and then offers a retry dialog.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.text.DecimalFormat;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.QuestionSath;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Version_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Sentence_DF;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

/**
 * Expects its values as fragment arguments: without arguments updateUI writes nothing, so the text
 * views keep their layout contents and the numeric fields stay zero.
 */
public class SathDisc_Dialog extends DialogFragment {

    /**
     * Copied from the arguments in updateUI; coin is the price of one play, compared against the
     * client's balance, and diamond chooses whether the diamond row shows (0 hides it, 1 shows it,
     * any other value leaves the layout default).
     */
    private int sath, level, prize, lvlPrize, coin, diamond;
    private String message;
    private TextView tv_sathLevel, tv_prize, tv_coin, tv_message;
    private MatchModel matchModel;
    private String matchType;
    private LinearLayoutCompat tv_start, lay_diampnd;
    /**
     * Filled lazily from getParentFragmentManager() just before the first child dialog is shown,
     * then reused by every later dialog and request.
     */
    private FragmentManager fragmentManager;
    /**
     * condition is recomputed on every start click and is true only when a forced update is
     * switched on and the server reports a newer version code.
     */
    private boolean condition, isUserPlayBefore;
    private View progress_wait;
    private HistoryUserPlayModel historyUserPlayModel1;

    /**
     * The public no-argument constructor lets the fragment framework recreate this dialog; all
     * level data therefore has to come through the arguments bundle.
     */
    public SathDisc_Dialog() {
        this.historyUserPlayModel1 = new HistoryUserPlayModel();
        this.isUserPlayBefore = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        final View view = inflater.inflate(R.layout.layout_sath_disc_dialog, container, false);

        tv_sathLevel = (TextView) view.findViewById(R.id.tv_sathLevel);
        tv_prize = (TextView) view.findViewById(R.id.tv_prize);
        tv_coin = (TextView) view.findViewById(R.id.tv_coin);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_start = (LinearLayoutCompat) view.findViewById(R.id.tv_start);
        lay_diampnd = (LinearLayoutCompat) view.findViewById(R.id.lay_diampnd);
        // Runs only after every findViewById above, because it writes straight into those views.
        this.updateUI();

        // getDialog() is null when the fragment is not being shown as a dialog; cancelling
        // dismisses with state loss allowed so a cancel after the state is saved does not throw.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissAllowingStateLoss();
                }
            });
        }
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_start, getActivity());
                // Test builds never block. Otherwise a zero IsUpdateForce never blocks, and a
                // nonzero one blocks only when the server code is newer: for example IsUpdateForce
                // 1, server 12, app 11 gives condition true. Main.generalInfoModels must hold at
                // least one entry here.
                if (MainActivity.isTest) { // For Test
                    condition = false;
                } else {
                    if (Main.generalInfoModels.get(0).getIsUpdateForce() == 0) {
                        condition = false;
                    } else {
                        if (MainActivity.serverVersionCode > MainActivity.appVersionCode) {

                            condition = true;
                        } else {
                            condition = false;
                        }
                    }
                }
                // The blocked path shows a long toast and the Version_DF dialog; any exception
                // from showing it is swallowed, leaving this dialog open.
                if (condition) {
                    Toast.makeText(getContext(), "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        Version_DF version_df = new Version_DF();
                        version_df.show(fragmentManager, "Dialog Fragment");
                    } catch (Exception e) {
                    }

                } else {
                    // Refreshes the client without a progress dialog and non-cancelable; the
                    // callback then reads the result from the static Main.clients2 list, which
                    // must be non-empty.
                    getData("getClient2ByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {

                            // When Main.exitMatch is set, the user is signed out instead of
                            // playing: MainActivity is opened, stored auth and user keys are
                            // reset, and the flag is cleared so the next click does not repeat the
                            // sign-out.
                            if (Main.exitMatch) {
                                if (getContext() != null) {
                                    startActivity(new Intent(getContext(), MainActivity.class));
                                }
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                                }
                                // Each Hawk value is reset to the starting value kept in
                                // MainActivity, the ticket date goes back to Main.yesterday and
                                // the counters to zero, while USERCODE and AuthToken are deleted
                                // outright.
                                Hawk.put("HaveAuth", false);
                                Hawk.delete("USERCODE");
                                Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                                Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                                Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                                Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);
                                Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                                Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                                Hawk.put("vforticket_date", Main.yesterday);
                                Hawk.put("vforticket_count", 0);
                                Hawk.put("vforticket_limite_count", 0);
                                Hawk.delete("AuthToken");
                                Main.exitMatch = false;
                            } else {
                                // The branches are tested in order and only the first match runs.
                                // An empty Det1, or a Det3 that is empty or "0", opens the naming
                                // dialog; for example Det1 "1" with Det3 "0" lands here and never
                                // reaches the coin branch.
                                if (Main.clients2.get(0).getDet1().trim().equals("") || Main.clients2.get(0).getDet3().trim().equals("") || Main.clients2.get(0).getDet3().trim().equals("0")) {
                                    try {
                                        if (fragmentManager == null) {
                                            fragmentManager = getParentFragmentManager();
                                        }
                                        GetName_Dialog sentence_df = new GetName_Dialog("انتخاب نام", "لطفا نام کاربری خود را ثبت کنید", R.mipmap.noche, false, 0, true, false, new GetName_Dialog.PublicNoticeListener() {
                                            @Override
                                            public void onYesClicked() {


                                            }

                                            @Override
                                            public void onNoClicked() {

                                            }

                                            @Override
                                            public void onOkClicked() {
                                                //Start the game
                                                Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
                                                // Confirming the name only dismisses this dialog; no
                                                // game activity is started from here.
                                                dismissAllowingStateLoss();
                                            }
                                        });
                                        sentence_df.show(fragmentManager, "");
                                    } catch (Exception e) {
                                    }
                                } else if (Main.clients2.get(0).getAvatar() == 0 || Main.clients2.get(0).getEmail().equals("")) {
                                    // An avatar of 0 or an empty email opens Sentence_DF and
                                    // closes this dialog without starting the game.
                                    try {
                                        if (fragmentManager == null) {
                                            fragmentManager = getParentFragmentManager();
                                        }
                                        Sentence_DF sentence_df = new Sentence_DF();
                                        sentence_df.show(fragmentManager, "");
                                        Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
                                        dismissAllowingStateLoss();
                                    } catch (Exception e) {
                                    }
                                } else if ((Main.clients2.get(0).getDet3().trim().equals("1")) & (Main.clients2.get(0).getDet1().trim().equals("0") || Main.clients2.get(0).getDet1().trim().equals("1"))) {
                                    // Reached only when Det3 is "1" and Det1 is "0" or "1". With a
                                    // balance of 50 and coin 20 the model is set to 30 before
                                    // posting, so the posted record carries the new balance; with
                                    // a balance of 10 the purchase dialog opens instead.
                                    if (Main.clients2.get(0).getCoin() >= coin) {
                                        Main.clients2.get(0).setCoin(Main.clients2.get(0).getCoin() - coin);
                                        // Posts the updated client with the progress dialog shown;
                                        // the game starts only after the post succeeds.
                                        postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                // setPackage limits the "Sign" broadcast to
                                                // receivers inside this app.
                                                Intent signInBroadCastIntent=new Intent("Sign");
                                                if (getContext() != null) {
                                                    signInBroadCastIntent.setPackage(getContext().getPackageName());
                                                }
                                                if (getContext() != null) {
                                                    getContext().sendBroadcast(signInBroadCastIntent);
                                                }




                                                // baraye entekhabe level
                                                if (getContext() != null) {
                                                    // Forwards the seven values under the same keys
                                                    // updateUI read, so QuestionSath sees the same level
                                                    // description that was displayed.
                                                    Intent intent = new Intent(getContext(), QuestionSath.class);
                                                    intent.putExtra("sath", sath);
                                                    intent.putExtra("level", level);
                                                    intent.putExtra("prize", prize);
                                                    intent.putExtra("lvlPrize", lvlPrize);
                                                    intent.putExtra("message", message);
                                                    intent.putExtra("coin", coin);
                                                    intent.putExtra("diamond", diamond);
                                                    startActivity(intent);
                                                    // Closed only after the activity is started, so the
                                                    // level dialog does not linger behind the game.
                                                    dismissAllowingStateLoss();
                                                }
                                            }

                                            @Override

                                            public void onTryFinished() {

                                            }
                                        }, true, true);
                                    } else {
                                        // The word passed in is inserted into both the title and
                                        // the body of the purchase prompt.
                                        purchaseTicket("سکه");
                                    }

                                } else if (Main.clients2.get(0).getDet1().trim().equals("-1")) {
                                    // A Det1 of "-1" shows a notice; its OK button opens Accont_DF
                                    // after refreshing with getClientByToken, unless Det1 has
                                    // meanwhile become "1".
                                    if (fragmentManager == null) {
                                        fragmentManager = getParentFragmentManager();
                                    }
                                    Notice_Dialog noticeDialog = new Notice_Dialog("کاربر عزیز", "نام کاربری شما تایید نشد. لطفا با مراجعه به حساب کاربری خود، نسبت به تعیین نام مناسب اقدام کنید", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onYesClicked() {

                                        }

                                        @Override
                                        public void onNoClicked() {

                                        }

                                        @Override
                                        public void onOkClicked() {
                                            // Det1 now "1" means the refreshed name was accepted,
                                            // so nothing further is shown.
                                            if (Main.clients2.get(0).getDet1().trim().equals("1")) {

                                            } else {
                                                // Uses a different method name from the initial
                                                // refresh and shows a cancelable progress dialog.
                                                getData("getClientByToken", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        try {
                                                            if (fragmentManager == null) {
                                                                fragmentManager = getParentFragmentManager();
                                                            }
                                                            Accont_DF accont_df = new Accont_DF();
                                                            accont_df.show(fragmentManager, "Dialog Fragment");
                                                        } catch (Exception e) {
                                                        }
                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                }, true, true);
                                            }

                                        }
                                    });
                                    noticeDialog.show(fragmentManager, "");
                                } else if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                                    // A Det1 of "-2" only shows a toast; any Det1 value not
                                    // matched by a branch above ends the click with no visible
                                    // response.
                                    if (getActivity() != null) {
                                        Toast.makeText(getContext(), "کاربر گرامی : حساب شما مسدود است!!", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, false, false);
                }
            }
        });
        return view;
    }


    private void updateUI() {
        matchModel = new MatchModel();

        if (getArguments() != null) {

            sath = getArguments().getInt("sath");
            level = getArguments().getInt("level");
            prize = getArguments().getInt("prize");
            lvlPrize = getArguments().getInt("lvlPrize");
            coin = getArguments().getInt("coin");
            message = getArguments().getString("message");
            diamond = getArguments().getInt("diamond");

            DecimalFormat decimalFormat = new DecimalFormat("###,###,###");

            if (diamond==0){
                lay_diampnd.setVisibility(View.GONE);
            }
            else if (diamond==1 ){
                lay_diampnd.setVisibility(View.VISIBLE);
            }

            tv_sathLevel.setText("سطح " + sath + " _ مرحله " + level);
            tv_prize.setText(decimalFormat.format(prize).concat(" تومان"));
            tv_message.setText(message);
            tv_coin.setText(String.valueOf(coin));
        }
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    // Api Call
    private void postData(final String method, final Object object, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        // Each call passes the current MainActivity.tryCounter to Progress_Dialog and then
        // increments it; success resets the counter to 0 before invoking onMethodFinished, so the
        // next request starts a fresh round.
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }

            // Post-increment: with tryCounter at 0 the dialog receives 0 and the counter becomes
            // 1.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, object, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The error callback is moved to the UI thread, and is dropped when the
                    // fragment is no longer attached to an activity.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", method, object, methodFinished, showProgress, cancelable);
                            }
                        });
                    }

                }
            });
            // When showProgress is false the dialog is built and its listener set, but it is never
            // shown through the fragment manager.
            if (showProgress) {
                progress_dialog.show(fragmentManager, "Open");
            }
        } catch (Exception e) {
        }
    }

    private void tryAgainMethod(final String requestType, final String method, final Object obj, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) { // retries a failed request (from postData and getData)
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The counter grows by one per attempt. If tryCounterLimit were 3, attempts
                    // run with 0, 1 and 2, leaving the counter at 3; the third failure then fails
                    // 3 < 3, so retries stop and the user is asked instead.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        // Only "post" reuses obj; every other request type is retried through
                        // getData.
                        if (requestType.equals("post")) {
                            postData(method, obj, methodFinished, showProgress, cancelable);
                        } else {
                            getData(method, methodFinished, showProgress, cancelable);
                        }

                    } else {
                        // The caller hears that retries ran out before the retry dialog appears.
                        methodFinished.onTryFinished();

                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }
                            // setCancelable(false) right after show forces the user to pick retry
                            // or exit.
                            TryAgain_Dialog try_again_df = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false,
                                    true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // Retrying resets the counter so a whole new round of
                                    // automatic attempts is allowed; the strings match those
                                    // passed by getData and postData.
                                    MainActivity.tryCounter = 0;
                                    if (requestType.equals("get")) {
                                        getData(method, methodFinished, showProgress, cancelable);

                                    } else if (requestType.equals("post")) {
                                        postData(method, obj, methodFinished, showProgress, cancelable);
                                    }
                                }

                                @Override
                                public void onNoClicked() {
                                    // Exiting also resets the counter and closes this level dialog
                                    // along with the request.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null) {
                                        dismissAllowingStateLoss();
                                    }
                                }

                                @Override
                                public void onOkClicked() {

                                }
                            });
                            try_again_df.show(fragmentManager, "");
                            try_again_df.setCancelable(false);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Mirrors postData for requests with no payload, but hands cancelable to Progress_Dialog and
     * calls tryAgainMethod directly on error, relying on it to switch to the UI thread; the new
     * Object() it passes is never read on the get path.
     */
    private void getData(final String method, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // Resetting before the callback matters because the callback may immediately
                    // start another request, which reads the counter.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            if (showProgress) {
                progress_dialog.show(fragmentManager, "Open");
            }
        } catch (Exception ignored) {

        }
    }


    // Purchase ticket
    private void purchaseTicket(String type) {

        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }

            // The body is the "you have no X" phrase joined to a fixed question asking whether to
            // buy and carry on.
            String mal = "";
            String str = type + " ندارید";
            String str2 = "! می توانید خرید کنید و به بازی ادامه دهید. خرید می کنید ؟";

            mal = str + str2;


            // Confirming starts the route to the Froshgah activity; OK closes this level dialog;
            // declining does nothing.
            Notice_Dialog notice_dialog = new Notice_Dialog( type + " ندارید ",
                    mal, R.mipmap.golden_ticket, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                @Override
                public void onYesClicked() {
                    if (getContext() != null) {
                        {
                            // For market 4 the version data is fetched first, and when
                            // NeedCheckIpUrl is 1 a geo lookup decides whether Froshgah opens
                            // (only when MainActivity.isIr is true) or a toast reports it
                            // unavailable. Any other market sets isIr and opens Froshgah at once.
                            if (MainActivity.market == 4) {

                                getData("getVersion", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {

                                        if (MainActivity.market == 4) {

                                            if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {//En amar ba aya server meghdare 1 ro migire va bayad ip ro check konym

                                                getData("getGeo", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        if (MainActivity.isIr) {
                                                            startActivity(new Intent(getContext(), Froshgah.class));
                                                        } else {
                                                            Toast.makeText(getContext(), "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onTryFinished() {
                                                        // Shown when the geo lookup runs out of retries.
                                                        Toast.makeText(getContext(), "tryFinished", Toast.LENGTH_SHORT).show();
                                                    }
                                                }, false, false);


                                            } else {
                                                startActivity(new Intent(getContext(), Froshgah.class));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);

                            } else {
                                MainActivity.isIr = true;
                                startActivity(new Intent(getContext(), Froshgah.class));
                            }
                        }
                    } else {
                        MainActivity.isIr = true;
                        if (getContext() != null) {
                            startActivity(new Intent(getContext(), Froshgah.class));
                        }
                    }
                }

                @Override
                public void onNoClicked() {

                }

                @Override
                public void onOkClicked() {
                    // Closing is skipped when the fragment no longer has a context.
                    if (getContext() != null) {
                        dismissAllowingStateLoss();
                    }
                }
            });
            notice_dialog.show(fragmentManager, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }


    /**
     * Contract for getData and postData: onMethodFinished runs after a successful response, and
     * onTryFinished runs once automatic retries are used up, just before the retry dialog is
     * shown.
     */
    interface MethodFinished {
        void onMethodFinished();
        void onTryFinished();
    }
}
