package elsavia.brain.game.com.quizcraft.activity_match;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

public class QuestionFlag extends AppCompatActivity implements View.OnClickListener, Frag.CallBackListener {

    boolean result3Timer = false;
    private TextView tv_answerResult, tv_back, tv_timer3, tv_questionPictorial;

    Handler handler_result_1000;
    Runnable runnable_result_1000;
    QuestionModel questionModel ;
    private RoundedImageView iv_pictorial;
    private String matchType = "Match";
    private LinearLayoutCompat lay_report, lay_top, lay_useExteraShance, lay_watchVidAndContinue;
    private TextView tv_exteraChance, tv_useExteraShance, tv_winner;
    private LinearLayoutCompat lay_afarinBarTo;
    MatchModel matchModel;
    private boolean backPressed = false;
    private FragmentManager fm;
    private LottieAnimationView iv_answer_lottie;
    private TextView tv_rightAnswer;
    int time_question = 10;
    int rightAnswer;
    String answer = "";
    int userAnswer = 1;
    int time_result = 4;
    private int userCup = 0;
    private ImageView iv_rightAnswer;
    private Bitmap[] bit_;
    private Bitmap finalBitmap;
    private Bitmap bitmap;
    private Canvas canvas;
    private int ww = 0;
    private int hh = 0;
    private int[] chideShode;
    private int nuOfJonPosible = 0;
    private int leaguePeriod = 12;

    private void config_result_lay() {
        lay_afarinBarTo.setVisibility(View.GONE);
        rightAnswer = questionModel.getRightAnswer();
        switch (rightAnswer) {
            case 1: {
                answer = questionModel.getAnswer1();
                break;
            }
            case 2: {
                answer = questionModel.getAnswer2();
                break;
            }
            case 3: {
                answer = questionModel.getAnswer3();
                break;
            }
            case 4: {
                answer = questionModel.getAnswer4();
                break;
            }
        }

        if (matchType.equals("FPictorial")) {
            if (userAnswer != rightAnswer) {
                if (userAnswer == 0) iv_rightAnswer.setImageBitmap(bitmap);
                else {
                    canvas.drawBitmap(bit_[chideShode[userAnswer]], ww, hh, null);
                    iv_rightAnswer.setImageBitmap(finalBitmap);
                }
            } else iv_rightAnswer.setImageBitmap(bitmap);
            iv_rightAnswer.setVisibility(View.VISIBLE);
        } else if (matchType.equals("QPictorial") || matchType.equals("PPictorial")) {
            iv_rightAnswer.setImageBitmap(bitmap);
            iv_rightAnswer.setVisibility(View.VISIBLE);
        } else iv_rightAnswer.setVisibility(View.GONE);


        if (userAnswer == 0) {
            if (!backPressed && Hawk.get("VIB", true))
                MainActivity.s.playShortResource(R.raw.timeout);
            tv_rightAnswer.setText(answer);
            lay_top.setVisibility(View.VISIBLE);
            iv_answer_lottie.setAnimation("time_up.json");
            tv_answerResult.setText("زمان پاسخگویی به سوال پایان یافته است!");
            if (!matchType.equals("Tamrin")) {
                if (matchType.equals("FPictorial")) lay_report.setVisibility(View.GONE);
                else lay_report.setVisibility(View.VISIBLE);
                int x = 0;
                if (Main.chanceD.compareTo(Main.today) == 0) x = Main.chance;
                tv_exteraChance.setText(String.valueOf((Main.clients2.get(0).getNewChance() + x)));
                tv_useExteraShance.setText("استفاده از شانس مجدد و ادامه " + nuOfJonPosible);
                lay_useExteraShance.setVisibility(View.VISIBLE);
                lay_watchVidAndContinue.setVisibility(View.GONE);

                if (matchType.equals("League")) {
                    if (nuOfJonPosible == 0) tv_winner.setVisibility(View.VISIBLE);
                    else tv_winner.setVisibility(View.GONE);
                } else tv_winner.setVisibility(View.GONE);


            } else {
                lay_report.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                lay_watchVidAndContinue.setVisibility(View.VISIBLE);
                tv_winner.setVisibility(View.GONE);
            }
            lay_afarinBarTo.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
        } else {
            if (userAnswer == rightAnswer) {
                if (!backPressed && Hawk.get("VIB", true))
                    MainActivity.s.playShortResource(R.raw.positive);
                lay_top.setVisibility(View.INVISIBLE);
                iv_answer_lottie.setAnimation("right_answer1.json");
                tv_answerResult.setText("پاسخ شما صحیح بود.");
                tv_winner.setVisibility(View.GONE);
                lay_report.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                lay_watchVidAndContinue.setVisibility(View.GONE);
                lay_afarinBarTo.setVisibility(View.VISIBLE);
                tv_timer3.setText("4");
                time_result = 4;
                if (List.counter != leaguePeriod) {
                    handler_result_1000.postDelayed(runnable_result_1000, 1000);
                }
                result3Timer = true;
                tv_back.setVisibility(View.INVISIBLE);

                if (!matchType.equals("Tamrin")) {
                    int s = 0, t = 0;
                    for (int i = 0; i < Main.historyUserPlayModelArray.size(); i++)
                        if (Main.historyUserPlayModelArray.get(i).getLeagueId().equals(matchModel.getLeagueId())) {
                            s = Main.historyUserPlayModelArray.get(i).getRightAnswer();
                            t = Main.historyUserPlayModelArray.get(i).getNuOfPlay();
                            HistoryUserPlayModel q = Main.historyUserPlayModelArray.get(i);
                            q.setRightAnswer(s + 1);
                            Main.historyUserPlayModelArray.set(i, q);
                        }

                    final HistoryUserPlayModel[] historyUserPlayModel = {new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(), matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), s + 1, t, 0, matchModel.getCurency(),
                            Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(), "","")};
                    if (Main.clients2.size() == 0) {
                        getData("getClient2ByToken", new MethodFinished() {
                            @Override
                            public void onTryFinished() {
                            }

                            @Override
                            public void onMethodFinished() {
                                if (MainActivity.isTest) Main.exitMatch = false;
                                if (Main.exitMatch) {
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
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
                                    postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                                        @Override
                                        public void onTryFinished() {
                                        }

                                        @Override
                                        public void onMethodFinished() {
                                            userCup = historyUserPlayModel[0].getRightAnswer();
                                            setTimeAndPeriod(userCup);
                                        }
                                    }, false, true);
                                }
                            }
                        }, true, true);
                    } else {
                        postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                            @Override
                            public void onTryFinished() {
                            }

                            @Override
                            public void onMethodFinished() {
                                userCup = historyUserPlayModel[0].getRightAnswer();
                                setTimeAndPeriod(userCup);
                            }
                        }, false, true);
                    }
                }

            } else {
                if (userAnswer != rightAnswer) {
                    if (!backPressed && Hawk.get("VIB", true))
                        MainActivity.s.playShortResource(R.raw.lost);
                    tv_rightAnswer.setText(answer);
                    lay_top.setVisibility(View.VISIBLE);
                    iv_answer_lottie.setAnimation(("wrong_answer.json"));
                    tv_answerResult.setText("پاسخ شما اشتباه بود!");
                    if (!matchType.equals("Tamrin")) {

                        if (matchType.equals("FPictorial")) lay_report.setVisibility(View.GONE);
                        else lay_report.setVisibility(View.VISIBLE);

                        int x = 0;
                        if (Main.clients2.size() == 0) {

                            getData("getClient2ByToken", new MethodFinished() {
                                @Override
                                public void onTryFinished() {
                                }

                                @Override
                                public void onMethodFinished() {
                                    if (MainActivity.isTest) Main.exitMatch = false;
                                    if (Main.exitMatch) {
                                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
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
                                        int chance = 0;
                                        if (Main.chanceD.compareTo(Main.today) == 0)
                                            chance = Main.chance;
                                        tv_exteraChance.setText(String.valueOf((Main.clients2.get(0).getNewChance() + chance)));
                                    }
                                }
                            }, true, true);
                        } else {
                            if (Main.chanceD.compareTo(Main.today) == 0) x = Main.chance;
                            tv_exteraChance.setText(String.valueOf((Main.clients2.get(0).getNewChance() + x)));
                        }
                        tv_useExteraShance.setText("استفاده از شانس مجدد و ادامه " + nuOfJonPosible);
                        lay_useExteraShance.setVisibility(View.VISIBLE);
                        lay_watchVidAndContinue.setVisibility(View.GONE);
                        if (matchType.equals("League")) {
                            if (nuOfJonPosible == 0) tv_winner.setVisibility(View.VISIBLE);
                            else tv_winner.setVisibility(View.GONE);
                        } else tv_winner.setVisibility(View.GONE);

                    } else {
                        lay_report.setVisibility(View.GONE);
                        lay_useExteraShance.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setVisibility(View.VISIBLE);
                        tv_winner.setVisibility(View.GONE);
                    }
                    lay_afarinBarTo.setVisibility(View.GONE);
                    tv_back.setVisibility(View.VISIBLE);
                }

            }
        }
        tv_questionPictorial.setText("Wait...");
        iv_pictorial.setImageResource(R.mipmap.noche);


        // A full league period has been answered: show the end-of-period notice
        if (!matchType.equals("Tamrin")) {
            if (List.counter >= leaguePeriod) {
                try {
                    if (fm == null) fm = getSupportFragmentManager();
                    setTimeAndPeriod(userCup + 1);
                    String text = "شما به یک دوره کامل پاسخ صحیح دادید\n" +
                            "مجددآ می توانید در همین لیگ شرکت کنید\n" +
                            "تعداد سوالات دوره بعدی: " + leaguePeriod + "\n" +
                            "زمان پاسخ گویی به هر سوال: " + time_question + "\n" +
                            "دقت کنید که شرایط برای همه کاربران یکسان است. موفق باشید";
                    Notice_Dialog dialog = new Notice_Dialog("پایان دوره!"
                            , text
                            , R.mipmap.noche
                            , false
                            , 0
                            , true
                            , false
                            , new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onOkClicked() {
                            nuOfJonPosible = 0;
                            if (matchModel.getType().equals("Chalesh")) goToMain();
                            else goToList();
                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onYesClicked() {

                        }
                    });
                    dialog.show(fm, "DIALOG FRAGMENT");
                } catch (Exception e) {

                }
            }
        }
    }

    interface MethodFinished {
        void onTryFinished();

        void onMethodFinished();
    }

}
