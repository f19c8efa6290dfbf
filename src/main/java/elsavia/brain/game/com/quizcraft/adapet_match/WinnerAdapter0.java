/*
 * Binds a ranked list of players to rows of the winner_item0 layout for a RecyclerView. The
 * constructor picks a space-separated prize string and a prize-rank cutoff from the shared match
 * arrays in Main, chosen by rank type, match kind and match index. Each bind splits the row's
 * comma-joined name field into name, title, avatar number and ghost flag. It then sets visibility,
 * colors and icons from the global ghost setting, the signed-in user's token in Main.clients2, the
 * test flag in MainActivity and the prize entry at the same position. Tapping a name sends an
 * app-local broadcast carrying that row's token.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.model.PrizeItemModel;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel;

public class WinnerAdapter0 extends RecyclerView.Adapter<WinnerAdapter0.ViewHolder> {
    /**
     * Rows to show; each position here is matched by position to the entry in prizeItemModels.
     */
    private ArrayList<WinnerModel> arrayList;
    /**
     * Space-separated counts that the Chalesh branch reads as star, daily and jon limits. The
     * default stays when the constructor matches no rank type or match kind; an empty string or
     * "0" is treated as missing prize data.
     */
    public String prize = "4 4 4";
    private Context context;
    public String gmail = "\u067e\u0631\u0686\u0645 \u0628\u0627\u0644\u0627\u0633\u062a";
    /**
     * Highest rank that gets the prize highlight. It stays 0 unless a Today match was found, so in
     * that case no rank of 1 or more is highlighted.
     */
    public int nuPrize = 0;
    /**
     * Only the value "Chalesh" changes the binding path for icons.
     */
    public String matchType;
    /**
     * Per-position prize entries. The list may be shorter than the rows; later rows then show no
     * prize text or icons.
     */
    private ArrayList<PrizeItemModel> prizeItemModels;

    /**
     * matchNu indexes the Main array chosen by MatchKind, so it must lie within that array or get
     * throws IndexOutOfBoundsException. For Today the prize parameter is ignored and the match's
     * getDet1 value is used. For Yesterday only the passed prize is kept and nuPrize stays 0.
     * rankType must be non-null because equals is called on it.
     */
    public WinnerAdapter0(Context context, ArrayList<WinnerModel> arrayList, ArrayList<PrizeItemModel> prizeItemModels, String rankType, String prize, String MatchKind, int matchNu) {
        this.context = context;
        this.arrayList = arrayList;
        this.matchType = MatchKind;
        this.prizeItemModels = prizeItemModels;

        if (rankType.equals("Today")) {
            // League and Pictorial both read from leagueModelArray.
            if (MatchKind.equals("League") || MatchKind.equals("Pictorial")) {
                this.prize = Main.leagueModelArray.get(matchNu).getDet1();
                nuPrize = Main.leagueModelArray.get(matchNu).getRankPrizeNu();

            } else if (MatchKind.equals("Chalesh")) {
                this.prize = Main.chaleshModelArray.get(matchNu).getDet1();
                nuPrize = Main.chaleshModelArray.get(matchNu).getRankPrizeNu();

            } else if (MatchKind.equals("Match")) {
                this.prize = Main.todayMatchArray.get(matchNu).getDet1();
                nuPrize = Main.todayMatchArray.get(matchNu).getRankPrizeNu();

            } else if (MatchKind.equals("QPictorial")) {
                this.prize = Main.qPictorialModelArray.get(matchNu).getDet1();
                nuPrize = Main.qPictorialModelArray.get(matchNu).getRankPrizeNu();

            } else if (MatchKind.equals("PPictorial")) {
                this.prize = Main.pPictorialModelArray.get(matchNu).getDet1();
                nuPrize = Main.pPictorialModelArray.get(matchNu).getRankPrizeNu();

            } else if (MatchKind.equals("FPictorial")) {
                this.prize = Main.fPictorialModelArray.get(matchNu).getDet1();
                nuPrize = Main.fPictorialModelArray.get(matchNu).getRankPrizeNu();
            }
        } else if (rankType.equals("Yesterday")) {
            // Yesterday rankings take the prize string from the caller; no cutoff is read, so
            // nuPrize remains 0.
            this.prize = prize;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.winner_item0, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        WinnerModel item = arrayList.get(position);

        // The name field is packed as "name,title,avatar,ghost". For example, "Nick,Pro,3,1" gives
        // name Nick, title Pro, avatar 3 and ghost 1.
        String USA = item.getName();
        String[] bzz = USA.split(",");
        String userName = "";
        String userOnvan = "";

        int userPic = 0;
        int ghost = 0;

        // A value without a comma is shown whole. An empty string also lands here because
        // splitting it yields one empty element. So does "Nick,,,", since split drops trailing
        // empty strings. Names failing isValidName are replaced with a fixed placeholder.
        if (USA.isEmpty() || USA.equals(" ") || bzz.length == 1) {
            if (!isValidName(USA)) {
                USA = "کاربر مهمان";
            }
            userName = USA;

        } else {
            if (bzz.length > 0) {
                userName = bzz[0];

                if (!isValidName(userName)) {
                    userName = "کاربر مهمان";
                }
            }

            if (bzz.length > 1) {
                userOnvan = bzz[1];
            }

            if (bzz.length > 2) {
                // A non-numeric avatar falls back to 0, the default picture.
                try {
                    userPic = Integer.parseInt(bzz[2]);
                } catch (Exception e) {
                    userPic = 0;
                }
            }

            if (bzz.length > 3) {
                try {
                    // Only ghost values 1 and 0 are acted on below; any other value leaves the
                    // ghost views as the recycled row had them.
                    ghost = Integer.parseInt(bzz[3]);
                } catch (Exception e) {
                    ghost = 0;
                }
            }
        }

        // باز نمود حالت مخفی بازیکنان لیگ
        if (Main.generalInfoModels.get(0).getIsGhostActive() == 1) {
            if (MainActivity.isTest) {
                if (ghost == 1) {
                    holder.layGhost.setVisibility(View.VISIBLE);
                    holder.layGhost.setBackgroundColor(Color.CYAN);
                    holder.layNotGhost.setVisibility(View.VISIBLE);
                    holder.iv_ghost.setAlpha(0.10f);

                } else if (ghost == 0) {
                    holder.layGhost.setVisibility(View.VISIBLE);
                    holder.layGhost.setBackgroundResource(R.drawable.backnull);
                    holder.layNotGhost.setVisibility(View.VISIBLE);
                    holder.iv_ghost.setAlpha(0.10f);
                }
            } else {
                if (ghost == 1) {
                    if (item.getUserToken().equals(Main.clients2.get(0).getToken())) {
                        holder.layGhost.setVisibility(View.VISIBLE);
                        holder.layGhost.setBackgroundColor(Color.CYAN);
                        holder.layNotGhost.setVisibility(View.VISIBLE);
                        holder.iv_ghost.setAlpha(0.10f);
                    } else {
                        holder.layGhost.setVisibility(View.VISIBLE);
                        holder.layGhost.setBackgroundResource(R.drawable.backnull);
                        holder.layNotGhost.setVisibility(View.INVISIBLE);
                        holder.iv_ghost.setAlpha(1.0f);
                    }

                } else if (ghost == 0) {
                    holder.layGhost.setVisibility(View.VISIBLE);
                    holder.layGhost.setBackgroundResource(R.drawable.backnull);
                    holder.layNotGhost.setVisibility(View.VISIBLE);
                    holder.iv_ghost.setAlpha(0.10f);
                }
            }
        } else {
            // With the feature off, the ghost layer is hidden whatever the parsed flag.
            holder.layGhost.setVisibility(View.INVISIBLE);
            holder.layNotGhost.setVisibility(View.VISIBLE);
        }

        holder.tv_name.setText(userName);
        holder.tv_onvan.setText(userOnvan);
        holder.tv_rank.setText(String.valueOf(item.getRank()));

        // Groups digits in threes with the default locale's separator, so 1500000 becomes
        // 1,500,000, followed by a space and the row's currency.
        DecimalFormat formatter = new DecimalFormat("###,###,###");

        // The prize comes from prizeItemModels by position, not from the row. A zero or negative
        // prize, or a position past that list, clears the text so a recycled view keeps no old
        // value.
        if (prizeItemModels.size() > position) {
            if (prizeItemModels.get(position).getPrize() > 0) {
                String formatted = formatter.format(prizeItemModels.get(position).getPrize()) + " " + item.getCurrecncy();
                holder.tv_userPrize.setText(formatted);
            } else {
                holder.tv_userPrize.setText("");
            }
        } else {
            holder.tv_userPrize.setText("");
        }

        holder.tv_nuOfPlay.setText(String.valueOf(item.getNuOfPlay()));
        holder.tv_nuOfCup.setText(String.valueOf(item.getNuOfCup()));

        // Avatar numbers 1 to 8 pick a lot image and 0 picks the default. Any other number leaves
        // the image from the recycled view.
        switch (userPic) {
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

        // Text, colors and backgrounds are set on every bind because views are reused across rows.
        holder.tv_name.setInputType(InputType.TYPE_NULL);
        holder.tv_userPrize.setTextColor(Color.rgb(255, 0, 0));
        holder.tv_onvan.setTextColor(Color.rgb(46, 125, 50));

        // The signed-in user's own row gets green and blue styling. Other rows get orange, with a
        // blue header when their rank is within nuPrize. The item's token must be non-null since
        // equals is called on it.
        if (item.getUserToken().equals(Main.clients2.get(0).getToken())) {
            holder.layHeader.setBackgroundResource(R.drawable.white71);
            holder.lay_main.setBackgroundResource(R.drawable.green301);
            holder.tv_name.setTextColor(Color.rgb(0, 0, 255));
        } else {
            holder.lay_main.setBackgroundResource(R.drawable.orange301);

            if (item.getRank() <= nuPrize) {
                holder.layHeader.setBackgroundResource(R.drawable.blue72);
            } else {
                holder.layHeader.setBackgroundResource(R.drawable.white70);
            }

            holder.tv_name.setTextColor(Color.rgb(0, 0, 0));
        }

        // In test mode, rows whose tokens are in MainActivity.isTestList are marked red and show
        // the up, slow_up and slow_auto controls. Other rows get a black name, which replaces the
        // blue own-row color. Outside test mode those controls are hidden and the rank is red only
        // within the prize cutoff.
        if (MainActivity.isTest) {
            if (isUserIsTest(item.getUserToken())) {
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
        } else {
            if (item.getRank() <= nuPrize) {
                holder.tv_rank.setTextColor(Color.rgb(255, 0, 0));
            } else {
                holder.tv_rank.setTextColor(Color.rgb(255, 255, 255));
            }

            holder.up.setVisibility(View.GONE);
            holder.slow_up.setVisibility(View.GONE);
            holder.slow_auto.setVisibility(View.GONE);
        }

        // Each of these views carries the current row's token as its tag, refreshed on every bind
        // so recycled views never keep a previous row's token.
        holder.up.setTag(String.valueOf(item.getUserToken()));
        holder.slow_up.setTag(String.valueOf(item.getUserToken()));
        holder.slow_auto.setTag(String.valueOf(item.getUserToken()));
        holder.iv_pic.setTag(String.valueOf(item.getUserToken()));
        holder.tv_name.setTag(String.valueOf(item.getUserToken()));

        // Chalesh rows swap in their own icon images and decide icon visibility by comparing the
        // rank with counts from the prize string. Other kinds use the prizeItemModels entry at
        // this position.
        if (matchType.equals("Chalesh")) {

            holder.gold.setImageResource(R.mipmap.roulette_logo);
            holder.blue.setImageResource(R.mipmap.gg);
            holder.heart.setImageResource(R.mipmap.hh);
            holder.gardone.setImageResource(R.mipmap.roulette_logo);

            int starNu = 0;
            int dailyNu = 0;
            int jonNu = 0;
            int gardoneNu = 0;

            // Missing prize data hides all four icons. When the rank-1 row is bound, it also shows
            // a long toast and starts the List activity with a VersionError extra; this happens
            // again each time that row is rebound.
            if (prize.equals("") || prize.equals("0")) {
                holder.gold.setVisibility(View.GONE);
                holder.blue.setVisibility(View.GONE);
                holder.heart.setVisibility(View.GONE);
                holder.gardone.setVisibility(View.GONE);

                if (item.getRank() == 1) {
                    Toast.makeText(context, "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات بازی از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, List.class);
                    intent.putExtra("VersionError", "");
                    context.startActivity(intent);
                }
            } else {
                // Exactly three numbers are needed. For "2 5 10", a rank-3 row shows blue and
                // heart but not gold. Any other count leaves all limits at 0, which hides every
                // icon for rows ranked 1 or more.
                String[] numbers = prize.split(" ");

                if (numbers.length == 3) {
                    // a failed value leaves it and the ones after it at 0
                    try {
                        starNu = Integer.parseInt(numbers[0]);

                        try {
                            dailyNu = Integer.parseInt(numbers[1]);
                            jonNu = Integer.parseInt(numbers[2]);
                        } catch (Exception e) {
                            jonNu = 0;
                        }
                    } catch (Exception e) {
                        starNu = 0;
                    }
                }
            }

            if (item.getRank() <= starNu) {
                holder.gold.setVisibility(View.VISIBLE);
            } else {
                holder.gold.setVisibility(View.GONE);
            }

            if (item.getRank() <= dailyNu) {
                holder.blue.setVisibility(View.VISIBLE);
            } else {
                holder.blue.setVisibility(View.GONE);
            }

            if (item.getRank() <= jonNu) {
                holder.heart.setVisibility(View.VISIBLE);
            } else {
                holder.heart.setVisibility(View.GONE);
            }

            if (item.getRank() <= gardoneNu) {
                holder.gardone.setVisibility(View.VISIBLE);
            } else {
                holder.gardone.setVisibility(View.GONE);
            }
        } else {
            // Same missing-data handling as the Chalesh branch: all icons are hidden, and the
            // rank-1 row triggers the toast and the List activity.
            if (prize.equals("") || prize.equals("0")) {
                holder.gold.setVisibility(View.GONE);
                holder.blue.setVisibility(View.GONE);
                holder.heart.setVisibility(View.GONE);
                holder.gardone.setVisibility(View.GONE);

                if (item.getRank() == 1) {
                    Toast.makeText(context, "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات بازی از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, List.class);
                    intent.putExtra("VersionError", "");
                    context.startActivity(intent);
                }
            } else {
                // the parsed values are not used here
                try {
                    String[] numbers = prize.split(" ");

                    int starNu = Integer.parseInt(numbers[0]);
                    int dailyNu = Integer.parseInt(numbers[1]);
                    int jonNu = Integer.parseInt(numbers[2]);
                    int gardoneNu = Integer.parseInt(numbers[3]);
                } catch (Exception e) {
                }
            }

            // Each icon shows when the matching count in this position's prize entry is positive.
            // Positions without an entry hide all four.
            if (prizeItemModels.size() > position) {
                if (prizeItemModels.get(position).getStarNu() > 0) {
                    holder.gold.setVisibility(View.VISIBLE);
                } else {
                    holder.gold.setVisibility(View.GONE);
                }

                if (prizeItemModels.get(position).getDailyNu() > 0) {
                    holder.blue.setVisibility(View.VISIBLE);
                } else {
                    holder.blue.setVisibility(View.GONE);
                }

                if (prizeItemModels.get(position).getJonNu() > 0) {
                    holder.heart.setVisibility(View.VISIBLE);
                } else {
                    holder.heart.setVisibility(View.GONE);
                }

                if (prizeItemModels.get(position).getGardoneNu() > 0) {
                    holder.gardone.setVisibility(View.VISIBLE);
                } else {
                    holder.gardone.setVisibility(View.GONE);
                }
            } else {
                holder.gold.setVisibility(View.GONE);
                holder.blue.setVisibility(View.GONE);
                holder.heart.setVisibility(View.GONE);
                holder.gardone.setVisibility(View.GONE);
            }
        }

        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException here.
        StaticUtils.btnClickAnimateNoSoundNoVib(holder.iv_pic, (Activity) context);
        StaticUtils.btnClickAnimateNoSoundNoVib(holder.tv_userPrize, (Activity) context);

    }

    /**
     * Linear scan of MainActivity.isTestList comparing tokens; an empty list returns false.
     */
    private boolean isUserIsTest(String userToken) {
        for (int k = 0; k < MainActivity.isTestList.size(); k++) {
            if (userToken.equals(MainActivity.isTestList.get(k).getToken())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getItemCount() {
        // The row count follows the winner list only; the length of prizeItemModels does not limit
        // it.
        return arrayList.size();
    }

    /**
     * Finds each row view once when the item is inflated and attaches the name click listener, so
     * a bind only updates content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView up, slow_up, slow_auto;
        TextView tv_rank, tv_name, tv_onvan, tv_userPrize, tv_nuOfPlay, tv_nuOfCup;
        ImageView iv_pic, iv_ghost;
        RelativeLayout lay_main, layHeader;
        ImageView gold, blue, heart, gardone;
        ImageView iv_rankBack;
        LinearLayoutCompat layBack, layGhost, layNotGhost;

        ViewHolder(View itemView) {
            super(itemView);

            layGhost = itemView.findViewById(R.id.layGhost);
            layNotGhost = itemView.findViewById(R.id.layNotGhost);
            iv_ghost = itemView.findViewById(R.id.iv_ghost);

            tv_rank = itemView.findViewById(R.id.tv_rank);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_onvan = itemView.findViewById(R.id.tv_onvan);
            tv_userPrize = itemView.findViewById(R.id.tv_userPrize);
            tv_nuOfPlay = itemView.findViewById(R.id.tv_nuOfPlay);
            tv_nuOfCup = itemView.findViewById(R.id.tv_nuOfCup);

            up = itemView.findViewById(R.id.up);
            slow_up = itemView.findViewById(R.id.slow_up);
            slow_auto = itemView.findViewById(R.id.slow_auto);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            lay_main = itemView.findViewById(R.id.lay_main);
            layBack = itemView.findViewById(R.id.layBack);

            layHeader = itemView.findViewById(R.id.layHeader);

            gold = itemView.findViewById(R.id.gold);
            blue = itemView.findViewById(R.id.blue);
            heart = itemView.findViewById(R.id.heart);
            gardone = itemView.findViewById(R.id.gardone);

            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips clicks while the holder has no adapter position, such as during
                    // removal, so the list lookup below never receives NO_POSITION.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent("EditClicked");
                    intent.putExtra("token", arrayList.get(getBindingAdapterPosition()).getUserToken());
                    // Restricting the broadcast to this app's package means only the app's own
                    // receivers get the token.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            });
        }
    }

    /**
     * Posting defers the work until after layout, when width and height are known. Integer
     * division puts the pivot at the center; for example, a width of 101 gives a pivot X of 50.
     */
    private void setPivote(final View v) {

        v.post(new Runnable() {
            @Override
            public void run() {

                v.setPivotX(v.getWidth() / 2);
                v.setPivotY(v.getHeight() / 2);
            }
        });
    }

    /**
     * Rejects names that are blank or all digits, or that contain any listed fragment such as
     * "09", "@", "+98" or ".com", or any word from a fixed list. Matching is case-sensitive except
     * where several cases are listed. The argument must be non-null.
     */
    private static boolean isValidName(String USA) {

        if (USA.trim().isEmpty()) {
            return false;
        } else if (USA.trim().length() == 0) {
            return false;
        } else if (USA.trim().matches("\\d+")) {
            return false;
        } else if (USA.contains("09") || USA.contains("0 9") || USA.contains("0_9") || USA.contains("0-9") || USA.contains("0,9") || USA.contains("@") || USA.contains("+98")) {
            return false;
        } else if (USA.contains("کس") || USA.contains("کیر") || USA.contains("کون") || USA.contains("kir") || USA.contains("kon") || USA.contains("kos") || USA.contains("Ass") || USA.contains("gmail") || USA.contains("GMAIL") || USA.contains("Gmail") || USA.contains("mail") || USA.contains("MAIL") || USA.contains(".com") || USA.contains("0.9") || USA.contains("پول")) {
            return false;
        } else {
            return true;
        }
    }
}
