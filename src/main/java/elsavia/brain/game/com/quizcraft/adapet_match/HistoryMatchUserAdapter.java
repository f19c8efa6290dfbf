/*
 * Lists a user's past match results. Each row shows a date rebuilt from an eight-character string
 * and a subject name and logo looked up through StaticUtils by subject ID. It also shows the
 * league ID, the overall prize and the user's own prize, each with the currency, and the count of
 * right answers.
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
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;

public class HistoryMatchUserAdapter extends RecyclerView.Adapter<HistoryMatchUserAdapter.ViewHolder> {
    private Context context;
    private ArrayList<HistoryUserPlayModel> arrayList;


    public HistoryMatchUserAdapter(Context context, ArrayList<HistoryUserPlayModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_user_match_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HistoryUserPlayModel model = arrayList.get(position);
        // Inserts slashes after the fourth and sixth characters, so "12345678" becomes
        // "1234/56/78". A string shorter than eight characters throws
        // StringIndexOutOfBoundsException, and anything past the eighth character is dropped.
        String date = model.getDate().substring(0, 4)
                .concat("/")
                .concat(model.getDate().substring(4, 6))
                .concat("/")
                .concat(model.getDate().substring(6, 8));
        holder.tv_date.setText(date);
        // Groups digits by threes with the default locale's separator, so 1500000 formats as
        // "1,500,000". The pattern has no fraction part, so fractional values are rounded to whole
        // numbers.
        DecimalFormat formatter = new DecimalFormat("###,###,###");


        holder.iv_logo.setImageResource(StaticUtils.getMatchLogoById(model.getSubject()));
        holder.tv_leagueID.setText(model.getLeagueId());

        holder.tv_type.setText(StaticUtils.getMatchNameById(model.getSubject()));
        String prize = formatter.format(model.getPrize()) + " " + model.getCurrency();
        holder.tv_prize.setText(prize);

        // Reuses the same formatter and currency suffix for the user's share, so both prize
        // columns read alike.
        prize = formatter.format(model.getUserPrize()) + " " + model.getCurrency();
        holder.tv_yourPrize.setText(prize);
        // String.valueOf turns the count into text; setText(int) would instead look the number up
        // as a string resource ID.
        holder.tv_rightAnswer.setText(String.valueOf(model.getRightAnswer()));

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_logo;
        TextView tv_date;
        TextView tv_leagueID;
        TextView tv_type;
        TextView tv_prize;
        TextView tv_yourPrize;
        TextView tv_rightAnswer;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_leagueID = itemView.findViewById(R.id.tv_leagueID);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_prize = itemView.findViewById(R.id.tv_prize);
            tv_yourPrize = itemView.findViewById(R.id.tv_yourPrize);
            tv_rightAnswer = itemView.findViewById(R.id.tv_rightAnswer);

        }
    }

}
