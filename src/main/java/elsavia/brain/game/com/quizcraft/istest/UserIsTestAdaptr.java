/*
 * Binds UserIsTestModel rows into a RecyclerView, and each row shows name, phone, token and a
 * checkbox that is labelled and tagged with the row's id. Selection is kept in static fields on
 * Main, not in the adapter. A checkbox click writes the id minus one into Main.userIsTestSelected
 * and adds it to or removes it from Main.userIsTestSelectedArray. Binding then reads
 * userIsTestSelected back to set each checkbox's pressed state.
 */
package elsavia.brain.game.com.quizcraft.istest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity_match.Main;

public class UserIsTestAdaptr extends RecyclerView.Adapter<UserIsTestAdaptr.ViewHolder> {

    private Context context;
    private ArrayList<UserIsTestModel> arrayList;
    private selectListener selectListener;

    public UserIsTestAdaptr(Context context, ArrayList<UserIsTestModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public UserIsTestAdaptr(Context context, ArrayList<UserIsTestModel> arrayList, UserIsTestAdaptr.selectListener selectListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.selectListener = selectListener;
    }

    public void setLisener(UserIsTestAdaptr.selectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public UserIsTestAdaptr.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.user_is_test_item, parent, false);
        UserIsTestAdaptr.ViewHolder holder = new UserIsTestAdaptr.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserIsTestAdaptr.ViewHolder holder, int position) {
        UserIsTestModel temp = arrayList.get(position);

        holder.tv_name.setText(temp.getName());
        holder.tv_phone.setText(temp.getPhone());
        holder.tv_token.setText(temp.getToken());

        holder.ch_select.setText(String.valueOf(temp.getId()));
        // The tag carries the id as text so the click handler can recover it without a position
        // lookup.
        holder.ch_select.setTag(String.valueOf(temp.getId()));

        // Binding sets only the pressed highlight, never isChecked. With -1 every row is
        // unpressed; otherwise only the row whose id minus one matches is pressed, so a value of 4
        // presses the row with id 5. A row with id 0 maps to -1 and is never pressed.
        if (Main.userIsTestSelected == -1) {
            holder.ch_select.setPressed(false);
        } else {
            if (Main.userIsTestSelected == temp.getId() - 1) {
                holder.ch_select.setPressed(true);
            } else {
                holder.ch_select.setPressed(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface selectListener {
        void onSelected(int position);
    }

    /**
     * Views are looked up once per inflated item, and the click listener reads whatever tag the
     * row currently has, so it follows rebinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_phone;
        TextView tv_token;
        CheckBox ch_select;


        ViewHolder(View itemView) {
            super(itemView);


            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_token = itemView.findViewById(R.id.tv_token);

            ch_select = itemView.findViewById(R.id.ch_select);
            ch_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the id minus one, so tag "5" gives 4. Checking adds the row once and
                    // unchecking removes it.
                    Main.userIsTestSelected = Integer.parseInt(ch_select.getTag().toString()) - 1;
                    // userIsTestSelected is set on every click, unchecking included, so it names
                    // the last clicked row, not necessarily a checked one.
                    int selectedId = Integer.parseInt(ch_select.getTag().toString()) - 1;
                    if (!ch_select.isChecked()) {
                        // Boxing makes this remove the value 4 rather than the element at index 4,
                        // should the collection be a List; an absent value changes nothing.
                        Main.userIsTestSelectedArray.remove(Integer.valueOf(selectedId));
                    } else if (!Main.userIsTestSelectedArray.contains(selectedId)) {
                        Main.userIsTestSelectedArray.add(selectedId);
                    }
                    // Shows the selection after each click, for example [1, 4].
                    Toast.makeText(context, "" + Main.userIsTestSelectedArray.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
