/*
 * Runs a full-screen dialog that starts a practice quiz, either straight away or after a rewarded
 * Tapsell video. A tap on the start button reads today's practice count from Hawk. Below two, it
 * shuffles question indices into the static state on List and launches Question. Otherwise it
 * opens a Notice_Dialog whose yes button makes the inner ad helper load and show a cached ad. The
 * helper's reward listener sets flags that the next onResume reads; after a completed video, a
 * follow-up notice fetches practice questions through getData and then launches Question the same
 * way. getData, postData and tryAgainMethod share MainActivity.tryCounter to count failed attempts
 * against MainActivity.tryCounterLimit.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.models.CacheTypeEnum;

import java.util.ArrayList;
import java.util.Collections;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.Question;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

public class TamrinDisc_Dialog extends DialogFragment implements View.OnClickListener {
    private ImageView iv_tamrinPrizeLogo;
    private FragmentManager fm;
    private ProgressBar progress_loading;
    private TextView tv_message, tv_tamrinPrizeText, tv_startTamrin;
    /**
     * Created in OnFrmFragment before the views are looked up, so it exists for every later
     * onResume and click.
     */
    private TapselVideoAdClass tapselVideoAdClass;
    private String tapsellVideoZoneId = MainActivity.tapsellVideoZoneId;
    public String tapsellAppKey = MainActivity.tapsellAppKey;
    public String tapsellVideoZoneIdForContinueTamrin = MainActivity.tapsellVideoZoneIdForContinueTamrin;
    public String tapsellVideoZoneIdForExtraTamrin = MainActivity.tapsellVideoZoneIdForExtraTamrin;
    private Tapsell tapsell;
    private TapsellAd add;
    private TapsellShowOptions showOptions;
    private TapsellAdRequestOptions options;
    private TapsellAdShowListener tapsellAdShowListener;
    private TapsellRewardListener tapsellRewardListener;
    private TapsellAdRequestListener tapsellAdRequestListener;
    /**
     * onResume reads the same-named flags on tapselVideoAdClass, which the reward listener sets.
     */
    private boolean showCompleteDialog = false;
    /**
     * lockPage is shared by onClick and the ad helper; loadAd sets it while an ad request is
     * pending, and each request callback clears it.
     */
    private boolean rewardedd = false,completedd =false,lockPage =false;
    private Progress_Dialog progress_dialog;
    private MatchModel matchModel;
    /**
     * These three values come from the fragment arguments and are forwarded as extras to the
     * Question activity.
     */
    String matchType;
    int matchNo, matchTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tamrin_disc_dialog, container, false);
        OnFrmFragment(view);
        // When arguments exist but lack a key, the defaults apply: "League", match 0 and time 10.
        // Without any arguments matchType stays null, so the answer-time lookup before starting
        // Question is skipped.
        if (getArguments() != null) {
            matchType = getArguments().getString("MatchType", "League");
            matchNo = getArguments().getInt("MatchNo", 0);
            matchTime = getArguments().getInt("MatchTime", 10);
        }
        // Main.generalInfoModels must already hold at least one entry, because index 0 is read
        // here.
        updateUI();

        tv_startTamrin.setOnClickListener(this);

        // Cancelling (back press or outside tap) dismisses with state loss allowed, so it does not
        // throw if the activity state was already saved.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    dismissAllowingStateLoss();
                }
            });
        }
        return view;
    }

    private void updateUI() {
        tv_message.setText(Main.generalInfoModels.get(0).getTamrinDisc());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog window is built in later
        // lifecycle steps.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reward listener is registered again on each resume, so it is in place before and
        // after the ad activity returns.
        if (tapselVideoAdClass != null) {
            tapselVideoAdClass.onPermissionsGranted();
            // Both flags must be true: the listener sets showCompleteDialog on any finish, but
            // completedd only when the video played to the end. showCompleteDialog is cleared
            // first so a later resume does not show the notice twice.
            if (tapselVideoAdClass.showCompleteDialog && tapselVideoAdClass.completedd) {
                tapselVideoAdClass.showCompleteDialog = false;
                try {
                    // getParentFragmentManager throws IllegalStateException when the fragment is
                    // not attached; the surrounding catch swallows that and nothing is shown.
                    if (fm == null)
                        fm = getParentFragmentManager();
                    Notice_Dialog noticeDialog = new Notice_Dialog("", "شما می توانید به تمرین ادامه بدید و برای لیگ های امروز حسابی آماده شوید. بزن بریم!", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {

                        }

                        @Override
                        public void onNoClicked() {
                        }

                        @Override
                        public void onOkClicked() {
                            // Runs only after the getTamrinQuestions request reports success
                            // through getData's listener.
                            MethodFinished methodFinished = new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    List.questionRand = new ArrayList<>();
                                    // Example: if getValidTamrinQ returns 5, questionRand becomes
                                    // a shuffle of 0..4 such as [3,0,4,1,2], and questionNu starts
                                    // as 3. At least one valid question is needed, because index 0
                                    // is read.
                                    for (int c = 0; c < Main.generalInfoModels.get(0).getValidTamrinQ(); c++) {
                                        List.questionRand.add(c);
                                    }
                                    Collections.shuffle(List.questionRand);
                                    List.counterQuestion = 0;
                                    List.counter = 0;
                                    List.questionNu = List.questionRand.get(List.counter);
                                    Intent intent = new Intent(getActivity(), Question.class);
                                    intent.putExtra("MatchType",matchType);
                                    intent.putExtra("MatchNo",matchNo);
                                    intent.putExtra("MatchTime",matchTime);
                                    // The later putExtra replaces the argument's MatchTime with
                                    // the answer time of today's match or league entry at matchNo;
                                    // any other type keeps the argument value.
                                    if(matchType != null){
                                        if(matchType.equals("Match")){
                                            intent.putExtra("MatchTime",Main.todayMatchArray.get(matchNo).getAnswerTime());
                                        }else if(matchType.equals("League")){
                                            intent.putExtra("MatchTime",Main.leagueModelArray.get(matchNo).getAnswerTime());
                                        }
                                    }
                                    startActivity(intent);
                                    dismissAllowingStateLoss();
                                }

                                @Override
                                public void onTryFinished() {
                                }
                            };
                            // open=true shows the progress dialog while loading, and
                            // cancelable=true lets the user cancel it.
                            getData("getTamrinQuestions", methodFinished, true, true);
                        }
                    });
                    noticeDialog.show(fm, "DIALOG FRAGMENT");
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores taps while a previous tap is being handled or while an ad request is pending.
        if(!lockPage){
            lockPage =true;
            StaticUtils.btnClickAnimate(v,getActivity());
            if(v.getId() == R.id.tv_startTamrin){
                // Two practice rounds a day are free; after that a rewarded video is offered
                String tamrin ="Tamrin".concat(Main.today);
                // Hawk returns 0 when nothing is stored under today's key yet.
                int tNo = Hawk.get(tamrin,0);
                // Same launch sequence as the post-video path in onResume, without fetching
                // questions first.
                if(tNo < 2){
                    List.questionRand = new ArrayList<>();
                    for (int c = 0; c < Main.generalInfoModels.get(0).getValidTamrinQ(); c++) {
                        List.questionRand.add(c);
                    }
                    Collections.shuffle(List.questionRand);
                    List.counterQuestion = 0;
                    List.counter = 0;
                    List.questionNu = List.questionRand.get(List.counter);
                    Intent intent = new Intent(getActivity(), Question.class);
                    intent.putExtra("MatchType",matchType);
                    intent.putExtra("MatchNo",matchNo);
                    intent.putExtra("MatchTime",matchTime);
                    if(matchType != null){
                        if(matchType.equals("Match")){
                            intent.putExtra("MatchTime",Main.todayMatchArray.get(matchNo).getAnswerTime());
                        }else if(matchType.equals("League")){
                            intent.putExtra("MatchTime",Main.leagueModelArray.get(matchNo).getAnswerTime());
                        }
                    }
                    startActivity(intent);
                    dismissAllowingStateLoss();
                }else{
                    try {
                        if (fm == null)
                            fm = getParentFragmentManager();
                        Notice_Dialog noticeDialog = new Notice_Dialog("توجه", "با دیدن ویدیو می تونی به تمرین ادامه بدی و برای مسابقات امروز آمادگی بیشتری کسب کنید. ویدیو می بینید؟ ", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                try {
                                    // Loading can throw, for example if the helper's context was
                                    // null; the catch logs it and tells the user the video is not
                                    // ready.
                                    tapselVideoAdClass.loadAd(tapsellVideoZoneIdForExtraTamrin, TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                                } catch (Exception e) {
                                    Log.i("TAG", "onMethodFinished: "+e.toString());
                                    Toast.makeText(getContext(), "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                                Toast.makeText(getContext(), "okClicked", Toast.LENGTH_SHORT).show();
                            }
                        });
                        noticeDialog.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception ignored) {
                    }


                }
            }
            // Cleared as soon as the click is handled. The ad request from the notice's yes button
            // runs later and sets lockPage again itself.
            lockPage = false;
        }

    }


    /**
     * Sends a request that carries params through a Progress_Dialog. The current tryCounter is
     * passed and then incremented. Success resets the counter and calls onMethodFinished. An error
     * goes to tryAgainMethod on the UI thread with req "post".
     */
    private void postData(String myMethod, Object params, TamrinDisc_Dialog.MethodFinished methodFinished, boolean open, boolean cancelable) {

        try {
            if (fm == null)
                fm = getParentFragmentManager();
            Progress_Dialog progress_dialog = new Progress_Dialog(myMethod, params,
                    MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // If the fragment is already detached, getActivity is null and the error is
                    // dropped without a retry.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", myMethod, new Object(), methodFinished, open, cancelable);
                            }
                        });
                }
            });

            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }

    /**
     * While tryCounter is below tryCounterLimit it retries through getData, whichever kind of
     * request failed. Example with a limit of 3: attempts pass counters 0, 1 and 2; after the
     * third error the counter is 3, so onTryFinished runs and the retry dialog appears.
     */
    private void tryAgainMethod(String req, String myMethod, Object params, TamrinDisc_Dialog.MethodFinished methodFinished, boolean open, boolean cancelable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit)
                        getData(myMethod, methodFinished, open, cancelable);
                    else {
                        methodFinished.onTryFinished();
                        try {
                            if (fm == null)
                                fm = getParentFragmentManager();
                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("",
                                    "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید",
                                    R.mipmap.wifi, false, 0, false, true, "تلاش مجدد",
                                    "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // Resetting the counter gives the user a fresh run of
                                    // automatic retries. req picks whether the request is repeated
                                    // as a get or a post.
                                    MainActivity.tryCounter = 0;
                                    if (req.equals("get"))
                                        getData(myMethod, methodFinished, open, cancelable);
                                    else if (req.equals("post"))
                                        postData(myMethod, params, methodFinished, open, cancelable);
                                }

                                @Override
                                public void onNoClicked() {
                                    // Resets the counter and closes this dialog only if the
                                    // fragment still has a context.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null)
                                        dismissAllowingStateLoss();
                                }

                                @Override
                                public void onOkClicked() {

                                }
                            });
                            tryAgain_dialog.show(fm, "");
                            // Not cancelable, so the user must choose retry or exit.
                            tryAgain_dialog.setCancelable(false);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }

    }

    /**
     * Loads data for myMethod through a Progress_Dialog and passes the current tryCounter before
     * incrementing it. The dialog is shown only when open is true. On success it resets the
     * counter and calls onMethodFinished. On error it defers to tryAgainMethod with req "get".
     */
    private void getData(String myMethod, TamrinDisc_Dialog.MethodFinished methodFinished, boolean open, boolean cancelable) {
        try {
            if (fm == null)
                fm = getParentFragmentManager();
            Progress_Dialog progress_dialog = new Progress_Dialog(myMethod, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", myMethod, new Object(), methodFinished, open, cancelable);
                }
            });
            if (open)
                progress_dialog.show(fm, "Open");
        } catch (Exception ignored) {
        }
    }

    /**
     * Callbacks for the request helpers: onMethodFinished on success, onTryFinished once automatic
     * retries are used up and the retry dialog is about to be offered.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    private void OnFrmFragment(View view) {
        // The helper's constructor also creates the Tapsell instance in the outer field tapsell.
        tapselVideoAdClass = new TapselVideoAdClass(getContext());
        tv_startTamrin = view.findViewById(R.id.tv_startTamrin);
        tv_message = view.findViewById(R.id.tv_message);
        tv_tamrinPrizeText = view.findViewById(R.id.tv_tamrinPrizeText);
        iv_tamrinPrizeLogo = view.findViewById(R.id.iv_tamrinPrizeLogo);
        progress_loading = view.findViewById(R.id.progress_loading);
    }

    /**
     * Handles loading, showing and the reward result of a video ad. It shares the outer fields
     * add, options, showOptions, the three listeners, progress_loading and lockPage, so only one
     * ad is held at a time.
     */
    private class TapselVideoAdClass {
    /**
     * Set by the reward listener when a video finishes and read by onResume to decide whether to
     * show the follow-up notice.
     */
    boolean showCompleteDialog = false, completedd = false, rewarded = false;
    String requestFrom = "";
    Context context;

    private TapselVideoAdClass(Context context) {
        this.context = context;
        tapsell = new Tapsell();
    }

    /**
     * Reuses an ad that is already held. Otherwise it requests one for the zone, shows the spinner
     * and locks the page. Each request callback hides the spinner and unlocks, except onExpiring.
     */
    private void loadAd(String zoneId, CacheTypeEnum cacheType) {
        if (add == null) {
            options = new TapsellAdRequestOptions(cacheType);
            progress_loading.setVisibility(View.VISIBLE);
            lockPage =true;
            tapsellAdRequestListener = new TapsellAdRequestListener() {
                @Override
                public void onError(String error) {
                    Log.e("Tapsell", "ERROR:" + error);
                    Toast.makeText(getContext(), "ظاهرا ایرادی وجود دارد. اینترنت گوشی را چک کنید.", Toast.LENGTH_SHORT).show();
                    progress_loading.setVisibility(View.GONE);
                    lockPage = false;
                }

                @Override
                public void onAdAvailable(TapsellAd ad) {
                    // Storing the ad before showAd matters, because showAd does nothing when add
                    // is null.
                    add = ad;
                    Log.e("Tapsell", "adId: " + (ad == null ? "NULL" : ad.getId()) + " available, zoneId: " + (ad != null ? ad.getZoneId() : "NULL"));
                    progress_loading.setVisibility(View.GONE);
                    lockPage = false;
                    showAd();
                }

                @Override
                public void onNoAdAvailable() {
                    progress_loading.setVisibility(View.GONE);
                    lockPage = false;
                    Toast.makeText(getContext(), "ویدئو آماده نیست!", Toast.LENGTH_SHORT).show();
                    Log.e("Tapsell", "No Ad Available");
                }

                @Override
                public void onNoNetwork() {
                    Toast.makeText(context, "اتصال اینترنت را چک کنید", Toast.LENGTH_SHORT).show();
                    progress_loading.setVisibility(View.GONE);
                    lockPage = false;
                }

                // Drops the expiring ad and requests again. Because add is now null, loadAd takes
                // the request branch with the same zone and cache type.
                @Override
                public void onExpiring(TapsellAd ad) {
                    add = null;
                    loadAd(zoneId, cacheType);
                }
            };
            Tapsell.requestAd(context, zoneId, options, tapsellAdRequestListener);
        } else {
            showAd();
        }
    }

    /**
     * Plays the held ad with back press allowed but guarded by a confirm dialog, styled by the
     * resources and colors below. add is cleared right after show, so the next loadAd requests a
     * fresh ad instead of replaying this one.
     */
    private void showAd() {
        if (add != null) {
            showOptions = new TapsellShowOptions();
            showOptions.setBackDisabled(false);
            showOptions.setImmersiveMode(true);
            showOptions.setRotationMode(3);
            showOptions.setShowDialog(true);

            showOptions.setWarnBackPressedDialogMessage("درصورت خروج جایزه نمیگیرید. ویدیو را ادامه میدهید؟");
            showOptions.setWarnBackPressedDialogMessageTextColor(Color.WHITE);
            showOptions.setWarnBackPressedDialogPositiveButtonText("بله");
            showOptions.setWarnBackPressedDialogNegativeButtonText("خیر");

            showOptions.setWarnBackPressedDialogPositiveButtonBackgroundResId(R.drawable.backred);
            showOptions.setWarnBackPressedDialogNegativeButtonBackgroundResId(R.drawable.backgreen0);

            showOptions.setWarnBackPressedDialogPositiveButtonTextColor(Color.RED);
            showOptions.setWarnBackPressedDialogNegativeButtonTextColor(Color.GREEN);

            showOptions.setWarnBackPressedDialogBackgroundResId(R.mipmap.backpoints);

            // Only used when back is disabled; with setBackDisabled(false) above, the warning
            // dialog is what appears instead.
            showOptions.setBackDisabledToastMessage("لطفا جهت بازگشت تا انتهای پخش ویدیو صبر کنید.");


            tapsellAdShowListener = new TapsellAdShowListener() {
                @Override
                public void onOpened(TapsellAd tapsellAd) {
                    Log.e("MainActivity", "on ad opened");

                }

                @Override
                public void onClosed(TapsellAd tapsellAd) {
                    Log.e("MainActivity", "on ad closed");
                }
            };
            add.show(context, showOptions, tapsellAdShowListener);
            add = null;
        }
    }

    /**
     * Registers the reward listener through the static Tapsell.setRewardListener, replacing any
     * earlier one. On finish it clears add, marks the notice as pending and records whether the
     * video played to the end. rewarded is updated only when the ad object is non-null.
     */
    private void onPermissionsGranted() {
        tapsellRewardListener = new TapsellRewardListener() {
            @Override
            public void onAdShowFinished(TapsellAd ad, boolean completed) {
                add = null;
                showCompleteDialog = true;
                completedd = completed;
                if (ad != null) {
                    rewarded = ad.isRewardedAd();
                }
            }
        };
        Tapsell.setRewardListener(tapsellRewardListener);
    }
}
}
