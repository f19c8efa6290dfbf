/*
 * Shows a full-screen rating prompt that types out text, then reveals five star images, a second
 * image and two buttons in a timed chain of animations and short sounds. The chain starts once the
 * typed-text view reports the character at index 80, and each step starts the next from its
 * animation's end callback, so the order is fixed. One button stores a flag with Hawk and, when a
 * network is connected, opens a store-specific review page chosen by MainActivity.market; the
 * other only dismisses. The back key dismisses and sends an "END" broadcast limited to the app's
 * own package.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prush.typedtextview.TypedTextView;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;

public class Star_DF extends DialogFragment {

    /**
     * star1 to star5 and iv_noche start invisible and are shown one at a time by the reveal chain;
     * iv_noche appears together with star4.
     */
    private ImageView star1,star2,star3,star4,star5,iv_noche,iv_back;
    private Button btn_nazar,btn_badan;
    private TypedTextView typedTextView;

    private int clickNu = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_star, container, false);

        iv_back = v.findViewById(R.id.iv_back);
        star1 = v.findViewById(R.id.star1);
        star2 = v.findViewById(R.id.star2);
        star3 = v.findViewById(R.id.star3);
        star4 = v.findViewById(R.id.star4);
        star5 = v.findViewById(R.id.star5);
        iv_noche = v.findViewById(R.id.iv_noche);
        typedTextView = v.findViewById(R.id.typedTextView);
        btn_nazar = v.findViewById(R.id.btn_nazar);
        btn_badan = v.findViewById(R.id.btn_badan);

        star1.setVisibility(View.INVISIBLE);
        star2.setVisibility(View.INVISIBLE);
        star3.setVisibility(View.INVISIBLE);
        star4.setVisibility(View.INVISIBLE);
        star5.setVisibility(View.INVISIBLE);
        iv_noche.setVisibility(View.INVISIBLE);

        // A Handler created without a looper uses the current thread's looper, here the UI thread
        // running onCreateView, so the posted runnables may touch views.
        Handler handler = new Handler();
        iv_back.setVisibility(View.VISIBLE);
        typedTextView.setVisibility(View.VISIBLE);
        // The RubberBand animation on iv_back runs at once and independently of the reveal chain;
        // its end callback does nothing.
        YoYo.with(Techniques.RubberBand).repeat(0).duration(1200).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {

            }
        }).playOn(iv_back);
        // The try covers only creating and posting the runnable; an exception thrown later inside
        // the runnables or animation callbacks is not caught here.
        try {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    // Together with the 1 ms post below, this registers the typing listener about
                    // one second after the view is created.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            typedTextView.setOnCharacterTypedListener(new TypedTextView.OnCharacterTypedListener() {
                                @Override
                                public void onCharacterTyped(char character, int index) {
                                    // Only the single character at index 80 starts the reveal; if
                                    // the typed text never reaches that index, the stars stay
                                    // invisible and this code never shows the buttons.
                                    if (index == 80) {

                                        star1.setVisibility(View.VISIBLE);
                                        // Each sound plays only when the shared player reports it
                                        // is ready and MainActivity.soundSituation is 1; otherwise
                                        // the animation still runs, silently.
                                        if(MainActivity.s.isSoundReady && MainActivity.soundSituation==1) {
                                            MainActivity.s.playShortResource(R.raw.l1);
                                        }

                                        // Each 250 ms ZoomIn reveals the next image from its end
                                        // callback, so star1, star2 and star3 appear about 250 ms
                                        // apart.
                                        YoYo.with(Techniques.ZoomIn).repeat(0).duration(250).onEnd(new YoYo.AnimatorCallback() {
                                            @Override
                                            public void call(Animator animator) {

                                                star2.setVisibility(View.VISIBLE);
                                                if(MainActivity.s.isSoundReady && MainActivity.soundSituation==1) {
                                                    MainActivity.s.playShortResource(R.raw.l1);
                                                }

                                                YoYo.with(Techniques.ZoomIn).repeat(0).duration(250).onEnd(new YoYo.AnimatorCallback() {
                                                    @Override
                                                    public void call(Animator animator) {
                                                        star3.setVisibility(View.VISIBLE);
                                                        if(MainActivity.s.isSoundReady && MainActivity.soundSituation==1) {
                                                            MainActivity.s.playShortResource(R.raw.l1);
                                                        }

                                                        YoYo.with(Techniques.ZoomIn).repeat(0).duration(250).onEnd(new YoYo.AnimatorCallback() {
                                                            @Override
                                                            public void call(Animator animator) {

                                                                // star4 gets a different sound, and then the 1000 ms
                                                                // Landing of iv_noche and the ZoomIn of star4 start
                                                                // together.
                                                                star4.setVisibility(View.VISIBLE);
                                                                if(MainActivity.s.isSoundReady && MainActivity.soundSituation==1) {
                                                                    MainActivity.s.playShortResource(R.raw.male_jump);
                                                                }

                                                                YoYo.with(Techniques.Landing).repeat(0).duration(1000).onEnd(new YoYo.AnimatorCallback() {
                                                                    @Override
                                                                    public void call(Animator animator) {

                                                                    }
                                                                }).playOn(iv_noche);

                                                                iv_noche.setVisibility(View.VISIBLE);
                                                                if(MainActivity.s.isSoundReady && MainActivity.soundSituation==1) {
                                                                    MainActivity.s.playShortResource(R.raw.l1);
                                                                }

                                                                // Only the star4 animation continues the chain, so
                                                                // star5 appears after 250 ms while iv_noche may
                                                                // still be landing.
                                                                YoYo.with(Techniques.ZoomIn).repeat(0).duration(250).onEnd(new YoYo.AnimatorCallback() {
                                                                    @Override
                                                                    public void call(Animator animator) {

                                                                        star5.setVisibility(View.VISIBLE);
                                                                        if(MainActivity.s.isSoundReady && MainActivity.soundSituation==1) {
                                                                            MainActivity.s.playShortResource(R.raw.l1);
                                                                        }

                                                                        YoYo.with(Techniques.ZoomIn).repeat(0).duration(250).onEnd(new YoYo.AnimatorCallback() {
                                                                            @Override
                                                                            public void call(Animator animator) {

                                                                                // Last step of the chain: both buttons are made
                                                                                // visible and drop in together with 1000 ms
                                                                                // BounceInDown animations.
                                                                                btn_badan.setVisibility(View.VISIBLE);
                                                                                btn_nazar.setVisibility(View.VISIBLE);

                                                                                YoYo.with(Techniques.BounceInDown).repeat(0).duration(1000).playOn(btn_badan);
                                                                                YoYo.with(Techniques.BounceInDown).repeat(0).duration(1000).playOn(btn_nazar);
                                                                            }
                                                                        }).playOn(star5);

                                                                    }
                                                                }).playOn(star4);

                                                            }
                                                        }).playOn(star3);
                                                    }
                                                }).playOn(star2);
                                            }
                                        }).playOn(star1);
                                    }
                                }
                            });
                        }
                    }, 1000);
                }
            };
            handler.postDelayed(run, 1);
        } catch (Exception e) {

        } finally {

        }

        btn_nazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click animation runs only while the fragment is attached to an activity.
                if(Star_DF.this.getActivity() != null) StaticUtils.btnClickAnimate(btn_nazar,Star_DF.this.getActivity());

                // Without a connection nothing is stored or launched, and only a toast is shown.
                if (hasInternetConnection()){
                    // The flag is written before any launch is tried, so it stays "yes" even when
                    // no review page opens, and also for market values other than 1 to 4, which
                    // launch nothing.
                    Hawk.put("PROTECTUS_PRIZE","yes");
                    if(MainActivity.market==1){
                        // For market 1 an edit intent is bound to one package; if starting it
                        // throws, for example because that package is absent, a login URI for the
                        // same package is tried, and only if that also fails is a toast shown.
                        Intent intent = new Intent(Intent.ACTION_EDIT);
                        intent.setData(Uri.parse("bazaar://details?id=" + MainActivity.PACKAGE_NAME));
                        intent.setPackage("com.farsitel.bazaar");
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            final Intent j = new Intent(Intent.ACTION_VIEW);
                            j.setData(Uri.parse("bazaar://login"));
                            j.setPackage("com.farsitel.bazaar");
                            try {
                                startActivity(j);
                            } catch (Exception ex) {
                                if(getContext() != null) Toast.makeText(getContext(), "لطفا کافه بازار را برای نظر دادن به کوییزکرفت نصب کنید", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if(MainActivity.market==2){
                        // Market 2 sends an unbound view intent to a comment URI built from the
                        // package name, so the system picks any app that handles the scheme;
                        // startActivity throws when none does, and the catch shows a toast.
                        String link = "myket://comment?id=" + MainActivity.PACKAGE_NAME;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            if(getContext() != null) Toast.makeText(getContext(), "لطفا مایکت را برای نظر دادن به کوییزکرفت نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    } else if(MainActivity.market==3){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // Market 3 uses a fixed collection id rather than the package name, with
                        // the same toast fallback.
                        String appPackageName = "33641";
                        intent.setData(Uri.parse("jhoobin://collection?type=GAME&id=" + appPackageName));
                        try {
                            startActivity(intent);
                        } catch (Exception ex) {
                            if(getContext() != null) Toast.makeText(getContext(), "لطفا مایکت را برای نظر دادن به کوییزکرفت نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    } else if(MainActivity.market==4){
                        // Market 4 builds a package-bound view URI whose query carries a=comment
                        // and r=5.
                        String link = "iranapps://app/" + MainActivity.PACKAGE_NAME + "?a=comment" + "&r=5";
                        Intent intent = new Intent();
                        intent.setPackage("ir.tgbs.android.iranapp");
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            if(getContext() != null) Toast.makeText(getContext(), "لطفا گوگل پلی استور را برای نظر دادن به کوییزکرفت نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if(getContext() != null) Toast.makeText(getContext(), "اتصال اینترنت را چک کنید", Toast.LENGTH_SHORT).show();
                }

            }
        });

        btn_badan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without any broadcast, unlike the back key below.
                dismissAllowingStateLoss();
            }
        });

        if (getDialog()!=null){
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch(keyCode)
                    {
                        // Back dismisses the dialog, broadcasts "END" and returns true, so the
                        // default back handling does not also run. Every key event with the back
                        // code reaches this branch, the press and the release alike.
                        case KeyEvent.KEYCODE_BACK:
                            dismissAllowingStateLoss();
                            Intent nazarIntent = new Intent("END");
                            if (getContext()!=null){
                                // Setting the package keeps the broadcast inside this app, so only
                                // its own receivers for the "END" action get it.
                                nazarIntent.setPackage(getContext().getPackageName());
                            }
                            if (getContext()!=null){
                                getActivity().sendBroadcast(nazarIntent);
                            }
                            return true;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }


        return v;

    }

    /**
     * Returns true as soon as Wi-Fi, then mobile, then the active network reports connected, and
     * false when none does. It dereferences getContext(), so call it only while the fragment is
     * attached.
     */
    public boolean hasInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }
        // The active-network check also covers transports other than Wi-Fi and mobile, such as
        // Ethernet.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog exists, so the full-screen theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
}
