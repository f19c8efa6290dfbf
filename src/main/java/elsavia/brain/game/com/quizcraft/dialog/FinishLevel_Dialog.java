/*
 * Shows an end-of-level summary in a full-screen dialog and, when the button is tapped, can show a
 * cash-prize notice before closing. The constructor stores the values, onCreate sets the style,
 * and onCreateView inflates the layout, binds the views and fills them through updateUI. postData
 * and getData show a Progress_Dialog for an API call and report back through MethodFinished. On
 * failure they go to tryAgainMethod, which shares MainActivity.tryCounter with both of them.
 * purchaseTicket chains getData calls to decide whether to open the Froshgah activity.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

public class FinishLevel_Dialog extends DialogFragment {

    private int level;
    private int sath;
    private int prize, lvlPrize, coin, diamond, gold, chance;
    private TextView tv_sath, tv_level, tv_cash, tv_gold, tv_chance, tv_diamond;
    private String message;
    private LinearLayoutCompat tv_bashe, lay_diampnd, lay_res;
    private MatchModel matchModel;
    private String matchType;
    private View progress_wait;
    /**
     * Every instance starts with its own empty history model, and isUserPlayBefore starts as
     * false.
     */
    private HistoryUserPlayModel historyUserPlayModel1 = new HistoryUserPlayModel();
    private boolean isUserPlayBefore = false;
    private boolean condition;
    /**
     * Cached lazily by postData, getData, tryAgainMethod, purchaseTicket and the button handler,
     * so getParentFragmentManager is looked up at most once per instance.
     */
    private FragmentManager fragmentManager;


    /**
     * Only sath, level, prize, lvlPrize, coin, diamond, message, gold and chance are set here;
     * every other field keeps its default until onCreateView or a request method sets it.
     */
    public FinishLevel_Dialog(int sath, int level, int prize, int lvlPrize, int coin, int diamond, String message, int gold, int chance) {
        this.sath = sath;
        this.level = level;
        this.prize = prize;
        this.lvlPrize = lvlPrize;
        this.coin = coin;
        this.diamond = diamond;
        this.message = message;
        this.gold = gold;
        this.chance = chance;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the DialogFragment itself attaches the returned
        // view.
        View mView = inflater.inflate(R.layout.layout_finish_level_dialog, container, false);

        tv_sath = mView.findViewById(R.id.tv_sath);
        tv_level = mView.findViewById(R.id.tv_level);
        tv_cash = mView.findViewById(R.id.tv_cash);
        tv_gold = mView.findViewById(R.id.tv_gold);
        tv_chance = mView.findViewById(R.id.tv_chance);
        tv_bashe = mView.findViewById(R.id.tv_bashe);
        lay_res = mView.findViewById(R.id.lay_res);
        tv_diamond = mView.findViewById(R.id.tv_diamond);

        // Must run after every findViewById above, because updateUI writes straight into these
        // views.
        updateUI();
        // getDialog() can return null, for example when the fragment is used without a dialog, so
        // the listener is only set when a dialog exists.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // The state-loss-tolerant dismiss does not throw if the host has already saved
                    // its state.
                    dismissAllowingStateLoss();
                }
            });
        }
        tv_bashe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_bashe, getActivity());
                // The notice is shown only for a positive cash prize; zero or negative lvlPrize
                // skips straight to dismissal.
                if (lvlPrize > 0) {
                    try {
                        // getParentFragmentManager throws IllegalStateException when the fragment
                        // is not attached; the surrounding catch swallows it, so the notice is
                        // skipped but the dialog is still dismissed.
                        if (fragmentManager == null)
                            fragmentManager = getParentFragmentManager();
                        // The notice text embeds lvlPrize as a plain number, for example 5000, and
                        // all three listener callbacks do nothing.
                        new Notice_Dialog("کاربر عزیز", "تبریک، جایزه نقدی به کیف پول منتقل شد. جهت مشاهده جایزه وارد کیف پولتان شوید. مبلغ جایزه: " + lvlPrize + " تومان ",
                                R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onOkClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onNoClicked() {

                            }
                        }).show(fragmentManager, "DIALOG FRAGMENT");
                    } catch (Exception ignore) {
                    }
                }
                // Runs whether or not the notice was shown. The notice is shown on the parent
                // manager, so it stays open after this dialog closes.
                dismissAllowingStateLoss();
            }
        });

        return mView;
    }

    /**
     * Reads only the constructor values, so calling it again after a field changes refreshes the
     * same views.
     */
    private void updateUI() {
        tv_sath.setText(message);
        tv_level.setText(String.valueOf(level));
        // A zero prize hides the cash row entirely instead of showing a zero amount.
        if (lvlPrize == 0) {
            tv_cash.setVisibility(View.GONE);
        } else {
            tv_cash.setText(String.valueOf(lvlPrize).concat(" تومان"));
        }
        // The reward row is hidden only when the sum is zero. For example, gold 2 and chance 0
        // gives 2, so the row is shown and the chance text reads 0.
        if (gold + chance == 0) {
            lay_res.setVisibility(View.GONE);
        } else {
            tv_gold.setText(String.valueOf(gold).concat(" بلیط طلایی"));
            tv_chance.setText(String.valueOf(chance).concat(" شانس مجدد"));
        }
        // The diamond count is always written, even when it is zero.
        tv_diamond.setText(String.valueOf(diamond));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog window is built, so the full-screen style takes
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    /**
     * Each attempt builds a fresh Progress_Dialog. isShow only decides whether it is displayed,
     * and cancelAble is only forwarded to tryAgainMethod.
     */
    private void postData(String apiName, Object obj, final MethodFinished methodFinished, boolean isShow, boolean cancelAble) {
        try {
            if (fragmentManager == null)
                fragmentManager = getParentFragmentManager();
            // The post-increment hands the dialog the current attempt number and then raises the
            // shared counter. The first attempt gets 0 and leaves the counter at 1.
            Progress_Dialog progressDialog = new Progress_Dialog(apiName, obj, MainActivity.tryCounter++);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success resets the shared counter, so the next request starts again from
                    // attempt 0.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // Without an activity the error is dropped: there is no retry and no callback
                    // to methodFinished.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", apiName, obj, methodFinished, isShow, cancelAble);
                            }
                        });
                }
            });
            // show is skipped when isShow is false.
            if (isShow)
                progressDialog.show(fragmentManager, "Open");
        } catch (Exception ignore) {
        }

    }

    /**
     * While tryCounter is below tryCounterLimit this retries on its own through getData. Once it
     * reaches the limit it calls onTryFinished and hands the choice to the user through
     * TryAgain_Dialog. requestType selects which call the manual retry repeats: "get" or "post".
     */
    private void tryAgainMethod(String requestType, final String apiName, final Object obj, final MethodFinished methodFinished, final boolean isShow, final boolean isCancelable) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For instance, if tryCounterLimit were 3, the attempts would pass 0, 1 and 2.
                    // The third failure would then find the counter at 3, and the prompt would
                    // appear after three tries.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (requestType.equals("post"))
                            postData(apiName, obj, methodFinished, isShow, isCancelable);
                        else
                            getData(apiName, methodFinished, isShow, isCancelable);
                    } else {
                        // onTryFinished fires before the prompt is built, so callers hear about
                        // exhaustion even if showing the prompt fails inside the try.
                        methodFinished.onTryFinished();
                        try {
                            if (fragmentManager == null)
                                fragmentManager = getParentFragmentManager();
                            TryAgain_Dialog tryAgainDialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi,
                                    false, 0, false, true, "تلاش مجدد","خروج", "", new TryAgain_Dialog
                                    .PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // Resetting before retrying gives the manual retry the full
                                    // run of automatic attempts again.
                                    MainActivity.tryCounter = 0;
                                    if (requestType.equals("get")) {
                                        getData(apiName, methodFinished, isShow, isCancelable);
                                    } else if (requestType.equals("post")) {
                                        postData(apiName, obj, methodFinished, isShow, isCancelable);
                                    }
                                }

                                @Override
                                public void onNoClicked() {
                                    // Giving up also resets the counter and closes this dialog,
                                    // but only while it is still attached to a context.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null)
                                        dismissAllowingStateLoss();
                                }

                                @Override
                                public void onOkClicked() {

                                }
                            });
                            tryAgainDialog.show(fragmentManager, "");
                            // Cancelable is set after show, so back presses and outside taps
                            // cannot bypass the two choices.
                            tryAgainDialog.setCancelable(false);
                        } catch (Exception ignore) {
                        }
                    }
                }
            });

    }

    /**
     * This mirrors postData but without a request object, and cancelAble goes into the
     * Progress_Dialog itself. Success resets the counter and calls onMethodFinished.
     */
    private void getData(String apiName, final MethodFinished methodFinished, boolean isShow, boolean cancelAble) {
        try {
            if (fragmentManager == null)
                fragmentManager = getParentFragmentManager();
            // The same post-increment attempt numbering as in postData applies here.
            Progress_Dialog progressDialog = new Progress_Dialog(apiName, MainActivity.tryCounter++, cancelAble);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // A placeholder object fills the obj parameter, which the "get" path never
                    // reads. Unlike postData, this call is not wrapped in runOnUiThread, because
                    // tryAgainMethod posts to the UI thread itself.
                    tryAgainMethod("get", apiName, new Object(), methodFinished, isShow, cancelAble);
                }
            });
            if (isShow)
                progressDialog.show(fragmentManager, "Open");
        } catch (Exception ignore) {
        }
    }

    /**
     * onMethodFinished runs after a successful response. onTryFinished runs once automatic retries
     * hit tryCounterLimit, before the user is asked.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * tv is the item name, placed at the start of both the title and the message. Yes can lead to
     * the shop, and Ok closes this dialog.
     */
    private void purchaseTicket(String tv) {
        try {
            if (fragmentManager == null)
                fragmentManager = getParentFragmentManager();
            // The full message is tv followed by a fixed sentence, so an empty tv leaves the
            // sentence with no subject.
            String fullMassage = tv + " ندارید! می توانید خرید کنید و به بازی ادامه دهید. خرید می کنید ؟";
            Notice_Dialog noticeDialog = new Notice_Dialog(tv + " ندارید ", fullMassage, R.mipmap.golden_ticket, false, 0, false, true,
                    new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {
                            if (getContext() != null) {
                                    // When market equals 4 the shop opens only after the checks
                                    // below. Any other market value marks isIr as true and opens
                                    // the shop at once.
                                    if (MainActivity.market == 4) {
                                        getData("getVersion", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                if (MainActivity.market == 4) {
                                                    // Reads the first element, so appModel2Array must
                                                    // already hold at least one entry once getVersion
                                                    // succeeds.
                                                    if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                                        getData("getGeo", new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {
                                                                // getGeo runs with no progress dialog shown. The
                                                                // shop opens only if MainActivity.isIr is true
                                                                // afterwards; otherwise a long toast is shown.
                                                                if (MainActivity.isIr) {
                                                                    startActivity(new Intent(getContext(), Froshgah.class));
                                                                } else {
                                                                    Toast.makeText(getContext(), "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                            @Override
                                                            public void onTryFinished() {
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
                                        // isIr is set before opening, so later code that reads the
                                        // flag treats this path as allowed.
                                        MainActivity.isIr = true;
                                        startActivity(new Intent(getContext(), Froshgah.class));
                                    }
                            } else {
                                MainActivity.isIr = true;
                                if (getContext() != null)
                                    startActivity(new Intent(getContext(), Froshgah.class));
                            }
                        }

                        @Override
                        public void onOkClicked() {
                            if (getContext() != null) {
                                // Only this dialog is dismissed; the notice handles its own
                                // closing.
                                dismissAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onNoClicked() {

                        }
                    });
            noticeDialog.show(fragmentManager, "DIALOG FRAGMENT");

        } catch (Exception ignore) {
        }


    }
}
