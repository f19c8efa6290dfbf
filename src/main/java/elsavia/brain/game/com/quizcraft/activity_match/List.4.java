package elsavia.brain.game.com.quizcraft.activity_match;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import com.google.gson.Gson;
import java.text.DecimalFormat;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity.SathInfoModel;
import elsavia.brain.game.com.quizcraft.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

/**
 * Screen that lays out up to four league cards from the static model lists in Main. Cards 1 to 3
 * each show element 0 of their own list, and card 4 shows index 3 of leagueModelArray.
 */
public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {

    private LinearLayoutCompat lay_league1, lay_league2, lay_league3;
    private RelativeLayout lay_league4;
    /**
     * These flags are static, so their values outlive this activity instance. A leagueTimeMode
     * other than "0" or "1" leaves them as the last call set them.
     */
    public static boolean showLeagueNormal, showLeagueTiming;
    private FragmentManager fm;
    private LinearLayoutCompat lay_startLeague1, lay_startLeague2, lay_startLeague3, lay_startLeague4;
    private TextView tv_startLeague1, tv_startLeague2, tv_startLeague3, tv_startLeague4;
    TextView s1;
    private TextView tv_productCount1, tv_productCount2, tv_productCount3, tv_productCount4;
    private TextView tv_title1, tv_title2, tv_title3, tv_title4;
    private TextView tv_nuOfPlayers1, tv_nuOfPlayers2, tv_nuOfPlayers3, tv_nuOfPlayers4;
    private TextView tv_leaguePrize1, tv_leaguePrize2, tv_leaguePrize3, tv_leaguePrize4;
    private TextView tv_leagueSubject1, tv_leagueSubject2, tv_leagueSubject3, tv_leagueSubject4;
    private TextView tv_tomanPrize, tv_dollarPrize, tv_euroPrize;
    private ImageView iv_leagueSubject1, iv_leagueSubject2, iv_leagueSubject3, iv_leagueSubject4;
    private ImageView iv_leaguePrize1, iv_leaguePrize2, iv_leaguePrize3, iv_leaguePrize4;
    private LinearLayoutCompat layCoin;
    private MatchDisc_Dialog matchDisc_dialog;

    /**
     * Gson returns an object whose fields are only those present in the JSON. Malformed JSON
     * throws JsonSyntaxException to the caller.
     */
    private SathInfoModel getSathInfoFromJson(String s) {
        return new Gson().fromJson(s, SathInfoModel.class);
    }

    /**
     * Rebuilds the whole screen from Main's lists, so it must run after those lists are filled. It
     * reads generalInfoModels.get(0) unconditionally, so that list must not be empty.
     */
    private void updateLeague(DecimalFormat prizeDecimalFormat) {
        // Groups digits in threes with the default locale's separator, e.g. 1500000 becomes
        // "1,500,000".
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        // Running totals per currency across all three pictorial lists. A prize whose currency
        // string matches none of the three cases is left out of every total.
        int prize_l = 0, prize_lD = 0, prize_lE = 0;
        for (int i = 0; i < Main.pPictorialModelArray.size(); i++) {
            switch (Main.pPictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    prize_l += Main.pPictorialModelArray.get(i).getPrize();
                    break;
                case "دلار":
                    prize_lD += Main.pPictorialModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    prize_lE += Main.pPictorialModelArray.get(i).getPrize();
                    break;
            }
        }
        for (int i = 0; i < Main.qPictorialModelArray.size(); i++) {

            switch (Main.qPictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    prize_l += Main.qPictorialModelArray.get(i).getPrize();
                    break;
                case "دلار":
                    prize_lD += Main.qPictorialModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    prize_lE += Main.qPictorialModelArray.get(i).getPrize();
                    break;

            }
        }

        for (int i = 0; i < Main.fPictorialModelArray.size(); i++) {

            switch (Main.fPictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    prize_l += Main.fPictorialModelArray.get(i).getPrize();
                    break;
                case "دلار":
                    prize_lD += Main.fPictorialModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    prize_lE += Main.fPictorialModelArray.get(i).getPrize();
                    break;

            }
        }
        // The coin layout is only ever made visible here, never hidden. Whatever visibility it
        // starts with stays unless the flag is 1.
        if (Main.generalInfoModels.get(0).getIsActiveCoin() == 1)
            layCoin.setVisibility(View.VISIBLE);
        // A currency total of zero or less hides its line instead of showing "0".
        if (prize_l > 0)
            tv_tomanPrize.setText(formatter.format(prize_l) + " تومان");
        else
            tv_tomanPrize.setVisibility(View.GONE);
        // The dollar total is appended to the toman line as "<toman> + <dollar>". It also gets its
        // own line below.
        if (prize_lD > 0)
            tv_tomanPrize.setText(tv_tomanPrize.getText().toString() + " + " + formatter.format(prize_lD) + " دلار");
        if (prize_lD > 0)
            tv_dollarPrize.setText(formatter.format(prize_lD) + " دلار");
        else
            tv_dollarPrize.setVisibility(View.GONE);
        if (prize_lE > 0)
            tv_euroPrize.setText(formatter.format(prize_lE) + " یورو");
        else
            tv_euroPrize.setVisibility(View.GONE);

        // Both branches map leagueTimeMode the same way: "0" selects the normal league and "1" the
        // timed league.
        if (MainActivity.isTest) {
            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("0")) {
                showLeagueNormal = true;
                showLeagueTiming = false;
            } else if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                showLeagueNormal = false;
                showLeagueTiming = true;
            }
        } else {
            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("0")) {
                showLeagueNormal = true;
                showLeagueTiming = false;
            } else if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                showLeagueNormal = false;
                showLeagueTiming = true;
            }
        }

        // Hide every card first so that a list emptied since the last call does not leave a stale
        // card visible.
        lay_league1.setVisibility(View.GONE);
        lay_league2.setVisibility(View.GONE);
        lay_league3.setVisibility(View.GONE);
        lay_league4.setVisibility(View.GONE);

        // The cards are filled only in timing mode. In normal mode all four stay hidden from the
        // step above.
        if (showLeagueTiming) {
            {
                if (Main.qPictorialModelArray.size() > 0) {
                    lay_league1.setVisibility(View.VISIBLE);
                    setBack(Main.qPictorialModelArray.get(0).getLeagueSubject(), lay_league1);
                    // Alpha only dims the start label when the league is not active (1). It does
                    // not disable the label or its click listener.
                    if (Main.qPictorialModelArray.get(0).getActive() == 1)
                        tv_startLeague1.setAlpha(1.0f);
                    else
                        tv_startLeague1.setAlpha(.3f);
                    tv_title1.setText(Main.qPictorialModelArray.get(0).getLeagueName());
                    // The green background is set only when the name matches and is never cleared
                    // here. The title otherwise keeps its layout background.
                    if (Main.qPictorialModelArray.get(0).getLeagueName().contains("قهرمانان"))
                        tv_title1.setBackgroundResource(R.drawable.green_curser);
                    tv_nuOfPlayers1.setText(String.valueOf(Main.qPictorialModelArray.get(0).getNuOfPlayers()));
                    tv_leaguePrize1.setText(formatter.format(Main.qPictorialModelArray.get(0).getPrize()) + " " + Main.qPictorialModelArray.get(0).getCurency());
                    // The suffix depends only on the currency. Every currency other than "دلار"
                    // gets the second suffix.
                    String suf = (Main.qPictorialModelArray.get(0).getCurency().equals("دلار")) ? (" پازلی ") : (" تار ");
                    tv_leagueSubject1.setText(StaticUtils.getMatchNameById(Main.qPictorialModelArray.get(0).getLeagueSubject()) + suf);
                    iv_leagueSubject1.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(0).getLeagueSubject()));
                    // The type check comes after the generic logo so that a "QPictorial" league
                    // replaces the subject logo.
                    if (Main.qPictorialModelArray.get(0).getType().equals("QPictorial"))
                        iv_leagueSubject1.setImageResource(R.mipmap.guesslogo);
                    if (Main.qPictorialModelArray.get(0).getCurency().equals("دلار"))
                        iv_leaguePrize1.setImageResource(R.mipmap.dolar);

                    else
                        iv_leaguePrize1.setImageResource(R.mipmap.toman1);

                    // A league number of 0 is written back into the shared model as 1. The card
                    // therefore never shows 0, and later readers of the model see 1.
                    if (Main.qPictorialModelArray.get(0).getLeagueNo() == 0)
                        Main.qPictorialModelArray.get(0).setLeagueNo(1);
                    tv_productCount1.setText(String.valueOf(Main.qPictorialModelArray.get(0).getLeagueNo()));
                    configTimer_league1();
                    // Tapping the label itself always opens the start dialog, whether or not the
                    // label is enabled.
                    tv_startLeague1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague1, List.this);
                            startLeague1();
                        }
                    });
                    // Tapping the surrounding layout checks whether the label is enabled. If it is
                    // not, this opens WinnerBoard with the same league's details instead of the
                    // start dialog.
                    lay_startLeague1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague1, List.this);
                            if (tv_startLeague1.isEnabled())
                                startLeague1();
                            else {
                                Intent StartWinnerBoard = new Intent(List.this, WinnerBoard.class);
                                StartWinnerBoard.putExtra("MatchType", Main.qPictorialModelArray.get(0).getType());
                                // MatchNo is 0 because cards 1 to 3 always read element 0 of their
                                // own list. "MatchTime" is put twice with the same value, so the
                                // second put only overwrites it.
                                StartWinnerBoard.putExtra("MatchNo", 0);
                                StartWinnerBoard.putExtra("MatchTime", Main.qPictorialModelArray.get(0).getAnswerTime());
                                StartWinnerBoard.putExtra("MatchSubject", Main.qPictorialModelArray.get(0).getLeagueSubject());
                                StartWinnerBoard.putExtra("MatchTime", Main.qPictorialModelArray.get(0).getAnswerTime());
                                startActivity(StartWinnerBoard);
                            }
                        }
                    });

                } else
                    lay_league1.setVisibility(View.GONE);

                if (Main.pPictorialModelArray.size() > 0) {
                    lay_league2.setVisibility(View.VISIBLE);
                    setBack(Main.pPictorialModelArray.get(0).getLeagueSubject(), lay_league2);
                    if (Main.pPictorialModelArray.get(0).getActive() == 1)
                        tv_startLeague2.setAlpha(1.0f);
                    else
                        tv_startLeague2.setAlpha(.3f);
                    tv_title2.setText(Main.pPictorialModelArray.get(0).getLeagueName());
                    tv_nuOfPlayers2.setText(String.valueOf(Main.pPictorialModelArray.get(0).getNuOfPlayers()));
                    tv_leaguePrize2.setText(formatter.format(Main.pPictorialModelArray.get(0).getPrize()) + " " + Main.pPictorialModelArray.get(0).getCurency());
                    String suf = (Main.pPictorialModelArray.get(0).getCurency().equals("دلار")) ? (" پازلی ") : (" تار ");
                    tv_leagueSubject2.setText(StaticUtils.getMatchNameById(Main.pPictorialModelArray.get(0).getLeagueSubject()) + suf);
                    iv_leagueSubject2.setImageResource(StaticUtils.getMatchLogoById(Main.pPictorialModelArray.get(0).getLeagueSubject()));
                    if (Main.pPictorialModelArray.get(0).getCurency().equals("دلار"))
                        iv_leaguePrize2.setImageResource(R.mipmap.dolar);

                    else
                        iv_leaguePrize2.setImageResource(R.mipmap.toman1);

                    if (Main.pPictorialModelArray.get(0).getLeagueNo() == 0)
                        Main.pPictorialModelArray.get(0).setLeagueNo(1);
                    tv_productCount2.setText(String.valueOf(Main.pPictorialModelArray.get(0).getLeagueNo()));
                    configTimer_league2();
                    tv_startLeague2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague2, List.this);
                            startLeague2();
                        }
                    });
                    lay_startLeague2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague2, List.this);
                            if (tv_startLeague2.isEnabled())
                                startLeague2();
                            else {
                                Intent StartWinnerBoard = new Intent(List.this, WinnerBoard.class);
                                StartWinnerBoard.putExtra("MatchType", Main.pPictorialModelArray.get(0).getType());
                                StartWinnerBoard.putExtra("MatchNo", 0);
                                StartWinnerBoard.putExtra("MatchTime", Main.pPictorialModelArray.get(0).getAnswerTime());
                                StartWinnerBoard.putExtra("MatchSubject", Main.pPictorialModelArray.get(0).getLeagueSubject());
                                StartWinnerBoard.putExtra("MatchTime", Main.pPictorialModelArray.get(0).getAnswerTime());
                                startActivity(StartWinnerBoard);
                            }
                        }
                    });

                } else
                    lay_league2.setVisibility(View.GONE);


                if (Main.fPictorialModelArray.size() > 0) {
                    lay_league3.setVisibility(View.VISIBLE);
                    setBack(Main.fPictorialModelArray.get(0).getLeagueSubject(), lay_league3);
                    if (Main.fPictorialModelArray.get(0).getActive() == 1)
                        tv_startLeague3.setAlpha(1.0f);
                    else
                        tv_startLeague3.setAlpha(.3f);
                    tv_title3.setText(Main.fPictorialModelArray.get(0).getLeagueName());
                    tv_nuOfPlayers3.setText(String.valueOf(Main.fPictorialModelArray.get(0).getNuOfPlayers()));
                    tv_leaguePrize3.setText(formatter.format(Main.fPictorialModelArray.get(0).getPrize()) + " " + Main.fPictorialModelArray.get(0).getCurency());
                    String suf = (Main.fPictorialModelArray.get(0).getCurency().equals("دلار")) ? (" پازلی ") : (" تار ");
                    tv_leagueSubject3.setText(StaticUtils.getMatchNameById(Main.fPictorialModelArray.get(0).getLeagueSubject()) + suf);
                    // Like the logo below, this must follow the generic subject text so that an
                    // "FPictorial" league replaces it with the fixed label.
                    if (Main.fPictorialModelArray.get(0).getType().equals("FPictorial"))
                        tv_leagueSubject3.setText("(حل پازل)");
                    iv_leagueSubject3.setImageResource(StaticUtils.getMatchLogoById(Main.fPictorialModelArray.get(0).getLeagueSubject()));
                    if (Main.fPictorialModelArray.get(0).getType().equals("FPictorial"))
                        iv_leagueSubject3.setImageResource(R.mipmap.barg_parcham2);
                    if (Main.fPictorialModelArray.get(0).getCurency().equals("دلار"))
                        iv_leaguePrize3.setImageResource(R.mipmap.dolar);

                    else
                        iv_leaguePrize3.setImageResource(R.mipmap.toman1);
                    configTimer_league3();
                    if (Main.fPictorialModelArray.get(0).getLeagueNo() == 0)
                        Main.fPictorialModelArray.get(0).setLeagueNo(1);
                    tv_productCount3.setText(String.valueOf(Main.fPictorialModelArray.get(0).getLeagueNo()));
                    tv_startLeague3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague3, List.this);
                            startLeague3();
                        }
                    });
                    lay_startLeague3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague3, List.this);
                            if (tv_startLeague3.isEnabled())
                                startLeague3();
                            else {
                                Intent StartWinnerBoard = new Intent(List.this, WinnerBoard.class);
                                StartWinnerBoard.putExtra("MatchType", Main.fPictorialModelArray.get(0).getType());
                                StartWinnerBoard.putExtra("MatchNo", 0);
                                StartWinnerBoard.putExtra("MatchTime", Main.fPictorialModelArray.get(0).getAnswerTime());
                                StartWinnerBoard.putExtra("MatchSubject", Main.fPictorialModelArray.get(0).getLeagueSubject());
                                StartWinnerBoard.putExtra("MatchTime", Main.fPictorialModelArray.get(0).getAnswerTime());
                                startActivity(StartWinnerBoard);
                            }
                        }
                    });

                } else
                    lay_league3.setVisibility(View.GONE);

                // Card 4 reads index 3 directly, so it needs at least four entries in
                // leagueModelArray.
                if (Main.leagueModelArray.size() > 3) {
                    lay_league4.setVisibility(View.VISIBLE);
                    setBack(Main.leagueModelArray.get(3).getLeagueSubject(), lay_league4);

                    if (Main.leagueModelArray.get(3).getActive() == 1)
                        tv_startLeague4.setAlpha(1.0f);
                    else
                        tv_startLeague4.setAlpha(.3f);
                    tv_title4.setText(Main.leagueModelArray.get(3).getLeagueName());
                    tv_nuOfPlayers4.setText(String.valueOf(Main.leagueModelArray.get(3).getNuOfPlayers()));
                    tv_leaguePrize4.setText(formatter.format(Main.leagueModelArray.get(3).getPrize()) + " " + Main.leagueModelArray.get(3).getCurency());
                    String suf = (Main.leagueModelArray.get(3).getCurency().equals("دلار")) ? (" پازلی ") : (" تار ");
                    tv_leagueSubject4.setText(StaticUtils.getMatchNameById(Main.leagueModelArray.get(3).getLeagueSubject()) + suf);
                    iv_leagueSubject4.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(3).getLeagueSubject()));
                    if (Main.leagueModelArray.get(3).getCurency().equals("دلار"))
                        iv_leaguePrize4.setImageResource(R.mipmap.dolar);

                    else
                        iv_leaguePrize4.setImageResource(R.mipmap.toman1);
                    configTimer_league4();
                    if (Main.leagueModelArray.get(3).getLeagueNo() == 0)
                        Main.leagueModelArray.get(3).setLeagueNo(1);
                    tv_productCount4.setText(String.valueOf(Main.leagueModelArray.get(3).getLeagueNo()));
                    tv_startLeague4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague4, List.this);
                            startLeague4();
                        }
                    });
                    lay_startLeague4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague4, List.this);
                            if (tv_startLeague4.isEnabled())
                                startLeague4();
                            else {
                                Intent StartWinnerBoard = new Intent(List.this, WinnerBoard.class);
                                StartWinnerBoard.putExtra("MatchType", Main.leagueModelArray.get(3).getType());
                                // MatchNo 3 matches the index used to read leagueModelArray for
                                // this card and in startLeague4.
                                StartWinnerBoard.putExtra("MatchNo", 3);
                                StartWinnerBoard.putExtra("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
                                StartWinnerBoard.putExtra("MatchSubject", Main.leagueModelArray.get(3).getLeagueSubject());
                                StartWinnerBoard.putExtra("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
                                startActivity(StartWinnerBoard);
                            }
                        }
                    });

                } else
                    lay_league4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the start dialog for leagueModelArray.get(3) with the same keys that WinnerBoard
     * receives, plus "End". Any exception, such as fewer than four leagues or a non-numeric det2,
     * is swallowed and no dialog is shown.
     */
    private void startLeague4() {
        try {
            // The fragment manager is looked up once and cached for later dialogs.
            if (this.fm == null) {
                this.fm = getSupportFragmentManager();
            }
            // A new dialog is built on each tap, and the field keeps only the most recent one.
            this.matchDisc_dialog = new MatchDisc_Dialog();
            Bundle b = new Bundle();
            b.putInt("MatchNo", 3);
            b.putString("MatchType", Main.leagueModelArray.get(3).getType());
            b.putInt("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
            b.putInt("MatchSubject", Main.leagueModelArray.get(3).getLeagueSubject());
            // det2 must parse as an int. A non-numeric value throws NumberFormatException before
            // show(), and the catch below absorbs it.
            b.putInt("End", Integer.parseInt(Main.leagueModelArray.get(3).getDet2()));
            this.matchDisc_dialog.setArguments(b);
            this.matchDisc_dialog.show(this.fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

    /**
     * Same as startLeague4, but for element 0 of fPictorialModelArray, so MatchNo is 0. An empty
     * list or a non-numeric det2 fails silently.
     */
    private void startLeague3() {
        try {
            if (this.fm == null) {
                this.fm = getSupportFragmentManager();
            }
            this.matchDisc_dialog = new MatchDisc_Dialog();
            Bundle b = new Bundle();
            b.putInt("MatchNo", 0);
            b.putString("MatchType", Main.fPictorialModelArray.get(0).getType());
            b.putInt("MatchTime", Main.fPictorialModelArray.get(0).getAnswerTime());
            b.putInt("MatchSubject", Main.fPictorialModelArray.get(0).getLeagueSubject());
            b.putInt("End", Integer.parseInt(Main.fPictorialModelArray.get(0).getDet2()));
            this.matchDisc_dialog.setArguments(b);
            this.matchDisc_dialog.show(this.fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

}
