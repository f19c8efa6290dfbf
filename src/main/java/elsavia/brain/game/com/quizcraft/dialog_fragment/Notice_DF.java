/*
 * Shows one full-screen notice chosen by the string in MainActivity.noticeReceived, which has to
 * be set before the dialog is shown. onCreateView maps each known key to a message image. Coin
 * prize keys also set a coin image and start a rotate-and-fade animation with a Lottie burst and a
 * sound, while most message-only keys hide the coin image. Keys starting with coin also raise a
 * purchase counter kept in Hawk. A close image dismisses the dialog.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;

public class Notice_DF extends DialogFragment {

    private ImageView imageView23;
    private ImageView iv_coins;
    private ImageView iv_noticeMessage;
    private LottieAnimationView iv_coinExplode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.layout_notice, container, false);

        imageView23 = (ImageView) view.findViewById(R.id.imageView23);
        iv_coins = (ImageView) view.findViewById(R.id.iv_coins);
        iv_noticeMessage = (ImageView) view.findViewById(R.id.iv_noticeMessage);
        iv_coinExplode = (LottieAnimationView) view.findViewById(R.id.iv_coinExplode);

        // The key is read once each time the view is created, so changing noticeReceived later
        // does not update a dialog that is already open.
        String s = MainActivity.noticeReceived;
        // Hawk returns 0 when PurchaseNumber has never been stored. The seven branches whose keys
        // start with coin write it back plus one, so a stored 2 becomes 3. This happens every time
        // the view is built for such a key.
        int purchaseNumber = Hawk.get("PurchaseNumber",0);
        // Matching is exact and case-sensitive; the first matching branch wins and the rest are
        // skipped.
        if (s.compareTo("RepeatRoullete")==0){
            iv_noticeMessage.setImageResource(R.mipmap.turn_roullete_now_note);
            iv_coins.setVisibility(View.INVISIBLE);
        }
        else if (s.compareTo("noInternet")==0){
            iv_noticeMessage.setImageResource(R.mipmap.no_internet);
            iv_coins.setVisibility(View.INVISIBLE);
        }
        else if (s.compareTo("daily_notice")==0){
            iv_noticeMessage.setImageResource(R.mipmap.dailygamenote0);
            iv_coins.setVisibility(View.INVISIBLE);
        }
        else if (s.compareTo("130coin")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize130);
            iv_coins.setImageResource(R.mipmap.c130);
            startAnimation(iv_coins);
        }
        else if (s.compareTo("DailyGameNoticeNoAvalabel")==0){
            iv_noticeMessage.setImageResource(R.mipmap.dailynotavalablenote);
            iv_coins.setVisibility(View.INVISIBLE);
        }
        else if (s.compareTo("36coin")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize36);
            iv_coins.setImageResource(R.mipmap.c36);
            startAnimation(iv_coins);
        }
        else if (s.compareTo("18coin")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize18);
            iv_coins.setImageResource(R.mipmap.c18);
            startAnimation(iv_coins);
        }else if (s.compareTo("userCodeCopy")==0){
            iv_noticeMessage.setImageResource(R.mipmap.usercodecopy);
            iv_coins.setVisibility(View.INVISIBLE);
        }else if (s.compareTo("noSmsPanel")==0){
            iv_noticeMessage.setImageResource(R.mipmap.nosmspanel);
            iv_coins.setVisibility(View.INVISIBLE);
        }else if (s.compareTo("noEnouphExtra")==0){
            iv_noticeMessage.setImageResource(R.mipmap.kafinist);
            iv_coins.setVisibility(View.INVISIBLE);
        }else if (s.compareTo("30coin")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize30);
            iv_coins.setImageResource(R.mipmap.c30);
            startAnimation(iv_coins);
        }else if (s.compareTo("140coin")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize140);
            iv_coins.setImageResource(R.mipmap.c140);
            startAnimation(iv_coins);
        }else if (s.compareTo("_140coin")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize140_);
            iv_coins.setImageResource(R.mipmap.c140);
            startAnimation(iv_coins);
        }else if (s.compareTo("coin650")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize650);
            iv_coins.setImageResource(R.mipmap.c650);
            startAnimation(iv_coins);
            Hawk.put("PurchaseNumber",purchaseNumber+1);
        }
        else if (s.compareTo("coin1800")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize1800);
            iv_coins.setImageResource(R.mipmap.c1800);
            startAnimation(iv_coins);
            Hawk.put("PurchaseNumber",purchaseNumber+1);
        }
        else if (s.compareTo("coin4100")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize4100);
            iv_coins.setImageResource(R.mipmap.c4100);
            startAnimation(iv_coins);
            Hawk.put("PurchaseNumber",purchaseNumber+1);
        }
        else if (s.compareTo("coin8800")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize8800);
            iv_coins.setImageResource(R.mipmap.c8800);
            startAnimation(iv_coins);
            Hawk.put("PurchaseNumber",purchaseNumber+1);
        }
        else if (s.compareTo("coin24200")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize24200);
            iv_coins.setImageResource(R.mipmap.c24200);
            startAnimation(iv_coins);
            Hawk.put("PurchaseNumber",purchaseNumber+1);
        }
        else if (s.compareTo("coin53200")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize53200);
            iv_coins.setImageResource(R.mipmap.c53200);
            startAnimation(iv_coins);
            Hawk.put("PurchaseNumber",purchaseNumber+1);
        }
        else if (s.compareTo("coin9300")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize9300);
            iv_coins.setImageResource(R.mipmap.c9300);
            startAnimation(iv_coins);
            Hawk.put("PurchaseNumber",purchaseNumber+1);
        }
        else if (s.compareTo("70coin")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize70);
            iv_coins.setImageResource(R.mipmap.c70);
            startAnimation(iv_coins);
        }else if (s.compareTo("55coin")==0){
            iv_noticeMessage.setImageResource(R.mipmap.prize55);
            iv_coins.setImageResource(R.mipmap.c55);
            startAnimation(iv_coins);
        }else {
            iv_noticeMessage.setImageResource(R.mipmap.sms1);
        }



        // The close image plays the press animation and then dismisses, allowing state loss so
        // that a dismiss after the host has saved its state does not throw.
        imageView23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(imageView23, getActivity());
                dismissAllowingStateLoss();
            }
        });

        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    /*
     * ANIMATION
     * */
    private void startAnimation(View v) {
        // Starts the Lottie burst alongside the coin animation. The coin sound plays only when the
        // sound player reports ready and soundSituation equals 1.
        iv_coinExplode.setVisibility(View.VISIBLE);
        iv_coinExplode.playAnimation();
        if (MainActivity.s.isSoundReady && MainActivity.soundSituation == 1) {
            MainActivity.s.playShortResource(R.raw.coin);
        }
        // With a single value, ofFloat animates from the view's current value. Rotation goes to
        // 360 degrees over 1000 ms, then alpha fades to 0 over another 1000 ms, so after the 100
        // ms start delay the coin is gone about 2.1 s later and stays invisible.
        ObjectAnimator icon = ObjectAnimator.ofFloat(v, "rotation", 360).setDuration(1000);
        icon.setInterpolator(new BounceInterpolator());

        ObjectAnimator icon2 = ObjectAnimator.ofFloat(v, "alpha", 0f).setDuration(1000);
        icon2.setInterpolator(new BounceInterpolator());

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(100);
        animatorSet.playSequentially(icon, icon2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animatorSet.setStartDelay(800);
            }
        });
        // A hardware layer lets the rotation and fade be redrawn from a cached texture while the
        // animation runs.
        v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animatorSet.start();
    }
}
