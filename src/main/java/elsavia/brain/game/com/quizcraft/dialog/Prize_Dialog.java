/*
 * Shows a full-screen prize dialog that has the same title, message, logo and button handling as
 * the notice dialog, plus a product image animated with a wave. onCreateView builds the view from
 * the fields; the yes/no pair is toggled through its shared container. onSaveInstanceState and
 * onCreate store and restore every setting except the listener, so a recreated fragment shows the
 * same content. A Handler-posted runnable dismisses the dialog after dismissTime when auto-dismiss
 * is on, and onDestroy removes it.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;

public class Prize_Dialog extends DialogFragment implements View.OnClickListener {
    private TextView
            tv_message
            , tv_no
            , tv_title
            , tv_yes
            , tv_okButton
    ;
    /**
     * iv_img shows the optional logo; iv_product always receives the product drawable and carries
     * the animation.
     */
    private ImageView iv_img, iv_product;
    private String msg = ""
            , title = "";
    /**
     * logo 0 hides the logo. product is applied without a zero check, and dismissTime is in
     * milliseconds.
     */
    private int
            logo
            , dismissTime
            , product;

    private boolean
            isAutoDismiss = true
            , haveOkButton = true
            , haveButtonCicked = false
    ;
    /**
     * Holds the yes and no buttons, so one visibility change shows or hides both.
     */
    private LinearLayoutCompat lay_yesNo;

    /**
     * Not part of the saved state. After the fragment is recreated it stays null until setListener
     * is called again, and the buttons then only close the dialog.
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
     * The framework calls this when it recreates the fragment; onCreate then refills the fields
     * from the saved bundle.
     */
    public Prize_Dialog() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * title and msg must not be null, because they are compared with the empty string. Example:
     * ("You won", "", logoId, prizeId, false, 0, false, true, l) shows the title, logo and
     * animated prize, no message, and yes/no buttons; it never closes on its own.
     */
    public Prize_Dialog(String title, String msg, int logo, int product, boolean isAutoDismiss, int dismissTime
            , boolean haveOkButton, boolean haveButtonCicked, PublicNoticeListener list) {
        this.title = title;
        this.msg = msg;
        this.logo = logo;
        this.product = product;
        this.isAutoDismiss = isAutoDismiss;
        this.dismissTime = dismissTime;
        this.haveOkButton = haveOkButton;
        this.haveButtonCicked = haveButtonCicked;
        this.listener = list;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_prize_dialog, container, false);
        tv_message = root.findViewById(R.id.tv_message);
        tv_title = root.findViewById(R.id.tv_title);
        tv_okButton = root.findViewById(R.id.tv_okButton);
        iv_img = root.findViewById(R.id.iv_img);
        iv_product = root.findViewById(R.id.iv_product);
        lay_yesNo = root.findViewById(R.id.lay_yesNo);
        tv_no = root.findViewById(R.id.tv_no);
        tv_yes = root.findViewById(R.id.tv_yes);

        if (haveButtonCicked) {
            lay_yesNo.setVisibility(View.VISIBLE);
        } else {
            lay_yesNo.setVisibility(View.GONE);
        }

        if (haveOkButton)
            tv_okButton.setVisibility(View.VISIBLE);
        else
            tv_okButton.setVisibility(View.GONE);

        // An empty message or title hides that view instead of showing empty text.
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

        // Resource id 0 never names a drawable, so it marks no logo.
        if (logo == 0) {
            iv_img.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setImageResource(logo);
        }

        // With product 0 the image view is simply left without a drawable, and the wave still
        // plays on it.
        iv_product.setImageResource(product);
        // The one-second wave plays each time the view is built, including after recreation.
        YoYo.with(Techniques.Wave)
                .duration(1000)
                .playOn(iv_product);

        // Each handler calls the listener before dismissing. The getContext check skips dismissing
        // after detachment, and dismissAllowingStateLoss avoids the exception a plain dismiss
        // throws once state is saved.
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

        // A cancel reaches none of the PublicNoticeListener methods; only the buttons report.
        if (getDialog() != null)
            getDialog().setOnCancelListener(null);
        if (getDialog() != null) {
            // Returning false leaves every key, back included, to the dialog's default handling.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
        }
        // Bound to the main thread's Looper, since onCreateView runs on it.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Any exception from a late dismissal is swallowed.
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    // ignored
                }

            }
        };

        // The runnable is posted only when auto-dismiss is on; a delay of 0 dismisses right after
        // the current work.
        if (isAutoDismiss)
            handler.postDelayed(runnable, dismissTime);

        return root;
    }


    private Handler handler;
    private Runnable runnable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler is null if no view was ever built; removing the runnable keeps a pending
        // dismissal from firing on a destroyed fragment.
        if (handler != null) handler.removeCallbacks(runnable);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fallback values match the field initialisers: true for isAutoDismiss and
        // haveOkButton, and 0 or false for the rest. A restored fragment therefore behaves like a
        // fresh one whenever a key is missing.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", "");
            msg = savedInstanceState.getString("msg", "");
            logo = savedInstanceState.getInt("logo");
            product = savedInstanceState.getInt("product");
            isAutoDismiss = savedInstanceState.getBoolean("isAutoDismiss", true);
            dismissTime = savedInstanceState.getInt("dismissTime");
            haveOkButton = savedInstanceState.getBoolean("haveOkButton", true);
            haveButtonCicked = savedInstanceState.getBoolean("haveButtonCicked");
        }
        // Set after the restore but before the Dialog is created, which setStyle requires.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves every setting that onCreate reads back, under the same keys; the listener cannot
        // go into a Bundle and is left out.
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("msg", msg);
        outState.putInt("logo", logo);
        outState.putInt("product", product);
        outState.putBoolean("isAutoDismiss", isAutoDismiss);
        outState.putInt("dismissTime", dismissTime);
        outState.putBoolean("haveOkButton", haveOkButton);
        outState.putBoolean("haveButtonCicked", haveButtonCicked);
    }


    @Override
    public void onClick(View v) {
        StaticUtils.btnClickAnimate(v, getActivity());
        v.getId();
    }

}
