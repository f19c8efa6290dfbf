package elsavia.brain.game.com.quizcraft.activity_match;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

/**
 * Screen that shows the player's coin, flag, diamond and ticket totals and refreshes them whenever
 * a Frag dialog reports it was dismissed.
 */
public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {

    private FragmentManager fm;
    TextView tv_newChance, tv_goldenTicket, tv_coin, tv_flag, tv_diamond;
    private Handler handler,handler1,handler2,handler3,handler4,handlerMatch1,handlerMatch2;
    private Runnable runnable,runnable1,runnable2,runnable3,runnable4,runnableMatch1,runnableMatch2;

    private TapselVideoAdClass_Ticket tapselVideoAdClass_Ticket;
    private TapsellAd add_Ticket;
    private TapsellShowOptions showOptions_Ticket;
    private TapsellAdRequestListener tapsellAdRequestListener_Ticket;
    private Tapsell tapsell_Ticket;
    private TapsellRewardListener tapsellRewardListener_Ticket;
    private TapsellAdShowListener tapsellAdShowListener_Ticket;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        tapselVideoAdClass_Ticket = null;
        Tapsell.setRewardListener(null);
        Tapsell.requestAd(null, "");
        Tapsell.requestAd(null, null);
        Tapsell.requestAd(null, null, null);
        Tapsell.isDebugMode(null);
        add_Ticket = null;
        showOptions_Ticket = null;
        tapsellAdRequestListener_Ticket = null;
        tapsell_Ticket = null;
        tapsellRewardListener_Ticket = null;
        tapsellAdShowListener_Ticket = null;

        // Each handler is checked for null because a handler may never have been created during
        // this activity's life.
        if (handler !=null)
            handler.removeCallbacks(runnable);
        if (handler1 !=null)
            handler1.removeCallbacks(runnable1);
        if (handler2 !=null)
            handler2.removeCallbacks(runnable2);
        if (handler3 !=null)
            handler3.removeCallbacks(runnable3);
        if (handler4 !=null)
            handler4.removeCallbacks(runnable4);
        if (handlerMatch1 !=null)
            handlerMatch1.removeCallbacks(runnableMatch1);
        if (handlerMatch2 !=null)
            handlerMatch2.removeCallbacks(runnableMatch2);
    }

    @Override
    public void onDismiss() {
        // Main.clients2 is read only at index 0, and only when the list is not empty; otherwise
        // the labels keep their old values.
        if (Main.clients2.size()>0) {
            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_flag.setText(String.valueOf(Main.flag));
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
            // Runs before Main.diamond is read for the diamond label.
            StaticUtils.extractDet4Params();
            tv_diamond.setText(String.valueOf(Main.diamond));
            fillDailyRes();
        }
    }

    /**
     * Posts the given object and shows a progress dialog for it. Any exception while showing it is
     * swallowed, so no callback and no retry follow.
     */
    private void postData(final String method, final Object object, final MethodFinished methodFinished, final boolean check_set , final boolean close) {
        try{
            if (fm==null)
                fm = getSupportFragmentManager();

            // Post-increment: the dialog gets the count before this attempt, starting at 0 after a
            // reset. The counter is shared through MainActivity, not kept per screen.
            int tryCounter = MainActivity.tryCounter++;
            Progress_Dialog progress_dialog = new Progress_Dialog(method, object, tryCounter);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success clears the shared counter so the next request starts with a full
                    // set of retries.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }
                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method,  new Object(), methodFinished, check_set,close);
                        }
                    });
                }
            });
            progress_dialog.show(fm,"DIALOG FRAGMENT");

        }catch (Exception ignore){}
    }

    /**
     * onMethodFinished runs after a successful request. onTryFinished runs once retries reach
     * MainActivity.tryCounterLimit, just before the try-again dialog appears.
     */
    interface MethodFinished{
        void onMethodFinished();

        void onTryFinished();
    }

    private void tryAgainMethod(final String reguest, final String method, final Object object, final MethodFinished methodFinished, final boolean check_set, final boolean close) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Below the limit the request is repeated silently. At or above it, the user has
                // to decide.
                if (MainActivity.tryCounter<MainActivity.tryCounterLimit){
                    getData(method, methodFinished, check_set,close);
                }else {
                    methodFinished.onTryFinished();
                    try {
                        if (fm==null)
                            fm = getSupportFragmentManager();
                        TryAgain_Dialog tryAgainDialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                                "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true,
                                "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Retrying resets the counter and repeats the call by request
                                // type. Any other request value does nothing.
                                MainActivity.tryCounter=0;
                                if (reguest.equals("get")){
                                    getData(method, methodFinished, check_set,close);
                                }
                                else if (reguest.equals("post")){
                                    postData(method, object, methodFinished, check_set,close);
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                // Exiting also resets the counter, so a later request starts again
                                // from zero.
                                MainActivity.tryCounter=0;
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });
                        tryAgainDialog.show(fm, "");
                        // The dialog is not cancelable, so it can only be closed with one of its
                        // buttons.
                        tryAgainDialog.setCancelable(false);
                    }catch (Exception ignore){}
                }
            }
        });
    }

    private void getData(final String method, final MethodFinished methodFinished, final boolean check_set, final boolean close) {
        try{
            if (fm==null)
                fm = getSupportFragmentManager();
            int tryCounter = MainActivity.tryCounter++;

            Progress_Dialog progress_dialog = new Progress_Dialog(method, tryCounter, close);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {

                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, check_set,close);
                }
            });
            // The progress dialog is shown only when check_set is true.
            if (check_set){
                progress_dialog.show(fm,"Open");
            }
        } catch (Exception ignore) {
        }
    }

}
