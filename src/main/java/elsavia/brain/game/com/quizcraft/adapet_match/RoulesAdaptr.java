/*
 * Keeps the caller's list by reference, so later changes to it show once the adapter is notified,
 * and an empty list gives no rows. Each row binds the text of getRoule at its position into
 * tv_roule.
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
import elsavia.brain.game.com.quizcraft.model_match.RoulesModel;

/**
 * Lists the game rules, one roules_item row per entry, in list order.
 */
public class RoulesAdaptr extends RecyclerView.Adapter<RoulesAdaptr.ViewHolder> {

    private Context context;
    private ArrayList<RoulesModel> arrayList;

    public RoulesAdaptr(Context context, ArrayList<RoulesModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.roules_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_roule.setText(arrayList.get(position).getRoule());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_roule;

        ViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused on every rebind.
            tv_roule = view.findViewById(R.id.tv_roule);
        }
    }
}
