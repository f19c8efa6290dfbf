/*
 * Lets an operator page through user accounts (Client2Model), edit every field in a form, and post
 * the edited record, status changes and messages back through requests. Filter buttons set
 * Main.det1IsTest and load Main.allClients2 through getData, or build the local client2Models from
 * it. currentList picks between the two lists, and row and size track the position that the arrow
 * buttons move. Each request goes through a Progress_Dialog built by getData or postData: on
 * success it resets MainActivity.tryCounter and runs the caller's MethodFinished, and on error it
 * reissues the same request. Related records for the shown token load into four RecyclerViews in
 * reverse order.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.graphics.Color;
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
import java.util.List;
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
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;
import elsavia.brain.game.com.quizcraft.model_match.RecyptModel;

/**
 * Every view reference is looked up in onCreate, and the loaded lists live in static fields of
 * Main and MainActivity, so this activity keeps only the cursor, the filtered list and the
 * reversed copies.
 */
public class ActivityVerify_isTest extends AppCompatActivity {

    private ImageView iv_close;
    /**
     * sw__2, sw__1, sw_0, sw_1 and sw_ each load accounts for one det1 value ("-2", "-1", "0", "1"
     * and a single space). sw_all reuses the list already loaded. sw_eternal and sw_temporary only
     * choose the first MessageModel argument in the send handler.
     */
    private RadioButton sw__2 , sw_eternal , sw_temporary , sw__1 , sw_ , sw_0 , sw_1 , sw_all ;
    /**
     * Read only inside updatClient's success callback, where it decides whether extra messages go
     * out to accounts whose phone starts with "Sto.4" or is empty.
     */
    private CheckBox sw_4;
    private RadioButton sw_det1 , sw_phone ;
    private RecyclerView liv_recypt , liv_purchase , liv_message , liv_history;
    private EditText gold , totalEarn , ticket , chance , coin , vip , lvl , det1 , det2 , det3 , det4 , isBaba , card , name , password , username , token;
    private EditText tv_det1 , tv_phone , tv_token , tv_name;
    private TextView tv_id , tv_row , bazaar , charkhone , myket , google , unknown , tv_size , wallet;
    private Button btn_recypt , btn_history , btn_message , btn_purchase , btn_update , btn_update_with_message , btn_taeedAll;
    private ImageView copy , copyCard , more , right , left;
    private LinearLayoutCompat lay_more , lay_message;
    private TextView autToken, avatar, active, email, phone, sheba, bankName, shebaOwnerName, userPoint;
    private TextView send , tv_allClientSize , tv_text;
    private EditText message;
    private View first , end;
    /**
     * row is the index of the shown entry in currentList(), and size is the count from the most
     * recent load. id_2 is only copied into tv_id when a load finishes.
     */
    private int id_2 , size , row;
    private RadioButton sw_token , sw_name;
    private RadioButton sw_kharjkon;
    private TextView tv_taeed , tv_changeName , tv_block , tv_delete;
    /**
     * Built by sw_kharjkon from Main.allClients2. It holds the same object references rather than
     * copies, so edits made while it is shown also change the entries in Main.allClients2.
     */
    private ArrayList<Client2Model> client2Models;
    /**
     * Starts false, so the first click on more shows lay_more.
     */
    private boolean isMoreOpened = false;
    /**
     * Starts true, so the first click on btn_update_with_message hides lay_message.
     */
    private boolean isOpenedLayMessage = true;
    /**
     * Reversed copies of the static record lists, rebuilt on every load so each new adapter gets
     * its own list.
     */
    private ArrayList<RecyptModel> reverseArrayListR;
    private ArrayList<PurchaseModel> reverseArrayListP;
    private ArrayList<MessageModel> reverseArrayListM;
    private ArrayList<HistoryUserPlayModel> reverseArrayListH;
    /**
     * Groups digits in threes with the default locale's grouping separator, e.g. 1234567 prints as
     * 1,234,567 in an English locale.
     */
    DecimalFormat df=new DecimalFormat("###,###,###");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.activity_verify_is_test);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v->finish());
        sw_=findViewById(R.id.sw_);
        sw_0=findViewById(R.id.sw_0);
        sw_1=findViewById(R.id.sw_1);
        sw__2=findViewById(R.id.sw__2);
        sw__1=findViewById(R.id.sw__1);
        sw_all=findViewById(R.id.sw_all);
        sw_kharjkon=findViewById(R.id.sw_kharjkon);
        first=findViewById(R.id.first);
        end=findViewById(R.id.end);
        tv_taeed=findViewById(R.id.tv_taeed);
        tv_changeName=findViewById(R.id.tv_changeName);
        tv_block=findViewById(R.id.tv_block);
        tv_delete=findViewById(R.id.tv_delete);
        // The form's det1 text is set before btn_update runs because btn_update copies det1 from
        // the form into the entry. Setting the entry alone would be overwritten by the old form
        // value. callOnClick runs the update listener synchronously.
        tv_taeed.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(tv_taeed,ActivityVerify_isTest.this);
            det1.setText("0");
            currentList().get(row).setDet1("0");
            btn_update.callOnClick();
        });
        // Same steps with "-1". The message request starts right after the update request starts,
        // without waiting for the update's MethodFinished.
        tv_changeName.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(tv_changeName,ActivityVerify_isTest.this);
            det1.setText("-1");
            currentList().get(row).setDet1("-1");
            btn_update.callOnClick();
            // A first argument of 0 is also the value the send handler uses when sw_eternal is
            // checked. The recipient is the token currently in the form.
            MessageModel messageModel1 = new MessageModel(0,0,token.getText().toString(),1,"کاربر گرامی، نام انتخابی شما تایید نشد. خواهشمند است ضمن مطالعه قوانین انتخاب نام کاربری، آنرا اصلاح کنید. باتشکر",1,Main.today);
            postData("postMessage", messageModel1, new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    Toast.makeText(ActivityVerify_isTest.this, "پیام با موفقیت ارسال شد" , Toast.LENGTH_SHORT).show();
                }
            },  true);
        });
        // Same steps with "-2", followed by a notice message to the token in the form.
        tv_block.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(tv_block,ActivityVerify_isTest.this);
            det1.setText("-2");
            currentList().get(row).setDet1("-2");
            btn_update.callOnClick();
            MessageModel messageModel1 = new MessageModel(0,0,token.getText().toString(),1,"کاربر گرامی، شما اخطار دریافت کردید و حساب شما مسدود شد.می توانید با ارسال تیکت به پشتیبانی علت آنرا جویا باشید. باتشکر",1,Main.today);
            postData("postMessage", messageModel1, new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    Toast.makeText(ActivityVerify_isTest.this, "پیام با موفقیت ارسال شد" , Toast.LENGTH_SHORT).show();
                }
            },  true);
        });
        tv_delete.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(tv_delete,ActivityVerify_isTest.this);
        });
        sw_eternal=findViewById(R.id.sw_eternal);
        sw_temporary=findViewById(R.id.sw_temporary);
        liv_recypt=findViewById(R.id.liv_recypt);
        liv_purchase =findViewById(R.id.liv_purchase);
        liv_message=findViewById(R.id.liv_message);
        liv_history=findViewById(R.id.liv_history);
        btn_recypt=findViewById(R.id.btn_recypt);
        btn_history=findViewById(R.id.btn_history);
        btn_message=findViewById(R.id.btn_message);
        btn_purchase=findViewById(R.id.btn_purchase);
        gold=findViewById(R.id.gold);
        totalEarn=findViewById(R.id.totalEarn);
        ticket=findViewById(R.id.ticket);
        chance=findViewById(R.id.chance);
        coin=findViewById(R.id.coin);
        vip=findViewById(R.id.vip);
        lvl=findViewById(R.id.lvl);
        det1=findViewById(R.id.det1);
        det2=findViewById(R.id.det2);
        det3=findViewById(R.id.det3);
        det4=findViewById(R.id.det4);
        isBaba=findViewById(R.id.isBaba);
        card=findViewById(R.id.card);
        name=findViewById(R.id.name);
        password=findViewById(R.id.password);
        username=findViewById(R.id.username);
        token=findViewById(R.id.token);
        tv_id=findViewById(R.id.tv_id);
        tv_row=findViewById(R.id.tv_row);
        sw_4=findViewById(R.id.sw_4);
        bazaar=findViewById(R.id.bazaar);
        charkhone=findViewById(R.id.charkhone);
        myket=findViewById(R.id.myket);
        google=findViewById(R.id.google);
        unknown=findViewById(R.id.unknown);
        sw_det1=findViewById(R.id.sw_det1);
        sw_phone=findViewById(R.id.sw_phone);
        sw_token=findViewById(R.id.sw_token);
        sw_name=findViewById(R.id.sw_name);
        btn_update=findViewById(R.id.btn_update);
        btn_update_with_message=findViewById(R.id.btn_update_with_message);
        btn_taeedAll=findViewById(R.id.btn_taeedAll);
        tv_det1=findViewById(R.id.tv_det1);
        tv_phone=findViewById(R.id.tv_phone);
        tv_token=findViewById(R.id.tv_token);
        tv_name=findViewById(R.id.tv_name);
        wallet=findViewById(R.id.wallet);
        tv_size=findViewById(R.id.tv_size);
        copy =findViewById(R.id.copy);
        copyCard =findViewById(R.id.copyCard);
        more =findViewById(R.id.more);
        right =findViewById(R.id.right);
        left =findViewById(R.id.left);
        lay_more=findViewById(R.id.lay_more);
        lay_message=findViewById(R.id.lay_message);


        autToken =findViewById(R.id.authToken);
        avatar =findViewById(R.id.avatar);
        active=findViewById(R.id.active);
        email=findViewById(R.id.email);
        phone=findViewById(R.id.phone);
        sheba=findViewById(R.id.sheba);
        bankName=findViewById(R.id.bankName);
        shebaOwnerName=findViewById(R.id.shebaOwnerName);
        userPoint=findViewById(R.id.userPoint);
        send=findViewById(R.id.send);
        message=findViewById(R.id.message);
        tv_allClientSize=findViewById(R.id.tv_allClientSize);
        tv_text=findViewById(R.id.tv_text);
        // Works on the Main.allClients2 that is already loaded and sends no request. Like the
        // filtered handlers, it stops when the list is empty.
        sw_all.setOnClickListener(view -> {


            Toast.makeText(this, "allClients = "+"فعلا انجام نمی شود . پردازش سنگین و طولانی است", Toast.LENGTH_SHORT).show();
            // Nothing in this handler turns btn_taeedAll back on, so it stays disabled after this
            // reload until a filter that makes a request finishes.
            btn_taeedAll.setEnabled(false);
            size = Main.allClients2.size();
            tv_allClientSize.setText(String.valueOf(size));
            Toast.makeText(this, "allClients ="+size, Toast.LENGTH_SHORT).show();
            if (size == 0) return;
            id_2 = Main.allClients2.get(0).getId();
            tv_id.setText(String.valueOf(id_2));
            tv_row.setText("0");
            row=0;
            tv_det1.setText(String.valueOf(Main.allClients2.get(row).getDet1()));

            // The form, the status label and the store counts all refresh from entry 0. analyse
            // runs only after the size check because it divides by the list size.
            showUser(Main.allClients2.get(row));
            setUserSituation(Main.allClients2.get(row));
            analyse();
        });
        // Empties client2Models, then asks for accounts whose det1 is "-2". On success,
        // Main.allClients2 holds the result and the cursor resets to entry 0.
        sw__2.setOnClickListener(view -> {
            Toast.makeText(this, "حساب های مسدود شده" , Toast.LENGTH_SHORT).show();
            client2Models=new ArrayList<>();
            // Disabled while the request runs and turned back on in the success callback, whether
            // or not the result is empty.
            btn_taeedAll.setEnabled(false);
            Main.det1IsTest="-2";
            getData("getAllClient2ByDet1", new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    btn_taeedAll.setEnabled(true);
                    size= Main.allClients2.size();
                    tv_allClientSize.setText(String.valueOf(size));
                    if (size > 0) {
                        id_2 = Main.allClients2.get(0).getId();
                        tv_id.setText(String.valueOf(id_2));
                        tv_row.setText("0");
                        row = 0;
                        tv_det1.setText(String.valueOf(Main.allClients2.get(row).getDet1()));
                        showUser(Main.allClients2.get(row));
                        setUserSituation(Main.allClients2.get(row));
                        analyse();
                    } else {
                        Toast.makeText(ActivityVerify_isTest.this, "کاربری وجود ندارد", Toast.LENGTH_SHORT).show();
                    }
                }}, true,true);
        });
        // Same flow with det1 "-1". Unlike sw__2, it does not disable btn_taeedAll before the
        // request.
        sw__1.setOnClickListener(view -> {

            Toast.makeText(this, "حساب های نیاز به تغییر نام" , Toast.LENGTH_SHORT).show();
            client2Models=new ArrayList<>();
            Main.det1IsTest="-1";
            getData("getAllClient2ByDet1", new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    btn_taeedAll.setEnabled(true);
                    size= Main.allClients2.size();
                    tv_allClientSize.setText(String.valueOf(size));
                    if (size > 0) {
                        id_2 = Main.allClients2.get(0).getId();
                        tv_id.setText(String.valueOf(id_2));
                        tv_row.setText("0");
                        row = 0;
                        tv_det1.setText(String.valueOf(Main.allClients2.get(row).getDet1()));
                        showUser(Main.allClients2.get(row));
                        setUserSituation(Main.allClients2.get(row));
                        analyse();
                    } else {
                        Toast.makeText(ActivityVerify_isTest.this, "کاربری وجود ندارد", Toast.LENGTH_SHORT).show();
                    }
                }}, true,true);
        });
        // Loads det1 "1" and leaves client2Models as it is. onCreate triggers this handler at the
        // end, so it is the list shown on opening.
        sw_1.setOnClickListener(view -> {

            Toast.makeText(this, "حساب های در حال بررسی" , Toast.LENGTH_SHORT).show();
            Main.det1IsTest="1";
            getData("getAllClient2ByDet1", new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    btn_taeedAll.setEnabled(true);
                    size= Main.allClients2.size();
                    tv_allClientSize.setText(String.valueOf(size));
                    if (size > 0) {
                        id_2 = Main.allClients2.get(0).getId();
                        tv_id.setText(String.valueOf(id_2));
                        tv_row.setText("0");
                        row = 0;
                        tv_det1.setText(String.valueOf(Main.allClients2.get(row).getDet1()));
                        showUser(Main.allClients2.get(row));
                        setUserSituation(Main.allClients2.get(row));
                        analyse();
                    } else {
                        Toast.makeText(ActivityVerify_isTest.this, "کاربری وجود ندارد", Toast.LENGTH_SHORT).show();
                    }
                }}, true,true);
        });

        // Same flow with det1 "0".
        sw_0.setOnClickListener(view -> {
            btn_taeedAll.setEnabled(false);
            Toast.makeText(ActivityVerify_isTest.this, "حساب های تایید شده", Toast.LENGTH_SHORT).show();
            Main.det1IsTest="0";
            getData("getAllClient2ByDet1", new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    btn_taeedAll.setEnabled(true);
                    size= Main.allClients2.size();
                    tv_allClientSize.setText(String.valueOf(size));
                    if (size > 0) {
                        id_2 = Main.allClients2.get(0).getId();
                        tv_id.setText(String.valueOf(id_2));
                        tv_row.setText("0");
                        row = 0;
                        tv_det1.setText(String.valueOf(Main.allClients2.get(row).getDet1()));
                        showUser(Main.allClients2.get(row));
                        setUserSituation(Main.allClients2.get(row));
                        analyse();
                    } else {
                        Toast.makeText(ActivityVerify_isTest.this, "کاربری وجود ندارد", Toast.LENGTH_SHORT).show();
                    }
                }}, true,true);
        });
        sw_.setOnClickListener(view -> {
            btn_taeedAll.setEnabled(false);
            Toast.makeText(ActivityVerify_isTest.this, "همه کاربران بی نام (در لیگ شرکت نکرده اند)", Toast.LENGTH_SHORT).show();
            // The filter value is a single space, not an empty string. setUserSituation tests for
            // "" when labelling an account with no name.
            Main.det1IsTest=" ";
            getData("getAllClient2ByDet1", new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    btn_taeedAll.setEnabled(true);
                    size= Main.allClients2.size();
                    tv_allClientSize.setText(String.valueOf(size));
                    if (size > 0) {
                        id_2 = Main.allClients2.get(0).getId();
                        tv_id.setText(String.valueOf(id_2));
                        tv_row.setText("0");
                        row = 0;
                        tv_det1.setText(String.valueOf(Main.allClients2.get(row).getDet1()));
                        showUser(Main.allClients2.get(row));
                        setUserSituation(Main.allClients2.get(row));
                        analyse();
                    } else {
                        Toast.makeText(ActivityVerify_isTest.this, "کاربری وجود ندارد", Toast.LENGTH_SHORT).show();
                    }
                }}, true,true);
        });
        // Filters the Main.allClients2 already in memory with no request. It keeps entries with
        // more than 2 golden tickets, a token not in MainActivity.isTestList, and det1 other than
        // "-2". Example: golden tickets 3, det1 "1", not a test token gives a kept entry; golden
        // tickets 2 gives a dropped one.
        sw_kharjkon.setOnClickListener(view -> {
            btn_taeedAll.setEnabled(false);
            Toast.makeText(this, "همه کاربران مستعد ", Toast.LENGTH_SHORT).show();
            client2Models = new ArrayList<>();

            for (int i = 0; i < Main.allClients2.size(); i++) {
                int ticket = Main.allClients2.get(i).getGoldenTicket();
                int chance = Main.allClients2.get(i).getNewChance();
                int test = Main.allClients2.get(i).getTicket();
                if (ticket > 2 && !isUserIsTest(Main.allClients2.get(i).getToken()) && !Main.allClients2.get(i).getDet1().equals("-2")) {
                    Client2Model client2Model = new Client2Model();
                    // The fresh Client2Model from the line above is replaced by the shared list
                    // entry, so only the shared reference is stored.
                    client2Model = Main.allClients2.get(i);
                    client2Models.add(client2Model);
                }
            }
            // size now counts the filtered list, so the arrow buttons stay inside client2Models
            // while sw_kharjkon is checked. analyse is not called here.
            size = client2Models.size();
            tv_allClientSize.setText(String.valueOf(size));
            if (size > 0) {
                id_2 = client2Models.get(0).getId();
                tv_id.setText(String.valueOf(id_2));
                tv_row.setText("0");
                row = 0;
                tv_det1.setText(String.valueOf(client2Models.get(row).getDet1()));
                showUser(client2Models.get(row));
                setUserSituation(client2Models.get(row));
            } else {
                Toast.makeText(ActivityVerify_isTest.this, "کاربری وجود ندارد", Toast.LENGTH_SHORT).show();
            }
        });

        // Steps forward while row < size - 1. With size 5, the last reachable row is 4. size is
        // the count from the most recent list load, and each step reads from the list shown.
        right.setOnClickListener(view -> {
            // Each step also rereads det1 into tv_det1 and refreshes the status label from the new
            // entry.
            StaticUtils.btnClickAnimate(right,ActivityVerify_isTest.this);

            if (row<(size-1)) {
                row++;
                showUser(currentList().get(row));
                tv_det1.setText(String.valueOf(currentList().get(row).getDet1()));
                tv_row.setText(String.valueOf(row));
                setUserSituation(currentList().get(row));
            }else {
                Toast.makeText(this, "تمام شد", Toast.LENGTH_SHORT).show();}
        });
        left.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(left,ActivityVerify_isTest.this);

            // Row 0 is the lower bound, so from row 1 one click reaches 0 and the next shows the
            // start-of-list toast.
            if (row!=0) {
                row--;
                showUser(currentList().get(row));
                tv_det1.setText(String.valueOf(currentList().get(row).getDet1()));
                tv_row.setText(String.valueOf(row));
                setUserSituation(currentList().get(row));
            }
            else {Toast.makeText(this, "رسیدی اول", Toast.LENGTH_SHORT).show();}
        });
        first.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(first,ActivityVerify_isTest.this);
            // Returns on an empty list before any get(0), so first and end do nothing and show no
            // toast when nothing is loaded.
            if (currentList().isEmpty()) return;
            row=0;
            showUser(currentList().get(row));
            tv_det1.setText(String.valueOf(currentList().get(row).getDet1()));
            tv_row.setText(String.valueOf(row));
            setUserSituation(currentList().get(row));
            Toast.makeText(this, "اولین رکورد", Toast.LENGTH_SHORT).show();
        });
        end.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(end,ActivityVerify_isTest.this);
            if (currentList().isEmpty()) return;

            // size - 1 is the last index: with size 5, row becomes 4.
            row=size-1;
            showUser(currentList().get(row));
            tv_det1.setText(String.valueOf(currentList().get(row).getDet1()));
            tv_row.setText(String.valueOf(row));
            setUserSituation(currentList().get(row));
            Toast.makeText(this, "آخرین رکورد", Toast.LENGTH_SHORT).show();
        });
        send.setOnClickListener(view -> {
            // Texts of at most 3 characters are rejected: "abc" shows the too-short toast, while
            // "abcd" is posted.
            if(message.getText().toString().length()>3){
                int isEternal=0;
                // The checked state maps to the first MessageModel argument: sw_eternal checked
                // gives 0, otherwise 1.
                if(sw_eternal.isChecked()){isEternal=0;}
                else {isEternal=1;}
                // The recipient comes from the token field, so an edited token sends to the edited
                // value, not to the list entry.
                MessageModel messageModel = new MessageModel(isEternal,0,token.getText().toString(),1,message.getText().toString(),1,Main.today);
                postData("postMessage", messageModel, new ActivityVerify_isTest.MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Toast.makeText(ActivityVerify_isTest.this, "پیام با موفقیت ارسال شد" , Toast.LENGTH_SHORT).show();
                    }
                },  true);
            }else{Toast.makeText(this, "متن کوتاه است" , Toast.LENGTH_SHORT).show();}
        });
        more.setOnClickListener(view -> {
            // Rotation 180 marks the collapsed state and 0 the expanded state, and lay_more
            // visibility follows the flag.
            if (isMoreOpened==true){
                isMoreOpened=false;
                more.setRotation(180);
                lay_more.setVisibility(View.GONE);
            }else {
                more.setRotation(0);
                isMoreOpened=true;
                lay_more.setVisibility(View.VISIBLE);
            }

        });
        copy.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(copy,ActivityVerify_isTest.this);
            // Copies the token field's text as plain text and repeats it in a toast.
            ClipboardManager cm = (ClipboardManager) Objects.requireNonNull(this).getSystemService(CLIPBOARD_SERVICE);
            cm.setText(token.getText().toString());
            Toast.makeText(ActivityVerify_isTest.this, ""+token.getText().toString(), Toast.LENGTH_SHORT).show();
        });
        copyCard.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(copyCard,ActivityVerify_isTest.this);
            // Same as copy, but for the text in the sheba view.
            ClipboardManager cm = (ClipboardManager) Objects.requireNonNull(this).getSystemService(CLIPBOARD_SERVICE);
            cm.setText(sheba.getText().toString());
            Toast.makeText(ActivityVerify_isTest.this, ""+sheba.getText().toString(), Toast.LENGTH_SHORT).show();
        });
        btn_recypt.setOnClickListener(view -> {
            // Reads the token from the token field, trimmed. The history, purchase and message
            // buttons read tv_token untrimmed.
            Main.tokenIsTest=token.getText().toString().trim();
            getData("getRecyptByTokenIsTest", new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    // Sums the cost of every loaded receipt. The wallet shows total earnings of
                    // Main.clients2isTest entry 0 minus that sum. Example: earnings 50000 and
                    // costs 10000 and 15000 give "25,000 ت".
                    int reserved=0;
                    for (int i=0;i<Main.recyptModelArray.size();i++){
                        int cost = Main.recyptModelArray.get(i).getCost();
                        reserved = reserved + cost ;
                    }
                    DecimalFormat df = new DecimalFormat("###,###,###");
                    // Main.clients2isTest is not loaded by this handler, so it must already hold
                    // at least one entry when the receipts arrive.
                    Integer integer = Main.clients2isTest.get(0).getTotalEarn() - reserved;
                    wallet.setText(df.format(integer)+" ت");

                    // Only the receipt list is left visible, so one of the four record lists shows
                    // at a time.
                    liv_purchase.setVisibility(View.GONE);
                    liv_history.setVisibility(View.GONE);
                    liv_recypt.setVisibility(View.VISIBLE);
                    liv_message.setVisibility(View.GONE);
                    reverseArrayListR = new ArrayList<>();
                    // The for-each only counts iterations while j walks from the last index down.
                    // Example: [a, b, c] becomes [c, b, a].
                    int j = (Main.recyptModelArray.size())-1;
                    for (RecyptModel letter : Main.recyptModelArray) {
                        reverseArrayListR.add(Main.recyptModelArray.get(j));
                        j--;}
                    RecyptAdaptr adaptr = new RecyptAdaptr(ActivityVerify_isTest.this, reverseArrayListR);
                    // A new layout manager and adapter are attached on every load, replacing
                    // whatever the list showed before.
                    liv_recypt.setLayoutManager(new LinearLayoutManager(ActivityVerify_isTest.this));
                    liv_recypt.setAdapter(adaptr);

                }
            }, true, true);
        });
        btn_history.setOnClickListener(view -> {
            // The token comes from tv_token, which showUser does not fill, so it holds whatever
            // the operator typed there.
            Main.tokenIsTest =tv_token.getText().toString();
            getData("getHistoryUserPlayByTokenIsTest", new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    liv_purchase.setVisibility(View.GONE);
                    liv_history.setVisibility(View.VISIBLE);
                    liv_recypt.setVisibility(View.GONE);
                    liv_message.setVisibility(View.GONE);
                    // Same reversal as the receipts: the last loaded record appears first.
                    reverseArrayListH = new ArrayList<>();
                    int j = (Main.historyUserPlayModelArray.size())-1;
                    for (HistoryUserPlayModel letter : Main.historyUserPlayModelArray) {
                        reverseArrayListH.add(Main.historyUserPlayModelArray.get(j));
                        j--;}
                    HistoryMatchUserAdapter adapter = new HistoryMatchUserAdapter(ActivityVerify_isTest.this, reverseArrayListH);
                    liv_history.setLayoutManager(new LinearLayoutManager(ActivityVerify_isTest.this));
                    liv_history.setAdapter(adapter);
                }
            }, true, true);
        });
        btn_purchase.setOnClickListener(view -> {
            // Same pattern as history, with the purchase list and its adapter.
            Main.tokenIsTest=tv_token.getText().toString();
            getData("getPurchaseByTokenIsTest", new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    liv_purchase.setVisibility(View.VISIBLE);
                    liv_history.setVisibility(View.GONE);
                    liv_recypt.setVisibility(View.GONE);
                    liv_message.setVisibility(View.GONE);
                    reverseArrayListP = new ArrayList<>();
                    int j = (Main.purchaseModelArray.size())-1;
                    for (PurchaseModel letter : Main.purchaseModelArray) {
                        reverseArrayListP.add(Main.purchaseModelArray.get(j));
                        j--;}
                    PurchaseAdaptr purchaseAdaptr=new PurchaseAdaptr(ActivityVerify_isTest.this,reverseArrayListP);
                    liv_purchase.setLayoutManager(new LinearLayoutManager(ActivityVerify_isTest.this));
                    liv_purchase.setAdapter(purchaseAdaptr);}
            }, true, true);
        });
        btn_message.setOnClickListener(view -> {
            // Same pattern again, with the message list and its adapter.
            Main.tokenIsTest=tv_token.getText().toString();
            getData("getMessageByTokenIsTest", new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    liv_purchase.setVisibility(View.GONE);
                    liv_history.setVisibility(View.GONE);
                    liv_recypt.setVisibility(View.GONE);
                    liv_message.setVisibility(View.VISIBLE);
                    reverseArrayListM = new ArrayList<>();
                    int j = (Main.messageModelArray.size())-1;
                    for (MessageModel letter : Main.messageModelArray) {
                        reverseArrayListM.add(Main.messageModelArray.get(j));
                        j--;}
                    MessageAdapter messageAdapter = new MessageAdapter(ActivityVerify_isTest.this, reverseArrayListM);
                    liv_message.setLayoutManager(new LinearLayoutManager(ActivityVerify_isTest.this));
                    liv_message.setAdapter(messageAdapter);
                }
            }, true, true);
        });

        // Writes every form field back into the entry at row in the list shown and posts it. The
        // list entry itself is changed in place, because client2Model points at that
        // entry. Every field read with Integer.parseInt must hold a
        // plain integer; an empty or non-numeric field throws NumberFormatException before
        // anything is posted.
        btn_update.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(btn_update,ActivityVerify_isTest.this);
            Client2Model client2Model=currentList().get(row);
            client2Model.setId(Integer.parseInt(tv_id.getText().toString()));
            client2Model.setToken(token.getText().toString());
            // showUser puts a masked placeholder in the username field when MainActivity.admin is
            // 2. Skipping the write keeps the entry's real username instead of that mask.
            if (MainActivity.admin!=2){
                client2Model.setUsername(username.getText().toString());
            }
            client2Model.setPassword(Integer.parseInt(password.getText().toString()));
            client2Model.setName(name.getText().toString());
            client2Model.setCard(Integer.parseInt(card.getText().toString()));
            client2Model.setLvl(Integer.parseInt(lvl.getText().toString()));
            client2Model.setCoin(Integer.parseInt(coin.getText().toString()));
            client2Model.setVip(Integer.parseInt(vip.getText().toString()));
            client2Model.setGoldenTicket(Integer.parseInt(gold.getText().toString()));
            client2Model.setNewChance(Integer.parseInt(chance.getText().toString()));
            client2Model.setTicket(Integer.parseInt(ticket.getText().toString()));
            client2Model.setTotalEarn(Integer.parseInt(totalEarn.getText().toString()));
            // det1 is taken from the form, which is why tv_taeed, tv_changeName and tv_block set
            // the det1 field before calling this handler.
            client2Model.setDet1(det1.getText().toString());
            client2Model.setDet2(det2.getText().toString());
            client2Model.setDet3(det3.getText().toString());
            client2Model.setDet4(det4.getText().toString());
            client2Model.setIsBaba(Integer.parseInt(isBaba.getText().toString()));
            // String.valueOf(null) in showUser puts the text "null" in the view. formText turns
            // that back into null only when the stored value was null, so an unset field is not
            // posted as the word "null".
            client2Model.setAuthToken(formText(autToken, client2Model.getAuthToken()));
            client2Model.setAvatar(Integer.parseInt(avatar.getText().toString()));
            client2Model.setActive(Integer.parseInt(active.getText().toString()));
            client2Model.setEmail(formText(email, client2Model.getEmail()));
            client2Model.setPhone(formText(phone, client2Model.getPhone()));
            client2Model.setSheba(formText(sheba, client2Model.getSheba()));
            client2Model.setBankName(formText(bankName, client2Model.getBankName()));
            client2Model.setShebaOwnerName(formText(shebaOwnerName, client2Model.getShebaOwnerName()));
            client2Model.setUserPoint(Integer.parseInt(userPoint.getText().toString()));
            postData("updateClient2IsTest", client2Model, new ActivityVerify_isTest.MethodFinished() {
                @Override
                public void onMethodFinished() {
                    Toast.makeText(ActivityVerify_isTest.this, "حساب کاربر با موفقیت بروز شد."  , Toast.LENGTH_SHORT).show();
                    // Refreshes the status label from the entry at the current row, which now
                    // carries the det1 just written.
                    setUserSituation(currentList().get(row));
                }
            },  true);
        });
        btn_update_with_message.setOnClickListener(view -> {
            // Only toggles lay_message. It sends no update and no message.
            if (isOpenedLayMessage){
                lay_message.setVisibility(View.GONE);
                isOpenedLayMessage=false;
            }else {
                lay_message.setVisibility(View.VISIBLE);
                isOpenedLayMessage=true;
            }

        });
        // Acts only while sw_1 is checked. It starts at index 0 of Main.allClients2, not at the
        // current row, sets det1 to "0", and hands off to updatClient, which walks the rest of the
        // list one post at a time.
        btn_taeedAll.setOnClickListener(view -> {
            StaticUtils.btnClickAnimate(btn_taeedAll,ActivityVerify_isTest.this);
            if(sw_1.isChecked()){
                StaticUtils.btnClickAnimate(btn_update,ActivityVerify_isTest.this);
                Client2Model client2Model =Main.allClients2.get(0);
                client2Model.setDet1("0");
                showUser(client2Model);
                updatClient(client2Model,0);}
        });
        // setChecked does not fire an OnClickListener, so callOnClick is needed to load the
        // under-review list when the screen opens.
        sw_1.setChecked(true);
        sw_1.callOnClick();
    }
    /**
     * Called only after a request succeeds. On error, the request is reissued, and this callback
     * waits for the success of a later attempt.
     */
    public interface MethodFinished {
        void onMethodFinished();
    }
    /**
     * Posts client2Models entries one by one from start. The recursion sits in the success
     * callback, so the next entry is posted only after the previous one succeeds. Each entry's
     * det4 is rebuilt by the StaticUtils calls after Main.Evile_ is set to 0. start must be a
     * valid index of client2Models.
     */
    private void updateClient2(int start){
        Client2Model client2Model =new Client2Model();
        client2Model=client2Models.get(start);
        StaticUtils.extractDet4ParamsIsTest(client2Model.getDet4());
        Main.Evile_ = 0 ;
        client2Model.setDet4(StaticUtils.makeDet4forClients2IsTest());

        postData("updateClient2IsTest", client2Model, new ActivityVerify_isTest.MethodFinished() {
            @Override
            public void onMethodFinished() {
                if(start<client2Models.size()-1){
                    updateClient2(start+1);
                }else {Toast.makeText(ActivityVerify_isTest.this, "همه غیر اویل شدند ..." ,Toast.LENGTH_SHORT).show();}
            }
        }, true);
    }
    /**
     * The id of the entry to delete goes through MainActivity.deletedClientTokenId, which is set
     * before each getData. Success moves to start + 1 until the last index of client2Models, then
     * shows a done toast.
     */
    private void deleteClient2(int start){
        MainActivity.deletedClientTokenId=client2Models.get(start).getId();
        getData("deleteClient2ByToken", new ActivityVerify_isTest.MethodFinished() {
            @Override
            public void onMethodFinished() {
                if(start<client2Models.size()-1){
                    MainActivity.deletedClientTokenId=client2Models.get(start+1).getId();
                    deleteClient2(start+1);
                }else {Toast.makeText(ActivityVerify_isTest.this, "همه پاک شدند ..." ,Toast.LENGTH_SHORT).show();}
            }
        }, true,true);
    }
    /**
     * Posts clientModel, then looks for the next entry after conter. It skips entries whose
     * username starts with "0" and puts "0" in front of a username starting with "9". Example:
     * "9123" becomes "09123". The chosen entry is shown and posted in turn.
     */
    private void updatClient_(Client2Model clientModel , int conter) {

        postData("updateClient2IsTest", clientModel, new ActivityVerify_isTest.MethodFinished() {
            @Override
            public void onMethodFinished() {
                Toast.makeText(ActivityVerify_isTest.this, ""+ clientModel.getUsername() , Toast.LENGTH_LONG).show();
                int i=conter+1;
                if (conter < Main.allClients2.size() - 1) {
                    Client2Model client2Model = Main.allClients2.get(i);
                    while (Main.allClients2.get(i).getUsername().startsWith("0")){
                        i++ ;
                        client2Model = Main.allClients2.get(i);
                    }
                    if (client2Model.getUsername().startsWith("9")){
                        client2Model.setUsername("0".concat(client2Model.getUsername()));
                    }
                    showUser(client2Model);
                    updatClient_(client2Model, i);
                } else {
                    Toast.makeText(ActivityVerify_isTest.this, "همه نام ها تایید شد " + i, Toast.LENGTH_LONG).show();
                }
            }
        }, true);
    }
    /**
     * Posts clientModel, and after success sends the optional sw_4 messages and moves to the next
     * index. The next entry gets det1 "0", is shown in the form and is posted, so the whole list
     * is walked one entry at a time.
     */
    private void updatClient(Client2Model clientModel , int conter) {

        postData("updateClient2IsTest", clientModel, new ActivityVerify_isTest.MethodFinished() {
            @Override
            public void onMethodFinished() {
                if(sw_4.isChecked()) {
                    // Both message checks run independently, and their message posts are not
                    // awaited before the walk continues.
                    if(clientModel.getPhone().startsWith("Sto.4")){
                        MessageModel messageModel1 = new MessageModel(1,0,clientModel.getToken(),1,"در صورتیکه در مراحل خرید از فروشگاه، با مشکل مواجه شده اید،جهت خرید و شرکت در رقابت ها، بازی را از کافه بازار یا مایکت دانلود و نصب نمایید.",1,Main.today);
                        postData("postMessage", messageModel1, new ActivityVerify_isTest.MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                Toast.makeText(ActivityVerify_isTest.this, "پیام  نصب از بازار یا مایکت با موفقیت ارسال شد" , Toast.LENGTH_SHORT).show();
                            }
                        },  true);
                    }

                    if(clientModel.getPhone().isEmpty()){
                        MessageModel messageModel1 = new MessageModel(1,0,clientModel.getToken(),1,"در صورتیکه که بازی را از پلی استور دانلود کرده اید و در مراحل خرید از فروشگاه، با مشکل مواجه شده اید،جهت خرید و شرکت در رقابت ها،بازی را از کافه بازار یا مایکت دانلود و نصب نمایید.",1,Main.today);
                        postData("postMessage", messageModel1, new ActivityVerify_isTest.MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                Toast.makeText(ActivityVerify_isTest.this, "پیام  نصب از بازار یا مایکت با موفقیت ارسال شد" , Toast.LENGTH_SHORT).show();
                            }
                        },  true);
                    }

                }
                // When conter is the last index, i equals the list size, which is the number shown
                // in the final toast.
                int i=conter+1;
                if (conter < Main.allClients2.size() - 1) {
                    Client2Model client2Model = Main.allClients2.get(i);
                    client2Model.setDet1("0");
                    showUser(client2Model);
                    updatClient(client2Model, i);
                } else {
                    Toast.makeText(ActivityVerify_isTest.this, "همه نام ها تایید شد " + i, Toast.LENGTH_LONG).show();
                }
            }
        }, true);
    }
    /**
     * Checks run in a fixed order, and the first match wins. A test-list token is labelled blue
     * even if its det1 is "0". A null auth token beats any det1 value. A det1 outside "", "1",
     * "0", "-1" and "-2" gets the white fallback label.
     */
    private void setUserSituation(Client2Model client2Model) {
        String det1 = client2Model.getDet1();
        if (isUserIsTest(client2Model.getToken()) ) {
            tv_text.setText("ربات است");
            tv_text.setTextColor(Color.BLUE);
        } else if (client2Model.getAuthToken()==null){
            tv_text.setText("ثبت نام ناقص");
            tv_text.setTextColor(Color.RED);
        }else if (det1.equals("")){
            tv_text.setText("کامل نیست(بی نام)");
            tv_text.setTextColor(Color.GRAY);
        }else if (det1.equals("1")){
            tv_text.setText("در حال بررسی");
            tv_text.setTextColor(Color.BLACK);
        }else if (det1.equals("0")){
            tv_text.setText("تایید شده");
            tv_text.setTextColor(Color.GREEN);
        }else if (det1.equals("-1")){
            tv_text.setText("تایید نــشده");
            tv_text.setTextColor(Color.CYAN);
        }else if (det1.equals("-2")){
            tv_text.setText("مسدود است");
            tv_text.setTextColor(Color.RED);
        }else {
            tv_text.setText("نامشخص");
            tv_text.setTextColor(Color.WHITE);
        }
    }
    /**
     * Linear scan over MainActivity.isTestList comparing tokens with equals. userToken must not be
     * null because equals is called on it.
     */
    private boolean isUserIsTest(String userToken) {
        for (int i=0 ; i<MainActivity.isTestList.size() ; i++){
            if (userToken.equals(MainActivity.isTestList.get(i).getToken())){
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the list by the checked state at call time. row and size are shared by both lists, so
     * each load resets row to 0 and recomputes size.
     */
    private List<Client2Model> currentList() {
        return sw_kharjkon.isChecked() ? client2Models : Main.allClients2;
    }

    /**
     * Examples: old null and text "null" give null; old null and text "a@b" give "a@b"; old "x"
     * and text "null" give "null".
     */
    private String formText(TextView view, String old) {
        String text = view.getText().toString();
        return old == null && text.equals("null") ? null : text;
    }

    @SuppressLint("SetTextI18n")
    private void showUser(Client2Model clients) {
        tv_id.setText(String.valueOf(clients.getId()));
        token.setText(String.valueOf(clients.getToken()));
        // With MainActivity.admin 2, a username containing "09" anywhere shows as "09*********"
        // and any other shows as "EMAIL.COM", so the real value never reaches the field.
        if (MainActivity.admin==2){
            if(clients.getUsername().contains("09")){
                username.setText("09*********");
            }else {
                username.setText("EMAIL.COM");
            }
        }else {
            username.setText(String.valueOf(clients.getUsername()));
        }
        password.setText(String.valueOf(clients.getPassword()));
        name.setText(String.valueOf(clients.getName()));
        card.setText(String.valueOf(clients.getCard()));
        lvl.setText(String.valueOf(clients.getLvl()));
        coin.setText(String.valueOf(clients.getCoin()));
        vip.setText(String.valueOf(clients.getVip()));
        gold.setText(String.valueOf(clients.getGoldenTicket()));
        chance.setText(String.valueOf(clients.getNewChance()));
        ticket.setText(String.valueOf(clients.getTicket()));
        totalEarn.setText(String.valueOf(clients.getTotalEarn()));
        det1.setText(String.valueOf(clients.getDet1()));
        det2.setText(String.valueOf(clients.getDet2()));
        det3.setText(String.valueOf(clients.getDet3()));
        det4.setText(String.valueOf(clients.getDet4()));
        isBaba.setText(String.valueOf(clients.getIsBaba()));

        autToken.setText(String.valueOf(clients.getAuthToken()));
        avatar.setText(String.valueOf(clients.getAvatar()));
        active.setText(String.valueOf(clients.getActive()));
        email.setText(String.valueOf(clients.getEmail()));
        phone.setText(String.valueOf(clients.getPhone()));
        sheba.setText(String.valueOf(clients.getSheba()));
        bankName.setText(String.valueOf(clients.getBankName()));
        shebaOwnerName.setText(String.valueOf(clients.getShebaOwnerName()));
        userPoint.setText(String.valueOf(clients.getUserPoint()));
    }
    /**
     * Fills the form from entry 0 of Main.clients2isTest without masking the username, then loads
     * that token's receipts. Unlike btn_recypt, it gives the adapter Main.recyptModelArray in
     * stored order rather than reversed.
     */
    private void showUser() {
        tv_id.setText(String.valueOf(Main.clients2isTest.get(0).getId()));
        token.setText(String.valueOf(Main.clients2isTest.get(0).getToken()));
        username.setText(String.valueOf(Main.clients2isTest.get(0).getUsername()));
        password.setText(String.valueOf(Main.clients2isTest.get(0).getPassword()));
        name.setText(String.valueOf(Main.clients2isTest.get(0).getName()));
        card.setText(String.valueOf(Main.clients2isTest.get(0).getCard()));
        lvl.setText(String.valueOf(Main.clients2isTest.get(0).getLvl()));
        coin.setText(String.valueOf(Main.clients2isTest.get(0).getCoin()));
        vip.setText(String.valueOf(Main.clients2isTest.get(0).getVip()));
        gold.setText(String.valueOf(Main.clients2isTest.get(0).getGoldenTicket()));
        chance.setText(String.valueOf(Main.clients2isTest.get(0).getNewChance()));
        ticket.setText(String.valueOf(Main.clients2isTest.get(0).getTicket()));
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
        // The token is written to Main.tokenIsTest before getData because the receipt request
        // reads it from there.
        Main.tokenIsTest=token.getText().toString().trim();
        getData("getRecyptByTokenIsTest", new ActivityVerify_isTest.MethodFinished() {
            @Override
            public void onMethodFinished() {
                int reserved=0;
                for (int i=0;i<Main.recyptModelArray.size();i++){
                    reserved=reserved+Main.recyptModelArray.get(i).getCost();
                }
                // Same wallet formula as btn_recypt: total earnings of entry 0 minus the summed
                // receipt costs, formatted by df.
                Integer integer = Main.clients2isTest.get(0).getTotalEarn() - reserved;
                wallet.setText(df.format(integer)+" ت");
                RecyptAdaptr adaptr = new RecyptAdaptr(ActivityVerify_isTest.this, Main.recyptModelArray);
                liv_recypt.setLayoutManager(new LinearLayoutManager(ActivityVerify_isTest.this));
                liv_recypt.setAdapter(adaptr);
            }
        }, true, true);
    }
    /**
     * Wraps one write request in a Progress_Dialog. Any exception while building or showing the
     * dialog is caught and dropped, in which case methodFinished does not run.
     */
    private void postData(String method, Object model, ActivityVerify_isTest.MethodFinished methodFinished, boolean showProgress) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // tryCounter++ passes the current value and then increments it. Example: a first call
            // passes 0, and after two errors the third dialog gets 2 unless a success in between
            // reset the counter.
            final Progress_Dialog alert = new Progress_Dialog(method, model,MainActivity.tryCounter++);
            alert.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // The counter is reset before the callback, so any request the callback starts
                    // begins counting from 0 again.
                    MainActivity.tryCounter=0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // retry the same request on the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            // Each retry builds a new dialog with the same method, model and
                            // callback. There is no limit, so a request that keeps failing keeps
                            // retrying.
                            postData(method, model,methodFinished,showProgress);
                        }
                    });
                }
            });
            // With showProgress false the dialog is built and given its listener but never shown.
            if (showProgress) {
                alert.show(fm, "DIALOG FRAGMENT");
            }
        } catch (Exception exception) {

        }
    }
    /**
     * Same pattern as postData, but for read requests that carry no model. Inputs reach the
     * request through static fields such as Main.det1IsTest, Main.tokenIsTest or
     * MainActivity.deletedClientTokenId, so callers set those first. The cancelable flag is passed
     * through to the dialog unchanged.
     */
    private void getData(String method, ActivityVerify_isTest.MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // This constructor takes no model; the cancelable flag is the only extra argument.
            final Progress_Dialog alert = new Progress_Dialog(method,MainActivity.tryCounter++,cancelable);
            alert.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter=0;
                    // The caller's callback runs after the log line and counter reset, on the
                    // listener's thread.
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // retry the same request on the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            // Same unbounded retry as postData. The static inputs are read again
                            // at that time, so a change made to them in between goes into the
                            // retry.
                            getData(method, methodFinished,showProgress,cancelable);
                        }
                    });
                }
            });
            if (showProgress) {
                // The fragment tag differs from the one postData uses.
                alert.show(fm, "Open");
            }
        } catch (Exception exception) {

        }
    }
    /**
     * Counts entries of Main.allClients2 by phone prefix "Sto.1" to "Sto.4", with everything else
     * as the fifth count. The first matching prefix wins, so "Sto.10" counts under "Sto.1".
     * Callers must ensure the list is not empty, since each percentage divides by its size.
     */
    private void analyse(){
        int i=0,x=0,y=0,z=0,w=0;
        for (int j=0;j<Main.allClients2.size();j++){

            if (Main.allClients2.get(j).getPhone().startsWith("Sto.1")){
                ++i;
            }else if (Main.allClients2.get(j).getPhone().startsWith("Sto.2")){
                ++x;
            }else if (Main.allClients2.get(j).getPhone().startsWith("Sto.3")){
                ++y;
            }else if (Main.allClients2.get(j).getPhone().startsWith("Sto.4")){
                ++z;
            }else {
                ++w;
            }
        }
        // Integer division truncates the percentage. Example: 7 of 9 gives 700 / 9 = 77, printed
        // as "7 [77%]".
        bazaar.setText(String.valueOf(i).concat(" [").concat(String.valueOf((int)((i*100)/Main.allClients2.size()))).concat("%]"));
        myket.setText(String.valueOf(x).concat(" [").concat(String.valueOf((int)((x*100)/Main.allClients2.size()))).concat("%]"));
        charkhone.setText(String.valueOf(y).concat(" [").concat(String.valueOf((int)((y*100)/Main.allClients2.size()))).concat("%]"));
        google.setText(String.valueOf(z).concat(" [").concat(String.valueOf((int)((z*100)/Main.allClients2.size()))).concat("%]"));
        unknown.setText(String.valueOf(w).concat(" [").concat(String.valueOf((int)((w*100)/Main.allClients2.size()))).concat("%]"));
    }
}
