package elsavia.brain.game.com.quizcraft.activity_match;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;

import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

public class QuestionFlag extends AppCompatActivity implements View.OnClickListener, Frag.CallBackListener {
    Handler handler_time;
    Runnable runnable_time;

    public ConnectionInternetCheck connectionInternetCheck;
    private FragmentManager fm;

    Runnable runnable_1500;
    Handler handler_1500;

    Runnable runnable_500;
    Handler handler_500;

    Runnable runnable_result_1000;
    Handler handler_result_1000;
    boolean result3Timer=false;

    Runnable runnable_150;
    Handler handler_150;
    Handler handler;
    Runnable runnable;
    private boolean backPressed =false;

    private TextView tv_answerResult;
    private TextView tv_exteraChance;
    private TextView tv_timer3;
    private LinearLayoutCompat lay_afarinBarTo;
    private LinearLayoutCompat lay_useExteraShance;
    private LinearLayoutCompat lay_watchVidAndContinue;
    private LinearLayoutCompat lay_report;
    private LinearLayoutCompat lay_top;
    private LottieAnimationView iv_answer_lottie;
    private RelativeLayout lay_q;
    private LinearLayoutCompat lay_r;

    int time_result=4;

    private Tapsell tapsell;
    private TapsellRewardListener tapsellRewardListener;
    private TapsellAdShowListener tapsellAdShowListener;
    private TapsellShowOptions showOptions;
    private TapsellAd add;
    private TapsellAdRequestListener tapsellAdRequestListener;

    private TapselVideoAdClass tapselVideoAdClass;
    private boolean showCompleteDialog=false;
    private boolean completedd=false;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Back always goes through goToList, and super is never called, which is why the
        // missing-super-call lint warning is suppressed.
        goToList();
    }

    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A null active network means no connection. A connection that is still being set up
            // counts as connected.
            MainActivity.isConnected = activeNetwork != null
                    && activeNetwork.isConnectedOrConnecting();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the ad SDK's references to this activity
        tapselVideoAdClass = null;
        Tapsell.setRewardListener(null);
        Tapsell.requestAd(null, "");
        Tapsell.requestAd(null, null);
        Tapsell.requestAd(null, null, null);
        Tapsell.isDebugMode(null);
        add=null;
        showOptions=null;
        tapsellAdRequestListener=null;
        tapsell=null;
        tapsellRewardListener=null;
        tapsellAdShowListener=null;

        // Pending delayed runnables are removed so they cannot touch views after the activity is
        // destroyed. Each handler is checked for null because it may never have been created.
        if(handler!=null)
            handler.removeCallbacks(runnable);

        if(handler_time!=null)
            handler_time.removeCallbacks(runnable_time);

        if(handler_1500!=null)
            handler_1500.removeCallbacks(runnable_1500);

        if(handler_500!=null)
            handler_500.removeCallbacks(runnable_500);

        if(handler_result_1000!=null)
            handler_result_1000.removeCallbacks(runnable_result_1000);

        if(handler_150!=null)
            handler_150.removeCallbacks(runnable_150);

    }

    @Override
    protected void onStart() {
        super.onStart();
        connectionInternetCheck = new ConnectionInternetCheck();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // A new receiver is registered on every start and unregistered in onStop, so each
        // registration is removed before the next one is made.
        ContextCompat.registerReceiver(this,connectionInternetCheck,intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // This must stay paired with the registration in onStart; unregistering a receiver that
        // was never registered throws.
        unregisterReceiver(connectionInternetCheck);
    }

    @Override
    public void onDismiss() {
        int chanceX=0;
        // Daily chances count only when their date is today. For example, a new-chance count of 2
        // with 3 daily chances shows 5 today and 2 on any other day.
        if (Main.chanceD.compareTo(Main.today)==0){
            chanceX=Main.chance;
        }

        // This assumes clients2 holds at least one entry.
        tv_exteraChance.setText(String.valueOf(Main.clients2.get(0).getNewChance()+chanceX));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is null when no video ad was started on this screen.
        if (tapselVideoAdClass!=null){
         tapselVideoAdClass.onPermissionsGranted();

        if (tapselVideoAdClass.showCompleteDialog)
            if (tapselVideoAdClass.completedd){

                // Clearing the flag first makes the dialog appear once per completed ad, not on
                // every resume.
                tapselVideoAdClass.showCompleteDialog=false;

                lay_report.setEnabled(true);
                lay_report.setAlpha(1f);

                // If showing the dialog throws, the exception is dropped and the dialog is
                // skipped.
                try{
                    if (fm==null)
                        fm=getSupportFragmentManager();
                    new Notice_Dialog("", "شما می توانید به تمرین ادامه بدید و برای لیگ های امروز حسابی آماده شوید. بزن بریم!",R.mipmap.noche,false,0,true,false,new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onYesClicked() {

                        }

                        @Override
                        public void onOkClicked() {
                            // This condition guards only the sound: it plays when back was not
                            // pressed and the VIB setting is on (default on). The rest of the
                            // method always runs.
                            if (!backPressed)
                            if (Hawk.get("VIB",true)) MainActivity.s.playShortResource(R.raw.positive);

                            lay_top.setVisibility(View.INVISIBLE);
                            iv_answer_lottie.setAnimation("right_answer1.json");
                            tv_answerResult.setText("تبریک! شما به تمرین بازگشتید");
                            lay_report.setVisibility(View.GONE);
                            lay_useExteraShance.setVisibility(View.GONE);
                            lay_watchVidAndContinue.setVisibility(View.GONE);
                            lay_afarinBarTo.setVisibility(View.VISIBLE);
                            // The label and time_result both start at 4, so the first tick counts
                            // down from the number on screen.
                            tv_timer3.setText("4");
                            time_result=4;
                            handler_result_1000.postDelayed(runnable_result_1000,1000);
                            result3Timer=true;

                        }
                    }).show(fm,"DIALOG FRAGMENT");
                }catch (Exception e){}
            }
        }
    }

    private void animate_question_zoomin(){
        lay_q.setVisibility(View.VISIBLE);
        lay_r.setVisibility(View.INVISIBLE);

        // Posting delays the zoom until lay_q has been made visible and laid out.
        lay_q.post(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.ZoomIn).duration(500).playOn(lay_q);
            }
        });
    }
    private void animate_question_zoomout(){
        YoYo.with(Techniques.ZoomOut).duration(500).playOn(lay_q);
    }
    private void animate_result_zoomin(){
        lay_q.setVisibility(View.INVISIBLE);
        lay_r.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomIn).duration(500).playOn(lay_r);
    }
    private void animate_result_zoomout(){
        YoYo.with(Techniques.ZoomOut).duration(500).playOn(lay_r);
    }

}
