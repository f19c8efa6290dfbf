package elsavia.brain.game.com.quizcraft.activity_match;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import java.text.DecimalFormat;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.LevelsActivity;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity.SathInfoModel;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

/**
 * Activity listing the four stages as panels. Each panel is coloured and labelled from the shared
 * progress in Main.sath, and a tap opens the current stage or shows a notice.
 */
public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {

    /**
     * The views come in sets of four, and the numeric suffix matches the stage number. updateSath
     * writes to every one of them, so all must be bound before it runs.
     */
    private ImageView ch_passingSath1;
    private ImageView ch_passingSath2;
    private ImageView ch_passingSath3;
    private ImageView ch_passingSath4;
    /**
     * Created on the first notice shown and reused for every later dialog.
     */
    private FragmentManager fm;
    private ImageView iv_backSath1;
    private ImageView iv_backSath2;
    private ImageView iv_backSath3;
    private ImageView iv_backSath4;
    private ImageView iv_sathPic1;
    private ImageView iv_sathPic2;
    private ImageView iv_sathPic3;
    private ImageView iv_sathPic4;
    private LinearLayoutCompat lay_res1;
    private LinearLayoutCompat lay_res2;
    private LinearLayoutCompat lay_res3;
    private LinearLayoutCompat lay_res4;
    private TextView p1;
    private TextView p2;
    private TextView p3;
    private TextView p4;
    private RelativeLayout sath1;
    private RelativeLayout sath2;
    private RelativeLayout sath3;
    private RelativeLayout sath4;
    private TextView tv_levelDo1;
    private TextView tv_levelDo2;
    private TextView tv_levelDo3;
    private TextView tv_levelDo4;
    private TextView tv_sath1;
    private TextView tv_sath2;
    private TextView tv_sath3;
    private TextView tv_sath4;
    private TextView tv_subject1;
    private TextView tv_subject2;
    private TextView tv_subject3;
    private TextView tv_subject4;
    private TextView tv_totalPrizeSath1;
    private TextView tv_totalPrizeSath2;
    private TextView tv_totalPrizeSath3;
    private TextView tv_totalPrizeSath4;

    private int sath = 0 , lvl = 0 , subLevel = 0;

    /**
     * These start as empty models and are replaced from Main's stored JSON every time updateSath
     * runs.
     */
    private SathInfoModel sathInfoModel1 = new SathInfoModel();
    private SathInfoModel sathInfoModel2 = new SathInfoModel();
    private SathInfoModel sathInfoModel3 = new SathInfoModel();
    private SathInfoModel sathInfoModel4 = new SathInfoModel();

    /**
     * Groups digits in threes, so 1234567 becomes "1,234,567", with the separator taken from the
     * default locale.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");

    // Refreshes the four stage panels (visibility, colours, images, progress and prize text)
    // and sets their click handlers: open the current stage, or show a lock / solved notice.
    private void updateSath()
    {

        // Reads entry 0 of Main.generalInfoModels, so that list must be filled before this runs;
        // an empty list throws IndexOutOfBoundsException here.
        sathInfoModel1 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath1Info());
        sathInfoModel2 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath2Info());
        sathInfoModel3 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath3Info());
        sathInfoModel4 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath4Info());

        // Flattens level and sub-level into one running count at three sub-levels per level. For
        // example, lvl 5 and subLevel 2 give 4*3+2 = 14, shown as "14/300". The count reaches the
        // fixed 300 only at lvl 100, subLevel 3.
        int tempSubLvl = ((Main.lvl-1)*3) + Main.subLevel;

        // A panel is shown only when its flag is exactly 1; any other value removes it from the
        // layout.
        if (sathInfoModel1.getIsActiveSath()==1)
            sath1.setVisibility(View.VISIBLE);
        else
            sath1.setVisibility(View.GONE);

        if (sathInfoModel2.getIsActiveSath()==1)
            sath2.setVisibility(View.VISIBLE);
        else
            sath2.setVisibility(View.GONE);

        if (sathInfoModel3.getIsActiveSath()==1)
            sath3.setVisibility(View.VISIBLE);
        else
            sath3.setVisibility(View.GONE);

        if (sathInfoModel4.getIsActiveSath()==1)
            sath4.setVisibility(View.VISIBLE);
        else
            sath4.setVisibility(View.GONE);

        // Main.sath picks the current stage. The current panel is green, panels below it are
        // yellow and panels above it are white. Main.sath 5 means all four are finished, so every
        // panel is yellow. For any value outside 1 to 5, no branch runs and the colours, images
        // and progress text keep whatever they held before.
        if (Main.sath==1)
        {
            tv_levelDo1.setTextColor(Color.GREEN);
            tv_totalPrizeSath1.setTextColor(Color.GREEN);
            tv_sath1.setTextColor(Color.GREEN);
            tv_subject1.setTextColor(Color.GREEN);
            p1.setTextColor(Color.GREEN);

            tv_levelDo2.setTextColor(Color.WHITE);
            tv_totalPrizeSath2.setTextColor(Color.WHITE);
            tv_sath2.setTextColor(Color.WHITE);
            tv_subject2.setTextColor(Color.WHITE);
            p2.setTextColor(Color.WHITE);

            tv_levelDo3.setTextColor(Color.WHITE);
            tv_totalPrizeSath3.setTextColor(Color.WHITE);
            tv_sath3.setTextColor(Color.WHITE);
            tv_subject3.setTextColor(Color.WHITE);
            p3.setTextColor(Color.WHITE);

            tv_levelDo4.setTextColor(Color.WHITE);
            tv_totalPrizeSath4.setTextColor(Color.WHITE);
            tv_sath4.setTextColor(Color.WHITE);
            tv_subject4.setTextColor(Color.WHITE);
            p4.setTextColor(Color.WHITE);

            // ok1 marks the current stage, ok2 a passed one and ok4 one not reached yet.
            ch_passingSath1.setImageResource(R.mipmap.ok1);
            ch_passingSath2.setImageResource(R.mipmap.ok4);
            ch_passingSath3.setImageResource(R.mipmap.ok4);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.book);
            iv_sathPic2.setImageResource(R.mipmap.rank_null);
            iv_sathPic3.setImageResource(R.mipmap.rank_null);
            iv_sathPic4.setImageResource(R.mipmap.rank_null);

            // Only the current stage shows live progress; later stages show a fixed 0/300.
            tv_levelDo1.setText((tempSubLvl)+"/300");
            tv_levelDo2.setText("0/300");
            tv_levelDo3.setText("0/300");
            tv_levelDo4.setText("0/300");

            // withicon is the background for the current and later stages, and gold is used for
            // stages already passed.
            iv_backSath1.setImageResource(R.mipmap.withicon);
            iv_backSath2.setImageResource(R.mipmap.withicon);
            iv_backSath3.setImageResource(R.mipmap.withicon);
            iv_backSath4.setImageResource(R.mipmap.withicon);

            // The lay_res rows are visible for the current and later stages and hidden for passed
            // ones.
            lay_res1.setVisibility(View.VISIBLE);
            lay_res2.setVisibility(View.VISIBLE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        }
        else if (Main.sath==2)
        {
            tv_levelDo1.setTextColor(Color.YELLOW);
            tv_totalPrizeSath1.setTextColor(Color.YELLOW);
            tv_sath1.setTextColor(Color.YELLOW);
            tv_subject1.setTextColor(Color.YELLOW);
            p1.setTextColor(Color.YELLOW);

            tv_levelDo2.setTextColor(Color.GREEN);
            tv_totalPrizeSath2.setTextColor(Color.GREEN);
            tv_sath2.setTextColor(Color.GREEN);
            tv_subject2.setTextColor(Color.GREEN);
            p2.setTextColor(Color.GREEN);

            tv_levelDo3.setTextColor(Color.WHITE);
            tv_totalPrizeSath3.setTextColor(Color.WHITE);
            tv_sath3.setTextColor(Color.WHITE);
            tv_subject3.setTextColor(Color.WHITE);
            p3.setTextColor(Color.WHITE);

            tv_levelDo4.setTextColor(Color.WHITE);
            tv_totalPrizeSath4.setTextColor(Color.WHITE);
            tv_sath4.setTextColor(Color.WHITE);
            tv_subject4.setTextColor(Color.WHITE);
            p4.setTextColor(Color.WHITE);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok1);
            ch_passingSath3.setImageResource(R.mipmap.ok4);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.book);
            iv_sathPic3.setImageResource(R.mipmap.rank_null);
            iv_sathPic4.setImageResource(R.mipmap.rank_null);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText(tempSubLvl+"/300");
            tv_levelDo3.setText("0/300");
            tv_levelDo4.setText("0/300");

            iv_backSath1.setImageResource(R.mipmap.gold);
            iv_backSath2.setImageResource(R.mipmap.withicon);
            iv_backSath3.setImageResource(R.mipmap.withicon);
            iv_backSath4.setImageResource(R.mipmap.withicon);

            // Stage 1 is passed here, so its progress is fixed at 300/300 instead of using
            // tempSubLvl.
            lay_res1.setVisibility(View.GONE);
            lay_res2.setVisibility(View.VISIBLE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        }
        else if (Main.sath==3)
        {
            tv_levelDo1.setTextColor(Color.YELLOW);
            tv_totalPrizeSath1.setTextColor(Color.YELLOW);
            tv_sath1.setTextColor(Color.YELLOW);
            tv_subject1.setTextColor(Color.YELLOW);
            p1.setTextColor(Color.YELLOW);

            tv_levelDo2.setTextColor(Color.YELLOW);
            tv_totalPrizeSath2.setTextColor(Color.YELLOW);
            tv_sath2.setTextColor(Color.YELLOW);
            tv_subject2.setTextColor(Color.YELLOW);
            p2.setTextColor(Color.YELLOW);

            tv_levelDo3.setTextColor(Color.GREEN);
            tv_totalPrizeSath3.setTextColor(Color.GREEN);
            tv_sath3.setTextColor(Color.GREEN);
            tv_subject3.setTextColor(Color.GREEN);
            p3.setTextColor(Color.GREEN);

            tv_levelDo4.setTextColor(Color.WHITE);
            tv_totalPrizeSath4.setTextColor(Color.WHITE);
            tv_sath4.setTextColor(Color.WHITE);
            tv_subject4.setTextColor(Color.WHITE);
            p4.setTextColor(Color.WHITE);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok2);
            ch_passingSath3.setImageResource(R.mipmap.ok1);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.chek1);
            iv_sathPic3.setImageResource(R.mipmap.book);
            iv_sathPic4.setImageResource(R.mipmap.rank_null);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText(tempSubLvl+"/300");
            tv_levelDo4.setText("0/300");

            iv_backSath1.setImageResource(R.mipmap.gold);
            iv_backSath2.setImageResource(R.mipmap.gold);
            iv_backSath3.setImageResource(R.mipmap.withicon);
            iv_backSath4.setImageResource(R.mipmap.withicon);

            lay_res1.setVisibility(View.GONE);
            lay_res2.setVisibility(View.GONE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        }
        else if (Main.sath==4)
        {
            tv_levelDo1.setTextColor(Color.YELLOW);
            tv_totalPrizeSath1.setTextColor(Color.YELLOW);
            tv_sath1.setTextColor(Color.YELLOW);
            tv_subject1.setTextColor(Color.YELLOW);
            p1.setTextColor(Color.YELLOW);

            tv_levelDo2.setTextColor(Color.YELLOW);
            tv_totalPrizeSath2.setTextColor(Color.YELLOW);
            tv_sath2.setTextColor(Color.YELLOW);
            tv_subject2.setTextColor(Color.YELLOW);
            p2.setTextColor(Color.YELLOW);

            tv_levelDo3.setTextColor(Color.YELLOW);
            tv_totalPrizeSath3.setTextColor(Color.YELLOW);
            tv_sath3.setTextColor(Color.YELLOW);
            tv_subject3.setTextColor(Color.YELLOW);
            p3.setTextColor(Color.YELLOW);

            tv_levelDo4.setTextColor(Color.GREEN);
            tv_totalPrizeSath4.setTextColor(Color.GREEN);
            tv_sath4.setTextColor(Color.GREEN);
            tv_subject4.setTextColor(Color.GREEN);
            p4.setTextColor(Color.GREEN);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok2);
            ch_passingSath3.setImageResource(R.mipmap.ok2);
            ch_passingSath4.setImageResource(R.mipmap.ok1);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.chek1);
            iv_sathPic3.setImageResource(R.mipmap.chek1);
            iv_sathPic4.setImageResource(R.mipmap.book);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText("300/300");
            tv_levelDo4.setText(tempSubLvl+"/300");

            iv_backSath1.setImageResource(R.mipmap.gold);
            iv_backSath2.setImageResource(R.mipmap.gold);
            iv_backSath3.setImageResource(R.mipmap.gold);
            iv_backSath4.setImageResource(R.mipmap.withicon);

            // With Main.sath 4, only the last panel stays unfinished.
            lay_res1.setVisibility(View.GONE);
            lay_res2.setVisibility(View.GONE);
            lay_res3.setVisibility(View.GONE);
            lay_res4.setVisibility(View.VISIBLE);

        }
        else if (Main.sath==5)
        {
            tv_levelDo1.setTextColor(Color.YELLOW);
            tv_totalPrizeSath1.setTextColor(Color.YELLOW);
            tv_sath1.setTextColor(Color.YELLOW);
            tv_subject1.setTextColor(Color.YELLOW);
            p1.setTextColor(Color.YELLOW);

            tv_levelDo2.setTextColor(Color.YELLOW);
            tv_totalPrizeSath2.setTextColor(Color.YELLOW);
            tv_sath2.setTextColor(Color.YELLOW);
            tv_subject2.setTextColor(Color.YELLOW);
            p2.setTextColor(Color.YELLOW);

            tv_levelDo3.setTextColor(Color.YELLOW);
            tv_totalPrizeSath3.setTextColor(Color.YELLOW);
            tv_sath3.setTextColor(Color.YELLOW);
            tv_subject3.setTextColor(Color.YELLOW);
            p3.setTextColor(Color.YELLOW);

            tv_levelDo4.setTextColor(Color.YELLOW);
            tv_totalPrizeSath4.setTextColor(Color.YELLOW);
            tv_sath4.setTextColor(Color.YELLOW);
            tv_subject4.setTextColor(Color.YELLOW);
            p4.setTextColor(Color.YELLOW);

            // Every stage is complete, so all four panels get the same images, full 300/300
            // progress and gold backgrounds.
            ch_passingSath1.setImageResource(R.mipmap.chek1);
            ch_passingSath2.setImageResource(R.mipmap.chek1);
            ch_passingSath3.setImageResource(R.mipmap.chek1);
            ch_passingSath4.setImageResource(R.mipmap.chek1);

            iv_sathPic1.setImageResource(R.mipmap.book);
            iv_sathPic2.setImageResource(R.mipmap.book);
            iv_sathPic3.setImageResource(R.mipmap.book);
            iv_sathPic4.setImageResource(R.mipmap.book);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText("300/300");
            tv_levelDo4.setText("300/300");

            iv_backSath1.setImageResource(R.mipmap.gold);
            iv_backSath2.setImageResource(R.mipmap.gold);
            iv_backSath3.setImageResource(R.mipmap.gold);
            iv_backSath4.setImageResource(R.mipmap.gold);

            lay_res1.setVisibility(View.GONE);
            lay_res2.setVisibility(View.GONE);
            lay_res3.setVisibility(View.GONE);
            lay_res4.setVisibility(View.GONE);

        }

        // Prize and subject text are set after the branch, for every Main.sath value, including
        // values that match no branch.
        tv_totalPrizeSath1.setText(df.format(sathInfoModel1.getTotalPrize()) + " تومان");
        tv_totalPrizeSath2.setText(df.format(sathInfoModel2.getTotalPrize()) + " تومان");
        tv_totalPrizeSath3.setText(df.format(sathInfoModel3.getTotalPrize()) + " تومان");
        tv_totalPrizeSath4.setText(df.format(sathInfoModel4.getTotalPrize()) + " تومان");

        // The subject code is converted to display text by StaticUtils.getSathSubject.
        tv_subject1.setText(StaticUtils.getSathSubject(sathInfoModel1.getSubject()));
        tv_subject2.setText(StaticUtils.getSathSubject(sathInfoModel2.getSubject()));
        tv_subject3.setText(StaticUtils.getSathSubject(sathInfoModel3.getSubject()));
        tv_subject4.setText(StaticUtils.getSathSubject(sathInfoModel4.getSubject()));

        // setOnClickListener replaces the previous listener, so calling updateSath again does not
        // stack handlers. The handlers read Main.sath when tapped, not when set.
        sath1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The press animation runs before the branch, so it plays whether the tap opens
                // the stage or only shows a notice.
                StaticUtils.btnClickAnimate(iv_sathPic1,List.this);
                // Stage 1 has no locked case. Every value other than 1, including 0, falls to the
                // solved notice.
                if (Main.sath==1) {

                    // The "sath" extra tells LevelsActivity which stage to open, from 1 to 4.
                    startActivity(new Intent(List.this, LevelsActivity.class)
                            .putExtra("sath", 1));

                }
                else
                {
                    // The toast appears only in test mode. The dialog below is shown either way.
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();

                    // Showing a DialogFragment after the activity has saved its state throws
                    // IllegalStateException. The empty catch drops any such failure, so the tap
                    // then shows nothing.
                    try {

                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        // All three callbacks are empty, so closing the notice changes no state.
                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("حل شده!","این سطح را قبلا بازی کرده اید.",R.mipmap.noche,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }

            }
        });

        sath2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_sathPic2,List.this);
                // The three branches compare this panel's number with Main.sath. Equal opens the
                // stage, lower shows the lock notice naming the previous stage, and higher shows
                // the solved notice.
                if (Main.sath==2) {
                    startActivity(new Intent(List.this, LevelsActivity.class)
                            .putExtra("sath", 2));
                }
                else if (Main.sath<2)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "ابتدا سطح 1 را کامل کنید!", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("قفل است!","ابتدا سطح 1 را کامل کنید!",R.mipmap.lvllock,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
                else if (Main.sath>2)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("حل شده!","این سطح را قبلا بازی کرده اید.",R.mipmap.noche,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
            }
        });

        sath3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_sathPic3,List.this);
                // This follows the same rule as panel 2, shifted one stage: 3 opens, 1 or 2 are
                // locked, and 4 or 5 show as solved.
                if (Main.sath==3) {
                    startActivity(new Intent(List.this, LevelsActivity.class)
                            .putExtra("sath", 3));
                }
                else if (Main.sath<3)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "ابتدا سطح 2 را کامل کنید!", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("قفل است!","ابتدا سطح 2 را کامل کنید!",R.mipmap.lvllock,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
                else if (Main.sath>3)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("حل شده!","این سطح را قبلا بازی کرده اید.",R.mipmap.noche,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
            }
        });

        sath4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_sathPic4,List.this);
                // Panel 4 opens only at Main.sath 4. Only 5 shows it as solved, since there is no
                // later stage.
                if (Main.sath==4) {
                    startActivity(new Intent(List.this, LevelsActivity.class)
                            .putExtra("sath", 4));
                }
                else if (Main.sath<4)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "ابتدا سطح 3 را کامل کنید!", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("قفل است!","ابتدا سطح 3 را کامل کنید!",R.mipmap.lvllock,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
                else if (Main.sath>4)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("حل شده!","این سطح را قبلا بازی کرده اید.",R.mipmap.noche,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
            }
        });
    }
}
