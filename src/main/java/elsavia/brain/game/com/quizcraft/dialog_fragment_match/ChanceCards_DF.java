/*
 * Runs a daily card draw as a full-screen dialog that awards golden tickets and extra chances.
 * Nine cards are loaded with prize values from Main.packagePrizeModel, and one press on borbezan
 * first marks today's package as taken and posts that to the server. Only after that post succeeds
 * does a Handler step a highlight across 30 random cards, 300 ms apart. The last card's values go
 * to getPrize, which adds them to per-day storage and to Main's counters, posts again, then shows
 * a prize dialog. Each request goes through postData, which retries via tryAgainMethod using the
 * shared MainActivity.tryCounter.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Random;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;

/**
 * Card positions are 1..9 everywhere: indices 1..9 of the prize arrays, the values in the shuffle
 * sequence and the iv_cardN views all line up, and index 0 is never read for a prize.
 */
public class ChanceCards_DF extends DialogFragment  implements View.OnClickListener {
    private Handler handler;
    private Runnable runnable;
    /**
     * Delay in milliseconds between shuffle steps, so 30 steps take about 30 * 300 = 9000 ms
     * before the prize is given.
     */
    private int spanTime=300;
    /**
     * Extra-chance count per card, filled by getCardChances; index 0 stays 0.
     */
    private int[] chance = {0,0,0,0,0,0,0,0,0,0};
    private int[] gold = {0,0,0,0,0,0,0,0,0,0};
    private int[] ticket = {0,0,0,0,0,0,0,0,0,0};
    private int[] coin = {0,0,0,0,0,0,0,0,0,0};

    /**
     * Chance value of the card most recently shown by the shuffle; after the last step it is the
     * value awarded.
     */
    private int hh = 0;

    /**
     * Golden-ticket value of the card most recently shown; read by getPrize once the shuffle ends.
     */
    int gg = 0;
    private TextView borbezan;
    private TextView tv_book;
    private ConstraintLayout constraintLayout;

    /**
     * Slot into which each highlighted card is moved, so the chosen card appears in this position
     * while the shuffle runs.
     */
    private Placeholder placeHolder;

    private ImageView iv_card1;
    private ImageView iv_card2;
    private ImageView iv_card3;
    private ImageView iv_card4;
    private ImageView iv_card5;
    private ImageView iv_card6;
    private ImageView iv_card7;
    private ImageView iv_card8;
    private ImageView iv_card9;

    private ImageView iv_back;

    private ImageView g1;
    private ImageView g2;
    private ImageView g3;
    private ImageView h1;
    private ImageView h2;
    private ImageView h3;

    /**
     * Set once the first post has succeeded and the shuffle is about to run; from then on Back no
     * longer closes the dialog directly.
     */
    private boolean isStarted = false;
    /**
     * Set by Back during the shuffle; the runnable checks it, stops rescheduling and skips
     * getPrize.
     */
    private boolean isBackPressed = false;
    /**
     * Blocks a second start while a draw is in progress; getPrize clears it.
     */
    private boolean isPressed = false;

    /**
     * Number of draws started, shown only in the test toast inside getPrize.
     */
    private int pressnu = 0;
    /**
     * Fetched lazily from getParentFragmentManager by each helper that shows a child dialog, then
     * reused.
     */
    FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view is looked up here, and every card gets this fragment as its click listener,
        // which only plays a sound.
        View view = inflater.inflate(R.layout.layout_chancecards,container,false);
        iv_back = view.findViewById(R.id.iv_back);

        g1 = view.findViewById(R.id.g1);
        g2 = view.findViewById(R.id.g2);
        g3 = view.findViewById(R.id.g3);
        h1 = view.findViewById(R.id.h1);
        h2 = view.findViewById(R.id.h2);
        h3 = view.findViewById(R.id.h3);

        placeHolder = view.findViewById(R.id.placeHolder);

        constraintLayout = view.findViewById(R.id.constraintLayout);

        borbezan =view.findViewById(R.id.borbezan);

        iv_card1 = view.findViewById(R.id.iv_card1);
        iv_card2 = view.findViewById(R.id.iv_card2);
        iv_card3 = view.findViewById(R.id.iv_card3);
        iv_card4 = view.findViewById(R.id.iv_card4);
        iv_card5 = view.findViewById(R.id.iv_card5);
        iv_card6 = view.findViewById(R.id.iv_card6);
        iv_card7 = view.findViewById(R.id.iv_card7);
        iv_card8 = view.findViewById(R.id.iv_card8);
        iv_card9 = view.findViewById(R.id.iv_card9);

        iv_card1.setOnClickListener(this);
        iv_card2.setOnClickListener(this);
        iv_card3.setOnClickListener(this);
        iv_card4.setOnClickListener(this);
        iv_card5.setOnClickListener(this);
        iv_card6.setOnClickListener(this);
        iv_card7.setOnClickListener(this);
        iv_card8.setOnClickListener(this);
        iv_card9.setOnClickListener(this);

        // Must run before the shuffle reads gold and chance; it throws if packagePrizeModel has
        // fewer than two entries.
        getCardChances();

        // A one-element array so the anonymous runnable can change the step count, because a
        // captured local must be effectively final.
        final int[] counter = {0};

        borbezan.setOnClickListener(new View.OnClickListener() {
            // 31 slots: index 0 is never used, and indices 1..30 are overwritten with a fresh
            // sequence on each start before any step reads them.
            int[] numbers = {1,9,3,7,6,8,9,1,2,3,9,3,7,6,8,9,1,2,1,4,3,7,6,8,9,1,2,1,9,3,7};

            @Override
            public void onClick(View v) {
                // A repeat press is ignored, and the button is also disabled and hidden, so only
                // one draw can start until getPrize resets isPressed.
                if (!isPressed){
                    pressnu++;
                    isPressed = true;
                    borbezan.setEnabled(false);
                    borbezan.setVisibility(View.INVISIBLE);
                    // Today's package is marked as taken, locally and on the server, before any
                    // card is shown. Leaving with Back during the shuffle therefore still counts
                    // as a used draw.
                    Hawk.put("PackagePrize"+ Main.today,true);
                    Main.packagePrize = Main.today;
                    Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                    // The shuffle runs only inside onMethodFinished, so if every retry fails no
                    // cards move and no prize is given.
                    postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                                isStarted = true;

                                Random random = new Random();


                                // pick 30 random cards, never the same card twice in a row
                                for (int di = 1; di <= 30; di++){
                                    // nextInt(9) gives 0..8, so rn is a card number 1..9. From the
                                    // second step on, it is drawn again until it differs from the
                                    // previous step.
                                    int rn = random.nextInt(9)+1;
                                    if (di != 1){
                                        while (rn == numbers[di-1]){
                                            rn = random.nextInt(9)+1;
                                        }
                                        numbers[di] = rn;
                                    } else {
                                        numbers[di] = rn;
                                    }
                                }

                                // for flagged users the last card is forced to card 1 or 2
                                if (Main.Evile == 1){
                                    if (MainActivity.isTest){
                                        Toast.makeText(getContext(), "it is Evile", Toast.LENGTH_SHORT).show();
                                    }
                                    // Example: if Main.today parses to 17, then 17 % 2 = 1 and the
                                    // last card is 2; an even value gives card 1. This forced
                                    // value skips the no-repeat check, so it can match step 29.
                                    int evin = (Integer.parseInt(Main.today)%2)+1;
                                    numbers[30] = evin;
                                }


                                // Hides the start button and clears all six prize icons, so the
                                // icons only reflect cards shown by the shuffle.
                                StaticUtils.btnClickAnimate(borbezan, getActivity());
                                borbezan.setVisibility(View.GONE);
                                g1.setVisibility(View.INVISIBLE);
                                g2.setVisibility(View.INVISIBLE);
                                g3.setVisibility(View.INVISIBLE);
                                h1.setVisibility(View.INVISIBLE);
                                h2.setVisibility(View.INVISIBLE);
                                h3.setVisibility(View.INVISIBLE);

                                // A Handler built with no Looper argument uses the main thread's
                                // Looper here, so every step touches views on the UI thread.
                                handler = new Handler();
                                runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The count rises before the sequence is read, so the
                                            // steps read indices 1 through 30.
                                            counter[0]++;

                                            if (MainActivity.s.isSoundReady && MainActivity.soundSituation==1){
                                                MainActivity.s.playShortResource(R.raw.card);
                                            }

                                            // Each branch does the same thing for its card: it
                                            // animates the card into the placeholder, copies that
                                            // card's gold and chance values into gg and hh, and
                                            // shows that many icons.
                                            if (numbers[counter[0]] == 1){

                                                TransitionManager.beginDelayedTransition(constraintLayout);
                                                placeHolder.setContentId(R.id.iv_card1);
                                                gg = gold[1];
                                                hh=chance[1];

                                                visiblePrizes(gg,hh);

                                            } else if (numbers[counter[0]] == 2){

                                                TransitionManager.beginDelayedTransition(constraintLayout);
                                                placeHolder.setContentId(R.id.iv_card2);
                                                gg = gold[2];
                                                hh=chance[2];

                                                visiblePrizes(gg,hh);

                                            } else if (numbers[counter[0]] == 3){

                                                TransitionManager.beginDelayedTransition(constraintLayout);
                                                placeHolder.setContentId(R.id.iv_card3);
                                                gg = gold[3];
                                                hh=chance[3];

                                                visiblePrizes(gg,hh);

                                            } else if (numbers[counter[0]] == 4){

                                                TransitionManager.beginDelayedTransition(constraintLayout);
                                                placeHolder.setContentId(R.id.iv_card4);
                                                gg = gold[4];
                                                hh=chance[4];

                                                visiblePrizes(gg,hh);

                                            } else if (numbers[counter[0]] == 5){

                                                TransitionManager.beginDelayedTransition(constraintLayout);
                                                placeHolder.setContentId(R.id.iv_card5);
                                                gg = gold[5];
                                                hh=chance[5];

                                                visiblePrizes(gg,hh);

                                            } else if (numbers[counter[0]] == 6){

                                                TransitionManager.beginDelayedTransition(constraintLayout);
                                                placeHolder.setContentId(R.id.iv_card6);
                                                gg = gold[6];
                                                hh=chance[6];

                                                visiblePrizes(gg,hh);

                                            } else if (numbers[counter[0]] == 7){

                                                TransitionManager.beginDelayedTransition(constraintLayout);
                                                placeHolder.setContentId(R.id.iv_card7);
                                                gg = gold[7];
                                                hh=chance[7];

                                                visiblePrizes(gg,hh);

                                            } else if (numbers[counter[0]] == 8){

                                                TransitionManager.beginDelayedTransition(constraintLayout);
                                                placeHolder.setContentId(R.id.iv_card8);
                                                gg = gold[8];
                                                hh=chance[8];

                                                visiblePrizes(gg,hh);

                                            } else if (numbers[counter[0]] == 9){

                                                TransitionManager.beginDelayedTransition(constraintLayout);
                                                placeHolder.setContentId(R.id.iv_card9);
                                                gg = gold[9];
                                                hh=chance[9];

                                                visiblePrizes(gg,hh);

                                            }

                                        } catch (Exception e){
                                            // a failed step does not stop the shuffle
                                        } finally {
                                            // Even when a step throws, this still schedules the
                                            // next step or ends the draw. When step 30 is reached,
                                            // gg and hh hold the last card's values and are
                                            // awarded unless Back was pressed.
                                            if (counter[0] < 30 && !isBackPressed) {
                                                handler.postDelayed(this, spanTime);
                                            } else {
                                                if (!isBackPressed) {
                                                    getPrize(gg, 0, hh);
                                                }
                                            }
                                        }
                                    }
                                };
                                handler.postDelayed(runnable, spanTime);
                        }
                        @Override
                        public void onTryFinished() {
                        }
                    }, true, true);
                }
            }
        });

        // Only Back is handled. Before the draw starts it closes the dialog and broadcasts "Sign"
        // within this app's package. During the shuffle it only raises isBackPressed and returns
        // false, so the dialog's own Back handling still runs.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK){

                        if (!isStarted){
                            dismissAllowingStateLoss();
                            Intent intent = new Intent("Sign");
                            if (getContext() != null) {
                                intent.setPackage(getContext().getPackageName());
                            }
                            if (getContext() != null) {
                                getContext().sendBroadcast(intent);
                            }
                            return true;
                        } else {
                            isBackPressed = true;
                        }
                    }
                    return false;
                }
            });
        }
        return view;
    }

    /**
     * Adds goldenticket, ticketgain and shance to today's stored totals and to Main's in-memory
     * counters, marks the package, posts the client update, then shows the prize dialog. It is
     * called only with ticketgain 0, so the ticket totals do not change.
     */
    private void getPrize(int goldenticket, int ticketgain, int shance) {
        // Clears the start guard, although the start button stays hidden.
        isPressed = false;
        // Each total is stored under a key with today's value appended, so every day starts from
        // the default 0. Example: stored 2 plus a card worth 1 saves 3.
        int y2 = Hawk.get("goldenTicket"+Main.today,0);
        y2 = y2 + goldenticket;
        Hawk.put("goldenTicket"+Main.today,y2);

        int y4 = Hawk.get("ticket"+Main.today,0);
        y4 = y4 + ticketgain;
        Hawk.put("ticket"+Main.today,y4);

        int new4 = Hawk.get("newChance"+Main.today,0);
        new4 = new4 + shance;
        Hawk.put("newChance"+Main.today,new4);

        // A counter whose date stamp is not today is reset to 0 and stamped with today before the
        // gain is added. Example: ticketD is yesterday and ticket is 5, so ticket becomes 0 and
        // then 0 + ticketgain.
        if (Main.goldenTicketD.compareTo(Main.today) != 0){
            Main.goldenTicket = 0;
            Main.goldenTicketD = Main.today;
        }
        Main.goldenTicket += goldenticket;
        if (Main.ticketD.compareTo(Main.today) != 0){
            Main.ticket = 0;
            Main.ticketD = Main.today;
        }
        Main.ticket += ticketgain;
        if (Main.chanceD.compareTo(Main.today) != 0){
            Main.chance = 0;
            Main.chanceD = Main.today;
        }

        Main.chance += shance;

        // The package flag is written again, and the client data is rebuilt from the updated
        // counters before the second post.
        Hawk.put("PackagePrize"+Main.today,true);
        Main.packagePrize = Main.today;
        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
        postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
            @Override
            public void onMethodFinished() {
                try {
                    if (MainActivity.isTest){
                        Toast.makeText(getContext(), "pressNu = "+pressnu, Toast.LENGTH_SHORT).show();
                    }

                    // Any exception while building or showing the prize dialog is caught and
                    // ignored; the prize has already been stored by then.
                    if (fragmentManager == null){
                        fragmentManager=getParentFragmentManager();
                    }

                    // The message text includes the golden-ticket count and the chance count that
                    // were just awarded.
                    String textpopup = "تعداد " + goldenticket + "بلیط طلایی و " + shance + " شانس مجدد دریافت شد.";

                    Prize_Dialog prize_dialog = new Prize_Dialog("دریافت هدیه!", textpopup, R.mipmap.noche, R.mipmap.kado, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {

                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onOkClicked() {
                            // OK broadcasts "Sign" within this app's package and closes this
                            // dialog. dismissAllowingStateLoss may be called after state is saved
                            // without throwing.
                            Intent intent = new Intent("Sign");
                            if (getContext() != null) {
                                intent.setPackage(getContext().getPackageName());
                            }
                            if (getContext() != null) {
                                getContext().sendBroadcast(intent);
                            }
                            if (getContext() != null) {
                                dismissAllowingStateLoss();
                            }
                            dismissAllowingStateLoss();
                            Hawk.put("PackagePrize"+Main.today,true);
                        }
                    });
                    prize_dialog.show(fragmentManager,"");
                } catch (Exception exception){

                }
            }

            @Override
            public void onTryFinished() {

            }
        }, true, true);

    }// finish getPrize

    /**
     * Callback used by postData and getData: onMethodFinished runs after a successful request, and
     * onTryFinished runs once the retry limit is reached.
     */
    interface MethodFinished{
        void onMethodFinished();
        void onTryFinished();
    }

    /**
     * Passes methodName and data to a Progress_Dialog with the current try count, then increments
     * the count. It shows that dialog and waits on its listener: success resets the shared counter
     * and calls back, and an error goes to tryAgainMethod on the UI thread.
     */
    private void postData(String methodName, Object data, MethodFinished methodFinished, boolean isLoading, boolean cancelable){
        try {
            if (fragmentManager == null){
                fragmentManager=getParentFragmentManager();
            }
            Progress_Dialog progressDialog = new Progress_Dialog(methodName,data, MainActivity.tryCounter++);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    // tryCounter is reset first, so a later request in onMethodFinished starts its
                    // retries from zero.
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    if (getActivity() != null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post",methodName,data,methodFinished, isLoading,cancelable);
                            }
                        });
                    }
                }
            });
            progressDialog.show(fragmentManager, "DIALOG FRAGMENT");
        } catch (Exception exception){

        }
    }

    /**
     * Retries are chosen by request type: "post" goes to postData, and any other value goes to
     * getData. Once MainActivity.tryCounter reaches tryCounterLimit, automatic retries stop and
     * the user must choose.
     */
    private void tryAgainMethod(String requestType, String methodName, Object data, MethodFinished methodFinished, boolean isLoading, boolean cancelable){
        if (getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each attempt has already incremented tryCounter, so with a limit of 3 there
                    // are three automatic tries before the prompt is shown.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit){
                        if (requestType.equals("post")){
                            postData(methodName, data, methodFinished,isLoading,cancelable);
                        } else {
                            getData(methodName, methodFinished, isLoading,cancelable);
                        }
                    } else {
                        // onTryFinished is called before the prompt appears; this file's callbacks
                        // do nothing in it.
                        methodFinished.onTryFinished();
                        try {
                            if (fragmentManager == null){
                                fragmentManager=getParentFragmentManager();
                            }
                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("","ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید",R.mipmap.wifi,false,0,false,true,"تلاش مجدد", "خروج","", new TryAgain_Dialog.PublicNoticeListener() {

                                @Override
                                public void onYesClicked() {
                                    // Retry resets the count, so the user gets a full set of
                                    // automatic tries again.
                                    MainActivity.tryCounter = 0;
                                    if (requestType.equals("get")){
                                        getData(methodName, methodFinished,isLoading,cancelable);
                                    } else if(requestType.equals("post")){
                                        postData(methodName, data, methodFinished,isLoading,cancelable);
                                    }
                                }

                                @Override
                                public void onNoClicked() {
                                    // Exit resets the count and closes this dialog with nothing
                                    // awarded in this flow.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null){
                                        dismissAllowingStateLoss();
                                    }
                                }

                                @Override
                                public void onOkClicked() {

                                }
                            });
                            tryAgain_dialog.show(fragmentManager,"");
                            // With cancelable off, Back cannot close the prompt; the user must
                            // pick retry or exit.
                            tryAgain_dialog.setCancelable(false);
                        } catch (Exception exception){

                        }
                    }
                }
            });

        }
    }

    /**
     * Works like postData but without a data payload, and its progress dialog is shown only when
     * isLoading is true. Errors go back through tryAgainMethod as a "get" request.
     */
    private void getData(String methodName, MethodFinished methodFinished, boolean isLoading, boolean cancelable){
        try {
            if (fragmentManager == null){
                fragmentManager=getParentFragmentManager();
            }
            Progress_Dialog progressDialog;
            // The try count is passed and then incremented, the same way as in postData.
            progressDialog = new Progress_Dialog(methodName, MainActivity.tryCounter++,cancelable);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get",methodName,new Object(),methodFinished, isLoading,cancelable);
                }
            });
            if (isLoading){
                progressDialog.show(fragmentManager, "Open");
            }
        } catch (Exception exception){

        }

    }

    /**
     * Shows one to three icons for each kind of prize, following the values of the current card. 0
     * hides all three icons; a value outside 0..3 matches no branch and leaves the icons as they
     * were.
     */
    private void visiblePrizes(int gg, int hh) {
        if (gg == 0){
            g1.setVisibility(View.INVISIBLE);
            g2.setVisibility(View.INVISIBLE);
            g3.setVisibility(View.INVISIBLE);
        } if (gg == 1){
            g1.setVisibility(View.VISIBLE);
            g2.setVisibility(View.INVISIBLE);
            g3.setVisibility(View.INVISIBLE);
        } if (gg == 2){
            g1.setVisibility(View.VISIBLE);
            g2.setVisibility(View.VISIBLE);
            g3.setVisibility(View.INVISIBLE);
        } if (gg == 3){
            g1.setVisibility(View.VISIBLE);
            g2.setVisibility(View.VISIBLE);
            g3.setVisibility(View.VISIBLE);
        }

        // The chance icons h1..h3 follow the same 0..3 rule as the gold icons above.
        if (hh == 0){
            h1.setVisibility(View.INVISIBLE);
            h2.setVisibility(View.INVISIBLE);
            h3.setVisibility(View.INVISIBLE);
        } if (hh == 1){
            h1.setVisibility(View.VISIBLE);
            h2.setVisibility(View.INVISIBLE);
            h3.setVisibility(View.INVISIBLE);
        } if (hh == 2){
            h1.setVisibility(View.VISIBLE);
            h2.setVisibility(View.VISIBLE);
            h3.setVisibility(View.INVISIBLE);
        } if (hh == 3){
            h1.setVisibility(View.VISIBLE);
            h2.setVisibility(View.VISIBLE);
            h3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The style has to be set here, before the dialog is created, or the full-screen style does
     * not apply to it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    /**
     * Reads the prize values from entry index 1 of Main.packagePrizeModel into slots 1..9. The
     * ticket values are loaded but not used by the draw or by getPrize.
     */
    private void getCardChances(){
        chance[1] = Main.packagePrizeModel.get(1).getNewChance1();
        chance[2] = Main.packagePrizeModel.get(1).getNewChance2();
        chance[3] = Main.packagePrizeModel.get(1).getNewChance3();
        chance[4] = Main.packagePrizeModel.get(1).getNewChance4();
        chance[5] = Main.packagePrizeModel.get(1).getNewChance5();
        chance[6] = Main.packagePrizeModel.get(1).getNewChance6();
        chance[7] = Main.packagePrizeModel.get(1).getNewChance7();
        chance[8] = Main.packagePrizeModel.get(1).getNewChance8();
        chance[9] = Main.packagePrizeModel.get(1).getNewChance9();

        gold[1] = Main.packagePrizeModel.get(1).getGoldenTicket1();
        gold[2] = Main.packagePrizeModel.get(1).getGoldenTicket2();
        gold[3] = Main.packagePrizeModel.get(1).getGoldenTicket3();
        gold[4] = Main.packagePrizeModel.get(1).getGoldenTicket4();
        gold[5] = Main.packagePrizeModel.get(1).getGoldenTicket5();
        gold[6] = Main.packagePrizeModel.get(1).getGoldenTicket6();
        gold[7] = Main.packagePrizeModel.get(1).getGoldenTicket7();
        gold[8] = Main.packagePrizeModel.get(1).getGoldenTicket8();
        gold[9] = Main.packagePrizeModel.get(1).getGoldenTicket9();

        ticket[1] = Main.packagePrizeModel.get(1).getTicket1();
        ticket[2] = Main.packagePrizeModel.get(1).getTicket2();
        ticket[3] = Main.packagePrizeModel.get(1).getTicket3();
        ticket[4] = Main.packagePrizeModel.get(1).getTicket4();
        ticket[5] = Main.packagePrizeModel.get(1).getTicket5();
        ticket[6] = Main.packagePrizeModel.get(1).getTicket6();
        ticket[7] = Main.packagePrizeModel.get(1).getTicket7();
        ticket[8] = Main.packagePrizeModel.get(1).getTicket8();
        ticket[9] = Main.packagePrizeModel.get(1).getTicket9();
    }

    /**
     * Tapping a card only plays the card sound when sound is ready and switched on; it does not
     * choose the card or affect the result.
     */
    @Override
    public void onClick(View v) {
        if (MainActivity.s.isSoundReady && MainActivity.soundSituation==1){
            MainActivity.s.playShortResource(R.raw.card);
        }
    }

}
