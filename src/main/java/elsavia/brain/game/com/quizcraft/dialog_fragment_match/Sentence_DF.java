/*
 * Shows a full-screen dialog where the user picks one of up to twenty sentences from
 * Main.sentenceModels and saves it into the first client record of Main.clients2, or of
 * Main.clients2isTest in test mode. onCreateView fills and pre-checks the radio buttons, onClick
 * writes the tapped button's text into the record's email field, and the send button may first set
 * an avatar before passing the record to sendData. sendData and getData run a request through
 * Progress_Dialog, and on error tryAgainMethod either retries silently or, once the shared
 * MainActivity.tryCounter reaches MainActivity.tryCounterLimit, asks the user through
 * TryAgain_Dialog. On success a Sentence broadcast carries the chosen text to the app and the
 * dialog closes.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;

public class Sentence_DF extends DialogFragment implements View.OnClickListener {

    /**
     * Row holding the man and women choices; it is visible only while the record has no avatar,
     * and the send button reads both buttons' checked state.
     */
    private LinearLayoutCompat gender;
    private RadioButton man, women;
    private ImageView iv_close;
    private TextView tv_send;
    private Progress_Dialog progress_dialog;
    /**
     * Twenty fixed slots; slot n shows entry n of Main.sentenceModels, so entries past index 19
     * never get a button and can't be chosen here.
     */
    private RadioButton sen0,sen1,sen2,sen3,sen4,sen5,sen6,sen7,sen8,sen9;
    private RadioButton sen10,sen11,sen12,sen13,sen14,sen15,sen16,sen17,sen18,sen19;
    /**
     * After onCreateView this is the element stored in Main's list, not a copy, so setEmail in
     * onClick and setAvatar on send change Main's entry directly, even if the dialog is later
     * closed without sending or the request fails.
     */
    private Client2Model client2Model;
    /**
     * True when the record's avatar is 0 at open time; it makes the send button require a man or
     * women choice before anything is sent.
     */
    private boolean needAvatar = false;
    /**
     * Fragment manager for the progress and retry dialogs, fetched from getParentFragmentManager
     * on first use and reused after that by every request path.
     */
    private FragmentManager fm;
    /**
     * Request name passed to Progress_Dialog, picked together with the source list so test-mode
     * records go out as updateClient2IsTest and the others as updateClient2.
     */
    private String order;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
      View  view = layoutInflater.inflate(R.layout.layout_sentence_df,viewGroup,false);
      gender = view.findViewById(R.id.gender);
      man = view.findViewById(R.id.man);
      women = view.findViewById(R.id.women);
      iv_close = view.findViewById(R.id.iv_close);
      tv_send = view.findViewById(R.id.tv_send);
      sen0= view.findViewById(R.id.sen0);
      sen1= view.findViewById(R.id.sen1);
      sen2= view.findViewById(R.id.sen2);
      sen3= view.findViewById(R.id.sen3);
      sen4= view.findViewById(R.id.sen4);
      sen5= view.findViewById(R.id.sen5);
      sen6= view.findViewById(R.id.sen6);
      sen7= view.findViewById(R.id.sen7);
      sen8= view.findViewById(R.id.sen8);
      sen9= view.findViewById(R.id.sen9);
      sen10= view.findViewById(R.id.sen10);
      sen11= view.findViewById(R.id.sen11);
      sen12= view.findViewById(R.id.sen12);
      sen13= view.findViewById(R.id.sen13);
      sen14= view.findViewById(R.id.sen14);
      sen15= view.findViewById(R.id.sen15);
      sen16= view.findViewById(R.id.sen16);
      sen17= view.findViewById(R.id.sen17);
      sen18= view.findViewById(R.id.sen18);
      sen19= view.findViewById(R.id.sen19);

      // All twenty slots share this fragment's onClick, which tells them apart by view id.
      sen0.setOnClickListener(this);
      sen1.setOnClickListener(this);
      sen2.setOnClickListener(this);
      sen3.setOnClickListener(this);
      sen4.setOnClickListener(this);
      sen5.setOnClickListener(this);
      sen6.setOnClickListener(this);
      sen7.setOnClickListener(this);
      sen8.setOnClickListener(this);
      sen9.setOnClickListener(this);
      sen10.setOnClickListener(this);
      sen11.setOnClickListener(this);
      sen12.setOnClickListener(this);
      sen13.setOnClickListener(this);
      sen14.setOnClickListener(this);
      sen15.setOnClickListener(this);
      sen16.setOnClickListener(this);
      sen17.setOnClickListener(this);
      sen18.setOnClickListener(this);
      sen19.setOnClickListener(this);

      client2Model = new Client2Model();
      // Index 0 of the chosen list is the record being edited, so that list must hold at least one
      // entry when the dialog opens or get(0) throws.
      if (MainActivity.isTest){
          client2Model = Main.clients2isTest.get(0);
          order="updateClient2IsTest";
      }else{
          client2Model = Main.clients2.get(0);
          order = "updateClient2";
      }

          // Each block shows slot n only when the list has more than n entries, sets its text, and
          // checks it when the text equals the sentence already stored in the record's email
          // field. With three sentences, sen0 to sen2 are shown and labelled, and the other
          // seventeen keep whatever visibility the layout gives them.
          if (Main.sentenceModels.size() > 0) {
              sen0.setVisibility(View.VISIBLE);
              sen0.setText(Main.sentenceModels.get(0).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(0).getSentence())) {
                  sen0.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 1) {
              sen1.setVisibility(View.VISIBLE);
              sen1.setText(Main.sentenceModels.get(1).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(1).getSentence())) {
                  sen1.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 2) {
              sen2.setVisibility(View.VISIBLE);
              sen2.setText(Main.sentenceModels.get(2).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(2).getSentence())) {
                  sen2.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 3) {
              sen3.setVisibility(View.VISIBLE);
              sen3.setText(Main.sentenceModels.get(3).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(3).getSentence())) {
                  sen3.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 4) {
              sen4.setVisibility(View.VISIBLE);
              sen4.setText(Main.sentenceModels.get(4).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(4).getSentence())) {
                  sen4.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 5) {
              sen5.setVisibility(View.VISIBLE);
              sen5.setText(Main.sentenceModels.get(5).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(5).getSentence())) {
                  sen5.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 6) {
              sen6.setVisibility(View.VISIBLE);
              sen6.setText(Main.sentenceModels.get(6).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(6).getSentence())) {
                  sen6.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 7) {
              sen7.setVisibility(View.VISIBLE);
              sen7.setText(Main.sentenceModels.get(7).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(7).getSentence())) {
                  sen7.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 8) {
              sen8.setVisibility(View.VISIBLE);
              sen8.setText(Main.sentenceModels.get(8).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(8).getSentence())) {
                  sen8.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 9) {
              sen9.setVisibility(View.VISIBLE);
              sen9.setText(Main.sentenceModels.get(9).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(9).getSentence())) {
                  sen9.setChecked(true);
              }
          }
          // Slots 10 to 19 follow the same pattern, so the list size alone decides how many of
          // them appear.
          if (Main.sentenceModels.size() > 10) {
              sen10.setVisibility(View.VISIBLE);
              sen10.setText(Main.sentenceModels.get(10).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(10).getSentence())) {
                  sen10.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 11) {
              sen11.setVisibility(View.VISIBLE);
              sen11.setText(Main.sentenceModels.get(11).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(11).getSentence())) {
                  sen11.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 12) {
              sen12.setVisibility(View.VISIBLE);
              sen12.setText(Main.sentenceModels.get(12).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(12).getSentence())) {
                  sen12.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 13) {
              sen13.setVisibility(View.VISIBLE);
              sen13.setText(Main.sentenceModels.get(13).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(13).getSentence())) {
                  sen13.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 14) {
              sen14.setVisibility(View.VISIBLE);
              sen14.setText(Main.sentenceModels.get(14).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(14).getSentence())) {
                  sen14.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 15) {
              sen15.setVisibility(View.VISIBLE);
              sen15.setText(Main.sentenceModels.get(15).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(15).getSentence())) {
                  sen15.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 16) {
              sen16.setVisibility(View.VISIBLE);
              sen16.setText(Main.sentenceModels.get(16).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(16).getSentence())) {
                  sen16.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 17) {
              sen17.setVisibility(View.VISIBLE);
              sen17.setText(Main.sentenceModels.get(17).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(17).getSentence())) {
                  sen17.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 18) {
              sen18.setVisibility(View.VISIBLE);
              sen18.setText(Main.sentenceModels.get(18).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(18).getSentence())) {
                  sen18.setChecked(true);
              }
          }
          if (Main.sentenceModels.size() > 19) {
              sen19.setVisibility(View.VISIBLE);
              sen19.setText(Main.sentenceModels.get(19).getSentence());
              if (client2Model.getEmail().equals(Main.sentenceModels.get(19).getSentence())) {
                  sen19.setChecked(true);
              }
          }

      if (Main.sentenceModels.size() > 0 && client2Model.getEmail().equals(Main.sentenceModels.get(0).getSentence())){
          sen0.setChecked(true);
      }

      // An avatar of 0 counts as not yet chosen: the gender row is shown and sending waits for a
      // choice. Otherwise the row is INVISIBLE, which hides it but keeps its space in the layout.
      if (client2Model.getAvatar() == 0) {
            gender.setVisibility(View.VISIBLE);
            needAvatar = true;
        } else {
            gender.setVisibility(View.INVISIBLE);
            needAvatar = false;
        }

      // Closing sends nothing, but any sentence tapped earlier is already written into the shared
      // record.
      iv_close.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              dismissAllowingStateLoss();
          }
      });

      tv_send.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

              // With no avatar needed, the record is sent as it is. Both send paths pass
              // showProgress and cancelable as true and handle success in the same way.
              if (!needAvatar) {
                sendData(order, client2Model, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // getContext() is checked each time because this callback can run after
                        // the dialog has been detached, when it returns null and a toast or
                        // broadcast would fail.
                        if (getContext() != null)
                            Toast.makeText(getContext(), "جمله خطابی با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();

                        // The Sentence broadcast carries the chosen text in its Sentence extra.
                        // setPackage limits delivery to receivers inside this app's own package.
                        Intent intent = new Intent("Sentence");
                        intent.putExtra("Sentence", client2Model.getEmail());
                        if (getContext() != null) {
                            intent.setPackage(getContext().getPackageName());
                        }
                        if (getContext() != null) {
                            getContext().sendBroadcast(intent);
                        }

                        // dismissAllowingStateLoss lets the dialog close even after the host has
                        // saved its state, where a plain dismiss would throw.
                        dismissAllowingStateLoss();
                    }

                    // Nothing is done here when retries run out; the prompt from tryAgainMethod
                    // takes over.
                    @Override
                    public void onTryFinished() {

                    }
                },true,true);


            } else {

                // If neither choice is made, a toast asks for one and nothing is sent. The dialog
                // stays open so the user can choose and press send again.
                if (!women.isChecked() && !man.isChecked()) {
                    Toast.makeText(getContext(), "لطفا یکی از گزینه های آقا یا خانم را انتخاب کنید.", Toast.LENGTH_SHORT).show();
                } else {

                    // man maps to avatar 1 and women to avatar 8.
                    if (man.isChecked()) {
                        client2Model.setAvatar(1);

                    } else if (women.isChecked()) {
                        client2Model.setAvatar(8);
                    }

                    // Same success handling as the path above, but the record now carries the
                    // avatar that was just set.
                    sendData(order, client2Model, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (getContext() != null)
                                Toast.makeText(getContext(), "جمله خطابی با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent("Sentence");
                            intent.putExtra("Sentence", client2Model.getEmail());
                            if (getContext() != null) {
                                intent.setPackage(getContext().getPackageName());
                            }
                            if (getContext() != null) {
                                getContext().sendBroadcast(intent);
                            }
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, true, true);

                }

            }

          }
      });

        return view;
    }

    /**
     * Starts a post request for the given object through a Progress_Dialog and routes the result.
     * Success resets MainActivity.tryCounter and calls onMethodFinished; an error goes to
     * tryAgainMethod on the UI thread. Any exception while setting up or showing the dialog, such
     * as getParentFragmentManager throwing when the fragment is not attached, is caught and
     * dropped, and then the caller gets no callback at all.
     */
    private void sendData(String method, Object object, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {


        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }

            // The post-increment gives Progress_Dialog the counter's current value and then raises
            // it, so the first attempt after a reset passes 0 and leaves the counter at 1.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, object, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success resets the shared counter, so the next request, in this or any
                    // other screen using it, starts with a full retry budget.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {

                    // If the fragment is already detached, getActivity() is null and the error is
                    // dropped: there is no retry, no prompt and no callback.
                    if (getActivity() != null) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The post type makes both the silent retry and the retry button
                                // call sendData again with the same object.
                                tryAgainMethod("post", method, object, methodFinished, showProgress, cancelable);
                            }
                        });

                    }


                }
            });
            progress_dialog.show(fm, "DIALOG FRAGMENT");

        } catch (Exception e) {

        }

    }

    /**
     * Decides between a silent retry and a user prompt, using the shared MainActivity.tryCounter
     * against tryCounterLimit. The request string picks the path used for both silent retries and
     * retries after the user taps retry: "get" re-runs getData and "post" re-runs sendData.
     */
    private void tryAgainMethod(String requestType, String method, Object object, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {


        // The decision runs on the UI thread because it may show a dialog. When the fragment has
        // no activity, nothing happens at all.
        if (getActivity() != null) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Each attempt has already raised the counter, so with a limit of 3, say, the
                    // attempts pass 0, 1 and 2, and the third failure finds the counter at 3 and
                    // shows the prompt instead of retrying.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {

                        // Here any type other than post goes to getData, while the retry button
                        // below acts only on exactly get or post.
                        if (requestType.equals("post")) {
                            sendData(method, object, methodFinished, showProgress, cancelable);
                        } else {
                            getData(method, methodFinished, showProgress, cancelable);
                        }

                    } else {

                        // onTryFinished is called before the prompt appears, whatever the user
                        // then chooses.
                        methodFinished.onTryFinished();

                        try {

                            if (fm == null) {
                                fm = getParentFragmentManager();
                            }

                            // This builds a two-button prompt whose listener below retries on yes
                            // and exits on no. It is built inside a try, so a missing fragment
                            // manager drops the prompt silently.
                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog( "", "ظاهراً به اینترنت وصل نیستید" + "\n" + "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false,
                                    true, "تلاش مجدد", "خروج", "",
                                    new TryAgain_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onYesClicked() {
                                            // Retrying resets the counter first, which gives the
                                            // retry a full budget of silent attempts before this
                                            // prompt can come back.
                                            MainActivity.tryCounter = 0;

                                            if (requestType.equals("get")) {
                                                getData(method, methodFinished, showProgress, cancelable);
                                            } else if (requestType.equals("post")) {
                                                sendData(method, object, methodFinished, showProgress, cancelable);
                                            }
                                        }

                                        @Override
                                        public void onNoClicked() {

                                            // Exiting also resets the counter and closes this
                                            // sentence dialog. The request is not sent again, but
                                            // the record keeps any edits already made to it.
                                            MainActivity.tryCounter = 0;

                                            if (getContext() != null) {
                                                dismissAllowingStateLoss();
                                            }
                                        }

                                        @Override
                                        public void onOkClicked() {

                                        }


                                    });
                            tryAgain_dialog.show(fm, "");
                            // setCancelable(false) is applied after show, so back presses and
                            // outside taps can't dismiss the prompt, and the user must pick one of
                            // its two buttons.
                            tryAgain_dialog.setCancelable(false);
                        } catch (Exception e1) {

                        }
                    }

                }
            });
        }

    }

    /**
     * Runs a request that sends no object, through a Progress_Dialog built with the cancelable
     * flag. Success resets the counter and calls onMethodFinished; an error goes to tryAgainMethod
     * with the get type, which calls back into this method for silent retries. Setup exceptions
     * are swallowed as in sendData.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {

        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }
            // Same post-increment as in sendData: the attempt receives the count from before the
            // increment.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {

                    // Unlike sendData's error path, this calls tryAgainMethod directly, and
                    // tryAgainMethod does its own UI-thread posting. The new Object() fills the
                    // object argument, which the get path never reads.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);

                }
            });

            // The progress dialog is shown only when showProgress is true.
            if (showProgress) {
                progress_dialog.show(fm, "Open");
            }

        } catch (Exception e) {

        }

    }

    /**
     * Callbacks for one request: onMethodFinished after success, and onTryFinished once the silent
     * retries are used up and the retry prompt is about to show.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, or the full-screen style would not
        // apply to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    /**
     * Animates the tapped view, then stores that slot's text as the record's email, so the
     * sentence tapped last is the one that send saves. In test mode the text is also copied to the
     * clipboard and shown in a toast.
     */
    @Override
    public void onClick(View view) {

        if (getActivity() != null) {
            StaticUtils.btnClickAnimate(view, getActivity());
        }
        // Only the twenty slots use this listener, and each case differs only in which slot's text
        // it reads.
        switch (view.getId()){
            case R.id.sen0 :
                client2Model.setEmail(sen0.getText().toString());
                if (MainActivity.isTest){
                    // Objects.requireNonNull makes a missing clipboard service fail at once with a
                    // NullPointerException, instead of at the setText call.
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen0.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen0.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen1 :
                client2Model.setEmail(sen1.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen1.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen1.getText().toString(), Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.sen2 :
                client2Model.setEmail(sen2.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen2.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen2.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen3 :
                client2Model.setEmail(sen3.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen3.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen3.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen4 :
                client2Model.setEmail(sen4.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen4.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen4.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen5 :
                client2Model.setEmail(sen5.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen5.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen5.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen6 :
                client2Model.setEmail(sen6.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen6.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen6.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen7 :
                client2Model.setEmail(sen7.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen7.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen7.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen8 :
                client2Model.setEmail(sen8.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen8.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen8.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen9 :
                client2Model.setEmail(sen9.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen9.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen9.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            // Slots 10 to 19 repeat the same steps. Tapping one of them replaces any sentence
            // chosen earlier, because all slots write the same email field.
            case R.id.sen10 :
                client2Model.setEmail(sen10.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen10.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen10.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen11 :
                client2Model.setEmail(sen11.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen11.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen11.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen12 :
                client2Model.setEmail(sen12.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen12.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen12.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen13 :
                client2Model.setEmail(sen13.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen13.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen13.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen14 :
                client2Model.setEmail(sen14.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen14.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen14.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen15 :
                client2Model.setEmail(sen15.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen15.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen15.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen16 :
                client2Model.setEmail(sen16.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen16.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen16.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen17 :
                client2Model.setEmail(sen17.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen17.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen17.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sen18 :
                client2Model.setEmail(sen18.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen18.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen18.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            // The last slot. Together with sen0 it bounds the twenty sentences this dialog can
            // offer, matching the twenty display blocks in onCreateView.
            case R.id.sen19 :
                client2Model.setEmail(sen19.getText().toString());
                if (MainActivity.isTest){
                    ClipboardManager clipboard = (ClipboardManager)Objects.requireNonNull(getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboard.setText(sen19.getText().toString());
                    Toast.makeText(getContext(), "در کلیپ بورد ذخیره شد."+sen19.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }
}
