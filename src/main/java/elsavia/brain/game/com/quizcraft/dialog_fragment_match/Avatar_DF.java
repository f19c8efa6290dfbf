/*
 * Lets the player pick one of nine avatars, save the choice on the server, and tell the rest of
 * the app about it. onCreateView binds each image to an index and reads the first client model
 * from a test or live list. A tap changes that model right away, then sendData shows a progress
 * dialog that carries the request. Failures go through tryAgainMethod, which resends while a
 * shared counter in MainActivity is under its limit and otherwise asks the player. If the player
 * gives up, the previous avatar is put back.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;

/**
 * Full-screen avatar picker. A tapped avatar (0..8) is stored in the client model, sent to the
 * server, and then broadcast as "Avatar"; the receivers redraw from Main.clients2.
 */
public class Avatar_DF extends DialogFragment {

    /**
     * The position in this array is the avatar number stored in the model, so its order must match
     * av0 to av8; the loop indexes this array and av with the same i.
     */
    private static final int[] AVATARS = {R.mipmap.avatar_default, R.mipmap.avatar_lot1, R.mipmap.avatar_lot2,
            R.mipmap.avatar_lot3, R.mipmap.avatar_lot4, R.mipmap.avatar_lot5, R.mipmap.avatar_lot6,
            R.mipmap.avatar_lot7, R.mipmap.avatar_lot8};

    private ImageView iv_close;
    private final ImageView[] av = new ImageView[9];
    private Client2Model client2Model;
    private FragmentManager fm;
    /**
     * Set from the test flag and passed as the method name that Progress_Dialog carries.
     */
    private String order;
    /**
     * The model is changed before the server confirms, so this keeps the old value for the failure
     * paths to restore.
     */
    private int previousAvatar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.layout_avatar_df, viewGroup, false);
        iv_close = view.findViewById(R.id.iv_close);
        av[0] = view.findViewById(R.id.av0);
        av[1] = view.findViewById(R.id.av1);
        av[2] = view.findViewById(R.id.av2);
        av[3] = view.findViewById(R.id.av3);
        av[4] = view.findViewById(R.id.av4);
        av[5] = view.findViewById(R.id.av5);
        av[6] = view.findViewById(R.id.av6);
        av[7] = view.findViewById(R.id.av7);
        av[8] = view.findViewById(R.id.av8);

        // Both branches read element 0, so the chosen list must already hold a client when the
        // dialog opens, or get throws.
        if (MainActivity.isTest) {
            client2Model = Main.clients2isTest.get(0);
            order = "updateClient2IsTest";
        } else {
            client2Model = Main.clients2.get(0);
            order = "updateClient2";
        }

        for (int i = 0; i < av.length; i++) {
            final int avatar = i;
            av[i].setImageResource(AVATARS[i]);
            av[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        StaticUtils.btnClickAnimate(v, getActivity());
                    }
                    // Tapping the avatar that is already chosen closes the dialog without a
                    // network call.
                    if (client2Model.getAvatar() == avatar) {
                        dismissAllowingStateLoss();
                        return;
                    }
                    previousAvatar = client2Model.getAvatar();
                    client2Model.setAvatar(avatar);
                    sendData(order, client2Model, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            Intent intent = new Intent("Avatar");
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "آواتار با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                                // setPackage keeps the broadcast inside this app; with no context
                                // nothing is sent, but the dialog is still dismissed.
                                intent.setPackage(getContext().getPackageName());
                                getContext().sendBroadcast(intent);
                            }
                            dismissAllowingStateLoss();
                        }
                    });
                }
            });
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        return view;
    }

    /**
     * Each call passes the current shared tryCounter to the new Progress_Dialog and then
     * increments it. For example, 0 is passed and the counter becomes 1.
     */
    private void sendData(String method, Object object, MethodFinished methodFinished) {
        try {
            // The manager is looked up once and reused by later retries and by the retry dialog.
            if (fm == null) {
                fm = getParentFragmentManager();
            }
            Progress_Dialog progress_dialog = new Progress_Dialog(method, object, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success resets the shared counter so the next request starts counting from
                    // zero.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The error is handled on the UI thread; if the fragment is no longer
                    // attached, no retry happens.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod(method, object, methodFinished);
                            }
                        });
                    }
                }
            });
            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {

        }
    }

    private void tryAgainMethod(String method, Object object, MethodFinished methodFinished) {
        // With a limit of 3, sends carry counts 0, 1 and 2; after the third failure the counter is
        // 3 and the retry dialog is shown instead.
        if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
            sendData(method, object, methodFinished);
            return;
        }
        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }
            // This dialog has a retry button and an exit button. Retry resets the counter and
            // starts a full new cycle of attempts.
            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید" + "\n" + "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false,
                    true, "تلاش مجدد", "خروج", "",
                    new TryAgain_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {
                            MainActivity.tryCounter = 0;
                            sendData(method, object, methodFinished);
                        }

                        @Override
                        public void onNoClicked() {
                            MainActivity.tryCounter = 0;
                            // Giving up puts back the avatar saved before the tap, so the model
                            // matches what the server last accepted.
                            client2Model.setAvatar(previousAvatar);
                            if (getContext() != null) {
                                dismissAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onOkClicked() {

                        }
                    });
            tryAgain_dialog.show(fm, "");
            // Made non-cancelable so the player must choose either retry or exit.
            tryAgain_dialog.setCancelable(false);
        } catch (Exception e) {
            // If the retry dialog cannot be shown, the counter is reset and the old avatar is
            // restored.
            MainActivity.tryCounter = 0;
            client2Model.setAvatar(previousAvatar);
        }
    }

    /**
     * Called only after the server reports success.
     */
    interface MethodFinished {
        void onMethodFinished();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style is set in onCreate, which runs before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
}
