package elsavia.brain.game.com.quizcraft.activity_match;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.makeramen.roundedimageview.RoundedImageView;
import ir.tapsell.sdk.TapsellAd;

import java.util.Random;

import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

public class QuestionFlag extends AppCompatActivity implements View.OnClickListener, Frag.CallBackListener {

    private RoundedImageView iv_pic1_, iv_pic2_, iv_pic3_, iv_pic4_;
    private FragmentManager fm;
    private LinearLayoutCompat lr, lay_answer, lay_pic;
    private TapsellAd add;
    private RelativeLayout lay_pictorial;
    private TextView tv_answer4, tv_answer3, tv_answer2, tv_answer1, tv_question, tv_questionPictorial, tv_time;
    MatchModel matchModel;
    QuestionModel questionModel;
    boolean questinTimerFalg = false;
    Runnable runnable_time;
    Handler handler_time;

    //values
    private String matchType = "Match";
    private int matchTime = 10;
    private int userCup = 0;

    interface MethodFinished {
        void onMethodFinished();
        void onTryFinished();
    }
    int time_question = 10;
    private void continueGame2() {

        if (matchType.equals("FPictorial")){
            iv_pic1_.setEnabled(true);
            iv_pic2_.setEnabled(true);
            iv_pic3_.setEnabled(true);
            iv_pic4_.setEnabled(true);
        }else{
            tv_answer1.setEnabled(true);
            tv_answer2.setEnabled(true);
            tv_answer3.setEnabled(true);
            tv_answer4.setEnabled(true);
        }

        if (!matchType.equals("FPictorial")) {
            changeAnswerPlaces();
        }

        if (matchType.equals("FPictorial")) {
            iv_pic1_.setBackgroundResource(R.mipmap.picback2);
            iv_pic2_.setBackgroundResource(R.mipmap.picback2);
            iv_pic3_.setBackgroundResource(R.mipmap.picback2);
            iv_pic4_.setBackgroundResource(R.mipmap.picback2);
        } else {
            tv_answer1.setText(questionModel.getAnswer1());
            tv_answer2.setText(questionModel.getAnswer2());
            tv_answer3.setText(questionModel.getAnswer3());
            tv_answer4.setText(questionModel.getAnswer4());
        }

        if (matchType.equals("PPictorial")) {

            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);

        } else if (matchType.equals("FPictorial")) {

            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);
            lr.setVisibility(View.INVISIBLE);

        } else if (matchType.equals("QPictorial")) {

            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);

        } else if (matchType.equals("Pictorial")) {

            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);

        } else {

            tv_question.setVisibility(View.VISIBLE);
            tv_questionPictorial.setVisibility(View.GONE);

        }

        if (matchType.equals("FPictorial")) {

            lay_pic.setVisibility(View.VISIBLE);
            lay_answer.setVisibility(View.GONE);

            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(iv_pic1_);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(iv_pic2_);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(iv_pic3_);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(iv_pic4_);
        } else {

            lay_pic.setVisibility(View.GONE);
            lay_answer.setVisibility(View.VISIBLE);

            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(tv_answer1);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(tv_answer2);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(tv_answer3);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(tv_answer4);
        }

        HistoryUserPlayModel historyUserPlayModel = new HistoryUserPlayModel();

        if (List.counterQuestion == 1){

            if (matchType.equals("Tamrin")){

                String kliac = "Tamrin" + Main.today;

                int counterTamrin = Hawk.get(kliac, 0);
                counterTamrin++;
                Hawk.put(kliac, counterTamrin);

                Client2Model client2Model = Main.clients2.get(0);

                client2Model.setUserPoint(client2Model.getUserPoint() + 1);
                postData("updateClient2", client2Model, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Main.clients2.set(0, client2Model);
                    }
                    @Override
                    public void onTryFinished() {

                    }
                },false, true);
            }else{
                //client 2
                Client2Model client2Model = Main.clients2.get(0);

                if (matchType.equals("League") || matchType.equals("Pictorial") || matchType.equals("Chalesh") || matchType.equals("QPictorial") || matchType.equals("PPictorial")) {
                    client2Model.setUserPoint(client2Model.getUserPoint() + 1);

                    if (Main.goldenTicketD.compareTo(Main.today) == 0 && Main.goldenTicket > 0) {
                        String kliac = "goldenTicket" + Main.today;
                        int goldenTicket = Hawk.get(kliac, 0);
                        goldenTicket--;
                        Hawk.put(kliac, goldenTicket);
                        Main.goldenTicket--;
                    } else {
                        client2Model.setGoldenTicket(client2Model.getGoldenTicket() - 1);
                    }
                } else if (matchType.equals("FPictorial")) {
                    Main.flag--;
                    Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                } else if (matchType.equals("Match")) {

                    client2Model.setUserPoint(client2Model.getUserPoint() + 1);

                    if (Hawk.get("ticket" + Main.today, 0) > 0) {
                        Hawk.put("ticket" + Main.today, Hawk.get("ticket" + Main.today, 0) - 1);
                    } else {
                        client2Model.setTicket(client2Model.getTicket() - 1);
                    }
                }
                postData("updateClient2", client2Model, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Main.clients2.set(0, client2Model);

                    }

                    @Override
                    public void onTryFinished() {

                    }
                },false, true);

                //end client 2

                //start history user play
                boolean isExist = false;
                for (int counter6 = 0; counter6 < Main.historyUserPlayModelArray.size(); counter6++) {
                    if (Main.historyUserPlayModelArray.get(counter6).getLeagueId().compareTo(matchModel.getLeagueId()) == 0) {
                        isExist = true;
                        historyUserPlayModel = Main.historyUserPlayModelArray.get(counter6);
                    }
                }

                if (!isExist) {

                    if (Main.clients2.get(0).getName().equals("")) {
                        Main.clients2.get(0).setName("کاربر بی نام");
                    }

                    String avatarText = String.valueOf(Main.clients2.get(0).getAvatar());
                    String emailText = String.valueOf(Main.clients2.get(0).getEmail());
                    HistoryUserPlayModel historyUserPlayModel1 = new HistoryUserPlayModel(
                            Main.today,
                            matchModel.getLeagueId(),
                            matchModel.getLeagueSubject(),
                            Main.clients2.get(0).getToken(),
                            matchModel.getPrize(),
                            0, 1, 0,
                            matchModel.getCurency(), Main.clients2.get(0).getName().concat(",").concat(Main.clients2.get(0).getEmail().concat(",").concat(String.valueOf(Main.clients2.get(0).getAvatar()))
                            .concat(",").concat(String.valueOf(Main.isGhostActive)).concat(",").concat(String.valueOf(Main.Evile))), Main.clients2.get(0).getCard(), "", "123");

                    postData("postHistoryUserPlay_", historyUserPlayModel1, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {

                            userCup = historyUserPlayModel1.getRightAnswer();
                            setTimeAndPeriod(userCup);
                            //update number of players
                            matchModel.setNuOfPlayers(matchModel.getNuOfPlayers() + 1);
                            matchModel.setBannerUrl("1");
                            postData("updateMatch0", matchModel, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {

                                     Main.historyUserPlayModelArray.add(historyUserPlayModel1);

                                }

                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(QuestionFlag.this, "error", Toast.LENGTH_SHORT).show();
                                }
                            },false, false);

                        }

                        @Override
                        public void onTryFinished() {

                        }
                    },false, false);
                } else {

                    historyUserPlayModel.setNuOfPlay(historyUserPlayModel.getNuOfPlay() + 1);
                    HistoryUserPlayModel finalHistoryUserPlayModel = historyUserPlayModel;
                    postData("updateHistoryUserPlay_", historyUserPlayModel, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {

                                    userCup = finalHistoryUserPlayModel.getRightAnswer();
                                    setTimeAndPeriod(userCup);

                                    //update number of players
                                    matchModel.setNuOfPlayers(matchModel.getNuOfPlayers() + 1);
                                    matchModel.setBannerUrl("1");
                                    //for real number of participant
                                    if (Main.generalInfoModels.get(0).getIsNumberOfPlayerReal() == 1) {
                                        postData("updateMatch0", matchModel, new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                if (MainActivity.isTest)
                                                    Toast.makeText(QuestionFlag.this, "ok", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onTryFinished() {
                                                Toast.makeText(QuestionFlag.this, "error", Toast.LENGTH_SHORT).show();
                                            }
                                        },false, false);
                                    }

                                }

                        @Override
                        public void onTryFinished() {

                        }
                    },false, false);
                }
            }
        }

        tv_time.setText(String.valueOf(time_question));

        if (!matchType.equals("FPictorial")) {
            tv_answer1.setBackgroundResource(R.drawable.blue500);
            tv_answer2.setBackgroundResource(R.drawable.blue500);
            tv_answer3.setBackgroundResource(R.drawable.blue500);
            tv_answer4.setBackgroundResource(R.drawable.blue500);
        }

        time_question = matchTime;
        if (handler_time != null) {
            handler_time.postDelayed(runnable_time, 1000);
        }
        questinTimerFalg = true;
    }
    private void postData(String method, Object obj, MethodFinished methodFinished, boolean openDialog, boolean closeDialog){
        try{
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            Progress_Dialog progress_dialog = new Progress_Dialog(method, obj, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post",method, new Object(), methodFinished, openDialog, closeDialog);
                        }
                    });
                }
            });
            if (openDialog) {
                progress_dialog.show(fm, "Open");
            }
        }catch (Exception ignored){}
    }
    private void tryAgainMethod(String request, String method, Object obj, final MethodFinished methodFinished, boolean openDialog, boolean closeDialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(method, methodFinished, openDialog, closeDialog);
                } else {
                    methodFinished.onTryFinished();
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        TryAgain_Dialog ex = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید" + "\n" + "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                MainActivity.tryCounter = 0;
                                if (request.equals("get")) {
                                    getData(method, methodFinished, openDialog, closeDialog);
                                } else if (request.equals("post")) {
                                    postData(method, obj, methodFinished, openDialog, closeDialog);
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                MainActivity.tryCounter = 0;
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        });
                        ex.show(fm, "");
                        ex.setCancelable(false);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }
    private void getData(String method, MethodFinished methodFinished, boolean openDialog, boolean closeDialog){

        try{
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, closeDialog);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, openDialog, closeDialog);

                }
            });
            if (openDialog) {
                progress_dialog.show(fm, "Open");
            }
        }catch (Exception ignored){}
    }
    // shuffles the four answers and moves the right answer's index along with them
    private void changeAnswerPlaces() {
        Random random = new Random();
        int[] answerPlace = new int[5];
        String[] newAnswer = new String[5];
        int randomPlace = 0;
        for (int counter = 1; counter <= 4; counter++) {
            do {
                randomPlace = random.nextInt(4) + 1;
            } while (randomPlace == answerPlace[1] || randomPlace == answerPlace[2] || randomPlace == answerPlace[3] || randomPlace == answerPlace[4]);
            answerPlace[counter] = randomPlace;
        }

        //change first answer
        switch (answerPlace[1]) {
            case 1:
                newAnswer[1] = questionModel.getAnswer1();
                break;
            case 2:
                newAnswer[1] = questionModel.getAnswer2();
                break;
            case 3:
                newAnswer[1] = questionModel.getAnswer3();
                break;
            case 4:
                newAnswer[1] = questionModel.getAnswer4();
                break;
        }

        //change the second answer
        switch (answerPlace[2]) {
            case 1:
                newAnswer[2] = questionModel.getAnswer1();
                break;
            case 2:
                newAnswer[2] = questionModel.getAnswer2();
                break;
            case 3:
                newAnswer[2] = questionModel.getAnswer3();
                break;
            case 4:
                newAnswer[2] = questionModel.getAnswer4();
                break;
        }

        //change the third answer
        switch (answerPlace[3]) {
            case 1:
                newAnswer[3] = questionModel.getAnswer1();
                break;
            case 2:
                newAnswer[3] = questionModel.getAnswer2();
                break;
            case 3:
                newAnswer[3] = questionModel.getAnswer3();
                break;
            case 4:
                newAnswer[3] = questionModel.getAnswer4();
                break;
        }

        //change the last answer
        switch (answerPlace[4]) {
            case 1:
                newAnswer[4] = questionModel.getAnswer1();
                break;
            case 2:
                newAnswer[4] = questionModel.getAnswer2();
                break;
            case 3:
                newAnswer[4] = questionModel.getAnswer3();
                break;
            case 4:
                newAnswer[4] = questionModel.getAnswer4();
                break;
        }

        questionModel.setAnswer1(newAnswer[1]);
        questionModel.setAnswer2(newAnswer[2]);
        questionModel.setAnswer3(newAnswer[3]);
        questionModel.setAnswer4(newAnswer[4]);

        if (answerPlace[1] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(1);
        } else if (answerPlace[2] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(2);
        } else if (answerPlace[3] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(3);

        } else if (answerPlace[4] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(4);
        }
    }

}
