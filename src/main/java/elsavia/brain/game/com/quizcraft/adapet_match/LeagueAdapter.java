/*
 * Builds the list of open leagues. Binding shows the name, player count, prize with its currency,
 * a subject label and logo from StaticUtils, and a currency icon, and it dims or brightens the
 * card by active state. The row position is stored as the start button's tag. A click animates the
 * button, parses the tag back to an int and passes the view and position to the AdapterListener.
 * That listener must be set, and the context must be an Activity.
 */
package elsavia.brain.game.com.quizcraft.adapet_match;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

public class LeagueAdapter extends RecyclerView.Adapter<LeagueAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MatchModel> arrayList;
    private AdapterListener listener = null;
    int h1 = 10;

    /**
     * Leaves the context, list and listener null, and binding, counting and clicks all need them,
     * so the three-argument constructor must be used before the adapter is attached.
     */
    public LeagueAdapter() {
    }

    public LeagueAdapter(Context context, ArrayList<MatchModel> arrayList, AdapterListener listener) {
        this.context = context;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.league_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final MatchModel model = arrayList.get(position);

        holder.tv_title.setText(model.getLeagueName());
        holder.tv_nuOfPlayers.setText(String.valueOf(model.getNuOfPlayers()));
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        // Groups digits by threes, so 2500000 becomes "2,500,000" followed by the currency name.
        String prizeStr = formatter.format(model.getPrize()) + " " + model.getCurency();
        holder.tv_leaguePrize.setText(prizeStr);


        String subjectStr = "";
        // The currency name picks the subject suffix: one fixed currency string selects one label
        // word, and every other currency selects the other.
        if (model.getCurency().equals("دلار")) {
            subjectStr = " پازلی ";
        } else
            subjectStr = " تار ";
        holder.tv_leagueSubject.setText(StaticUtils.getMatchNameById(model.getLeagueSubject()) + subjectStr);

        // Runs after the generic label so that "FPictorial" rows replace it with their own fixed
        // text.
        if (model.getType().equals("FPictorial")) {
            holder.tv_leagueSubject.setText("پرچم داران(حل پازل)");
        }

        holder.iv_leagueSubject.setImageResource(StaticUtils.getMatchLogoById(model.getLeagueSubject()));


        // The same currency test picks the prize icon: the matching currency gets dolar and every
        // other currency gets toman1.
        if (model.getCurency().equals("دلار")) {
            holder.iv_leaguePrize.setImageResource(R.mipmap.dolar);

        }
        else {
            holder.iv_leaguePrize.setImageResource(R.mipmap.toman1);
        }



        // Position travels as a String tag because onClick receives only the view; onClick parses
        // it back.
        holder.tv_startLeague.setTag(String.valueOf(position));

        // Values other than 0 and 1 leave whatever alpha the recycled card kept from its last
        // bind.
        if (model.getActive()==1){
            holder.back.setAlpha(0.8f);
        }else if (model.getActive()==0){
            holder.back.setAlpha(0.3f);
        }


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface AdapterListener {
        void onClick(View v, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;
        TextView tv_nuOfPlayers;
        TextView tv_leaguePrize;
        TextView tv_leagueSubject;
        ImageView iv_leagueSubject;
        ImageView iv_leaguePrize;
        TextView tv_startLeague;
        RelativeLayout back;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_nuOfPlayers = itemView.findViewById(R.id.tv_nuOfPlayers);
            tv_leaguePrize = itemView.findViewById(R.id.tv_leaguePrize);
            tv_leagueSubject = itemView.findViewById(R.id.tv_leagueSubject);
            iv_leagueSubject = itemView.findViewById(R.id.iv_leagueSubject);
            iv_leaguePrize = itemView.findViewById(R.id.iv_leaguePrize);
            tv_startLeague=itemView.findViewById(R.id.tv_startLeague);
            back=itemView.findViewById(R.id.back);

            tv_startLeague.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            StaticUtils.btnClickAnimate(v, (Activity) context);
            listener.onClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }
}
