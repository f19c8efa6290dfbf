/*
 * RecyclerView adapter that shows a list of MessageModel rows with their fields, coloring each row
 * by its outher value. At bind time it stores the token, id and message in view tags, so the
 * listeners created once per holder act on whichever row is currently bound. The row buttons copy
 * the token to the clipboard, send "Replay" or "Refresh" broadcasts limited to this app's package,
 * or open ActivityClients_isTest with the token.
 */
package elsavia.brain.game.com.quizcraft.adapter_is_test;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity_is_test.ActivityClients_isTest;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;

public class MessageAdaptr_isTest extends RecyclerView.Adapter<MessageAdaptr_isTest.ViewHolder> {

    private Context context;
    /**
     * The constructor stores the caller's list itself, so later changes to that list appear only
     * after the caller notifies the adapter.
     */
    private ArrayList<MessageModel> arrayList;

    public MessageAdaptr_isTest(Context context, ArrayList<MessageModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_is_test_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes arrayList directly, so it must be below getItemCount.
        MessageModel model = arrayList.get(position);

        holder.id_2.setText(String.valueOf(model.getId()));
        holder.date.setText(model.getDate());
        holder.token.setText(model.getToken());
        // Numeric fields are turned into strings for display. The refresh button later reads them
        // back from these views as text.
        holder.outher.setText(String.valueOf(model.getOuther()));
        holder.distination.setText(String.valueOf(model.getDistination()));
        holder.distination_count.setText(String.valueOf(model.getRelative_count()));
        holder.distination_id.setText(String.valueOf(model.getRelative_id()));
        holder.message.setText(model.getMessage());

        // outher 1 selects orange50, 0 selects green50 and 2 selects white. Any other value sets
        // nothing, so a recycled row keeps the background from its previous binding.
        if (model.getOuther() == 1) {
            holder.lay_message.setBackgroundResource(R.color.orange50);
        } else if (model.getOuther() == 0) {
            holder.lay_message.setBackgroundResource(R.color.green50);
        } else if (model.getOuther() == 2) {
            holder.lay_message.setBackgroundResource(R.color.white);
        }

        // Tags are reset on every bind because the click listeners are created once per holder and
        // read these tags at click time.
        holder.copy.setTag(model.getToken());
        holder.replay.setTag(model.getToken());
        holder.user.setTag(model.getToken());
        holder.refresh.setTag(String.valueOf(model.getId()));
        // The tag holds the model's message as bound, while the EditText content may be edited.
        // Replay sends the tag value, and Refresh sends the current text.
        holder.message.setTag(model.getMessage());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @SuppressLint("CutPasteId")
    class ViewHolder extends RecyclerView.ViewHolder {
        EditText message;
        ImageView copy, replay, user, refresh;
        TextView id_2, date, token, outher, distination, distination_count, distination_id;
        LinearLayoutCompat lay_message;

        ViewHolder(View itemView) {
            super(itemView);
            distination = (TextView) itemView.findViewById(R.id.distination);
            distination_count = (TextView) itemView.findViewById(R.id.distination_count);
            distination_id = (TextView) itemView.findViewById(R.id.distination_id);
            // id_2 is bound to the view with id R.id.id.
            id_2 = (TextView) itemView.findViewById(R.id.id);
            date = (TextView) itemView.findViewById(R.id.date);
            token = (TextView) itemView.findViewById(R.id.token);
            outher = (TextView) itemView.findViewById(R.id.outher);
            message = (EditText) itemView.findViewById(R.id.message);
            lay_message = (LinearLayoutCompat) itemView.findViewById(R.id.lay_message);
            copy = (ImageView) itemView.findViewById(R.id.copy);
            replay = (ImageView) itemView.findViewById(R.id.replay);
            user = (ImageView) itemView.findViewById(R.id.user);
            refresh = (ImageView) itemView.findViewById(R.id.refresh);

            replay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the token to the clipboard, then broadcasts "Replay" with Token and
                    // UserMessage extras. setPackage limits delivery to receivers in this app.
                    ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(context).getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(replay.getTag().toString());
                    Intent in = new Intent("Replay");
                    in.putExtra("Token", replay.getTag().toString());
                    in.putExtra("UserMessage", message.getTag().toString());
                    in.setPackage(context.getPackageName());
                    context.sendBroadcast(in);
                }
            });

            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(context).getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(copy.getTag().toString());
                    Toast.makeText(context, "" + copy.getTag().toString(), Toast.LENGTH_SHORT).show();
                }
            });

            user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(context).getSystemService(Context.CLIPBOARD_SERVICE);
                    // Reads copy's tag, which holds the same token as user's tag because both are
                    // set from model.getToken at bind time.
                    clipboard.setText(copy.getTag().toString());
                    Toast.makeText(context, "" + copy.getTag().toString(), Toast.LENGTH_SHORT).show();

                    Intent in = new Intent(context, ActivityClients_isTest.class);
                    in.putExtra("TokenFromMessage", user.getTag().toString());
                    context.startActivity(in);
                }
            });

            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "پیام برای اصلاح ارسال شد", Toast.LENGTH_SHORT).show();
                    // Every extra is taken from the row's displayed text as a string; for example,
                    // an outher of 1 is sent as "1". Id comes from the refresh tag, set from
                    // model.getId.
                    Intent in = new Intent("Refresh");
                    in.putExtra("Id", refresh.getTag().toString());
                    in.putExtra("Relative_count", distination_count.getText().toString());
                    in.putExtra("Relative_id", distination_id.getText().toString());
                    in.putExtra("Token", token.getText().toString());
                    in.putExtra("Outher", outher.getText().toString());
                    in.putExtra("Message", message.getText().toString());
                    in.putExtra("Distination", distination.getText().toString());
                    in.putExtra("Date", date.getText().toString());
                    in.setPackage(context.getPackageName());
                    context.sendBroadcast(in);
                }
            });
        }
    }
}
