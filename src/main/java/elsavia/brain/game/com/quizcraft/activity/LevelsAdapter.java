/*
 * Binds a list of TableItemModel rows to a RecyclerView, drawing four level cells per row and
 * turning taps on those cells into in-app broadcasts. onCreateViewHolder inflates levels_item, and
 * the ViewHolder constructor looks up the twenty cell views and attaches one click listener per
 * cell. onBindViewHolder then fills each cell's prize label, lock background, star image and level
 * number from the row's item, and stores the item id as the tag of all four cell backgrounds. A
 * click reads that tag back and sends a "LevelClicked" broadcast carrying the adapter's sath
 * value, the id and the column 1 to 4, so the id has to be bound before a tap can be handled.
 */
package elsavia.brain.game.com.quizcraft.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;

/**
 * Every adapter position maps to one TableItemModel, and each item supplies the data for four
 * side-by-side cells numbered 1 to 4.
 */
public class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.ViewHolder>
{
    /**
     * Used both to inflate rows and to send the click broadcasts, so it has to stay valid for as
     * long as the list is on screen.
     */
    private Context context;
    /**
     * Stored as the reference passed in, not copied. Changes made to this list from outside show
     * up only after the owner notifies the adapter, and getItemCount reads its size directly.
     */
    private ArrayList<TableItemModel> arrayList;
    /**
     * Passed through unchanged as the "sath" extra of every click broadcast. It is converted to a
     * string when the click happens.
     */
    private int sath;
    private int lvl, id;


    public LevelsAdapter(Context context, ArrayList<TableItemModel> arrayList, int sath)
    {
        this.context = context;
        this.arrayList = arrayList;
        this.sath = sath;
        lvl = 0;
    }


    /**
     * Caches the twenty views of one row, five per cell, so binding does no view lookups. It is an
     * inner (non-static) class so its listeners can reach the enclosing adapter's context and
     * sath.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout lay_back1, lay_back2, lay_back3, lay_back4;
        ImageView iv_stars1, iv_stars2, iv_stars3, iv_stars4;
        TextView tv_level1, tv_level2, tv_level3, tv_level4;
        TextView tv_prize1, tv_prize2, tv_prize3, tv_prize4;
        LinearLayoutCompat lay_prize1, lay_prize2, lay_prize3, lay_prize4;


        ViewHolder(View itemView)
        {
            super(itemView);
            lay_back1 = itemView.findViewById(R.id.lay_back1);
            lay_back2 = itemView.findViewById(R.id.lay_back2);
            lay_back3 = itemView.findViewById(R.id.lay_back3);
            lay_back4 = itemView.findViewById(R.id.lay_back4);

            iv_stars1 = itemView.findViewById(R.id.iv_stars1);
            iv_stars2 = itemView.findViewById(R.id.iv_stars2);
            iv_stars3 = itemView.findViewById(R.id.iv_stars3);
            iv_stars4 = itemView.findViewById(R.id.iv_stars4);

            tv_level1 = itemView.findViewById(R.id.tv_level1);
            tv_level2 = itemView.findViewById(R.id.tv_level2);
            tv_level3 = itemView.findViewById(R.id.tv_level3);
            tv_level4 = itemView.findViewById(R.id.tv_level4);

            tv_prize1 = itemView.findViewById(R.id.tv_prize1);
            tv_prize2 = itemView.findViewById(R.id.tv_prize2);
            tv_prize3 = itemView.findViewById(R.id.tv_prize3);
            tv_prize4 = itemView.findViewById(R.id.tv_prize4);

            lay_prize1 = itemView.findViewById(R.id.lay_prize1);
            lay_prize2 = itemView.findViewById(R.id.lay_prize2);
            lay_prize3 = itemView.findViewById(R.id.lay_prize3);
            lay_prize4 = itemView.findViewById(R.id.lay_prize4);

            // Listeners are attached once per holder, not once per bind. They therefore read the
            // id from the tag at click time, and that tag changes whenever the holder is rebound
            // to another position.
            lay_back1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A receiver has to register for this action string. All three extras are put
                    // as strings, so they are read back with getStringExtra.
                    Intent intent = new Intent("LevelClicked");
                    intent.putExtra("sath", String.valueOf(sath));
                    // Every cell of a row carries the same id tag, so this value names the row and
                    // the col extra tells the cells apart.
                    intent.putExtra("id", lay_back1.getTag().toString());
                    intent.putExtra("col", "1");
                    // setPackage limits delivery to receivers inside this app's own package.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            });

            lay_back2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent("LevelClicked");
                    intent.putExtra("sath", String.valueOf(sath));
                    // The id is the same row id as for column 1; only the col extra differs
                    // between the four listeners.
                    intent.putExtra("id", lay_back1.getTag().toString());
                    intent.putExtra("col", "2");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            });

            lay_back3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent("LevelClicked");
                    intent.putExtra("sath", String.valueOf(sath));
                    intent.putExtra("id", lay_back1.getTag().toString());
                    intent.putExtra("col", "3");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            });

            lay_back4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent("LevelClicked");
                    intent.putExtra("sath", String.valueOf(sath));
                    intent.putExtra("id", lay_back1.getTag().toString());
                    intent.putExtra("col", "4");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            });
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position)
    {
        // The int parameter is the view type that RecyclerView passes, not a position, and it is
        // ignored because every row uses the same layout. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.levels_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // A new DecimalFormat is built on each bind. With the pattern ###,###,### a prize of
        // 1500000 becomes 1,500,000 followed by the currency word, with grouping symbols taken
        // from the default locale.
        TableItemModel item = arrayList.get(position);
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###");

        // Prize codes work as follows. A positive amount shows the formatted sum. 0 and -2 hide
        // the prize box with INVISIBLE, which keeps its layout space. -1 shows a fixed received
        // label instead of an amount. Any other negative value matches no branch, so the box and
        // text stay as the recycled holder last had them.
        if (item.getPrize1() > 0)
        {
            holder.lay_prize1.setVisibility(View.VISIBLE);
            holder.tv_prize1.setText(String.valueOf(decimalFormat.format(item.getPrize1())).concat(" تومان"));
        }
        else if (item.getPrize1() == 0)
        {
            holder.lay_prize1.setVisibility(View.INVISIBLE);
        }
        else if (item.getPrize1() == -1)
        {
            holder.lay_prize1.setVisibility(View.VISIBLE);
            holder.tv_prize1.setText("دریافت شده");
        }
        else if (item.getPrize1() == -2)
        {
            holder.lay_prize1.setVisibility(View.INVISIBLE);
        }


        // Columns 2 to 4 apply the same prize codes to their own item values, with the same
        // unmatched-value behaviour.
        if (item.getPrize2() > 0)
        {
            holder.lay_prize2.setVisibility(View.VISIBLE);
            holder.tv_prize2.setText(String.valueOf(decimalFormat.format(item.getPrize2())) + " تومان");
        }
        else if (item.getPrize2() == 0)
        {
            holder.lay_prize2.setVisibility(View.INVISIBLE);
        }
        else if (item.getPrize2() == -1)
        {
            holder.lay_prize2.setVisibility(View.VISIBLE);
            holder.tv_prize2.setText("دریافت شده");
        }
        else if (item.getPrize2() == -2)
        {
            holder.lay_prize2.setVisibility(View.INVISIBLE);
        }


        if (item.getPrize3() > 0)
        {
            holder.lay_prize3.setVisibility(View.VISIBLE);
            holder.tv_prize3.setText(String.valueOf(decimalFormat.format(item.getPrize3())) + " تومان");
        }
        else if (item.getPrize3() == 0)
        {
            holder.lay_prize3.setVisibility(View.INVISIBLE);
        }
        else if (item.getPrize3() == -1)
        {
            holder.lay_prize3.setVisibility(View.VISIBLE);
            holder.tv_prize3.setText("دریافت شده");
        }
        else if (item.getPrize3() == -2)
        {
            holder.lay_prize3.setVisibility(View.INVISIBLE);
        }


        if (item.getPrize4() > 0)
        {
            holder.lay_prize4.setVisibility(View.VISIBLE);
            holder.tv_prize4.setText(String.valueOf(decimalFormat.format(item.getPrize4())) + " تومان");
        }
        else if (item.getPrize4() == 0)
        {
            holder.lay_prize4.setVisibility(View.INVISIBLE);
        }
        else if (item.getPrize4() == -1)
        {
            holder.lay_prize4.setVisibility(View.VISIBLE);
            holder.tv_prize4.setText("دریافت شده");
        }
        else if (item.getPrize4() == -2)
        {
            holder.lay_prize4.setVisibility(View.INVISIBLE);
        }


        // Only a back value of exactly 0 draws the lock image; every other value, negatives
        // included, draws the normal background. The click listener does not look at this value,
        // so a locked cell still sends a broadcast.
        if (item.getBack1() == 0)
            holder.lay_back1.setBackgroundResource(R.mipmap.lock);
        else
            holder.lay_back1.setBackgroundResource(R.mipmap.normal);

        if (item.getBack2() == 0)
            holder.lay_back2.setBackgroundResource(R.mipmap.lock);
        else
            holder.lay_back2.setBackgroundResource(R.mipmap.normal);

        if (item.getBack3() == 0)
            holder.lay_back3.setBackgroundResource(R.mipmap.lock);
        else
            holder.lay_back3.setBackgroundResource(R.mipmap.normal);

        if (item.getBack4() == 0)
            holder.lay_back4.setBackgroundResource(R.mipmap.lock);
        else
            holder.lay_back4.setBackgroundResource(R.mipmap.normal);


        // Star counts 0 to 3 select rank_null or one of the three star images. A value outside
        // that range falls through every case and leaves the image from the holder's previous
        // bind.
        switch (item.getStar1())
        {
            case 0:
                holder.iv_stars1.setBackgroundResource(R.mipmap.rank_null);
                break;
            case 1:
                holder.iv_stars1.setBackgroundResource(R.mipmap.stars1);
                break;
            case 2:
                holder.iv_stars1.setBackgroundResource(R.mipmap.stars2);
                break;
            case 3:
                holder.iv_stars1.setBackgroundResource(R.mipmap.stars3);
                break;
        }
        switch (item.getStar2())
        {
            case 0:
                holder.iv_stars2.setBackgroundResource(R.mipmap.rank_null);
                break;
            case 1:
                holder.iv_stars2.setBackgroundResource(R.mipmap.stars1);
                break;
            case 2:
                holder.iv_stars2.setBackgroundResource(R.mipmap.stars2);
                break;
            case 3:
                holder.iv_stars2.setBackgroundResource(R.mipmap.stars3);
                break;
        }
        switch (item.getStar3())
        {
            case 0:
                holder.iv_stars3.setBackgroundResource(R.mipmap.rank_null);
                break;
            case 1:
                holder.iv_stars3.setBackgroundResource(R.mipmap.stars1);
                break;
            case 2:
                holder.iv_stars3.setBackgroundResource(R.mipmap.stars2);
                break;
            case 3:
                holder.iv_stars3.setBackgroundResource(R.mipmap.stars3);
                break;
        }
        switch (item.getStar4())
        {
            case 0:
                holder.iv_stars4.setBackgroundResource(R.mipmap.rank_null);
                break;
            case 1:
                holder.iv_stars4.setBackgroundResource(R.mipmap.stars1);
                break;
            case 2:
                holder.iv_stars4.setBackgroundResource(R.mipmap.stars2);
                break;
            case 3:
                holder.iv_stars4.setBackgroundResource(R.mipmap.stars3);
                break;
        }

        // Level numbers are shown as plain decimal text, without the grouping used for prizes.
        holder.tv_level1.setText(String.valueOf(item.getLevel1()));
        holder.tv_level2.setText(String.valueOf(item.getLevel2()));
        holder.tv_level3.setText(String.valueOf(item.getLevel3()));
        holder.tv_level4.setText(String.valueOf(item.getLevel4()));

        // The background and white text colour are reset on every bind, so each level label looks
        // the same whatever row the holder showed before.
        holder.tv_level1.setBackgroundResource(R.mipmap.rank_null);
        holder.tv_level2.setBackgroundResource(R.mipmap.rank_null);
        holder.tv_level3.setBackgroundResource(R.mipmap.rank_null);
        holder.tv_level4.setBackgroundResource(R.mipmap.rank_null);
        holder.tv_level1.setTextColor(Color.WHITE);
        holder.tv_level2.setTextColor(Color.WHITE);
        holder.tv_level3.setTextColor(Color.WHITE);
        holder.tv_level4.setTextColor(Color.WHITE);

        // All four cells get the same row id as their tag. The click listeners read it back from
        // the tags, which is why it is set on every bind.
        holder.lay_back1.setTag(String.valueOf(item.getId()));
        holder.lay_back2.setTag(String.valueOf(item.getId()));
        holder.lay_back3.setTag(String.valueOf(item.getId()));
        holder.lay_back4.setTag(String.valueOf(item.getId()));
    }


    @Override
    public int getItemCount()
    {
        // There is one adapter position per list element, and each element covers four cells, so 5
        // items show 20 level cells.
        return arrayList.size();
    }
}
