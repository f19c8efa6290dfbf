/*
 * Lists test entries and registers new ones through a chain of asynchronous server calls. Every
 * call goes through postData or getData, which wrap a Progress_Dialog, repeat the call on error,
 * and invoke a MethodFinished callback on success. Each next step starts inside the previous
 * callback, so the calls run strictly one after another. Two RecyclerViews share the screen, and
 * the two buttons toggle which one is visible. State shared with other classes lives in statics on
 * MainActivity and Main, including the tryCounter that numbers attempts.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.istest.RoboIsTestAdaptr;
import elsavia.brain.game.com.quizcraft.istest.UserIsTestAdaptr;
import elsavia.brain.game.com.quizcraft.istest.UserIsTestModel;
import elsavia.brain.game.com.quizcraft.model_match.NewIsTestModel;

public class ActivityRobo_isTest extends AppCompatActivity {

    /**
     * liv0 lists the entries in MainActivity.isTestList; liv lists the clients gathered in
     * Main.RoboClient2isTest. The button handlers keep only one of them VISIBLE at a time.
     */
    private RecyclerView liv0, liv;
    private Button showAll, et_sendPhone, showAll0;
    /**
     * Form inputs for a new entry. Each must be non-blank after trim before anything is sent, and
     * avatar, card and clever are passed through Integer.parseInt, so they must hold integers.
     */
    private EditText phone, name, token, avatar, card, email, clever;
    /**
     * Outcome flag read after the newIsTest post completes: true continues to postIsTest, false
     * shows a toast and stops. It is public static and is not assigned anywhere in this class.
     */
    public static boolean makeNewIsTestResult;
    private boolean userIsOpened = true;
    private ImageView iv_close;
    /**
     * Fetched lazily on the first postData or getData call and reused for every Progress_Dialog
     * after that.
     */
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robo_is_test);

        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        liv = findViewById(R.id.liv);
        liv0 = findViewById(R.id.liv0);
        et_sendPhone = findViewById(R.id.et_sendPhone);
        showAll0 = findViewById(R.id.showAll0);
        showAll = findViewById(R.id.showAll);
        phone = findViewById(R.id.phone);
        name = findViewById(R.id.name);
        token = findViewById(R.id.token);
        avatar = findViewById(R.id.avatar);
        card = findViewById(R.id.card);
        email = findViewById(R.id.email);
        clever = findViewById(R.id.clever);

        // Shows liv, hides liv0, then starts the per-token lookup chain in showAll.
        showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(showAll, ActivityRobo_isTest.this);
                liv.setVisibility(View.VISIBLE);
                liv0.setVisibility(View.GONE);
                showAll();
            }
        });

        showAll0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(showAll0, ActivityRobo_isTest.this);
                liv0.setVisibility(View.VISIBLE);
                liv.setVisibility(View.GONE);
                showAll0();
            }
        });

        // Fires the showAll0 handler once during onCreate, so the screen opens on liv0 with a
        // fresh getIsTest fetch.
        showAll0.callOnClick();

        et_sendPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaticUtils.btnClickAnimate(et_sendPhone,
                        ActivityRobo_isTest.this);

                // Fields are checked in the order name, token, phone, avatar, card, email, clever.
                // The first blank one gets its own toast, and nothing is sent.
                if (!name.getText().toString().trim().isEmpty()) {
                    if (!token.getText().toString().trim().isEmpty()) {
                        if (!phone.getText().toString().trim().isEmpty()) {

                            if (!avatar.getText().toString().trim().isEmpty()) {
                                if (!card.getText().toString().trim().isEmpty()) {
                                    if (!email.getText().toString().trim().isEmpty()) {
                                        if (!clever.getText().toString().trim().isEmpty()) {

                                            // The constructor takes token, phone, name, avatar,
                                            // card, email in that order; clever is validated above
                                            // but only enters the second model.
                                            NewIsTestModel newIsTestModel = new NewIsTestModel(
                                                    token.getText().toString().trim(),
                                                    phone.getText().toString().trim(),
                                                    name.getText().toString().trim(),
                                                    Integer.parseInt(avatar.getText().toString().trim()),
                                                    Integer.parseInt(card.getText().toString().trim()),
                                                    email.getText().toString().trim()
                                            );

                                            // Step one of three: postIsTest runs only after
                                            // newIsTest succeeds with the flag true, and getIsTest
                                            // runs only after postIsTest succeeds.
                                            postData("newIsTest", newIsTestModel, new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {
                                                    if (makeNewIsTestResult) {
                                                        Toast.makeText(ActivityRobo_isTest.this, "کاربر مورد نظر ساخته شد",
                                                                Toast.LENGTH_SHORT).show();
                                                        // Field order differs from NewIsTestModel: name,
                                                        // phone, token, email, then avatar, card and clever
                                                        // as integers. The inputs are read again at this
                                                        // point, so any edits made while the first post was
                                                        // running are what gets sent.
                                                        UserIsTestModel userIsTestModel = new UserIsTestModel(
                                                                name.getText().toString().trim(),
                                                                phone.getText().toString().trim(),
                                                                token.getText().toString().trim(),
                                                                email.getText().toString().trim(),
                                                                Integer.parseInt(avatar.getText().toString().trim()),
                                                                Integer.parseInt(card.getText().toString().trim()),
                                                                Integer.parseInt(clever.getText().toString().trim())
                                                        );

                                                        postData("postIsTest", userIsTestModel, new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {
                                                                Toast.makeText(ActivityRobo_isTest.this,
                                                                        "کاربر مورد نظر isTest شد.",
                                                                        Toast.LENGTH_SHORT).show();
                                                                // Refetch with progress shown and cancelable set.
                                                                // Only a toast follows; neither adapter is rebuilt
                                                                // here.
                                                                getData("getIsTest", new MethodFinished() {
                                                                    @Override
                                                                    public void onMethodFinished() {
                                                                        Toast.makeText(ActivityRobo_isTest.this, "دریافت مجدد لیست..", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }, true, true);
                                                            }
                                                        }, true);
                                                    } else {
                                                        Toast.makeText(ActivityRobo_isTest.this, "کاربر مورد نظر وجود دارد", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }, true);

                                        } else {
                                            Toast.makeText(ActivityRobo_isTest.this, "هوش ( جمله خطابی خالی است", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(ActivityRobo_isTest.this, "ایمیل ( جمله خطابی خالی است", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ActivityRobo_isTest.this, "کارت یا ایمیل خالی است", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ActivityRobo_isTest.this, "آواتار خالی است", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActivityRobo_isTest.this, "شماره تلفن یا ایمیل خالی است", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActivityRobo_isTest.this, "توکن خالی است", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityRobo_isTest.this, "نام خالی است", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Fetches getIsTest and, on success, builds a fresh UserIsTestAdaptr over
     * MainActivity.isTestList with a new LinearLayoutManager. Unlike showAll, it does not clear
     * the list before the request.
     */
    private void showAll0() {
        getData("getIsTest", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                UserIsTestAdaptr userIsTestAdaptr = new UserIsTestAdaptr(
                        ActivityRobo_isTest.this,
                        MainActivity.isTestList
                );

                liv0.setLayoutManager(new LinearLayoutManager(
                        ActivityRobo_isTest.this
                ));

                liv0.setAdapter(userIsTestAdaptr);

            }
        }, true, true);
    }

    private void showAll() {
        // Cleared before the request is made. The callback below uses the size of
        // MainActivity.isTestList to decide how many token lookups to chain.
        MainActivity.isTestList.clear();
        getData("getIsTest", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // A new list is assigned on each run, so clients from an earlier run are dropped;
                // the clear() right after acts on an already empty list.
                Main.RoboClient2isTest = new ArrayList<>();
                Main.RoboClient2isTest.clear();

                // One-element array so the anonymous callbacks, which can only capture effectively
                // final locals, can still advance the index they share.
                int[] conter = {0};

                // With no entries, no lookup runs and liv keeps whatever adapter it already had.
                if (MainActivity.isTestList.isEmpty()) {
                    userIsOpened = true;
                    return;
                }

                // The token of entry 0 goes into the shared static before the lookup starts;
                // getNextRoboClient does the same for each later index.
                Main.tokenIsTest = MainActivity.isTestList.get(conter[0]).getToken();

                // Each lookup keeps only the first element of Main.clients2isTest, so one client
                // is added per entry, in isTestList order.
                getData("getClient2ByTokenIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // انجام کار پس از دریافت داده

                        Main.RoboClient2isTest.add(Main.clients2isTest.get(0));

                        // Example with three entries: this callback adds the client for index 0
                        // and moves conter to 1. Since 1 != 3, getNextRoboClient handles indexes 1
                        // and 2, and after index 2 conter is 3 and the adapter is built with three
                        // clients. With one entry, conter reaches 1 here and the adapter is built
                        // at once.
                        conter[0]++;
                        if (conter[0] != MainActivity.isTestList.size()) {
                            getNextRoboClient(conter);
                        } else {
                            RoboIsTestAdaptr isTestAdaptr = new RoboIsTestAdaptr(ActivityRobo_isTest.this,
                                    Main.RoboClient2isTest);

                            liv.setLayoutManager(new LinearLayoutManager(ActivityRobo_isTest.this));
                            liv.setAdapter(isTestAdaptr);
                            Toast.makeText(ActivityRobo_isTest.this,
                                    "همه دریافت شدند.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }, true, true);
                // Runs as soon as the first lookup has been started, not after the chain ends.
                userIsOpened = true;
            }
        }, true, true);
    }

    /**
     * Recursive step of the lookup chain. It reads the token at conter[0], looks it up, and
     * appends the first returned client. It then advances the shared counter and either recurses
     * or builds the RoboIsTestAdaptr once the counter equals the list size.
     */
    private void getNextRoboClient(int[] conter) {
        Main.tokenIsTest = MainActivity.isTestList.get(conter[0]).getToken();
        getData("getClient2ByTokenIsTest", new MethodFinished() {
            @Override
            public void onMethodFinished() {

                Main.RoboClient2isTest.add(Main.clients2isTest.get(0));

                conter[0]++;
                if (conter[0] != MainActivity.isTestList.size()) {
                    getNextRoboClient(conter);
                } else {
                    RoboIsTestAdaptr isTestAdaptr = new RoboIsTestAdaptr(ActivityRobo_isTest.this,
                            Main.RoboClient2isTest);

                    liv.setLayoutManager(new LinearLayoutManager(ActivityRobo_isTest.this));
                    liv.setAdapter(isTestAdaptr);
                    Toast.makeText(ActivityRobo_isTest.this,
                            "همه دریافت شدند.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }, true, true);
    }

    /**
     * Sends obj under the given method name through a Progress_Dialog and calls methodFinished
     * once data arrives. Each error schedules the identical call again on the UI thread, and this
     * repeats until an attempt succeeds.
     */
    private void postData(String method, Object obj, MethodFinished methodFinished,
                          boolean showProgress) {
        // Any exception while building or showing the dialog is caught and ignored; methodFinished
        // is then not called from this attempt.
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // Post-increment: the dialog receives the current count, e.g. 0 on a first attempt and
            // 2 on the third, while the static moves one ahead. The count keeps rising across
            // errors and returns to 0 on success.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, obj, MainActivity.tryCounter++);

            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // انجام کار پس از دریافت داده
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            // Repeats with the same arguments, so a new dialog is created for each
                            // attempt and showProgress is applied again.
                            postData(method, obj, methodFinished, showProgress);
                        }
                    });
                }
            });
            // With showProgress false, the dialog gets its listener but is never shown here.
            if (showProgress) {
                progress_dialog.show(fm, "DIALOG FRAGMENT"
                );
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same retry scheme as postData, but with no payload. cancelable is passed to
     * Progress_Dialog and is kept the same on every retry.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // Uses the constructor without a payload; cancelable takes the place obj has in
            // postData.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);

            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // Resets the shared count so the next call's first attempt starts again at 0.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            getData(method, methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            if (showProgress) {
                // The tag is "Open" here, while postData uses "DIALOG FRAGMENT".
                progress_dialog.show(fm, "Open");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Single-method callback that postData and getData run after success; the multi-step flows are
     * built by nesting these.
     */
    public interface MethodFinished {
        void onMethodFinished();
    }
}
