/*
 * Shows a list of ask and respond text pairs in a RecyclerView, one public_ask_item row per
 * PublicAskModel. The ViewHolder finds the two TextViews once when a row is inflated.
 * onBindViewHolder then copies the model's ask and respond strings into them without any
 * formatting.
 */
package elsavia.brain.game.com.quizcraft.adapet_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.model_match.PublicAskModel;

public class PublicAskAdaptr extends RecyclerView.Adapter<PublicAskAdaptr.ViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor, so rows reflect the caller's list contents whenever
     * the adapter is refreshed.
     */
    private ArrayList<PublicAskModel> arrayList;

    public PublicAskAdaptr(Context context, ArrayList<PublicAskModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.public_ask_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so get stays within the list.
        PublicAskModel model = arrayList.get(position);
        holder.tv_ask.setText(model.getAsk());
        holder.tv_respound.setText(model.getRespond());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_ask, tv_respound;

        ViewHolder(View view) {
            super(view);
            tv_ask = view.findViewById(R.id.tv_ask);
            tv_respound = view.findViewById(R.id.tv_respound);
        }
    }
}
