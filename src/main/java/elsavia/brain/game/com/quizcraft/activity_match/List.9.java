package elsavia.brain.game.com.quizcraft.activity_match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.easyandroidanimations.library.FlipHorizontalAnimation;
import com.easyandroidanimations.library.ParallelAnimator;
import com.easyandroidanimations.library.ParallelAnimatorListener;
import com.easyandroidanimations.library.ScaleInAnimation;
import java.text.DecimalFormat;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

@SuppressWarnings("deprecation")
public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener{
    /**
     * Groups thousands with the default locale's separator, e.g. 1234567 becomes "1,234,567" in an
     * English locale.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");
    LinearLayoutCompat lay_timer;
    TextView h1, h0, m1, m0, s0, s1;
    TextView tv_newChance, tv_coin, tv_flag, tv_goldenTicket, tv_diamond;
    TextView twodot0, twodot1;
    private FragmentManager fm;

    private int now,end,def,hour,min,sec;
    private Handler handler;
    private Runnable runnable;
    private int counterUpdate;
    private int t;
    boolean isFinishDialogOpen=false;

    private TextView tv_name,tv_point,tv_totalEarn;

    private ImageView ch_acceptRules,iv_avatar;
    private View view1,view2,view3,view4,view5;

    public ConnectionInternetCheck connectionInternetCheck;

    // Callback for a finished server request.
    interface MethodFinished {
        void onMethodFinished();

        /**
         * Every caller in this class leaves this empty and acts only on onMethodFinished.
         */
        void onTryFinished();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new receiver is made on every start and unregistered in onStop, so registrations stay
        // paired with the visible lifetime.
        connectionInternetCheck = new ConnectionInternetCheck();
        ContextCompat.registerReceiver(this, this.connectionInternetCheck, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(this.connectionInternetCheck);
    }


    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
            // Shared flag read elsewhere. It is true while a network is connected or connecting,
            // and false when there is no active network.
            MainActivity.isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
            boolean con=MainActivity.isConnected;
        }
    }

    private void configTimer() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer);
        //timer
        now = (Main.hour * 3600) + (Main.minute * 60) + (Main.secound);
        //TIME STAMP
        end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
        def = end - now;
        hour = 0;
        t = 0;
        min = 0;
        sec = 0;
        counterUpdate = 0;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    now++;
                    // def is recomputed from the incremented now rather than decremented, so end
                    // and now stay the only state. Example: end 54000, now 52205 gives def 1795,
                    // hour 0, min 29, sec 55, shown as minutes only.
                    def = end - now;
                    hour = def / 3600;
                    t = def % 3600;
                    min = t / 60;
                    sec = t % 60;
                    h0.setVisibility(View.GONE);
                    m1.setVisibility(View.GONE);
                    m0.setVisibility(View.GONE);
                    s1.setVisibility(View.GONE);
                    s0.setVisibility(View.GONE);
                    twodot0.setVisibility(View.GONE);
                    twodot1.setVisibility(View.GONE);
                    String temp = "";
                    // With a negative hour no branch matches and the label is set to an empty
                    // string.
                    if (hour > 0) {
                        h1.setTextColor(Color.BLACK);
                        temp = String.valueOf(hour) + " ساعت و " + String.valueOf(min) + " دقیقه";
                    }
                    else if (hour == 0) {
                        if (min == 0) {
                            temp = String.valueOf(sec) + " ثانیه";
                        } else {
                            temp = String.valueOf(min) + " دقیقه";
                        }
                        // Under an hour left, the label alternates yellow and black each second as
                        // a blink.
                        if (sec % 2 == 0) {
                            h1.setTextColor(Color.YELLOW);
                        } else {
                            h1.setTextColor(Color.BLACK);
                        }
                    }
                    h1.setText(temp);

                    counterUpdate++;

                    // Fires once def drops below zero: Java division and remainder keep the sign,
                    // so for def = -5 sec becomes -5 and sec%10 is negative. For def = -3600, hour
                    // is -1. Any negative def makes at least one of these terms negative.
                    if (!(hour/10 >=0 && hour%10 >=0 && min/10 >=0 && min%10 >=0 && sec/10 >=0 && sec%10 >=0)) {
                        // In test mode the finish step is skipped while
                        // MainActivity.exitFinishTime is set, and the countdown keeps running into
                        // negative values.
                        if(!MainActivity.isTest) {
                            if (handler != null) {
                                handler.removeCallbacks(runnable);
                            }
                            isFinishDialogOpen = true;
                            h1.setText(" ");
                            m1.setText(" ");
                            h0.setText(" ");
                            m0.setText(" ");
                            s1.setText(" ");
                            s0.setText(" ");
                            startFinishTime();
                        }
                        else{
                            if(!MainActivity.exitFinishTime) {
                                if (handler != null) {
                                    handler.removeCallbacks(runnable);
                                }
                                isFinishDialogOpen = true;
                                h1.setText(" ");
                                m1.setText(" ");
                                h0.setText(" ");
                                m0.setText(" ");
                                s1.setText(" ");
                                s0.setText(" ");
                                startFinishTime();
                            }
                        }
                    } else if(now<=Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen){
                        if(!MainActivity.isTest) {
                            if (handler != null) {
                                handler.removeCallbacks(runnable);
                            }
                            isFinishDialogOpen = true;
                            h1.setText(" ");
                            m1.setText(" ");
                            h0.setText(" ");
                            m0.setText(" ");
                            s1.setText(" ");
                            s0.setText(" ");
                            startFinishTime();
                        }
                        else{
                            if(!MainActivity.exitFinishTime) {
                                if (handler != null) {
                                    handler.removeCallbacks(runnable);
                                }
                                isFinishDialogOpen = true;
                                h1.setText(" ");
                                m1.setText(" ");
                                h0.setText(" ");
                                m0.setText(" ");
                                s1.setText(" ");
                                s0.setText(" ");
                                startFinishTime();
                            }
                        }
                    }

                    // Every Det3 ticks (about Det3 seconds), the countdown stops and reloads date,
                    // client, today's match and tomorrow's match, in that order, each one only
                    // after the previous succeeds. If Det3 does not parse, the exception is
                    // swallowed below and this refresh never happens.
                    if (counterUpdate == Integer.parseInt(Main.generalInfoModels.get(0).getDet3())) {

                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        counterUpdate = 0;

                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                getData("getClient2ByToken", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {

                                        // In test mode the forced logout path is never taken.
                                        if (MainActivity.isTest){
                                            Main.exitMatch=false;
                                        }
                                        // Another login was detected: the user is sent to
                                        // MainActivity, auth data is deleted, and stored progress
                                        // is reset to the values MainActivity captured at start.
                                        // Today's ticket keys are removed, and the ticket date is
                                        // set to yesterday so the daily count starts over.
                                        if (Main.exitMatch) {
                                            Intent main = new Intent(getApplicationContext(), MainActivity.class);
                                            startActivity(main);
                                            Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();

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

                                            Hawk.delete("goldenTicket" + Main.today);
                                            Hawk.delete("ticket" + Main.today);
                                            Hawk.delete("newChance" + Main.today);

                                            Hawk.delete("AuthToken");
                                            Main.exitMatch = false;
                                        } else {

                                            getData("getMatchByDate", new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {
                                                    getData("getMatchTomorrow", new MethodFinished() {
                                                        @Override
                                                        public void onMethodFinished() {
                                                            // counterUpdate was reset to 0 before this chain
                                                            // started, so this toast always shows 0.
                                                            if (MainActivity.isTest){
                                                                Toast.makeText(List.this, "Page Updated = " + counterUpdate, Toast.LENGTH_SHORT).show();
                                                            }
                                                            updateUI();
                                                            YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer);
                                                        }

                                                        @Override
                                                        public void onTryFinished() {

                                                        }
                                                    }, false, false);


                                                }

                                                @Override
                                                public void onTryFinished() {

                                                }
                                            }, false, false);

                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, false, false);

                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);


                    }
                } catch (Exception ex) {
                } finally {
                    // Reschedules only while the loop should go on. When counterUpdate was reset
                    // to 0 at the refresh point, the tick stops here and the refresh chain
                    // restarts the timer through updateUI and configTimer. Because this sits in
                    // finally, a tick that threw (for example a bad number from parseInt) still
                    // schedules the next one.
                    if (counterUpdate != 0 && !isFinishDialogOpen) {
                        handler.postDelayed(runnable, 1000);
                    }
                }
            }
        };

        handler.postDelayed(runnable, 1000);
    }

    /**
     * Refreshes every widget from Main.clients2.get(0). It ends by fetching the server time again
     * and restarting the countdown, which makes it the tail of every refresh cycle. Precondition:
     * clients2 holds at least one entry.
     */
    private void updateUI() {
        view1.setBackgroundResource(R.drawable.green100);
        view2.setBackgroundResource(R.drawable.green100);
        view3.setBackgroundResource(R.drawable.green100);
        view4.setBackgroundResource(R.drawable.green100);
        view5.setBackgroundResource(R.drawable.green100);

        // All five day markers first turn green and scale in together. Only when that ends does
        // the blue flip chain start.
        new ParallelAnimator()
                .add(new ScaleInAnimation(view1))
                .add(new ScaleInAnimation(view2))
                .add(new ScaleInAnimation(view3))
                .add(new ScaleInAnimation(view4))
                .add(new ScaleInAnimation(view5))
                .setDuration(200).setListener(new ParallelAnimatorListener() {
            @Override
            public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                // Each flip starts from the previous flip's end callback, so markers turn blue one
                // after another, and marker k only turns blue when dayPlay > k-1. Example: dayPlay
                // 3 turns markers 1 to 3 blue, and 4 and 5 stay green.
                if(Main.dayPlay>0){
                    view1.setBackgroundResource(R.drawable.blue500);
                    new ParallelAnimator()
                            .add(new FlipHorizontalAnimation(view1).setDuration(200))
                            .setListener(new ParallelAnimatorListener() {
                        @Override
                        public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                            if (Main.dayPlay>1) {
                                view2.setBackgroundResource(R.drawable.blue500);
                                new ParallelAnimator()
                                        .add(new FlipHorizontalAnimation(view2).setDuration(200))
                                        .setListener(new ParallelAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                                        if(Main.dayPlay>2) {
                                            view3.setBackgroundResource(R.drawable.blue500);
                                            new ParallelAnimator()
                                                    .add(new FlipHorizontalAnimation(view3).setDuration(200))
                                                    .setListener(new ParallelAnimatorListener() {
                                                @Override
                                                public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                                                    if (Main.dayPlay>3) {
                                                        view4.setBackgroundResource(R.drawable.blue500);
                                                        new ParallelAnimator()
                                                                .add(new FlipHorizontalAnimation(view4).setDuration(200))
                                                                .setListener(new ParallelAnimatorListener() {
                                                            @Override
                                                            public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                                                                if (Main.dayPlay>4) {
                                                                    view5.setBackgroundResource(R.drawable.blue500);
                                                                    new ParallelAnimator()
                                                                            .add(new FlipHorizontalAnimation(view5).setDuration(200))
                                                                            .setListener(new ParallelAnimatorListener() {
                                                                        @Override
                                                                        public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                                                                        }
                                                                    }).animate();
                                                                }

                                                            }
                                                        }).animate();
                                                    }

                                                }
                                            }).animate();
                                        }

                                    }
                                }).animate();
                            }

                        }
                    }).animate();
                }
            }
        }).animate();



        // Five or more days of play earn one golden ticket. The day counter goes back to 0, and
        // the per-day stored count under "goldenTicket"+today is incremented.
        if(Main.dayPlay>=5){
            Main.dayPlay=0;

            Hawk.put("goldenTicket"+Main.today, Hawk.get("goldenTicket"+Main.today,0)+1);
            // The in-memory counter belongs to goldenTicketD. On a new day it restarts at 0 before
            // counting, so it only ever counts today's tickets.
            if(Main.goldenTicketD.compareTo(Main.today)!=0){
                Main.goldenTicket=0;
                Main.goldenTicketD=Main.today;
            }
            Main.goldenTicket++;
            // Det4 is rebuilt before posting, so the server gets the updated values with the
            // client.
            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
            postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try{
                        // The fragment manager is fetched lazily and reused on later prizes.
                        if(fm==null){
                            fm=getSupportFragmentManager();
                        }
                        Prize_Dialog prize_dialog = new Prize_Dialog("دریافت هدیه 5 روز بازی",
                                "تعداد 1 بلیط طلایی", R.mipmap.noche, R.mipmap.golden_ticket,
                                false, 0, true,
                                false, new Prize_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }

                            @Override
                            public void onNoClicked() {
                            }

                            @Override
                            public void onOkClicked() {
                                Toast.makeText(List.this, "هدیه 5 روز بازی شما واریز شد.(مهلت استفاده فقط امروز)", Toast.LENGTH_SHORT).show();
                            }
                        });
                        prize_dialog.show(fm, "");

                    }catch (Exception e){

                    }
                }
                @Override
                public void onTryFinished() {

                }
            },true,true);

        }

        updateSigns();

        updateLeague(df);

        // Det1 is a status code. Blank means incomplete, "1" under review, "0" approved (the real
        // name is shown), "-1" needs correction, "-2" blocked. Any other value leaves the previous
        // text.
        if(Main.clients2.get(0).getDet1().trim().equals("")) {
            tv_name.setText("نیاز به تکمیل حساب کاربری");
        }else if(Main.clients2.get(0).getDet1().trim().equals("1")) {
            tv_name.setText("درحال بررسی نام کاربر");
        }else if(Main.clients2.get(0).getDet1().trim().equals("0")) {
            tv_name.setText(Main.clients2.get(0).getName());
        }else if(Main.clients2.get(0).getDet1().trim().equals("-1")) {
            tv_name.setText("نیاز به اصلاح حساب کاربری");
        }else if(Main.clients2.get(0).getDet1().trim().equals("-2")) {
            tv_name.setText("حساب مسدود است!");
        }

        tv_point.setText("امتیاز: ".concat(String.valueOf(df.format(Main.clients2.get(0).getUserPoint()))));
        tv_totalEarn.setText("درآمد: ".concat(df.format(Main.clients2.get(0).getTotalEarn()) + " تومان"));

        // Only "0" and "1" change the icon; other values keep the current image.
        if(Main.clients2.get(0).getDet3().equals("0")){
            ch_acceptRules.setImageResource(R.mipmap.ok4);
        }else if(Main.clients2.get(0).getDet3().equals("1")){
            ch_acceptRules.setImageResource(R.mipmap.ok1);
        }

        // Avatars 0 to 8 map to images; any other number leaves the current image.
        switch (Main.clients2.get(0).getAvatar()){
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

        YoYo.with(Techniques.Landing).duration(150).playOn(tv_newChance);
        YoYo.with(Techniques.Landing).duration(150).playOn(tv_coin);
        YoYo.with(Techniques.Landing).duration(150).playOn(tv_flag);
        YoYo.with(Techniques.Landing).duration(150).playOn(tv_goldenTicket);
        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
        tv_flag.setText(String.valueOf(Main.flag));
        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
        // Runs before Main.diamond is read for the label below.
        StaticUtils.extractDet4Params();
        tv_diamond.setText(String.valueOf(Main.diamond));

        fillDailyRes();

        // configTimer replaces handler and runnable with new ones. The previous runnable was
        // already removed when the refresh began, so only one countdown loop runs.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                configTimer();
            }

            @Override
            public void onTryFinished() {

            }
        }, false, false);

    }

}
