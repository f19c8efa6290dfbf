/*
 * A full-screen dialog that offers a rewarded video ad through the Tapsell SDK, or lets the user
 * decline it, and saves the outcome to the server. The start button asks the inner helper to load
 * an ad and plays it as soon as it is available. onResume registers the reward listener, which
 * records the finished ad in the helper's flags. On a later resume, if the ad was watched to the
 * end, onResume raises the daily counters in Main and posts the first Main.clients2 entry through
 * postData. postData, getData and tryAgainMethod share MainActivity.tryCounter to cap retries
 * before showing TryAgain_Dialog.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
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

import java.util.Objects;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

public class NotSeenVidToday_Dialog extends DialogFragment implements View.OnClickListener {
    /**
     * Holds the flags that onResume reads. onCreateView reassigns it after onCreate, so the reward
     * listener registered in onResume writes to the instance created last.
     */
    private TapselVideoAdClass tapselVideoAdClass;
    private TextView tv_startVid, tv_cancle, tv_message, tv_tamrinPrizeText;
    private ImageView iv_tamrinPrizeLogo;
    private String tapsellVideoZoneId = MainActivity.tapsellVideoZoneId;
    public String tapsellAppKey = MainActivity.tapsellAppKey;
    public String tapsellVideoZoneIdForContinueTamrin = MainActivity.tapsellVideoZoneIdForContinueTamrin;
    public String tapsellVideoZoneIdForExtraTamrin = "";
    public String tapsellVideoZoneIdForNotSeen = "YOUR_TAPSELL_ZONE_ID";
    /**
     * The loaded ad, shared with the inner helper; null means nothing is loaded. It is set in
     * onAdAvailable and cleared after showing, on expiry and when a show finishes, so each tap on
     * start requests a fresh ad.
     */
    private TapsellAd add;
    private TapsellAdShowListener tapsellAdShowListener;
    private TapsellAdRequestListener tapsellAdRequestListener;
    private TapsellRewardListener tapsellRewardListener;
    private TapsellAdRequestOptions options;
    private TapsellShowOptions showOptions;
    private Tapsell tapsell;
    private ProgressBar progress_loading;
    String matchType;
    int matchNo, matchTime;
    private FragmentManager fm;
    private MatchModel matchModel;

    private boolean showCompleteDialog = false;
    private boolean rewardedd = false;
    private boolean completedd = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_notseen_vidtoday_dialog, container, false);

        tapselVideoAdClass = new TapselVideoAdClass(getContext());

        tv_startVid = view.findViewById(R.id.tv_startVid);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_message = view.findViewById(R.id.tv_message);
        tv_tamrinPrizeText = view.findViewById(R.id.tv_tamrinPrizeText);
        iv_tamrinPrizeLogo = view.findViewById(R.id.iv_tamrinPrizeLogo);
        progress_loading = view.findViewById(R.id.progress_loading);

        // Missing keys fall back to "League", 0 and 10. With no arguments at all, the fields keep
        // Java defaults (null, 0, 0).
        if (getArguments() != null) {
            matchType = getArguments().getString("MatchType", "League");
            matchNo = getArguments().getInt("MatchNo", 0);
            matchTime = getArguments().getInt("MatchTime", 10);
        }

        tv_startVid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The ad result does not arrive here: loading and showing continue in the
                    // helper's listeners, and the reward is handled later in onResume.
                    tapselVideoAdClass.loadAd(tapsellVideoZoneIdForNotSeen, TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                } catch (Exception x) {
                    Log.i("TAG","onMethodFinished: "+x.toString());
                    Toast.makeText(getContext(), "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View view) {

               // The hour picks the stored count: from 14 up to but not including 18 it is 0, and
               // at any other hour it is 1. For example, hour 15 stores 0 and hour 20 stores 1.
               // Every branch stamps today's date.
               if (Main.hour >= 14&&Main.hour<18) {
                   Main.vidWatchDate = Main.today;
                   Main.vidWatchToday = 0;

               } else if (Main.hour >= 18) {
                   Main.vidWatchDate = Main.today;
                   Main.vidWatchToday = 1;
               } else {
                   Main.vidWatchDate = Main.today;
                   Main.vidWatchToday = 1;
               }
               // det4 is rebuilt from Main's static fields, so it must come after the assignments
               // above for the new date and count to be sent.
               Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());

               MethodFinished methodFinished = new MethodFinished() {
                   @Override
                   public void onMethodFinished() {
                       // The dialog closes only after the server confirms. A failed post goes
                       // through tryAgainMethod instead, and can end in TryAgain_Dialog.
                       dismissAllowingStateLoss();
                   }

                   @Override
                   public void onTryFinished() {

                   }
               };
               postData("updateClient2", Main.clients2.get(0), methodFinished, true, true);

           }
       });
        // Tapping outside the dialog or pressing back also dismisses it, using state-loss-tolerant
        // dismissal like the other exits.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, with the full-screen theme applied on top.
        setStyle(0, R.style.FullScreenDialogStyle);
        tapselVideoAdClass = new TapselVideoAdClass(getContext());

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The root view starts at 80% scale and fully transparent, then grows to full size and
        // opacity over 300 ms with deceleration.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow();


            View view = requireView();
            view.setScaleX(0.8f);
            view.setScaleY(0.8f);
            view.setAlpha(0f);

            view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }

        // The sound plays only when the shared player reports it is ready and the sound setting
        // equals 1.
        if(MainActivity.s.isSoundReady&&MainActivity.soundSituation==1)MainActivity.s.playShortResource(R.raw.positive);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tapselVideoAdClass != null) {
            // The SDK keeps a single global reward listener, so this registers it again on every
            // resume and points it back at the current helper's flags.
            tapselVideoAdClass.onPermissionsGranted();


            // showCompleteDialog means an ad show has ended, and completedd says whether it ran to
            // the end. An ad closed early sets the first flag but grants nothing here.
            if (tapselVideoAdClass.showCompleteDialog && tapselVideoAdClass.completedd) {
                // Show complete Dialog

                tapselVideoAdClass.showCompleteDialog = false;


                // The count is per day: if the stored date is today, a count of 1 becomes 2; on a
                // new day the date is replaced and the count restarts at 1.
                if (Main.vidWatchDate .equals(Main.today)) {
                    Main.vidWatchToday = Main.vidWatchToday + 1;
                } else {
                    Main.vidWatchDate = Main.today;
                    Main.vidWatchToday = 1;
                }
                // Tickets also reset daily: if the ticket date is not today, the count drops to 0
                // and the date updates, so the increment below leaves 1.
                if (Main.goldenTicketD.compareTo(Main.today)!=0) {
                    Main.goldenTicket=0;
                    Main.goldenTicketD = Main.today;
                }
                  Main.goldenTicket++;


                // The det4 snapshot must be taken after the counters change so the post includes
                // them.
                Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                MethodFinished methodFinished = new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // setPackage limits the "Sign" broadcast to receivers in this app, and it
                        // is sent only after the server accepts the update.
                        Intent intentAddPointBroadcast = new Intent("Sign");
                        intentAddPointBroadcast.setPackage(Objects.requireNonNull(getContext()).getPackageName());
                        getContext().sendBroadcast(intentAddPointBroadcast);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onTryFinished() {

                    }
                };

                // The post runs at the same time as the prize dialog below, which opens without
                // waiting for the server.
                postData("updateClient2", Main.clients2.get(0), methodFinished, true, true);
                try {
                    // postData above has already filled fm with the parent manager unless its
                    // lookup threw, so the prize dialog normally shares that manager.
                    if (fm == null) fm = getFragmentManager();

                    new Prize_Dialog("دریافت  بلیط طلایی ", " تعداد 1  بلیط طلایی  یکروزه دریافت شد ", R.mipmap.noche, R.mipmap.golden_ticket, false, 30*60, true, false, new Prize_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {


                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onOkClicked() {

                        }
                    }).show(fm, "");
                } catch (Exception x) {
                }
            }

        }

    }

    @Override
    public void onClick(View view) {
    }


    //region - to get Data
    interface MethodFinished {
        void onMethodFinished();
        /**
         * Called once retries run out, just before TryAgain_Dialog appears.
         */
        void onTryFinished();
    }

    /**
     * Shows a Progress_Dialog that sends the payload. Success resets the retry counter and calls
     * onMethodFinished; failure goes back to the UI thread and into tryAgainMethod. showProgress
     * and cancelable are only passed along to later retries.
     */
    private void postData(final String method, final Object clients2, final NotSeenVidToday_Dialog.MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
            try {
                if (fm == null) fm = getParentFragmentManager();
                // The post-increment passes the current attempt number and then raises it. For
                // example, a counter of 0 sends attempt 0 and leaves 1.
                Progress_Dialog dialog = new Progress_Dialog(method, clients2, MainActivity.tryCounter++);
                dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                    @Override
                    public void onDataReceived() {
                        // Resetting on success gives the next request a full set of retries.
                        MainActivity.tryCounter = 0;

                        methodFinished.onMethodFinished();
                    }

                    @Override
                    public void onDataError() {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tryAgainMethod("post", method, clients2, methodFinished, showProgress, cancelable);
                                }
                            });
                    }
                });
                dialog.show(fm, "DIALOG FRAGMENT");
            } catch (Exception x) {
            }
    }

    /**
     * Retries the request while MainActivity.tryCounter is below MainActivity.tryCounterLimit.
     * Once the limit is reached, it asks the user through TryAgain_Dialog. request selects the
     * path: "post" resends o, and any other value refetches.
     */
    private void tryAgainMethod(final String request, final String method, final Object o, final NotSeenVidToday_Dialog.MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each attempt raised the counter, so with a limit of 3 and a start at 0,
                    // attempts 0, 1 and 2 run, and the fourth check (3 < 3) fails and ends the
                    // retries.
                    if ( MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (request.equals("post")) {
                            postData(method, o, methodFinished, showProgress, cancelable);
                        } else {
                            getData(method, methodFinished, showProgress, cancelable);
                        }
                    } else {
                        // In both callers of this dialog, onTryFinished is empty, so only
                        // TryAgain_Dialog follows.
                        methodFinished.onTryFinished();


                        try {
                            if(fm==null)fm= getParentFragmentManager();
                            new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // Retrying resets the counter, so the user gets a new full
                                    // round of automatic attempts with the same request.
                                    MainActivity.tryCounter = 0;
                                    if (request.equals("get")) {

                                        getData(method, methodFinished, showProgress, cancelable);
                                    } else if (request.equals("post")) {
                                        postData(method, o, methodFinished, showProgress, cancelable);

                                    }
                                }

                                @Override
                                public void onNoClicked() {
                                    // Exiting also resets the counter so later requests are not
                                    // blocked. The getContext check skips dismissal once the
                                    // fragment is detached.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null) dismissAllowingStateLoss();

                                }

                                @Override
                                public void onOkClicked() {

                                }
                            }).show(fm, "");
                        } catch (Exception x) {
                        }
                    }

                }
            });
    }

    private void getData(final String method, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        try {
            if(fm==null)fm= getParentFragmentManager();
            // This overload has no payload. It takes the attempt number and cancelable instead.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The get path of tryAgainMethod never reads its object argument; it refetches
                    // through getData.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }

            });
            // With showProgress false the request still runs, but no progress dialog is shown.
            if (showProgress)
                progress_dialog.show(fm, "Open");
        } catch (Exception x) {
        }
    }
    //endregion

    private class TapselVideoAdClass {
        /**
         * Written by the reward listener and read and cleared by the outer onResume; they carry
         * the ad result across the time the ad is on screen.
         */
        boolean showCompleteDialog = false;
        boolean completedd = false;
        boolean rewarded = false;
        String requestFrom = "";
        Context context;

        private TapselVideoAdClass(Context context) {
            this.context = context;
            // Assigns the outer tapsell field, not a field of this helper.
            tapsell = new Tapsell();
        }

        // Requests an ad for the zone, or shows the already loaded one
        private void loadAd(final String zoneId, final CacheTypeEnum cacheType) {
            // With no loaded ad, this requests one and returns. Otherwise it shows the stored ad
            // at once.
            if (add == null) {
                options = new TapsellAdRequestOptions(cacheType);
                // The spinner stays visible until a request callback hides it. onExpiring skips
                // hiding it because it starts a new request immediately.
                progress_loading.setVisibility(View.VISIBLE);
                tapsellAdRequestListener = new TapsellAdRequestListener() {
                    @Override
                    public void onError(String error) {
                        Log.e("Tapsell", "ERROR:" + error);
                        Toast.makeText(getContext(), "ظاهرا ایرادی وجود دارد.دقایقی دیگر مجددا چک کنید", Toast.LENGTH_SHORT).show();
                        progress_loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdAvailable(TapsellAd ad) {
                        // Storing the ad before showAd lets showAd's null check pass, and the ad
                        // plays as soon as it arrives.
                        add = ad;
                        Log.e("Tapsell", "adId: " + (ad == null ? "NULL" : ad.getId()) + " available, zoneId: " + (ad != null ? ad.getZoneId() : "NULL"));
                        progress_loading.setVisibility(View.GONE);
                        showAd();
                    }

                    @Override
                    public void onNoAdAvailable() {
                        progress_loading.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "ویدئو آماده نیست!", Toast.LENGTH_SHORT).show();
                        Log.e("Tapsell", "No Ad Available");
                    }

                    @Override
                    public void onNoNetwork() {
                        Toast.makeText(context, "اتصال اینترنت را چک کنید", Toast.LENGTH_SHORT).show();
                        progress_loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onExpiring(TapsellAd ad) {
                        // Clearing add makes the recursive call take the request branch and fetch
                        // a replacement with the same zone and cache type.
                        add = null;
                        loadAd(zoneId, cacheType);
                    }
                };
                // The return prevents showAd from running before the asynchronous request has
                // delivered an ad.
                Tapsell.requestAd(context, zoneId, options, tapsellAdRequestListener);
                return;
            }
            showAd();
        }

        private void showAd() {
            // Skipped when no ad is stored, for example after a show has already cleared it.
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
                showOptions.setBackDisabledToastMessage("لطفا جهت بازگشت تا انتهای پخش ویدیو صبر کنید.");
                tapsellAdShowListener = new TapsellAdShowListener() {
                    @Override
                    public void onOpened(TapsellAd ad) {
                        Log.e("MainActivity", "on ad opened");
                    }

                    @Override
                    public void onClosed(TapsellAd ad) {
                        Log.e("MainActivity", "on ad closed");
                    }
                };
                // add is cleared right after the show call, so a second tap requests a new ad
                // instead of replaying this one.
                add.show(context, showOptions, tapsellAdShowListener);
                add = null;
            }
        }

        private void onPermissionsGranted() {
            // Only onAdShowFinished is handled. It marks the show as ended, stores whether it
            // completed, and clears the ad so the next start requests a new one.
            tapsellRewardListener = new TapsellRewardListener() {
                @Override
                public void onAdShowFinished(TapsellAd ad, boolean completed) {
                    add = null;
                    showCompleteDialog = true;
                    completedd = completed;
                    if (ad != null) {
                        // rewarded is only updated when the SDK passes an ad. onResume decides
                        // using completedd alone.
                        rewarded = ad.isRewardedAd();
                    }
                }
            };
            Tapsell.setRewardListener(tapsellRewardListener);
        }
    }
}
