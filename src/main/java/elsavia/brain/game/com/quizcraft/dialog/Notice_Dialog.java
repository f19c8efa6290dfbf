/*
 * Shows a full-screen notice dialog whose title, message, image and buttons are all set by the
 * constructor's arguments. onCreateView inflates the layout, hides each part whose value is empty
 * or zero, and wires the yes, no and OK buttons: each one animates, reports to the optional
 * PublicNoticeListener, then closes the dialog. When auto-dismiss is on, a Handler posts a delayed
 * dismissal, and onDestroy removes it so it cannot run after the fragment is gone.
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

import androidx.fragment.app.DialogFragment;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;

public class Notice_Dialog extends DialogFragment implements View.OnClickListener {
    private TextView
            tv_message
            , tv_no
            , tv_title
            , tv_yes
            , tv_okButton
    ;
    private ImageView iv_img;
    private String
            msg = ""
            , title = ""
    ;
    /**
     * logo is a drawable resource id, and 0 means no image; dismissTime is the auto-dismiss delay
     * in milliseconds that is passed to postDelayed.
     */
    private int
            logo
            , dismissTime;

    /**
     * haveButtonCicked shows or hides the yes/no pair and haveOkButton the single OK button; both
     * can be true at once, which shows all three buttons.
     */
    private boolean
            isAutoDismiss = true
            , haveOkButton = true
            , haveButtonCicked = false
    ;

    /**
     * Optional: every button handler checks it for null, so a dialog with no listener still closes
     * on any tap.
     */
    private PublicNoticeListener listener = null;

    public void setListener(PublicNoticeListener listener) {
        this.listener = listener;
    }

    public interface PublicNoticeListener {
        void onYesClicked();
        void onNoClicked();
        void onOkClicked();
    }

    /**
     * The framework uses this constructor when it recreates the fragment, and nothing is restored
     * afterwards. The fields then keep their defaults: empty text, no image, no listener, and
     * auto-dismiss on with a delay of 0.
     */
    public Notice_Dialog() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * title and msg must not be null, because onCreateView compares them with the empty string.
     * Example: ("", "Saved", 0, true, 2000, true, false, l) gives no title, no image, the message,
     * only an OK button, and a dismissal after 2000 ms unless OK is tapped first.
     */
    public Notice_Dialog(String title, String msg, int logo, boolean isAutoDismiss, int dismissTime
            , boolean haveOkButton, boolean haveButtonCicked, PublicNoticeListener list) {
        this.title = title;
        this.msg = msg;
        this.logo = logo;
        this.isAutoDismiss = isAutoDismiss;
        this.dismissTime = dismissTime;
        this.haveOkButton = haveOkButton;
        this.haveButtonCicked = haveButtonCicked;
        this.listener = list;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_notice_dialog, container, false);
        tv_message = root.findViewById(R.id.tv_message);
        tv_title = root.findViewById(R.id.tv_title);
        tv_okButton = root.findViewById(R.id.tv_okButton);
        iv_img = root.findViewById(R.id.iv_img);
        tv_no = root.findViewById(R.id.tv_no);
        tv_yes = root.findViewById(R.id.tv_yes);


        // The yes and no buttons are always shown or hidden together.
        if (haveButtonCicked) {
            tv_yes.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.VISIBLE);
        } else {
            tv_yes.setVisibility(View.GONE);
            tv_no.setVisibility(View.GONE);
        }

        if (haveOkButton)
            tv_okButton.setVisibility(View.VISIBLE);
        else
            tv_okButton.setVisibility(View.GONE);


        // An empty message hides its view rather than showing empty text; the title is handled the
        // same way below.
        if (msg.compareTo("") == 0) {
            tv_message.setVisibility(View.GONE);
        } else { // there are words need to show
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(msg);
        }

        if (title.compareTo("") == 0) {
            tv_title.setVisibility(View.GONE);
        } else { // there are words need to show
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        // Resource id 0 never names a real drawable, so it serves as the no-image marker.
        if (logo == 0) {
            iv_img.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setImageResource(logo);
        }

        // The listener runs before the dismissal. The getContext check skips dismissing once the
        // fragment is detached, and dismissAllowingStateLoss avoids the exception a plain dismiss
        // throws after the activity state has been saved. The no and OK handlers below follow the
        // same order.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_yes, getActivity());
                if (listener != null) listener.onYesClicked();
                if (getContext() != null) dismissAllowingStateLoss();
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_no, getActivity());
                if (listener != null) listener.onNoClicked();
                if (getContext() != null) dismissAllowingStateLoss();
            }
        });

        tv_okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_okButton, getActivity());
                if (listener != null) listener.onOkClicked();
                if (getContext() != null) dismissAllowingStateLoss();
            }
        });


        // No PublicNoticeListener method is called when the dialog is cancelled rather than closed
        // by a button.
        if (getDialog() != null)
            getDialog().setOnCancelListener(null);
        // Returning false consumes no key, so the back key and the others keep the dialog's
        // default handling.
        if (getDialog() != null)
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });

        // Handler() binds to the current thread's Looper; onCreateView runs on the main thread, so
        // the delayed dismissal runs there too.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Any exception thrown while dismissing is swallowed, so a late timer never
                // crashes the app.
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    // ignored
                }

            }
        };

        // The runnable is posted only when auto-dismiss is on. With a dismissTime of 0 it still
        // goes through the queue and dismisses as soon as the current work is done.
        if (isAutoDismiss)
            handler.postDelayed(runnable, dismissTime);

        return root;
    }


    private Handler handler;
    private Runnable runnable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler is still null if onCreateView never ran. Removing the runnable stops a pending
        // dismissal from firing on a destroyed fragment.
        if (handler != null) handler.removeCallbacks(runnable);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the Dialog is created, which is why it sits in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }


    @Override
    public void onClick(View v) {
        StaticUtils.btnClickAnimate(v, getActivity());
        v.getId();
    }
}
