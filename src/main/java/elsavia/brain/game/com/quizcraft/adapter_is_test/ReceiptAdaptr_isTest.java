/*
 * Fills rows of a receipt list from RecyptModel objects, writing id, date, code, token, cost and
 * result into the row's TextViews. The receipt token is kept as a tag on two icons; one copies it
 * to the clipboard, the other copies it too and opens ActivityClients_isTest with it under the key
 * "TokenFromReceipt".
 */
package elsavia.brain.game.com.quizcraft.adapter_is_test;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity_is_test.ActivityClients_isTest;
import elsavia.brain.game.com.quizcraft.model_match.RecyptModel;

public class ReceiptAdaptr_isTest extends RecyclerView.Adapter<ReceiptAdaptr_isTest.ViewHolder> {

    private Context context;
    /**
     * The caller's list itself, read by index on each bind and by size in getItemCount.
     */
    private ArrayList<RecyptModel> arrayList;

    public ReceiptAdaptr_isTest(Context context, ArrayList<RecyptModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.receipt_is_test_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RecyptModel model = arrayList.get(position);

        holder.idText.setText(String.valueOf(model.getId()));
        holder.date.setText(model.getDate());
        holder.code.setText(model.getCode());
        holder.token.setText(model.getToken());
        // The view named cast shows the model's cost; numbers go through String.valueOf because
        // setText with an int would be taken as a string resource id.
        holder.cast.setText(String.valueOf(model.getCost()));
        holder.result.setText(String.valueOf(model.getResult()));

        // Handlers are set once in the holder's constructor, so each bind refreshes these tags to
        // carry the current row's token.
        holder.copy.setTag(model.getToken());
        holder.user.setTag(model.getToken());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView idText, date, code, token, cast, result;
        ImageView copy, user;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            idText = itemView.findViewById(R.id.id);
            code = itemView.findViewById(R.id.code);
            date = itemView.findViewById(R.id.date);
            token = itemView.findViewById(R.id.token);
            cast = itemView.findViewById(R.id.cast);
            result = itemView.findViewById(R.id.result);
            copy = itemView.findViewById(R.id.copy);
            user = itemView.findViewById(R.id.user);

            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // requireNonNull fails fast with a NullPointerException if the adapter was
                    // built with a null context.
                    ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(context).getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(copy.getTag().toString());
                    Toast.makeText(context, "" + copy.getTag().toString(), Toast.LENGTH_SHORT).show();
                }
            });

            user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the copy icon's tag, which holds the same token as the user icon's
                    // tag.
                    ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(context).getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(copy.getTag().toString());
                    Toast.makeText(context, "" + copy.getTag().toString(), Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(context, ActivityClients_isTest.class);
                    intent.putExtra("TokenFromReceipt", user.getTag().toString());
                    context.startActivity(intent);

                }
            });
        }
    }
}
