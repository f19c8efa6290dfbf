/*
 * Dialog fragment that inflates a full-screen layout with no further behaviour, and keeps the
 * hosting activity as a dismiss callback when it implements CallBackListener.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import elsavia.brain.game.com.quizcraft.R;

public class Frag extends DialogFragment implements View.OnClickListener {
    private CallBackListener callBackListener;

    public Frag() {
    }

    interface OnResultListener {
        void onResult(String data0);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_frag_df, container, false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The instanceof check avoids a ClassCastException; with any other host callBackListener
        // stays null.
        if (getActivity() instanceof CallBackListener) {
            callBackListener = (CallBackListener) getActivity();
        }
    }

    private void progress() {

    }

    private void repeat() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Host activities implement this to receive onDismiss.
     */
    public interface CallBackListener {
        void onDismiss();
    }
}
