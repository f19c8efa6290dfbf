/*
 * Shows a full-screen dialog with two actions. Each press plays the click animation and, when
 * sound is ready and soundSituation is 1, a click sound. iv_bikhial then only dismisses, while
 * iv_tryAgain first broadcasts a TRYAGAIN intent limited to this app's package, so a receiver
 * elsewhere in the app can react, and then dismisses.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;

public class Online_DF extends DialogFragment implements View.OnClickListener {

    private ImageView iv_bikhial;
    private ImageView iv_tryAgain;
    private ImageView imageView20;
    private ImageView imageView22;
    private ImageView imageView40;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.layout_online, container, false);
        iv_bikhial = (ImageView) view.findViewById(R.id.iv_bikhial);
        iv_tryAgain = (ImageView) view.findViewById(R.id.iv_tryAgain);
        imageView20 = (ImageView) view.findViewById(R.id.imageView20);
        imageView22 = (ImageView) view.findViewById(R.id.imageView22);
        imageView40 = (ImageView) view.findViewById(R.id.imageView40);




        // Only these two images are given this listener, so they are the only views whose ids
        // reach the switch in onClick.
        iv_bikhial.setOnClickListener(this);
        iv_tryAgain.setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            StaticUtils.btnClickAnimate(view, getActivity());
        }
        if (MainActivity.s.isSoundReady && MainActivity.soundSituation == 1) {
            MainActivity.s.playShortResource(R.raw.clickbutton2);
        }
        // Dispatch is by view id; an id that matches neither case falls through with only the
        // animation and sound.
        switch (view.getId()){
            case R.id.iv_bikhial:
                dismissAllowingStateLoss();
                break;

            case R.id.iv_tryAgain:
                // The intent carries only the action and no extras. Without a context nothing is
                // sent, but the dialog still closes.
                Intent in = new Intent();
                in.setAction("TRYAGAIN");
                if (getContext() != null) {
                    in.setPackage(getContext().getPackageName());
                }
                if (getContext() != null) {
                    getContext().sendBroadcast(in);
                }
                dismissAllowingStateLoss();
                break;
        }

    }
}
