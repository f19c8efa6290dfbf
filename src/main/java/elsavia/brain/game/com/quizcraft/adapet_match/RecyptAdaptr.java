/*
 * Lists receipts in a RecyclerView, one receipt_item row per RecyptModel. onBindViewHolder shows
 * each receipt's code, its result, its cost with a currency word, and its date. The date is an
 * eight-character string that gets slashes inserted.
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
import elsavia.brain.game.com.quizcraft.model_match.RecyptModel;

public class RecyptAdaptr extends RecyclerView.Adapter<RecyptAdaptr.ViewHolder> {
    private Context context;
    private ArrayList<RecyptModel> arrayList;

    public RecyptAdaptr(Context context, ArrayList<RecyptModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.receipt_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecyptModel model = arrayList.get(position);

        // Requires getDate to hold at least eight characters. The first four, the next two and the
        // next two are joined with slashes, so "ABCDEFGH" becomes "ABCD/EF/GH". Anything after the
        // eighth character is dropped, and a shorter string makes substring throw
        // StringIndexOutOfBoundsException.
        holder.tv_date.setText(model.getDate().substring(0, 4).concat("/").concat(model.getDate().substring(4, 6))
                .concat("/").concat(model.getDate().substring(6, 8)));
        holder.tv_code.setText(model.getCode());
        // Shows the cost followed by a space and a fixed Persian currency word.
        holder.tv_cost.setText(model.getCost()+" تومان");
        holder.tv_result.setText(model.getResult());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_code, tv_date, tv_cost, tv_result;
        ViewHolder(View view) {
            super(view);
            tv_code = view.findViewById(R.id.tv_code);
            tv_date = view.findViewById(R.id.tv_date);
            tv_cost = view.findViewById(R.id.tv_cost);
            tv_result = view.findViewById(R.id.tv_result);
        }
    }
}
