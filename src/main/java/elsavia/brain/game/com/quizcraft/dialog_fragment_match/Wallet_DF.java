/*
 * Shows the player's wallet as a full-screen dialog: the balance, the total earnings, the receipt
 * history, and the actions that spend the balance. onCreateView binds the views and calls
 * updateUI, which fetches client data and derives the balance field stock. The click handlers read
 * stock: tv_tasviyeh posts two messages, and the three conversion layouts open a Tabdil_Dialog
 * whose confirmation posts a TabdilModel and then reloads receipts and client data. Every network
 * call goes through postData or getData, which show a Progress_Dialog and share
 * MainActivity.tryCounter with tryAgainMethod to decide between an automatic retry and a
 * TryAgain_Dialog.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.adapet_match.RecyptAdaptr;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Tabdil_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;
import elsavia.brain.game.com.quizcraft.model_match.RecyptModel;
import elsavia.brain.game.com.quizcraft.model_match.TabdilModel;

/**
 * Holds the wallet's derived state in fields, so each click handler depends on updateUI having
 * already finished at least once for the current data.
 */
public class Wallet_DF extends DialogFragment implements View.OnClickListener {
    private ImageView iv_close;
    /**
     * Rebuilt on each updateUI success as a newest-first copy of Main.recyptModelArray, and handed
     * to the list adapter.
     */
    private ArrayList<RecyptModel> reverseArrayList;
    private TextView tv_stock, tv_totalEarn,tv_tasviyeh;
    private RecyclerView liv;
    private Progress_Dialog progress_dialog;
    private FragmentManager fragmentManager;
    private LinearLayoutCompat lay_toGoldenTicket, lay_toExtraJon, lay_toFlag;
    /**
     * stock stays 0 until the first updateUI callback sets it, so a click before the data arrives
     * fails every balance check. priceOff is written by the clicked conversion branch and read
     * later by that dialog's confirmation callback, so it holds the price from the most recent
     * click.
     */
    private int stock,priceOff;
    /**
     * Starts true and changes only in onCreateView outside test mode, where an empty
     * Main.fPictorialModelArray or a first entry whose getActive() is 0 turns it off.
     */
    private boolean isActiveFlagLeague=true;
    /**
     * Full prices before the wallet discount is applied. goldenTicketPrice and extraJonPrice are
     * discounted in onClick, while ticketPrice is passed to the flag dialog as it stands.
     */
    private int goldenTicketPrice=4000;
    private int ticketPrice=2250;
    private int extraJonPrice=2800;

    private TextView discount1,discount2,discount3;
    /**
     * Builds the view tree and attaches the listeners, then fills the discount labels and the
     * tv_tasviyeh label from local data before updateUI fetches the rest. Main.generalInfoModels
     * must hold at least one element, because get(0) on an empty list throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        {
            View v = inflater.inflate(R.layout.layout_wallet_df, container, false);
            tv_stock = v.findViewById(R.id.tv_stock);
            tv_totalEarn = v.findViewById(R.id.tv_totalEarn);
            liv = v.findViewById(R.id.liv);
            tv_tasviyeh = v.findViewById(R.id.tv_tasviyeh);
            lay_toGoldenTicket = v.findViewById(R.id.lay_toGoldenTicket);
            lay_toExtraJon = v.findViewById(R.id.lay_toExtraJon);
            lay_toFlag = v.findViewById(R.id.lay_toFlag);
            iv_close = v.findViewById(R.id.iv_close);
            // This listener is replaced at the second setOnClickListener call below. A view keeps
            // only one click listener, so taps on tv_tasviyeh never reach onClick in this class.
            tv_tasviyeh.setOnClickListener(this);
            lay_toGoldenTicket.setOnClickListener(this);
            lay_toExtraJon.setOnClickListener(this);
            lay_toFlag.setOnClickListener(this);
            discount1=v.findViewById(R.id.discount1);
            discount2=v.findViewById(R.id.discount2);
            // The same discount value from the first general-info entry is shown in both discount
            // labels. It is the percentage that onClick subtracts from the golden ticket and
            // extra-chance prices.
            String text=String.valueOf(Main.generalInfoModels.get(0).getValletDisscount());
            discount1.setText(text);discount2.setText(text);
            // In test mode the flag league counts as active whatever the list holds. The else-if
            // reads get(0) only after the size check has ruled out an empty list.
            if (!MainActivity.isTest){
                if (Main.fPictorialModelArray.size()==0)isActiveFlagLeague=false;
                else if (Main.fPictorialModelArray.get(0).getActive()==0) isActiveFlagLeague=false;
            }
            // The Hawk key joins a fixed prefix with Main.today, so the stored flag applies to one
            // day's value only. A new Main.today finds no key, the default false applies, and the
            // request label comes back.
            if (Hawk.get("RequestTasviyeh" + Main.today, false)) {
                tv_tasviyeh.setText("در حال تسویه");
            } else {
                tv_tasviyeh.setText("درخواست تسویه");
            }


            // Handles a withdrawal request in three checks, in order: no request stored for today,
            // a balance above the threshold, and a complete profile. Each failed check shows its
            // own toast.
            tv_tasviyeh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(tv_tasviyeh, getActivity());
                    // Once the flag is stored, a second tap on the same day only shows a toast and
                    // sends nothing.
                    if (!Hawk.get("RequestTasviyeh" + Main.today, false) ) {
                        // The comparison is strict. With getCreditAtFirst() of 5000, stock must
                        // exceed 25000, and a balance of exactly 25000 is refused.
                        if (stock > Main.generalInfoModels.get(0).getCreditAtFirst() + 20000) {
                            // Name, account-owner name and account number of the first client must
                            // all be non-empty. A null in any of them would throw here rather than
                            // fail the check.
                            if (Main.clients2.get(0).getName().length() > 0 && Main.clients2.get(0).getShebaOwnerName().length() > 0 && Main.clients2.get(0).getSheba().length() > 0 ) {
                                // The raw int stock goes into this first message. The second
                                // message uses the formatted text of tv_stock instead, so the two
                                // can differ in digit grouping.
                                String message = "درخواست تسویه: مبلغ موجودی: " + String.valueOf(stock + "  تومان");
                                MessageModel messageModel = new MessageModel(0, 1, Main.clients2.get(0).getToken(), 0, Main.clients2.get(0).getName() + ":" + message, 1, Main.today);
                                // The two postMessage calls run in sequence: the second starts
                                // only from the first one's success callback. The two MessageModel
                                // objects differ in their second constructor argument.
                                postData("postMessage", messageModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        // Built from what tv_stock currently shows, so it reflects
                                        // the last completed updateUI rather than a fresh fetch.
                                        String message2 = "درخواست تسویه شما دریافت شد.این اطمینان به شما داده می شود، کمتر از 24 ساعت تسویه حساب شماانجام شود. مبلغ تسویه: " + tv_stock.getText().toString()+" ";
                                        MessageModel m2 = new MessageModel(0, 0, Main.clients2.get(0).getToken(), 0, Main.clients2.get(0).getName() + ":" + message2, 1, Main.today);
                                        // The Hawk flag is written only when this second post
                                        // succeeds. If retries run out in either post, the flag
                                        // stays unset and the user can request again the same day.
                                        postData("postMessage", m2, new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                Toast.makeText(getContext(), "درخواست تسویه ارسال شد.", Toast.LENGTH_LONG).show();
                                                // Storing true under today's key is what makes later
                                                // taps, and later openings of this dialog, show the
                                                // in-progress label and refuse a repeat.
                                                Hawk.put("RequestTasviyeh" + Main.today, true);
                                                StaticUtils.btnClickAnimate(tv_tasviyeh, getActivity());
                                                tv_tasviyeh.setText("در حال تسویه");
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, true, true);

                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);

                            } else {
                                Toast.makeText(getContext(), "لطفا حساب کاربری خود را تکمیل کنید.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Reads the same getCreditAtFirst() value as the check above, so the
                            // amount in the toast is exactly the bound that was tested.
                            int creditAtFirst=Main.generalInfoModels.get(0).getCreditAtFirst();
                            Toast.makeText(getContext(), "درخواست تسویه برای مبالغ بالای " + (creditAtFirst+20000) +" تومان امکانپذیر است", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "درخواست تسویه شما قبلا ارسال شده است.", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where plain dismiss would throw IllegalStateException.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() != null) {
                        dismissAllowingStateLoss();
                    }
                }
            });

            updateUI();
            return v;
        }
    }

    /**
     * Sends data under methodName through a Progress_Dialog and calls
     * methodFinished.onMethodFinished on success. On error it passes the same arguments to
     * tryAgainMethod on the UI thread. The dialog is shown whatever showProgress holds. Any
     * exception, such as getParentFragmentManager throwing while the fragment is detached, is
     * swallowed, and then neither callback of methodFinished runs.
     */
    private void postData(final String methodName, final Object data, MethodFinished methodFinished, boolean showProgress, final boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }
            // MainActivity.tryCounter++ passes the current count and then raises the shared
            // counter. Each attempt therefore brings the counter closer to tryCounterLimit until a
            // success resets it.
            Progress_Dialog progress_dialog = new Progress_Dialog(methodName, data, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success clears the counter before the caller's callback runs, so a chained
                    // request that follows starts with a full set of retries.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The error callback is hopped onto the UI thread, and nothing happens when
                    // the fragment has no activity any more. tryAgainMethod posts to the UI thread
                    // again before it acts.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", methodName, data, methodFinished, showProgress, cancelable);
                            }
                        });
                    }
                }
            });
            progress_dialog.show(fragmentManager, "DIALOG FRAGMENT");
        }
        catch (Exception ex){}
    }

    /**
     * Decides what follows a failed request, using the attempt count in MainActivity.tryCounter.
     * request picks postData or getData for the repeat, and all other arguments are passed through
     * unchanged, so a retry sends the same data to the same callback.
     */
    private void tryAgainMethod(final String request, final String methodName, final Object data, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Below the limit, the retry happens at once without asking. Here any request
                    // other than "post" goes to getData, while the dialog buttons below accept
                    // only the exact strings "get" and "post".
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (request.equals("post")) {
                            postData(methodName, data, methodFinished, showProgress, cancelable);
                        } else {
                            getData(methodName, methodFinished, showProgress, cancelable);
                        }
                    } else {
                        // Once retries are exhausted, the caller learns of it through
                        // onTryFinished before the dialog appears. Every caller in this class
                        // leaves that method empty.
                        methodFinished.onTryFinished();
                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }
                            // The dialog is made non-cancelable after show, so the user must pick
                            // one of its two buttons.
                            TryAgain_Dialog tryAgainDF = new TryAgain_Dialog(
                                    "",
                                    "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید",
                                    R.mipmap.wifi,
                                    false, 0,
                                    false,
                                    true,
                                    "تلاش مجدد",
                                    "خروج",
                                    "",
                                    new TryAgain_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onYesClicked() {
                                            // Resetting before the repeat gives the user a fresh
                                            // run of automatic retries for each tap on the retry
                                            // button.
                                            MainActivity.tryCounter = 0;
                                            if (request.equals("get")) {
                                                getData(methodName, methodFinished, showProgress, cancelable);
                                            } else if (request.equals("post")) {
                                                postData(methodName, data, methodFinished, showProgress, cancelable);
                                            }

                                        }

                                        @Override
                                        public void onNoClicked() {
                                            // Declining resets the counter and closes the whole
                                            // wallet dialog, not just the prompt.
                                            MainActivity.tryCounter = 0;
                                            if (getContext() != null) {
                                                dismissAllowingStateLoss();
                                            }
                                        }

                                        @Override
                                        public void onOkClicked() {

                                        }
                                    });

                            tryAgainDF.show(fragmentManager, "");
                            tryAgainDF.setCancelable(false);
                        }
                        catch (Exception ex){}
                    }
                }
            });
        }
    }


    /**
     * Fetches the data named by methodName. cancelable is passed on to Progress_Dialog unchanged.
     */
    private void getData(String methodName, final MethodFinished methodFinished, boolean showProgress, final boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }
            // Unlike postData, this call passes cancelable to Progress_Dialog and no payload.
            Progress_Dialog progress_dialog = new Progress_Dialog(methodName, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // A get has no payload, so a new Object() fills the data parameter that
                    // tryAgainMethod passes on only to postData.
                    tryAgainMethod("get", methodName, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            // The progress dialog is shown only when showProgress is true. Every call in this class passes
            // true.
            if (showProgress) {
                progress_dialog.show(fragmentManager, "Open");
            }
        }
        catch (Exception ex){}
    }

    /**
     * Refreshes the screen by fetching getClient2ByToken. Once it succeeds, the code reads
     * Main.recyptModelArray and Main.clients2 and rebuilds the list, stock and both text views.
     * Nothing on screen changes if the fetch fails for good.
     */
    private void updateUI() {
        getData("getClient2ByToken", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                reverseArrayList = new ArrayList<>();
                // Copies the receipts newest-first. The for-each only counts the steps while c
                // walks down from the last index. With three receipts the copy holds indexes 2, 1
                // and 0.
                int c = Main.recyptModelArray.size() - 1;
                for (RecyptModel r : Main.recyptModelArray) {
                    reverseArrayList.add(Main.recyptModelArray.get(c));
                    c--;
                }
                RecyptAdaptr recyptAdaptr = new RecyptAdaptr(getContext(), reverseArrayList);
                liv.setLayoutManager(new LinearLayoutManager(getContext()));
                liv.setAdapter(recyptAdaptr);
                // Sums getCost over all receipts in their stored order. The sum is an int, so the
                // total has to stay within int range.
                int sumCost = 0;
                for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                    int cost = Main.recyptModelArray.get(i).getCost();
                    sumCost = sumCost + cost;
                }
                // The pattern groups digits in threes with the default locale's grouping
                // separator, so 1234567 is shown as 1,234,567.
                DecimalFormat formatter = new DecimalFormat("###,###,###");
                // The balance is total earnings minus all receipt costs. For example, earnings of
                // 30000 and receipts of 4000 and 2500 give a stock of 23500. Every balance check
                // in the click handlers reads this value.
                stock = Main.clients2.get(0).getTotalEarn() - sumCost;
                tv_stock.setText(formatter.format(stock) + " تومان");
                tv_totalEarn.setText("درآمد کل شما: " + formatter.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
            }

            @Override
            public void onTryFinished() {

            }
        }, true, true);

    }

    /**
     * setStyle has to run here, before the dialog is created, so that the full-screen style
     * applies to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    /**
     * Handles the three conversion layouts. Each checks a resource first, opens a Tabdil_Dialog,
     * and on confirmation posts a "tabdil" TabdilModel. After that it reloads receipts and client
     * data and broadcasts "Sign". Clicks on any other view only play the animation.
     */
    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            StaticUtils.btnClickAnimate(view, getActivity());
        }
        int id = view.getId();
        if (id == R.id.lay_toGoldenTicket) {
                // Multiplying before dividing keeps small discounts from truncating to zero. With
                // a discount of 10, 4000 - 10*4000/100 = 4000 - 400 = 3600.
                priceOff=goldenTicketPrice-Main.generalInfoModels.get(0).getValletDisscount()*goldenTicketPrice/100;
                if (stock >= priceOff) {
                    // Integer division gives the whole number of discounted tickets the balance
                    // covers. A stock of 10000 at a priceOff of 3600 gives 2.
                    int turn = stock / priceOff;
                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        // The dialog is given turn and the undiscounted goldenTicketPrice. Only
                        // the confirmation callback does its own arithmetic with priceOff.
                        Tabdil_Dialog tabdilDF = new Tabdil_Dialog(
                                "تبدیل به بلیط طلایی",
                                "خرید بلیط طلایی (4000 تومان)",
                                turn,
                                goldenTicketPrice,
                                R.mipmap.noche,
                                false, 0,
                                true,
                                false,
                                new Tabdil_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onYesClicked() {

                                    }

                                    @Override
                                    public void onNoClicked() {

                                    }

                                    @Override
                                    public void onOkClicked(int cost) {

                                        // Reads the priceOff field at callback time, not the value
                                        // computed for this click, and truncates. A cost of 7200
                                        // at a priceOff of 3600 gives 2.
                                        int value = cost/priceOff;
                                        String commitMessage = Main.clients2.get(0).getName() + "(تبدیل) خرید " + value + " بلیط طلایی";
                                        String logMessage = "(تبدیل) خرید " + value + " بلیط طلایی";

                                        String market = "بازار";
                                        // The market label starts as the value for 1, so a
                                        // MainActivity.market outside 1 to 4 keeps that default.
                                        if (MainActivity.market==1)market="بازار";
                                        else if (MainActivity.market==2)market="مایکت";
                                        else if (MainActivity.market==3)market="چارخونه";
                                        else if (MainActivity.market==4)market="گوگل";

                                        // The AuthToken read from Hawk falls back to an empty
                                        // string when nothing is stored. "goldenTicket" is the
                                        // type string that this branch sends, while the other
                                        // branches send "newChance" and "flag".
                                        TabdilModel tabdilModel = new TabdilModel(Main.clients2.get(0).getToken(), Hawk.get("AuthToken", ""), value, cost, "goldenTicket", market, Main.today, commitMessage, "کسر شد", logMessage, "", Main.clients2.get(0).getName() + " " + Main.clients2.get(0).getUsername(), "");

                                        // On success the chain runs in strict order: toasts, then
                                        // getRecyptByToken, then getClient2ByToken, then updateUI,
                                        // then the broadcast. Each step starts only from the
                                        // previous step's success callback.
                                        postData("tabdil", tabdilModel, new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                if (getContext() != null) {
                                                    Toast.makeText(getContext(), "تبدیل انجام شد.", Toast.LENGTH_LONG).show();
                                                    Toast.makeText(getContext(), "خرید شما به موجودی اضافه شد", Toast.LENGTH_LONG).show();
                                                }
                                                // Reloading receipts before the client data means
                                                // updateUI subtracts the receipt list that includes
                                                // this conversion.
                                                getData("getRecyptByToken", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        getData("getClient2ByToken", new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {
                                                                // updateUI runs its own getClient2ByToken, so this
                                                                // path fetches client data twice before the screen
                                                                // is redrawn.
                                                                updateUI();
                                                                // setPackage limits the "Sign" broadcast to
                                                                // receivers in this app's own package. Without a
                                                                // context the intent is neither limited nor sent.
                                                                Intent intent = new Intent("Sign");
                                                                if (getContext() != null) {
                                                                    intent.setPackage(getContext().getPackageName());
                                                                }
                                                                if (getContext() != null) {
                                                                    getContext().sendBroadcast(intent);
                                                                }
                                                            }

                                                            @Override
                                                            public void onTryFinished() {

                                                            }
                                                        }, true, true);
                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                }, true, true);
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, true, true);
                                    }
                                });
                        tabdilDF.show(fragmentManager, "");
                    }
                    catch (Exception ex){}
                } else {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "حداقل موجودی برای خرید بلیط طلایی " + priceOff + " تومان است", Toast.LENGTH_LONG).show();
                    }
                }

        } else if (id == R.id.lay_toExtraJon) {
                // The same discount rule as the golden ticket branch, applied to extraJonPrice.
                // With a discount of 10, 2800 - 280 = 2520.
                priceOff=extraJonPrice-Main.generalInfoModels.get(0).getValletDisscount()*extraJonPrice/100;
                if (stock >= priceOff) {
                    // A stock of 6000 at a priceOff of 2520 gives a turn of 2.
                    int turn = stock / priceOff;
                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        Tabdil_Dialog tabdilDF = new Tabdil_Dialog(
                                "تبدیل به شانس مجدد",
                                "خرید شانس اضافه (2800 تومان)",
                                turn,
                                extraJonPrice,
                                R.mipmap.noche,
                                false, 0,
                                true,
                                false,
                                new Tabdil_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onYesClicked() {

                                    }

                                    @Override
                                    public void onNoClicked() {

                                    }

                                    @Override
                                    public void onOkClicked(int cost) {

                                        // As in the golden ticket branch, the count truncates cost
                                        // divided by the current priceOff field.
                                        int value = cost/priceOff;
                                        String commitMessage = Main.clients2.get(0).getName() + "(تبدیل) خرید " + value + " شانس مجدد";
                                        String logMessage = "(تبدیل) خرید " + value + " شانس مجدد";

                                        String market = "بازار";
                                        if (MainActivity.market==1)market="بازار";
                                        else if (MainActivity.market==2)market="مایکت";
                                        else if (MainActivity.market==3)market="چارخونه";
                                        else if (MainActivity.market==4)market="گوگل";

                                        TabdilModel tabdilModel = new TabdilModel(Main.clients2.get(0).getToken(), Hawk.get("AuthToken", ""), value, cost, "newChance", market, Main.today, commitMessage, "کسر شد", logMessage, "", Main.clients2.get(0).getName() + " " + Main.clients2.get(0).getUsername(), "");

                                        // Runs the same success chain as the other conversions.
                                        // Only the type string and the message texts differ.
                                        postData("tabdil", tabdilModel, new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                if (getContext() != null) {
                                                    Toast.makeText(getContext(), "تبدیل انجام شد.", Toast.LENGTH_LONG).show();
                                                    Toast.makeText(getContext(), "خرید شما به موجودی اضافه شد", Toast.LENGTH_LONG).show();
                                                }
                                                getData("getRecyptByToken", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        getData("getClient2ByToken", new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {
                                                                updateUI();
                                                                Intent intent = new Intent("Sign");
                                                                if (getContext() != null) {
                                                                    intent.setPackage(getContext().getPackageName());
                                                                }
                                                                if (getContext() != null) {
                                                                    getContext().sendBroadcast(intent);
                                                                }
                                                            }

                                                            @Override
                                                            public void onTryFinished() {

                                                            }
                                                        }, true, true);
                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                }, true, true);
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, true, true);
                                    }
                                });
                        tabdilDF.show(fragmentManager, "");
                    }
                    catch (Exception ex){}
                } else {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "حداقل موجودی برای خرید شانس مجدد " + priceOff + " تومان است", Toast.LENGTH_LONG).show();
                    }
                }

        } else if (id == R.id.lay_toFlag) {
                // Flag conversion spends golden tickets rather than the balance, so stock is not
                // checked on this path.
                if (isActiveFlagLeague){
                    int goldenTicket=Main.clients2.get(0).getGoldenTicket();
                    // Three golden tickets buy one flag, so fewer than 3 shows a toast instead of
                    // a dialog.
                    if (goldenTicket>=3){
                        // Integer division gives the whole number of flags affordable. Seven
                        // tickets give 2, with one ticket left over.
                        int turn = goldenTicket / 3;
                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }
                            Tabdil_Dialog tabdilDF = new Tabdil_Dialog(
                                    "تبدیل بلیط طلایی به پرچم",
                                    "خرید بلیط روزانه (2250 تومان)",
                                    turn,
                                    ticketPrice,
                                    R.mipmap.noche,
                                    false, 0,
                                    true,
                                    false,
                                    new Tabdil_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onYesClicked() {

                                        }

                                        @Override
                                        public void onNoClicked() {

                                        }

                                        @Override
                                        public void onOkClicked(int cost) {

                                            // Here cost goes straight into the messages as the
                                            // count, with no division.
                                            String commitMessage = Main.clients2.get(0).getName() + " : (تبدیل) خرید " + cost+" پرچم";
                                            String logMessage = "(تبدیل) خرید " + cost+" پرچم";

                                            String market = "بازار";
                                            if (MainActivity.market==1)market="بازار";
                                            else if (MainActivity.market==2)market="مایکت";
                                            else if (MainActivity.market==3)market="چارخونه";
                                            else if (MainActivity.market==4)market="گوگل";

                                            // cost fills both the count and the cost arguments,
                                            // where the other two branches pass value and cost.
                                            TabdilModel tabdilModel = new TabdilModel(Main.clients2.get(0).getToken(), Hawk.get("AuthToken", ""), cost, cost, "flag", market, Main.today, commitMessage, "تبدیل شد", logMessage, "", Main.clients2.get(0).getName() + " " + Main.clients2.get(0).getUsername(), "");

                                            postData("tabdil", tabdilModel, new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {
                                                    if (getContext() != null) {
                                                        Toast.makeText(getContext(), "تبدیل انجام شد.", Toast.LENGTH_LONG).show();
                                                        Toast.makeText(getContext(), "خرید شما به موجودی اضافه شد", Toast.LENGTH_LONG).show();
                                                    }
                                                    getData("getRecyptByToken", new MethodFinished() {
                                                        @Override
                                                        public void onMethodFinished() {
                                                            getData("getClient2ByToken", new MethodFinished() {
                                                                @Override
                                                                public void onMethodFinished() {
                                                                    updateUI();
                                                                    Intent intent = new Intent("Sign");
                                                                    if (getContext() != null) {
                                                                        intent.setPackage(getContext().getPackageName());
                                                                    }
                                                                    if (getContext() != null) {
                                                                        getContext().sendBroadcast(intent);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onTryFinished() {

                                                                }
                                                            }, true, true);
                                                        }

                                                        @Override
                                                        public void onTryFinished() {

                                                        }
                                                    }, true, true);
                                                }

                                                @Override
                                                public void onTryFinished() {

                                                }
                                            }, true, true);
                                        }
                                    });
                            tabdilDF.show(fragmentManager, "");
                        }
                        catch (Exception ex){}
                    }
                    else {
                        // The ticket count comes from the last loaded Main.clients2 entry, so this
                        // toast reflects data as of the latest updateUI.
                        if (getContext()!=null){
                            Toast.makeText(getContext(), "بهای هر پرچم 3 بلیط طلایی است. دقت کنید فقط می توانید از بلیط های بدون تاریخ مصرف استفاده کنید.در صورت نیاز می توانید بلیط طلایی را از فروشگاه تهیه کنید و سپس به پرچم تبدیل کنید.", Toast.LENGTH_LONG).show();

                        }
                    }
                }
                else {
                    // Shown whenever isActiveFlagLeague was cleared in onCreateView, whatever the
                    // ticket count.
                    if (getContext()!=null){
                        Toast.makeText(getContext(), "لیگ پرچم داران فعال نیست و تبدیل مجاز نمی باشد.", Toast.LENGTH_LONG).show();
                    }
                }

        }
    }

    /**
     * The callback contract for postData and getData: onMethodFinished runs after success, and
     * onTryFinished runs once automatic retries are exhausted, before the TryAgain_Dialog is
     * shown.
     */
    interface MethodFinished {
        void onMethodFinished();
        void onTryFinished();

    }

}
