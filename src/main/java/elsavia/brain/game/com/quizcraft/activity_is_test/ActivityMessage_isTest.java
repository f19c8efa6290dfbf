/*
 * Shows a filtered list of messages and lets the user compose, send and update messages through a
 * form of radio buttons, check boxes and text fields. onCreate binds every view, registers two
 * app-private broadcast receivers, wires the listeners and then calls makeMessage and update_Liv
 * once to fill the composer and the list. Reads go through getData, whose callback filters the
 * shared Main.messageModelArray by token or date and by one category switch, reverses the result
 * and gives it to a new adapter. Writes go through postData, with a model built either from the
 * composer or from a Refresh broadcast. The isMessageOpen flag is shared by the compose toggle,
 * the send callback and the Replay receiver, which keeps the compose panel's visibility and the
 * flag in step.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.adapter_is_test.MessageAdaptr_isTest;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;

/**
 * The activity is the click listener only for the 39 composer radio buttons (two openings, 35
 * middle parts, two closings). Every other view gets its own anonymous listener.
 */
public class ActivityMessage_isTest extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_close;
    /**
     * These are the action filters for the two receivers: intentFilter matches "Replay" and
     * intentFilter1 matches "Refresh". Both are built and used only in onCreate.
     */
    IntentFilter intentFilter;
    /**
     * These are the category switches. update_Liv tests them in the order sw_all, sw_tasviyeh,
     * sw_2, sw_mohema, and only the first checked one decides which filter runs.
     */
    private RadioButton sw_mohema,sw_2,sw_tasviyeh,sw_all;
    /**
     * These are the source switches. update_Liv tests them in the order rb_all, rb_token,
     * rb_today, rb_yesterday to choose what to request.
     */
    private  RadioButton rb_today,rb_yesterday,rb_all,rb_token;
    /**
     * sw_first1/sw_first2 pick an opening, sw_mid1 to sw_mid35 add stored sentences and
     * sw_end1/sw_end2 pick a closing. sw_eternal decides the relative value sent with a new
     * message, and sw_temporary is only bound and never read.
     */
    private RadioButton sw_end1,sw_end2,sw_eternal,sw_temporary,sw_first1,sw_first2,
            sw_mid1,sw_mid2,sw_mid3,sw_mid4,sw_mid5,sw_mid6,sw_mid7,sw_mid8,sw_mid9,sw_mid10,sw_mid11,sw_mid12,sw_mid13,sw_mid14,sw_mid15,sw_mid16,sw_mid17,sw_mid18,sw_mid19,sw_mid20,sw_mid21,sw_mid22,sw_mid23,sw_mid24,sw_mid25,sw_mid26,sw_mid27,sw_mid28,sw_mid29,sw_mid30,sw_mid31,sw_mid32,sw_mid33,sw_mid34,sw_mid35;
    /**
     * These check boxes overwrite the message field with one fixed text each and do not go through
     * makeMessage. A later composer click therefore replaces their text again.
     */
    private CheckBox sw_invite,sw_4,sw_support,sw_myket;
    private TextView clear, replay, send;
    private LinearLayoutCompat lay_message, messageBox;
    /**
     * message holds the text that the send button posts and that makeMessage writes. userMessage
     * shows the text carried by a Replay broadcast.
     */
    private EditText message, userMessage;
    /**
     * The token field has two roles: it is the filter for rb_token loads and the token of every
     * message sent from the composer.
     */
    private EditText token;
    private ImageView openMessage, up, down;
    /**
     * liv is the message list. It receives a fresh LinearLayoutManager and a fresh adapter on
     * every completed load.
     */
    private RecyclerView liv;
    /**
     * fm is fetched lazily by postData or getData and then reused for every progress dialog this
     * activity shows.
     */
    private FragmentManager fm;
    /**
     * arrayList holds the filtered messages in the order of Main.messageModelArray.
     * reverseArrayList holds the same items backwards and is the list actually displayed and used
     * by the down button. Both stay null until the first load completes.
     */
    private ArrayList<MessageModel> arrayList,reverseArrayList;
    /**
     * Both receivers are inner classes, so they read and change this activity's views and flags
     * directly. They are registered in onCreate and unregistered in onDestroy.
     */
    RefreshReceived refreshReceived;
    ReplayReceived replayReceived;
    IntentFilter intentFilter1;
    //  instance variables
    private boolean isMessageOpen = false;
    /**
     * This flag mirrors messageBox's visibility, just as isMessageOpen above mirrors
     * lay_message's. Both start false, so the first tap on either toggle shows its panel
     * regardless of the layout's initial visibility.
     */
    private boolean isMessageBoxOpened = false;
    //  onMethodFinish interface
    public interface MethodFinished { void onMethodFinished(); }
    //  OnCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, because each findViewById would
        // otherwise return null.
        setContentView(R.layout.activity_message_is_test);
        // تنظیمات لیسینر دکمه بازگشت رابط کاربری
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only finishes the activity. onDestroy then removes both receivers.
                finish();
            }
        });

        // تنظیمات لیسنر
        intentFilter=new IntentFilter("Replay");
        replayReceived=new ReplayReceived();
        // RECEIVER_NOT_EXPORTED keeps other apps from reaching this receiver, so only broadcasts
        // from this app's own package fill the composer's token and user text.
        ContextCompat.registerReceiver(
                this,
                replayReceived,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
        );
        intentFilter1=new IntentFilter("Refresh");
        refreshReceived=new RefreshReceived();
        // Refresh broadcasts carry a complete message as string extras and lead to an
        // updateMessage post through postData.
        ContextCompat.registerReceiver(
                this,
                refreshReceived,
                intentFilter1,
                ContextCompat.RECEIVER_NOT_EXPORTED
        );
        // ساخت اشیا دکمه های رادیویی و دکمه ها نقش تولید و نمایش جدول پیام
        sw_tasviyeh = (RadioButton) findViewById(R.id.sw_tasviyeh);
        sw_2 = (RadioButton) findViewById(R.id.sw_2);
        sw_mohema = (RadioButton) findViewById(R.id.sw_mohema);
        sw_all = (RadioButton) findViewById(R.id.sw_all);
        sw_temporary = (RadioButton) findViewById(R.id.sw_temporary);
        sw_eternal = (RadioButton) findViewById(R.id.sw_eternal);
        clear = (TextView) findViewById(R.id.clear);
        openMessage = (ImageView) findViewById(R.id.openMessage);
        messageBox = (LinearLayoutCompat) findViewById(R.id.messageBox);
        liv = (RecyclerView) findViewById(R.id.liv);
        rb_today = (RadioButton) findViewById(R.id.rb_today) ;
        rb_yesterday = (RadioButton) findViewById(R.id.rb_yesterday) ;
        rb_all = (RadioButton) findViewById(R.id.rb_all) ;
        rb_token = (RadioButton) findViewById(R.id.rb_token) ;
        token = (EditText) findViewById(R.id.token) ;
        up = (ImageView) findViewById(R.id.up) ;
        down = (ImageView) findViewById(R.id.down) ;
        message = (EditText) findViewById(R.id.message) ;
        userMessage = (EditText) findViewById(R.id.userMessage) ;
        sw_invite = (CheckBox) findViewById(R.id.sw_invite) ;
        sw_support = (CheckBox) findViewById(R.id.sw_support) ;
        sw_4 = (CheckBox) findViewById(R.id.sw_4) ;
        sw_myket = (CheckBox) findViewById(R.id.sw_myket) ;

        sw_myket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click replaces the whole message text with one fixed sentence, whether the
                // box was just checked or unchecked. The box's checked state is never read
                // anywhere.
                message.setText("کاربر گرامی:لطفا جهت رفع مشکل فروشگاه می توانید بازی را از مایکت دانلود و نصب نمایید .موفق باشید");
            }
        });
        sw_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message.setText("کاربر گرامی: دعوت از دوستان فعال نیست. موفق باشید");
            }
        });
        sw_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message.setText("کاربر گرامی:خواهشمند است برای رفع مشکل فروشگاه ابتدا بازی را حذف و سپس از کافه بازار یا مایکت دانلود و نصب نمایید");
            }
        });
        sw_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message.setText("کاربر گرامی: پشتیبانی VIP شما فعال شد. موفق باشید");
            }
        });
        replay = (TextView) findViewById(R.id.replay);
        send = (TextView) findViewById(R.id.send);
        lay_message = (LinearLayoutCompat) findViewById(R.id.lay_message);
        sw_first1 = (RadioButton) findViewById(R.id.sw_first1);
        sw_first2 = (RadioButton) findViewById(R.id.sw_first2);
        sw_end1 = (RadioButton) findViewById(R.id.sw_end1);
        sw_end2 = (RadioButton) findViewById(R.id.sw_end2);
        sw_mid1 = (RadioButton) findViewById(R.id.sw_mid1);
        sw_mid2 = (RadioButton) findViewById(R.id.sw_mid2);
        sw_mid3 = (RadioButton) findViewById(R.id.sw_mid3);
        sw_mid4 = (RadioButton) findViewById(R.id.sw_mid4);
        sw_mid5 = (RadioButton) findViewById(R.id.sw_mid5);
        sw_mid6 = (RadioButton) findViewById(R.id.sw_mid6);
        sw_mid7 = (RadioButton) findViewById(R.id.sw_mid7);
        sw_mid8 = (RadioButton) findViewById(R.id.sw_mid8);
        sw_mid9 = (RadioButton) findViewById(R.id.sw_mid9);
        sw_mid10 = (RadioButton) findViewById(R.id.sw_mid10);
        sw_mid11 = (RadioButton) findViewById(R.id.sw_mid11);
        sw_mid12 = (RadioButton) findViewById(R.id.sw_mid12);
        sw_mid13 = (RadioButton) findViewById(R.id.sw_mid13);
        sw_mid14 = (RadioButton) findViewById(R.id.sw_mid14);
        sw_mid15 = (RadioButton) findViewById(R.id.sw_mid15);
        sw_mid16 = (RadioButton) findViewById(R.id.sw_mid16);
        sw_mid17 = (RadioButton) findViewById(R.id.sw_mid17);
        sw_mid18 = (RadioButton) findViewById(R.id.sw_mid18);
        sw_mid19 = (RadioButton) findViewById(R.id.sw_mid19);
        sw_mid20 = (RadioButton) findViewById(R.id.sw_mid20);
        sw_mid21 = (RadioButton) findViewById(R.id.sw_mid21);
        sw_mid22 = (RadioButton) findViewById(R.id.sw_mid22);
        sw_mid23 = (RadioButton) findViewById(R.id.sw_mid23);
        sw_mid24 = (RadioButton) findViewById(R.id.sw_mid24);
        sw_mid25 = (RadioButton) findViewById(R.id.sw_mid25);
        sw_mid26 = (RadioButton) findViewById(R.id.sw_mid26);
        sw_mid27 = (RadioButton) findViewById(R.id.sw_mid27);
        sw_mid28 = (RadioButton) findViewById(R.id.sw_mid28);
        sw_mid29 = (RadioButton) findViewById(R.id.sw_mid29);
        sw_mid30 = (RadioButton) findViewById(R.id.sw_mid30);
        sw_mid31 = (RadioButton) findViewById(R.id.sw_mid31);
        sw_mid32 = (RadioButton) findViewById(R.id.sw_mid32);
        sw_mid33 = (RadioButton) findViewById(R.id.sw_mid33);
        sw_mid34 = (RadioButton) findViewById(R.id.sw_mid34);
        sw_mid35 = (RadioButton) findViewById(R.id.sw_mid35);

        // تنظیمات لیسنر برای اجزای نمای نوشتن پیام
        sw_first1.setOnClickListener(this);
        // All composer buttons share this activity's onClick, which rebuilds the message text on
        // every click.
        sw_first2.setOnClickListener(this);
        sw_end1.setOnClickListener(this);
        sw_end2.setOnClickListener(this);
        sw_mid1.setOnClickListener(this);
        sw_mid2.setOnClickListener(this);
        sw_mid3.setOnClickListener(this);
        sw_mid4.setOnClickListener(this);
        sw_mid5.setOnClickListener(this);
        sw_mid6.setOnClickListener(this);
        sw_mid7.setOnClickListener(this);
        sw_mid8.setOnClickListener(this);
        sw_mid9.setOnClickListener(this);
        sw_mid10.setOnClickListener(this);
        sw_mid11.setOnClickListener(this);
        sw_mid12.setOnClickListener(this);
        sw_mid13.setOnClickListener(this);
        sw_mid14.setOnClickListener(this);
        sw_mid15.setOnClickListener(this);
        sw_mid16.setOnClickListener(this);
        sw_mid17.setOnClickListener(this);
        sw_mid18.setOnClickListener(this);
        sw_mid19.setOnClickListener(this);
        sw_mid20.setOnClickListener(this);
        sw_mid21.setOnClickListener(this);
        sw_mid22.setOnClickListener(this);
        sw_mid23.setOnClickListener(this);
        sw_mid24.setOnClickListener(this);
        sw_mid25.setOnClickListener(this);
        sw_mid26.setOnClickListener(this);
        sw_mid27.setOnClickListener(this);
        sw_mid28.setOnClickListener(this);
        sw_mid29.setOnClickListener(this);
        sw_mid30.setOnClickListener(this);
        sw_mid31.setOnClickListener(this);
        sw_mid32.setOnClickListener(this);
        sw_mid33.setOnClickListener(this);
        sw_mid34.setOnClickListener(this);
        sw_mid35.setOnClickListener(this);

        // This builds the initial text from the checked states set by the layout. It reads
        // MainActivity.msgN directly, so it does not depend on onResume having set the button
        // labels yet.
        makeMessage();

        // تنظیمات لیسنر کردن پاک کردن نوشته پیام
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(clear,ActivityMessage_isTest.this);
                // Clearing resets the composer to the first opening and the second closing with no
                // middle part. The field then holds just the opening prefix followed by the second
                // closing text.
                sw_first1.setChecked(true);
                sw_first2.setChecked(false);
                sw_mid1.setChecked(false);
                sw_mid2.setChecked(false);
                sw_mid3.setChecked(false);
                sw_mid4.setChecked(false);
                sw_mid5.setChecked(false);
                sw_mid6.setChecked(false);
                sw_mid7.setChecked(false);
                sw_mid8.setChecked(false);
                sw_mid9.setChecked(false);
                sw_mid10.setChecked(false);
                sw_mid11.setChecked(false);
                sw_mid12.setChecked(false);
                sw_mid13.setChecked(false);
                sw_mid14.setChecked(false);
                sw_mid15.setChecked(false);
                sw_mid16.setChecked(false);
                sw_mid17.setChecked(false);
                sw_mid18.setChecked(false);
                sw_mid19.setChecked(false);
                sw_mid20.setChecked(false);
                sw_mid21.setChecked(false);
                sw_mid22.setChecked(false);
                sw_mid23.setChecked(false);
                sw_mid24.setChecked(false);
                sw_mid25.setChecked(false);
                sw_mid26.setChecked(false);
                sw_mid27.setChecked(false);
                sw_mid28.setChecked(false);
                sw_mid29.setChecked(false);
                sw_mid30.setChecked(false);
                sw_mid31.setChecked(false);
                sw_mid32.setChecked(false);
                sw_mid33.setChecked(false);
                sw_mid34.setChecked(false);
                sw_mid35.setChecked(false);
                sw_end1.setChecked(false);
                sw_end2.setChecked(true);

                // makeMessage has to be called explicitly, because setChecked does not fire the
                // click listener that would otherwise rebuild the text.
                makeMessage();
            }
        });

        // لیسنر باز / بستن جعبه پیام
        openMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(openMessage,ActivityMessage_isTest.this);
                if(isMessageBoxOpened){
                    isMessageBoxOpened = false;
                    // Rotation 180 marks the closed state and 0 the open state of the arrow icon.
                    openMessage.setRotation(180);
                    messageBox.setVisibility(View.GONE);
                }else{
                    isMessageBoxOpened = true;
                    openMessage.setRotation(0);
                    messageBox.setVisibility(View.VISIBLE);
                }
            }
        });
        // لیسنر باز/بسته کردن منوی نوشتن پیام
        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(replay,ActivityMessage_isTest.this);
                // The received user text is hidden on every toggle, in either direction. Only a
                // new Replay broadcast makes it visible again.
                userMessage.setVisibility(View.GONE);
                if(isMessageOpen){
                    lay_message.setVisibility(View.GONE);
                    isMessageOpen = false;
                } else {
                    lay_message.setVisibility(View.VISIBLE);
                    isMessageOpen = true;
                }
            }
        });
        // لیسنر فرستادن پیام در دکمه فرستادن در نمای نوشتن پیام
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(send,ActivityMessage_isTest.this);
                // Texts of three characters or fewer are rejected. For example, "abc" shows the
                // too-short toast while "abcd" is sent.
                if(message.getText().toString().length()>3){
                    int relative;
                    // relative is 0 when sw_eternal is checked and 1 otherwise, so sw_temporary's
                    // own state never affects the result.
                    if(sw_eternal.isChecked()){
                        relative = 0;
                    }else{
                        relative = 1;
                    }

                    // The seven-argument constructor receives relative first, the token field's
                    // text third, the message text fifth and Main.today last. The constant 0 and
                    // the two 1s are the same for every message sent from here.
                    MessageModel messageModel = new MessageModel(relative,
                            0,
                            token.getText().toString(),
                            1,
                            message.getText().toString(),
                            1,
                            Main.today);
                    // postData shows a progress dialog and retries on error with the same model.
                    // The callback runs only on success.
                    postData("postMessage", messageModel, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            Toast.makeText(ActivityMessage_isTest.this, "پیام با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();
                            // On success the compose panel closes and isMessageOpen is reset, so
                            // the next replay tap opens it again. The message text itself is kept.
                            lay_message.setVisibility(View.GONE);
                            isMessageOpen = false;
                        }
                    },true);
                }else{
                    Toast.makeText(ActivityMessage_isTest.this, "متن خیلی کوتاه است", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // لیسنر دکمه های بالا و پایین برای پیمایش جدول پیام ها
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(up,ActivityMessage_isTest.this);
                // Position 0 holds the newest item, because the displayed list is reversed.
                liv.smoothScrollToPosition(0);
            }
        });
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(down,ActivityMessage_isTest.this);
                // This scrolls toward the end of the displayed list, where the oldest items sit.
                liv.smoothScrollToPosition(reverseArrayList.size());
            }
        });

        // تعیین لیسنر دکمه های رادیویی

        rb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every source and category switch reloads through update_Liv, so each tap starts
                // a new request with its own progress dialog.
                StaticUtils.btnClickAnimateNoSound(rb_all,ActivityMessage_isTest.this);
                update_Liv();
            }
        });
        rb_token.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(rb_token,ActivityMessage_isTest.this);
                update_Liv();
            }
        });
        rb_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(rb_today,ActivityMessage_isTest.this);
                update_Liv();
            }
        });
        rb_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(rb_yesterday,ActivityMessage_isTest.this);
                update_Liv();
            }
        });
        sw_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(sw_all,ActivityMessage_isTest.this);
                update_Liv();
            }
        });
        sw_tasviyeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(sw_tasviyeh,ActivityMessage_isTest.this);
                update_Liv();
            }
        });
        sw_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(sw_2,ActivityMessage_isTest.this);
                update_Liv();
            }
        });
        sw_mohema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimateNoSound(sw_mohema,ActivityMessage_isTest.this);
                update_Liv();
            }
        });
        // The first load uses whatever source and category switches the layout checks by default.
        update_Liv();
    }

    @Override
    protected void onDestroy() {
        // The receivers are removed before super.onDestroy, matching the two registrations in
        // onCreate. unregisterReceiver throws if a receiver is not registered, so each may be
        // unregistered only once.
        unregisterReceiver(replayReceived);
        unregisterReceiver(refreshReceived);
        super.onDestroy();
    }

    //  ساخت دوباره پیام با تغییر دکمه های رادیویی در نمای نوشتن پیام
    @Override
    public void onClick(View view) {
        // Only the composer buttons register this listener, so the id check acts as a guard. Any
        // other id does nothing.
        int id = view.getId();

        if (id == R.id.sw_first1 ||
                id == R.id.sw_first2 ||
                id == R.id.sw_mid1 ||
                id == R.id.sw_mid2 ||
                id == R.id.sw_mid3 ||
                id == R.id.sw_mid4 ||
                id == R.id.sw_mid5 ||
                id == R.id.sw_mid6 ||
                id == R.id.sw_mid7 ||
                id == R.id.sw_mid8 ||
                id == R.id.sw_mid9 ||
                id == R.id.sw_mid10 ||
                id == R.id.sw_mid11 ||
                id == R.id.sw_mid12 ||
                id == R.id.sw_mid13 ||
                id == R.id.sw_mid14 ||
                id == R.id.sw_mid15 ||
                id == R.id.sw_mid16 ||
                id == R.id.sw_mid17 ||
                id == R.id.sw_mid18 ||
                id == R.id.sw_mid19 ||
                id == R.id.sw_mid20 ||
                id == R.id.sw_mid21 ||
                id == R.id.sw_mid22 ||
                id == R.id.sw_mid23 ||
                id == R.id.sw_mid24 ||
                id == R.id.sw_mid25 ||
                id == R.id.sw_mid26 ||
                id == R.id.sw_mid27 ||
                id == R.id.sw_mid28 ||
                id == R.id.sw_mid29 ||
                id == R.id.sw_mid30 ||
                id == R.id.sw_mid31 ||
                id == R.id.sw_mid32 ||
                id == R.id.sw_mid33 ||
                id == R.id.sw_mid34 ||
                id == R.id.sw_mid35 ||
                id == R.id.sw_end1 ||
                id == R.id.sw_end2) {
            // The whole text is rebuilt from every switch's current state rather than patched, so
            // the order of clicks does not change the result.
            makeMessage();
        }
    }
    //  ساخت پیام برای عنصر انتخابی یا جایگزین شده
    private void makeMessage() {
        // This local String shadows the EditText field of the same name. The field is reached only
        // through this.message at the end of the method.
        String  message="";

        // Only one opening is used. With neither checked the text starts directly with the middle
        // parts.
        if (sw_first1.isChecked()) {
            message = message.concat("کاربر گرامی: ");
        }else if(sw_first2.isChecked()){
            message = message.concat("پاسخ به اعلام سوال اشتباه: ");
        }

        if (sw_mid1.isChecked()) {
            // Middle parts are appended in fixed numeric order with no separator added, so any
            // spacing or punctuation must already be inside the stored MainActivity.msgN texts.
            message = message.concat(MainActivity.msg1);
        }
        if (sw_mid2.isChecked()) {
            message = message.concat(MainActivity.msg2);
        }
        if (sw_mid3.isChecked()) {
            message = message.concat(MainActivity.msg3);
        }
        if (sw_mid4.isChecked()) {
            message = message.concat(MainActivity.msg4);
        }
        if (sw_mid5.isChecked()) {
            message = message.concat(MainActivity.msg5);
        }
        if (sw_mid6.isChecked()) {
            message = message.concat(MainActivity.msg6);
        }
        if (sw_mid7.isChecked()) {
            message = message.concat(MainActivity.msg7);
        }
        if (sw_mid8.isChecked()) {
            message = message.concat(MainActivity.msg8);
        }
        if (sw_mid9.isChecked()) {
            message = message.concat(MainActivity.msg9);
        }
        if (sw_mid10.isChecked()) {
            message = message.concat(MainActivity.msg10);
        }
        if (sw_mid11.isChecked()) {
            message = message.concat(MainActivity.msg11);
        }
        if (sw_mid12.isChecked()) {
            message = message.concat(MainActivity.msg12);
        }
        if (sw_mid13.isChecked()) {
            message = message.concat(MainActivity.msg13);
        }
        if (sw_mid14.isChecked()) {
            message = message.concat(MainActivity.msg14);
        }
        if (sw_mid15.isChecked()) {
            message = message.concat(MainActivity.msg15);
        }
        if (sw_mid16.isChecked()) {
            message = message.concat(MainActivity.msg16);
        }
        if (sw_mid17.isChecked()) {
            message = message.concat(MainActivity.msg17);
        }
        if (sw_mid18.isChecked()) {
            message = message.concat(MainActivity.msg18);
        }
        if (sw_mid19.isChecked()) {
            message = message.concat(MainActivity.msg19);
        }
        if (sw_mid20.isChecked()) {
            message = message.concat(MainActivity.msg20);
        }
        if (sw_mid21.isChecked()) {
            message = message.concat(MainActivity.msg21);
        }
        if (sw_mid22.isChecked()) {
            message = message.concat(MainActivity.msg22);
        }
        if (sw_mid23.isChecked()) {
            message = message.concat(MainActivity.msg23);
        }
        if (sw_mid24.isChecked()) {
            message = message.concat(MainActivity.msg24);
        }
        if (sw_mid25.isChecked()) {
            message = message.concat(MainActivity.msg25);
        }
        if (sw_mid26.isChecked()) {
            message = message.concat(MainActivity.msg26);
        }
        if (sw_mid27.isChecked()) {
            message = message.concat(MainActivity.msg27);
        }
        if (sw_mid28.isChecked()) {
            message = message.concat(MainActivity.msg28);
        }
        if (sw_mid29.isChecked()) {
            message = message.concat(MainActivity.msg29);
        }
        if (sw_mid30.isChecked()) {
            message = message.concat(MainActivity.msg30);
        }
        if (sw_mid31.isChecked()) {
            message = message.concat(MainActivity.msg31);
        }
        if (sw_mid32.isChecked()) {
            message = message.concat(MainActivity.msg32);
        }
        if (sw_mid33.isChecked()) {
            message = message.concat(MainActivity.msg33);
        }
        if (sw_mid34.isChecked()) {
            message = message.concat(MainActivity.msg34);
        }
        if (sw_mid35.isChecked()) {
            message = message.concat(MainActivity.msg35);
        }
        // Only one closing is appended. Example: first1, mid2 and end2 checked gives the opening
        // prefix + msg2 + the second closing.
        if (sw_end1.isChecked()) {
            message = message.concat("با تشکر.");
        } else if(sw_end2.isChecked()){
            message = message.concat("موفق باشید.");
        }

        // Setting the text overwrites anything typed by hand or written by a canned check box.
        this.message.setText(message);
    }
    @Override
    protected void onResume() {
        // The labels are refreshed on every resume so the buttons show the current
        // MainActivity.msgN texts. makeMessage reads the same fields, so each label matches the
        // text its button appends.
        super.onResume();
        sw_mid1.setText(MainActivity.msg1);
        sw_mid2.setText(MainActivity.msg2);
        sw_mid3.setText(MainActivity.msg3);
        sw_mid4.setText(MainActivity.msg4);
        sw_mid5.setText(MainActivity.msg5);
        sw_mid6.setText(MainActivity.msg6);
        sw_mid7.setText(MainActivity.msg7);
        sw_mid8.setText(MainActivity.msg8);
        sw_mid9.setText(MainActivity.msg9);
        sw_mid10.setText(MainActivity.msg10);
        sw_mid11.setText(MainActivity.msg11);
        sw_mid12.setText(MainActivity.msg12);
        sw_mid13.setText(MainActivity.msg13);
        sw_mid14.setText(MainActivity.msg14);
        sw_mid15.setText(MainActivity.msg15);
        sw_mid16.setText(MainActivity.msg16);
        sw_mid17.setText(MainActivity.msg17);
        sw_mid18.setText(MainActivity.msg18);
        sw_mid19.setText(MainActivity.msg19);
        sw_mid20.setText(MainActivity.msg20);
        sw_mid21.setText(MainActivity.msg21);
        sw_mid22.setText(MainActivity.msg22);
        sw_mid23.setText(MainActivity.msg23);
        sw_mid24.setText(MainActivity.msg24);
        sw_mid25.setText(MainActivity.msg25);
        sw_mid26.setText(MainActivity.msg26);
        sw_mid27.setText(MainActivity.msg27);
        sw_mid28.setText(MainActivity.msg28);
        sw_mid29.setText(MainActivity.msg29);
        sw_mid30.setText(MainActivity.msg30);
        sw_mid31.setText(MainActivity.msg31);
        sw_mid32.setText(MainActivity.msg32);
        sw_mid33.setText(MainActivity.msg33);
        sw_mid34.setText(MainActivity.msg34);
        sw_mid35.setText(MainActivity.msg35);
    }

    //  تنظیم جدول پیام ها

    private void update_Liv() {
        // rb_all only shows a warning toast and sends no request, so the list stays as it was.
        if(rb_all.isChecked()){
            Toast.makeText(this, "دریافت همه پیام ها منجر به اختلال و تاخیر می شود.", Toast.LENGTH_SHORT).show();
        }else if(rb_token.isChecked()){
            // The typed token is stored in the static Main.tokenIsTest before getData starts,
            // because getData itself passes only the method name. Both flags passed to getData are
            // true, so the dialog is shown and can be cancelled.
            Main.tokenIsTest = token.getText().toString();
            getData("getMessageByTokenIsTest", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    // Only the first checked category switch runs, in the order sw_all,
                    // sw_tasviyeh, sw_2, sw_mohema. If none is checked, the list is left unchanged
                    // even though the data was loaded.
                    if(sw_all.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین تمام پیام های یک توکن خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // The callback filters again by the token field's current text, which
                            // is read on each pass of the loop. A message passes only if its token
                            // equals that text exactly, with case and whitespace significant.
                            if(Main.messageModelArray.get(i).getToken().equals(token.getText().toString())){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        // For example, with filtered items A, B and C, k starts at 2 and the loop
                        // adds C, B, A. For an empty list k is -1 and the loop body never runs,
                        // which leaves an empty list to display.
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        // A new adapter and layout manager are created on every load, so the
                        // previous scroll position is not kept.
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }else if(sw_tasviyeh.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین پیام های فیلتر شده یک توکن خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // sw_tasviyeh keeps only this token's messages whose getRelative_id()
                            // is 1.
                            if(Main.messageModelArray.get(i).getToken().equals(token.getText().toString())
                                    && Main.messageModelArray.get(i).getRelative_id()==1){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }else if(sw_2.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین پیام های فیلتر شده یک توکن خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // sw_2 keeps only this token's messages whose getOuther() is 2.
                            if(Main.messageModelArray.get(i).getToken().equals(token.getText().toString())
                                    && Main.messageModelArray.get(i).getOuther()==2){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }else if(sw_mohema.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین پیام های فیلتر شده یک توکن خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // sw_mohema keeps messages whose getOuther() is not 2 and whose
                            // getRelative_count() is 0. For example, outher 1 with relative_count
                            // 0 passes, while outher 2, or relative_count 3, fails.
                            if(Main.messageModelArray.get(i).getToken().equals(token.getText().toString())
                                    && Main.messageModelArray.get(i).getOuther()!=2
                                    && Main.messageModelArray.get(i).getRelative_count()==0){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }
                }
            },true,true);

        }else if(rb_today.isChecked()){
            // Today and yesterday use the same request name and differ only in the value stored in
            // Main.dateIsTest. The callback then filters by that same date string.
            Main.dateIsTest = Main.today;
            getData("getMessageByDateIsTest", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    if(sw_all.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین تمام پیام های یک تاریخ خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // Dates are compared as strings with equals, so a stored date must
                            // have exactly the same text as Main.today to be kept.
                            if(Main.messageModelArray.get(i).getDate().equals(Main.today)){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }else if(sw_tasviyeh.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین پیام های فیلتر شده یک تاریخ خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // This is the same relative id rule as the token branch, applied to
                            // today's messages.
                            if(Main.messageModelArray.get(i).getDate().equals(Main.today)
                                    && Main.messageModelArray.get(i).getRelative_id()==1){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }else if(sw_2.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین پیام های فیلتر شده یک تاریخ خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // This is the same outher equals 2 rule, applied to today's messages.
                            if(Main.messageModelArray.get(i).getDate().equals(Main.today)
                                    && Main.messageModelArray.get(i).getOuther()==2){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }else if(sw_mohema.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین پیام های فیلتر شده یک تاریخ خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // This is the same rule as sw_mohema in the token branch, applied to
                            // today's messages.
                            if(Main.messageModelArray.get(i).getDate().equals(Main.today)
                                    && Main.messageModelArray.get(i).getOuther()!=2
                                    && Main.messageModelArray.get(i).getRelative_count()==0){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }
                }
            },true,true);
        }else if(rb_yesterday.isChecked()){
            // This branch matches the today branch, with Main.yesterday used both as the request
            // value and as the local date filter.
            Main.dateIsTest = Main.yesterday;
            getData("getMessageByDateIsTest", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    if(sw_all.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین تمام پیام های یک تاریخ خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            if(Main.messageModelArray.get(i).getDate().equals(Main.yesterday)){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }else if(sw_tasviyeh.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین پیام های فیلتر شده یک تاریخ خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // These are yesterday's messages with relative id 1.
                            if(Main.messageModelArray.get(i).getDate().equals(Main.yesterday)
                                    && Main.messageModelArray.get(i).getRelative_id()==1){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }else if(sw_2.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین پیام های فیلتر شده یک تاریخ خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // These are yesterday's messages whose outher is 2.
                            if(Main.messageModelArray.get(i).getDate().equals(Main.yesterday)
                                    && Main.messageModelArray.get(i).getOuther()==2){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }else if(sw_mohema.isChecked()) {
                        arrayList = new ArrayList<>();
                        //تعیین پیام های فیلتر شده یک تاریخ خاص
                        for(int i=0;i<Main.messageModelArray.size();i++){
                            // These are yesterday's messages whose outher is not 2 and whose
                            // relative count is 0.
                            if(Main.messageModelArray.get(i).getDate().equals(Main.yesterday)
                                    && Main.messageModelArray.get(i).getOuther()!=2
                                    && Main.messageModelArray.get(i).getRelative_count()==0){
                                arrayList.add(Main.messageModelArray.get(i));
                            }
                        }
                        // وارونه سازی لیست برای نمایش پیام جدید در بالای قبلی
                        reverseArrayList = new ArrayList<>();
                        int k = arrayList.size()-1;
                        for(MessageModel item:arrayList){
                            reverseArrayList.add(arrayList.get(k));
                            k--;
                        }
                        MessageAdaptr_isTest messageAdaptr = new MessageAdaptr_isTest(ActivityMessage_isTest.this,reverseArrayList);
                        liv.setLayoutManager(new LinearLayoutManager(ActivityMessage_isTest.this));
                        liv.setAdapter(messageAdaptr);
                        liv.smoothScrollToPosition(arrayList.size());
                    }
                }
            },true,true);
        }
    }
    //  تابع ارسال داده به سرور

    private void postData(String method, Object object, MethodFinished methodFinished, boolean showProgress) {
        // Any exception while building or showing the dialog is caught and ignored. In that case
        // methodFinished is not called.
        try {
            // The fragment manager is looked up once and then shared by postData and getData.
            if(fm == null){
                fm = getSupportFragmentManager();
            }
            // tryCounter++ passes the current count and then increments it. The first attempt
            // passes 0, a retry after one error passes 1, and a success resets the count to 0.
            Progress_Dialog dialog = new Progress_Dialog(method, object, MainActivity.tryCounter++);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // The counter is reset before the callback runs, so a request started from
                    // inside the callback begins again at 0.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The retry is posted to the UI thread because it builds and shows a new
                    // dialog. It reuses the same method, object and callback, so the same payload
                    // is sent again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            postData(method, object, methodFinished, showProgress);
                        }
                    });
                }
            });
            // The dialog is shown only when showProgress is true, and every call in this class
            // passes true.
            if(showProgress){
                dialog.show(fm,"DIALOG FRAGMENT");
            }
        }catch (Exception e){

        }
    }

    /**
     * This mirrors postData but sends no payload object and lets the caller decide whether the
     * progress dialog can be cancelled.
     */
    private void getData(String methodName, MethodFinished methodFinished,boolean showProgress, boolean cancelable) {
        try {
            if(fm == null){
                fm = getSupportFragmentManager();
            }

            // The same counter rule as postData applies: this attempt gets the current value and
            // the shared count grows by one.
            Progress_Dialog progress_dialog = new Progress_Dialog(methodName, MainActivity.tryCounter++,cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            // On error the request is repeated with identical arguments and the
                            // same callback, so update_Liv's filtering runs once a later attempt
                            // succeeds.
                            getData(methodName, methodFinished,showProgress, cancelable);
                        }
                    });
                }
            });
            if(showProgress){
                progress_dialog.show(fm,"Open");
            }
        }catch (Exception e){

        }
    }

    //Receiver
    public class ReplayReceived extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra returns null for a missing extra. The toast then shows the text
            // "null", and the fields are set from null values.
            String received_token = intent.getStringExtra("Token");
            String received_userMessage = intent.getStringExtra("UserMessage");

            Toast.makeText(context, "token received = "+received_token, Toast.LENGTH_SHORT).show();
            // The compose panel is opened only if it is closed, and isMessageOpen is set to match.
            // An already open panel is left as it is.
            if(!isMessageOpen){
                lay_message.setVisibility(View.VISIBLE);
                isMessageOpen = true;
            }
            // Filling the token field makes the next sent message carry this token. It also
            // becomes the filter for the next rb_token load.
            token.setText(received_token);
            userMessage.setVisibility(View.VISIBLE);
            userMessage.setText(received_userMessage);
        }
    }

    public class RefreshReceived extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every field arrives as a string extra under these keys, including the spellings
            // Outher and Distination, which senders must use exactly.
            String received_id=intent.getStringExtra("Id");
            String received_relative_count=intent.getStringExtra("Relative_count");
            String received_relative_id=intent.getStringExtra("Relative_id");
            String received_token_id=intent.getStringExtra("Token");
            String received_other=intent.getStringExtra("Outher");
            String received_message=intent.getStringExtra("Message");
            String received_destination=intent.getStringExtra("Distination");
            String received_date=intent.getStringExtra("Date");

            // Each numeric extra must be a decimal integer string, because a missing or
            // non-numeric value makes Integer.parseInt throw NumberFormatException before anything
            // is posted. The arguments follow the order of the extras read above.
            MessageModel messageModel=new MessageModel(Integer.parseInt(received_id),
                    Integer.parseInt(received_relative_count),
                    Integer.parseInt(received_relative_id),
                    received_token_id,
                    Integer.parseInt(received_other),
                    received_message,
                    Integer.parseInt(received_destination),
                    received_date);
            // The update goes through postData, with its progress dialog and retry on error. The
            // success toast uses the receiver's context.
            postData("updateMessage", messageModel, new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    Toast.makeText(context, "پیام اصلاح شد", Toast.LENGTH_SHORT).show();
                }
            },true);
        }
    }

}
