/*
 * Shows a list of Client2Model users in editable rows and tracks one selected user through the
 * shared static Main.userIsTestSelected, which holds a model id minus one, or -1 for none. Binding
 * fills name, username, token, id, card, avatar and e-mail fields, marks the row whose id matches
 * the selection as pressed, and mirrors Main.isGhostActive_ into every row's ghost box. Clicking a
 * row's select box stores that selection and tells an optional selectListener; clicking the user
 * icon also selects, copies the id and opens ActivityClients_isTest with the token. postData,
 * getData and tryAgainMethod form a retry loop around Progress_Dialog requests, counted by
 * MainActivity.tryCounter.
 */
package elsavia.brain.game.com.quizcraft.istest;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_is_test.ActivityClients_isTest;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;

public class RoboIsTestAdaptr extends RecyclerView.Adapter<RoboIsTestAdaptr.ViewHolder> {

    private Context context;
    private ArrayList<Client2Model> arrayList;
    /**
     * Null unless given to the three-argument constructor or setLisener; the select click checks
     * for null before calling it.
     */
    private selectListener selectListener;
    /**
     * Fragment manager for the dialogs, fetched lazily from the context cast to AppCompatActivity
     * and then reused.
     */
    private FragmentManager fm;

    public RoboIsTestAdaptr(Context context, ArrayList<Client2Model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    public RoboIsTestAdaptr(Context context, ArrayList<Client2Model> arrayList, RoboIsTestAdaptr.selectListener selectListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.selectListener = selectListener;
    }

    /**
     * Replaces any listener passed to the constructor; holders read the field at click time, so
     * existing rows use the new one too.
     */
    public void setLisener(RoboIsTestAdaptr.selectListener listener) {
        this.selectListener = listener;
    }


    @NonNull
    @Override
    public RoboIsTestAdaptr.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.robo_is_test_item, parent, false);
        return new RoboIsTestAdaptr.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RoboIsTestAdaptr.ViewHolder holder, int position) {

        Client2Model model = arrayList.get(position);

        holder.tv_name.setText(model.getName());
        holder.tv_phone.setText(model.getUsername());
        holder.tv_token.setText(model.getToken());
        // The select box's text shows the id, and its tag below carries the same id for the click
        // handler to parse.
        holder.ch_select.setText(String.valueOf(model.getId()));
        holder.et_card.setText(String.valueOf(model.getCard()));
        holder.et_avatar.setText(String.valueOf(model.getAvatar()));
        holder.et_centence.setText(String.valueOf(model.getEmail()));

        // Called on each bind with the row's det4 value; nothing here reads a result from it.
        StaticUtils.extractDet4ParamsIsTest(model.getDet4());

        // Ghost state is one static flag, so every row shows the same checked state.
        if (Main.isGhostActive_ == 1) {
            holder.ch_ghost.setChecked(true);
        } else {
            holder.ch_ghost.setChecked(false);
        }


        holder.ch_select.setTag(String.valueOf(model.getId()));
        // The copy icon carries the id, not the token; the user handler copies this value to the
        // clipboard.
        holder.copy.setTag(String.valueOf(model.getId()));
        holder.user.setTag(String.valueOf(model.getToken()));


        // Selection is stored as id minus one, so a user with id 5 is highlighted when
        // userIsTestSelected is 4. Every branch sets pressed explicitly so a recycled row drops a
        // stale highlight.
        if (Main.userIsTestSelected == -1) {
            holder.ch_select.setPressed(false);
        } else {
            if (Main.userIsTestSelected == model.getId() - 1) {
                holder.ch_select.setPressed(true);
            } else {
                holder.ch_select.setPressed(false);
            }
        }


    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_token, tv_name, tv_phone;
        CheckBox ch_ghost, ch_select;
        EditText et_card, et_avatar, et_centence;
        ImageView user, copy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_token = itemView.findViewById(R.id.tv_token);
            ch_select = itemView.findViewById(R.id.ch_select);
            ch_ghost = itemView.findViewById(R.id.ch_ghost);
            et_centence = itemView.findViewById(R.id.et_centence);
            et_avatar = itemView.findViewById(R.id.et_avatar);
            et_card = itemView.findViewById(R.id.et_card);
            user = itemView.findViewById(R.id.user);
            copy = itemView.findViewById(R.id.copy);

            ch_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parses the id from the tag and stores id minus one, shows the stored value
                    // in a toast, then reports the holder's adapter position, which may differ
                    // from the stored value.
                    Main.userIsTestSelected = Integer.parseInt(ch_select.getTag().toString()) - 1;
                    Toast.makeText(context, Main.userIsTestSelected + "", Toast.LENGTH_SHORT).show();
                    if (selectListener != null) selectListener.onSelected(getAdapterPosition());
                }
            });

            user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Selects this row the same way as the select box, but without calling
                    // selectListener.
                    Main.userIsTestSelected = Integer.parseInt(ch_select.getTag().toString()) - 1;
                    Toast.makeText(context, Main.userIsTestSelected + "", Toast.LENGTH_SHORT).show();


                    // Copies the row id from the copy icon's tag, then opens
                    // ActivityClients_isTest with the token under "TokenFromRobo".
                    ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(context).getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(copy.getTag().toString());
                    Toast.makeText(context, "" + copy.getTag().toString(), Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(context, ActivityClients_isTest.class);
                    intent.putExtra("TokenFromRobo", user.getTag().toString());
                    context.startActivity(intent);

                }
            });

        }
    }

    //=============================================
    private void postData(String methodGetOrPost, Object jsonObject, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        // Sends a request through a Progress_Dialog built with the method name, the payload and
        // the current MainActivity.tryCounter, which is then incremented. Success resets the
        // counter and calls onMethodFinished; an error hands everything to tryAgainMethod as a
        // "post" retry. The dialog is always shown here; showProgress and cancelable are only
        // carried on to retries. Any exception, such as a context that is not an
        // AppCompatActivity, is caught and dropped, so nothing is shown.
        try {
            if (fm == null) fm = ((AppCompatActivity) context).getSupportFragmentManager();
            Progress_Dialog progress_dialog = new Progress_Dialog(methodGetOrPost, jsonObject, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The error callback is moved to the UI thread before retrying, since
                            // the retry path shows dialogs.
                            tryAgainMethod("post", methodGetOrPost, jsonObject, methodFinished, showProgress, cancelable);
                        }
                    });

                }
            });
            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception a) {
        }
    }

    /**
     * Chooses between retrying and giving up, on the UI thread. While tryCounter is below
     * tryCounterLimit the same request is resent by its type; with a limit of 3, requests built
     * with counters 0, 1 and 2 can each fail before the counter reaches 3 and the loop stops.
     */
    private void tryAgainMethod(String requestType, String methodGetOrPost, Object jsonObject, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    if (requestType.equals("post"))
                        postData(methodGetOrPost, jsonObject, methodFinished, showProgress, cancelable);
                    else
                        getData(methodGetOrPost, methodFinished, showProgress, cancelable);
                } else {
                    // Out of retries: onTryFinished is called first, then a TryAgain_Dialog offers
                    // a retry button and an exit button.
                    methodFinished.onTryFinished();
                    try {
                        if (fm == null)
                            fm = ((AppCompatActivity) context).getSupportFragmentManager();

                        new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Resetting the counter gives a fresh full set of automatic
                                // retries; a type other than "get" or "post" resends nothing.
                                MainActivity.tryCounter = 0;
                                if (requestType.equals("get"))
                                    getData(methodGetOrPost, methodFinished, showProgress, cancelable);
                                else if (requestType.equals("post"))
                                    postData(methodGetOrPost, jsonObject, methodFinished, showProgress, cancelable);
                            }

                            @Override
                            public void onNoClicked() {
                                // Exit only resets the counter; no request is resent and
                                // onMethodFinished is not called.
                                MainActivity.tryCounter = 0;
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        }).show(fm, "");

                    } catch (Exception a) {
                    }
                }
            }
        });
    }

    /**
     * The GET counterpart of postData builds a Progress_Dialog from the method name, the counter
     * (incremented after use) and cancelable. On error it retries as "get", with an empty Object
     * in place of a payload.
     */
    private void getData(String methodGetOrPost, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {


        try {

            if (fm == null) fm = ((AppCompatActivity) context).getSupportFragmentManager();
            Progress_Dialog progress_dialog = new Progress_Dialog(methodGetOrPost, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", methodGetOrPost, new Object(), methodFinished, showProgress, cancelable);
                }
            });

            // The progress dialog is shown only when showProgress is true.
            if (showProgress) {
                progress_dialog.show(fm, "Open");
            }


        } catch (
                Exception a) {
        }
    }

    //===============================================================================================================
    //listener interface
    //===============================================================================================================
    public interface selectListener {
        /**
         * Receives the adapter position of the row whose select box was clicked.
         */
        void onSelected(int pos);
    }

    /**
     * Completion callbacks for postData and getData: onMethodFinished after data arrives,
     * onTryFinished once the automatic retries are used up.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

}
