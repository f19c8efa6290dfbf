/*
 * Fills a leaderboard list. Each row shows a rank, a name, a prize with a fixed currency suffix
 * and an avatar chosen from the row's det code. The row's token is stored as the tag of both the
 * avatar and the copy icon. If MainActivity.isTest is set when a holder is created, the copy icon
 * is shown and a click copies the tagged token to the clipboard and toasts it. Otherwise the icon
 * is hidden and gets no listener.
 */
package elsavia.brain.game.com.quizcraft.adapet_match;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.model_match.LeaderModel;

public class LeaderAdapter extends RecyclerView.Adapter<LeaderAdapter.ViewHolder> {
    private Context context;
    private ArrayList<LeaderModel> arrayList;

    public LeaderAdapter(Context context, ArrayList<LeaderModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.leader_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final LeaderModel model = arrayList.get(position);
        holder.tv_rank.setText(String.valueOf(model.getRank()));
        holder.tv_name.setText(model.getName());

        DecimalFormat formatter = new DecimalFormat("###,###,###");
        // Brings the prize to a multiple of 1000 and writes it back into the model, so the list
        // item itself changes. A later bind of the same row gets the same value again, since it is
        // already a multiple of 1000.
        model.setPrize(Math.round(model.getPrize() / 1000) * 1000);
        holder.tv_prize.setText(String.valueOf(formatter.format(model.getPrize()) + " تومان"));

        // Codes "1" to "8" pick the matching lot avatar. Any other string, including an empty one,
        // gets the default avatar, and a null code throws NullPointerException in the string
        // switch.
        switch (model.getDet()) {

            case "1":
                holder.user.setImageResource(R.mipmap.avatar_lot1);
                break;
            case "2":
                holder.user.setImageResource(R.mipmap.avatar_lot2);
                break;
            case "3":
                holder.user.setImageResource(R.mipmap.avatar_lot3);
                break;
            case "4":
                holder.user.setImageResource(R.mipmap.avatar_lot4);
                break;
            case "5":
                holder.user.setImageResource(R.mipmap.avatar_lot5);
                break;
            case "6":
                holder.user.setImageResource(R.mipmap.avatar_lot6);
                break;
            case "7":
                holder.user.setImageResource(R.mipmap.avatar_lot7);
                break;
            case "8":
                holder.user.setImageResource(R.mipmap.avatar_lot8);
                break;

            default:
                holder.user.setImageResource(R.mipmap.avatar_default);
                break;
        }
        // The click handler rereads this tag when clicked, so a recycled holder copies the token
        // of the row it currently shows.
        holder.copy.setTag(model.getToken());
        holder.user.setTag(model.getToken());

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rank;
        TextView tv_name;
        TextView tv_prize;
        ImageView user;
        ImageView copy;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_rank = itemView.findViewById(R.id.tv_rank);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_prize = itemView.findViewById(R.id.tv_prize);
            user = itemView.findViewById(R.id.user);
            copy = itemView.findViewById(R.id.copy);
            // isTest is read once per holder here, so changing it later affects only holders
            // created afterwards.
            user.setVisibility(View.VISIBLE);
            if (MainActivity.isTest)
                copy.setVisibility(View.VISIBLE);
            else
                copy.setVisibility(View.GONE);
            if (MainActivity.isTest) {
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requireNonNull throws NullPointerException right away if the adapter was
                        // built with a null context.
                        ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(context).getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(copy.getTag().toString());
                        Toast.makeText(context, "" + copy.getTag().toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
