/*
 * Renders a purchase history list in which each PurchaseModel becomes one purchase_item row. A row
 * has an icon, the product name, the date with its market, a product description and a price.
 * onBindViewHolder picks the icon by matching the product string against five fixed names. It then
 * fills the text views that the ViewHolder looked up once at inflation.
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

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;

public class PurchaseAdaptr extends RecyclerView.Adapter<PurchaseAdaptr.ViewHolder> {
    private Context context;
    private ArrayList<PurchaseModel> arrayList;

    public PurchaseAdaptr(Context context, ArrayList<PurchaseModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.purchase_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PurchaseModel model = arrayList.get(position);
        // compareTo returning 0 means an exact, case-sensitive match, so "coin" selects the newc
        // image while "Coin" matches nothing. A product value that matches none of the five names
        // sets no image in this bind.
        if (model.getProduct().compareTo("coin") == 0) {
            holder.iv_img.setImageResource(R.mipmap.newc);
        } else if (model.getProduct().compareTo("newChance") == 0) {
            holder.iv_img.setImageResource(R.mipmap.jon);
        } else if (model.getProduct().compareTo("ticket") == 0) {
            holder.iv_img.setImageResource(R.mipmap.ticket);
        } else if (model.getProduct().compareTo("goldenTicket") == 0) {
            holder.iv_img.setImageResource(R.mipmap.golden_ticket);
        } else if (model.getProduct().compareTo("VIP") == 0) {
            holder.iv_img.setImageResource(R.mipmap.roulette_logo);
        }
        holder.product.setText(model.getProduct().toString());
        // Joins the date and market with a single space, so a date string D and market M show as
        // "D M".
        holder.tv_date.setText(model.getDate().toString() + " " + model.getMarket());

        holder.tv_productText.setText(model.getProductText());

        // Appends a space and a fixed Persian currency word to the price.
        holder.tv_price.setText(model.getPrice() + " تومان");
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView product, tv_date, tv_productText,tv_price;
        ImageView iv_img;

        ViewHolder(View view) {
            super(view);
            product = view.findViewById(R.id.product);
            iv_img = view.findViewById(R.id.iv_img);
            tv_date = view.findViewById(R.id.tv_date);
            tv_productText = view.findViewById(R.id.tv_productText);
            tv_price = view.findViewById(R.id.tv_price);
        }
    }
}
