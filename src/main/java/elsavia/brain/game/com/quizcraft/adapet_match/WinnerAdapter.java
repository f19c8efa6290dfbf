/*
 * Fills a RecyclerView list of ranked match results, one row per WinnerModel, styled by whether
 * the row is the current user, a prize winner or a ghost entry. The constructor decides once which
 * prize string and prize-place count apply, reading them from Main's static match lists when the
 * day is "Today". onBindViewHolder then unpacks the packed name field, compares the row's rank
 * against those values, and sets colours, avatar and icon visibility. Shared static state from
 * Main and MainActivity (general info, current client token, test flag and test-user list) must be
 * loaded before any row is bound.
 */
package elsavia.brain.game.com.quizcraft.adapet_match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel;

public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.ViewHolder> {
    private Context context;
    private ArrayList<WinnerModel> arrayList;
    /**
     * prize holds three space-separated integers that are read as rank limits for the gold, blue
     * and heart icons; the default survives when day is neither "Today" nor "Yesterday", or when a
     * "Today" matchType matches no branch.
     */
    public String prize = "4 4 4", matchType;
    public String gmail = "پرچم بالاست";
    /**
     * Count of prize-winning places: a rank at or below it gets the winner header and red rank
     * text. It stays 0 for "Yesterday", so a rank of 1 or more never qualifies then.
     */
    public int nuPrize = 0;

    /**
     * For "Today", t must be a valid index into whichever Main list matchType selects, or get(t)
     * throws; "League" and "Pictorial" share the league list. For "Yesterday" only the passed
     * prize is used and the prize argument is ignored for every other day.
     */
    public WinnerAdapter(Context context, ArrayList<WinnerModel> arrayList, String day,String prize, String matchType, int t) {
        this.context = context;
        this.arrayList = arrayList;
        this.matchType = matchType;
        if(day.equals("Today")){
            if (matchType.equals("League") || matchType.equals("Pictorial")) {
                this.prize = Main.leagueModelArray.get(t).getDet1();
                this.nuPrize   = Main.leagueModelArray.get(t).getRankPrizeNu();
            } else if (matchType.equals("Chalesh")) {
                this.prize = Main.chaleshModelArray.get(t).getDet1();
                this.nuPrize   = Main.chaleshModelArray.get(t).getRankPrizeNu();
            } else if (matchType.equals("Match")) {
                this.prize = Main.todayMatchArray.get(t).getDet1();
                this.nuPrize   = Main.todayMatchArray.get(t).getRankPrizeNu();
            } else if (matchType.equals("QPictorial")) {
                this.prize = Main.qPictorialModelArray.get(t).getDet1();
                this.nuPrize   = Main.qPictorialModelArray.get(t).getRankPrizeNu();
            }else if (matchType.equals("PPictorial")) {
                this.prize = Main.pPictorialModelArray.get(t).getDet1();
                this.nuPrize   = Main.pPictorialModelArray.get(t).getRankPrizeNu();
            }
        }else if(day.equals("Yesterday")){
             this.prize = prize;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayoutCompat layGhost,layNotGhost;
        ImageView iv_ghost,up, slow_up, slow_auto, iv_pic,iv_rankBack;
        TextView tv_rank,tv_name, tv_onvan, tv_userPrize, tv_nuOfPlay, tv_nuOfCup;
        RelativeLayout lay_main,layHeader;
        LinearLayoutCompat layBack;
        ImageView gold,blue,heart;

        /**
         * Looks up every child view once per holder so that binding only sets values on cached
         * references.
         */
        ViewHolder(final View itemView) {
            super(itemView);
            layGhost = (LinearLayoutCompat) itemView.findViewById(R.id.layGhost);
            layNotGhost = (LinearLayoutCompat) itemView.findViewById(R.id.layNotGhost);
            iv_ghost = (ImageView) itemView.findViewById(R.id.iv_ghost);
            tv_rank = (TextView) itemView.findViewById(R.id.tv_rank);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_onvan = (TextView) itemView.findViewById(R.id.tv_onvan);
            tv_userPrize = (TextView) itemView.findViewById(R.id.tv_userPrize);
            tv_nuOfPlay = (TextView) itemView.findViewById(R.id.tv_nuOfPlay);
            tv_nuOfCup = (TextView) itemView.findViewById(R.id.tv_nuOfCup);
            up = (ImageView) itemView.findViewById(R.id.up);
            slow_up = (ImageView) itemView.findViewById(R.id.slow_up);
            slow_auto = (ImageView) itemView.findViewById(R.id.slow_auto);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            lay_main = (RelativeLayout) itemView.findViewById(R.id.lay_main);
            layBack = (LinearLayoutCompat) itemView.findViewById(R.id.layBack);
            layHeader = (RelativeLayout) itemView.findViewById(R.id.layHeader);
            gold = (ImageView) itemView.findViewById(R.id.gold);
            blue = (ImageView) itemView.findViewById(R.id.blue);
            heart = (ImageView) itemView.findViewById(R.id.heart);

            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.winner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            WinnerModel winnerModel = arrayList.get(position);
            String name = winnerModel.getName();
            int img = 0, ghost = 0;

        String tashvigh = "";
        // name is packed as "name,title,avatar,ghost"
        String[] arr = name.split(",");
        // A name with no comma splits to one element and is shown whole with avatar 0 and ghost 0.
        // For example, "Sara,Champion,3,1" gives name Sara, title Champion, avatar 3, ghost 1. A
        // non-numeric avatar or ghost part falls back to 0.
        if(!name.isEmpty() && !name.equals(" ") && arr.length!=1) {
            if (arr.length > 0) {
                name = arr[0];
            }else{
                name = "";
            }
            if (arr.length > 1) {
                tashvigh = arr[1];
            }else{
                tashvigh = "";
            }
            if (arr.length > 2) {
                try {
                    img = Integer.parseInt(arr[2]);
                } catch (Exception ex) {
                    img = 0;
                }
            }else{
                img = 0;
            }
            if (arr.length > 3) {
                try {
                    ghost = Integer.parseInt(arr[3]);
                } catch (Exception ex) {
                    ghost = 0;
                }
            }else{
                ghost = 0;
            }
        }

            // Ghost handling runs only when the first general-info entry enables it. In test mode
            // both layouts stay visible and ghost rows are only tinted cyan. Otherwise a ghost row
            // is tinted only for its own user; for anyone else its normal layout is hidden and the
            // ghost image is shown at full opacity. Ghost values other than 0 and 1 change nothing
            // here.
            if (Main.generalInfoModels.get(0).getIsGhostActive() == 1) {
                if (MainActivity.isTest) {
                    if (ghost == 1) {
                        holder.layGhost.setVisibility(View.VISIBLE);
                        holder.layGhost.setBackgroundColor(Color.CYAN);
                        holder.layNotGhost.setVisibility(View.VISIBLE);
                        holder.iv_ghost.setAlpha(.1f);
                    } else if (ghost == 0) {
                        holder.layGhost.setVisibility(View.VISIBLE);
                        holder.layGhost.setBackgroundResource(R.drawable.backnull);
                        holder.layNotGhost.setVisibility(View.VISIBLE);
                        holder.iv_ghost.setAlpha(.1f);
                    }
                } else {
                    if (ghost == 1) {
                        if (winnerModel.getUserToken().equals(Main.clients2.get(0).getToken())) {
                            holder.layGhost.setVisibility(View.VISIBLE);
                            holder.layGhost.setBackgroundColor(Color.CYAN);
                            holder.layNotGhost.setVisibility(View.VISIBLE);
                            holder.iv_ghost.setAlpha(.1f);
                        }else {
                            holder.layGhost.setVisibility(View.VISIBLE);
                            holder.layGhost.setBackgroundResource(R.drawable.backnull);
                            holder.layNotGhost.setVisibility(View.INVISIBLE);
                            holder.iv_ghost.setAlpha(1f);
                        }
                    } else if (ghost == 0) {
                        holder.layGhost.setVisibility(View.VISIBLE);
                        holder.layGhost.setBackgroundResource(R.drawable.backnull);
                        holder.layNotGhost.setVisibility(View.VISIBLE);
                        holder.iv_ghost.setAlpha(.1f);
                    }
                }
            }else{
                holder.layGhost.setVisibility(View.INVISIBLE);
                holder.layNotGhost.setVisibility(View.VISIBLE);
            }

        holder.tv_name.setText(name);
        holder.tv_onvan.setText(tashvigh);
        holder.tv_rank.setText(winnerModel.getRank() + "");
        // Groups thousands with the default locale's separator, so a prize of 1500000 shows as
        // "1,500,000" followed by the currency. A prize of 0 or less clears the text.
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        if(winnerModel.getPrize() > 0) {
            String output = formatter.format(winnerModel.getPrize());
            output += " " + winnerModel.getCurrecncy();
            holder.tv_userPrize.setText(output);
        }else{
            holder.tv_userPrize.setText("");
        }

            holder.tv_nuOfPlay.setText(winnerModel.getNuOfPlay() + "");
            holder.tv_nuOfCup.setText(winnerModel.getNuOfCup() + "");
            // Only avatar codes 0 through 8 set an image; any other code leaves the image the
            // recycled holder already had.
            switch (img) {
                case 0:
                    holder.iv_pic.setImageResource(R.mipmap.avatar_default);
                    break;
                case 1:
                    holder.iv_pic.setImageResource(R.mipmap.avatar_lot1);
                    break;
                case 2:
                    holder.iv_pic.setImageResource(R.mipmap.avatar_lot2);
                    break;
                case 3:
                    holder.iv_pic.setImageResource(R.mipmap.avatar_lot3);
                    break;
                case 4:
                    holder.iv_pic.setImageResource(R.mipmap.avatar_lot4);
                    break;
                case 5:
                    holder.iv_pic.setImageResource(R.mipmap.avatar_lot5);
                    break;
                case 6:
                    holder.iv_pic.setImageResource(R.mipmap.avatar_lot6);
                    break;
                case 7:
                    holder.iv_pic.setImageResource(R.mipmap.avatar_lot7);
                    break;
                case 8:
                    holder.iv_pic.setImageResource(R.mipmap.avatar_lot8);
                    break;
            }

            holder.tv_name.setInputType(InputType.TYPE_NULL);
            holder.tv_userPrize.setTextColor(Color.rgb(255, 0, 0));
            holder.tv_onvan.setTextColor(Color.rgb(46, 125, 50));
            // The current user is found by comparing the row token with the first entry of
            // Main.clients2, so that list must not be empty. In that case the row is green with a
            // blue name; other rows are orange with a blue header only inside the prize places.
            if (winnerModel.getUserToken().equals(Main.clients2.get(0).getToken())) {
                holder.layHeader.setBackgroundResource(R.drawable.white71);
                holder.lay_main.setBackgroundResource(R.drawable.green301);
                holder.tv_name.setTextColor(Color.rgb(0, 0, 255));
            } else {
                holder.lay_main.setBackgroundResource(R.drawable.orange301);
                if(winnerModel.getRank() <= nuPrize) {
                    holder.layHeader.setBackgroundResource(R.drawable.blue72);
                }else{
                    holder.layHeader.setBackgroundResource(R.drawable.white70);
                }
                holder.tv_name.setTextColor(Color.rgb(0, 0, 0));
            }

        // In test mode the colours set just above are overridden: listed test users get red name
        // and rank plus the three up and slow icons, and everyone else gets black name, white rank
        // and hidden icons. Outside test mode the rank turns red only within the prize places.
        if(MainActivity.isTest){
            if (isUserIsTest(winnerModel.getUserToken())) {
                holder.tv_name.setTextColor(Color.rgb(255, 0, 0));
                holder.tv_rank.setTextColor(Color.rgb(255, 0, 0));
                holder.up.setVisibility(View.VISIBLE);
                holder.slow_up.setVisibility(View.VISIBLE);
                holder.slow_auto.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(Color.rgb(0, 0, 0));
                holder.tv_rank.setTextColor(Color.rgb(255, 255, 255));
                holder.up.setVisibility(View.GONE);
                holder.slow_up.setVisibility(View.GONE);
                holder.slow_auto.setVisibility(View.GONE);
            }
        }else{
            if(winnerModel.getRank() <= nuPrize) {
                holder.tv_rank.setTextColor(Color.rgb(255, 0, 0));
            }else{
                holder.tv_rank.setTextColor(Color.rgb(255, 255, 255));
            }
            holder.up.setVisibility(View.GONE);
            holder.slow_up.setVisibility(View.GONE);
            holder.slow_auto.setVisibility(View.GONE);
        }

        // Each of these views carries the row's user token as its tag, so a listener attached to
        // one of them can read which user the row belongs to through getTag.
        holder.up.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.slow_up.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.slow_auto.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.iv_pic.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.tv_name.setTag(String.valueOf(winnerModel.getUserToken()));
        // The "Chalesh" branch first swaps in its own images for the three icons; after that it
        // applies the same threshold logic as the other branch.
        if(matchType.equals("Chalesh")){
            holder.gold.setImageResource(R.mipmap.roulette_logo);
            holder.blue.setImageResource(R.mipmap.gg);
            holder.heart.setImageResource(R.mipmap.hh);

            int g = 0;
            int b = 0;
            int p = 0;
            // Thresholds g, b and p stay 0 unless prize splits into exactly three integers. A
            // parse failure partway keeps the values read before it. With prize "3 5 10", a row at
            // rank 4 hides gold (4 > 3) but shows blue and heart.
            if (!prize.equals("") && !prize.equals("0")) {
                try {
                    String[] numbers = prize.split(" ");
                    if (numbers.length == 3) {
                        g = Integer.parseInt(numbers[0]);
                        b = Integer.parseInt(numbers[1]);
                        p = Integer.parseInt(numbers[2]);
                    }
                } catch (Exception ex) {
                }
            } else {
                // An empty or "0" prize hides all three icons. Only the rank-1 row then shows a
                // long toast and starts the List activity with a "VersionError" extra, so this
                // happens once per binding of that row rather than once per row.
                holder.gold.setVisibility(View.GONE);
                holder.blue.setVisibility(View.GONE);
                holder.heart.setVisibility(View.GONE);
                if (winnerModel.getRank() == 1) {
                    Toast.makeText(context, "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات بازی از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, List.class);
                    intent.putExtra("VersionError", "");
                    context.startActivity(intent);
                }
            }

            // Each icon is shown independently when the rank is within its own limit; with all
            // limits at 0, no rank of 1 or more shows any icon.
            if (winnerModel.getRank() <= g) {
                holder.gold.setVisibility(View.VISIBLE);
            } else {
                holder.gold.setVisibility(View.GONE);
            }
            if (winnerModel.getRank() <= b) {
                holder.blue.setVisibility(View.VISIBLE);
            } else {
                holder.blue.setVisibility(View.GONE);
            }
            if (winnerModel.getRank() <= p) {
                holder.heart.setVisibility(View.VISIBLE);
            } else {
                holder.heart.setVisibility(View.GONE);
            }
        }else{
            // Same parsing, fallback and visibility rules as the "Chalesh" branch, but the icons
            // keep the images from the layout.
            int g = 0;
            int b = 0;
            int p = 0;
            if (!prize.equals("") && !prize.equals("0")) {
                try {
                    String[] numbers = prize.split(" ");
                    if (numbers.length == 3) {
                        g = Integer.parseInt(numbers[0]);
                        b = Integer.parseInt(numbers[1]);
                        p = Integer.parseInt(numbers[2]);
                    }
                } catch (Exception ex) {
                }
            } else {
                holder.gold.setVisibility(View.GONE);
                holder.blue.setVisibility(View.GONE);
                holder.heart.setVisibility(View.GONE);
                if (winnerModel.getRank() == 1) {
                    Toast.makeText(context, "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات بازی از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, List.class);
                    intent.putExtra("VersionError", "");
                    context.startActivity(intent);
                }
            }


            if (winnerModel.getRank() <= g) {
                holder.gold.setVisibility(View.VISIBLE);
            } else {
                holder.gold.setVisibility(View.GONE);
            }
            if (winnerModel.getRank() <= b) {
                holder.blue.setVisibility(View.VISIBLE);
            } else {
                holder.blue.setVisibility(View.GONE);
            }
            if (winnerModel.getRank() <= p) {
                holder.heart.setVisibility(View.VISIBLE);
            } else {
                holder.heart.setVisibility(View.GONE);
            }
        }
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException here on every bind.
        StaticUtils.btnClickAnimateNoSoundNoVib(holder.iv_pic, (Activity) context);
        StaticUtils.btnClickAnimateNoSoundNoVib(holder.tv_userPrize, (Activity) context);
    }

    /**
     * Linear scan of MainActivity.isTestList comparing tokens, returning true at the first match
     * and false for an empty list; a null userToken throws.
     */
    private boolean isUserIsTest(String userToken) {
        for(int t = 0; t < MainActivity.isTestList.size(); t ++){
            if(userToken.equals(MainActivity.isTestList.get(t).getToken())){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Posting the work delays it until after layout, when getWidth and getHeight hold measured
     * sizes. Before layout they would be 0. The pivot becomes the centre with integer division, so
     * a width of 101 gives a pivot of 50.
     */
    private void setPivote(final View v){
        v.post(new Runnable() {
            @Override
            public void run() {
                v.setPivotX(v.getWidth() / 2);
                v.setPivotY(v.getHeight() / 2);
            }
        });
    }

}
