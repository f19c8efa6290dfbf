/*
 * Lists finished leagues, each row leading to its results. Binding colours the outer card by
 * league type and the inner card by det3. It then fills the name, player count, prize, subject
 * label and logo the same way as the open-league list, using a guess logo for "QPictorial". The
 * whole card and the show-result button both carry the position as a tag. They share one click
 * handler, which animates the view and reports it with the position to the AdapterListener.
 */
package elsavia.brain.game.com.quizcraft.adapet_match;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class LeagueYesterdayAdapter extends RecyclerView.Adapter<LeagueYesterdayAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MatchModel> arrayList;
    private AdapterListener listener = null;
    int h1 = 10;
    int selected=1;

    /**
     * Leaves every field null, so only the four-argument constructor gives an adapter that can
     * bind rows or handle clicks.
     */
    public LeagueYesterdayAdapter() {
    }

    public LeagueYesterdayAdapter(Context context, ArrayList<MatchModel> arrayList,int selected, AdapterListener listener) {
        this.context = context;
        this.arrayList = arrayList;
        this.listener = listener;
        this.selected=selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yesterday_winner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final MatchModel model = arrayList.get(position);
        // Each of the six known types picks a background. Other types, such as "FPictorial", get
        // the row's background from the layout.
        if (model.getType().equals("League")) {
            holder.lay.setBackgroundResource(R.drawable.orange400_0);
        } else if (model.getType().equals("Match")) {
            holder.lay.setBackgroundResource(R.drawable.blue300);
        } else if (model.getType().equals("Pictorial")) {
            holder.lay.setBackgroundResource(R.drawable.red300);
        } else if (model.getType().equals("Chalesh")) {
            holder.lay.setBackgroundResource(R.drawable.silver);
        } else if (model.getType().equals("QPictorial")) {
            holder.lay.setBackgroundResource(R.drawable.green300);
        } else if (model.getType().equals("PPictorial")) {
            holder.lay.setBackgroundResource(R.drawable.backyellow);
        } else {
            holder.lay.setBackground(holder.layBackground);
        }
        // "1" picks orange3000 and any other det3 value picks orange30000. A null det3 throws
        // NullPointerException before any text is set.
        if (model.getDet3().equals("1")) {
            holder.lay0.setBackgroundResource(R.drawable.orange3000);
        } else {
            holder.lay0.setBackgroundResource(R.drawable.orange30000);
        }

        holder.tv_title.setText(model.getLeagueName());
        holder.tv_nuOfPlayers.setText(String.valueOf(model.getNuOfPlayers()));
        // Groups prize digits by threes, so 750000 shows as "750,000", followed by the currency
        // name.
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        String prizeStr = formatter.format(model.getPrize()) + " " + model.getCurency();
        holder.tv_leaguePrize.setText(prizeStr);


        String subjectStr = "";
        if (model.getCurency().equals("دلار")) {
            subjectStr = " پازلی ";
        } else
            subjectStr = " تار ";
        holder.tv_leagueSubject.setText(StaticUtils.getMatchNameById(model.getLeagueSubject()) + subjectStr);

        // Comes after the generic subject label, so its fixed text replaces that label on
        // "FPictorial" rows.
        if (model.getType().equals("FPictorial")) {
            holder.tv_leagueSubject.setText("پرچم داران(حل پازل)");
        }

        holder.iv_leagueSubject.setImageResource(StaticUtils.getMatchLogoById(model.getLeagueSubject()));
        // Overrides the StaticUtils logo set just above; the later setImageResource call is the
        // one that shows.
        if (model.getType().equals("QPictorial")) {
            holder.iv_leagueSubject.setImageResource(R.mipmap.guesslogo);

        }

        // Both click targets get the same position tag, so the listener sees one position and can
        // tell the two apart only by the view it receives.
        holder.tv_showResult.setTag(String.valueOf(position));
        holder.lay.setTag(String.valueOf(position));


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface AdapterListener {
        void onClick(View v, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int lastSelected = -1;
        TextView tv_title;
        TextView tv_nuOfPlayers;
        TextView tv_leaguePrize;
        TextView tv_leagueSubject;
        ImageView iv_leagueSubject;
        TextView tv_showResult;
        RelativeLayout lay, lay0;
        /**
         * Keeps the background the layout had at inflation, so rows of other types can reset a
         * recycled card that last showed a type colour.
         */
        Drawable layBackground;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            lay = itemView.findViewById(R.id.lay);
            layBackground = lay.getBackground();
            lay0 = itemView.findViewById(R.id.lay0);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_nuOfPlayers = itemView.findViewById(R.id.tv_nuOfPlayers);
            tv_leaguePrize = itemView.findViewById(R.id.tv_leaguePrize);
            tv_leagueSubject = itemView.findViewById(R.id.tv_leagueSubject);
            iv_leagueSubject = itemView.findViewById(R.id.iv_leagueSubject);
            tv_showResult = itemView.findViewById(R.id.tv_showResult);
            tv_showResult.setOnClickListener(this);
            lay.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Casts context to Activity, so the adapter must be created with an Activity.
            // Integer.parseInt reverses the String tag set during binding.
            StaticUtils.btnClickAnimate(v, (Activity) context);
            listener.onClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }
}
