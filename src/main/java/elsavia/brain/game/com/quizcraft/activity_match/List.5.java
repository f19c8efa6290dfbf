package elsavia.brain.game.com.quizcraft.activity_match;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.NotSeenVidToday_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model.FcmModel;

/**
 * Match list screen. onResume rebuilds everything from the static state in Main and MainActivity,
 * so that state must be loaded before this activity resumes. It implements View.OnClickListener
 * and Frag.CallBackListener.
 */
public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener{
    private boolean needShowDiscountDialog=false;

    private TapselVideoAdClass_Ticket tapselVideoAdClass_Ticket;
    private CircularProgressBar progressLevel;

    private FragmentManager fm;
    private MatchDisc_Dialog matchDisc_dialog;

    /**
     * Callback passed to postData and getData. onMethodFinished is where the callers here put
     * their success work. onTryFinished is left empty by most callers.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Opens MatchDisc_Dialog for the first entry of pPictorialModelArray, always with MatchNo 0.
     * "End" is parsed from getDet2 and must be a decimal integer. An empty list or a non-numeric
     * det2 throws, and the catch swallows it, so no dialog appears.
     */
    private void startLeague2(){try {if (fm == null) fm = getSupportFragmentManager();matchDisc_dialog = new MatchDisc_Dialog();Bundle bnnDlgHalfNoBtn = new Bundle();bnnDlgHalfNoBtn.putInt("MatchNo", 0);bnnDlgHalfNoBtn.putString("MatchType", Main.pPictorialModelArray.get(0).getType());bnnDlgHalfNoBtn.putInt("MatchTime", Main.pPictorialModelArray.get(0).getAnswerTime());bnnDlgHalfNoBtn.putInt("MatchSubject", Main.pPictorialModelArray.get(0).getLeagueSubject());bnnDlgHalfNoBtn.putInt("End", Integer.parseInt(Main.pPictorialModelArray.get(0).getDet2()));matchDisc_dialog.setArguments(bnnDlgHalfNoBtn);matchDisc_dialog.show(fm, "DIALOG FRAGMENT");} catch (Exception ignored) {}}
    /**
     * Same as startLeague2 but reads qPictorialModelArray. The same rules apply on an empty list
     * or a non-numeric det2.
     */
    private void startLeague1(){try {if (fm == null) fm = getSupportFragmentManager();matchDisc_dialog = new MatchDisc_Dialog();Bundle bnnDlgHalfNoBtn = new Bundle();bnnDlgHalfNoBtn.putInt("MatchNo", 0);bnnDlgHalfNoBtn.putString("MatchType", Main.qPictorialModelArray.get(0).getType());bnnDlgHalfNoBtn.putInt("MatchTime", Main.qPictorialModelArray.get(0).getAnswerTime());bnnDlgHalfNoBtn.putInt("MatchSubject", Main.qPictorialModelArray.get(0).getLeagueSubject());bnnDlgHalfNoBtn.putInt("End", Integer.parseInt(Main.qPictorialModelArray.get(0).getDet2()));matchDisc_dialog.setArguments(bnnDlgHalfNoBtn);matchDisc_dialog.show(fm, "DIALOG FRAGMENT");} catch (Exception ignored) {}}

    private LinearLayoutCompat lay_watchVidForTicket;
    private ImageView ads;
    private ImageView iv_babakaram;

    /**
     * Runs on every return to this screen, so each block below must be safe to repeat. The video
     * reward is guarded by showCompleteDialog and the FCM post by needSendedFcm. The not-seen
     * reminder is guarded by isOpenedNotSeen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        leaderboardSet();
        // Market 4 outside Iran never shows the custom ad or iv_babakaram. Every other case needs
        // generalInfoModels to hold at least one entry, or get(0) throws here.
        if (MainActivity.market==4 & !MainActivity.isIr){
            iv_babakaram.setVisibility(View.GONE);
            ads.setVisibility(View.GONE);
        }else {
            if (Main.generalInfoModels.get(0).getIsActiveCustomAds()==1){
                ads.setVisibility(View.VISIBLE);
                Glide.with(this).load(Main.generalInfoModels.get(0).getCustomeAdsPictureLink()).into(ads);
                ads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(ads,List.this);
                        StaticUtils.btnClickAnimate(ads,List.this);
                        // The link is picked by market number 1 to 4, and only if that link is
                        // non-null. Otherwise url keeps its initial value.
                        String url = "";
                        if (MainActivity.market == 1&&Main.generalInfoModels.get(0).getCustomeAdsLink1()!=null) {
                            url=Main.generalInfoModels.get(0).getCustomeAdsLink1();
                        }else  if (MainActivity.market == 2&&Main.generalInfoModels.get(0).getCustomeAdsLink2()!=null) {
                            url=Main.generalInfoModels.get(0).getCustomeAdsLink2();
                        }else  if (MainActivity.market == 3&&Main.generalInfoModels.get(0).getCustomeAdsLink3()!=null) {
                            url=Main.generalInfoModels.get(0).getCustomeAdsLink3();
                        }else  if (MainActivity.market == 4&&Main.generalInfoModels.get(0).getCustomeAdsLink4()!=null) {
                            url=Main.generalInfoModels.get(0).getCustomeAdsLink4();
                        }  Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        // If no activity can handle the view intent, the exception is swallowed
                        // and the tap does nothing.
                        try {
                            startActivity(i);
                        }catch (Exception ignored) {}
                    }
                });
                adsTimerAnimate();
            }
        }
        // The FCM registration is posted only while needSendedFcm is set. The flag is cleared only
        // in the success callback, so a failed post is retried on the next resume.
        if (MainActivity.needSendedFcm){
            if (MainActivity.isTest)Toast.makeText(List.this, "send Fcm", Toast.LENGTH_SHORT).show();
            String name="no name";
            // Each field falls back to its placeholder when clients2 is empty, so a missing client
            // record does not stop the post.
            try {
                name = Main.clients2.get(0).getName();
            }catch (Exception ignored){}
            String token="no token";
            try {
                token = Main.clients2.get(0).getToken();
            }catch (Exception ignored){}
            int market=-1;
            try {
                market = MainActivity.market;
            }catch (Exception ignored){}
            String username="no username";
            try {
                username = Main.clients2.get(0).getUsername();
            }catch (Exception ignored){}
            // Only sent when getIsFullIR() is 0. Otherwise needSendedFcm stays true and this block
            // runs again on every resume.
            if (Main.generalInfoModels.get(0).getIsFullIR()==0) {
                // Main.today fills both date fields. All remaining numeric and string fields start
                // at zero.
                FcmModel fcmModel=new FcmModel(name,token, MainActivity.fcmToken,Main.today,Main.today,1, market,username, 0, 0, 0, 0, "0","0","0");
                postData("postFcm",fcmModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        MainActivity.needSendedFcm = false;
                    }

                    @Override
                    public void onTryFinished() {
                    }
                }, false, false);
            }
        }
        // Counters are refreshed only when a client record exists. Otherwise the text views keep
        // what they last showed.
        if ( Main.clients2.size() > 0) {
            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_flag.setText(String.valueOf( Main.flag));
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket()+"+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance()+"+");
            StaticUtils.extractDet4Params();
            tv_diamond.setText(String.valueOf(Main.diamond));
            fillDailyRes();
        }
        // If general info is already cached, updateSath runs now. Otherwise it runs only after
        // getGeneralInfo reports success, so on a failed fetch it never runs.
        if (Main.generalInfoModels.size() > 0) {
            updateSath();
        }else {
            getData("getGeneralInfo", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    updateSath();
                }

                @Override
                public void onTryFinished() {
                }
            }, true, true);
        }
                updateSigns();

        // A rewarded video counts only when both showCompleteDialog and completedd are set.
        // showCompleteDialog is cleared first, so a later onResume cannot grant the same video
        // twice.
        if (tapselVideoAdClass_Ticket != null){
                        tapselVideoAdClass_Ticket.onPermissionsGranted_Ticket();
                        if (tapselVideoAdClass_Ticket.showCompleteDialog&&tapselVideoAdClass_Ticket.completedd) {
                            tapselVideoAdClass_Ticket.showCompleteDialog = false;
                            // vidWatchToday counts videos on vidWatchDate. On a new day it
                            // restarts at 1, and the reminder at the end of onResume reads it.
                            if (Main.vidWatchDate.equals(Main.today)) {
                                Main.vidWatchToday++;
                            } else {
                                Main.vidWatchDate = Main.today;
                                Main.vidWatchToday = 1;
                            }
                            // first rewarded video of the day
                            if (Main.vid.compareTo(Main.today) != 0) {
                                Main.vid = Main.today;
                                Main.vidTime = now;
                                Main.vidCount++;
                                Main.vidLimiteCount++;
                                // Each counted video adds 10% to the ring. vidLimiteCount 7 shows
                                // 70, and 10 videos fill it and earn a prize.
                                progressLevel.setProgress(Main.vidLimiteCount*10);
                                // Prizes rotate by vidProduct. 1 gives a golden ticket, 2 and 3
                                // each give a new chance, and after 3 it wraps back to 1.
                                // goldenTicket and chance are per-day counts, zeroed when their
                                // stored date is not today.
                                if (Main.vidLimiteCount >= 10) {
                                    String hawkKey = "";
                                    String prizeTitle = "";
                                    int prizeIconMipmap=0;
                                    if (Main.vidProduct == 1) {
                                        // The Hawk key is per day, for example "goldenTicket"
                                        // followed by Main.today, so each day's prize count is
                                        // stored under its own key.
                                        hawkKey = "goldenTicket"+Main.today;
                                        if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                                            Main.goldenTicket = 0;
                                            Main.goldenTicketD = Main.today;
                                        }
                                        Main.goldenTicket++;
                                        prizeTitle = "بلیط طلایی";
                                        prizeIconMipmap=R.mipmap.golden_ticket;
                                    } else if (Main.vidProduct == 2) {
                                        hawkKey = "newChance"+Main.today;
                                        prizeTitle = "شانس مجدد";
                                        if (Main.chanceD.compareTo(Main.today) != 0) {
                                            Main.chance = 0;
                                            Main.chanceD = Main.today;
                                        }
                                        Main.chance++;
                                        prizeIconMipmap=R.mipmap.jon;
                                    } else if (Main.vidProduct == 3) {
                                        hawkKey = "newChance"+Main.today;
                                        prizeTitle = "شانس مجدد";
                                        if (Main.chanceD.compareTo(Main.today) != 0) {
                                            Main.chance = 0;
                                            Main.chanceD = Main.today;
                                        }
                                        Main.chance++;
                                        prizeIconMipmap=R.mipmap.jon;
                                    }
                                    Main.vidProduct++;
                                    if (Main.vidProduct ==4 ) Main.vidProduct=1;
                                    // det4 is rebuilt after the prize counters change, so the
                                    // client record carries the new values.
                                    Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                    Hawk.put(hawkKey, Hawk.get(hawkKey,0)+1);
                                    int currentAmount = Hawk.get(hawkKey, 0);
                                    Hawk.put(hawkKey, currentAmount + 1);
                                    updateSigns();
                                    // The counter returns to 0 after a prize, so the next ten
                                    // videos earn the next prize in the rotation.
                                    Main.vidLimiteCount = 0;
                                    progressLevel.setProgress(Main.vidLimiteCount * 10);
                                    StaticUtils.btnClickAnimate(progressLevel,List.this);
                                    try {
                                        if (fm==null )fm =getSupportFragmentManager();
                                        String info = " تعداد 1 "+prizeTitle+" یکروزه دریافت شد ";
                                        Prize_Dialog booleans = new Prize_Dialog("دریافت "+prizeTitle, info,R.mipmap.noche, prizeIconMipmap, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                                            @Override
                                            public void onYesClicked() {}

                                            @Override
                                            public void onOkClicked() {}

                                            @Override
                                            public void onNoClicked() {}
                                        });
                                        booleans.show(fm, "");
                                    } catch (Exception ignored) {}
                                }
                                StaticUtils.btnClickAnimate(progressLevel,List.this);
                            }
                            else {
                                // Same-day videos are limited per window. Within vidTimeSlap units
                                // of now since vidTime, only the first 4 videos count. A fifth
                                // only shows the remaining wait.
                                if (now - Main.vidTime < vidTimeSlap) {
                                    if (Main.vidCount < 4) {
                                        Main.vidCount++;
                                        Main.vidLimiteCount++;
                                        progressLevel.setProgress(Main.vidLimiteCount*10);
                                        StaticUtils.btnClickAnimate(progressLevel,List.this);
                                        // This path and the new-window path pay out only at
                                        // exactly 10, while the first-of-day path pays at 10 or
                                        // more.
                                        if (Main.vidLimiteCount == 10) {
                                            String hawkKey = "";
                                            String prizeTitle = "";
                                            int prizeIconMipmap = 0;
                                            if (Main.vidProduct == 1) {
                                                hawkKey = "goldenTicket"+Main.today;
                                                if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                                                    Main.goldenTicket = 0;
                                                    Main.goldenTicketD = Main.today;
                                                }
                                                Main.goldenTicket++;
                                                prizeTitle = "بلیط طلایی";
                                                prizeIconMipmap=R.mipmap.golden_ticket;
                                            } else if (Main.vidProduct == 2) {
                                                hawkKey = "newChance"+Main.today;
                                                prizeTitle = "شانس مجدد";
                                                if (Main.chanceD.compareTo(Main.today) != 0) {
                                                    Main.chance = 0;
                                                    Main.chanceD = Main.today;
                                                }
                                                Main.chance++;
                                                prizeIconMipmap=R.mipmap.jon;
                                            }  else if (Main.vidProduct == 3) {
                                                hawkKey = "newChance"+Main.today;
                                                prizeTitle = "شانس مجدد";
                                                if (Main.chanceD.compareTo(Main.today) != 0) {
                                                    Main.chance = 0;
                                                    Main.chanceD = Main.today;
                                                }
                                                Main.chance++;
                                                prizeIconMipmap=R.mipmap.jon;
                                            }
                                            Main.vidProduct++;
                                            if (Main.vidProduct ==4 ) Main.vidProduct=1;
                                            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                            Hawk.put(hawkKey, Hawk.get(hawkKey,0)+1);
                                            int currentAmount = Hawk.get(hawkKey, 0);
                                            Hawk.put(hawkKey, currentAmount + 1);
                                            updateSigns();
                                            Main.vidLimiteCount = 0;
                                            progressLevel.setProgress(Main.vidLimiteCount*10);
                                            StaticUtils.btnClickAnimate(progressLevel,List.this);
                                            try {
                                                if (fm==null )fm =getSupportFragmentManager();
                                                String info = " تعداد 1 "+prizeTitle+" یکروزه دریافت شد ";
                                                Prize_Dialog booleans = new Prize_Dialog("دریافت "+prizeTitle, info,R.mipmap.noche, prizeIconMipmap, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                                                    @Override
                                                    public void onYesClicked() {}

                                                    @Override
                                                    public void onOkClicked() {}

                                                    @Override
                                                    public void onNoClicked() {}
                                                });
                                                booleans.show(fm, "");
                                            } catch (Exception ignored) {}
                                        }
                                    } else {
                                        // The wait is vidTimeSlap minus the time since vidTime.
                                        // With 3600 and 1000 elapsed, it shows 2600.
                                        Toast.makeText(this, "تا زمان دیدن ویدیو بعدی "+(String.valueOf(vidTimeSlap -(now - Main.vidTime)))+"باقی مانده است", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    // Once the window has passed, a new one starts at now, with
                                    // this video counted as its first.
                                    Main.vid = Main.today;
                                    Main.vidTime = now;
                                    Main.vidCount = 1;
                                    Main.vidLimiteCount++;
                                    progressLevel.setProgress(Main.vidLimiteCount*10);
                                    StaticUtils.btnClickAnimate(progressLevel,List.this);
                                    if (Main.vidLimiteCount ==10){
                                        String hawkKey= "";
                                        String prizeTitle= "";
                                        int prizeIconMipmap=0;
                                        if(Main.vidProduct==1){
                                            hawkKey ="goldenTicket"+Main.today;
                                            if (Main.goldenTicketD.compareTo(Main.today)!=0){
                                                Main.goldenTicket=0;
                                                Main.goldenTicketD=Main.today;
                                            }
                                            Main.goldenTicket++;
                                            prizeTitle="بلیط طلایی";
                                            prizeIconMipmap=R.mipmap.golden_ticket;
                                        }else if(Main.vidProduct==2){
                                            hawkKey ="newChance"+Main.today;
                                            if (Main.chanceD.compareTo(Main.today)!=0){
                                                Main.chance=0;
                                                Main.chanceD=Main.today;
                                            }
                                            Main.chance++;
                                            prizeTitle="شانس مجدد";
                                            prizeIconMipmap=R.mipmap.jon;
                                        }
                                        else if(Main.vidProduct==3){
                                            hawkKey ="newChance"+Main.today;
                                            if (Main.chanceD.compareTo(Main.today)!=0){
                                                Main.chance=0;
                                                Main.chanceD=Main.today;
                                            }
                                            Main.chance++;
                                            prizeTitle="شانس مجدد";
                                            prizeIconMipmap=R.mipmap.jon;
                                        }
                                        Main.vidProduct++;
                                        if (Main.vidProduct ==4 ) Main.vidProduct=1;
                                        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                        Hawk.put(hawkKey, Hawk.get(hawkKey,0)+1);
                                        updateSigns();
                                        Main.vidLimiteCount = 0;
                                        progressLevel.setProgress(Main.vidLimiteCount*10);
                                        StaticUtils.btnClickAnimate(progressLevel,List.this);
                                        try {
                                            if (fm==null )fm =getSupportFragmentManager();
                                            String info =" تعداد 1 "+prizeTitle+" یکروزه دریافت شد ";
                                            Prize_Dialog booleans = new Prize_Dialog("دریافت "+prizeTitle, info,R.mipmap.noche, prizeIconMipmap, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                                                @Override
                                                public void onYesClicked() {}

                                                @Override
                                                public void onOkClicked() {}

                                                @Override
                                                public void onNoClicked() {}
                                            });
                                            booleans.show(fm,"");
                                        } catch (Exception ignored) {}
                                    }
                                }
                            }
                            // Every completed video, counted or not, rebuilds det4 and posts the
                            // client record. The watch indicator is refreshed only after the
                            // server confirms.
                            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                            postData("updateClient2",Main.clients2.get(0), new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (MainActivity.isTest)Toast.makeText(List.this, "اطلاعات مشاهده ویدیو در سابقه کاربر در سرور ذخیره شد", Toast.LENGTH_SHORT).show();
                                    StaticUtils.btnClickAnimate(lay_watchVidForTicket,List.this);
                                    updateSigns();

                                }
                                @Override
                                public void onTryFinished() {
                                }
                            }, true, true);
                        }

        }
        // Runs on every resume, whether or not a video was just completed.
        setVideoView();
        // The discount dialog appears on each resume while needShowDiscountDialog is true. The Yes
        // and No handlers clear it, so dismissing it any other way leaves it to appear again.
        if (needShowDiscountDialog){
try {
                                if (fm==null )fm=getSupportFragmentManager();
                                Notice_Dialog notice_dialog= new Notice_Dialog("تخفیف شگفت انگیز",  "100 سکه \n" +
                                        "225,000 تومان\n" +
                                        "با تخفیف 35 درصدی\n" +
                                        " فقط (146,000 تومان)\n" +
                                        " هدیه خرید گردونه شانس VIP\n" +
                                        "از دستش نده!", R.mipmap.noche, false,
                                        0, false, true,new Notice_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onYesClicked() {
                                        // For market 4 with getNeedCheckIpUrl set to 1, the store
                                        // opens only after getGeo succeeds and isIr is true. Any
                                        // other market, or no check, opens it directly.
                                        if (MainActivity.market==4){
                                            if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl()==1) {
                                                getData("getGeo", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        if (MainActivity.isIr) {
                                                            Intent intent = new Intent(List.this, Froshgah_takhfif.class);
                                                            startActivity(intent);
                                                        } else {
                                                            Toast.makeText(List.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onTryFinished() {
                                                        Toast.makeText(List.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                                    }
                                                }, false, false);
                                            }else {
                                                Intent intent = new Intent(List.this, Froshgah_takhfif.class);
                                                startActivity(intent);
                                            }
                                        }else {
                                            Intent intent = new Intent(List.this, Froshgah_takhfif.class);
                                            startActivity(intent);
                                        }
                                        // Cleared right after the store request is made. For
                                        // market 4 with the geo check, getGeo may not have
                                        // finished yet.
                                        needShowDiscountDialog=false;
                                    }


                                    @Override
                                    public void onNoClicked() {
                                        needShowDiscountDialog=false;}

                                    @Override
                                    public void onOkClicked() {
                                    }
                                });
                                notice_dialog.show(fm, "DIALOG FRAGMENT");
                            }catch (Exception ignored){}

        }
        // The not-seen-video reminder opens at most once per activity instance. isOpenedNotSeen is
        // an instance field, so a recreated activity can show it again.
        if(!isOpenedNotSeen){
            isOpenedNotSeen=true;
            // From 14 up to but not including 18, it shows only if no video was recorded on
            // today's date. Before 14 it never shows.
            if (Main.hour<18 &&Main.hour>=14){
                if(!Main.vidWatchDate.equals(Main.today)){
                    try {
                        if (fm==null )fm =getSupportFragmentManager();
                        Bundle bnnDlgHalfNoBtn = new Bundle();
                        NotSeenVidToday_Dialog notSeenVidToday_dialog= new NotSeenVidToday_Dialog();
                        notSeenVidToday_dialog.setArguments(bnnDlgHalfNoBtn);
                        notSeenVidToday_dialog.show(fm, "DIALOG FRAGMENT");
                    }catch (Exception ignored){}
                }
            }else if(Main.hour>=18){
                // From 18 on, it also shows when today's date is stored but vidWatchToday is still
                // 0.
                if(!Main.vidWatchDate.equals(Main.today)||(Main.vidWatchDate.equals(Main.today)&&Main.vidWatchToday==0)){
                    try {
                        if (fm==null )fm =getSupportFragmentManager();
                        Bundle bnnDlgHalfNoBtn = new Bundle();
                        NotSeenVidToday_Dialog notSeenVidToday_dialog= new NotSeenVidToday_Dialog();
                        notSeenVidToday_dialog.setArguments(bnnDlgHalfNoBtn);
                        notSeenVidToday_dialog.show(fm, "DIALOG FRAGMENT");
                    }catch (Exception ignored){}
                }
            }
        }
    }

    private boolean isOpenedNotSeen = false;

    /**
     * vidTimeSlap is the length of the video window, in the same units as now and vidTime.
     */
    private int now,hour,vidTimeSlap = 3600;

    TextView s1;
    TextView tv_newChance,tv_goldenTicket,tv_coin,tv_diamond,tv_flag;

}
