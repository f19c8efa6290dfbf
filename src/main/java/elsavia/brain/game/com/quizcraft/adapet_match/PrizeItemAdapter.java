/*
 * Fills a RecyclerView list of prize rows, one row per PrizeItemModel in the list given to the
 * constructor. onCreateViewHolder inflates the prize_item layout, and ViewHolder looks up its
 * views once, so onBindViewHolder only sets text and visibility. Each row shows a rank label, a
 * grouped prize amount with its currency, and four icon-and-count pairs. Each pair is shown only
 * when its count is nonzero.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.model.PrizeItemModel;

public class PrizeItemAdapter extends RecyclerView.Adapter<PrizeItemAdapter.ViewHolder> {
    /**
     * Every bind reuses this one formatter. The pattern groups digits in threes with the default
     * locale's separator, so a prize of 1500000 shows as 1,500,000 where that separator is a
     * comma.
     */
    DecimalFormat df = new DecimalFormat("###,###,###");
    private Context context;
    /**
     * Kept by reference, not copied, so getItemCount and binding read the caller's current
     * contents whenever the adapter is refreshed.
     */
    private ArrayList<PrizeItemModel> arrayList;

    public PrizeItemAdapter(Context context, ArrayList<PrizeItemModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.prize_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PrizeItemModel model = arrayList.get(position);
        // Puts a fixed Persian label in front of the rank number.
        holder.rank.setText("رتبه " + model.getRank());
        holder.prize.setText(df.format(model.getPrize()) + " " +model.getCurrency());
        // Both branches are needed because holders are reused: a row hidden for a zero count must
        // be made visible again when it is rebound to a row with a nonzero count. The same pattern
        // repeats below for daily, jon and gardone.
        if (model.getStarNu()==0){
            holder.star.setVisibility(View.GONE);
            holder.starNu.setVisibility(View.GONE);
        }else {
            holder.star.setVisibility(View.VISIBLE);
            holder.starNu.setVisibility(View.VISIBLE);
            holder.starNu.setText(String.valueOf(model.getStarNu()));
        }

        if (model.getDailyNu()==0){
            holder.daily.setVisibility(View.GONE);
            holder.dailyNu.setVisibility(View.GONE);
        }else {
            holder.daily.setVisibility(View.VISIBLE);
            holder.dailyNu.setVisibility(View.VISIBLE);
            holder.dailyNu.setText(String.valueOf(model.getDailyNu()));
        }

        if (model.getJonNu()==0){
            holder.jon.setVisibility(View.GONE);
            holder.jonNu.setVisibility(View.GONE);
        }else {
            holder.jon.setVisibility(View.VISIBLE);
            holder.jonNu.setVisibility(View.VISIBLE);
            holder.jonNu.setText(String.valueOf(model.getJonNu()));
        }

        if (model.getGardoneNu()==0){
            holder.gardone.setVisibility(View.GONE);
            holder.gardoneNu.setVisibility(View.GONE);
        }else {
            holder.gardone.setVisibility(View.VISIBLE);
            holder.gardoneNu.setVisibility(View.VISIBLE);
            holder.gardoneNu.setText(String.valueOf(model.getGardoneNu()));
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView rank, prize, starNu, dailyNu, jonNu, gardoneNu;
        ImageView star, daily, jon, gardone;

        ViewHolder(View view) {
            super(view);
            rank =view.findViewById(R.id.rank);
            prize =view.findViewById(R.id.prize);
            starNu =view.findViewById(R.id.starNu);
            dailyNu =view.findViewById(R.id.dailyNu);
            jonNu =view.findViewById(R.id.jonNu);
            gardoneNu =view.findViewById(R.id.gardoneNu);
            star = view.findViewById(R.id.star);
            daily = view.findViewById(R.id.daily);
            jon = view.findViewById(R.id.jon);
            gardone = view.findViewById(R.id.gardone);
        }
    }
}
