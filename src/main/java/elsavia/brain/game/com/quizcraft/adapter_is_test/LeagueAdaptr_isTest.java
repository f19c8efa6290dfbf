/*
 * Binds a list of match records to rows that show either a compact editable summary or a full
 * read-only dump of every field, chosen by the static flag Main.isSmaleLeagueChecked.
 * onBindViewHolder turns det2 (a count of seconds) into hours, minutes and seconds, fills the
 * compact panel when the flag is set, and always calls showLeague to fill the full panel. The copy
 * buttons read those filled TextViews back, parse them into the shared static Main.matchClicked,
 * and broadcast a "MatchClicked" intent limited to the app's own package. Because the click
 * handlers read view text rather than the model, every bind must leave each field's TextView
 * holding text that parses.
 */
package elsavia.brain.game.com.quizcraft.adapter_is_test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

/**
 * Adapter whose rows write into the shared Main.matchClicked object and send broadcasts, so each
 * copy tap replaces whatever an earlier tap stored there.
 */
public class LeagueAdaptr_isTest extends  RecyclerView.Adapter<LeagueAdaptr_isTest.ViewHolder> {

    /**
     * Used to inflate rows and, from the click listeners, to show toasts, read the package name
     * and send broadcasts.
     */
    private Context context;
    /**
     * The adapter keeps this list by reference, so getItemCount and onBindViewHolder see any later
     * changes the caller makes to it.
     */
    private ArrayList<MatchModel> arrayList;

    /**
     * Neither argument is checked, so a null list fails later in getItemCount and a null context
     * fails in onCreateViewHolder.
     */
    public LeagueAdaptr_isTest(Context context, ArrayList<MatchModel> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false with the parent lets RecyclerView attach the row itself while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.league_is_test_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from RecyclerView, so it always falls within the current size of
        // arrayList.
        MatchModel matchModel = arrayList.get(position);

        // det2 holds a total number of seconds as text, and Integer.parseInt throws
        // NumberFormatException if it is not a plain integer, so the bind fails before any view is
        // touched.
        int time = Integer.parseInt(matchModel.getDet2());

        // محاسبه ساعت، دقیقه و ثانیه
        int hours = time / 3600;
        // For example, 3725 seconds gives hours 1, remainder 125, minutes 2 and seconds 5, which
        // the labels show as "1:2:5" with no zero padding.
        int remainingSeconds = time % 3600;
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;


        //ChangeType
        if(Main.isSmaleLeagueChecked) {
            // Both panels' visibility is set in both branches because RecyclerView reuses holders,
            // and a reused row would otherwise keep the panel chosen for its earlier item.
            holder.big.setVisibility(View.GONE);
            holder.smale.setVisibility(View.VISIBLE);

            // The id goes into an EditText, so the user can change it, and copy0 later reads this
            // edited value for its toast and broadcast extra.
            holder.id0.setText(String.valueOf(matchModel.getId()));

            // "League" shows a special-league label and "Match" a daily-league label; any other
            // type leaves type0 unchanged, so it keeps whatever text this holder last showed.
            if(matchModel.getType().equals("League")) {
                holder.type0.setText("لیگ ویژه");
            }else if(matchModel.getType().equals("Match")){
                holder.type0.setText("لیگ روزانه");
            }

            String dateStr = matchModel.getDate();
            // Expects at least eight characters and slices them as four, two and two, e.g.
            // "12345678" becomes "1234/56/78"; a shorter string throws
            // StringIndexOutOfBoundsException.
            String formattedDate = dateStr.substring(0, 4) + "/" + dateStr.substring(4, 6) + "/" + dateStr.substring(6, 8);
            // The raw date string is compared with the four reference strings kept on Main, so it
            // only matches if they use the same unformatted layout; otherwise the slashed form
            // from above is shown.
            if(matchModel.getDate().equals(Main.today)){
                holder.date0.setText("امروز");
            }else if(matchModel.getDate().equals(Main.yesterday)) {
                holder.date0.setText("دیروز");
            }else if(matchModel.getDate().equals(Main.tomorrow)) {
                holder.date0.setText("فردا");
            }else if(matchModel.getDate().equals(Main.afterTomorrow)) {
                holder.date0.setText("پس فردا");
            }else {
                holder.date0.setText(formattedDate);
            }

            // Active 0 marks the row inactive with an orange background and 1 marks it active with
            // a green one; any other value leaves both the label and the background as they were.
            if(matchModel.getActive() == 0){
                holder.active0.setText("غیر فعال");
                holder.smale.setBackgroundResource(R.color.orange100);
            }else if(matchModel.getActive() == 1) {
                holder.active0.setText("فعال");
                holder.smale.setBackgroundResource(R.color.green100);
            }

            String currency;
            // Only the exact currency text for dollar picks the first suffix, and every other
            // value, including an empty string, gets the second.
            if (matchModel.getCurency().equals("دلار")){
                currency = " پازلی ";
            }else {
                currency = " تار ";
            }
            // The subject is built from the match name that StaticUtils looks up by subject id,
            // plus the suffix; for "FPictorial" rows the next line then replaces this text with a
            // fixed label.
            holder.subject0.setText(StaticUtils.getMatchNameById(matchModel.getLeagueSubject()) + currency);
            if(matchModel.getType().equals("FPictorial")) {
                holder.subject0.setText("پرچم داران(حل پازل)");
            }

            // det2_0, det3_0 and det4_0 are editable copies of the raw values, and copy0 writes
            // them into Main.matchClicked after the hidden fields, so the user's edits take
            // precedence.
            holder.det2_0.setText(matchModel.getDet2());
            holder.det3_0.setText(matchModel.getDet3());
            holder.det4_0.setText(matchModel.getDet4());
            // Uses the same h:m:s breakdown computed above, e.g. "1:2:5" for 3725.
            holder.det2_00.setText(hours + ":" + minutes + ":" + seconds);

            // det3 "0" is shown as open and "1" as locked; other values leave the label as a
            // reused row had it.
            if (matchModel.getDet3().equals("0")){
                holder.det3_00.setText("باز است");
            }else if (matchModel.getDet3().equals("1")){
                holder.det3_00.setText("قفل شد");
            }

            // The det4_00 label branches on det4, the payout flag.
            if (matchModel.getDet4().equals("0")){
                holder.det4_00.setText("---");
            }else if (matchModel.getDet4().equals("1")){
                holder.det4_00.setText("واریز شد");
            }

            // showLeague also runs in compact mode because the copy0 handler reads the full
            // panel's TextViews even while that panel is GONE, so they must hold this item's
            // values.
            showLeague(holder, matchModel, hours, minutes, seconds);

        }else {
            // Full mode shows only the big panel; the compact panel's EditTexts are not refilled,
            // so they keep whatever a reused holder held before.
            holder.big.setVisibility(View.VISIBLE);
            holder.smale.setVisibility(View.GONE);

            // Same fill as in compact mode; in this mode the copy button inside the big panel
            // reads these values back.
            showLeague(holder, matchModel, hours, minutes, seconds);

        }

    }

    @SuppressLint("SetTextI18n")
    private void showLeague(@NonNull ViewHolder holder, MatchModel matchModel, int hours, int minutes, int seconds){
        // Every value goes through String.valueOf so that numbers become text, and the copy
        // handlers later parse this text back into numbers.
        holder.id_2.setText(String.valueOf(matchModel.getId()));
        holder.type.setText(String.valueOf(matchModel.getType()));
        holder.leagueId.setText(String.valueOf(matchModel.getLeagueId()));
        holder.leagueNo.setText(String.valueOf(matchModel.getLeagueNo()));
        holder.tableName.setText(String.valueOf(matchModel.getTableName()));
        holder.active.setText(String.valueOf(matchModel.getActive()));
        holder.date.setText(String.valueOf(matchModel.getDate()));
        holder.leagueName.setText(String.valueOf(matchModel.getLeagueName()));

        // The raw numeric subject id is stored in its own view because the copy handlers parse
        // leagueSubject back to an int, while subject only holds the display name.
        holder.leagueSubject.setText(String.valueOf(matchModel.getLeagueSubject()));
        String currency;
        if (matchModel.getCurency().equals("دلار")){
            currency = " پازلی ";
        }else {
            currency = " تار ";
        }
        // This mirrors the subject label logic in the compact panel: name plus currency suffix,
        // then a fixed label for "FPictorial".
        holder.subject.setText(StaticUtils.getMatchNameById(matchModel.getLeagueSubject()) + currency);
        if(matchModel.getType().equals("FPictorial")) {
            holder.subject.setText("پرچم داران(حل پازل)");
        }

        holder.noOfPlayers.setText(String.valueOf(matchModel.getNuOfPlayers()));
        holder.noOfQuestion.setText(String.valueOf(matchModel.getNuOfQuestion()));
        holder.prize.setText(String.valueOf(matchModel.getPrize()));
        holder.curency.setText(String.valueOf(matchModel.getCurency()));
        holder.bannerUrl.setText(String.valueOf(matchModel.getBannerUrl()));
        holder.matchDisc.setText(String.valueOf(matchModel.getMatchDisc()));
        holder.noOfJonPosible.setText(String.valueOf(matchModel.getNuOfJonPosible()));
        holder.noOfHozarHelpPossible.setText(String.valueOf(matchModel.getNuOfHozarHelpPosible()));
        holder.noOfExtraTimePosible.setText(String.valueOf(matchModel.getNuOfExteraTimePosible()));
        holder.answerTime.setText(String.valueOf(matchModel.getAnswerTime()));
        holder.rankPrizeNu.setText(String.valueOf(matchModel.getRankPrizeNu()));
        holder.det1.setText(String.valueOf(matchModel.getDet1()));
        holder.det2.setText(String.valueOf(matchModel.getDet2()));
        // The h:m:s text here is display only; the copy handlers read the raw seconds from det2,
        // not from this view.
        holder.time.setText(hours + ":" + minutes + ":" + seconds);
        holder.det3.setText(String.valueOf(matchModel.getDet3()));
        holder.det4.setText(String.valueOf(matchModel.getDet4()));


        // The thirty rank prize views are filled one by one, and the copy handlers parse the same
        // thirty views back by index.
        holder.rankPrize1.setText(String.valueOf(matchModel.getRankPrize1()));
        holder.rankPrize2.setText(String.valueOf(matchModel.getRankPrize2()));
        holder.rankPrize3.setText(String.valueOf(matchModel.getRankPrize3()));
        holder.rankPrize4.setText(String.valueOf(matchModel.getRankPrize4()));
        holder.rankPrize5.setText(String.valueOf(matchModel.getRankPrize5()));
        holder.rankPrize6.setText(String.valueOf(matchModel.getRankPrize6()));
        holder.rankPrize7.setText(String.valueOf(matchModel.getRankPrize7()));
        holder.rankPrize8.setText(String.valueOf(matchModel.getRankPrize8()));
        holder.rankPrize9.setText(String.valueOf(matchModel.getRankPrize9()));
        holder.rankPrize10.setText(String.valueOf(matchModel.getRankPrize10()));
        holder.rankPrize11.setText(String.valueOf(matchModel.getRankPrize11()));
        holder.rankPrize12.setText(String.valueOf(matchModel.getRankPrize12()));
        holder.rankPrize13.setText(String.valueOf(matchModel.getRankPrize13()));
        holder.rankPrize14.setText(String.valueOf(matchModel.getRankPrize14()));
        holder.rankPrize15.setText(String.valueOf(matchModel.getRankPrize15()));
        holder.rankPrize16.setText(String.valueOf(matchModel.getRankPrize16()));
        holder.rankPrize17.setText(String.valueOf(matchModel.getRankPrize17()));
        holder.rankPrize18.setText(String.valueOf(matchModel.getRankPrize18()));
        holder.rankPrize19.setText(String.valueOf(matchModel.getRankPrize19()));
        holder.rankPrize20.setText(String.valueOf(matchModel.getRankPrize20()));
        holder.rankPrize21.setText(String.valueOf(matchModel.getRankPrize21()));
        holder.rankPrize22.setText(String.valueOf(matchModel.getRankPrize22()));
        holder.rankPrize23.setText(String.valueOf(matchModel.getRankPrize23()));
        holder.rankPrize24.setText(String.valueOf(matchModel.getRankPrize24()));
        holder.rankPrize25.setText(String.valueOf(matchModel.getRankPrize25()));
        holder.rankPrize26.setText(String.valueOf(matchModel.getRankPrize26()));
        holder.rankPrize27.setText(String.valueOf(matchModel.getRankPrize27()));
        holder.rankPrize28.setText(String.valueOf(matchModel.getRankPrize28()));
        holder.rankPrize29.setText(String.valueOf(matchModel.getRankPrize29()));
        holder.rankPrize30.setText(String.valueOf(matchModel.getRankPrize30()));

        // det3 decides the finishIt label ("0" shows active, "1" shows finished); the background
        // color is the same in both cases.
        if(matchModel.getDet3().equals("0")) {
            holder.finishIt.setBackgroundResource(R.color.holo_red_dark);
            holder.finishIt.setText("فعال");
        }else if(matchModel.getDet3().equals("1")) {
            holder.finishIt.setBackgroundResource(R.color.holo_red_dark);
            holder.finishIt.setText("تمام");
        }

        // This check runs after the det3 one, so det4 "1" overwrites the finishIt label with the
        // paid-out text whatever det3 held.
        if(matchModel.getDet4().equals("1")){
            holder.finishIt.setBackgroundResource(R.color.holo_red_dark);
            holder.finishIt.setText("واریز");
        }

    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here.
        return arrayList.size();
    }

    /**
     * The holder implements OnClickListener, but the listeners registered in its constructor are
     * separate anonymous classes, so its own onClick runs only if some view is given this holder
     * as its listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The full panel's views; their text serves both as the display and as the source for the
         * copy handlers.
         */
        TextView id_2, type, leagueId, leagueNo, tableName, active, date, leagueName, leagueSubject, noOfPlayers, noOfQuestion, prize, curency, bannerUrl, matchDisc, noOfJonPosible, noOfHozarHelpPossible, noOfExtraTimePosible, answerTime, rankPrizeNu, det1, det2, det3, det4, subject, finishIt, time;
        TextView rankPrize1, rankPrize2, rankPrize3, rankPrize4, rankPrize5, rankPrize6, rankPrize7, rankPrize8, rankPrize9, rankPrize10, rankPrize11, rankPrize12, rankPrize13, rankPrize14, rankPrize15, rankPrize16, rankPrize17, rankPrize18, rankPrize19, rankPrize20, rankPrize21, rankPrize22, rankPrize23, rankPrize24, rankPrize25, rankPrize26, rankPrize27, rankPrize28, rankPrize29, rankPrize30;
        LinearLayoutCompat empty, smale, big;
        /**
         * The compact panel's editable fields; the det*_0 fields feed Main.matchClicked on copy0,
         * while the det*_00 fields only hold status labels.
         */
        EditText id0, type0, date0, subject0, active0,det2_0,det3_0,det4_0, det2_00, det3_00, det4_00;
        ImageView copy, copy0;
        ViewHolder(View itemView) {
            super(itemView);

            // The field id_2 is bound to the layout id R.id.id, and both copy handlers parse its
            // text as the record id.
            id_2 = itemView.findViewById(R.id.id);
            type = itemView.findViewById(R.id.type);
            leagueId = itemView.findViewById(R.id.leagueId);
            leagueNo = itemView.findViewById(R.id.leagueNo);
            tableName = itemView.findViewById(R.id.tableName);
            active = itemView.findViewById(R.id.active);
            date = itemView.findViewById(R.id.date);
            leagueName = itemView.findViewById(R.id.leagueName);
            leagueSubject = itemView.findViewById(R.id.leagueSubject);
            noOfPlayers = itemView.findViewById(R.id.noOfPlayers);
            noOfQuestion = itemView.findViewById(R.id.noOfQuestion);
            prize = itemView.findViewById(R.id.prize);
            curency = itemView.findViewById(R.id.curency);
            bannerUrl = itemView.findViewById(R.id.bannerUrl);
            matchDisc = itemView.findViewById(R.id.matchDisc);
            noOfJonPosible = itemView.findViewById(R.id.noOfJonPosible);
            noOfHozarHelpPossible = itemView.findViewById(R.id.noOfHozarHelpPossible);
            noOfExtraTimePosible = itemView.findViewById(R.id.noOfExtraTimePosible);
            answerTime = itemView.findViewById(R.id.answerTime);
            rankPrizeNu = itemView.findViewById(R.id.rankPrizeNu);
            det1 = itemView.findViewById(R.id.det1);
            det2 = itemView.findViewById(R.id.det2);
            det3 = itemView.findViewById(R.id.det3);
            det4 = itemView.findViewById(R.id.det4);
            subject = itemView.findViewById(R.id.subject);
            finishIt = itemView.findViewById(R.id.finishIt);
            time = itemView.findViewById(R.id.time);


            rankPrize1 = itemView.findViewById(R.id.rankPrize1);
            rankPrize2 = itemView.findViewById(R.id.rankPrize2);
            rankPrize3 = itemView.findViewById(R.id.rankPrize3);
            rankPrize4 = itemView.findViewById(R.id.rankPrize4);
            rankPrize5 = itemView.findViewById(R.id.rankPrize5);
            rankPrize6 = itemView.findViewById(R.id.rankPrize6);
            rankPrize7 = itemView.findViewById(R.id.rankPrize7);
            rankPrize8 = itemView.findViewById(R.id.rankPrize8);
            rankPrize9 = itemView.findViewById(R.id.rankPrize9);
            rankPrize10 = itemView.findViewById(R.id.rankPrize10);
            rankPrize11 = itemView.findViewById(R.id.rankPrize11);
            rankPrize12 = itemView.findViewById(R.id.rankPrize12);
            rankPrize13 = itemView.findViewById(R.id.rankPrize13);
            rankPrize14 = itemView.findViewById(R.id.rankPrize14);
            rankPrize15 = itemView.findViewById(R.id.rankPrize15);
            rankPrize16 = itemView.findViewById(R.id.rankPrize16);
            rankPrize17 = itemView.findViewById(R.id.rankPrize17);
            rankPrize18 = itemView.findViewById(R.id.rankPrize18);
            rankPrize19 = itemView.findViewById(R.id.rankPrize19);
            rankPrize20 = itemView.findViewById(R.id.rankPrize20);
            rankPrize21 = itemView.findViewById(R.id.rankPrize21);
            rankPrize22 = itemView.findViewById(R.id.rankPrize22);
            rankPrize23 = itemView.findViewById(R.id.rankPrize23);
            rankPrize24 = itemView.findViewById(R.id.rankPrize24);
            rankPrize25 = itemView.findViewById(R.id.rankPrize25);
            rankPrize26 = itemView.findViewById(R.id.rankPrize26);
            rankPrize27 = itemView.findViewById(R.id.rankPrize27);
            rankPrize28 = itemView.findViewById(R.id.rankPrize28);
            rankPrize29 = itemView.findViewById(R.id.rankPrize29);
            rankPrize30 = itemView.findViewById(R.id.rankPrize30);

            // smale and big are the two panels whose visibility onBindViewHolder toggles; every
            // view looked up here belongs to one of them.
            smale = itemView.findViewById(R.id.smale);
            big = itemView.findViewById(R.id.big);

            // The compact fields are looked up once per holder and refilled on each bind in
            // compact mode.
            id0 = itemView.findViewById(R.id.id0);
            type0 = itemView.findViewById(R.id.type0);
            date0 = itemView.findViewById(R.id.date0);
            subject0 = itemView.findViewById(R.id.subject0);
            active0 = itemView.findViewById(R.id.active0);
            // These three EditTexts hold the editable det2, det3 and det4 values that copy0 writes
            // over the hidden ones.
            det2_0 = itemView.findViewById(R.id.f);
            det3_0 = itemView.findViewById(R.id.ff);
            det4_0 = itemView.findViewById(R.id.fff);

            // These three views show the formatted time and the det3 and det4 status labels.
            det2_00 = itemView.findViewById(R.id.ffff);
            det3_00 = itemView.findViewById(R.id.fffff);
            det4_00 = itemView.findViewById(R.id.ffffff);

            // copy sits in the full panel and copy0 in the compact panel; they share the field
            // copy logic and differ in the final det overrides and in which id they broadcast.
            copy = itemView.findViewById(R.id.copy);
            copy0 = itemView.findViewById(R.id.copy0);

            // Listeners are attached once in the constructor and read the holder's current view
            // text when clicked, so they always act on the item bound most recently, never on the
            // one bound when the holder was created.
            copy0.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onClick(View v) {
                    // Each Integer.parseInt throws NumberFormatException if its view's text is not
                    // an integer (for example "null" from String.valueOf), which ends the handler
                    // before the broadcast is sent and leaves Main.matchClicked partly updated.
                    Main.matchClicked.setId(Integer.parseInt(id_2.getText().toString()));
                    Main.matchClicked.setType(type.getText().toString());
                    Main.matchClicked.setLeagueId(leagueId.getText().toString());
                    Main.matchClicked.setLeagueNo(Integer.parseInt(leagueNo.getText().toString()));
                    Main.matchClicked.setTableName(tableName.getText().toString());
                    Main.matchClicked.setActive(Integer.parseInt(active.getText().toString()));
                    Main.matchClicked.setDate(date.getText().toString());
                    Main.matchClicked.setLeagueName(leagueName.getText().toString());
                    // Reads the numeric subject id from leagueSubject, not the display name in
                    // subject, so that the parse succeeds.
                    Main.matchClicked.setLeagueSubject(Integer.parseInt(leagueSubject.getText().toString()));
                    Main.matchClicked.setNuOfPlayers(Integer.parseInt(noOfPlayers.getText().toString()));
                    Main.matchClicked.setNuOfQuestion(Integer.parseInt(noOfQuestion.getText().toString()));
                    Main.matchClicked.setPrize(Integer.parseInt(prize.getText().toString()));
                    Main.matchClicked.setCurency(curency.getText().toString());
                    Main.matchClicked.setBannerUrl(bannerUrl.getText().toString());
                    Main.matchClicked.setMatchDisc(matchDisc.getText().toString());
                    Main.matchClicked.setNuOfJonPosible(Integer.parseInt(noOfJonPosible.getText().toString()));
                    Main.matchClicked.setNuOfHozarHelpPosible(Integer.parseInt(noOfHozarHelpPossible.getText().toString()));
                    Main.matchClicked.setNuOfExteraTimePosible(Integer.parseInt(noOfExtraTimePosible.getText().toString()));
                    Main.matchClicked.setAnswerTime(Integer.parseInt(answerTime.getText().toString()));
                    Main.matchClicked.setRankPrizeNu(Integer.parseInt(rankPrizeNu.getText().toString()));
                    Main.matchClicked.setDet1(det1.getText().toString());
                    Main.matchClicked.setDet2(det2.getText().toString());
                    Main.matchClicked.setDet3(det3.getText().toString());
                    Main.matchClicked.setDet4(det4.getText().toString());



                    // The rank prizes are copied in order 1 to 30; a parse failure at any index
                    // stops the handler and leaves the later prizes as they were before.
                    Main.matchClicked.setRankPrize1(Integer.parseInt(rankPrize1.getText().toString()));
                    Main.matchClicked.setRankPrize2(Integer.parseInt(rankPrize2.getText().toString()));
                    Main.matchClicked.setRankPrize3(Integer.parseInt(rankPrize3.getText().toString()));
                    Main.matchClicked.setRankPrize4(Integer.parseInt(rankPrize4.getText().toString()));
                    Main.matchClicked.setRankPrize5(Integer.parseInt(rankPrize5.getText().toString()));
                    Main.matchClicked.setRankPrize6(Integer.parseInt(rankPrize6.getText().toString()));
                    Main.matchClicked.setRankPrize7(Integer.parseInt(rankPrize7.getText().toString()));
                    Main.matchClicked.setRankPrize8(Integer.parseInt(rankPrize8.getText().toString()));
                    Main.matchClicked.setRankPrize9(Integer.parseInt(rankPrize9.getText().toString()));
                    Main.matchClicked.setRankPrize10(Integer.parseInt(rankPrize10.getText().toString()));
                    Main.matchClicked.setRankPrize11(Integer.parseInt(rankPrize11.getText().toString()));
                    Main.matchClicked.setRankPrize12(Integer.parseInt(rankPrize12.getText().toString()));
                    Main.matchClicked.setRankPrize13(Integer.parseInt(rankPrize13.getText().toString()));
                    Main.matchClicked.setRankPrize14(Integer.parseInt(rankPrize14.getText().toString()));
                    Main.matchClicked.setRankPrize15(Integer.parseInt(rankPrize15.getText().toString()));
                    Main.matchClicked.setRankPrize16(Integer.parseInt(rankPrize16.getText().toString()));
                    Main.matchClicked.setRankPrize17(Integer.parseInt(rankPrize17.getText().toString()));
                    Main.matchClicked.setRankPrize18(Integer.parseInt(rankPrize18.getText().toString()));
                    Main.matchClicked.setRankPrize19(Integer.parseInt(rankPrize19.getText().toString()));
                    Main.matchClicked.setRankPrize20(Integer.parseInt(rankPrize20.getText().toString()));
                    Main.matchClicked.setRankPrize21(Integer.parseInt(rankPrize21.getText().toString()));
                    Main.matchClicked.setRankPrize22(Integer.parseInt(rankPrize22.getText().toString()));
                    Main.matchClicked.setRankPrize23(Integer.parseInt(rankPrize23.getText().toString()));
                    Main.matchClicked.setRankPrize24(Integer.parseInt(rankPrize24.getText().toString()));
                    Main.matchClicked.setRankPrize25(Integer.parseInt(rankPrize25.getText().toString()));
                    Main.matchClicked.setRankPrize26(Integer.parseInt(rankPrize26.getText().toString()));
                    Main.matchClicked.setRankPrize27(Integer.parseInt(rankPrize27.getText().toString()));
                    Main.matchClicked.setRankPrize28(Integer.parseInt(rankPrize28.getText().toString()));
                    Main.matchClicked.setRankPrize29(Integer.parseInt(rankPrize29.getText().toString()));
                    Main.matchClicked.setRankPrize30(Integer.parseInt(rankPrize30.getText().toString()));


                    // These run after the copies from the hidden det2 to det4 views, so the values
                    // edited in the compact panel replace them; swapping the order would discard
                    // the user's edits.
                    Main.matchClicked.setDet2(det2_0.getText().toString());
                    Main.matchClicked.setDet3(det3_0.getText().toString());
                    Main.matchClicked.setDet4(det4_0.getText().toString());


                    // The toast and the broadcast extra both use the possibly edited id0 text,
                    // while the id stored in Main.matchClicked came from the hidden id_2 field, so
                    // the two can differ.
                    Toast.makeText(context, "id0 = " + id0.getText().toString() + " store in Main.matchClicked", Toast.LENGTH_SHORT).show();
                    // Receivers match on the action "MatchClicked" and the "id" extra; the full
                    // record itself is reached only through the static Main.matchClicked.
                    Intent intent = new Intent("MatchClicked");
                    intent.putExtra("id", id0.getText().toString());
                    // setPackage limits delivery of this implicit broadcast to receivers in this
                    // app's own package.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            });

            // This is the full-panel version: it copies the same fields but has no compact
            // EditText overrides, so det2 to det4 come straight from the hidden views.
            copy.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onClick(View v) {
                    // Same parse order and failure behavior as copy0: a bad numeric field stops
                    // the copy partway and no broadcast is sent.
                    Main.matchClicked.setId(Integer.parseInt(id_2.getText().toString()));
                    Main.matchClicked.setType(type.getText().toString());
                    Main.matchClicked.setLeagueId(leagueId.getText().toString());
                    Main.matchClicked.setLeagueNo(Integer.parseInt(leagueNo.getText().toString()));
                    Main.matchClicked.setTableName(tableName.getText().toString());
                    Main.matchClicked.setActive(Integer.parseInt(active.getText().toString()));
                    Main.matchClicked.setDate(date.getText().toString());
                    Main.matchClicked.setLeagueName(leagueName.getText().toString());
                    Main.matchClicked.setLeagueSubject(Integer.parseInt(leagueSubject.getText().toString()));
                    Main.matchClicked.setNuOfPlayers(Integer.parseInt(noOfPlayers.getText().toString()));
                    Main.matchClicked.setNuOfQuestion(Integer.parseInt(noOfQuestion.getText().toString()));
                    Main.matchClicked.setPrize(Integer.parseInt(prize.getText().toString()));
                    Main.matchClicked.setCurency(curency.getText().toString());
                    Main.matchClicked.setBannerUrl(bannerUrl.getText().toString());
                    Main.matchClicked.setMatchDisc(matchDisc.getText().toString());
                    Main.matchClicked.setNuOfJonPosible(Integer.parseInt(noOfJonPosible.getText().toString()));
                    Main.matchClicked.setNuOfHozarHelpPosible(Integer.parseInt(noOfHozarHelpPossible.getText().toString()));
                    Main.matchClicked.setNuOfExteraTimePosible(Integer.parseInt(noOfExtraTimePosible.getText().toString()));
                    Main.matchClicked.setAnswerTime(Integer.parseInt(answerTime.getText().toString()));
                    Main.matchClicked.setRankPrizeNu(Integer.parseInt(rankPrizeNu.getText().toString()));
                    Main.matchClicked.setDet1(det1.getText().toString());
                    Main.matchClicked.setDet2(det2.getText().toString());
                    Main.matchClicked.setDet3(det3.getText().toString());
                    Main.matchClicked.setDet4(det4.getText().toString());



                    Main.matchClicked.setRankPrize1(Integer.parseInt(rankPrize1.getText().toString()));
                    Main.matchClicked.setRankPrize2(Integer.parseInt(rankPrize2.getText().toString()));
                    Main.matchClicked.setRankPrize3(Integer.parseInt(rankPrize3.getText().toString()));
                    Main.matchClicked.setRankPrize4(Integer.parseInt(rankPrize4.getText().toString()));
                    Main.matchClicked.setRankPrize5(Integer.parseInt(rankPrize5.getText().toString()));
                    Main.matchClicked.setRankPrize6(Integer.parseInt(rankPrize6.getText().toString()));
                    Main.matchClicked.setRankPrize7(Integer.parseInt(rankPrize7.getText().toString()));
                    Main.matchClicked.setRankPrize8(Integer.parseInt(rankPrize8.getText().toString()));
                    Main.matchClicked.setRankPrize9(Integer.parseInt(rankPrize9.getText().toString()));
                    Main.matchClicked.setRankPrize10(Integer.parseInt(rankPrize10.getText().toString()));
                    Main.matchClicked.setRankPrize11(Integer.parseInt(rankPrize11.getText().toString()));
                    Main.matchClicked.setRankPrize12(Integer.parseInt(rankPrize12.getText().toString()));
                    Main.matchClicked.setRankPrize13(Integer.parseInt(rankPrize13.getText().toString()));
                    Main.matchClicked.setRankPrize14(Integer.parseInt(rankPrize14.getText().toString()));
                    Main.matchClicked.setRankPrize15(Integer.parseInt(rankPrize15.getText().toString()));
                    Main.matchClicked.setRankPrize16(Integer.parseInt(rankPrize16.getText().toString()));
                    Main.matchClicked.setRankPrize17(Integer.parseInt(rankPrize17.getText().toString()));
                    Main.matchClicked.setRankPrize18(Integer.parseInt(rankPrize18.getText().toString()));
                    Main.matchClicked.setRankPrize19(Integer.parseInt(rankPrize19.getText().toString()));
                    Main.matchClicked.setRankPrize20(Integer.parseInt(rankPrize20.getText().toString()));
                    Main.matchClicked.setRankPrize21(Integer.parseInt(rankPrize21.getText().toString()));
                    Main.matchClicked.setRankPrize22(Integer.parseInt(rankPrize22.getText().toString()));
                    Main.matchClicked.setRankPrize23(Integer.parseInt(rankPrize23.getText().toString()));
                    Main.matchClicked.setRankPrize24(Integer.parseInt(rankPrize24.getText().toString()));
                    Main.matchClicked.setRankPrize25(Integer.parseInt(rankPrize25.getText().toString()));
                    Main.matchClicked.setRankPrize26(Integer.parseInt(rankPrize26.getText().toString()));
                    Main.matchClicked.setRankPrize27(Integer.parseInt(rankPrize27.getText().toString()));
                    Main.matchClicked.setRankPrize28(Integer.parseInt(rankPrize28.getText().toString()));
                    Main.matchClicked.setRankPrize29(Integer.parseInt(rankPrize29.getText().toString()));
                    Main.matchClicked.setRankPrize30(Integer.parseInt(rankPrize30.getText().toString()));



                    // Unlike copy0, the toast and the "id" extra use id_2, so they match the id
                    // stored in Main.matchClicked.
                    Toast.makeText(context, "id = " + id_2.getText().toString() + " store in Main.matchClicked", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent("MatchClicked");
                    intent.putExtra("id", id_2.getText().toString());
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            });

            // Tapping the det2 view sends only the raw seconds value, with no change to
            // Main.matchClicked.
            det2.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onClick(View v) {
                    // The toast shows the raw det2 text followed by a Persian label for the
                    // league's end time; receivers get the same text under the "det2" extra of a
                    // "Det2Clicked" broadcast limited to this package.
                    Toast.makeText(context, "det2 = " + det2.getText().toString() + "تایم پایان لیگ", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent("Det2Clicked");
                    intent.putExtra("det2", det2.getText().toString());
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            });
        }

        /**
         * Receives clicks only from views that have this holder set as their listener.
         */
        @Override
        public void onClick(View v) {
            // Compares the clicked view's id with R.id.id, the id of the view that id_2 is bound
            // to.
            int itemId = v.getId();

            if(itemId == R.id.id) {
            }
        }
    }
}
