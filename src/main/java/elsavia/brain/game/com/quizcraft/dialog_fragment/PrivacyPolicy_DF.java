/*
 * Shows a full-screen notice dialog whose text line and note image depend on MainActivity.market,
 * and which the user can leave only through the iv_download view, because the back key is
 * swallowed and the cancel listener is cleared. The class also holds jsonStringToAppModel, a
 * standalone helper that builds an AppModel from a flat object string by cutting at fixed
 * character offsets; onCreateView does not use it.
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.model.AppModel;

public class PrivacyPolicy_DF extends DialogFragment {

    private FragmentManager fm;
    private ImageView iv_badan,note1,note2;
    private TextView iv_download,tv1;
    String serverResponce = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_privacypolicy, container, false);

        iv_download = view.findViewById(R.id.iv_download);
        tv1 = view.findViewById(R.id.tv1);

        // Only market value 4 replaces the tv1 text; every other value keeps the text the layout
        // defines.
        if (MainActivity.market==4){
            tv1.setText("Device Id is shared for Tapsell SDK as advertising and marketing.");
        }

        note2 = view.findViewById(R.id.note2);
        // Any market other than 1 swaps in the alternative image, so value 1 is the only case that
        // keeps the layout's own note2 image.
        if (MainActivity.market!=1){
            note2.setImageResource(R.mipmap.versionnote4_bazar);
        }

        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The click animation starts and the dialog is dismissed at once, without waiting
                // for the animation to end; dismissAllowingStateLoss still dismisses after the
                // activity has saved its state.
                StaticUtils.btnClickAnimate(iv_download,getActivity());
                dismissAllowingStateLoss();
            }
        });

        // getDialog() is null when the fragment is not shown as a dialog, so each dialog call is
        // guarded.
        if (getDialog()!=null){
            getDialog().setOnCancelListener(null);
        }

        if (getDialog()!=null){
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key is consumed for both its press and its release, so back never
                    // closes the dialog; any other key returns false and keeps its default
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Parses by fixed character offsets and does no real JSON handling. Each offset skips the
     * quoted key, the colon and one more character, and the last character of the part is dropped,
     * except for the unquoted numeric id, which is read to the end of its part. Example:
     * "versionName":"1.2" has 15 characters before 1.2, so this yields 1.2.
     */
    public AppModel jsonStringToAppModel(String jsonString){
        AppModel einAppModel = new AppModel();

        // Drops the first and last characters, the enclosing braces; an input shorter than two
        // characters throws StringIndexOutOfBoundsException here.
        String modifiedJSONString = jsonString.substring(1, jsonString.length()-1);

        String[] part = modifiedJSONString.split(",");
        // Only the first three parts are read, so later fields are ignored, and fewer than three
        // parts makes part[i] throw ArrayIndexOutOfBoundsException.
        int partLenght = 3;
        for (int i = 0; i<partLenght; i++){
            if (part[i].contains("\"id\"")){
                // Offset 5 is the quoted key plus its colon, and trim removes spaces: for "id": 7
                // the rest is " 7", which parses to 7; a non-numeric value throws
                // NumberFormatException.
                einAppModel.setId(Integer.parseInt(part[i].substring(5).trim()));
            }
            if (part[i].contains("\"versionName\"")){
                einAppModel.setVersionName(part[i].substring(15,part[i].length()-1));
            }
            if (part[i].contains("\"versionCode\"")){
                einAppModel.setVersionCode(part[i].substring(15,part[i].length()-1));
            }
            if (part[i].contains("\"det1\"")){
                // A quoted det key with its colon is 7 characters, and the value's opening quote
                // makes 8: "det1":"abc" yields abc.
                einAppModel.setDet1(part[i].substring(8,part[i].length()-1));
            }
            if (part[i].contains("\"det2\"")){
                einAppModel.setDet2(part[i].substring(8,part[i].length()-1));
            }
            if (part[i].contains("\"det3\"")){
                einAppModel.setDet3(part[i].substring(8,part[i].length()-1));
            }
            if (part[i].contains("\"det4\"")){
                einAppModel.setDet4(part[i].substring(8,part[i].length()-1));
            }
        }

        return einAppModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen theme is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

}
