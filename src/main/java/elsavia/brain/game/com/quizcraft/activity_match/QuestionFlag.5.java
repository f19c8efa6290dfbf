package elsavia.brain.game.com.quizcraft.activity_match;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.makeramen.roundedimageview.RoundedImageView;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

public class QuestionFlag extends AppCompatActivity implements View.OnClickListener, Frag.CallBackListener {

    private FragmentManager fm;

    private LinearLayoutCompat
            lay_extraTime,
            lay_hozarHelp,
            progress,
            progressBack,
            lay_answer,
            lay_pic,
            lay_afarinBarTo;

    private ImageView
            iv_matchLogo,
            iv_exteraTime_logo,
            iv_othereAnswer_logo;

    private TextView
            tv_question,
            tv_answer1,
            tv_answer2,
            tv_answer3,
            tv_answer4,
            tv_questionPictorial,
            tv_time,
            tv_qNumber,
            tv_exteraTime,
            iv_othereAnswer,
            tv_Title;

    private RoundedImageView
            iv_pictorial,
            iv_pic1_,
            iv_pic2_,
            iv_pic3_,
            iv_pic4_;

    private RelativeLayout
            lay_pictorial,
            lay_text,
            lay_q;

    private int matchNo = 0;

    /**
     * Without a different value, the screen behaves as a daily match.
     */
    private String matchType = "Match";

    private int matchSubject = 1;

    private ProgressBar progress_question;

    private TextView tv_back;

    private boolean backPressed = false;

    Handler handler,
            handler_150,
            handler_500,
            handler_1500,
            handler_result_1000,
            handler_time;

    Runnable runnable;
    Runnable runnable_500;
    Runnable runnable_1500;
    Runnable runnable_result_1000;
    Runnable runnable_time;

    MatchModel matchModel;

    int nuOfExtraTimePosible = 1;
    int nuOfHozarHelpPosible = 1;

    /**
     * Starts at 0, so leaving goes straight to List until this becomes positive.
     */
    private int nuOfJonPosible = 0;

    /**
     * Number of questions in a round before config_question_lay ends it.
     */
    private int leaguePeriod = 12;

    private void goToMain() {
        StaticUtils.btnClickAnimate(tv_back, this);
        // Starts Main without finishing this activity.
        startActivity(new Intent(this, Main.class));
    }

    private void goToList() {
        StaticUtils.btnClickAnimate(tv_back, this);

        // A positive count asks for confirmation before leaving. Zero exits at once.
        if (nuOfJonPosible > 0) {

            String text = matchType.equals("Tamrin") ? "از تمرین خارج می شوید؟" : "از مسابقه خارج می شوید؟";

            try {

                // The fragment manager is fetched only on first use and then reused.
                if (fm == null) {

                    fm = getSupportFragmentManager();
                }

                Notice_Dialog edit_list_dialog_form = new Notice_Dialog(
                        "",
                        text,
                        R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onOkClicked() {

                    }

                    @Override
                    public void onYesClicked() {

                        // backPressed is set and every pending callback is removed before List
                        // starts, so no timer fires after the player has left. Each handler is
                        // null-checked because the fields start out null.
                        backPressed = true;

                        if (handler != null) {

                            handler.removeCallbacks(runnable);
                        }

                        if (handler_150 != null) {

                            handler_150.removeCallbacks(runnable);
                        }

                        if (handler_500 != null) {

                            handler_500.removeCallbacks(runnable_500);
                        }

                        if (handler_1500 != null) {

                            handler_1500.removeCallbacks(runnable_1500);
                        }

                        if (handler_result_1000 != null) {

                            handler_result_1000.removeCallbacks(runnable_result_1000);
                        }

                        if (handler_time != null) {

                            handler_time.removeCallbacks(runnable_time);
                        }


                        startActivity(new Intent(QuestionFlag.this, List.class));
                    }

                    @Override
                    public void onNoClicked() {


                    }
                });
                // Any exception while building or showing the dialog is dropped, so the tap then
                // does nothing.
                edit_list_dialog_form.show(fm, "DIALOG FRAGMENT");

            } catch (Exception e) {

            }
        } else {

            backPressed = true;

            if (handler != null) {

                handler.removeCallbacks(runnable);
            }

            if (handler_150 != null) {

                handler_150.removeCallbacks(runnable);
            }

            if (handler_500 != null) {

                handler_500.removeCallbacks(runnable_500);
            }

            if (handler_1500 != null) {

                handler_1500.removeCallbacks(runnable_1500);
            }

            if (handler_result_1000 != null) {

                handler_result_1000.removeCallbacks(runnable_result_1000);
            }

            if (handler_time != null) {

                handler_time.removeCallbacks(runnable_time);
            }


            startActivity(new Intent(this, List.class));
        }

    }

    private void init_questions_views() {

        iv_matchLogo = findViewById(R.id.iv_matchLogo);

        iv_exteraTime_logo = findViewById(R.id.iv_exteraTime_logo);

        iv_othereAnswer_logo = findViewById(R.id.iv_othereAnswer_logo);

        tv_qNumber = findViewById(R.id.tv_qNumber);

        tv_exteraTime = findViewById(R.id.tv_exteraTime);

        iv_othereAnswer = findViewById(R.id.iv_othereAnswer);

        lay_extraTime = findViewById(R.id.lay_extraTime);

        lay_hozarHelp = findViewById(R.id.lay_hozarHelp);

        tv_questionPictorial = findViewById(R.id.tv_questionPictorial);

        tv_question = findViewById(R.id.tv_question);

        tv_answer1 = findViewById(R.id.tv_answer1);

        tv_answer2 = findViewById(R.id.tv_answer2);

        tv_answer3 = findViewById(R.id.tv_answer3);

        tv_answer4 = findViewById(R.id.tv_answer4);

        tv_time = findViewById(R.id.tv_time);

        tv_Title = findViewById(R.id.tv_Title);

        lay_q = findViewById(R.id.lay_q);

        lay_pictorial = findViewById(R.id.lay_pictorial);

        iv_pictorial = findViewById(R.id.iv_pictorial);

        lay_text = findViewById(R.id.lay_text);

        progress = findViewById(R.id.progress);

        progressBack = findViewById(R.id.progressBack);

        // Only the active answer set gets click listeners: picture answers for FPictorial, text
        // answers otherwise. The other answer layout is hidden below.
        if (matchType.equals("FPictorial")) {
            iv_pic1_.setOnClickListener(this);

            iv_pic2_.setOnClickListener(this);

            iv_pic3_.setOnClickListener(this);

            iv_pic4_.setOnClickListener(this);
        } else {
            tv_answer1.setOnClickListener(this);

            tv_answer2.setOnClickListener(this);

            tv_answer3.setOnClickListener(this);

            tv_answer4.setOnClickListener(this);
        }

        if (matchType.equals("FPictorial")) {
            lay_pic.setVisibility(View.GONE);
        } else {
            lay_answer.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the question area's space in the layout while it waits for data.
        lay_q.setVisibility(View.INVISIBLE);

        if (
                matchType.equals("QPictorial")
                        ||
                        matchType.equals("QPictorial")
        ) {

            lay_pictorial.setVisibility(View.GONE);

            lay_text.setVisibility(View.VISIBLE);

        } else if (
                matchType.equals("League")
                        ||
                        matchType.equals("Match")
                        ||
                        matchType.equals("Tamrin")
        ) {

            lay_pictorial.setVisibility(View.GONE);

            lay_text.setVisibility(View.VISIBLE);

        } else if (
                matchType.equals("Pictorial")
        ) {

            lay_pictorial.setVisibility(View.GONE);

            lay_text.setVisibility(View.VISIBLE);

        } else if (
                matchType.equals("Chalesh")
        ) {

            lay_pictorial.setVisibility(View.GONE);

            lay_text.setVisibility(View.VISIBLE);

        }

        // Extra time can be tapped only while uses remain. At zero it is disabled and dimmed to
        // 40% opacity. The same rule applies to the help button below.
        if (nuOfExtraTimePosible > 0) {

            lay_extraTime.setEnabled(true);
            lay_extraTime.setAlpha(1f);
        } else {
            lay_extraTime.setEnabled(false);

            lay_extraTime.setAlpha(0.4f);
        }

        if (nuOfHozarHelpPosible > 0) {

            lay_hozarHelp.setEnabled(true);

            lay_hozarHelp.setAlpha(1f);
        } else {
            lay_hozarHelp.setEnabled(false);

            lay_hozarHelp.setAlpha(0.4f);
        }
    }

    private void config_question_lay() {

        lay_afarinBarTo.setVisibility(View.GONE);

        // A round ends once List.counter reaches leaguePeriod, e.g. after 12 questions with the
        // default period. Tamrin is never capped here. The check runs before the counter is
        // incremented below, so the question that brings the counter to 12 is still loaded.
        if (
                List.counter >= leaguePeriod
                        &&
                        !matchType.equals("Tamrin")
        ) {

            // Zeroing this first makes goToList leave straight away, with no confirmation dialog,
            // because the round is already over.
            nuOfJonPosible = 0;

            // This branch reads the type from matchModel, not matchType. A Chalesh round returns
            // to Main, and every other type returns to List.
            if (matchModel.getType().equals("Chalesh")) {

                goToMain();

                return;
            }

            goToList();

            return;
        }

        // Defaults to the public table, so a matchSubject outside 1 to 28 keeps this value.
        String table = "getPublicQuestionById";

        switch (matchSubject) {
            case 1:

                table = "getPublicQuestionById";

                break;
            case 2:

                table = "getIQQuestionById";

                break;
            case 3:

                table = "getEnglishQuestionById";

                break;
            case 4:

                table = "getElmiQuestionById";

                break;
            case 5:

                table = "getHistoryQuestionById";

                break;
            case 6:

                table = "getMaarefQuestionById";

                break;
            case 7:

                table = "getFootballQuestionById";

                break;
            case 8:

                table = "getSportQuestionById";

                break;
            case 9:

                table = "getContryCityQuestionById";

                break;
            case 10:

                table = "getPoemQuestionById";

                break;
            case 11:

                table = "getDictationQuestionById";

                break;
            case 12:

                table = "getGuessPictureQuestionById";

                break;
            case 13:

                table = "getCinemaQuestionById";

                break;

            case 14:

                table = "getCelebrityQuestionById";

                break;
            case 15:

                table = "getCheckeredPhotoQuestionById";

                break;
            case 16:

                table = "getDahe60QuestionById";

                break;
            case 17:

                table = "getFlagQuestionById";

                break;
            case 18:

                table = "getDrivingQuestionById";

                break;
            case 19:

                table = "getLogoQuestionById";

                break;
            case 20:

                table = "getMashinQuestionById";

                break;
            case 21:

                table = "getLiteratureQuestionById";

                break;
            case 22:

                table = "getFootbalistNameQuestionById";

                break;
            case 23:

                table = "getNameQuestionById";

                break;
            case 24:

                table = "getAllSubjectQuestionById";

                break;
            case 25:

                table = "getPicFootballQuestionById";

                break;
            case 26:

                table = "getPicCinemaQuestionById";

                break;
            case 27:

                table = "getPicTorismQuestionById";

                break;
            case 28:

                table = "getPicEnglishQuestionById";

                break;
        }

        // Tamrin always uses its own table, whatever matchSubject holds.
        if (matchType.equals("Tamrin")) {

            table = "getTamrinQuestionById";
        }

        // matchNo must be a valid index into the array for the current type. League and Pictorial
        // both read leagueModelArray.
        switch (matchType) {
            case "League":
                tv_Title.setText("لیگ ویژه");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.leagueModelArray
                                .get(matchNo)
                                .getLeagueSubject()
                ));

                break;
            case "Match":
                tv_Title.setText("لیگ روزانه");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.todayMatchArray
                                .get(matchNo)
                                .getLeagueSubject()
                ));

                break;
            case "Pictorial":
                tv_Title.setText("لیگ تصویری");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.leagueModelArray.get(matchNo).getLeagueSubject()
                ));

                break;
            case "QPictorial":
                tv_Title.setText("حدس تصویر");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.qPictorialModelArray
                                .get(matchNo)
                                .getLeagueSubject()
                ));

                // This fixed logo replaces the subject logo set just above, so QPictorial always
                // shows it.
                iv_matchLogo.setImageResource(R.mipmap.guesslogo);

                break;
            case "FPictorial":
                tv_Title.setText("حدس تصویر پرچم داران");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.fPictorialModelArray
                                .get(matchNo)
                                .getLeagueSubject()
                ));

                break;
            case "PPictorial":
                tv_Title.setText("حدس پازل");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.pPictorialModelArray
                                .get(matchNo)
                                .getLeagueSubject()
                ));

                break;


            case "Tamrin":

                tv_Title.setText("تمرین");
                iv_matchLogo.setImageResource(R.mipmap.noche);

                break;
            case "Chalesh":
                tv_Title.setText("چالش");
                iv_matchLogo.setImageResource(R.mipmap.noche);

                break;
        }

        // The increment comes before the lookup, so questionRand must hold an index equal to the
        // new counter. With the period of 12, the last lookup is get(12), which needs at least 13
        // entries. Tamrin has no cap and so needs enough entries for every question played.
        List.counter++;
        List.counterQuestion++;
        List.questionNu = List.questionRand.get(List.counter);

        progress_question.setVisibility(View.VISIBLE);

        // The anonymous callback can only capture an effectively final variable, and table is
        // reassigned above, so it is copied here.
        String finalTable = table;
        getData(table, new MethodFinished() {
            @Override
            public void onMethodFinished() {

                // An empty dayPlayDate means no play has been recorded yet. Otherwise both values
                // are compared as integers, so they must be numeric strings in the same format, or
                // parseInt throws. dayPlay rises at most once per new value of today: a stored 5
                // against a today of 6 counts once, and a later question with the same today does
                // not count again.
                if (Main.dayPlayDate.equals("")) {

                    Main.dayPlayDate = Main.today;

                    Main.dayPlay++;
                } else {

                    if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today)) {

                        Main.dayPlayDate = Main.today;

                        Main.dayPlay++;
                    }
                }

                progress_question.setVisibility(View.INVISIBLE);

                // In test mode a toast shows the picked question number.
                if(MainActivity.isTest){

                    Toast.makeText(QuestionFlag.this, "" + List.questionNu, Toast.LENGTH_LONG).show();
                }

                continuGame(finalTable);
            }

            @Override
            public void onTryFinished() {

            }
        }, false, false);
    }


    /**
     * onMethodFinished runs after getData has loaded the question, and this screen continues the
     * game from there. onTryFinished is left empty here.
     */
    interface MethodFinished {

        void onMethodFinished();

        void onTryFinished();
    }
}
