/*
 * Runs an admin screen for one client record, kept as element 0 of Main.clients2isTest and loaded
 * by token, by username or by name through Progress_Dialog fetches. showUser copies that record
 * into edit boxes and unpacks its det4 string into static Main fields with
 * StaticUtils.extractDet4ParamsIsTest. A second panel edits those Main fields, and
 * StaticUtils.makeDet4forClients2IsTest packs them back into det4 before the update button posts
 * the record. The screen also lists the client's receipts, purchases, messages and play history,
 * and builds a support message from radio choices and the MainActivity.msg strings before posting
 * it. Every fetch or post retries itself on error and shares the MainActivity.tryCounter count.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import java.util.Objects;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.adapet_match.HistoryMatchUserAdapter;
import elsavia.brain.game.com.quizcraft.adapet_match.MessageAdapter;
import elsavia.brain.game.com.quizcraft.adapet_match.PurchaseAdaptr;
import elsavia.brain.game.com.quizcraft.adapet_match.RecyptAdaptr;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Sentence_DF;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;
import elsavia.brain.game.com.quizcraft.model_match.RecyptModel;

/**
 * The activity is also the one click listener for all composing radios, and each of their clicks
 * goes through onClick to makeMessage.
 */
public class ActivityClients_isTest extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_close;
    /**
     * The edit boxes fall into groups. vip through switchToZp mirror the det4 parts held in Main
     * and are read only by the det4 panel's apply button. gold through id_2 show Client2Model
     * columns, which the update button parses back. tv_token, tv_phone and tv_name hold search
     * input for the get button. The token box is the key that every list fetch sends.
     */
    private EditText vip, vipCount, packagePrize, vid, vidProduct, vidCount, vidLimiteCount, vidTime, Evile, dayPlay, dayPlayDate, isGhostActive, vidWatchToday,
            vidWatchDate, messageLimit, sath, lvl, subLevel, diamond, goldenTicket, ticket, chance, goldenTicketD, ticketD,
            chanceD, switchToZp, pig, gold, totalEarn, ticket__, chance__, coin, flag, vip__, level, det1, det2, det3, det4, isBaba,
            card, name, password, username, token, id_2, tv_det1, tv_phone, tv_token, tv_name;
    private String vip_ = "";
    private int vipCount_ = 0;
    private String packagePrize_ = "";
    private String vid_ = "";
    private int vidProduct_ = 1;
    private int vidCount_ = 0;
    private int vidLimiteCount_ = 0;
    private int vidTime_ = 0;
    private int Evile_ = 0;
    private int dayPlay_ = 0;
    private String dayPlayDate_ = "";
    private int isGhostActive_ = 0;
    private int vidWatchToday_ = 0;
    private String vidWatchDate_ = "";
    private int messageLimit_ = 6;
    private int sath_ = 1;
    private int lvl_ = 1;
    private int subLevel_ = 0;
    private int diamond_ = 0;
    private int goldenTicket_ = 0;
    private int ticket_ = 0;
    private int chance_ = 0;
    private String goldenTicketD_ = "";
    private String ticketD_ = "";
    private String chanceD_ = "";
    private int switchToZp_ = -1;
    private int pig_ = 0;
    /**
     * These are the det4 panel buttons. Apart from setDet4 and close, each one only writes a
     * preset into a single box, and that value reaches Main only when setDet4 is pressed.
     */
    private TextView setVip, setFree, unsetEvile, setEvile, setSwitchToZp, unsetSwitchToZp, setDet4, close;
    /**
     * lay_main holds the client view and lay_det4 the det4 editor. Each handler that switches
     * between them sets one visible and the other gone, so they never show together.
     */
    private LinearLayoutCompat lay_main, lay_det4;
    /**
     * Clicking any of these boxes replaces the whole message text with one fixed reply, whatever
     * the box's checked state, so the text makeMessage composed is lost.
     */
    private CheckBox sw_invite, sw_support, sw_4, sw_myket;
    /**
     * These pick the message type the send button posts: type 0 when eternal is checked, and type
     * 1 in every other case.
     */
    private RadioButton sw_eternal, sw_temporary;
    /**
     * Four result lists share one spot. Each fetch button makes its own list visible and hides the
     * other three.
     */
    private RecyclerView liv_recypt, liv_purchase, liv_message, liv_history;
    private Button btn_recypt, btn_history, btn_message, btn_purchase;
    private TextView clear;
    private ImageView openMessage, copy, copyCard, more;
    private LinearLayoutCompat messageBox, lay_more, lay_message;
    /**
     * These radios compose the support message. first1 or first2 picks a prefix, each checked mid
     * appends its matching MainActivity message, and end1 or end2 picks a closing phrase.
     */
    private RadioButton sw_first1, sw_first2, sw_end1, sw_end2, sw_mid1, sw_mid2, sw_mid3, sw_mid4, sw_mid5, sw_mid6,
            sw_mid7, sw_mid8, sw_mid9, sw_mid10, sw_mid11, sw_mid12, sw_mid13, sw_mid14, sw_mid15, sw_mid16, sw_mid17,
            sw_mid18, sw_mid19, sw_mid20, sw_mid21, sw_mid22, sw_mid23, sw_mid24, sw_mid25, sw_mid26, sw_mid27, sw_mid28,
            sw_mid29, sw_mid30, sw_mid31, sw_mid32, sw_mid33, sw_mid34, sw_mid35;
    /**
     * These pick which search the get button runs: by token, by phone (compared with the stored
     * username) or by name.
     */
    private RadioButton sw_det1, sw_phone, sw_token, sw_name;
    private Button btn_update, btn_update_with_message, btn_get;
    /**
     * Client columns shown as text. The update button reads them back, parsing the numeric ones
     * and passing the string ones through formText.
     */
    private TextView wallet, autToken, avatar, active, email, phone, sheba, bankName, shebaOwnerName, userPoint;
    private EditText message;
    private TextView send, zp, setSentence, setGoast, showDet4Detail, setEvile__;
    /**
     * The sentence button sets this once, on its first click. postData and getData use their own
     * local manager instead.
     */
    private FragmentManager fm;
    /**
     * Reversed copies of the fetched Main lists that feed the adapters. Each one is rebuilt from
     * scratch on every fetch.
     */
    private ArrayList<MessageModel> reverseArrayListM;
    private ArrayList<PurchaseModel> reverseArrayListP;
    private ArrayList<RecyptModel> reverseArrayListR;
    private ArrayList<HistoryUserPlayModel> reverseArrayListH;

    /**
     * Binds every view, wires the handlers and composes a default message. If the screen was
     * started with a token extra, it then runs a token search at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients_is_test);
        iv_close = findViewById(R.id.iv_close);
        // Only closes the screen. Nothing is posted, so edits that were not sent with the update
        // button never reach the server.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The det4 panel boxes stay empty until showUser fills them from the Main fields after a
        // record loads.
        vip = findViewById(R.id.vip);
        vipCount = findViewById(R.id.vipCount);
        packagePrize = findViewById(R.id.packagePrize);
        vid = findViewById(R.id.vid);
        vidProduct = findViewById(R.id.vidProduct);
        vidCount = findViewById(R.id.vidCount);
        vidLimiteCount = findViewById(R.id.vidLimiteCount);
        vidTime = findViewById(R.id.vidTime);
        Evile = findViewById(R.id.Evile);
        dayPlay = findViewById(R.id.dayPlay);
        dayPlayDate = findViewById(R.id.dayPlayDate);
        isGhostActive = findViewById(R.id.isGhostActive);
        vidWatchToday = findViewById(R.id.vidWatchToday);
        vidWatchDate = findViewById(R.id.vidWatchDate);
        messageLimit = findViewById(R.id.messageLimit);
        sath = findViewById(R.id.sath);
        lvl = findViewById(R.id.lvl);
        subLevel = findViewById(R.id.subLevel);
        diamond = findViewById(R.id.diamond);
        goldenTicket = findViewById(R.id.goldenTicket);
        ticket = findViewById(R.id.ticket);
        chance = findViewById(R.id.chance);
        goldenTicketD = findViewById(R.id.goldenTicketD);
        ticketD = findViewById(R.id.ticketD);
        chanceD = findViewById(R.id.chanceD);
        switchToZp = findViewById(R.id.switchToZp);
        pig = findViewById(R.id.pig);
        setVip = findViewById(R.id.setVip);
        setVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(setVip, ActivityClients_isTest.this);
                // Only the text box changes here. Main.vip_ takes the value when setDet4 is
                // pressed.
                vip.setText(Main.today);
            }
        });
        setFree = findViewById(R.id.setFree);
        setFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(setFree, ActivityClients_isTest.this);
                // Writes the literal of eight zeros into the vip box. Like the button above, it
                // takes effect only through setDet4.
                vip.setText("00000000");
            }
        });

        unsetEvile = findViewById(R.id.unsetEvile);
        unsetEvile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(unsetEvile, ActivityClients_isTest.this);
                // The Evile box holds 0 or 1 as text. This button and the next write the digit,
                // and setDet4 parses it.
                Evile.setText("0");
            }
        });
        setEvile = findViewById(R.id.setEvile);
        setEvile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(setEvile, ActivityClients_isTest.this);
                Evile.setText("1");
            }
        });
        setSwitchToZp = findViewById(R.id.setSwitchToZp);
        setSwitchToZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(setSwitchToZp, ActivityClients_isTest.this);
                // This button writes 1 and the next writes 0. The value -1, which showUser paints
                // white on the zp button, can only be typed into this box by hand.
                switchToZp.setText("1");
            }
        });
        unsetSwitchToZp = findViewById(R.id.unsetSwitchToZp);
        unsetSwitchToZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(unsetSwitchToZp, ActivityClients_isTest.this);
                switchToZp.setText("0");
            }
        });
        setDet4 = findViewById(R.id.setDet4);
        setDet4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies every det4 panel field into the matching Main field, then stores a det4
                // built by makeDet4forClients2IsTest on element 0. Numeric fields must hold
                // integers. If any is empty or non-numeric, a toast is shown and nothing is
                // assigned.
                StaticUtils.btnClickAnimate(setDet4, ActivityClients_isTest.this);
                if (!StaticUtils.allInts(vipCount, vidProduct, vidCount, vidLimiteCount, vidTime, Evile, dayPlay, isGhostActive,
                        vidWatchToday, messageLimit, sath, lvl, subLevel, diamond, goldenTicket, ticket, chance, switchToZp)) {
                    Toast.makeText(ActivityClients_isTest.this, "مقدار عددی نامعتبر است", Toast.LENGTH_SHORT).show();
                    return;
                }
                Main.vip_ = vip.getText().toString();
                Main.vipCount_ = Integer.parseInt(vipCount.getText().toString());
                Main.packagePrize_ = packagePrize.getText().toString();
                Main.vid_ = vid.getText().toString();
                Main.vidProduct_ = Integer.parseInt(vidProduct.getText().toString());
                Main.vidCount_ = Integer.parseInt(vidCount.getText().toString());
                Main.vidLimiteCount_ = Integer.parseInt(vidLimiteCount.getText().toString());
                Main.vidTime_ = Integer.parseInt(vidTime.getText().toString());
                Main.Evile_ = Integer.parseInt(Evile.getText().toString());
                Main.dayPlay_ = Integer.parseInt(dayPlay.getText().toString());
                Main.dayPlayDate_ = dayPlayDate.getText().toString();
                Main.isGhostActive_ = Integer.parseInt(isGhostActive.getText().toString());
                Main.vidWatchToday_ = Integer.parseInt(vidWatchToday.getText().toString());
                Main.vidWatchDate_ = vidWatchDate.getText().toString();
                Main.messageLimit_ = Integer.parseInt(messageLimit.getText().toString());
                Main.sath_ = Integer.parseInt(sath.getText().toString());
                Main.lvl_ = Integer.parseInt(lvl.getText().toString());
                Main.subLevel_ = Integer.parseInt(subLevel.getText().toString());
                Main.diamond_ = Integer.parseInt(diamond.getText().toString());
                Main.goldenTicket_ = Integer.parseInt(goldenTicket.getText().toString());
                Main.ticket_ = Integer.parseInt(ticket.getText().toString());
                Main.chance_ = Integer.parseInt(chance.getText().toString());
                Main.goldenTicketD_ = goldenTicketD.getText().toString();
                Main.ticketD_ = ticketD.getText().toString();
                Main.chanceD_ = chanceD.getText().toString();
                Main.switchToZp_ = Integer.parseInt(switchToZp.getText().toString());
                // makeDet4forClients2IsTest reads the Main fields assigned just above, so every
                // assignment must run before this call or the packed string would carry stale
                // parts.
                Main.clients2isTest.get(0).setDet4(StaticUtils.makeDet4forClients2IsTest());
                // showUser unpacks the new det4 back into Main, refills both panels from it and
                // fetches the receipts again. What the boxes show afterwards is exactly what was
                // packed.
                showUser();
                lay_main.setVisibility(View.VISIBLE);
                lay_det4.setVisibility(View.GONE);
            }
        });
        close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(close, ActivityClients_isTest.this);
                // Leaves the panel without applying. Edited boxes keep their text, and the Main
                // fields stay as they were until setDet4 or the next showUser.
                lay_main.setVisibility(View.VISIBLE);
                lay_det4.setVisibility(View.GONE);
            }
        });
        // These are bound after the setDet4 and close listeners that use them are attached. That
        // works because those listeners read the fields only when clicked, after onCreate has
        // finished.
        lay_main = findViewById(R.id.lay_main);
        lay_det4 = findViewById(R.id.lay_det4);
        sw_invite = findViewById(R.id.sw_invite);
        sw_support = findViewById(R.id.sw_support);
        sw_4 = findViewById(R.id.sw_4);
        sw_myket = findViewById(R.id.sw_myket);
        sw_myket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.setText("کاربر گرامی:لطفا جهت رفع مشکل فروشگاه می توانید بازی را از مایکت دانلود و نصب نمایید .موفق باشید");
            }
        });
        sw_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fixed reply, like the one above and the two below, overwrites the message
                // box instead of appending to it. The send button still posts whatever text is in
                // the box.
                message.setText("کاربر گرامی: دعوت از دوستان فعال نیست. موفق باشید");
            }
        });
        sw_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.setText("کاربر گرامی:خواهشمند است برای رفع مشکل فروشگاه ابتدا بازی را حذف و سپس از کافه بازار یا مایکت دانلود و نصب نمایید");
            }
        });
        sw_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.setText("کاربر گرامی: پشتیبانی VIP شما فعال شد. موفق باشید");
            }
        });
        sw_eternal = findViewById(R.id.sw_eternal);
        sw_temporary = findViewById(R.id.sw_temporary);
        liv_recypt = findViewById(R.id.liv_recypt);

        liv_purchase = findViewById(R.id.liv_purchase);
        liv_message = findViewById(R.id.liv_message);
        liv_history = findViewById(R.id.liv_history);
        btn_recypt = findViewById(R.id.btn_recypt);
        btn_history = findViewById(R.id.btn_history);
        btn_message = findViewById(R.id.btn_message);
        btn_purchase = findViewById(R.id.btn_purchase);
        gold = findViewById(R.id.gold);
        totalEarn = findViewById(R.id.totalEarn);
        ticket__ = findViewById(R.id.ticket__);
        chance__ = findViewById(R.id.chance__);
        coin = findViewById(R.id.coin);
        flag = findViewById(R.id.flag);
        vip__ = findViewById(R.id.vip__);
        level = findViewById(R.id.level);
        det1 = findViewById(R.id.det1);
        det2 = findViewById(R.id.det2);
        det3 = findViewById(R.id.det3);
        det4 = findViewById(R.id.det4);
        isBaba = findViewById(R.id.isBaba);
        card = findViewById(R.id.card);
        name = findViewById(R.id.name);
        password = findViewById(R.id.password);
        username = findViewById(R.id.username);
        token = findViewById(R.id.token);
        // The client id box is the view with id R.id.id, held in the field id_2.
        id_2 = findViewById(R.id.id);
        clear = findViewById(R.id.clear);
        openMessage = findViewById(R.id.openMessage);
        messageBox = findViewById(R.id.messageBox);
        sw_first1 = findViewById(R.id.sw_first1);
        sw_first2 = findViewById(R.id.sw_first2);
        sw_end1 = findViewById(R.id.sw_end1);
        sw_end2 = findViewById(R.id.sw_end2);
        sw_mid1 = findViewById(R.id.sw_mid1);
        sw_mid2 = findViewById(R.id.sw_mid2);
        sw_mid3 = findViewById(R.id.sw_mid3);
        sw_mid4 = findViewById(R.id.sw_mid4);
        sw_mid5 = findViewById(R.id.sw_mid5);
        sw_mid6 = findViewById(R.id.sw_mid6);
        sw_mid7 = findViewById(R.id.sw_mid7);
        sw_mid8 = findViewById(R.id.sw_mid8);
        sw_mid9 = findViewById(R.id.sw_mid9);
        sw_mid10 = findViewById(R.id.sw_mid10);
        sw_mid11 = findViewById(R.id.sw_mid11);
        sw_mid12 = findViewById(R.id.sw_mid12);
        sw_mid13 = findViewById(R.id.sw_mid13);
        sw_mid14 = findViewById(R.id.sw_mid14);
        sw_mid15 = findViewById(R.id.sw_mid15);
        sw_mid16 = findViewById(R.id.sw_mid16);
        sw_mid17 = findViewById(R.id.sw_mid17);
        sw_mid18 = findViewById(R.id.sw_mid18);
        sw_mid19 = findViewById(R.id.sw_mid19);
        sw_mid20 = findViewById(R.id.sw_mid20);
        sw_mid21 = findViewById(R.id.sw_mid21);
        sw_mid22 = findViewById(R.id.sw_mid22);
        sw_mid23 = findViewById(R.id.sw_mid23);
        sw_mid24 = findViewById(R.id.sw_mid24);
        sw_mid25 = findViewById(R.id.sw_mid25);
        sw_mid26 = findViewById(R.id.sw_mid26);
        sw_mid27 = findViewById(R.id.sw_mid27);
        sw_mid28 = findViewById(R.id.sw_mid28);
        sw_mid29 = findViewById(R.id.sw_mid29);
        sw_mid30 = findViewById(R.id.sw_mid30);
        sw_mid31 = findViewById(R.id.sw_mid31);
        sw_mid32 = findViewById(R.id.sw_mid32);
        sw_mid33 = findViewById(R.id.sw_mid33);
        sw_mid34 = findViewById(R.id.sw_mid34);
        sw_mid35 = findViewById(R.id.sw_mid35);

        // Each composing radio calls back into onClick, so every click rebuilds the whole message
        // from the current checked states.
        sw_first1.setOnClickListener(this);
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
        sw_det1 = findViewById(R.id.sw_det1);
        sw_phone = findViewById(R.id.sw_phone);
        sw_token = findViewById(R.id.sw_token);
        sw_name = findViewById(R.id.sw_name);
        btn_update = findViewById(R.id.btn_update);
        btn_update_with_message = findViewById(R.id.btn_update_with_message);
        btn_get = findViewById(R.id.btn_get);
        tv_det1 = findViewById(R.id.tv_det1);
        tv_phone = findViewById(R.id.tv_phone);
        tv_token = findViewById(R.id.tv_token);
        tv_name = findViewById(R.id.tv_name);
        wallet = findViewById(R.id.wallet);
        copy = findViewById(R.id.copy);
        copyCard = findViewById(R.id.copyCard);
        more = findViewById(R.id.more);
        lay_more = findViewById(R.id.lay_more);
        lay_message = findViewById(R.id.lay_message);
        // The auth token text view is bound here under the field name autToken.
        autToken = findViewById(R.id.authToken);
        avatar = findViewById(R.id.avatar);
        active = findViewById(R.id.active);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        sheba = findViewById(R.id.sheba);
        bankName = findViewById(R.id.bankName);
        shebaOwnerName = findViewById(R.id.shebaOwnerName);
        userPoint = findViewById(R.id.userPoint);
        send = findViewById(R.id.send);
        setEvile__ = findViewById(R.id.setEvile__);
        zp = findViewById(R.id.zp);
        setSentence = findViewById(R.id.setSentence);
        setGoast = findViewById(R.id.setGoast);
        showDet4Detail = findViewById(R.id.showDet4Detail);
        message = findViewById(R.id.message);
        // message must be bound before this call, because makeMessage writes into it. It uses the
        // checked states the radios have when the layout is inflated.
        makeMessage();
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the default composition: the first prefix and the second closing are
                // checked and no middle part is, so the rebuilt message is just that prefix
                // followed by that closing.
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
                makeMessage();
            }
        });
        showDet4Detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(showDet4Detail, ActivityClients_isTest.this);
                // Switches to the det4 editor. Its boxes hold whatever showUser or an earlier
                // unapplied edit left there.
                lay_det4.setVisibility(View.VISIBLE);
                lay_main.setVisibility(View.GONE);
            }
        });
        setGoast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(setGoast, ActivityClients_isTest.this);
                // Toggles the ghost flag inside det4. The stored det4 is unpacked into Main,
                // isGhostActive_ is flipped, det4 is repacked and shown in the det4 box, and the
                // button turns red for 1 or blue for 0. For example, starting from 0, the repacked
                // string carries 1 and the button turns red. Nothing is posted until the update
                // button runs. Any value other than 0 or 1 changes nothing, but the toast still
                // shows.
                if (Main.isGhostActive_ == 0) {
                    StaticUtils.extractDet4ParamsIsTest(Main.clients2isTest.get(0).getDet4());
                    Main.isGhostActive_ = 1;
                    Main.clients2isTest.get(0).setDet4(StaticUtils.makeDet4forClients2IsTest());
                    det4.setText(Main.clients2isTest.get(0).getDet4());
                    setGoast.setBackgroundResource(R.color.holo_red_dark);
                } else if (Main.isGhostActive_ == 1) {
                    StaticUtils.extractDet4ParamsIsTest(Main.clients2isTest.get(0).getDet4());
                    Main.isGhostActive_ = 0;
                    Main.clients2isTest.get(0).setDet4(StaticUtils.makeDet4forClients2IsTest());
                    det4.setText(Main.clients2isTest.get(0).getDet4());
                    setGoast.setBackgroundResource(R.color.blue200);
                }
                Toast.makeText(ActivityClients_isTest.this, "تغییر با دکمه بروزرسانی اعمال می شود", Toast.LENGTH_SHORT).show();
            }
        });
        setSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(setSentence, ActivityClients_isTest.this);
                try {
                    // The fragment manager is fetched once and then reused. The dialog is shown
                    // with an empty tag, and any exception while showing it is dropped without a
                    // message.
                    if (fm == null) fm = getSupportFragmentManager();
                    Sentence_DF sentence_df = new Sentence_DF();
                    sentence_df.show(fm, "");
                } catch (Exception e) {

                }
            }
        });
        zp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(zp, ActivityClients_isTest.this);
                // zp has three states. Both -1 and 0 move to 1, and 1 moves to 0, so after the
                // first click the value only alternates between 0 and 1. Each branch first unpacks
                // the stored det4, so the repacked string starts from the stored parts, not from
                // Main values set elsewhere.
                if (Main.switchToZp_ == -1) {
                    StaticUtils.extractDet4ParamsIsTest(Main.clients2isTest.get(0).getDet4());
                    Main.switchToZp_ = 1;
                    Main.clients2isTest.get(0).setDet4(StaticUtils.makeDet4forClients2IsTest());
                    det4.setText(Main.clients2isTest.get(0).getDet4());
                    zp.setBackgroundResource(R.color.holo_red_dark);
                } else if (Main.switchToZp_ == 0) {
                    StaticUtils.extractDet4ParamsIsTest(Main.clients2isTest.get(0).getDet4());
                    Main.switchToZp_ = 1;
                    Main.clients2isTest.get(0).setDet4(StaticUtils.makeDet4forClients2IsTest());
                    det4.setText(Main.clients2isTest.get(0).getDet4());
                    zp.setBackgroundResource(R.color.holo_red_dark);
                } else if (Main.switchToZp_ == 1) {
                    StaticUtils.extractDet4ParamsIsTest(Main.clients2isTest.get(0).getDet4());
                    Main.switchToZp_ = 0;
                    Main.clients2isTest.get(0).setDet4(StaticUtils.makeDet4forClients2IsTest());
                    det4.setText(Main.clients2isTest.get(0).getDet4());
                    zp.setBackgroundResource(R.color.blue200);
                }
                Toast.makeText(ActivityClients_isTest.this, "تغییر با دکمه بروزرسانی اعمال می شود", Toast.LENGTH_SHORT).show();
            }
        });
        setEvile__.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(setEvile__, ActivityClients_isTest.this);
                // Uses the same pattern as the ghost button, but on Evile_. A value of 0 repacks
                // as 1 and turns the button red, and 1 repacks as 0 and turns it blue.
                if (Main.Evile_ == 0) {
                    StaticUtils.extractDet4ParamsIsTest(Main.clients2isTest.get(0).getDet4());
                    Main.Evile_ = 1;
                    Main.clients2isTest.get(0).setDet4(StaticUtils.makeDet4forClients2IsTest());
                    det4.setText(Main.clients2isTest.get(0).getDet4());
                    setEvile__.setBackgroundResource(R.color.holo_red_dark);
                } else if (Main.Evile_ == 1) {
                    StaticUtils.extractDet4ParamsIsTest(Main.clients2isTest.get(0).getDet4());
                    Main.Evile_ = 0;
                    Main.clients2isTest.get(0).setDet4(StaticUtils.makeDet4forClients2IsTest());
                    det4.setText(Main.clients2isTest.get(0).getDet4());
                    setEvile__.setBackgroundResource(R.color.blue200);
                }
                Toast.makeText(ActivityClients_isTest.this, "تغییر با دکمه بروزرسانی اعمال می شود", Toast.LENGTH_SHORT).show();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only text longer than three characters is posted. For example, "abcd" (4
                // characters) is sent, while "abc" (3) only gets a toast.
                if (message.getText().toString().length() > 3) {
                    // The read flag is 0, the user id is fixed at 1, status "1" is parsed to 1 and
                    // the title is Main.today. The token comes from the token box untrimmed,
                    // unlike the list fetches, which trim it.
                    int CO_Message_type, Co_is_read, Co_userId;
                    String Co_userToken, Co_body, Co_title, Co_status;
                    if (sw_eternal.isChecked()) {
                        CO_Message_type = 0;
                    } else {
                        CO_Message_type = 1;
                    }
                    Co_is_read = 0;
                    Co_userToken = token.getText().toString();
                    Co_userId = 1;
                    Co_body = message.getText().toString();
                    Co_status = "1";
                    Co_title = Main.today;
                    MessageModel messageModel =
                            new MessageModel(CO_Message_type, Co_is_read, Co_userToken, Co_userId, Co_body,
                                    Integer.parseInt(Co_status), Co_title);

                    // Posts with a progress dialog. On an error postData posts the same model
                    // again, so the success toast appears only once a post goes through.
                    postData("postMessage", messageModel, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            Toast.makeText(ActivityClients_isTest.this, "پیام با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();
                        }
                    }, true);

                } else {
                    Toast.makeText(ActivityClients_isTest.this, "متن کوتاه است", Toast.LENGTH_SHORT).show();
                }
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isMoreOpened starts true, so the first click hides lay_more and turns the arrow
                // to 180 degrees. The next click shows the panel and sets the arrow back to 0.
                if (isMoreOpened) {
                    isMoreOpened = false;
                    more.setRotation(180);
                    lay_more.setVisibility(View.GONE);
                } else {
                    more.setRotation(0);
                    isMoreOpened = true;
                    lay_more.setVisibility(View.VISIBLE);
                }
            }
        });
        openMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isMessageBoxOpened starts false, so the first click opens the message box, and
                // each click after that flips it.
                if (isMessageBoxOpened) {
                    isMessageBoxOpened = false;
                    openMessage.setRotation(180);
                    messageBox.setVisibility(View.GONE);
                } else {
                    isMessageBoxOpened = true;
                    openMessage.setRotation(0);
                    messageBox.setVisibility(View.VISIBLE);
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(copy, ActivityClients_isTest.this);
                // Copies the token box text to the clipboard and echoes it in a toast.
                // requireNonNull on the activity itself cannot fail, because this is never null.
                ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(ActivityClients_isTest.this).getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(token.getText().toString());
                Toast.makeText(ActivityClients_isTest.this, "" + token.getText().toString(), Toast.LENGTH_SHORT).show();
            }
        });
        copyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(copyCard, ActivityClients_isTest.this);
                ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(ActivityClients_isTest.this).getSystemService(CLIPBOARD_SERVICE);
                // Copies the text of the sheba box to the clipboard and echoes it in a toast.
                clipboard.setText(sheba.getText().toString());
                Toast.makeText(ActivityClients_isTest.this, "" + sheba.getText().toString(), Toast.LENGTH_SHORT).show();
            }
        });
        btn_recypt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fetch, like the history, purchase and message ones, uses the trimmed token
                // field of the user on show.
                Main.tokenIsTest = token.getText().toString().trim();

                getData("getRecyptByTokenIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // The wallet shows totalEarn of element 0 minus the sum of all receipt
                        // costs. For example, totalEarn 150000 with costs of 40000 and 10000 gives
                        // 100000.
                        int cost = 0;
                        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                            cost += Main.recyptModelArray.get(i).getCost();
                        }
                        // The pattern groups digits in threes, so 100000 is shown as "100,000 ت".
                        // A negative balance keeps its sign, so -5000 is shown as "-5,000 ت".
                        DecimalFormat df = new DecimalFormat("###,###,###");
                        int remain = Main.clients2isTest.get(0).getTotalEarn() - cost;
                        wallet.setText(df.format(remain) + " ت");
                        liv_purchase.setVisibility(View.GONE);
                        liv_history.setVisibility(View.GONE);
                        liv_recypt.setVisibility(View.VISIBLE);
                        liv_message.setVisibility(View.GONE);
                        reverseArrayListR = new ArrayList<>();
                        // The for-each only counts the passes. The index walks down from size - 1
                        // to 0, so a list of three is copied as items 2, 1, 0. An empty list
                        // copies nothing and the adapter shows no rows.
                        int thisItem = Main.recyptModelArray.size() - 1;
                        for (RecyptModel recyptModel : Main.recyptModelArray) {
                            RecyptModel recyptModel1 = Main.recyptModelArray.get(thisItem);
                            reverseArrayListR.add(recyptModel1);
                            thisItem--;
                        }
                        RecyptAdaptr adapter1 = new RecyptAdaptr(ActivityClients_isTest.this, reverseArrayListR);
                        // A new layout manager and adapter are set on every fetch, replacing the
                        // old ones instead of updating them.
                        liv_recypt.setLayoutManager(new LinearLayoutManager(ActivityClients_isTest.this));
                        liv_recypt.setAdapter(adapter1);
                    }
                }, true, true);
            }
        });
        btn_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main.tokenIsTest = token.getText().toString().trim();
                // Lists the play history in reverse of the fetched order, using the same index
                // walk as the receipts. The wallet is not touched.
                getData("getHistoryUserPlayByTokenIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        liv_purchase.setVisibility(View.GONE);
                        liv_history.setVisibility(View.VISIBLE);
                        liv_recypt.setVisibility(View.GONE);
                        liv_message.setVisibility(View.GONE);
                        reverseArrayListH = new ArrayList<>();
                        int thisItem = Main.historyUserPlayModelArray.size() - 1;
                        for (HistoryUserPlayModel recyptModel : Main.historyUserPlayModelArray) {
                            HistoryUserPlayModel recyptModel1 = Main.historyUserPlayModelArray.get(thisItem);
                            reverseArrayListH.add(recyptModel1);
                            thisItem--;
                        }
                        HistoryMatchUserAdapter adapter1 = new HistoryMatchUserAdapter(ActivityClients_isTest.this, reverseArrayListH);
                        liv_history.setLayoutManager(new LinearLayoutManager(ActivityClients_isTest.this));
                        liv_history.setAdapter(adapter1);
                    }
                }, true, true);
            }
        });
        btn_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Main.tokenIsTest = token.getText().toString().trim();
                // Lists purchases in reverse of the fetched order. Only the list's visibility and
                // adapter change, not the wallet.
                getData("getPurchaseByTokenIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        liv_purchase.setVisibility(View.VISIBLE);
                        liv_history.setVisibility(View.GONE);
                        liv_recypt.setVisibility(View.GONE);
                        liv_message.setVisibility(View.GONE);
                        reverseArrayListP = new ArrayList<>();
                        int thisItem = Main.purchaseModelArray.size() - 1;
                        for (PurchaseModel recyptModel : Main.purchaseModelArray) {
                            PurchaseModel recyptModel1 = Main.purchaseModelArray.get(thisItem);
                            reverseArrayListP.add(recyptModel1);
                            thisItem--;
                        }
                        PurchaseAdaptr adapter1 = new PurchaseAdaptr(ActivityClients_isTest.this, reverseArrayListP);
                        liv_purchase.setLayoutManager(new LinearLayoutManager(ActivityClients_isTest.this));
                        liv_purchase.setAdapter(adapter1);
                    }
                }, true, true);
            }
        });
        btn_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main.tokenIsTest = token.getText().toString().trim();
                // Lists the client's messages in reverse of the fetched order. Sending a new
                // message does not refresh this list, so this button has to be pressed again to
                // see it.
                getData("getMessageByTokenIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        liv_purchase.setVisibility(View.GONE);
                        liv_history.setVisibility(View.GONE);
                        liv_recypt.setVisibility(View.GONE);
                        liv_message.setVisibility(View.VISIBLE);
                        reverseArrayListM = new ArrayList<>();
                        int thisItem = Main.messageModelArray.size() - 1;
                        for (MessageModel messageModel : Main.messageModelArray) {
                            MessageModel messageModel1 = Main.messageModelArray.get(thisItem);
                            reverseArrayListM.add(messageModel1);
                            thisItem--;
                        }
                        MessageAdapter adapter2 = new MessageAdapter(ActivityClients_isTest.this, reverseArrayListM);
                        liv_message.setLayoutManager(new LinearLayoutManager(ActivityClients_isTest.this));
                        liv_message.setAdapter(adapter2);
                    }
                }, true, true);
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(btn_update, ActivityClients_isTest.this);
                Client2Model client2Model = new Client2Model();
                // The new model is dropped at once, and client2Model then refers to element 0
                // itself. Every setter below therefore changes the shared record in memory, even
                // before the post completes.
                client2Model = Main.clients2isTest.get(0);
                // Every numeric field in this block must parse as an integer. An empty or
                // non-numeric one shows a toast and stops before any setter runs.
                if (!StaticUtils.allInts(id_2, password, card, level, coin, flag, vip__, gold, chance__, ticket__,
                        totalEarn, isBaba, avatar, active, userPoint)) {
                    Toast.makeText(ActivityClients_isTest.this, "مقدار عددی نامعتبر است", Toast.LENGTH_SHORT).show();
                    return;
                }
                client2Model.setId(Integer.parseInt(id_2.getText().toString()));
                client2Model.setToken(token.getText().toString());
                // When admin is 2, showUser shows a masked username, so the box is not written
                // back and the stored username stays as it was.
                if (MainActivity.admin != 2) client2Model.setUsername(username.getText().toString());
                client2Model.setPassword(Integer.parseInt(password.getText().toString()));
                client2Model.setName(name.getText().toString());
                client2Model.setCard(Integer.parseInt(card.getText().toString()));
                client2Model.setLvl(Integer.parseInt(level.getText().toString()));
                client2Model.setCoin(Integer.parseInt(coin.getText().toString()));
                // flag is stored in Main.flag_, not in the model. There is no flag setter call on
                // the model here.
                Main.flag_ = Integer.parseInt(flag.getText().toString());

                // The repack replaces the det4 box text before setDet4 below reads it back. Text
                // typed by hand into the det4 box is therefore overwritten by the string built
                // from Main.
                Main.clients2isTest.get(0).setDet4(StaticUtils.makeDet4forClients2IsTest());
                det4.setText(Main.clients2isTest.get(0).getDet4());

                client2Model.setVip(Integer.parseInt(vip__.getText().toString()));
                client2Model.setGoldenTicket(Integer.parseInt(gold.getText().toString()));
                client2Model.setNewChance(Integer.parseInt(chance__.getText().toString()));
                client2Model.setTicket(Integer.parseInt(ticket__.getText().toString()));
                client2Model.setTotalEarn(Integer.parseInt(totalEarn.getText().toString()));
                client2Model.setDet1(det1.getText().toString());
                client2Model.setDet2(det2.getText().toString());
                client2Model.setDet3(det3.getText().toString());
                client2Model.setDet4(det4.getText().toString());
                client2Model.setIsBaba(Integer.parseInt(isBaba.getText().toString()));
                // formText keeps a null column null when the box still shows the text "null" that
                // String.valueOf wrote in showUser.
                client2Model.setAuthToken(formText(autToken, client2Model.getAuthToken()));
                client2Model.setAvatar(Integer.parseInt(avatar.getText().toString()));
                client2Model.setActive(Integer.parseInt(active.getText().toString()));
                client2Model.setEmail(formText(email, client2Model.getEmail()));
                client2Model.setPhone(formText(phone, client2Model.getPhone()));
                client2Model.setSheba(formText(sheba, client2Model.getSheba()));
                client2Model.setBankName(formText(bankName, client2Model.getBankName()));
                client2Model.setShebaOwnerName(formText(shebaOwnerName, client2Model.getShebaOwnerName()));
                client2Model.setUserPoint(Integer.parseInt(userPoint.getText().toString()));

                // Posts the changed element 0 with a progress dialog. On an error postData posts
                // the same object again.
                postData("updateClient2IsTest", client2Model, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Toast.makeText(ActivityClients_isTest.this, "حساب کاربر با موفقیت بروز شد.", Toast.LENGTH_SHORT).show();
                    }
                },true);
            }
        });
        btn_update_with_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOpenedLayMessage starts true, so the first click hides the message area and
                // the next one shows it again.
                if (isOpenedLayMessage) {
                    lay_message.setVisibility(View.GONE);
                    isOpenedLayMessage = false;
                } else {
                    lay_message.setVisibility(View.VISIBLE);
                    isOpenedLayMessage = true;
                }
            }
        });
        btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(btn_get, ActivityClients_isTest.this);

                // Token, phone and name checks are independent ifs, but their radios share one
                // group, so one lookup runs per click. & evaluates both sides, which is harmless
                // here because neither side has effects.
                if (sw_token.isChecked() & !tv_token.getText().toString().isEmpty()) {
                    // The token is used untrimmed here. showUser later trims the token box before
                    // it fetches receipts.
                    Main.tokenIsTest = tv_token.getText().toString();
                    getData("getClient2ByTokenIsTest", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            // The toast shows how many records came back. showUser then reads
                            // element 0, so at least one record must be present.
                            Toast.makeText(ActivityClients_isTest.this, "size = " + Main.clients2isTest.size(), Toast.LENGTH_SHORT).show();

                            showUser();

                        }
                    }, true,true);
                }
                if (sw_phone.isChecked() & !tv_phone.getText().toString().isEmpty()) {
                    // The username search fetches all clients and compares each username with the
                    // trimmed phone text. The loop does not stop at a match, so with duplicates
                    // the last match in Main.allClients2 wins.
                    getData("getAllClient2", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            Toast.makeText(ActivityClients_isTest.this, "allClients  =" + Main.allClients2.size(), Toast.LENGTH_SHORT).show();
                            Client2Model testModel1 = new Client2Model();
                            boolean isFind = false;
                            for (int i = 0; i < Main.allClients2.size(); i++) {
                                if (Main.allClients2.get(i).getUsername().equals(tv_phone.getText().toString().trim())) {
                                    testModel1 = Main.allClients2.get(i);
                                    isFind = true;
                                }
                            }
                            if (!isFind) {
                                Toast.makeText(ActivityClients_isTest.this, "کاربر مورد نظر یافت نشد", Toast.LENGTH_SHORT).show();
                            } else {
                                // On a match, that single client becomes the one showUser shows.
                                Main.clients2isTest = new ArrayList<>();
                                Main.clients2isTest.add(testModel1);
                                showUser();
                            }

                        }
                    }, true,true);
                }

                if (sw_name.isChecked() & !tv_name.getText().toString().isEmpty()) {
                    // The name search works the same way but skips clients whose name is null. If
                    // two clients have the same name, the later one in the list is shown.
                    getData("getAllClient2", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            Toast.makeText(ActivityClients_isTest.this, "allClients  =" + Main.allClients2.size(), Toast.LENGTH_SHORT).show();
                            Client2Model testModel1 = new Client2Model();
                            boolean isFind = false;
                            for (int i = 0; i < Main.allClients2.size(); i++) {
                                if (Main.allClients2.get(i).getName() != null) {
                                    if (Main.allClients2.get(i).getName().equals(tv_name.getText().toString().trim())) {
                                        testModel1 = Main.allClients2.get(i);
                                        isFind = true;
                                    }
                                }
                            }
                            if (!isFind) {
                                Toast.makeText(ActivityClients_isTest.this, "کاربر مورد نظر یافت نشد", Toast.LENGTH_SHORT).show();
                            } else {
                                Main.clients2isTest = new ArrayList<>();
                                Main.clients2isTest.add(testModel1);
                                showUser();
                            }

                        }
                    }, true,true);
                }

            }
        });

        // Each of the five extras, when present, fills the token box, selects token search and
        // fires the get button, click animation included. If several extras are present, each one
        // fires its own lookup.
        if (getIntent().getStringExtra("TOKEN") != null) {
            String tkn1 = getIntent().getStringExtra("TOKEN");
            tv_token.setText(tkn1);
            sw_token.setChecked(true);
            btn_get.callOnClick();
        }

        if (getIntent().getStringExtra("TokenFromRobo") != null) {
            String tkn1 = getIntent().getStringExtra("TokenFromRobo");
            tv_token.setText(tkn1);
            sw_token.setChecked(true);
            btn_get.callOnClick();
        }

        if (getIntent().getStringExtra("TokenFromPurchase") != null) {
            String tkn1 = getIntent().getStringExtra("TokenFromPurchase");
            tv_token.setText(tkn1);
            sw_token.setChecked(true);
            btn_get.callOnClick();
        }

        if (getIntent().getStringExtra("TokenFromMessage") != null) {
            String tkn1 = getIntent().getStringExtra("TokenFromMessage");
            tv_token.setText(tkn1);
            sw_token.setChecked(true);
            btn_get.callOnClick();
        }
        if (getIntent().getStringExtra("TokenFromReceipt") != null) {
            String tkn1 = getIntent().getStringExtra("TokenFromReceipt");
            tv_token.setText(tkn1);
            sw_token.setChecked(true);
            btn_get.callOnClick();
        }

    }

    private void showUser() {
        // Fills the client view from element 0 of Main.clients2isTest, which must exist.
        // String.valueOf turns a null column into the text "null", which formText maps back to
        // null on update.
        id_2.setText(
                String.valueOf(Main.clients2isTest.get(0).getId()));
        token.setText(String.valueOf(Main.clients2isTest.get(0).getToken()));
        // When admin is 2 the username is masked: one that contains "09" gets a fixed masked phone
        // form, and any other gets a fixed email placeholder.
        if (MainActivity.admin == 2) {
            if (Main.clients2isTest.get(0).getUsername().contains("09")) {
                username.setText("09*********");
            } else {
                username.setText("EMAIL.COM");
            }
        } else {
            username.setText(String.valueOf(Main.clients2isTest.get(0).getUsername()));
        }
        password.setText(String.valueOf(Main.clients2isTest.get(0).getPassword()));
        name.setText(String.valueOf(Main.clients2isTest.get(0).getName()));
        card.setText(String.valueOf(Main.clients2isTest.get(0).getCard()));
        level.setText(String.valueOf(Main.clients2isTest.get(0).getLvl()));
        coin.setText(String.valueOf(Main.clients2isTest.get(0).getCoin()));
        vip__.setText(String.valueOf(Main.clients2isTest.get(0).getVip()));
        gold.setText(String.valueOf(Main.clients2isTest.get(0).getGoldenTicket()));
        chance__.setText(String.valueOf(Main.clients2isTest.get(0).getNewChance()));
        ticket__.setText(String.valueOf(Main.clients2isTest.get(0).getTicket()));
        totalEarn.setText(String.valueOf(Main.clients2isTest.get(0).getTotalEarn()));
        det1.setText(String.valueOf(Main.clients2isTest.get(0).getDet1()));
        det2.setText(String.valueOf(Main.clients2isTest.get(0).getDet2()));
        det3.setText(String.valueOf(Main.clients2isTest.get(0).getDet3()));
        det4.setText(String.valueOf(Main.clients2isTest.get(0).getDet4()));
        isBaba.setText(String.valueOf(Main.clients2isTest.get(0).getIsBaba()));

        autToken.setText(String.valueOf(Main.clients2isTest.get(0).getAuthToken()));
        avatar.setText(String.valueOf(Main.clients2isTest.get(0).getAvatar()));
        active.setText(String.valueOf(Main.clients2isTest.get(0).getActive()));
        email.setText(String.valueOf(Main.clients2isTest.get(0).getEmail()));
        phone.setText(String.valueOf(Main.clients2isTest.get(0).getPhone()));
        sheba.setText(String.valueOf(Main.clients2isTest.get(0).getSheba()));
        bankName.setText(String.valueOf(Main.clients2isTest.get(0).getBankName()));
        shebaOwnerName.setText(String.valueOf(Main.clients2isTest.get(0).getShebaOwnerName()));
        userPoint.setText(String.valueOf(Main.clients2isTest.get(0).getUserPoint()));
        // Unpacks det4 into Main's static fields. Every read of Main below depends on this call
        // running first; without it they would show whatever Main held before.
        StaticUtils.extractDet4ParamsIsTest(Main.clients2isTest.get(0).getDet4());
        flag.setText(String.valueOf(Main.flag_));

        vip.setText(String.valueOf(Main.vip_));
        vipCount.setText(String.valueOf(Main.vipCount_));
        packagePrize.setText(String.valueOf(Main.packagePrize_));
        vid.setText(String.valueOf(Main.vid_));
        vidProduct.setText(String.valueOf(Main.vidProduct_));
        vidCount.setText(String.valueOf(Main.vidCount_));
        vidLimiteCount.setText(String.valueOf(Main.vidLimiteCount_));
        vidTime.setText(String.valueOf(Main.vidTime_));
        Evile.setText(String.valueOf(Main.Evile_));
        dayPlay.setText(String.valueOf(Main.dayPlay_));
        dayPlayDate.setText(String.valueOf(Main.dayPlayDate_));
        isGhostActive.setText(String.valueOf(Main.isGhostActive_));
        vidWatchToday.setText(String.valueOf(Main.vidWatchToday_));
        vidWatchDate.setText(String.valueOf(Main.vidWatchDate_));
        messageLimit.setText(String.valueOf(Main.messageLimit_));
        sath.setText(String.valueOf(Main.sath_));
        lvl.setText(String.valueOf(Main.lvl_));
        subLevel.setText(String.valueOf(Main.subLevel_));
        diamond.setText(String.valueOf(Main.diamond_));
        goldenTicket.setText(String.valueOf(Main.goldenTicket_));
        ticket.setText(String.valueOf(Main.ticket_));
        chance.setText(String.valueOf(Main.chance_));
        goldenTicketD.setText(String.valueOf(Main.goldenTicketD_));
        ticketD.setText(String.valueOf(Main.ticketD_));
        chanceD.setText(String.valueOf(Main.chanceD_));
        switchToZp.setText(String.valueOf(Main.switchToZp_));


        // The zp button's colour follows its three states: white for -1, blue for 0 and red for 1.
        // Any other value leaves the colour unchanged.
        if (Main.switchToZp_ == -1) {
            zp.setBackgroundResource(R.color.white);
        } else if (Main.switchToZp_ == 0) {
            zp.setBackgroundResource(R.color.blue200);
        } else if (Main.switchToZp_ == 1) {
            zp.setBackgroundResource(R.color.holo_red_dark);
        }

        // The Evile and ghost buttons use blue for 0 and red for 1, matching the colours their
        // toggle handlers set.
        if (Main.Evile_ == 0) {
            setEvile__.setBackgroundResource(R.color.blue200);
        } else if (Main.Evile_ == 1) {
            setEvile__.setBackgroundResource(R.color.holo_red_dark);
        }

        if (Main.isGhostActive_ == 0) {
            setGoast.setBackgroundResource(R.color.blue200);
        } else if (Main.isGhostActive_ == 1) {
            setGoast.setBackgroundResource(R.color.holo_red_dark);
        }

        // The trimmed token becomes the key for the receipt fetch that follows.
        Main.tokenIsTest = token.getText().toString().trim();

        // Refreshes the wallet and the receipt list the same way the receipt button does, but
        // leaves list visibility alone. The receipts show only if that list is already visible.
        getData("getRecyptByTokenIsTest", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                int cost = 0;
                for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                    cost += Main.recyptModelArray.get(i).getCost();
                }
                // The balance is computed the same way as for the receipt button: totalEarn minus
                // the summed costs, formatted with the shared df field.
                int remain = Main.clients2isTest.get(0).getTotalEarn() - cost;
                wallet.setText(df.format(remain) + " ت");
                reverseArrayListR = new ArrayList<>();
                int thisItem = Main.recyptModelArray.size() - 1;
                for (RecyptModel recyptModel : Main.recyptModelArray) {
                    RecyptModel recyptModel1 = Main.recyptModelArray.get(thisItem);
                    reverseArrayListR.add(recyptModel1);
                    thisItem--;
                }
                RecyptAdaptr adapter1 = new RecyptAdaptr(ActivityClients_isTest.this, reverseArrayListR);
                liv_recypt.setLayoutManager(new LinearLayoutManager(ActivityClients_isTest.this));
                liv_recypt.setAdapter(adapter1);
            }
        }, true, true);

    }

    /**
     * Groups digits in threes and shows no decimals, so 1234567 is formatted as "1,234,567".
     */
    DecimalFormat df = new DecimalFormat("###,###,###");
    /**
     * Toggle states for the more panel, the message box and the message area. Their starting
     * values decide what the first click on each button does.
     */
    private boolean isMoreOpened = true;
    private boolean isMessageBoxOpened = false;
    private boolean isOpenedLayMessage = true;

    /**
     * Returns null only when the old value was null and the box reads "null". For example, old
     * null with "null" gives null, old "a" with "null" gives "null", and old null with "" gives
     * "".
     */
    private String formText(TextView view, String old) {
        String text = view.getText().toString();
        return old == null && text.equals("null") ? null : text;
    }

    /**
     * Posts an object under a method name through a Progress_Dialog and calls methodFinished once
     * the dialog reports data received.
     */
    private void postData(String method, Object object, MethodFinished methodFinished, boolean showProgress) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // tryCounter++ passes the current count and then adds one. For example, a first try
            // gets 0 and leaves 1, and a success resets the count to 0 for the next call.
            Progress_Dialog progressDialog = new Progress_Dialog(method, object, MainActivity.tryCounter++);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {

                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    ActivityClients_isTest.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            // Each error runs postData again on the UI thread with the same
                            // arguments, which builds a new dialog with the next count. This
                            // method sets no limit on the number of retries.
                            postData(method, object, methodFinished, showProgress);
                        }
                    });
                }
            });
            // The dialog is shown only when showProgress is true; otherwise it is built but not
            // shown. Exceptions from setup or show are swallowed without a message.
            if (showProgress)
                progressDialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {

        }
    }

    /**
     * The callback each caller passes to getData or postData. It runs once the dialog reports that
     * data was received.
     */
    public interface MethodFinished {
        void onMethodFinished();
    }

    @Override
    public void onClick(View v) {
        // Every composing radio rebuilds the message. The first case group ends with break and the
        // second falls through to the end of the switch, so both behave the same. Clicks from any
        // other view id do nothing.
        switch (v.getId()) {
            case R.id.sw_first1:
            case R.id.sw_first2:
            case R.id.sw_mid1:
            case R.id.sw_mid2: {
                makeMessage();
                break;
            }

            case R.id.sw_mid3:
            case R.id.sw_mid4:
            case R.id.sw_mid5:
            case R.id.sw_mid6:
            case R.id.sw_mid7:
            case R.id.sw_mid8:

            case R.id.sw_mid9:
            case R.id.sw_mid10:

            case R.id.sw_mid11:
            case R.id.sw_mid12:
            case R.id.sw_mid13:
            case R.id.sw_mid14:
            case R.id.sw_mid15:
            case R.id.sw_mid16:
            case R.id.sw_mid17:
            case R.id.sw_mid18:
            case R.id.sw_mid19:
            case R.id.sw_mid20:
            case R.id.sw_mid21:
            case R.id.sw_mid22:
            case R.id.sw_mid23:
            case R.id.sw_mid24:

            case R.id.sw_mid25:
            case R.id.sw_mid26:
            case R.id.sw_mid27:
            case R.id.sw_mid28:
            case R.id.sw_mid29:
            case R.id.sw_mid30:
            case R.id.sw_mid31:
            case R.id.sw_mid32:
            case R.id.sw_mid33:
            case R.id.sw_mid34:
            case R.id.sw_mid35:

            case R.id.sw_end1:
            case R.id.sw_end2:
            {
                makeMessage();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Radio labels are reloaded from the MainActivity.msg strings on every resume. Each label
        // and the text makeMessage appends for that radio therefore come from the same field.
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

    /**
     * Builds the message as prefix, then checked middle parts, then closing, and writes it to the
     * message box. For example, first1, mid3 and end2 checked give the first prefix, then msg3,
     * then the second closing.
     */
    private void makeMessage() {
        String messageResponce = "";
        // first1 takes precedence over first2. With neither checked, the message starts with no
        // prefix.
        if (sw_first1.isChecked()) {
            messageResponce = "کاربر گرامی: ";
        } else if (sw_first2.isChecked()) {
            messageResponce = "پاسخ به اعلام سوال اشتباه: ";
        }

        // Checked middle parts are appended in numeric order with no separator, so any spacing
        // between them must already be inside the msg strings.
        if (sw_mid1.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg1);
        }
        if (sw_mid2.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg2);
        }
        if (sw_mid3.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg3);
        }
        if (sw_mid4.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg4);
        }
        if (sw_mid5.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg5);
        }
        if (sw_mid6.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg6);
        }
        if (sw_mid7.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg7);
        }
        if (sw_mid8.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg8);
        }
        if (sw_mid9.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg9);
        }

        if (sw_mid10.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg10);
        }

        if (sw_mid11.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg11);
        }
        if (sw_mid12.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg12);
        }
        if (sw_mid13.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg13);
        }
        if (sw_mid14.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg14);
        }
        if (sw_mid15.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg15);
        }
        if (sw_mid16.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg16);
        }
        if (sw_mid17.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg17);
        }
        if (sw_mid18.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg18);
        }
        if (sw_mid19.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg19);
        }
        if (sw_mid20.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg20);
        }

        if (sw_mid21.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg21);
        }
        if (sw_mid22.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg22);
        }
        if (sw_mid23.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg23);
        }
        if (sw_mid24.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg24);
        }

        if (sw_mid25.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg25);
        }
        if (sw_mid26.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg26);
        }
        if (sw_mid27.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg27);
        }
        if (sw_mid28.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg28);
        }
        if (sw_mid29.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg29);
        }
        if (sw_mid30.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg30);
        }
        if (sw_mid31.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg31);
        }
        if (sw_mid32.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg32);
        }
        if (sw_mid33.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg33);
        }
        if (sw_mid34.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg34);
        }
        if (sw_mid35.isChecked()) {
            messageResponce = messageResponce.concat(MainActivity.msg35);
        }

        // end1 takes precedence over end2. With neither checked, no closing phrase is added.
        if (sw_end1.isChecked()) {
            messageResponce = messageResponce.concat("با تشکر.");
        } else if (sw_end2.isChecked()) {
            messageResponce = messageResponce.concat("موفق باشید.");
        }
        // Overwrites the message box, dropping any text typed by hand since the last rebuild.
        message.setText(messageResponce);
    }

    /**
     * Works like postData but fetches by method name. cancelable is passed to the dialog, and the
     * same retry-on-error and counter rules apply.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // This constructor gets no object to send. It takes the same counter, passed and then
            // incremented, plus the cancelable flag.
            Progress_Dialog progressDialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    ActivityClients_isTest.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            getData(method, methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            // The dialog's tag is "Open" here and "DIALOG FRAGMENT" in postData.
            if (showProgress)
                progressDialog.show(fm, "Open");
        } catch (Exception e) {

        }
    }
}
