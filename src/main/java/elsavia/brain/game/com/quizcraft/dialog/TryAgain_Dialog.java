/*
 * Shows a full-screen dialog with an optional title, message, image and a pair of yes/no buttons,
 * and can close itself after a delay. The eleven-argument constructor stores every setting in
 * fields. onCreate re-reads those fields from the Bundle that onSaveInstanceState fills, so a
 * dialog the system rebuilds through the empty constructor shows the same content. onCreateView
 * then applies the fields to the inflated layout, wires the buttons to the PublicNoticeListener
 * and schedules the auto-dismiss, which onDestroy cancels.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;

public class TryAgain_Dialog extends DialogFragment implements View.OnClickListener {

    private String msg = "";
    private String title = "";
    /**
     * This default is kept only when the empty constructor is used and there is no saved state.
     * When true, onCreateView schedules a dismiss after dismissTime milliseconds.
     */
    private boolean isAutoDismiss = true;
    private boolean haveOkButton = true;
    /**
     * When true the yes and no buttons are shown; when false both are set to GONE.
     */
    private boolean haveButtonCicked = false;
    private TextView tv_yes, tv_no, tv_okButton;
    private ImageView iv_img;
    private int logo;
    private Handler handler;
    private Runnable runnable;
    private TextView tv_title;
    private TextView tv_message;
    /**
     * Receives the button presses but is not written to the saved Bundle. After the system
     * re-creates the dialog it stays null until setListener is called again, and presses then only
     * dismiss.
     */
    private PublicNoticeListener listener = null;
    private LinearLayoutCompat lay_yesNo;
    private String positiveTextButton;
    private String negativeTextButton;
    private String okTextButton;
    /**
     * Delay in milliseconds before the auto-dismiss runs; for example, 3000 closes the dialog
     * about three seconds after its view is built.
     */
    private int dismissTime;

    /**
     * Callbacks for the buttons; onYesClicked or onNoClicked runs before the dialog is dismissed.
     */
    public interface PublicNoticeListener {
        void onYesClicked();

        void onNoClicked();

        void onOkClicked();
    }

    public void setListener(PublicNoticeListener listener) {
        this.listener = listener;
    }

    public TryAgain_Dialog(String title,
                           String msg,
                           int logo,
                           boolean isAutoDismiss,
                           int dismissTime,
                           boolean haveOkButton,
                           boolean haveButtonCicked,
                           String positiveTextButton,
                           String negativeTextButton,
                           String okTextButton,
                           PublicNoticeListener listener) {

        this.title = title;
        this.msg = msg;
        this.logo = logo;
        this.isAutoDismiss = isAutoDismiss;
        this.dismissTime = dismissTime;
        this.haveOkButton = haveOkButton;
        this.haveButtonCicked = haveButtonCicked;
        this.listener = listener;
        this.positiveTextButton = positiveTextButton;
        this.negativeTextButton = negativeTextButton;
        this.okTextButton = okTextButton;
    }

    /**
     * Lets the fragment framework re-create the dialog; the fields are then filled from the saved
     * Bundle in onCreate.
     */
    public TryAgain_Dialog() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.layout_tryagain_dialog, container, false);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_img = (ImageView) view.findViewById(R.id.iv_img);
        lay_yesNo = (LinearLayoutCompat) view.findViewById(R.id.lay_yesNo);
        tv_no = (TextView) view.findViewById(R.id.tv_no);
        tv_yes = (TextView) view.findViewById(R.id.tv_yes);
        tv_yes.setText(positiveTextButton);
        tv_no.setText(negativeTextButton);

        if (haveButtonCicked) {
            tv_yes.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.VISIBLE);
        }else {
            tv_yes.setVisibility(View.GONE);
            tv_no.setVisibility(View.GONE);
        }

        // An empty message or title hides its TextView entirely instead of leaving a blank line. A
        // logo of 0 hides the image the same way.
        if (msg.compareTo("") == 0) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(msg);
        }

        if (title.compareTo("") == 0) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        if (logo == 0) {
            iv_img.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setImageResource(logo);
        }

        // The listener runs first and the dismiss second. The getContext check skips dismissing
        // once the fragment is no longer attached to a host.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_yes, getActivity());
                if (listener != null)
                    listener.onYesClicked();
                if (getContext()!=null){
                    dismissAllowingStateLoss();
                }
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_no, getActivity());
                if (listener != null)
                    listener.onNoClicked();
                if (getContext()!=null){
                    dismissAllowingStateLoss();
                }
            }
        });

        // Clears any cancel listener on the dialog. The key listener below returns false for every
        // key, so back and all other keys keep their default handling.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(null);
        }

        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
        }

        // The runnable is kept in a field so onDestroy can remove it. If dismissing throws, the
        // exception is swallowed.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                }
            }
        };
        // With isAutoDismiss false nothing is posted, and removeCallbacks in onDestroy finds
        // nothing to remove.
        if (isAutoDismiss)
            handler.postDelayed(runnable, dismissTime);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending auto-dismiss so it does not run after the fragment is destroyed.
        if (handler != null)
            handler.removeCallbacks(runnable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // Restores exactly the keys written in onSaveInstanceState. A missing title or msg falls
        // back to empty text, which hides that view, while a missing button label comes back as
        // null.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", "");
            msg = savedInstanceState.getString("msg", "");
            logo = savedInstanceState.getInt("logo");
            isAutoDismiss = savedInstanceState.getBoolean("isAutoDismiss");
            dismissTime = savedInstanceState.getInt("dismissTime");
            haveOkButton = savedInstanceState.getBoolean("haveOkButton");
            haveButtonCicked = savedInstanceState.getBoolean("haveButtonCicked");
            positiveTextButton = savedInstanceState.getString("positiveTextButton");
            negativeTextButton = savedInstanceState.getString("negativeTextButton");
            okTextButton = savedInstanceState.getString("okTextButton");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("msg", msg);
        outState.putInt("logo", logo);
        outState.putBoolean("isAutoDismiss", isAutoDismiss);
        outState.putInt("dismissTime", dismissTime);
        outState.putBoolean("haveOkButton", haveOkButton);
        outState.putBoolean("haveButtonCicked", haveButtonCicked);
        outState.putString("positiveTextButton", positiveTextButton);
        outState.putString("negativeTextButton", negativeTextButton);
        outState.putString("okTextButton", okTextButton);
    }

    @Override
    public void onClick(View view) {
        StaticUtils.btnClickAnimate(view, getActivity());
        switch (view.getId()) {

        }
    }
}
