/*
 * Shows a full-screen blocking dialog while the connection is down and closes it once the static
 * MainActivity.isConnected flag turns true. A Handler first checks one second after the view is
 * built, then every 80 milliseconds. The back key is consumed so the user cannot close it, and
 * onDestroy removes the pending check.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;

public class InternetConnection_Dialog extends DialogFragment  {

    /**
     * Built in onCreateView on the thread that inflates the view, so each check runs there.
     */
    private Handler handler;
    private Runnable runnable;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_internet_dialog, container, false);
        if (getDialog() != null) {
            getDialog().setOnCancelListener(null);
        }
        handler = new Handler();
        // polls the connection state and closes the dialog once it is back
        runnable = new Runnable() {
            public void run() {
                try {
                    if (MainActivity.isConnected) {
                        dismissAllowingStateLoss();
                    }
                } catch (Exception ignored) {

                } finally {
                    // The finally block reschedules even after a dismiss; checks stop only when
                    // onDestroy removes the callback.
                    handler.postDelayed(runnable, 80);
                }
            }
        };

        // The first check waits one second; later checks repeat at the 80 millisecond interval.
        handler.postDelayed(runnable, 1000);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming back keeps the dialog open until the connection returns.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else
                        return false; // Otherwise dont handle the event
                }
            });
        }
        return v;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null){
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FullScreenDialogStyle is set here because setStyle must run before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
}
