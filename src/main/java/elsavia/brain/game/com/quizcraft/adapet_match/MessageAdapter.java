/*
 * Shows a support conversation as a list of message bubbles. Binding sets the text and then styles
 * the bubble by the sender flag and, for replies, by token. User messages hide the admin icon and
 * use green text on one bubble. Replies show the icon and use black on blue300_1 for one fixed
 * token, or orange on another bubble for any other token.
 */
package elsavia.brain.game.com.quizcraft.adapet_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MessageModel> arrayList;

    public MessageAdapter(Context context, ArrayList<MessageModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final MessageModel model = arrayList.get(position);
        holder.tv_message.setText(model.getMessage());

        // Only flags 0 and 1 are handled; any other value leaves the icon, colour and background
        // as the recycled holder last had them.
        if (model.getOuther() == 0) {
            /*
             * 0 = message from user to admin
             * 1 = response for user from admin
             */

            holder.iv_admin.setVisibility(View.GONE);
            holder.tv_message.setTextColor(context.getResources().getColor(R.color.green500));
            holder.tv_message.setBackgroundResource(R.drawable.white_ask);

        } else if (model.getOuther() == 1) {
            // equals is called on the token itself, so a null token throws NullPointerException
            // here.
            if (model.getToken().equals("aaaa0000")) {
                holder.iv_admin.setVisibility(View.VISIBLE);
                holder.tv_message.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_message.setBackgroundResource(R.drawable.blue300_1);

            } else {
                holder.iv_admin.setVisibility(View.VISIBLE);
                holder.tv_message.setTextColor(context.getResources().getColor(R.color.orange500));
                holder.tv_message.setBackgroundResource(R.drawable.white_respond);

            }

        }


    }


    @Override
    public int getItemCount() {
        // Counts every message in the list the adapter was given; each one becomes one bubble.
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_admin;
        TextView tv_message;


        ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_admin = itemView.findViewById(R.id.iv_admin);
            tv_message = itemView.findViewById(R.id.tv_message);

        }

    }


}
