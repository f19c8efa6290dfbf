/*
 * Shows purchase records fetched through a progress dialog, lists them in reverse order in a
 * RecyclerView and shows totals: a price sum for entries matching a fixed marker string, a sum for
 * the rest, the overall sum, and a 78.33% share of the non-matching sum. Every load goes through
 * getData, which runs a Progress_Dialog for a named function. On success it calls back a
 * MethodFinished, which reads the results from the shared static Main.purchaseModelArray. By-date
 * loads set the shared Main.dateIsTest first. A loop over a day range in the same date string adds
 * up that day's 78.33% share for each day.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.adapter_is_test.PurchaseAdaptr_isTest;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;

public class ActivityPurchase_isTest extends AppCompatActivity {

    private RecyclerView liv;
    /**
     * Reversed copy of whichever list was last tallied; it is also the list handed to the adapter,
     * so the list shows the source order flipped.
     */
    private ArrayList<PurchaseModel> reverseArrayList;
    /**
     * Filtered subset of Main.purchaseModelArray built by the non-rb_all branches of update_Liv
     * before it is reversed.
     */
    private ArrayList<PurchaseModel> arrayList;
    private ImageView down, more, up, iv_close;
    private RadioButton rb_today, rb_yesterday, rb_all, rb_token, rb_date;
    private EditText date, token, roz1, roz2, mah;
    private TextView checkMah, mahtotal;
    private TextView total, tabdil, purchase, purchase64;
    private FragmentManager fm;
    /**
     * Set to true only while the checkMah loop is starting its per-day requests, then set back to
     * false once the loop has started them all.
     */
    public boolean inMon = false;
    private String getPurchase;
    private LinearLayoutCompat lay_more;
    private boolean isMoreOpened = false;
    /**
     * Running sums that every tally resets before use: t for marker entries, p for the rest, tot
     * for all, so tot always ends equal to t + p. They are int, so a very large sum wraps around
     * silently.
     */
    int tot = 0, p = 0, p64 = 0, t = 0;
    /**
     * Last computed 78.33% share of p, kept as a double so the fraction is not lost before it is
     * added into the checkMah running sum.
     */
    public double p78;
    /**
     * Groups digits in threes with the default locale's grouping separator, for example 1234567
     * becomes "1,234,567"; there is no fraction pattern, so doubles are rounded to whole numbers.
     */
    final DecimalFormat df = new DecimalFormat("###,###,###");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_is_test);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        liv = findViewById(R.id.liv);
        rb_today = findViewById(R.id.rb_today);
        rb_yesterday = findViewById(R.id.rb_yesterday);
        rb_all = findViewById(R.id.rb_all);
        rb_token = findViewById(R.id.rb_token);
        token = findViewById(R.id.token);
        rb_date = findViewById(R.id.rb_date);
        date = findViewById(R.id.date);
        up = findViewById(R.id.up);
        down = findViewById(R.id.down);
        more = findViewById(R.id.more);
        lay_more = findViewById(R.id.lay_more);

        purchase = findViewById(R.id.purchase);
        purchase64 = findViewById(R.id.purchase64);
        tabdil = findViewById(R.id.tabdil);
        total = findViewById(R.id.total);
        // The date box starts with Main.today, so tapping rb_date without editing it loads the
        // same data as rb_today.
        date.setText(Main.today);

        mah = findViewById(R.id.mah);
        // Main.today must be at least 8 characters long, or these substring calls throw.
        // Characters 4–5 fill mah and characters 6–7 fill roz2.
        mah.setText(Main.today.substring(4,6));
        roz1 = findViewById(R.id.roz1);
        roz2 = findViewById(R.id.roz2);
        roz2.setText(Main.today.substring(6,8));
        checkMah = findViewById(R.id.checkMah);
        mahtotal = findViewById(R.id.mahtotal);

        // Sums one share per day over a range. It reads mah, roz1 and roz2 as integers;
        // Integer.parseInt throws NumberFormatException if any box is empty or not numeric. If
        // roz1 is greater than roz2, the loop never runs and mahtotal keeps its old text.
        checkMah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimateNoSound(checkMah,ActivityPurchase_isTest.this);
                // One-element arrays let the anonymous callbacks below change a value that lambdas
                // and inner classes could otherwise only read, because captured locals must be
                // effectively final.
                double[] sumMah = {0};
                final String[] rozz = new String[1];
                int mmm = Integer.parseInt(mah.getText().toString());
                String today = Main.today;
                int fromDay = Integer.parseInt(roz1.getText().toString());
                int toDay = Integer.parseInt(roz2.getText().toString());

                inMon = true;
                // sums the 78.33% share of every day from roz1 to roz2 of the chosen month
                for (int i = fromDay; i <= toDay; i++) {
                    rozz[0] = String.valueOf(i);
                    // Pads single-digit days to two characters, so day 5 becomes "05" and day 12
                    // stays "12".
                    if (i <= 9) {
                        rozz[0] = "0".concat(rozz[0]);
                    }
                    String rz1;
                    if (fromDay <= 9) {
                        rz1 = "0".concat(String.valueOf(fromDay));
                    } else {
                            rz1 = String.valueOf(fromDay);
                    }
                    String rz2;
                    if (toDay <= 9) {
                        rz2 = "0".concat(String.valueOf(toDay));
                    } else {
                        rz2 = String.valueOf(toDay);
                    }

                    String mm;
                    // Same padding for the value typed in mah, so 3 becomes "03".
                    if (mmm <= 9) {
                        mm = "0".concat(String.valueOf(mmm));
                    } else {
                        mm = String.valueOf(mmm);
                    }
                    // Copies the padded day into a fresh local for each pass, so each callback's
                    // toast shows the day its own request was made for. It does not read rozz[0],
                    // which later passes overwrite.
                    String finalI_ = rozz[0];
                    mahtotal.setText("cal.. " + String.valueOf(i));
                    // Builds the date key as the first four characters of Main.today, then the
                    // padded mah value, then the padded day. With mah 3 and day 5, that is
                    // Main.today's prefix followed by "0305".
                    Main.dateIsTest = Main.today.substring(0, 4).concat(mm).concat(String.valueOf(rozz[0]));
                    // Each pass starts its own request and dialog. The callback body runs whenever
                    // that request reports success, and it tallies whatever
                    // Main.purchaseModelArray holds at that moment.
                    getData("getPurchaseByDateIsTest", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            reverseArrayList = new ArrayList<PurchaseModel>();
                            // Walks c down from the last index while the for-each only counts
                            // iterations, so reverseArrayList ends up as the source in reverse
                            // order. An empty source leaves it empty.
                            int c = Main.purchaseModelArray.size() - 1;

                            for (PurchaseModel ummm : Main.purchaseModelArray) {
                                reverseArrayList.add(Main.purchaseModelArray.get(c));
                                c--;
                            }

                            Toast.makeText(ActivityPurchase_isTest.this, "تعداد خرید های این روز=   " + Main.purchaseModelArray.size(), Toast.LENGTH_SHORT).show();
                            t=0;
                            p=0;
                            p64=0;
                            tot=0;
                            // Entries whose product text or market contains the marker string go
                            // to t, all others go to p, and every price goes to tot.
                            for (int k = 0; k < Main.purchaseModelArray.size(); k++) {
                                if (Main.purchaseModelArray.get(k).getProductText().contains("تبدیل") || Main.purchaseModelArray.get(k).getMarket().contains("تبدیل")){
                                    t = t + Main.purchaseModelArray.get(k).getPrice();
                                }else {
                                    p = p + Main.purchaseModelArray.get(k).getPrice();
                                }
                                tot = tot + Main.purchaseModelArray.get(k).getPrice();
                            }

                            purchase.setText(df.format(p));
                            tabdil.setText(df.format(t));
                            total.setText(df.format(tot));
                            // For example, p = 10000 gives p78 = 7833.0. The share is added to
                            // sumMah, and the int cast truncates it for display, so 7833.9 would
                            // show as "7,833".
                            p78=p*78.33/100;
                            sumMah[0] =sumMah[0] + p78;
                            Toast.makeText(ActivityPurchase_isTest.this, "roz :"+ finalI_, Toast.LENGTH_SHORT).show();
                            mahtotal.setText(df.format((int)sumMah[0]));
                        }
                    },true,true);
                }
                // These run right after the loop has started its requests, so they reset the flag
                // and p78 without waiting for any callback.
                inMon = false;
                p78=0;
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isMoreOpened starts false, so the first tap shows lay_more and the next tap
                // hides it again.
                if (isMoreOpened) {
                    isMoreOpened = false;
                    lay_more.setVisibility(View.GONE);
                } else {
                    isMoreOpened = true;
                    lay_more.setVisibility(View.VISIBLE);
                }
            }
        });


        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to position 0, which holds the last element of the source list because
                // the list is reversed.
                liv.smoothScrollToPosition(0);
            }
        });
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaticUtils.btnClickAnimateNoSound(down, ActivityPurchase_isTest.this);
                // Scrolls toward the end using the size of the full shared array, not the size of
                // the list currently on screen.
                liv.smoothScrollToPosition(Main.purchaseModelArray.size());
            }
        });

        rb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rb_all and rb_token both refetch the whole purchase set through update_Liv and
                // filter it on the device.
                update_Liv();
            }
        });
        rb_token.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update_Liv();
            }
        });
        rb_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date box text is used exactly as typed, with no check, as the key for the
                // by-date request.
                Main.dateIsTest = date.getText().toString();
                getPurchaseByDate();
            }
        });

        rb_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Main.today and Main.yesterday are read from Main as they stand, so these buttons
                // depend on Main having set them before this screen opens.
                Main.dateIsTest = Main.today;

                getPurchaseByDate();
            }
        });
        rb_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Main.dateIsTest = Main.yesterday;

                getPurchaseByDate();
            }
        });


        // Initial load when the screen opens: today's purchases, with the same totals and share as
        // rb_today.
        Main.dateIsTest = Main.today;
        getPurchaseByDate();
    }

    /**
     * Loads the purchases for the date currently in Main.dateIsTest. Callers set that field just
     * before calling, and the request itself is given only the function name. The callback
     * rebuilds the list and all four total views from Main.purchaseModelArray.
     */
    private void getPurchaseByDate() {
        getData("getPurchaseByDateIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        reverseArrayList = new ArrayList<PurchaseModel>();
                        int c = Main.purchaseModelArray.size() - 1;

                        for (PurchaseModel ummm : Main.purchaseModelArray) {
                            reverseArrayList.add(Main.purchaseModelArray.get(c));
                            c--;
                        }
                        // A new adapter and layout manager are attached on every load, which
                        // replaces the list's contents and resets its scroll position.
                        PurchaseAdaptr_isTest adapter = new PurchaseAdaptr_isTest(ActivityPurchase_isTest.this, reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityPurchase_isTest.this));
                        liv.setAdapter(adapter);
                        Toast.makeText(ActivityPurchase_isTest.this, "تعداد خرید های این روز=   " + Main.purchaseModelArray.size(), Toast.LENGTH_SHORT).show();

                        t = 0;
                        p = 0;
                        p64 = 0;
                        tot = 0;
                        for (int k = 0; k < Main.purchaseModelArray.size(); k++) {
                            if (Main.purchaseModelArray.get(k).getProductText().contains("تبدیل") || Main.purchaseModelArray.get(k).getMarket().contains("تبدیل")) {
                                t = t + Main.purchaseModelArray.get(k).getPrice();
                            } else {
                                p = p + Main.purchaseModelArray.get(k).getPrice();
                            }
                            tot = tot + Main.purchaseModelArray.get(k).getPrice();
                        }

                        purchase.setText(df.format(p));
                        tabdil.setText(df.format(t));
                        total.setText(df.format(tot));
                        // The share is truncated before formatting: p = 1234 gives 966.5922, which
                        // shows as "966".
                        purchase64.setText(df.format((int) (p * 78.33 / 100.0)));
                    }
                }, true, true
        );
    }

    /**
     * Fetches every purchase, then picks a subset by checking the radio buttons in a fixed order:
     * rb_all, rb_token, rb_today, rb_yesterday, rb_date. The first checked one wins. If none is
     * checked, the callback changes nothing on screen.
     */
    private void update_Liv() {


        // Records the function name last used for a full fetch; the same literal is passed to
        // getData on the next line.
        getPurchase = "getPurchase";
        getData("getPurchase", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // rb_all tallies and lists the full shared array with no filtering.
                        if (rb_all.isChecked()) {
                            reverseArrayList = new ArrayList<PurchaseModel>();
                            int c = Main.purchaseModelArray.size() - 1;

                            for (PurchaseModel ummm : Main.purchaseModelArray) {
                                reverseArrayList.add(Main.purchaseModelArray.get(c));
                                c--;
                            }
                            PurchaseAdaptr_isTest adapter = new PurchaseAdaptr_isTest(ActivityPurchase_isTest.this, reverseArrayList);
                            liv.setLayoutManager(new LinearLayoutManager(ActivityPurchase_isTest.this));
                            liv.setAdapter(adapter);


                            t = 0;
                            p = 0;
                            p64 = 0;
                            tot = 0;
                            for (int k = 0; k < Main.purchaseModelArray.size(); k++) {
                                if (Main.purchaseModelArray.get(k).getProductText().contains("تبدیل") || Main.purchaseModelArray.get(k).getMarket().contains("تبدیل")) {
                                    t = t + Main.purchaseModelArray.get(k).getPrice();
                                } else {
                                    p = p + Main.purchaseModelArray.get(k).getPrice();
                                }
                                tot = tot + Main.purchaseModelArray.get(k).getPrice();
                            }

                            purchase.setText(df.format(p));
                            tabdil.setText(df.format(t));
                            total.setText(df.format(tot));
                            purchase64.setText(df.format((int) (p * 78.33 / 100.0)));
                        } else if (rb_token.isChecked()) {
                            arrayList = new ArrayList<PurchaseModel>();
                            for (int w = 0; w < Main.purchaseModelArray.size(); w++) {
                                // Token matching uses String.equals, so it is exact and
                                // case-sensitive. An empty token box matches only entries whose
                                // token is an empty string.
                                if (Main.purchaseModelArray.get(w).getToken().equals(token.getText().toString())) {
                                    arrayList.add(Main.purchaseModelArray.get(w));
                                }
                            }
                            reverseArrayList = new ArrayList<PurchaseModel>();
                            int c = arrayList.size() - 1;

                            for (PurchaseModel ummm : arrayList) {
                                reverseArrayList.add(arrayList.get(c));
                                c--;
                            }
                            PurchaseAdaptr_isTest adapter = new PurchaseAdaptr_isTest(ActivityPurchase_isTest.this, reverseArrayList);
                            liv.setLayoutManager(new LinearLayoutManager(ActivityPurchase_isTest.this));
                            liv.setAdapter(adapter);

                            t = 0;
                            p = 0;
                            p64 = 0;
                            tot = 0;
                            for (int k = 0; k < arrayList.size(); k++) {
                                if (arrayList.get(k).getProductText().contains("تبدیل") || arrayList.get(k).getMarket().contains("تبدیل")) {
                                    t = t + arrayList.get(k).getPrice();
                                } else {
                                    p = p + arrayList.get(k).getPrice();
                                }
                                tot = tot + arrayList.get(k).getPrice();
                            }

                            purchase.setText(df.format(p));
                            tabdil.setText(df.format(t));
                            total.setText(df.format(tot));
                            purchase64.setText(df.format((int) (p * 78.33 / 100.0)));
                        } else if (rb_today.isChecked()) {
                            arrayList = new ArrayList<PurchaseModel>();
                            for (int w = 0; w < Main.purchaseModelArray.size(); w++) {
                                // Dates are compared as whole strings against Main.today, so an
                                // entry matches only if its date string has exactly the same
                                // format.
                                if (Main.purchaseModelArray.get(w).getDate().equals(Main.today)) {
                                    arrayList.add(Main.purchaseModelArray.get(w));
                                }
                            }
                            reverseArrayList = new ArrayList<PurchaseModel>();
                            int c = arrayList.size() - 1;

                            for (PurchaseModel ummm : arrayList) {
                                reverseArrayList.add(arrayList.get(c));
                                c--;
                            }
                            PurchaseAdaptr_isTest adapter = new PurchaseAdaptr_isTest(ActivityPurchase_isTest.this, reverseArrayList);
                            liv.setLayoutManager(new LinearLayoutManager(ActivityPurchase_isTest.this));
                            liv.setAdapter(adapter);


                            t = 0;
                            p = 0;
                            p64 = 0;
                            tot = 0;
                            for (int k = 0; k < arrayList.size(); k++) {
                                if (arrayList.get(k).getProductText().contains("تبدیل") || arrayList.get(k).getMarket().contains("تبدیل")) {
                                    t = t + arrayList.get(k).getPrice();
                                } else {
                                    p = p + arrayList.get(k).getPrice();
                                }
                                tot = tot + arrayList.get(k).getPrice();
                            }

                            purchase.setText(df.format(p));
                            tabdil.setText(df.format(t));
                            total.setText(df.format(tot));
                            purchase64.setText(df.format((int) (p * 78.33 / 100.0)));
                        } else if (rb_yesterday.isChecked()) {
                            arrayList = new ArrayList<PurchaseModel>();
                            for (int w = 0; w < Main.purchaseModelArray.size(); w++) {
                                if (Main.purchaseModelArray.get(w).getDate().equals(Main.yesterday)) {
                                    arrayList.add(Main.purchaseModelArray.get(w));
                                }
                            }
                            reverseArrayList = new ArrayList<PurchaseModel>();
                            int c = arrayList.size() - 1;

                            for (PurchaseModel ummm : arrayList) {
                                reverseArrayList.add(arrayList.get(c));
                                c--;
                            }
                            PurchaseAdaptr_isTest adapter = new PurchaseAdaptr_isTest(ActivityPurchase_isTest.this, reverseArrayList);
                            liv.setLayoutManager(new LinearLayoutManager(ActivityPurchase_isTest.this));
                            liv.setAdapter(adapter);


                            t = 0;
                            p = 0;
                            p64 = 0;
                            tot = 0;
                            for (int k = 0; k < arrayList.size(); k++) {
                                if (arrayList.get(k).getProductText().contains("تبدیل") || arrayList.get(k).getMarket().contains("تبدیل")) {
                                    t = t + arrayList.get(k).getPrice();
                                } else {
                                    p = p + arrayList.get(k).getPrice();
                                }
                                tot = tot + arrayList.get(k).getPrice();
                            }

                            purchase.setText(df.format(p));
                            tabdil.setText(df.format(t));
                            total.setText(df.format(tot));
                            purchase64.setText(df.format((int) (p * 78.33 / 100.0)));
                        } else if (rb_date.isChecked()) {
                            arrayList = new ArrayList<PurchaseModel>();
                            for (int w = 0; w < Main.purchaseModelArray.size(); w++) {
                                // Filters on the date box text as typed; only entries whose date
                                // string equals it are kept.
                                if (Main.purchaseModelArray.get(w).getDate().equals(date.getText().toString())) {
                                    arrayList.add(Main.purchaseModelArray.get(w));
                                }
                            }
                            reverseArrayList = new ArrayList<PurchaseModel>();
                            int c = arrayList.size() - 1;

                            for (PurchaseModel ummm : arrayList) {
                                reverseArrayList.add(arrayList.get(c));
                                c--;
                            }
                            PurchaseAdaptr_isTest adapter = new PurchaseAdaptr_isTest(ActivityPurchase_isTest.this, reverseArrayList);
                            liv.setLayoutManager(new LinearLayoutManager(ActivityPurchase_isTest.this));
                            liv.setAdapter(adapter);

                            t = 0;
                            p = 0;
                            p64 = 0;
                            tot = 0;
                            for (int k = 0; k < arrayList.size(); k++) {
                                if (arrayList.get(k).getProductText().contains("تبدیل") || arrayList.get(k).getMarket().contains("تبدیل")) {
                                    t = t + arrayList.get(k).getPrice();
                                } else {
                                    p = p + arrayList.get(k).getPrice();
                                }
                                tot = tot + arrayList.get(k).getPrice();
                            }

                            purchase.setText(df.format(p));
                            tabdil.setText(df.format(t));
                            total.setText(df.format(tot));
                            purchase64.setText(df.format((int) (p * 78.33 / 100.0)));
                        }
                    }
                }, true, true
        );
    }


    /**
     * Works like getData but also hands a value to Progress_Dialog. On error it starts the same
     * call again with the same value and callback. Any exception thrown while building or showing
     * the dialog is caught and dropped, so the callback never runs.
     */
    private void postData(String Function, final Object value, final MethodFinished methodFinished, final boolean showProgress) {

        try {

            // The fragment manager is looked up once and reused for every dialog this activity
            // shows.
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // The post-increment passes the current try count to this attempt and raises the
            // shared counter for the next one.
            final Progress_Dialog progressDialog = new Progress_Dialog(Function, value, MainActivity.tryCounter++);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success resets the shared counter, so the next request starts counting
                    // from zero again.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {

                    // Each error starts a new attempt on the UI thread with a new dialog and a
                    // higher try count. Nothing in this code limits how many times it retries.
                    ActivityPurchase_isTest.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            postData(Function, value, methodFinished, showProgress);
                        }
                    });

                }
            });


            // The dialog is shown under the tag "DIALOG FRAGMENT" only when showProgress is true.
            if (showProgress) progressDialog.show(fm, "DIALOG FRAGMENT");


        } catch (Exception ex) {

        }
    }

    /**
     * Starts a request for the named function through a Progress_Dialog. On success it resets
     * MainActivity.tryCounter and runs methodFinished. On error it calls itself again with the
     * same arguments. Results are not passed to the callback, which reads them from
     * Main.purchaseModelArray. Exceptions thrown while setting up are caught and dropped.
     */
    private void getData(final String Function, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // cancelable is passed through to Progress_Dialog unchanged. The post-increment hands the
            // current try count to this attempt and then raises it for the next one.
            final Progress_Dialog progressDialog = new Progress_Dialog(Function, MainActivity.tryCounter++, cancelable);

            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {

                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // Reset before the callback runs, so a request that the callback starts begins
                    // with a count of zero.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {

                    // Retries go through runOnUiThread, so the new dialog is always built and
                    // shown on the main thread, whichever thread reported the error.
                    ActivityPurchase_isTest.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            getData(Function, methodFinished, showProgress, cancelable);
                        }
                    });

                }
            });


            // The dialog is shown only when showProgress is true.
            if (showProgress) progressDialog.show(fm, "Open");


        } catch (Exception ex) {


        }
    }

    /**
     * Callback run after a request succeeds. It takes no arguments, because results are shared
     * through Main's static fields.
     */
    public interface MethodFinished {
        void onMethodFinished();
    }
}
