/*
 * Lists the user's purchases newest first and lets the user ask for the purchase history to be
 * deleted. A yes in the confirmation dialog chains two server calls: getData runs
 * deletePurchaseByToken, and only its success starts postData, which posts a message. Only after
 * that second success is a per-day Hawk flag written and the button disabled. Both request methods
 * run through a Progress_Dialog and send failures to tryAgainMethod, which retries while the
 * static MainActivity.tryCounter stays under MainActivity.tryCounterLimit and then offers a
 * try-again dialog.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.adapet_match.PurchaseAdaptr;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;

public class Purchase_DF extends DialogFragment {

    private RecyclerView liv;
    private ImageView iv_close;
    private TextView tv_delletAllPurchase;

    /**
     * Fetched lazily from getParentFragmentManager by each method that shows a child dialog, then
     * reused.
     */
    private FragmentManager fragmentManager;

    /**
     * Copy of Main.purchaseModelArray in reverse order, rebuilt by updateUI and handed to the
     * adapter.
     */
    private ArrayList<PurchaseModel> reverseArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_purchase_df, container, false);

        tv_delletAllPurchase = view.findViewById(R.id.tv_delletAllPurchase);
        liv = view.findViewById(R.id.liv);
        iv_close = view.findViewById(R.id.iv_close);

        // The key includes Main.today, so each day has its own flag. A day with no key starts as
        // false, which enables the button. The true written after a successful request keeps the
        // button disabled for the rest of that day, even if the dialog is reopened.
        if (!Hawk.contains("RequestPurchaseDelete" + Main.today))
            Hawk.put("RequestPurchaseDelete" + Main.today, false);

        // set state of delete all purchases button
        if (Hawk.get("RequestPurchaseDelete" + Main.today, true)) {
            tv_delletAllPurchase.setEnabled(false);
            tv_delletAllPurchase.setText("درخواست حذف");
        } else {
            tv_delletAllPurchase.setEnabled(true);
            tv_delletAllPurchase.setText("حذف همه");
        }

        tv_delletAllPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or showing the confirmation dialog is swallowed, so
                // the click then has no visible effect.
                try {
                    if (fragmentManager == null)
                        fragmentManager = getParentFragmentManager();
                    Notice_Dialog notice_dialog = new Notice_Dialog("کاربر عزیز", "آیا به درخواست شما تمام تاریخچه خریدها (بجز امروز) حذف شوند؟", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {
                            // Requires Main.clients2 to hold at least one client. The first
                            // client's token is stored in the shared List.thisToken field before
                            // the delete request starts.
                            List.thisToken = Main.clients2.get(0).getToken();
                            // Runs the delete with the progress dialog shown. The follow-up
                            // message is posted only from the success callback, so a delete that
                            // keeps failing never sends it.
                            getData("deletePurchaseByToken", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    Toast.makeText(getContext(), "تاریخچه باموفقیت حذف شد.", Toast.LENGTH_SHORT).show();
                                    // The message carries the first client's token and name
                                    // together with Main.today.
                                    MessageModel messageModel = new MessageModel(0, 0, Main.clients2.get(0).getToken(), 2, Main.clients2.get(0).getName() + ":به درخواست شما تاریخچه خریدهای شما حذف شد.", 1, Main.today);
                                    postData("postMessage", messageModel, new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            Toast.makeText(getContext(), "درخواست حذف تاریخچه ارسال شد.", Toast.LENGTH_LONG).show();
                                            // Written only after both requests succeed, so a
                                            // failure at either step leaves the button enabled for
                                            // another attempt.
                                            Hawk.put("RequestPurchaseDelete" + Main.today, true);
                                            StaticUtils.btnClickAnimate(tv_delletAllPurchase, getActivity());
                                            tv_delletAllPurchase.setText("درخواست حذف");
                                            tv_delletAllPurchase.setEnabled(false);
                                        }

                                        @Override
                                        public void onTryFinished() {

                                        }
                                    }, true, true);
                                }

                                @Override
                                public void onTryFinished() {
                                }
                            }, true, true);
                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onOkClicked() {

                        }
                    });
                    notice_dialog.show(fragmentManager, "DIALOG FRAGMENT");
                } catch (Exception ignored) {
                }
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

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds reverseArrayList from Main.purchaseModelArray on each call, then binds it with a
     * vertical layout.
     */
    private void updateUI() {
        // reverse arrayList
        reverseArrayList = new ArrayList<>();
        // The for-each only counts iterations while j walks backwards. For [a, b, c], j goes 2, 1,
        // 0 and the copy becomes [c, b, a]; an empty source gives an empty list.
        int j = Main.purchaseModelArray.size() - 1;
        for (PurchaseModel c : Main.purchaseModelArray) {
            reverseArrayList.add(Main.purchaseModelArray.get(j));
            j--;
        }

        PurchaseAdaptr adaptir2 = new PurchaseAdaptr(getContext(), reverseArrayList);
        liv.setLayoutManager(new LinearLayoutManager(getContext()));
        liv.setAdapter(adaptir2);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    /**
     * Shows the Progress_Dialog for every post, whatever showProgress says. showProgress and
     * cancelable are only carried along so that a retry through tryAgainMethod repeats the same
     * request. On success the shared counter is cleared before the caller's onMethodFinished runs.
     */
    private void postData(String method, Object classModel, Purchase_DF.MethodFinished methodFinished, boolean showProgress, boolean cancelable){

        try {
            if(fragmentManager == null)
                fragmentManager = getParentFragmentManager();

//            declare progress_dialog
            Progress_Dialog progress_dialog;

            // The counter value is passed in and then incremented, so the first attempt gets 0.
            // Each attempt uses up one unit of the retry budget until a success resets it.
            progress_dialog = new Progress_Dialog(method, classModel, MainActivity.tryCounter++);
                progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                    @Override
                    public void onDataReceived() {

//                    clear tryCounter
                    MainActivity.tryCounter = 0;

                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The retry is posted to the UI thread through the activity, and is dropped
                    // when the fragment has no activity.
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
        } catch (Exception ignored) {}
    }

    /**
     * Decides on the UI thread between another attempt and giving up. With a limit of 3, the
     * attempts receive counter values 0, 1 and 2. After the third failure the counter is 3 and the
     * check fails, so the caller's onTryFinished runs and the try-again dialog appears. Nothing
     * happens when the fragment has no activity.
     */
    private void tryAgainMethod(String request, String method, Object classModel, Purchase_DF.MethodFinished methodFinished, boolean showProgress, boolean cancelable){
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        // request selects the method to repeat: "get" goes to getData and "post"
                        // to postData with the same model; any other value does nothing.
                        if (request.equals("get"))
                            getData(method, methodFinished, showProgress, cancelable);
                        else if (request.equals("post"))
                            postData(method, classModel, methodFinished, showProgress, cancelable);
                    } else {
                        methodFinished.onTryFinished();
                        try {

                            if(fragmentManager == null)
                                fragmentManager = getParentFragmentManager();
//                                declare a try dialog
                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                                    "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                // Retry resets the counter to zero, giving the request a full new
                                // budget, and repeats it with the same arguments.
                                @Override
                                public void onYesClicked() {
                                    MainActivity.tryCounter = 0;

                                    if (request.equals("get"))
                                        getData(method, methodFinished, showProgress, cancelable);
                                    else if (request.equals("post"))
                                        postData(method, classModel, methodFinished, showProgress, cancelable);
                                }

                                // Exit resets the counter so later requests start fresh, then
                                // closes this purchase dialog instead of retrying.
                                @Override
                                public void onNoClicked() {
                                    MainActivity.tryCounter = 0;

                                    if (getContext() != null)
                                        dismissAllowingStateLoss();
                                }

                                @Override
                                public void onOkClicked() {

                                }
                            });
                            tryAgain_dialog.show(fragmentManager, "");
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }
    }

    /**
     * The progress dialog is shown only when showProgress is true; cancelable is passed on to
     * Progress_Dialog.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable){

        try {
            if(fragmentManager == null)
                fragmentManager = getParentFragmentManager();
//            declare progress_dialog
            Progress_Dialog progress_dialog;

            // A get sends no model, only the method name, the counter value before the increment,
            // and cancelable.
            progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {

                    Log.i("data00", "onDataReceived: receive Data successfully");
//                    clear tryCounter
                    MainActivity.tryCounter = 0;

                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // A get has no model, so a placeholder Object is passed; tryAgainMethod
                    // ignores classModel for get requests. Unlike postData, this call does not
                    // post to the UI thread first, but tryAgainMethod posts its own work there.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }
            });

            if (showProgress)
                progress_dialog.show(fragmentManager, "Open");
        } catch (Exception ignored) {
        }
    }

    /**
     * Callbacks for one request: onMethodFinished runs after a success, and onTryFinished runs
     * once retries are used up, just before the try-again dialog is shown.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }
}
