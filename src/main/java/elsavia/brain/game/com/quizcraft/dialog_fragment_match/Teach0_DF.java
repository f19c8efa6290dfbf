/*
 * Shows a full-screen dialog from layout_teach0_df whose close icon dismisses it, and holds a
 * request-and-retry flow built on Progress_Dialog. getData and postData each create a
 * Progress_Dialog carrying the current MainActivity.tryCounter and then bump that counter. On
 * success the counter resets to 0 and onMethodFinished runs; on error control passes to
 * tryAgainMethod. tryAgainMethod either retries through getData or, once the counter reaches
 * MainActivity.tryCounterLimit, calls onTryFinished and shows a TryAgain_Dialog whose buttons
 * reset the counter. The counter is static on MainActivity, so its value is shared with any other
 * code that touches it.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;

public class Teach0_DF extends DialogFragment {
    /**
     * Fetched lazily from getParentFragmentManager the first time a request or prompt is shown,
     * then reused for every later dialog.
     */
    private FragmentManager fragmentManager;

    private ImageView iv_close;
    private Button btn_rules;
    private TextView tv_next;
    private TextView tv_pre;
    private int pageActive = 0;

    public Teach0_DF() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here because it takes no effect once the dialog has been created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_teach0_df, container, false);

        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state-loss variant keeps a tap that arrives after onSaveInstanceState from
                // throwing, at the cost of possibly losing the dismissal.
                dismissAllowingStateLoss();
            }
        });

        return view;
    }

    /**
     * Always shows its Progress_Dialog whatever showProgress says; showProgress and cancelable are
     * only passed on to later retries.
     */
    private void postData(String method, Object data, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            // getParentFragmentManager throws IllegalStateException while the fragment is
            // unattached; the empty catch swallows it, so the request is dropped with no callback.
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }
            // Post-increment: on a first try the dialog receives 0 and the shared counter becomes
            // 1.
            Progress_Dialog dialog = new Progress_Dialog(method, data, MainActivity.tryCounter++);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Reset before the callback so the next request starts a fresh round of
                    // attempts.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // With the fragment detached, getActivity is null and the error ends here,
                    // with no retry, no prompt and no callback.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", method, new Object(), methodFinished, showProgress, cancelable);
                            }
                        });
                }
            });
            dialog.show(fragmentManager, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }

    /**
     * Automatic retries always go through getData while tryCounter is below tryCounterLimit,
     * whatever requestType says. Past the limit, onTryFinished fires and a prompt appears. requestType
     * only picks which request the prompt's retry button repeats.
     */
    private void tryAgainMethod(String requestType, String method, Object obj, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example with tryCounterLimit 3: the attempts pass 0, 1 and 2, which leaves
                    // the counter at 3 after the third failure, so 3 < 3 fails and the prompt
                    // replaces a fourth try.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        getData(method, methodFinished, showProgress, cancelable);
                    } else {
                        // Runs before the prompt is built, so the caller hears of the give-up even
                        // if showing the prompt throws.
                        methodFinished.onTryFinished();
                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }
                            // Message and button labels are literal text, not string resources.
                            TryAgain_Dialog dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید",
                                    R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "",
                                    new TryAgain_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onNoClicked() {
                                            MainActivity.tryCounter = 0;
                                            if (getContext() != null) {
                                                dismissAllowingStateLoss();
                                            }
                                        }

                                        @Override
                                        public void onYesClicked() {
                                            // Resetting first gives the repeated request a full
                                            // new round of automatic retries before the prompt can
                                            // return.
                                            MainActivity.tryCounter = 0;
                                            if (requestType.equals("get")) {
                                                getData(method, methodFinished, showProgress, cancelable);
                                            } else if (requestType.equals("post")) {
                                                postData(method, obj, methodFinished, showProgress, cancelable);
                                            }
                                        }

                                        @Override
                                        public void onOkClicked() {

                                        }
                                    });
                            dialog.show(fragmentManager, "");
                            // Once set, back press and outside touches no longer dismiss the
                            // prompt, so its two buttons are the only way out.
                            dialog.setCancelable(false);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
    }

    /**
     * Same flow as postData without a payload. The progress dialog is shown only when showProgress is
     * true, and cancelable goes to its constructor.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }
            Progress_Dialog dialog = new Progress_Dialog(method, MainActivity.tryCounter++,cancelable);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");

                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // This path has no getActivity check because tryAgainMethod does its own check
                    // and switches to the UI thread itself.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            if (showProgress)
                dialog.show(fragmentManager, "Open");
        } catch (Exception ignored) {
        }
    }

    /**
     * onMethodFinished follows a successful response; onTryFinished fires once the automatic
     * retries are used up.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }
}
