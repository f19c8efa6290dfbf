/*
 * Fills rows of a purchase list from PurchaseModel objects, one row per element of the list it is
 * given. When MainActivity.admin is 2, onBindViewHolder first rewrites each model's phone text
 * before copying the fields into the row's TextViews. The rewrite replaces tokens that start with
 * "09" with a fixed mask and tokens that look like mail addresses with a fixed word. Each row's
 * layout is tinted by whether its product or market text contains a marker word. Two icons hold
 * the purchase token as a tag; their click handlers copy it to the clipboard or open
 * ActivityClients_isTest with it.
 */
package elsavia.brain.game.com.quizcraft.adapter_is_test;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_is_test.ActivityClients_isTest;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;

public class PurchaseAdaptr_isTest extends RecyclerView.Adapter<PurchaseAdaptr_isTest.ViewHolder> {

    /**
     * Used both to inflate rows and, from the click handlers, to reach the clipboard service and
     * start activities.
     */
    private Context context;
    /**
     * The caller's list itself, not a copy; getItemCount reads its size on each call, so the
     * adapter must be notified after the caller changes it.
     */
    private ArrayList<PurchaseModel> arrayList;

    public PurchaseAdaptr_isTest(Context context, ArrayList<PurchaseModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.purchase_is_test_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PurchaseModel model = arrayList.get(position);

        // mask phone numbers and e-mail addresses for this admin level
        if (MainActivity.admin == 2) {
            String replacedString = "";
            // Rows whose product text contains the marker word keep space-separated phone text:
            // "ali 09121234567 a.com" splits into three tokens and becomes " ali 09*********
            // GMAIL.COM", the leading space coming from the join loop below.
            if (model.getProductText().contains("تبدیل")) {
                String[] replacedArray = model.getPhone().split(" ");
                replacedString = "";

                for (int i = 0; i < replacedArray.length; i++) {
                    if (replacedArray[i].startsWith("09")) {
                        replacedArray[i] = "09*********";
                    } else if (replacedArray[i].contains(".com")) {
                        replacedArray[i] = "GMAIL.COM";
                    }

                }

                // The phone is rewritten in place on the model, so the masked text is what
                // getPhone returns from now on.
                model.setPhone("");
                for (int i = 0; i < replacedArray.length; i++) {
                    replacedString = replacedString.concat(" ").concat(replacedArray[i]);
                }
                model.setPhone(replacedString);

            } else {

                model.setPhone(model.getPhone().replace(".", " "));

                String[] replacedArray = model.getPhone().split(" ");
                replacedString = "";

                for (int i = 0; i < replacedArray.length; i++) {
                    if (replacedArray[i].startsWith("09")) {
                        replacedArray[i] = "09*********";
                    } else if (replacedArray[i].contains("@")) {
                        replacedArray[i] = "GMAIL";
                    }

                }

                model.setPhone("");
                for (int i = 0; i < replacedArray.length; i++) {
                    replacedString = replacedString.concat(".").concat(replacedArray[i]);
                }
                model.setPhone(replacedString);
            }
            // VIP rows get a third pass only when no "@" is left after the first, with underscore
            // as separator: ".ali_09121234567" becomes ".ali 09121234567", then
            // "_.ali_09*********".
            if (model.getSKU().equals("VIP")) {
                if (!model.getPhone().contains("@")) {
                    model.setPhone(model.getPhone().replace("_", " "));
                    String[] replacedArray = model.getPhone().split(" ");
                    replacedString = "";

                    for (int i = 0; i < replacedArray.length; i++) {
                        if (replacedArray[i].startsWith("09")) {
                            replacedArray[i] = "09*********";
                        } else if (replacedArray[i].contains("@")) {
                            replacedArray[i] = "GMAIL";
                        }

                    }

                    model.setPhone("");
                    for (int i = 0; i < replacedArray.length; i++) {
                        replacedString = replacedString.concat("_").concat(replacedArray[i]);
                    }
                    model.setPhone(replacedString);
                }
            }
        }

        holder.idText.setText(String.valueOf(model.getId()));
        holder.date.setText(model.getDate());
        holder.phone.setText(model.getPhone());
        holder.product.setText(model.getProduct());
        holder.price.setText(String.valueOf(model.getPrice()));
        holder.token.setText(model.getToken());
        holder.market.setText(model.getMarket());
        holder.productText.setText(model.getProductText());
        holder.SKU.setText(model.getSKU());

        // The marker word in either product text or market selects the orange tint, otherwise
        // green; both branches set it, so a recycled row never keeps the previous item's color.
        if (model.getProductText().contains("تبدیل") || model.getMarket().contains("تبدیل")) {
            holder.lay.setBackgroundResource(R.color.orange50);
        } else {
            holder.lay.setBackgroundResource(R.color.green50);
        }

        // Listeners are attached once per holder in its constructor, so the current row's token
        // travels in these tags and is read back at click time.
        holder.copy.setTag(model.getToken());
        holder.user.setTag(model.getToken());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Inner rather than static so its click handlers can use the adapter's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView idText, date, phone, product, price, token, market, productText, SKU;
        LinearLayoutCompat lay;
        ImageView copy, user;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            idText = itemView.findViewById(R.id.id);
            date = itemView.findViewById(R.id.date);
            phone = itemView.findViewById(R.id.phone);
            price = itemView.findViewById(R.id.price);
            product = itemView.findViewById(R.id.product);
            copy = itemView.findViewById(R.id.copy);
            user = itemView.findViewById(R.id.user);
            token = itemView.findViewById(R.id.token);
            market = itemView.findViewById(R.id.market);
            productText = itemView.findViewById(R.id.productText);
            SKU = itemView.findViewById(R.id.SKU);
            lay = itemView.findViewById(R.id.lay);


            // Copies the token stored in the copy icon's tag and shows it in a toast.
            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(context).getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(copy.getTag().toString());
                    Toast.makeText(context, "" + copy.getTag().toString(), Toast.LENGTH_SHORT).show();
                }
            });

            // Copies the same token, since both icons carry it, then opens ActivityClients_isTest
            // passing it under the extra key "TokenFromPurchase".
            user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(context).getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(copy.getTag().toString());
                    Toast.makeText(context, "" + copy.getTag().toString(), Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(context, ActivityClients_isTest.class);
                    intent.putExtra("TokenFromPurchase", user.getTag().toString());
                    context.startActivity(intent);

                }
            });

        }
    }
}
