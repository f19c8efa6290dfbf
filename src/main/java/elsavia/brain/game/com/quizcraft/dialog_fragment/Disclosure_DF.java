/*
 * Shows a full-screen accept/decline screen that cannot be closed with the back key and reports
 * the choice through DisclosureListener. Each button dismisses the dialog first and only then
 * calls the matching listener method, so the callback runs while the fragment is already being
 * removed. The class also carries a small parser that turns a flat, one-level JSON object string
 * into an AppModel.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.model.AppModel;

public class Disclosure_DF extends DialogFragment {

    private DisclosureListener listener = null;
    private FragmentManager fm;
    String serverResponce = "";
    private TextView iv_accept, iv_dis;
    private TextView tv1;
    private ImageView iv_badan;
    private ImageView note1;
    private ImageView note2;

    public Disclosure_DF() {
    }

    /**
     * The listener is held only in this field. A dialog re-created through the empty constructor
     * has none, and its buttons then only dismiss.
     */
    public Disclosure_DF(DisclosureListener listener) {
        this.listener = listener;
    }

    /*
     * Create VIEW
     * */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.layout_disclosure, container, false);
        iv_accept = (TextView) view.findViewById(R.id.iv_accept);
        iv_dis = (TextView) view.findViewById(R.id.iv_dis);

        iv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(iv_accept, getActivity());
                dismissAllowingStateLoss();
                if (listener != null)
                    listener.onAgreeClicked();
            }
        });

        iv_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(iv_dis, getActivity());
                dismissAllowingStateLoss();
                if (listener != null)
                    listener.onDisAgreeClicked();
            }
        });

        if (getDialog() != null) {
            getDialog().setOnCancelListener(null);
        }

        // Consuming KEYCODE_BACK blocks closing with the back key; every other key is passed on.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        return true; // pretend we've processed it
                    } else
                        return false; // pass on to be processed as normal
                }
            });
        }

        return view;
    }

    /*
     * CALLBACK LISTENER
     * */
    public interface DisclosureListener {
        void onAgreeClicked();
        void onDisAgreeClicked();
    }

    /*
     * onResume
     * */
    @Override
    public void onResume() {
        super.onResume();
    }

    /*
     * APP MODEL
     * */
    public AppModel jsonStringToAppModel(String s) {
        AppModel appModel = new AppModel();
        // Strips the outer braces and splits on commas, so values must not contain commas or
        // nested objects. For {"id":3,"versionName":"2.1"} the parts are "id":3 and
        // "versionName":"2.1". An input shorter than two characters makes substring throw.
        s = s.substring(1, s.length() - 1);
        String[] answer = s.split(",");
        for (int i = 0; i < answer.length; i++) {
            // Each fixed offset skips the quoted key and its colon. "id": is five characters, so
            // substring(5) leaves 3 for parseInt. "versionName":" is fifteen, and cutting the last
            // character drops the closing quote, leaving 2.1. The det keys use an offset of eight
            // in the same way.
            if (answer[i].contains("\"id\""))
                appModel.setId(Integer.parseInt(answer[i].substring(5).trim()));
            if (answer[i].contains("\"versionName\""))
                appModel.setVersionName(answer[i].substring(15, answer[i].length() - 1));
            if (answer[i].contains("\"versionCode\""))
                appModel.setVersionCode(answer[i].substring(15, answer[i].length() - 1));
            if (answer[i].contains("\"det1\""))
                appModel.setDet1(answer[i].substring(8, answer[i].length() - 1));
            if (answer[i].contains("\"det2\""))
                appModel.setDet2(answer[i].substring(8, answer[i].length() - 1));
            if (answer[i].contains("\"det3\""))
                appModel.setDet3(answer[i].substring(8, answer[i].length() - 1));
            if (answer[i].contains("\"det4\""))
                appModel.setDet4(answer[i].substring(8, answer[i].length() - 1));
        }
        return appModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the full-screen style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
}
