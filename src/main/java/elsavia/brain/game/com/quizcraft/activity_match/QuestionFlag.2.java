package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.makeramen.roundedimageview.RoundedImageView;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

/**
 * Full-screen, portrait question screen. Its help limits come from the selected match model, and
 * its countdown bar runs for the match time.
 */
public class QuestionFlag extends AppCompatActivity implements View.OnClickListener,
        Frag.CallBackListener {

    private RoundedImageView iv_pic2_, iv_pic3_, iv_pic4_;
    private RoundedImageView iv_pic5_, iv_pic6_, iv_pic1_;
    private LinearLayoutCompat lay_answer, lay_pic;
    private LinearLayoutCompat progress;
    private ImageView iv_pic_[];
    private ObjectAnimator objectAnimator1;
    MatchModel matchModel;
    private int matchNo = 0;
    private int matchTime = 10;
    private String matchType = "Match";
    private int matchSubject = 1;
    private int progresTime = 10000;
    private int[] pic;
    QuestionModel questionModel;

    int time_question = 10;
    int nuOfExtraTimePosible = 1;
    int nuOfHozarHelpPosible = 1;
    int nuOfExtraChancePosible = 1;
    private int nuOfJonPosible = 0;

    private TapselVideoAdClass tapselVideoAdClass;

    boolean lockPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView below, because Android rejects
        // window features requested after content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.question_flag);


        // Pads the root by the system bar sizes so content stays clear of them, then consumes the
        // insets so child views do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        lay_answer = findViewById(R.id.lay_answer);

        lay_pic = findViewById(R.id.lay_pic);

        iv_pic1_ = findViewById(R.id.iv_pic1_);
        iv_pic2_ = findViewById(R.id.iv_pic2_);
        iv_pic3_ = findViewById(R.id.iv_pic3_);
        iv_pic4_ = findViewById(R.id.iv_pic4_);
        iv_pic5_ = findViewById(R.id.iv_pic5_);
        iv_pic6_ = findViewById(R.id.iv_pic6_);

        // Index 0..5 maps to iv_pic1_..iv_pic6_, so code that indexes iv_pic_ follows this order.
        iv_pic_ = new ImageView[]{iv_pic1_, iv_pic2_, iv_pic3_, iv_pic4_, iv_pic5_, iv_pic6_};

        // Index i holds picture i+1, so valid indices are 0..199 for pic1..pic200.
        pic = new int[]{
                R.mipmap.pic1, R.mipmap.pic2, R.mipmap.pic3, R.mipmap.pic4, R.mipmap.pic5,
                R.mipmap.pic6, R.mipmap.pic7, R.mipmap.pic8, R.mipmap.pic9, R.mipmap.pic10,
                R.mipmap.pic11, R.mipmap.pic12, R.mipmap.pic13, R.mipmap.pic14, R.mipmap.pic15,
                R.mipmap.pic16, R.mipmap.pic17, R.mipmap.pic18, R.mipmap.pic19, R.mipmap.pic20,
                R.mipmap.pic21, R.mipmap.pic22, R.mipmap.pic23, R.mipmap.pic24, R.mipmap.pic25,
                R.mipmap.pic26, R.mipmap.pic27, R.mipmap.pic28, R.mipmap.pic29, R.mipmap.pic30,
                R.mipmap.pic31, R.mipmap.pic32, R.mipmap.pic33, R.mipmap.pic34, R.mipmap.pic35,
                R.mipmap.pic36, R.mipmap.pic37, R.mipmap.pic38, R.mipmap.pic39, R.mipmap.pic40,
                R.mipmap.pic41, R.mipmap.pic42, R.mipmap.pic43, R.mipmap.pic44, R.mipmap.pic45,
                R.mipmap.pic46, R.mipmap.pic47, R.mipmap.pic48, R.mipmap.pic49, R.mipmap.pic50,
                R.mipmap.pic51, R.mipmap.pic52, R.mipmap.pic53, R.mipmap.pic54, R.mipmap.pic55,
                R.mipmap.pic56, R.mipmap.pic57, R.mipmap.pic58, R.mipmap.pic59, R.mipmap.pic60,
                R.mipmap.pic61, R.mipmap.pic62, R.mipmap.pic63, R.mipmap.pic64, R.mipmap.pic65,
                R.mipmap.pic66, R.mipmap.pic67, R.mipmap.pic68, R.mipmap.pic69, R.mipmap.pic70,
                R.mipmap.pic71, R.mipmap.pic72, R.mipmap.pic73, R.mipmap.pic74, R.mipmap.pic75,
                R.mipmap.pic76, R.mipmap.pic77, R.mipmap.pic78, R.mipmap.pic79, R.mipmap.pic80,
                R.mipmap.pic81, R.mipmap.pic82, R.mipmap.pic83, R.mipmap.pic84, R.mipmap.pic85,
                R.mipmap.pic86, R.mipmap.pic87, R.mipmap.pic88, R.mipmap.pic89, R.mipmap.pic90,
                R.mipmap.pic91, R.mipmap.pic92, R.mipmap.pic93, R.mipmap.pic94, R.mipmap.pic95,
                R.mipmap.pic96, R.mipmap.pic97, R.mipmap.pic98, R.mipmap.pic99, R.mipmap.pic100,
                R.mipmap.pic101, R.mipmap.pic102, R.mipmap.pic103, R.mipmap.pic104, R.mipmap.pic105,
                R.mipmap.pic106, R.mipmap.pic107, R.mipmap.pic108, R.mipmap.pic109, R.mipmap.pic110,
                R.mipmap.pic111, R.mipmap.pic112, R.mipmap.pic113, R.mipmap.pic114, R.mipmap.pic115,
                R.mipmap.pic116, R.mipmap.pic117, R.mipmap.pic118, R.mipmap.pic119, R.mipmap.pic120,
                R.mipmap.pic121, R.mipmap.pic122, R.mipmap.pic123, R.mipmap.pic124, R.mipmap.pic125,
                R.mipmap.pic126, R.mipmap.pic127, R.mipmap.pic128, R.mipmap.pic129, R.mipmap.pic130,
                R.mipmap.pic131, R.mipmap.pic132, R.mipmap.pic133, R.mipmap.pic134, R.mipmap.pic135,
                R.mipmap.pic136, R.mipmap.pic137, R.mipmap.pic138, R.mipmap.pic139, R.mipmap.pic140,
                R.mipmap.pic141, R.mipmap.pic142, R.mipmap.pic143, R.mipmap.pic144, R.mipmap.pic145,
                R.mipmap.pic146, R.mipmap.pic147, R.mipmap.pic148, R.mipmap.pic149, R.mipmap.pic150,
                R.mipmap.pic151, R.mipmap.pic152, R.mipmap.pic153, R.mipmap.pic154, R.mipmap.pic155,
                R.mipmap.pic156, R.mipmap.pic157, R.mipmap.pic158, R.mipmap.pic159, R.mipmap.pic160,
                R.mipmap.pic161, R.mipmap.pic162, R.mipmap.pic163, R.mipmap.pic164, R.mipmap.pic165,
                R.mipmap.pic166, R.mipmap.pic167, R.mipmap.pic168, R.mipmap.pic169, R.mipmap.pic170,
                R.mipmap.pic171, R.mipmap.pic172, R.mipmap.pic173, R.mipmap.pic174, R.mipmap.pic175,
                R.mipmap.pic176, R.mipmap.pic177, R.mipmap.pic178, R.mipmap.pic179, R.mipmap.pic180,
                R.mipmap.pic181, R.mipmap.pic182, R.mipmap.pic183, R.mipmap.pic184, R.mipmap.pic185,
                R.mipmap.pic186, R.mipmap.pic187, R.mipmap.pic188, R.mipmap.pic189, R.mipmap.pic190,
                R.mipmap.pic191, R.mipmap.pic192, R.mipmap.pic193, R.mipmap.pic194, R.mipmap.pic195,
                R.mipmap.pic196, R.mipmap.pic197, R.mipmap.pic198, R.mipmap.pic199, R.mipmap.pic200
        };

        questionModel = new QuestionModel();
        tapselVideoAdClass = new TapselVideoAdClass(this);

        if (getIntent() != null) {
            matchType = getIntent().getStringExtra("MatchType");
            matchNo = getIntent().getIntExtra("MatchNo", 0);
            // With no extras, matchTime stays 10, so progresTime becomes 10 * 1000 = 10000 ms and
            // time_question becomes 10.
            matchTime = getIntent().getIntExtra("MatchTime", 10);
            matchSubject = getIntent().getIntExtra("MatchSubject", 1);
            progresTime = matchTime * 1000;
            time_question = matchTime;
        }

        // MatchType must be supplied, because switching on a null String throws a
        // NullPointerException.
        switch (matchType) {
            case "Match":
                // matchNo must be a valid index into the chosen array, or get() throws.
                matchModel = Main.todayMatchArray.get(matchNo);
                nuOfJonPosible = Main.todayMatchArray.get(matchNo).getNuOfJonPosible();
                break;
            case "Chalesh":
                matchModel = Main.chaleshModelArray.get(matchNo);
                nuOfJonPosible = Main.chaleshModelArray.get(matchNo).getNuOfJonPosible();
                break;
            // Practice leaves matchModel null, so nothing below may read it in this mode.
            case "Tamrin":
                break;
            // Pictorial reads from the same array as League.
            case "Pictorial":
                matchModel = Main.leagueModelArray.get(matchNo);
                nuOfJonPosible = Main.leagueModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "PPictorial":
                matchModel = Main.pPictorialModelArray.get(matchNo);
                nuOfJonPosible = Main.pPictorialModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "FPictorial":
                matchModel = Main.fPictorialModelArray.get(matchNo);
                nuOfJonPosible = Main.fPictorialModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "QPictorial":
                matchModel = Main.qPictorialModelArray.get(matchNo);
                nuOfJonPosible = Main.qPictorialModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "League":
                matchModel = Main.leagueModelArray.get(matchNo);
                nuOfJonPosible = Main.leagueModelArray.get(matchNo).getNuOfJonPosible();
                break;
        }

        // Practice mode has no match model, so every help is allowed once
        if (matchType.equals("Tamrin")) {
            nuOfExtraTimePosible = 1;
            nuOfHozarHelpPosible = 1;
            nuOfExtraChancePosible = 1;
        } else {
            // Any type outside the listed cases also leaves matchModel null, and this line then
            // throws.
            nuOfExtraTimePosible = matchModel.getNuOfExteraTimePosible();
            nuOfHozarHelpPosible = matchModel.getNuOfHozarHelpPosible();
            // The extra-chance count is taken from the same getter as nuOfJonPosible, so both hold
            // the same value.
            nuOfExtraChancePosible = matchModel.getNuOfJonPosible();
        }

        init_questions_views();
        config_handlers();
        init_result_views();

        // Posting waits until layout, because getHeight() is 0 before measurement. progress must
        // already be assigned by the init calls above.
        progress.post(new Runnable() {
            @Override
            public void run() {
                // Slides the bar from its place to y = -height, just above its parent's top, over
                // progresTime ms. For example, at 10000 ms a bar 300 px tall moves about 30 px per
                // second. Building the animator does not start it.
                objectAnimator1 = ObjectAnimator.ofFloat(progress, "y", -progress.getHeight())
                        .setDuration(progresTime);
                objectAnimator1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        });

        config_question_lay();

        animate_question_zoomin();

        lockPage = false;

        // The timer is configured only from onMethodFinished, so if that callback never fires, no
        // timer runs. onTryFinished does nothing here.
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

    /**
     * Callback pair for getData: one fires when the call's work finishes, the other when its
     * attempt ends.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

}
