package elsavia.brain.game.com.quizcraft.activity_match;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.adivery.sdk.Adivery;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.models.CacheTypeEnum;

import java.io.IOException;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Teach0_DF;

public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {
    TextView tv_goldenTicketHawk ;
    TextView tv_newChanceHawk;
    private CountDownTimer countDownTimer;


    private ProgressBar progress_loadingT ;
    private LinearLayoutCompat lay_watchVidForTicket ;


    private String adiveryPlacementIdAll = "YOUR_ADIVERY_PLACEMENT_ID" ;
    /**
     * vidTimeSlap is in seconds, the same unit as now. vidCountMax caps how many videos can be
     * watched inside one window.
     */
    private int vidTimeSlap = 3600 , vidCountMax =4 ;
    private int  now,hour ;


    //مربوط به تبلیغات Tapsell
    private TapsellAdRequestOptions options_Ticket;
    private TapsellAdRequestListener tapsellAdRequestListener_Ticket;
    private TapsellShowOptions showOptions_Ticket;
    private TapsellRewardListener tapsellRewardListener_Ticket;
    private TapsellAd add_Ticket;
    private Tapsell tapsell_Ticket ;
    private TapsellAdShowListener tapsellAdShowListener_Ticket ;


    private boolean lockPage = false;


    private ImageView ads ;
    private FragmentManager fm ;
    private ImageView iv_avatar ;
    private RelativeLayout lay_leaderBoard ;

    private boolean needShowDiscountDialog = false;


    /**
     * Each daily counter is reset to 0 when its stored date is not Main.today, whatever the
     * direction of the difference, and its date is then moved to today. The ticket counter is
     * reset here but not displayed.
     */
    private void fillDailyRes(){
        // Runs before the date checks, which compare against Main.today.
        StaticUtils.extractDet4Params();

        if (Main.goldenTicketD.compareTo(Main.today)!=0){
            Main.goldenTicket = 0 ;
            Main.goldenTicketD = Main.today ;
        }

        if (Main.ticketD.compareTo(Main.today)!=0){
            Main.ticket = 0 ;
            Main.ticketD = Main.today ;
        }


        if (Main.chanceD.compareTo(Main.today)!=0){
            Main.chance = 0 ;
            Main.chanceD = Main.today ;
        }


        tv_goldenTicketHawk.setText(String.valueOf(Main.goldenTicket));
        tv_newChanceHawk.setText(String.valueOf(Main.chance));
    }

    private void adsTimerAnimate(){
        // The 12000 ms timer ignores its ticks. Each finish bounces the ads view and starts a new
        // timer, so the bounce repeats every 12 seconds and countDownTimer always holds the newest
        // timer.
        countDownTimer = new CountDownTimer(12000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                countDownTimer.cancel();
                YoYo.with(Techniques.Bounce)
                        .duration(500)
                        .playOn(ads);
                adsTimerAnimate();
            }
        }.start();
    }








    //تبلیغات اشتراک ویدیویی Adivery

    private void watchVideoForTicketAdivery() throws IOException {
        progress_loadingT.setVisibility(View.VISIBLE);
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Seconds since midnight, on the same scale as Main.vidTime and vidTimeSlap. For
                // example, 13:05:09 gives 13*3600 + 5*60 + 9 = 47109.
                now = Main.hour * 3600 + Main.minute * 60 + Main.secound ;
                if (Main.vid.compareTo(Main.today)!=0){
                    try{
                        if(Adivery.isLoaded(adiveryPlacementIdAll)) {
                            if (MainActivity.isTest) Toast.makeText(List.this, "تبلیغ ساعتی آماده است، در حال نمایش...", Toast.LENGTH_SHORT).show();
                            Adivery.showAd(adiveryPlacementIdAll);
                        }
                        else Toast.makeText(List.this, "هنوز تبلیغ آماده نشده. اندکی صبر کنید و مجددا تلاش کنید.", Toast.LENGTH_SHORT).show();
                    }catch (Exception e) {
                        Log.i("TAG", "onMethodFinished: " + e.toString());
                        Toast.makeText(List.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                    }
                }else{
                    // Inside the 3600-second window, at most vidCountMax (4) videos are offered.
                    // Once the window has passed, or on the first video of a new day, the ad is
                    // offered with no count check.
                    if (now-Main.vidTime<vidTimeSlap){
                        if (Main.vidCount<vidCountMax){
                            try{
                                if(Adivery.isLoaded(adiveryPlacementIdAll)) {
                                    if (MainActivity.isTest) Toast.makeText(List.this, "تبلیغ ساعتی آماده است، در حال نمایش...", Toast.LENGTH_SHORT).show();
                                    Adivery.showAd(adiveryPlacementIdAll);
                                }
                                else Toast.makeText(List.this, "هنوز تبلیغ آماده نشده. اندکی صبر کنید و مجددا تلاش کنید.", Toast.LENGTH_SHORT).show();
                            }catch (Exception e) {
                                Log.i("TAG", "onMethodFinished: " + e.toString());
                                Toast.makeText(List.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            // Worked example: if 1000 s have passed since Main.vidTime, rem = 3600
                            // - 1000 = 2600, giving h = 0, m = 43, s = 20. The text is built
                            // seconds first, so it reads "20 : 43 : 0".
                            int rem = vidTimeSlap -(now-Main.vidTime),h = (int)rem/3600,m=(int)(rem%3600)/60,s=(rem%3600)%60;
                            String time = String.valueOf(s).concat(" : ").concat(String.valueOf(m)).concat(" : ").concat(String.valueOf(h));
                            Toast.makeText(List.this, "تا زمان دیدن ویدیو بعدی "+time+" باقی مانده است", Toast.LENGTH_SHORT).show();
                            progress_loadingT.setVisibility(View.GONE);
                        }
                    }else{
                        try{
                            if(Adivery.isLoaded(adiveryPlacementIdAll)) {
                                if (MainActivity.isTest) Toast.makeText(List.this, "تبلیغ ساعتی آماده است، در حال نمایش...", Toast.LENGTH_SHORT).show();
                                Adivery.showAd(adiveryPlacementIdAll);
                            }
                            else Toast.makeText(List.this, "هنوز تبلیغ آماده نشده. اندکی صبر کنید و مجددا تلاش کنید.", Toast.LENGTH_SHORT).show();
                        }catch (Exception e) {
                            Log.i("TAG", "onMethodFinished: " + e.toString());
                            Toast.makeText(List.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }//end of onMethodFinished()

            @Override
            public void onTryFinished() {
                Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                // The shared try counter is reset after a failure so the next request starts
                // counting from zero.
                MainActivity.tryCounter = 0 ;
            }
        },true,true);

    }//end of watchVideoForTicketAdivery()




    private void leaderboardSet(){
        if (MainActivity.isTest)lay_leaderBoard.setVisibility(View.VISIBLE);
        else{
            // Requires at least one entry in Main.generalInfoModels. In test mode the leaderboard
            // is always shown, whatever this flag says.
            if (Main.generalInfoModels.get(0).getIsActiveLeaderBoard()==1) lay_leaderBoard.setVisibility(View.VISIBLE);
            else lay_leaderBoard.setVisibility(View.GONE);
        }
    }//end of leaderboardSet()


    /**
     * The fragment manager is fetched once and reused. Any exception while showing the dialog is
     * swallowed, so on failure no dialog appears.
     */
    private void showCastMethod2() {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();

            Teach0_DF teach0_df = new Teach0_DF();
            teach0_df.show(fm, "");

        } catch (Exception ignored) {
        }
    }







    /**
     * Wraps the Tapsell rewarded-video flow for tickets. Its state lives in the outer activity's
     * fields, so creating a new instance replaces tapsell_Ticket.
     */
    private class TapselVideoAdClass_Ticket {
        boolean showCompleteDialog = false, completedd = false , rewarded = false;
        String requestFrom = "" ;
        Context context ;

        private TapselVideoAdClass_Ticket(final Context context){
            this.context = context ;
            tapsell_Ticket = new Tapsell();
        }



        private void loadAdT(final String zoneId,final CacheTypeEnum catchType) {
            // A cached ad is shown directly. Otherwise a new request is made, and the page stays
            // locked until one of the request callbacks unlocks it.
            if (add_Ticket == null) {
                options_Ticket = new TapsellAdRequestOptions(catchType);
                progress_loadingT.setVisibility(View.VISIBLE);
                lay_watchVidForTicket.setEnabled(false);

                //صفحه غیرفعال شود تا کاربر روی صفحه کلیک نکند
                lockPage = true;

                tapsellAdRequestListener_Ticket = new TapsellAdRequestListener() {
                    @Override
                    public void onError(String s) {
                        Log.e("Tapsell", "ERROR:" + s);
                        Toast.makeText(List.this, "ظاهرا ایرادی وجود دارد. دقایقی دیگر مجددا چک کنید", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                    }

                    @Override
                    public void onAdAvailable(TapsellAd tapsellAd) {
                        add_Ticket = tapsellAd;
                        Log.e("Tapsell", "adId: " + (tapsellAd == null ? "NULL" : tapsellAd.getId()) + " available, zoneId: " + (tapsellAd != null ? tapsellAd.getZoneId() : "NULL"));
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;

                        // The ad is shown as soon as it loads, with no second tap needed.
                        showAd_Ticket();
                    }

                    @Override
                    public void onNoAdAvailable() {
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                        Toast.makeText(List.this, "ویدئو آماده نیست!", Toast.LENGTH_SHORT).show();
                        Log.e("Tapsell", "No Ad Available");
                    }

                    @Override
                    public void onNoNetwork() {
                        Toast.makeText(List.this, "اتصال اینترنت را چک کنید", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;

                    }

                    // The expiring ad is dropped and a fresh one is requested with the same zone
                    // and cache type. Since add_Ticket is null, loadAdT takes the request branch
                    // again.
                    @Override
                    public void onExpiring(TapsellAd tapsellAd) {
                        add_Ticket = null;
                        loadAdT(zoneId,catchType);
                    }
                };
                Tapsell.requestAd(context, zoneId, options_Ticket, tapsellAdRequestListener_Ticket);
            } else {
                showAd_Ticket();
            }
        }

        private void showAd_Ticket() {
            if (add_Ticket!=null){
                showOptions_Ticket = new TapsellShowOptions();
                // Back stays enabled, but pressing it opens the warning dialog configured below.
                showOptions_Ticket.setBackDisabled(false);
                showOptions_Ticket.setImmersiveMode(true);
                showOptions_Ticket.setRotationMode(3);
                showOptions_Ticket.setShowDialog(true);
                showOptions_Ticket.setWarnBackPressedDialogMessage("درصورت خروج جایزه نمیگیرید. ویدیو را ادامه میدهید؟");
                showOptions_Ticket.setWarnBackPressedDialogMessageTextColor(Color.WHITE);
                showOptions_Ticket.setWarnBackPressedDialogPositiveButtonText("بله");
                showOptions_Ticket.setWarnBackPressedDialogNegativeButtonText("خیر");
                showOptions_Ticket.setWarnBackPressedDialogPositiveButtonBackgroundResId(R.drawable.backred);
                showOptions_Ticket.setWarnBackPressedDialogNegativeButtonBackgroundResId(R.drawable.backgreen0);
                showOptions_Ticket.setWarnBackPressedDialogPositiveButtonTextColor(Color.RED);
                showOptions_Ticket.setWarnBackPressedDialogNegativeButtonTextColor(Color.GREEN);
                showOptions_Ticket.setWarnBackPressedDialogBackgroundResId(R.mipmap.backpoints);
                showOptions_Ticket.setBackDisabledToastMessage("لطفا جهت بازگشت تا انتهای پخش ویدیو صبر کنید.");
                tapsellAdShowListener_Ticket = new TapsellAdShowListener() {
                    @Override
                    public void onOpened(TapsellAd tapsellAd) {
                        Log.e("MainActivity", "on ad opened");
                    }

                    @Override
                    public void onClosed(TapsellAd tapsellAd) {

                        Log.e("MainActivity", "on ad closed");
                    }
                };
                add_Ticket.show(context, showOptions_Ticket, tapsellAdShowListener_Ticket);
                // Cleared right after showing so an ad is shown only once. The next tap requests a
                // new ad.
                add_Ticket = null;
            }


        }//end of showAd_Ticket()


        /**
         * This registers one process-wide reward listener. It records whether the video was
         * watched to the end and whether the ad was a rewarded one. rewarded keeps its previous
         * value when the ad is null.
         */
        private void onPermissionsGranted_Ticket() {
            tapsellRewardListener_Ticket = new TapsellRewardListener() {
                @Override
                public void onAdShowFinished(TapsellAd tapsellAd, boolean completedd) {

                    add_Ticket = null;
                    showCompleteDialog = true ;
                    // The qualified name is needed because the parameter shadows the field of the
                    // same name.
                    TapselVideoAdClass_Ticket.this.completedd = completedd ;

                    if (tapsellAd!=null)rewarded = tapsellAd.isRewardedAd() ;
                }
            };
            Tapsell.setRewardListener(tapsellRewardListener_Ticket);
        }

    } //END OF TapselVideoAdClass_Ticket


    /**
     * Callback for getData. onMethodFinished runs when the data has arrived. onTryFinished is the
     * failure path, where callers here show an error.
     */
    interface MethodFinished{
        void onMethodFinished();
        void onTryFinished();
    }




    private void setBack(int assetId, View thisView) {}



    public class SathReceived extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // General info is fetched only when the list is empty. updateSigns runs right away and
            // does not wait for that fetch.
            if (Main.generalInfoModels.size()>0)updateSath();
            else getData("getGeneralInfo", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    updateSath();
                }

                @Override
                public void onTryFinished() {
                }
            },true,true);
            updateSigns();
        }
    }

    public class SignReceived extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateSigns();
            // Any non-null FromFroshgah extra sets the flag, whatever its value.
            if (intent.getStringExtra("FromFroshgah")!=null) needShowDiscountDialog = true;
        }
    }

    public class MyExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself on its first broadcast, so it handles only one
            // response. The intent must carry a RESPONCE extra. Only "yes" closes every activity
            // in this task.
            context.unregisterReceiver(this);
            if (intent.getStringExtra("RESPONCE").compareTo("yes")==0) finishAffinity();
        }
    }

    public class ConnectionInternetCheck extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A network that is still connecting also counts as connected.
            MainActivity.isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        }
    }

    public class AvatarReceived extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            StaticUtils.btnClickAnimate(iv_avatar,List.this);
            // Requires at least one entry in Main.clients2. Avatar values outside 0–8 leave the
            // current image unchanged.
            switch (Main.clients2.get(0).getAvatar()) {
                case 0:
                    iv_avatar.setImageResource(R.mipmap.avatar_default);
                    break;
                case 1:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                    break;
                case 2:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                    break;
                case 3:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot3);
                    break;
                case 4:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot4);
                    break;
                case 5:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot5);
                    break;
                case 6:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot6);
                    break;
                case 7:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot7);
                    break;
                case 8:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot8);
                    break;
            }
        }
    }
}
