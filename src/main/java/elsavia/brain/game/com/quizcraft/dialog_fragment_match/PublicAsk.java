/*
 * Shows the entries of the shared Main.publicAskArray as a vertical list in a full-screen dialog.
 * onCreate applies the full-screen style, and onCreateView then inflates the layout, wires the
 * close icon and fills the list through updateUI. The dialog keeps no data of its own; its rows
 * come straight from the static array.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.adapet_match.PublicAskAdaptr;

public class PublicAsk extends DialogFragment {
    ImageView iv_close;

    private RecyclerView liv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_public_ask_df, container, false);

        liv = view.findViewById(R.id.liv);

        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only while the fragment is attached to a context;
                // dismissAllowingStateLoss still works after the host has saved its state.
                if (getContext() != null)
                    dismissAllowingStateLoss();
            }
        });

        // refresh layout
        updateUI();

        return view;
    }

    private void updateUI() {
        // Passes the shared array itself to PublicAskAdaptr with a vertical LinearLayoutManager.
        // It runs from onCreateView after liv has been looked up, so liv is set here.
        PublicAskAdaptr adapter = new PublicAskAdaptr(getContext(), Main.publicAskArray);
        liv.setLayoutManager(new LinearLayoutManager(getContext()));
        liv.setAdapter(adapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
}
