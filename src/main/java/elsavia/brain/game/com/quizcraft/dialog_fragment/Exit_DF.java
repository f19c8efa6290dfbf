/*
 * Asks whether to leave the app and hands the answer out as a broadcast rather than a callback.
 * Both buttons send an intent with the action EXIT and a RESPONCE extra of yes or no, limited to
 * this app's own package, and then dismiss the dialog.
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

public class Exit_DF extends DialogFragment {

    private ImageView iv_no, iv_yes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.layout_exit, container, false);
        iv_no = (ImageView) view.findViewById(R.id.iv_no);
        iv_yes = (ImageView) view.findViewById(R.id.iv_yes);

        // setPackage confines delivery to receivers inside this app. If the fragment has lost its
        // context nothing is sent, but the dialog is still dismissed.
        iv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(iv_yes, getActivity());
                Intent in = new Intent();
                in.setAction("EXIT");
                in.putExtra("RESPONCE", "yes");
                if (getContext() != null) {
                    in.setPackage(getContext().getPackageName());
                }
                if (getContext() != null) {
                    getContext().sendBroadcast(in);
                }
                dismissAllowingStateLoss();
            }
        });

        iv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the yes button, this one skips the press animation when there is no
                // activity.
                if (getActivity() != null) {
                    StaticUtils.btnClickAnimate(view, getActivity());
                }
                Intent in = new Intent();
                in.setAction("EXIT");
                in.putExtra("RESPONCE", "no");
                if (getContext() != null) {
                    in.setPackage(getContext().getPackageName());
                }
                if (getContext() != null) {
                    getContext().sendBroadcast(in);
                }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
