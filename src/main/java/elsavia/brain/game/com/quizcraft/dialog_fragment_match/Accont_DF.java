/*
 * Shows an account dialog for the record at index 0 of Main.clients2: its card title, avatar,
 * level with derived season and book, sentence, points and nickname, plus two editable sheba
 * fields. Edits are validated and sent with postData, which runs a Progress_Dialog and retries
 * failed attempts through tryAgainMethod and the shared MainActivity.tryCounter. Tapping the ghost
 * controls flips Main.isGhostActive and then sends two requests at once: a client update through
 * postData and a signed history call through applyGhostChange. The isProcessRun flag blocks
 * closing until that history call ends. Two local broadcast receivers refresh the sentence and
 * avatar, and they are registered in onCreateView and unregistered in onDestroyView.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import java.io.IOException;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.GetName_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.retrofit.ApiClientPHP;
import elsavia.brain.game.com.quizcraft.retrofit.ApiServicePHP;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Every part of the screen reads Main.clients2.get(0), and the market check reads
 * Main.generalInfoModels.get(0), so both lists must hold at least one element before the dialog is
 * shown; otherwise get(0) throws IndexOutOfBoundsException.
 */
public class Accont_DF extends DialogFragment implements View.OnClickListener {

    private TextView tv_onvan, tv_book, tv_season, tv_level, tv_sentence, tv_token, tv_userPoint, tv;
    private EditText et_nikName, et_sheba, et_shebaOwnerName;
    private ImageView iv_close, iv_card, iv_avatar;
    private TextView tv_exitAcount;
    /**
     * Each onCreateView creates a new instance and registers it, and onDestroyView unregisters it,
     * so one receiver is live per view lifetime.
     */
    SentenceReceived sentenceReceived;
    private IntentFilter intentFilter;
    AvatarReceived avatarReceived;
    private IntentFilter intentFilter1;
    /**
     * Filled lazily from getParentFragmentManager by whichever dialog opens first and reused after
     * that; getParentFragmentManager throws IllegalStateException when the fragment is not
     * attached, and the surrounding try blocks swallow it, so the dialog is simply not shown.
     */
    private FragmentManager fm;
    private TextView tv_send;
    private LinearLayoutCompat lay3, lay2;
    private RelativeLayout lay1;
    private Progress_Dialog progress_dialog;
    private LinearLayoutCompat lay_sentence, lay_ghost;
    private CheckBox ch_ghost;
    private ImageView iv_ghost;
    /**
     * True from a ghost-mode tap until applyGhostChange delivers a result. While set, the close
     * icon and the back key refuse to dismiss. onResult clears it, and so does a request that ends
     * in onFailure.
     */
    private boolean isProcessRun = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // attachToRoot is false because the DialogFragment places the returned view itself.
        View rootView = inflater.inflate(R.layout.layout_account_df, parent,
                false);

        ch_ghost = rootView.findViewById(R.id.ch_ghost);
        iv_ghost = rootView.findViewById(R.id.iv_ghost);
        lay_ghost = rootView.findViewById(R.id.lay_ghost);
        lay1 = rootView.findViewById(R.id.lay1);
        lay2 = rootView.findViewById(R.id.lay2);
        lay3 = rootView.findViewById(R.id.lay3);
        tv_send = rootView.findViewById(R.id.tv_send);
        tv_sentence = rootView.findViewById(R.id.tv_sentence);
        lay_sentence = rootView.findViewById(R.id.lay_sentence);
        tv_exitAcount = rootView.findViewById(R.id.tv_exitAcount);
        iv_close = rootView.findViewById(R.id.iv_close);
        iv_card = rootView.findViewById(R.id.iv_card);
        tv_onvan = rootView.findViewById(R.id.tv_onvan);
        tv_book = rootView.findViewById(R.id.tv_book);
        tv_season = rootView.findViewById(R.id.tv_season);
        tv_level = rootView.findViewById(R.id.tv_level);
        tv_token = rootView.findViewById(R.id.tv_token);
        tv_userPoint = rootView.findViewById(R.id.tv_userPoint);
        et_nikName = rootView.findViewById(R.id.et_nikName);
        tv = rootView.findViewById(R.id.tv);
        et_sheba = rootView.findViewById(R.id.et_sheba);
        et_shebaOwnerName = rootView.findViewById(R.id.et_shebaOwnerName);
        iv_avatar = rootView.findViewById(R.id.iv_avatar);

        // All three ghost views go to the fragment's onClick, which treats them as one toggle, so
        // tapping the row, icon or check box has the same effect.
        ch_ghost.setOnClickListener(this::onClick);
        lay_ghost.setOnClickListener(this::onClick);
        iv_ghost.setOnClickListener(this::onClick);

        //          <----------------- BroadCast Receiver for SentenceChange----------------->
        intentFilter = new IntentFilter("Sentence");
        sentenceReceived = new SentenceReceived();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver; if there is no
        // context the receiver is never registered, and onDestroyView tolerates unregistering it
        // anyway.
        if (getContext() != null)
            ContextCompat.registerReceiver(getContext(), sentenceReceived, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        //          <----------End of BroadCast Receiver for SentenceChange ----->

        //          <----------------- BroadCast Receiver for AvatarChange----------------->
        intentFilter1 = new IntentFilter("Avatar");
        avatarReceived = new AvatarReceived();

        if (getContext() != null) {
            ContextCompat.registerReceiver(getContext(), avatarReceived, intentFilter1, ContextCompat.RECEIVER_NOT_EXPORTED);
        }


//          <----------End of BroadCast Receiver for AvatarChange ----->
        if (MainActivity.market == 1) {

            // The three layouts are hidden only when MainActivity.market is 1 and the first
            // general-info record's getIsDisableWordGameForBazar is 1; INVISIBLE keeps their space
            // in the layout.
            if (Main.generalInfoModels.get(0).getIsDisableWordGameForBazar() == 1) {
                lay1.setVisibility(View.INVISIBLE);
                lay2.setVisibility(View.INVISIBLE);
                lay3.setVisibility(View.INVISIBLE);
            }

        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When idle, dismissAllowingStateLoss is used so that closing after the state has
                // been saved does not throw.
                if (isProcessRun) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "لطفا تا پایان پردازش صبر کنید", Toast.LENGTH_SHORT).show();
                    }
                } else dismissAllowingStateLoss();
            }
        });

        //sentenceView
        lay_sentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaticUtils.btnClickAnimate(lay_sentence, getActivity());

                Sentence_DF sentence_df = new Sentence_DF();

                try {
                    // If the fragment is detached, the exception is swallowed and the tap does
                    // nothing beyond the animation.
                    if (fm == null) fm = getParentFragmentManager();
                    sentence_df.show(fm, "");
                } catch (Exception ignored) {
                }
            }
        });
        //sentenceView
        iv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaticUtils.btnClickAnimate(iv_card, getActivity());


                if (getContext() != null) {
                    // The username toast appears only when MainActivity.isTest is true and a
                    // context is available.
                    if (MainActivity.isTest)
                        Toast.makeText(getContext(), "" + Main.clients2.get(0).getUsername(), Toast.LENGTH_LONG).show();
                }
            }
        });
        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_avatar, getActivity());
                try {
                    // Like the sentence dialog, opening Avatar_DF fails silently when no fragment
                    // manager can be obtained.
                    if (fm == null) fm = getParentFragmentManager();
                    new Avatar_DF().show(fm, " ");
                } catch (Exception ignored) {

                }
            }
        });
        // updateUI fills the text fields before the Det1 checks below, so those checks only enable
        // or disable fields that already hold the stored values.
        updateUI();

        // Det1 is compared after trim, so " -2" also matches; this case disables all three fields
        // and the send button and puts a message on the button instead. This is a separate if, but
        // the chain below cannot match "-2".
        if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
            et_nikName.setEnabled(false);
            et_sheba.setEnabled(false);
            et_shebaOwnerName.setEnabled(false);
            tv_send.setTextColor(Color.rgb(255, 255, 255));
            tv_send.setEnabled(false);
            tv_send.setText("رفتار شما غیر اخلاقی تشخیص داده شد و حساب شما برای همیشه مسدود شد");
        }
        // One branch runs per Det1 value: "0" locks the nickname, "" asks for a name, "1" locks
        // the nickname but opens the sheba fields, and "-1" shows a notice. Any other value leaves
        // the fields as the layout defines them.
        if (Main.clients2.get(0).getDet1().trim().equals("0")) {
            et_nikName.setEnabled(false);

            tv.setText("Ok");
            tv.setTextColor(Color.BLUE);
            tv_send.setTextColor(Color.rgb(0, 0, 255));
        } else if (Main.clients2.get(0).getDet1().trim().equals("")) {

            try {
                if (fm == null) fm = getParentFragmentManager();

                // For an empty Det1 a GetName_Dialog asks for a username; after OK, the "Sign"
                // broadcast goes out and this dialog closes.
                GetName_Dialog getName_dialog = new GetName_Dialog("انتخاب نام", "لطفا نام کاربری خود را ثبت کنید", R.mipmap.noche, false, 0, true, false, new GetName_Dialog.PublicNoticeListener() {
                    @Override
                    public void onOkClicked() {
                        Intent intent = new Intent("Sign");

                        // setPackage restricts delivery of the "Sign" intent to receivers in this
                        // app's own package.
                        if (getContext() != null)
                            intent.setPackage(getContext().getPackageName());
                        if (getContext() != null)
                            getContext().sendBroadcast(intent);

                        if (getContext() != null) {
                            dismissAllowingStateLoss();
                        }
                        Toast.makeText(getContext(), "نام کاربری تایید شد.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNoClicked() {
                    }

                    @Override
                    public void onYesClicked() {
                    }
                });
                getName_dialog.show(fm, "");
            } catch (Exception ignored) {

            }
        } else if (Main.clients2.get(0).getDet1().trim().equals("1")) {

            // In this state only the two sheba fields stay editable.
            et_nikName.setEnabled(false);
            et_sheba.setEnabled(true);
            et_shebaOwnerName.setEnabled(true);

        } else if (Main.clients2.get(0).getDet1().trim().equals("-1")) {
            try {
                if (fm == null) fm = getParentFragmentManager();

                // For Det1 "-1", all three fields are enabled only after the user presses OK on
                // the notice; until then they keep their layout defaults.
                Notice_Dialog EditNotice_Dialog = new Notice_Dialog("کاربر گرامی", "اطلاعات کاربری شما تایید نشد. لطفا با مطالعه قوانین و مقررات انتخاب نام، نام کاربری و دیگر اطلاعات خود را اصلاح و برای تایید ارسال نمایید", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onOkClicked() {

                        et_nikName.setEnabled(true);
                        et_sheba.setEnabled(true);
                        et_shebaOwnerName.setEnabled(true);

                    }

                    @Override
                    public void onNoClicked() {

                    }

                    @Override
                    public void onYesClicked() {

                    }
                });
                EditNotice_Dialog.show(fm, "DIALOG FRAGMENT");

            } catch (Exception ignored) {

            }
        }
        // This listener and the one at 276 are later replaced: tv_send's at 348, and
        // tv_exitAcount's by the username check below. The fragment's onClick only animates views
        // other than the ghost ones.
        tv_send.setOnClickListener(this);
        tv_exitAcount.setOnClickListener(this);

        // This overwrites the token that updateUI wrote into tv_token, so the field ends up
        // showing the username.
        tv_token.setText(Main.clients2.get(0).getUsername());
        // The exit-account button is offered only while the username is empty; otherwise it is
        // hidden and disabled.
        if (Main.clients2.get(0).getUsername().isEmpty()) {

            tv_exitAcount.setVisibility(View.VISIBLE);
            tv_exitAcount.setEnabled(true);
            tv_exitAcount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(tv_exitAcount, getActivity());

                    // The username is checked again at tap time. If it has been filled in since
                    // the dialog opened, the label is refreshed, the button is hidden and the
                    // dialog closes.
                    if (!Main.clients2.get(0).getUsername().isEmpty()) {

                        tv_token.setText(Main.clients2.get(0).getUsername());

                        tv_exitAcount.setVisibility(View.INVISIBLE);
                        tv_exitAcount.setEnabled(false);

                        dismissAllowingStateLoss();
                    }

                    // Auth_DF is opened on every tap, including right after the dismiss above;
                    // unlike the other dialogs, a failure here is rethrown as a RuntimeException
                    // instead of being swallowed.
                    try {

                        if (fm == null) fm = getParentFragmentManager();
                        new Auth_DF().show(fm, "");
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        } else {
            tv_exitAcount.setVisibility(View.INVISIBLE);
            tv_exitAcount.setEnabled(false);
        }

        // This repeats the block at 276–309. Net effect: with an empty username, the tap listener
        // from 319 is the one in force; otherwise the fragment's onClick is, which only animates.
        tv_exitAcount.setOnClickListener(this);
        tv_token.setText(Main.clients2.get(0).getUsername());

        if (Main.clients2.get(0).getUsername().isEmpty()) {

            tv_exitAcount.setVisibility(View.VISIBLE);
            tv_exitAcount.setEnabled(true);
            tv_exitAcount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(tv_exitAcount, getActivity());

                    if (!Main.clients2.get(0).getUsername().isEmpty()) {

                        tv_token.setText(Main.clients2.get(0).getUsername());

                        tv_exitAcount.setVisibility(View.INVISIBLE);
                        tv_exitAcount.setEnabled(false);

                        dismissAllowingStateLoss();
                    }

                    try {

                        if (fm == null) fm = getParentFragmentManager();
                        new Auth_DF().show(fm, "");
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        } else {
            tv_exitAcount.setVisibility(View.INVISIBLE);
            tv_exitAcount.setEnabled(false);
        }

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no field differs from the stored record, the tap just closes the dialog and
                // nothing is sent.
                if (isChangedAnyFeild()) {
                    StaticUtils.btnClickAnimate(tv_send, getActivity());

                    // isOKName returns "OK" for an accepted name; any other returned string is
                    // shown as-is in the notice at 422.
                    String askString = StaticUtils.isOKName(et_nikName.getText().toString().trim());
                    if (askString.equals("OK")) {
                        //send to server

                        // client2Model is a copy of the record at index 0, which takes its place
                        // only once the server has saved it. Det1 "0" puts the account into the
                        // locked-nickname state on the next open.
                        Client2Model client2Model = new Gson().fromJson(new Gson().toJson(Main.clients2.get(0)), Client2Model.class);
                        client2Model.setName(et_nikName.getText().toString().trim());
                        client2Model.setDet1("0");
                        client2Model.setDet3("1");
                        client2Model.setShebaOwnerName(et_shebaOwnerName.getText().toString().trim());
                        client2Model.setSheba(et_sheba.getText().toString().trim());


                        // The two false flags are only forwarded by postData, which shows its
                        // Progress_Dialog regardless.
                        postData("updateClient2", client2Model, new MethodFinished() {
                            @Override
                            public void onMethodFinished() {

                                try {

                                    // Replacing index 0 only inside the success callback means a
                                    // failed or abandoned send leaves the local record and the
                                    // fields' baseline unchanged.
                                    Main.clients2.set(0, client2Model);

                                    if (fm == null) fm = getParentFragmentManager();
                                    Notice_Dialog noticeDialog = new Notice_Dialog("توجه", "کاربر گرامی: نام کاربری شما ثبت گردید. لازم است که نام کاربری شما مطابق با قوانین و مقرارات تعیین نام باشد.", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onOkClicked() {

                                            if (getContext() != null) {
                                                Toast.makeText(getContext(), "تصویر پروفایل و جمله خطابی شما به مقادیر پیش فرض ذخیره شد و می توانید در حساب کاربری به دلخواه تغییر دهید.", Toast.LENGTH_SHORT).show();
                                            }
                                            Intent intent = new Intent("Sign");

                                            if (getContext() != null)
                                                intent.setPackage(getContext().getPackageName());
                                            // Here the broadcast goes through the activity, and
                                            // only when the fragment is still attached to one.
                                            if (getActivity() != null) getActivity().sendBroadcast(intent);

                                            dismissAllowingStateLoss();
                                        }

                                        @Override
                                        public void onNoClicked() {

                                        }

                                        @Override
                                        public void onYesClicked() {

                                        }
                                    });

                                    noticeDialog.show(fm, "DIALOG FRAGMENT");

                                } catch (Exception ignored) {

                                }

                            }

                            // At the retry limit nothing happens here, so the record is not
                            // replaced and this dialog stays open behind the retry dialog.
                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);

                    } else {
                        try {
                            if (fm == null) fm = getParentFragmentManager();
                            new Notice_Dialog("", askString, R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                                @Override
                                public void onOkClicked() {
                                }

                                @Override
                                public void onNoClicked() {

                                }

                                @Override
                                public void onYesClicked() {

                                }
                            }).show(fm, "");
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    // No change detected: tv_send acts as a close button.
                    if (getContext() != null) {
                        dismissAllowingStateLoss();
                    }
                }


            }
        });


        // Guarded because getDialog can be null; the key listener is set only when the dialog
        // already exists.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the back key is consumed, and only while a ghost change is pending;
                    // returning false lets the dialog handle back normally, so it closes when
                    // idle.
                    if (keyCode == KeyEvent.KEYCODE_BACK && isProcessRun) {

                        if (getContext() != null) {
                            Toast.makeText(getContext(), "لطفا تا پایان پردازش صبر کنید", Toast.LENGTH_SHORT).show();
                        }
                        return true; // Consume the event to prevent any further handling
                    }
                    return false; // Do not consume the event for other keys
                }
            });
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getContext() != null) {
            try {
                // Context.unregisterReceiver throws IllegalArgumentException for a receiver that
                // was never registered, for example when there was no context in onCreateView, so
                // that case is ignored.
                getContext().unregisterReceiver(sentenceReceived);
            } catch (IllegalArgumentException ignored) {
            }
            try {
                getContext().unregisterReceiver(avatarReceived);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }


    /**
     * Compares the raw, untrimmed field text with the stored values, field by field, and stops at
     * the first difference. Example: stored name "Ali" and field "Ali " count as a change even
     * though the value sent is trimmed back to "Ali".
     */
    private boolean isChangedAnyFeild() {
        if (et_nikName.getText().toString().compareTo(Main.clients2.get(0).getName()) != 0) {
            return true;
        } else if (et_shebaOwnerName.getText().toString().compareTo(Main.clients2.get(0).getShebaOwnerName()) != 0) {
            return true;
        } else if (et_sheba.getText().toString().compareTo(Main.clients2.get(0).getSheba()) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the "Sentence" string extra from the intent in tv_sentence, with a click animation
     * when the fragment has an activity.
     */
    public class SentenceReceived extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String updatedData = intent.getStringExtra("Sentence");
            if (getActivity() != null)
                StaticUtils.btnClickAnimate(tv_sentence, getActivity());

            tv_sentence.setText(updatedData);

        }
    }

    /**
     * Ignores the intent's contents and rereads the avatar index from Main.clients2.get(0), so
     * whoever sends "Avatar" must update that record first.
     */
    public class AvatarReceived extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (getActivity() != null)
                StaticUtils.btnClickAnimate(iv_avatar, getActivity());

            // Indexes 0–8 map to an image; any other value leaves the current image in place. This
            // mapping is the same as the one in updateUI.
            switch (Main.clients2.get(0).getAvatar()) {
                case 0:
                    iv_avatar.setImageResource(R.mipmap.avatar_default);
                    break;

                case 1:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                    break;

                case 2:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                    break;

                case 3:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot3);

                    break;

                case 4:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot4);

                    break;

                case 5:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot5);

                    break;

                case 6:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot6);

                    break;

                case 7:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot7);

                    break;

                case 8:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot8);

                    break;


            }

        }
    }

    /**
     * Copies the index-0 record into the views. It runs once, from onCreateView, and after that
     * only the two receivers and the ghost toggle change what is shown.
     */
    private void updateUI() {

        // Card 0 sets only the title and keeps the layout's card image; cards 1–9 set both; other
        // values change neither.
        switch (Main.clients2.get(0).getCard()) {
            case 0:
                tv_onvan.setText("کاربر");
                break;

            case 1:
                iv_card.setImageResource(R.mipmap.card1);
                tv_onvan.setText("کاربر");
                break;

            case 2:
                iv_card.setImageResource(R.mipmap.card2);
                tv_onvan.setText("مشتی دلاور");
                break;

            case 3:
                iv_card.setImageResource(R.mipmap.card3);
                tv_onvan.setText("داش مشتی بامرام");
                break;

            case 4:
                iv_card.setImageResource(R.mipmap.card4);
                tv_onvan.setText("چغاله مشتی مهربان");
                break;

            case 5:
                iv_card.setImageResource(R.mipmap.card5);
                tv_onvan.setText("کلاه مخملی جوانمرد");
                break;

            case 6:
                iv_card.setImageResource(R.mipmap.card6);
                tv_onvan.setText("لوطی دستگیر");
                break;

            case 7:
                iv_card.setImageResource(R.mipmap.card7);
                tv_onvan.setText("پهلوان لوطی نامدار");
                break;

            case 8:
                iv_card.setImageResource(R.mipmap.card8);
                tv_onvan.setText("سالار قهرمان");
                break;

            case 9:
                iv_card.setImageResource(R.mipmap.card9);
                tv_onvan.setText("باباشمل سخاوتمند");
                break;
        }
        switch (Main.clients2.get(0).getAvatar()) {
            case 0:
                iv_avatar.setImageResource(R.mipmap.avatar_default);
                break;

            case 1:
                iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                break;

            case 2:
                iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                break;

            case 3:
                iv_avatar.setImageResource(R.mipmap.avatar_lot3);

                break;

            case 4:
                iv_avatar.setImageResource(R.mipmap.avatar_lot4);

                break;

            case 5:
                iv_avatar.setImageResource(R.mipmap.avatar_lot5);

                break;

            case 6:
                iv_avatar.setImageResource(R.mipmap.avatar_lot6);

                break;

            case 7:
                iv_avatar.setImageResource(R.mipmap.avatar_lot7);

                break;

            case 8:
                iv_avatar.setImageResource(R.mipmap.avatar_lot8);

                break;


        }
        // Season and book come from the level through two StaticUtils steps, level to season and
        // then season to book, so the book shown depends on both mappings.
        int lvl = Main.clients2.get(0).getLvl();
        int season = StaticUtils.getSeasonByLvl(lvl);
        int book = StaticUtils.getBookBySeason(season);

        tv_level.setText("مرحله " + String.valueOf(lvl));
        tv_season.setText("فصل " + String.valueOf(season));


        // Books 0–11 have labels; any other book number leaves the layout's text.
        switch (book) {
            case 0:
                tv_book.setText("تازه کار");
                break;
            case 1:
                tv_book.setText("کتاب اول");
                break;
            case 2:
                tv_book.setText("کتاب دوم");
                break;
            case 3:
                tv_book.setText("کتاب سوم");
                break;
            case 4:
                tv_book.setText("کتاب چهارم");
                break;
            case 5:
                tv_book.setText("کتاب پنجم");
                break;
            case 6:
                tv_book.setText("کتاب ششم");
                break;
            case 7:
                tv_book.setText("کتاب هفتم");
                break;
            case 8:
                tv_book.setText("کتاب هشتم");
                break;
            case 9:
                tv_book.setText("کتاب نهم");
                break;
            case 10:
                tv_book.setText("کتاب دهم");
                break;
            case 11:
                tv_book.setText("کتاب یازدهم");
                break;
        }

        // The sentence line shows the record's email field.
        tv_sentence.setText(Main.clients2.get(0).getEmail());
        // The ghost row is shown only when the general-info flag is 1, with its state taken from
        // Main.isGhostActive; flag 0 hides it, and other values leave the layout's visibility.
        if (Main.generalInfoModels.get(0).getIsGhostActive() == 0) {
            lay_ghost.setVisibility(View.GONE);
        } else if (Main.generalInfoModels.get(0).getIsGhostActive() == 1) {
            lay_ghost.setVisibility(View.VISIBLE);
            if (Main.isGhostActive == 1) {
                ghostIsActive();
            } else {
                ghostIsNotActive();
            }
        }

        // This token text is replaced by the username at 278 once updateUI returns.
        tv_token.setText(Main.clients2.get(0).getToken());
        tv_userPoint.setText(String.valueOf(Main.clients2.get(0).getUserPoint()));

        // These values become the baseline that isChangedAnyFeild compares against until the
        // record at index 0 is replaced.
        et_nikName.setText(Main.clients2.get(0).getName());

        et_sheba.setText(Main.clients2.get(0).getSheba());

        et_shebaOwnerName.setText(Main.clients2.get(0).getShebaOwnerName());
    }

    /**
     * Inactive look: half-transparent icon, unchecked box, gray text.
     */
    private void ghostIsNotActive() {
        iv_ghost.setVisibility(View.VISIBLE);
        iv_ghost.setAlpha(.5f);
        ch_ghost.setChecked(false);
        ch_ghost.setText("حالت روح غیرفعال");
        ch_ghost.setTextColor(Color.GRAY);
    }

    /**
     * Active look: opaque icon, checked box, red text.
     */
    private void ghostIsActive() {
        iv_ghost.setVisibility(View.VISIBLE);
        iv_ghost.setAlpha(1.0f);
        ch_ghost.setChecked(true);
        ch_ghost.setText("حالت روح فعال");
        ch_ghost.setTextColor(Color.RED);
    }

    // Method to execute tasks when the return status is finished
    interface MethodFinished {
        /**
         * Called once a request through postData or getData succeeds, after tryCounter has been
         * reset to 0.
         */
        void onMethodFinished();

        /**
         * Called once, when the retry limit is reached, just before the retry dialog is shown.
         */
        void onTryFinished();
    }

    /**
     * Sends the object through a Progress_Dialog. tryCounter is passed and then incremented, so
     * each attempt carries its running count; success resets it to 0. Errors go to tryAgainMethod
     * on the UI thread. showProgress and cancelable are only forwarded.
     */
    private void postData(String url, Object object, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {

        // Any exception while setting up or showing the Progress_Dialog is swallowed, and then
        // neither callback runs.
        try {
            if (fm == null) fm = getParentFragmentManager();

            Progress_Dialog progressDialog;
            // The post-increment passes the current count and then raises it. Example: counter 0
            // sends attempt 0 and leaves 1; on an error, tryAgainMethod sees 1 and retries with 1,
            // leaving 2, and so on until the counter reaches the limit.
            progressDialog = new Progress_Dialog(url, object, MainActivity.tryCounter++);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {

                    // A success resets the shared counter, so the next request starts from 0.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {

                    // If the fragment has no activity when the error arrives, the error is
                    // dropped: there is no retry and no callback.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                tryAgainMethod("post", url, object, methodFinished, showProgress, cancelable);
                            }
                        });
                    }

                }
            });

            // The same "DIALOG FRAGMENT" tag is used for each attempt.
            progressDialog.show(fm, "DIALOG FRAGMENT");

        } catch (Exception ignored) {
        }

    }

    /**
     * Below tryCounterLimit it retries at once through getData or postData, as postOrGet picks. At the
     * limit it calls onTryFinished and shows a non-cancelable retry/exit dialog, where postOrGet
     * picks getData or postData.
     */
    private void tryAgainMethod(String postOrGet, String tableName, Object object, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {

        // Everything runs inside runOnUiThread, and nothing happens if there is no activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The counter has already been raised by the failed attempt, so with a limit
                    // of 3 the attempts carry counts 0, 1 and 2 before the dialog appears.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (postOrGet.equals("post")) {
                            postData(tableName, object, methodFinished, showProgress, cancelable);
                        } else {
                            getData(tableName, methodFinished, showProgress, cancelable);
                        }
                    } else {
                        // onTryFinished runs before the dialog is shown.
                        methodFinished.onTryFinished();

                        try {
                            if (fm == null) fm = getParentFragmentManager();
                            TryAgain_Dialog Notice_Dialog = new TryAgain_Dialog("",
                                    "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید",
                                    R.mipmap.wifi, false, 0, false, true,
                                    "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onOkClicked() {

                                }

                                @Override
                                public void onNoClicked() {
                                    // Exit resets the counter so later requests start fresh, then
                                    // closes this account dialog.
                                    MainActivity.tryCounter = 0;
                                    if(getContext()!=null) {
                                        dismissAllowingStateLoss();
                                    }

                                }

                                @Override
                                public void onYesClicked() {
                                    // Retry resets the counter, so the user gets a full new series
                                    // of automatic attempts.
                                    MainActivity.tryCounter = 0;


                                    if (postOrGet.equals("get")) {
                                        getData(tableName, methodFinished, showProgress, cancelable);
                                    } else if (postOrGet.equals("post")) {
                                        postData(tableName, object, methodFinished, showProgress, cancelable);
                                    }

                                }
                            });
                            Notice_Dialog.show(fm, "");
                            // The dialog is made non-cancelable right after show, so back or an
                            // outside tap cannot leave it.
                            Notice_Dialog.setCancelable(false);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Like postData but without a payload, and cancelable goes to the Progress_Dialog. The dialog is
     * shown only when showProgress is true.
     */
    private void getData(String url, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {

        try {
            if (fm == null) fm = getParentFragmentManager();
            Progress_Dialog progressDialog;

            // This constructor gets no payload but does get the cancelable flag.
            progressDialog = new Progress_Dialog(url, MainActivity.tryCounter++, cancelable);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");

                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // Called directly instead of through runOnUiThread, because tryAgainMethod
                    // posts to the UI thread itself; the new Object() is ignored on the "get"
                    // path.
                    tryAgainMethod("get", url, new Object(), methodFinished, showProgress, cancelable);


                }
            });
            // With showProgress false, the Progress_Dialog is built and given its listener but
            // never shown.
            if (showProgress) {
                progressDialog.show(fm, "Open");

            }


        } catch (Exception ignored) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onClick(View view) {
        // Every view routed here is animated, but only the three ghost ids change any state.
        if (getActivity() != null) {
            StaticUtils.btnClickAnimate(view, getActivity());
        }
        int id = view.getId();
        // The row, icon and check box share one toggle.
        if (id== R.id.ch_ghost||id== R.id.iv_ghost||id== R.id.lay_ghost){
            if (isProcessRun) {
                // The check box has already toggled itself; put it back to the pending state.
                ch_ghost.setChecked(Main.isGhostActive == 1);
                return;
            }
            // Set before any request goes out, and cleared only by applyGhostChange's result or
            // failure, not by postData.
            isProcessRun = true;
            // The flag is flipped before the server confirms, and the data string at 963 is built
            // afterwards, so it carries the new value; if the update later fails, the flag is not
            // flipped back.
            if (Main.isGhostActive==1){
                Main.isGhostActive=0;
                // Det4 is rebuilt on the live index-0 record, which is then sent as-is, with no
                // copy as in the send flow.
                Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                // Both ghost updates show a cancelable progress dialog; the active-look update
                // waits for success, while a failure leaves the old look.
                postData("updateClient2", Main.clients2.get(0), new MethodFinished() {

                    @Override
                    public void onMethodFinished() {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "حالت روح غیر فعال شد", Toast.LENGTH_LONG).show();
                        }
                        // Unlike the activation branch, the inactive look is applied even when no
                        // context is available.
                        ghostIsNotActive();
                    }

                    @Override
                    public void onTryFinished() {
                    }
                },true,true);
            }else {
                Main.isGhostActive=1;
                Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                postData("updateClient2", Main.clients2.get(0), new MethodFinished() {

                    @Override
                    public void onMethodFinished() {
                        if (getContext() != null) {
                            ghostIsActive();
                            Toast.makeText(getContext(), "حالت روح فعال شد", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onTryFinished() {
                    }
                },true,true);
            }
            // The history call is made right after postData returns, without waiting for it, so
            // the two requests run at the same time.
            String Date = Main.today;
            String token = Main.clients2.get(0).getToken();
            // Comma-joined name, sentence (the email field), avatar index and the new ghost flag.
            // Example: name "Sara", email "hi", avatar 3, ghost now 1 gives "Sara,hi,3,1".
            String data = Main.clients2.get(0).getName() + "," + Main.clients2.get(0).getEmail() + "," + Main.clients2.get(0).getAvatar() + "," + Main.isGhostActive;
            // The hash is SHA-256 over date, token, data and MainActivity.SCRT joined by "&", in
            // that order, so any change to the order or the separator changes the signature.
            String hash = StaticUtils.sha256(Date+"&"+token+"&"+data+"&"+MainActivity.SCRT);
            applyGhostChange(Date, token, data, hash, new OnResultListener() {
                @Override
                public void onResult(String response) {
                    // Only a response that starts with "OK" counts as success; an empty body,
                    // which applyGhostChange passes as "", ends in the error toast.
                    if (response.toString().startsWith("OK")) {
                        if(getContext()!=null)
                        Toast.makeText(getContext(), "تاریخچه بروز شد.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        if(getContext()!=null)
                        Toast.makeText(getContext(),"خطا در ثبت تاریچه حالت روح",Toast.LENGTH_SHORT).show();
                    }
                    // Clearing isProcessRun here reopens close and back.
                    isProcessRun = false;
                }
            });
        }
    }

    private void applyGhostChange(String date, String token, String data, String hash, OnResultListener onResultListener) {
        // Builds a Retrofit client for MainActivity.phpApiUrl and sends updateGhost
        // asynchronously; on Android, Retrofit delivers both callbacks on the main thread.
        Retrofit retrofit = ApiClientPHP.getClient(MainActivity.phpApiUrl);
        ApiServicePHP apiService = retrofit.create(ApiServicePHP.class);

        Call<ResponseBody> call = apiService.updateGhost(date, token, data, hash);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body is reported as an empty string, so the listener always
                    // receives non-null text.
                    if (response.body() != null)
                        onResultListener.onResult(response.body().string());
                    else
                        onResultListener.onResult("");
                } catch (IOException e) {
                    // If reading the body throws IOException, the stack trace is printed and the
                    // listener is not called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The failure toast shows the throwable's string form; the flag is then cleared so
                // the dialog can close.
                if(getContext()!=null)
                    Toast.makeText(getContext(),t.toString(),Toast.LENGTH_LONG).show();
                isProcessRun = false;
            }
        });
    }

    interface OnResultListener {
        /**
         * Receives the raw response text, or "" when the response had no body.
         */
        void onResult(String response);
    }
}
