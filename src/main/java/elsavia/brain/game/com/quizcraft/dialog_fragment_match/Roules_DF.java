/*
 * Shows the rules from Main.roulesModelArray in a full-screen dialog and records that the user
 * accepts them. The checkbox mirrors whether the first client's det3 equals "1". Tapping accept
 * sets det3 to "1" on that shared client model and posts it with updateClient2. When the post
 * succeeds, the dialog shows a toast, sends an AcceptRules broadcast limited to this app's package
 * and dismisses itself. Failed requests go through tryAgainMethod, which retries while the static
 * MainActivity.tryCounter stays under MainActivity.tryCounterLimit and then shows a non-cancelable
 * try-again dialog.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.adapet_match.RoulesAdaptr;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;

public class Roules_DF extends DialogFragment {

    private boolean lockPage = false;
    private RecyclerView liv;
    private TextView tv_accept;
    private CheckBox ch_accept;
    private ImageView iv_close;

    private FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_roules_df, container, false);

        liv = view.findViewById(R.id.liv);

        tv_accept = view.findViewById(R.id.tv_accept);
        ch_accept = view.findViewById(R.id.ch_accept);
        iv_close = view.findViewById(R.id.iv_close);

        // Requires Main.clients2 to be non-empty and the first client's det3 to be non-null; any
        // value other than "1" leaves the box unchecked.
        if (Main.clients2.get(0).getDet3().equals("1")) {
            ch_accept.setChecked(true);
        } else {
            ch_accept.setChecked(false);
        }

        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(tv_accept, getActivity());
                // The shared client object is changed in place before the request. Main.clients2
                // therefore already holds "1" while the post is running, and keeps it if the post
                // never succeeds.
                Client2Model client2Model = Main.clients2.get(0);
                ch_accept.setChecked(true);
                client2Model.setDet3("1");
                // Posted with the progress dialog shown. showProgress and cancelable only travel
                // along to retries, because postData shows the progress dialog in every case.
                postData("updateClient2", client2Model, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        if (getContext() != null)
                            Toast.makeText(getContext(), "اطلاعات شما با موفقیت ثبت گردید", Toast.LENGTH_SHORT).show();
                        // Each getContext() check covers a fragment that was detached before the
                        // request finished. setPackage keeps the broadcast inside this app's own
                        // package.
                        Intent intent = new Intent("AcceptRules");
                        if (getContext() != null) {
                            intent.setPackage(getContext().getPackageName());
                        }
                        if (getContext() != null) {
                            getContext().sendBroadcast(intent);
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() != null)
                    dismissAllowingStateLoss();
            }
        });

        // refresh layout
        updateUI();

        return view;
    }

    private void postData(String method, Object classModel, Roules_DF.MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fragmentManager == null)
                fragmentManager = getParentFragmentManager();

            // declare progress_dialog
            Progress_Dialog progress_dialog;

            // Passes the model, then the counter value before the increment, so each attempt uses
            // one unit of the shared retry budget until a success resets it to zero.
            progress_dialog = new Progress_Dialog(method, classModel, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // clear tryCounter
                    MainActivity.tryCounter = 0;

                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The retry is posted to the UI thread through the activity and is dropped if
                    // the fragment has no activity.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", method, classModel, methodFinished, showProgress, cancelable);
                            }
                        });
                    }
                }
            });
            progress_dialog.show(fragmentManager, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }

    /**
     * With a limit of 3, the attempts get counter values 0, 1 and 2. After the third failure the
     * counter is 3, so onTryFinished runs and the try-again dialog opens instead of a fourth
     * attempt. The request string picks the method to repeat: "get" or "post".
     */
    private void tryAgainMethod(String request, String method, Object classModel, Roules_DF.MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (request.equals("get"))
                            getData(method, methodFinished, showProgress, cancelable);
                        else if (request.equals("post"))
                            postData(method, classModel, methodFinished, showProgress, cancelable);
                    } else {
                        methodFinished.onTryFinished();
                        try {

                            if (fragmentManager == null)
                                fragmentManager = getParentFragmentManager();
                            // declare a try dialog
                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                                    "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                // Retry clears the counter for a full new budget and repeats the
                                // same request with the same model.
                                @Override
                                public void onYesClicked() {
                                    MainActivity.tryCounter = 0;

                                    if (request.equals("get"))
                                        getData(method, methodFinished, showProgress, cancelable);
                                    else if (request.equals("post"))
                                        postData(method, classModel, methodFinished, showProgress, cancelable);
                                }

                                @Override
                                public void onNoClicked() {
                                    // Exit clears the counter and closes the rules dialog without
                                    // recording acceptance on the server.
                                    MainActivity.tryCounter = 0;

                                    if (getContext() != null)
                                        dismissAllowingStateLoss();
                                }

                                @Override
                                public void onOkClicked() {

                                }
                            });
                            tryAgain_dialog.show(fragmentManager, "");
                            // Made non-cancelable after it is shown, so back presses and outside
                            // taps cannot dismiss it; the user has to choose retry or exit.
                            tryAgain_dialog.setCancelable(false);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }
    }

    private void getData(String method, Roules_DF.MethodFinished methodFinished, boolean showProgress, boolean cancelable) {

        try {
            if (fragmentManager == null)
                fragmentManager = getParentFragmentManager();
            // declare progress_dialog
            Progress_Dialog progress_dialog;

            // A get sends only the method name, the counter value before the increment, and
            // cancelable.
            progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {

                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // clear tryCounter
                    MainActivity.tryCounter = 0;

                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // A get carries no model, so a placeholder Object is passed; tryAgainMethod
                    // uses classModel only for posts.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }
            });

            // The progress dialog is shown only when showProgress is true; cancelable is passed on to
            // Progress_Dialog.
            if (showProgress)
                progress_dialog.show(fragmentManager, "Open");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lockPage = false;
    }

    private void updateUI() {
        // Passes the shared Main.roulesModelArray itself to RoulesAdaptr and lays the rows out
        // vertically.
        RoulesAdaptr adapter = new RoulesAdaptr(getContext(), Main.roulesModelArray);
        liv.setLayoutManager(new LinearLayoutManager(getContext()));
        liv.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate, before the dialog is built, so the full-screen style takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    /**
     * onMethodFinished follows a success, and onTryFinished runs once the retry budget is spent,
     * just before the try-again dialog. The accept flow leaves onTryFinished empty.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }
}
