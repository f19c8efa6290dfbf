/*
 * Shows a list of payment receipts with a running total and count, and lets the user record a new
 * receipt for a user token. update_Liv rebuilds the list from Main.recyptModelArray. Four radio
 * buttons choose the scope: everything already loaded, one token, today or yesterday. The sw_all,
 * sw_prize and sw_tabdil buttons choose the result filter. Every request goes through getData or
 * postData, which start a Progress_Dialog, run a MethodFinished callback on success and start the
 * same request again on error. The send flow chains three requests, each started from the success
 * callback of the one before: fetch the client, post the receipt, post a message.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.adapter_is_test.ReceiptAdaptr_isTest;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;
import elsavia.brain.game.com.quizcraft.model_match.RecyptModel;

public class ActivityReceipt_isTest extends AppCompatActivity {
    /**
     * Success callback passed to getData and postData. Its onMethodFinished is called only from
     * the dialog's onDataReceived, so code placed inside it runs after the request has succeeded.
     */
    public interface MethodFinished {
        void onMethodFinished();
    }

    private ImageView iv_close;
    /**
     * send and sendReceipt are TextViews with click listeners. tv_total and tv_count show the cost
     * sum and the row count that the last update_Liv pass matched.
     */
    private TextView tv_total, tv_count, send, sendReceipt;
    /**
     * update_Liv reads the rb_* buttons in the fixed order all, token, today, yesterday, then the
     * sw_* buttons in the order all, prize, tabdil, and it acts only on the first checked one of
     * each group.
     */
    private RadioButton sw_tabdil, sw_prize, sw_all, rb_today, rb_yesterday, rb_all, rb_token;
    private RecyclerView liv;
    /**
     * token is the lookup field used by the rb_token scope and by sendReceipt. token0, code, date,
     * cast and result are the fields of the new-receipt panel that the send handler reads.
     */
    private EditText token, token0, code, date, cast, result;
    /**
     * arrayList holds the filtered entries in source order. reverseArrayList holds the same
     * entries last-first and is the list handed to the adapter and used by the down button.
     */
    private ArrayList<RecyptModel> reverseArrayList, arrayList;
    private ImageView up, down;
    /**
     * Every branch of update_Liv sets both fields back to 0 before summing, so values never carry
     * over from an earlier call.
     */
    private int total = 0, count = 0;
    private LinearLayoutCompat lay;
    /**
     * Tracks whether the receipt panel is shown. It flips in the sendReceipt handler and is cleared
     * when the send flow hides the panel.
     */
    private boolean isMessageOpen = false;
    // FOR CONNECTION
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_is_test);

        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_total = findViewById(R.id.tv_total);
        sw_tabdil = findViewById(R.id.sw_tabdil);
        sw_prize = findViewById(R.id.sw_prize);
        sw_prize = findViewById(R.id.sw_prize);
        sw_all = findViewById(R.id.sw_all);
        liv = findViewById(R.id.liv);
        rb_today = findViewById(R.id.rb_today);
        tv_count = findViewById(R.id.tv_count);
        rb_yesterday = findViewById(R.id.rb_yesterday);
        rb_all = findViewById(R.id.rb_all);
        rb_token = findViewById(R.id.rb_token);
        token = findViewById(R.id.token);
        up = findViewById(R.id.up);
        down = findViewById(R.id.down);
        token0 = findViewById(R.id.token0);
        code = findViewById(R.id.code);
        date = findViewById(R.id.date);
        cast = findViewById(R.id.cast);
        result = findViewById(R.id.result);
        sendReceipt = findViewById(R.id.sendReceipt);
        send = findViewById(R.id.send);
        lay = findViewById(R.id.lay);

        // Fills the panel date before it is first opened. Opening the panel writes Main.today into
        // it again, which replaces any edit made before.
        date.setText(Main.today);

        sendReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty token only a toast is shown. The panel keeps its state and code is
                // not rewritten.
                if (token.getText().toString().isEmpty()) {
                    Toast.makeText(ActivityReceipt_isTest.this, "لطفا توکن کاربر را وارد کنید", Toast.LENGTH_LONG).show();
                } else {
                    // Rewritten on each click with a token present, both when opening and when
                    // closing. For example, if Main.today is "D", code becomes "_D".
                    code.setText("_".concat(Main.today));
                    if (isMessageOpen) {
                        lay.setVisibility(View.GONE);
                        isMessageOpen = false;
                    } else {
                        lay.setVisibility(View.VISIBLE);
                        isMessageOpen = true;
                        // Opening copies the lookup token into token0, so the receipt is sent for
                        // that token unless the user edits token0 afterwards.
                        token0.setText(token.getText().toString());
                        date.setText(Main.today);
                    }
                }
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FETCH CLIENT DATA
                Main.tokenIsTest = token0.getText().toString();
                // First step of the chain. The client for token0 is fetched, and the receipt is
                // built only after this request succeeds.
                getData("getClient2ByTokenIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // SEND RECEIPT POST
                        final int cost;
                        try {
                            // The cost is parsed only after the client fetch has succeeded.
                            // "12000" gives 12000. "12,000", text or an empty field throws
                            // NumberFormatException, which shows a toast and returns before any
                            // receipt is posted.
                            cost = Integer.parseInt(cast.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(ActivityReceipt_isTest.this, "لطفا مبلغ را به درستی وارد کنید", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Arguments are token0, date, code, cost, result, read from the fields at
                        // this moment, after the fetch has finished.
                        final RecyptModel recyptModel = new RecyptModel(token0.getText().toString(), date.getText().toString(), code.getText().toString(), cost, result.getText().toString());
                        // Second step. The receipt post runs only after a valid cost has been
                        // parsed, and its success callback starts the message step.
                        postData("postRecypt", recyptModel, new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                Toast.makeText(ActivityReceipt_isTest.this, "رسید کاربر با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                                // SEND MESSAGE POST
                                String text = "کاربر گرامی: {" + Main.clients2isTest.get(0).getName() + "}تسویه حساب شما به مبلغ " + recyptModel.getCost() + " تومان با شماره ارجاع " + recyptModel.getCode() + " انجام شد . با تشکر از همراهی شما";
                                // Only the token, the text and the date vary. The numeric
                                // arguments are the same for every message sent from here.
                                final MessageModel messageModel = new MessageModel(0, 1, recyptModel.getToken(), 1, text, 1, date.getText().toString());
                                postData("postMessage", messageModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        Toast.makeText(ActivityReceipt_isTest.this, "پیام تسویه برای کاربر ارسال شد", Toast.LENGTH_SHORT).show();
                                    }
                                }, true);
                                // These run as soon as the message post has been started, not
                                // after it succeeds. The list is rebuilt with whatever scope and
                                // filter are checked, and the panel is closed.
                                update_Liv();
                                lay.setVisibility(View.GONE);
                                isMessageOpen = false;
                            }
                        }, true);
                    }
                }, true, true);
            }
        });

        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 holds the last entry of the source list, because the adapter gets the
                // reversed list.
                liv.smoothScrollToPosition(0);
            }
        });

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button animation is started before the scroll.
                StaticUtils.btnClickAnimateNoSound(down, ActivityReceipt_isTest.this);
                // Scrolls to the size of the list last built by update_Liv, which is the end of
                // the rows on screen.
                liv.smoothScrollToPosition(reverseArrayList.size());
            }
        });

        // Each scope and filter button only calls update_Liv. update_Liv reads the checked state
        // of every button at that point, so the order of the clicks does not matter.
        sw_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update_Liv();
            }
        });

        sw_prize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update_Liv();
            }
        });

        sw_tabdil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update_Liv();
            }
        });

        rb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update_Liv();
            }
        });

        rb_token.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update_Liv();
            }
        });

        rb_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update_Liv();
            }
        });

        rb_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update_Liv();
            }
        });

        // START SHOW PROCESS
        update_Liv();
    }

    /**
     * Twelve branches, one for each scope and filter pair, do the same steps. Each resets total
     * and count, collects matching entries and adds up their cost, reverses the collected list,
     * and installs a new LinearLayoutManager and adapter. If no scope or no filter button is
     * checked, the list and totals stay as they were.
     */
    private void update_Liv() {
        // The rb_all scope makes no request and works on Main.recyptModelArray as the last fetch
        // left it.
        if (rb_all.isChecked()) {
            if (sw_all.isChecked()) {
                total = 0;
                count = 0;
                // No condition is checked here, so every entry counts. Costs 5000 and 12000 give
                // total 17000 and count 2.
                for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                    total += Main.recyptModelArray.get(i).getCost();
                    count++;
                }
                tv_total.setText(String.valueOf(total));
                tv_count.setText(String.valueOf(count));
                reverseArrayList = new ArrayList<>();
                // counter starts at the last index and drops by one per pass. The loop variable
                // only sets the number of passes. For three entries the indices read are 2, 1 and
                // 0.
                int counter = Main.recyptModelArray.size() - 1;
                for (RecyptModel recyptModel : Main.recyptModelArray) {
                    reverseArrayList.add(Main.recyptModelArray.get(counter));
                    counter--;
                }
                ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                // A new layout manager and adapter replace the old ones on every call, so the
                // whole list is redrawn rather than updated in place.
                liv.setLayoutManager(new LinearLayoutManager(this));
                liv.setAdapter(adaptr);
            } else if (sw_prize.isChecked()) {
                total = 0;
                count = 0;
                arrayList = new ArrayList<>();
                for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                    // Keeps entries whose getResult equals the first fixed label exactly. Text
                    // that differs only in spacing is not matched.
                    if (Main.recyptModelArray.get(i).getResult().equals("واریز شد")) {
                        arrayList.add(Main.recyptModelArray.get(i));
                        total += Main.recyptModelArray.get(i).getCost();
                        count++;
                    }
                }
                tv_total.setText(String.valueOf(total));
                tv_count.setText(String.valueOf(count));
                reverseArrayList = new ArrayList<>();
                int counter = arrayList.size() - 1;
                for (RecyptModel recyptModel : arrayList) {
                    reverseArrayList.add(arrayList.get(counter));
                    counter--;
                }
                ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                liv.setLayoutManager(new LinearLayoutManager(this));
                liv.setAdapter(adaptr);
            } else if (sw_tabdil.isChecked()) {
                total = 0;
                count = 0;
                arrayList = new ArrayList<>();
                for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                    if (Main.recyptModelArray.get(i).getResult().equals("کسر شد")) {
                        arrayList.add(Main.recyptModelArray.get(i));
                        total += Main.recyptModelArray.get(i).getCost();
                        count++;
                    }
                }
                tv_total.setText(String.valueOf(total));
                tv_count.setText(String.valueOf(count));
                reverseArrayList = new ArrayList<>();
                int counter = arrayList.size() - 1;
                for (RecyptModel recyptModel : arrayList) {
                    reverseArrayList.add(arrayList.get(counter));
                    counter--;
                }
                ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                liv.setLayoutManager(new LinearLayoutManager(this));
                liv.setAdapter(adaptr);
            }
        } else if (rb_token.isChecked()) {
            // The lookup token is stored in Main.tokenIsTest before getData starts the request.
            Main.tokenIsTest = token.getText().toString();
            // Filtering happens inside the callback, after the request has succeeded. While it
            // keeps failing, getData keeps retrying and the old list stays on screen.
            getData("getRecyptByTokenIsTest", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    if (sw_all.isChecked()) {
                        total = 0;
                        count = 0;
                        arrayList = new ArrayList<>();
                        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                            // Compares with the token field as it reads when the callback runs,
                            // not with the value stored before the request. Typing in between
                            // changes what is matched.
                            if (Main.recyptModelArray.get(i).getToken().equals(token.getText().toString())) {
                                arrayList.add(Main.recyptModelArray.get(i));
                                total = total + Main.recyptModelArray.get(i).getCost();
                                count++;
                            }
                        }
                        tv_total.setText(String.valueOf(total));
                        tv_count.setText(String.valueOf(count));
                        reverseArrayList = new ArrayList<>();
                        int counter = arrayList.size() - 1;
                        for (RecyptModel recyptModel : arrayList) {
                            reverseArrayList.add(arrayList.get(counter));
                            counter--;
                        }
                        ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                        // Inside the anonymous callback, this is the callback object, so the
                        // activity is named explicitly for the layout manager.
                        liv.setLayoutManager(new LinearLayoutManager(ActivityReceipt_isTest.this));
                        liv.setAdapter(adaptr);
                    } else if (sw_prize.isChecked()) {
                        total = 0;
                        count = 0;
                        arrayList = new ArrayList<>();
                        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                            // An entry must match both the token and the first result label.
                            if (Main.recyptModelArray.get(i).getToken().equals(token.getText().toString()) && Main.recyptModelArray.get(i).getResult().equals("واریز شد")) {
                                arrayList.add(Main.recyptModelArray.get(i));
                                total = total + Main.recyptModelArray.get(i).getCost();
                                count++;
                            }
                        }
                        tv_total.setText(String.valueOf(total));
                        tv_count.setText(String.valueOf(count));
                        reverseArrayList = new ArrayList<>();
                        int counter = arrayList.size() - 1;
                        for (RecyptModel recyptModel : arrayList) {
                            reverseArrayList.add(arrayList.get(counter));
                            counter--;
                        }
                        ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityReceipt_isTest.this));
                        liv.setAdapter(adaptr);
                    } else if (sw_tabdil.isChecked()) {
                        total = 0;
                        count = 0;
                        arrayList = new ArrayList<>();
                        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                            // An entry must match both the token and the second result label.
                            if (Main.recyptModelArray.get(i).getToken().equals(token.getText().toString()) && Main.recyptModelArray.get(i).getResult().equals("کسر شد")) {
                                arrayList.add(Main.recyptModelArray.get(i));
                                total = total + Main.recyptModelArray.get(i).getCost();
                                count++;
                            }
                        }
                        tv_total.setText(String.valueOf(total));
                        tv_count.setText(String.valueOf(count));
                        reverseArrayList = new ArrayList<>();
                        int counter = arrayList.size() - 1;
                        for (RecyptModel recyptModel : arrayList) {
                            reverseArrayList.add(arrayList.get(counter));
                            counter--;
                        }
                        ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityReceipt_isTest.this));
                        liv.setAdapter(adaptr);
                    }
                }
            }, true, true);
        } else if (rb_today.isChecked()) {
            // The date is stored in Main.recyptDate before the request. The yesterday branch uses
            // the same method name with Main.yesterday.
            Main.recyptDate = Main.today;
            getData("getRecyptByDate", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    if (sw_all.isChecked()) {
                        total = 0;
                        count = 0;
                        arrayList = new ArrayList<>();
                        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                            // The returned array is filtered again by exact equality with
                            // Main.today. An entry whose date string is written differently is
                            // dropped.
                            if (Main.recyptModelArray.get(i).getDate().equals(Main.today)) {
                                arrayList.add(Main.recyptModelArray.get(i));
                                total = total + Main.recyptModelArray.get(i).getCost();
                                count++;
                            }
                        }
                        tv_total.setText(String.valueOf(total));
                        tv_count.setText(String.valueOf(count));
                        reverseArrayList = new ArrayList<>();
                        int counter = arrayList.size() - 1;
                        for (RecyptModel recyptModel : arrayList) {
                            reverseArrayList.add(arrayList.get(counter));
                            counter--;
                        }
                        ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityReceipt_isTest.this));
                        liv.setAdapter(adaptr);
                    } else if (sw_prize.isChecked()) {
                        total = 0;
                        count = 0;
                        arrayList = new ArrayList<>();
                        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                            // Both the date and the first result label must match.
                            if (Main.recyptModelArray.get(i).getDate().equals(Main.today) && Main.recyptModelArray.get(i).getResult().equals("واریز شد")) {
                                arrayList.add(Main.recyptModelArray.get(i));
                                total = total + Main.recyptModelArray.get(i).getCost();
                                count++;
                            }
                        }
                        tv_total.setText(String.valueOf(total));
                        tv_count.setText(String.valueOf(count));
                        reverseArrayList = new ArrayList<>();
                        int counter = arrayList.size() - 1;
                        for (RecyptModel recyptModel : arrayList) {
                            reverseArrayList.add(arrayList.get(counter));
                            counter--;
                        }
                        ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityReceipt_isTest.this));
                        liv.setAdapter(adaptr);
                    } else if (sw_tabdil.isChecked()) {
                        total = 0;
                        count = 0;
                        arrayList = new ArrayList<>();
                        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                            // Both the date and the second result label must match.
                            if (Main.recyptModelArray.get(i).getDate().equals(Main.today) && Main.recyptModelArray.get(i).getResult().equals("کسر شد")) {
                                arrayList.add(Main.recyptModelArray.get(i));
                                total = total + Main.recyptModelArray.get(i).getCost();
                                count++;
                            }
                        }
                        tv_total.setText(String.valueOf(total));
                        tv_count.setText(String.valueOf(count));
                        reverseArrayList = new ArrayList<>();
                        int counter = arrayList.size() - 1;
                        for (RecyptModel recyptModel : arrayList) {
                            reverseArrayList.add(arrayList.get(counter));
                            counter--;
                        }
                        ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityReceipt_isTest.this));
                        liv.setAdapter(adaptr);
                    }
                }
            }, true, true);
        } else if (rb_yesterday.isChecked()) {
            // Same flow as the today branch, with Main.yesterday in both the stored date and the
            // filter.
            Main.recyptDate = Main.yesterday;
            getData("getRecyptByDate", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    if (sw_all.isChecked()) {
                        total = 0;
                        count = 0;
                        arrayList = new ArrayList<>();
                        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                            // Matches only entries whose date equals Main.yesterday exactly.
                            if (Main.recyptModelArray.get(i).getDate().equals(Main.yesterday)) {
                                arrayList.add(Main.recyptModelArray.get(i));
                                total = total + Main.recyptModelArray.get(i).getCost();
                                count++;
                            }
                        }
                        tv_total.setText(String.valueOf(total));
                        tv_count.setText(String.valueOf(count));
                        reverseArrayList = new ArrayList<>();
                        int counter = arrayList.size() - 1;
                        for (RecyptModel recyptModel : arrayList) {
                            reverseArrayList.add(arrayList.get(counter));
                            counter--;
                        }
                        ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityReceipt_isTest.this));
                        liv.setAdapter(adaptr);
                    } else if (sw_prize.isChecked()) {
                        total = 0;
                        count = 0;
                        arrayList = new ArrayList<>();
                        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                            // Both the date and the first result label must match.
                            if (Main.recyptModelArray.get(i).getDate().equals(Main.yesterday) && Main.recyptModelArray.get(i).getResult().equals("واریز شد")) {
                                arrayList.add(Main.recyptModelArray.get(i));
                                total = total + Main.recyptModelArray.get(i).getCost();
                                count++;
                            }
                        }
                        tv_total.setText(String.valueOf(total));
                        tv_count.setText(String.valueOf(count));
                        reverseArrayList = new ArrayList<>();
                        int counter = arrayList.size() - 1;
                        for (RecyptModel recyptModel : arrayList) {
                            reverseArrayList.add(arrayList.get(counter));
                            counter--;
                        }
                        ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityReceipt_isTest.this));
                        liv.setAdapter(adaptr);
                    } else if (sw_tabdil.isChecked()) {
                        total = 0;
                        count = 0;
                        arrayList = new ArrayList<>();
                        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                            // Both the date and the second result label must match.
                            if (Main.recyptModelArray.get(i).getDate().equals(Main.yesterday) && Main.recyptModelArray.get(i).getResult().equals("کسر شد")) {
                                arrayList.add(Main.recyptModelArray.get(i));
                                total = total + Main.recyptModelArray.get(i).getCost();
                                count++;
                            }
                        }
                        tv_total.setText(String.valueOf(total));
                        tv_count.setText(String.valueOf(count));
                        reverseArrayList = new ArrayList<>();
                        int counter = arrayList.size() - 1;
                        for (RecyptModel recyptModel : arrayList) {
                            reverseArrayList.add(arrayList.get(counter));
                            counter--;
                        }
                        ReceiptAdaptr_isTest adaptr = new ReceiptAdaptr_isTest(ActivityReceipt_isTest.this, reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityReceipt_isTest.this));
                        liv.setAdapter(adaptr);
                    }
                }
            }, true, true);
        }
    }

    /**
     * Sends object to the server method through a Progress_Dialog. methodFinished runs only on
     * success. The dialog is shown only when showProgress is true.
     */
    private void postData(final String method, final Object object, final MethodFinished methodFinished, final boolean showProgress) {
        // Any exception while building or showing the dialog is caught and dropped. In that case
        // methodFinished is not called and no retry is started.
        try {
            if (fm == null) {
                // The fragment manager is fetched once and kept in fm for later requests.
                fm = getSupportFragmentManager();
            }

            // tryCounter++ passes the current shared value and then increments it. The first
            // attempt passes 0; after two errors the third attempt passes 2.
            Progress_Dialog fragment = new Progress_Dialog(method, object, MainActivity.tryCounter++);
            fragment.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Reset on success, so the next request starts counting from 0 again.
                    MainActivity.tryCounter = 0;
                    // The caller's next step, such as the message post in the send chain, runs
                    // from here.
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The retry is posted to the UI thread. It calls postData with the same
                    // method, object and callback, so it builds a new dialog with the next counter
                    // value.
                    ActivityReceipt_isTest.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            postData(method, object, methodFinished, showProgress);
                        }
                    });
                }
            });
            // When showProgress is false the fragment is created but never shown.
            if (showProgress) {
                // The dialog is shown under the tag "DIALOG FRAGMENT", and getData uses "Open".
                fragment.show(fm, "DIALOG FRAGMENT");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches data for the server method. Results are read afterwards from fields of Main, such as
     * recyptModelArray or clients2isTest. showProgress decides whether the dialog is shown; cancelable is
     * passed to the dialog itself.
     */
    private void getData(final String method, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        // Same structure as postData, but no object is sent and cancelable goes to the dialog
        // constructor. Exceptions here are also dropped without calling the callback.
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }

            // The counter works as in postData: the current value is passed, then incremented, and
            // it is reset to 0 on success.
            Progress_Dialog fragment = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            fragment.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    // Callers read the result from Main fields inside this callback, so they see
                    // fresh data only after this point.
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // An error starts the same request again on the UI thread with the same
                    // method, callback and flags.
                    ActivityReceipt_isTest.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            getData(method, methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            // The request dialog is shown only when showProgress is true. Every caller here passes true.
            if (showProgress) {
                // "Open" is the tag used for fetch dialogs.
                fragment.show(fm, "Open");
            }
        } catch (Exception ignored) {
        }
    }
}
