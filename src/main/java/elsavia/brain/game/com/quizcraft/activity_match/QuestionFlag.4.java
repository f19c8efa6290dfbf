package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.makeramen.roundedimageview.RoundedImageView;
import ir.tapsell.sdk.TapsellAdRequestOptions;

import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

public class QuestionFlag extends AppCompatActivity implements View.OnClickListener, Frag.CallBackListener {

    private FragmentManager fm;
    TextView h0;
    TextView h1;
    Handler handler_result_1000;
    private LottieAnimationView iv_answer_lottie;
    private RoundedImageView iv_pic1_, iv_pic2_, iv_pic3_, iv_pic4_;
    private ImageView iv_rightAnswer;
    private LinearLayoutCompat lay_afarinBarTo, lay_answer, lay_extraTime, lay_hozarHelp, lay_pic;
    private RelativeLayout lay_pictorial;
    private LinearLayoutCompat lay_r, lay_report, lay_time, lay_top, lay_useExteraShance, lay_watchVidAndContinue, lr;
    TextView m0;
    TextView m1;
    MatchModel matchModel;
    private ObjectAnimator objectAnimator1;
    private LinearLayoutCompat progressBack;
    private ProgressBar progress_loading, progress_question;
    QuestionModel questionModel;
    Runnable runnable_result_1000;
    TextView s0;
    TextView s1;
    private TapselVideoAdClass tapselVideoAdClass;
    private TextView tv_answer1, tv_answer2, tv_answer3, tv_answer4, tv_answerResult, tv_back, tv_exteraChance, tv_question, tv_questionPictorial, tv_rightAnswer, tv_time, tv_timer3, tv_useExteraShance, tv_winner;
    TextView twodot0;
    TextView twodot1;
    boolean result3Timer = false;
    boolean lockPage = false;
    //receive intent
    private int matchNo = 0;
    private String matchType = "Match";
    private int matchTime = 10;
    private int matchSubject = 1;
    private boolean backPressed = false;
    private int userCup = 0;

    int time_question = 10, time_result = 4, nuOfExtraTimePosible = 1, nuOfHozarHelpPosible = 1;
    private int nuOfJonPosible = 0;
    public String tapsellVideoZoneIdForContinueTamrin = MainActivity.tapsellVideoZoneIdForContinueTamrin;


    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    private void init_result_views() {

        iv_rightAnswer = (ImageView) findViewById(R.id.iv_rightAnswer);
        tv_rightAnswer = (TextView) findViewById(R.id.tv_rightAnswer);
        tv_answerResult = (TextView) findViewById(R.id.tv_answerResult);
        tv_exteraChance = (TextView) findViewById(R.id.tv_exteraChance);
        tv_timer3 = (TextView) findViewById(R.id.tv_timer3);
        tv_useExteraShance = (TextView) findViewById(R.id.tv_useExteraShance);
        lr = (LinearLayoutCompat) findViewById(R.id.lr);
        iv_answer_lottie = (LottieAnimationView) findViewById(R.id.iv_answer_lottie);
        tv_winner = (TextView) findViewById(R.id.tv_winner);
        lay_r = (LinearLayoutCompat) findViewById(R.id.lay_r);
        lay_time = (LinearLayoutCompat) findViewById(R.id.lay_time);
        if (MainActivity.isTest) {
            lay_time.setVisibility(View.VISIBLE);
        } else {
            lay_time.setVisibility(View.GONE);
        }
        lay_top = (LinearLayoutCompat) findViewById(R.id.lay_top);

        tv_back = (TextView) findViewById(R.id.tv_back);
        lay_report = (LinearLayoutCompat) findViewById(R.id.lay_report);
        lay_useExteraShance = (LinearLayoutCompat) findViewById(R.id.lay_useExteraShance);
        lay_watchVidAndContinue = (LinearLayoutCompat) findViewById(R.id.lay_watchVidAndContinue);
        lay_afarinBarTo = (LinearLayoutCompat) findViewById(R.id.lay_afarinBarTo);


        progress_loading = (ProgressBar) findViewById(R.id.progress_loading);
        progress_question = (ProgressBar) findViewById(R.id.progress_question);

        h1 = (TextView) findViewById(R.id.h1);
        h0 = (TextView) findViewById(R.id.h0);
        m1 = (TextView) findViewById(R.id.m1);
        m0 = (TextView) findViewById(R.id.m0);
        s1 = (TextView) findViewById(R.id.s1);
        s0 = (TextView) findViewById(R.id.s0);
        twodot0 = (TextView) findViewById(R.id.twodot0);
        twodot1 = (TextView) findViewById(R.id.twodot1);


        lay_report.setEnabled(true);
        lay_report.setAlpha(1);

        lay_r.setVisibility(View.INVISIBLE);
        if (matchType.equals("FPictorial")) {
            lay_answer.setVisibility(View.GONE);
            lay_pic.setVisibility(View.VISIBLE);
        } else {
            lay_answer.setVisibility(View.VISIBLE);
            lay_pic.setVisibility(View.GONE);
        }

        tv_winner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaticUtils.btnClickAnimate(tv_winner, QuestionFlag.this);

                Intent intentWinnerBoard = new Intent(QuestionFlag.this, WinnerBoard.class);
                intentWinnerBoard.putExtra("MatchType", matchType);
                intentWinnerBoard.putExtra("MatchNo", matchNo);
                intentWinnerBoard.putExtra("MatchTime", matchTime);
                intentWinnerBoard.putExtra("MatchSubject", matchSubject);
                if (matchType != null) {
                    if (matchType.equals("FPictorial")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.fPictorialModelArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("PPictorial")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.pPictorialModelArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("QPictorial")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.qPictorialModelArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("Match")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.todayMatchArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("League")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.leagueModelArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("Pictorial")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.leagueModelArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("Chalesh")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.chaleshModelArray.get(matchNo).getAnswerTime());
                    }

                }
                startActivity(intentWinnerBoard);
            }
        });

        lay_watchVidAndContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(lay_watchVidAndContinue, QuestionFlag.this);
                try {
                    tapselVideoAdClass.loadAd(tapsellVideoZoneIdForContinueTamrin, TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                } catch (Exception e) {
                    Log.i("TAG", "onMethodFinished: " + e.toString());
                    Toast.makeText(QuestionFlag.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!matchType.equals("Tamrin"))
                    if (matchModel.getType().equals("Chalesh")) {
                        goToMain();
                    } else {
                        goToList();
                    }
                else {
                    goToList();
                }
            }
        });
        lay_afarinBarTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_afarinBarTo.setVisibility(View.GONE);
                if (!lockPage) {
                    lockPage = true;
                    result3Timer = false;
                    if (handler_result_1000 != null) {
                        handler_result_1000.removeCallbacks(runnable_result_1000);
                    }

                    //config question
                    tv_questionPictorial.setVisibility(View.INVISIBLE);
                    lay_pictorial.setVisibility(View.VISIBLE);

                    tv_question.setVisibility(View.INVISIBLE);
                    if (matchType.equals("FPictorial")) {
                        lay_pic.setVisibility(View.INVISIBLE);

                    } else {
                        lay_answer.setVisibility(View.INVISIBLE);
                    }
                    progressBack.setBackgroundResource(R.drawable.silver);


                    animate_result_zoomout();
                    config_question_lay();
                    animate_question_zoomin();


                    lockPage = false;
                }
            }
        });

        lay_useExteraShance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lay_afarinBarTo.setVisibility(View.GONE);
                tv_back.setVisibility(View.GONE);
                tv_winner.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                getData("getClient2ByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // a free chance is left for today
                        boolean haveFreeBilit = false;
                        if (Main.chanceD.compareTo(Main.today) == 0) {
                            if (Main.chance > 0) {
                                haveFreeBilit = true;
                            }
                        }

                        if (MainActivity.isTest) {
                            Main.exitMatch = false;
                        }

                        if (Main.exitMatch) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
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
                            return;
                        } else {
                            if (Main.clients2.get(0).getNewChance() == 0 && !haveFreeBilit) {
                                //nadarad
                                try {
                                    Notice_Dialog f_notice = new Notice_Dialog("شانس مجدد نداری!!",
                                            "می تونی خرید کنی و به بازی ادامه بدی. تمایل به ادامه رقابت دارید؟", R.mipmap.jon, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onOkClicked() {

                                        }

                                        @Override
                                        public void onYesClicked() {
                                            if (MainActivity.market == 4) {
                                                getData("getVersion", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        if (MainActivity.market == 4) {
                                                            if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                                                getData("getGeo", new MethodFinished() {
                                                                    @Override
                                                                    public void onMethodFinished() {
                                                                        if (MainActivity.isIr) {
                                                                            startActivity(new Intent(QuestionFlag.this, Froshgah.class));
                                                                        } else {
                                                                            Toast.makeText(QuestionFlag.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onTryFinished() {
                                                                        Toast.makeText(QuestionFlag.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                },false,false);
                                                            } else {
                                                                startActivity(new Intent(QuestionFlag.this, Froshgah.class));
                                                            }
                                                        } else {
                                                            startActivity(new Intent(QuestionFlag.this, Froshgah.class));
                                                        }
                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                },true,true);
                                            } else {
                                                MainActivity.isIr = true;
                                                startActivity(new Intent(QuestionFlag.this, Froshgah.class));
                                            }
                                        }

                                        @Override
                                        public void onNoClicked() {

                                        }
                                    });

                                    if (fm == null) {
                                        fm = getSupportFragmentManager();
                                    }
                                    f_notice.show(fm, "DIALOG FRAGMENT");
                                } catch (Exception e) {

                                }

                                return;
                            }
                            //dare
                            if (nuOfJonPosible > 0) {

                                if (Main.chanceD.compareTo(Main.today) == 0) {
                                    if (Main.chance > 0) {
                                        Hawk.put("newChance" + Main.today, Hawk.get("newChance" + Main.today, 0) - 1);
                                        Main.chance = Main.chance - 1;
                                        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                    } else {
                                        Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() - 1);

                                    }
                                } else {
                                    Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() - 1);
                                }

                                lay_report.setEnabled(true);
                                lay_report.setAlpha(1);


                                postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        if (!backPressed) {
                                            if (Hawk.get("VIB", true)) {
                                                MainActivity.s.playShortResource(R.raw.positive);
                                            }
                                        }

                                        lay_top.setVisibility(View.INVISIBLE);
                                        iv_answer_lottie.setAnimation("right_answer1.json");
                                        tv_answerResult.setText("تبریک! شما به بازی بازگشتید");
                                        if (!MainActivity.isTest) {
                                            nuOfJonPosible = nuOfJonPosible - 1;
                                        }
                                        int matchScore = 0, matchNuOfClients = 0;
                                        for (int i = 0; i < Main.historyUserPlayModelArray.size(); i++) {
                                            if (Main.historyUserPlayModelArray.get(i).getLeagueId().equals(matchModel.getLeagueId())) {
                                                matchScore = Main.historyUserPlayModelArray.get(i).getRightAnswer();
                                                matchNuOfClients = Main.historyUserPlayModelArray.get(i).getNuOfPlay();
                                                HistoryUserPlayModel model = Main.historyUserPlayModelArray.get(i);
                                                model.setRightAnswer(matchScore + 1);
                                                Main.historyUserPlayModelArray.set(i, model);
                                            }
                                        }
                                        HistoryUserPlayModel[] historyUserPlayModel = new HistoryUserPlayModel[1];
                                        if (Main.clients2.size() == 0) {
                                            int finalMatchScore = matchScore;
                                            int finalMatchNuOfClients = matchNuOfClients;
                                            getData("getClient2ByToken", new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {

                                                    if (Main.exitMatch) {
                                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                        startActivity(intent);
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
                                                        Hawk.delete("AuthToken");
                                                        Main.exitMatch = false;
                                                        return;
                                                    }
                                                    historyUserPlayModel[0] = new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(),
                                                            matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), finalMatchScore + 1,
                                                            finalMatchNuOfClients, 0, matchModel.getCurency(), Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(), "", "");
                                                    postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                                                        @Override
                                                        public void onMethodFinished() {
                                                            userCup = historyUserPlayModel[0].getRightAnswer();
                                                            setTimeAndPeriod(userCup);
                                                        }

                                                        @Override
                                                        public void onTryFinished() {

                                                        }
                                                    },false,true);

                                                }

                                                @Override
                                                public void onTryFinished() {

                                                }
                                            },true, true);
                                            return;

                                        }

                                        historyUserPlayModel[0] = new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(),
                                                matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), matchScore + 1,
                                                matchNuOfClients, 0, matchModel.getCurency(), Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(), "", "");
                                        postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                userCup = historyUserPlayModel[0].getRightAnswer();

                                                setTimeAndPeriod(userCup);


                                                lay_report.setVisibility(View.GONE);
                                                lay_useExteraShance.setVisibility(View.GONE);
                                                lay_watchVidAndContinue.setVisibility(View.GONE);
                                                lay_afarinBarTo.setVisibility(View.VISIBLE);

                                                tv_timer3.setText("4");
                                                time_result = 4;
                                                handler_result_1000.postDelayed(runnable_result_1000, 1000);


                                                result3Timer = true;
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        },false,true);

                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                },true, true);
                                return;
                            } else {
                                if (Hawk.get("VIB", true)) {
                                    MainActivity.s.playShortResource(R.raw.wrong);
                                }
                                lay_useExteraShance.setVisibility(View.GONE);
                                iv_rightAnswer.setVisibility(View.GONE);
                                tv_back.setVisibility(View.VISIBLE);
                                if (nuOfJonPosible == 0) {
                                    tv_winner.setVisibility(View.VISIBLE);
                                } else {
                                    tv_winner.setVisibility(View.GONE);
                                }
                                lay_report.setVisibility(View.GONE);
                                tv_answerResult.setText("دوره ناتمام! مجددا می توانید همین لیگ را بازی کنید و برنده جوایز نقدی شوید");
                                lr.setVisibility(View.INVISIBLE);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);

            }
        });

        lay_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaticUtils.btnClickAnimate(lay_report, QuestionFlag.this);
                if (!matchType.equals("Tamrin")) {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }

                    Notice_Dialog d = new Notice_Dialog("گزارش اشکال در سوال", "بنظر شما این سوال ایرادی دارد؟!", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onOkClicked() {

                        }

                        @Override
                        public void onYesClicked() {
                            // pick the report endpoint for the question's subject
                            String methodName = "";
                            if (matchType.equals("League")) {
                                if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 1) {
                                    methodName = "reportPublicQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 2) {
                                    methodName = "reportIQQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 3) {
                                    methodName = "reportEnglishQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 4) {
                                    methodName = "reportElmiQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 5) {
                                    methodName = "reportHistoryQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 6) {
                                    methodName = "reportMaarefQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 7) {
                                    methodName = "reportFootballQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 8) {
                                    methodName = "reportSportQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 9) {
                                    methodName = "reportContryCityQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 10) {
                                    methodName = "reportPoemQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 11) {
                                    methodName = "reportDictationQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    methodName = "reportGuessPictureQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 13) {
                                    methodName = "reportCinemaQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 14) {
                                    methodName = "reportCelebrityQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 15) {
                                    methodName = "reportCheckeredPhotoQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 16) {
                                    methodName = "reportDahe60Questions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 17) {
                                    methodName = "reportFlagQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 18) {
                                    methodName = "reportDrivingQuestions";
                                } else if

                                (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 19) {
                                    methodName = "reportLogoQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 20) {
                                    methodName = "reportMashinQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 21) {
                                    methodName = "reportLiteratureQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 22) {
                                    methodName = "reportFootbalistNameQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 23) {
                                    methodName = "reportNameQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 24) {
                                    methodName = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(QuestionFlag.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                    methodName = "";
                                }
                            } else if (matchType.equals("Match")) {
                                if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 1) {
                                    methodName = "reportPublicQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 2) {
                                    methodName = "reportIQQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 3) {
                                    methodName = "reportEnglishQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 4) {
                                    methodName = "reportElmiQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 5) {
                                    methodName = "reportHistoryQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 6) {
                                    methodName = "reportMaarefQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 7) {
                                    methodName = "reportFootballQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 8) {
                                    methodName = "reportSportQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 9) {
                                    methodName = "reportContryCityQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 10) {
                                    methodName = "reportPoemQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 11) {
                                    methodName = "reportDictationQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 12) {
                                    methodName = "reportGuessPictureQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 13) {
                                    methodName = "reportCinemaQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 14) {
                                    methodName = "reportCelebrityQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 15) {
                                    methodName = "reportCheckeredPhotoQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 16) {
                                    methodName = "reportDahe60Questions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 17) {
                                    methodName = "reportFlagQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 18) {
                                    methodName = "reportDrivingQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 19) {
                                    methodName = "reportLogoQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 20) {
                                    methodName = "reportMashinQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 21) {
                                    methodName = "reportLiteratureQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 22) {
                                    methodName = "reportFootbalistNameQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 23) {
                                    methodName = "reportNameQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 24) {
                                    methodName = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(QuestionFlag.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                    methodName = "";
                                }
                            } else if (matchType.equals("Pictorial")) {
                                if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 25) {
                                    methodName = "reportPicFootballQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 26) {
                                    methodName = "reportPicCinemaQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 27) {
                                    methodName = "reportPicTorismQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 28) {
                                    methodName = "reportPicEglishQuestions";
                                } else {
                                    Toast.makeText(QuestionFlag.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                    methodName = "";
                                }
                            } else if (matchType.equals("QPictorial")) {
                                if (Main.qPictorialModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    methodName = "reportGuessPictureQuestions";
                                } else {
                                    Toast.makeText(QuestionFlag.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                    methodName = "";
                                }
                            } else if (matchType.equals("Chalesh")) {
                                if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 1) {
                                    methodName = "reportPublicQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 2) {
                                    methodName = "reportIQQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 3) {
                                    methodName = "reportEnglishQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 4) {
                                    methodName = "reportElmiQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 5) {
                                    methodName = "reportHistoryQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 6) {
                                    methodName = "reportMaarefQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 7) {
                                    methodName = "reportFootballQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 8) {
                                    methodName = "reportSportQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 9) {
                                    methodName = "reportContryCityQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 10) {
                                    methodName = "reportPoemQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 11) {
                                    methodName = "reportDictationQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    methodName = "reportGuessPictureQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 13) {
                                    methodName = "reportCinemaQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 14) {
                                    methodName = "reportCelebrityQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 15) {
                                    methodName = "reportCheckeredPhotoQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 16) {
                                    methodName = "reportDahe60Questions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 17) {
                                    methodName = "reportFlagQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 18) {
                                    methodName = "reportDrivingQuestions";
                                } else if

                                (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 19) {
                                    methodName = "reportLogoQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 20) {
                                    methodName = "reportMashinQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 21) {
                                    methodName = "reportLiteratureQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 22) {
                                    methodName = "reportFootbalistNameQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 23) {
                                    methodName = "reportNameQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 24) {
                                    methodName = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(QuestionFlag.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                    methodName = "";
                                }
                            }

                            if (Main.generalInfoModels.get(0).getIsActiveReportQuestion() == 1) {
                                postData(methodName, questionModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        try {
                                            if (fm == null) {
                                                fm = getSupportFragmentManager();
                                            }
                                            Notice_Dialog f_notice = new Notice_Dialog("گزارش", "ضمن تشکر از شما، گزارش ایراد در سوال با موفقیت ثبت شد", R.mipmap.noche, true, 2000, false, false, null);
                                            f_notice.show(fm, "Dialog Fragment");
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);
                            } else {
                                try {
                                    if (fm == null) {
                                        fm = getSupportFragmentManager();
                                    }
                                    Notice_Dialog f_notice = new Notice_Dialog("گزارش", "ضمن تشکر از شما، گزارش ایراد در سوال با موفقیت ثبت شد", R.mipmap.noche, true, 2000, false, false, null);
                                    f_notice.show(fm, "Dialog Fragment");
                                } catch (Exception e) {

                                }
                            }


                            lay_report.setEnabled(false);
                            lay_report.setAlpha(0.5f);
                        }

                        @Override
                        public void onNoClicked() {

                        }
                    });

                    d.show(fm, "Dialog Fragment");
                }
            }
        });

        lay_extraTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!lockPage) {
                    StaticUtils.btnClickAnimate(lay_extraTime, QuestionFlag.this);

                    if (nuOfExtraTimePosible > 0) {
                        nuOfExtraTimePosible--;
                        progressBack.setBackgroundResource(R.drawable.silver);
                        time_question = matchTime;
                        tv_time.setText(String.valueOf(time_question));

                        StaticUtils.btnClickAnimate(tv_time, QuestionFlag.this);
                        objectAnimator1.start();

                    }

                    if ((nuOfExtraTimePosible) > 0) {
                        lay_extraTime.setEnabled(true);
                        lay_extraTime.setAlpha(1);
                    } else {
                        lay_extraTime.setEnabled(false);
                        lay_extraTime.setAlpha(0.4f);
                    }
                }
            }
        });


        // fade out two wrong answers
        lay_hozarHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!lockPage) {
                    if (nuOfHozarHelpPosible > 0) {
                        if (Hawk.get("VIB", true)) {
                            MainActivity.s.playShortResource(R.raw.disapear);
                        }
                        int hozar = 0;

                        nuOfHozarHelpPosible--;
                        if (!(questionModel.getRightAnswer() == 1)) {
                            if (matchType.equals("FPictorial")) {
                                iv_pic1_.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {

                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic1_.setEnabled(false);
                                        } else {
                                            tv_answer1.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(iv_pic1_);
                            } else {
                                tv_answer1.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {

                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic1_.setEnabled(false);
                                        } else {
                                            tv_answer1.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(tv_answer1);
                            }

                            hozar++;
                        }
                        if (!(questionModel.getRightAnswer() == 3)) {
                            if (matchType.equals("FPictorial")) {
                                iv_pic3_.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic3_.setEnabled(false);
                                        } else {
                                            tv_answer3.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(iv_pic3_);
                            } else {
                                tv_answer3.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic3_.setEnabled(false);
                                        } else {
                                            tv_answer3.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(tv_answer3);
                            }

                            hozar++;
                        }
                        if (!(questionModel.getRightAnswer() == 4) && hozar < 2) {
                            if (matchType.equals("FPictorial")) {
                                iv_pic4_.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic4_.setEnabled(false);
                                        } else {
                                            tv_answer4.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(iv_pic4_);
                            } else {
                                tv_answer4.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic4_.setEnabled(false);
                                        } else {
                                            tv_answer4.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(tv_answer4);
                            }

                            hozar++;
                        }

                        if (!(questionModel.getRightAnswer() == 2) && hozar < 2) {
                            if (matchType.equals("FPictorial")) {
                                iv_pic2_.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic2_.setEnabled(false);
                                        } else {
                                            tv_answer2.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(iv_pic2_);
                            } else {
                                tv_answer2.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic2_.setEnabled(false);
                                        } else {
                                            tv_answer2.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(tv_answer2);
                            }

                        }

                    }

                    if (nuOfHozarHelpPosible > 0) {
                        lay_hozarHelp.setEnabled(true);
                        lay_hozarHelp.setAlpha(1);
                    } else {
                        lay_hozarHelp.setEnabled(false);
                        lay_hozarHelp.setAlpha(0.4f);
                    }
                }


            }
        });

    }

}
