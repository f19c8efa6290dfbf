/*
 * Shows the match leaderboard and, in test builds, rebuilds it on the server. updateUI requests
 * "getAllLeader" and reads the static Main.leaderModelArray: the current user's rank, name and
 * earnings go in the header, entries 0 to 2 fill a three-place podium, and every later entry goes
 * into a RecyclerView. The rebuild reads Main.allClients2, sorts it by total earnings, filters it
 * into Main.leaderModelArray, requests "deleteAllLeader", then uploads the entries one at a time.
 * Every request goes through getData or postData, which wrap a Progress_Dialog and share the
 * static MainActivity.tryCounter with tryAgainMethod to count retries. A connectivity receiver
 * lives from onStart to onStop.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.adapet_match.LeaderAdapter;
import elsavia.brain.game.com.quizcraft.dialog.InternetConnection_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.model_match.LeaderModel;

/**
 * Handles only the back button through onClick; the test-only update button has its own listener.
 */
public class LeaderBoard extends ActivityEnhanced implements View.OnClickListener {
    private TextView tv_rank,tv_name,tv_prize,tv_name1,tv_prize1,tv_name2,tv_prize2,tv_name3,tv_prize3,tv_updateLeader;
    private ImageView rank1,rank2,rank3,iv_back;
    private TextView tv_currency1,tv_currency2,tv_currency3;
    private String matchType;
    private int matchNo;
    private RecyclerView liv;
    /**
     * Continuation passed to every request: onMethodFinished runs after data arrives, and
     * onTryFinished runs once automatic retries are used up, just before the retry dialog appears.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }
    /**
     * A new instance is registered in onStart and the same instance is unregistered in onStop.
     */
    public ConnectionInternetCheck connectionInternetCheck;
    /**
     * Filled lazily by postData, getData and tryAgainMethod, whichever needs it first.
     */
    FragmentManager fragmentManager;
    InternetConnection_Dialog internetConnection_dialog;

    /**
     * Index in Main.leaderModelArray of the next entry to upload; it is set to 0 after the server
     * list is deleted and rises by one per successful post.
     */
    private int leaderCounter=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_leader_board);
        // Pads the root view by the system-bar insets and returns CONSUMED, so child views do not
        // apply the same insets a second time.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        tv_rank=(TextView)findViewById(R.id.tv_rank);
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_prize=(TextView)findViewById(R.id.tv_prize);
        tv_name1=(TextView)findViewById(R.id.tv_name1);
        tv_prize1=(TextView)findViewById(R.id.tv_prize1);
        tv_name2=(TextView)findViewById(R.id.tv_name2);
        tv_prize2=(TextView)findViewById(R.id.tv_prize2);
        tv_name3=(TextView)findViewById(R.id.tv_name3);
        tv_prize3=(TextView)findViewById(R.id.tv_prize3);
        rank1=(ImageView)findViewById(R.id.rank1);
        rank2=(ImageView)findViewById(R.id.rank2);
        rank3=(ImageView)findViewById(R.id.rank3);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        tv_updateLeader=(TextView)findViewById(R.id.tv_updateLeader);
        tv_currency1=(TextView)findViewById(R.id.c1);
        tv_currency2=(TextView)findViewById(R.id.c2);
        tv_currency3=(TextView)findViewById(R.id.c3);
        liv=(RecyclerView)findViewById(R.id.liv);

        iv_back.setOnClickListener(this);
        // The static test flag decides whether the rebuild button is shown and wired up at all.
        if(MainActivity.isTest){
            tv_updateLeader.setVisibility(View.VISIBLE);
            // Test builds: rebuild the leaderboard from all clients and upload it to the server
            tv_updateLeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(tv_updateLeader, LeaderBoard.this);
                    Toast.makeText(LeaderBoard.this,"بروز رسانی شروع شد.....",Toast.LENGTH_LONG).show();
                    DecimalFormat formatter = new DecimalFormat("###,###,###");

                    // The rebuild runs as a chain of callbacks: fetch all clients, build the local
                    // list, delete the server list, then post each entry. Every step passes false
                    // for both showProgress and cancelable.
                    getData( "getAllClient2", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {

                            Toast.makeText(LeaderBoard.this,"all clients2 geted",Toast.LENGTH_SHORT).show();
                            // Cleared first because isExistUserInLeaderBoard checks this same list
                            // for duplicates while it is being refilled.
                            Main.leaderModelArray.clear();
                            // Sorting highest earnings first lets the running rankCounter give
                            // rank 1 to the top earner.
                            Collections.sort(Main.allClients2,new TotalEarnSorter());
                            int rankCounter=0;
                            for (int i=0;i<Main.allClients2.size();i++){
                                if(Main.allClients2.get(i).getName()!=null){
                                    // An entry qualifies only if its earnings are strictly above
                                    // creditAtFirst of the first general-info record and no entry
                                    // with the same name and the same earnings is already listed.
                                    // If creditAtFirst were 5000, a client at 5000 is left out and
                                    // one at 5001 is kept. A second client named "x" with 8000 is
                                    // skipped when "x" with 8000 is already listed.
                                    if(Main.allClients2.get(i).getTotalEarn()>Main.generalInfoModels.get(0).getCreditAtFirst()&&!isExistUserInLeaderBoard(Main.allClients2.get(i).getName(),Main.allClients2.get(i).getTotalEarn())){
                                        // Entries with an empty name are skipped before the
                                        // counter moves, so the ranks stay contiguous from 1 up to
                                        // the list size.
                                        if (!Main.allClients2.get(i).getName().equals("")) {
                                            rankCounter++;
                                            LeaderModel leaderModel=new LeaderModel();
                                            leaderModel.setRank(rankCounter);
                                            leaderModel.setName(Main.allClients2.get(i).getName());
                                            leaderModel.setPrize(Main.allClients2.get(i).getTotalEarn());
                                            leaderModel.setToken("null");
                                            leaderModel.setDet(String.valueOf(Main.allClients2.get(i).getAvatar()));
                                            // The stored entry keeps the client's own token, and
                                            // its avatar number becomes the det string that
                                            // updateUI later matches against "1" to "8".
                                            Main.leaderModelArray.add(new LeaderModel(rankCounter,Main.allClients2.get(i).getName(),Main.allClients2.get(i).getTotalEarn(),Main.allClients2.get(i).getToken(),String.valueOf(Main.allClients2.get(i).getAvatar())));
                                            if(Main.allClients2.get(i).getToken().equals(Main.clients2.get(0).getToken())){
                                            }
                                        }
                                    }

                                }
                            }

                            // The delete is requested only after the new list is built, and the
                            // uploads start only inside its success callback, so the new entries
                            // reach the server after the old ones are removed.
                            getData("deleteAllLeader", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    Toast.makeText(LeaderBoard.this,"all leader deleted",Toast.LENGTH_LONG).show();
                                    leaderCounter=0;
                                    // Checked because postLeaderToServer reads the entry at
                                    // leaderCounter directly and would fail on an empty list.
                                    if(Main.leaderModelArray.size()>0){
                                        postLeaderToServer();
                                    }else {
                                        Toast.makeText(LeaderBoard.this,"لیست خالی است",Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            },false,false);
                        }

                        @Override
                        public void onTryFinished() {

                        }
                    },false,false);
                }
            });
        }else {
            tv_updateLeader.setVisibility(View.GONE);
        }


         updateUI();
    }
    /**
     * Linear scan of Main.leaderModelArray that reports a duplicate only when both the name and
     * the prize match, so the same name with different earnings counts as a separate entry.
     */
    private boolean isExistUserInLeaderBoard(String name,int prize){
        for (int j=0;j<Main.leaderModelArray.size();j++){
            if(Main.leaderModelArray.get(j).getName().equals(name)&&Main.leaderModelArray.get(j).getPrize()==prize){
                return true;
            }
        }
        return false;
        
    }
    // Uploads the leaders one after another, starting at leaderCounter
    private void postLeaderToServer(){

        postData( "postLeader",Main.leaderModelArray.get(leaderCounter), new MethodFinished() {
            @Override
            public void onMethodFinished() {
                Toast.makeText(LeaderBoard.this,"leader stored "+leaderCounter,Toast.LENGTH_SHORT).show();
                leaderCounter++;
                if(leaderCounter<Main.leaderModelArray.size()){
                    postLeaderToServer();
                }
            }

            @Override
            public void onTryFinished() {

            }
        },false,false);

    }

    /**
     * Requests "getAllLeader" with the progress dialog shown and cancelable. The callback treats
     * the list order as placement: index 0 fills first place, 1 second, 2 third, and the rest go
     * to the list.
     */
    private void updateUI(){

        DecimalFormat formatter = new DecimalFormat("###,###,###");
        getData("getAllLeader", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                if(Main.leaderModelArray.size()>0){
                    if(Main.clients2.size()>0){
                        int rankCounter=0;
                        for (int i=0;i<Main.leaderModelArray.size();i++){
                            // Looks up the current user by name; if the name appears more than
                            // once, the last match wins. A result of 0 means the user was not
                            // found.
                            if(Main.clients2.get(0).getName().equals(Main.leaderModelArray.get(i).getName())){
                                rankCounter=Main.leaderModelArray.get(i).getRank();
                            }
                        }
                        if(rankCounter!=0){
                            tv_rank.setText(String.valueOf(rankCounter));
                        }else {
                            // When the user is not listed, the rank shows ">" and the list size,
                            // so with 25 leaders it reads ">25".
                            tv_rank.setText(">"+Main.leaderModelArray.size());
                        }

                        tv_name.setText(Main.clients2.get(0).getName());
                        // The user's own earnings are shown exactly, with thousands grouping:
                        // 1234567 becomes "1,234,567".
                        tv_prize.setText(formatter.format(Main.clients2.get(0).getTotalEarn())+" تومان");
                    }else {
                        tv_rank.setText("نامشخص");
                        tv_name.setText("");
                        tv_prize.setText("0"+" تومان");
                    }

                    // The det strings "1" to "8" pick the matching avatar; any other value falls
                    // through to the default image.
                    switch (Main.leaderModelArray.get(0).getDet()){
                        case "1": rank1.setImageResource(R.mipmap.avatar_lot1); break;
                        case "2": rank1.setImageResource(R.mipmap.avatar_lot2); break;
                        case "3": rank1.setImageResource(R.mipmap.avatar_lot3); break;
                        case "4": rank1.setImageResource(R.mipmap.avatar_lot4); break;
                        case "5": rank1.setImageResource(R.mipmap.avatar_lot5); break;
                        case "6": rank1.setImageResource(R.mipmap.avatar_lot6); break;
                        case "7": rank1.setImageResource(R.mipmap.avatar_lot7); break;
                        case "8": rank1.setImageResource(R.mipmap.avatar_lot8); break;
                        default:rank1.setImageResource(R.mipmap.avatar_default);break;
                    }

                    // A size guard comes before each lower podium place, because the server may
                    // return fewer than three leaders; the unused places keep their layout
                    // defaults.
                    if(Main.leaderModelArray.size()>1){
                        switch (Main.leaderModelArray.get(1).getDet()){
                            case "1": rank2.setImageResource(R.mipmap.avatar_lot1); break;
                            case "2": rank2.setImageResource(R.mipmap.avatar_lot2); break;
                            case "3": rank2.setImageResource(R.mipmap.avatar_lot3); break;
                            case "4": rank2.setImageResource(R.mipmap.avatar_lot4); break;
                            case "5": rank2.setImageResource(R.mipmap.avatar_lot5); break;
                            case "6": rank2.setImageResource(R.mipmap.avatar_lot6); break;
                            case "7": rank2.setImageResource(R.mipmap.avatar_lot7); break;
                            case "8": rank2.setImageResource(R.mipmap.avatar_lot8); break;
                            default:rank2.setImageResource(R.mipmap.avatar_default);break;
                        }
                    }
                    if(Main.leaderModelArray.size()>2){
                        switch (Main.leaderModelArray.get(2).getDet()){
                            case "1": rank3.setImageResource(R.mipmap.avatar_lot1); break;
                            case "2": rank3.setImageResource(R.mipmap.avatar_lot2); break;
                            case "3": rank3.setImageResource(R.mipmap.avatar_lot3); break;
                            case "4": rank3.setImageResource(R.mipmap.avatar_lot4); break;
                            case "5": rank3.setImageResource(R.mipmap.avatar_lot5); break;
                            case "6": rank3.setImageResource(R.mipmap.avatar_lot6); break;
                            case "7": rank3.setImageResource(R.mipmap.avatar_lot7); break;
                            case "8": rank3.setImageResource(R.mipmap.avatar_lot8); break;
                            default:rank3.setImageResource(R.mipmap.avatar_default);break;
                        }
                    }

                    if(Main.leaderModelArray.size()>0){
                        tv_name1.setText(Main.leaderModelArray.get(0).getName());
                        tv_currency1.setText("تومان");
                    }
                    if(Main.leaderModelArray.size()>1){
                        tv_name2.setText(Main.leaderModelArray.get(1).getName());
                        tv_currency2.setText("تومان");
                    }
                    if(Main.leaderModelArray.size()>2){
                        tv_name3.setText(Main.leaderModelArray.get(2).getName());
                        tv_currency3.setText("تومان");
                    }
                    // Top three prizes are shown rounded to thousands
                    if(Main.leaderModelArray.size()>0)
                        tv_prize1.setText(formatter.format(Math.round(Main.leaderModelArray.get(0).getPrize()/1000.0)*1000));
                    // Rounding divides by 1000.0, rounds to the nearest whole thousand and
                    // multiplies back: 12,499 gives 12.499, which rounds to 12, shown as "12,000";
                    // 12,500 gives 12.5, which rounds to 13, shown as "13,000".
                    if(Main.leaderModelArray.size()>1)
                        tv_prize2.setText(formatter.format(Math.round(Main.leaderModelArray.get(1).getPrize()/1000.0)*1000));
                    if(Main.leaderModelArray.size()>2)
                        tv_prize3.setText(formatter.format(Math.round(Main.leaderModelArray.get(2).getPrize()/1000.0)*1000));

                    // Entries from index 3 onward are copied into new LeaderModel objects, so the
                    // adapter gets its own list instead of the static one.
                    ArrayList<LeaderModel>leaderModels=new ArrayList<>();

                    // With three or fewer leaders no adapter or layout manager is set, and the
                    // RecyclerView stays empty.
                    if(Main.leaderModelArray.size()>3){
                        for (int j=3;j<Main.leaderModelArray.size();j++){
                            leaderModels.add(new LeaderModel(Main.leaderModelArray.get(j).getRank(),Main.leaderModelArray.get(j).getName(),Main.leaderModelArray.get(j).getPrize(),Main.leaderModelArray.get(j).getToken(),Main.leaderModelArray.get(j).getDet()));
                        }
                        LeaderAdapter leaderAdapter = new LeaderAdapter(LeaderBoard.this, leaderModels);
                        liv.setLayoutManager(new LinearLayoutManager(LeaderBoard.this));
                        liv.setAdapter(leaderAdapter);
                    }



                }else {
                    // An empty result gives only a short toast asking the user to wait; the header
                    // and podium are left as they are.
                    Toast.makeText(LeaderBoard.this,"در حال بروزرسانی، اندکی تامل کنید",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTryFinished() {

            }
        },true,true);

    }

    /**
     * Shows an optional Progress_Dialog for a post request carrying obj. On success it resets the
     * shared retry counter and continues the caller's chain. On error it hands the same method,
     * payload and callback to tryAgainMethod on the UI thread. If an exception is thrown while the
     * dialog is built or shown, the call ends without invoking either callback.
     */
    private void postData( String method, Object obj, MethodFinished methodFinished, boolean showProgress, boolean cancelable){
        try {
            if (fragmentManager == null)
                fragmentManager = getSupportFragmentManager();

            // The post-increment passes the current attempt number to the dialog and then advances
            // the shared counter, so the first attempt after a reset gets 0.
            Progress_Dialog fragmentProgress_dialog = new Progress_Dialog(method, obj, MainActivity.tryCounter++);

            fragmentProgress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter=0;
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Object o = obj;
                            tryAgainMethod("post",method,o,methodFinished,showProgress,cancelable);
                        }
                    });
                }
            });
            if(showProgress)
                fragmentProgress_dialog.show(fragmentManager, "DIALOG FRAGMENT");
        } catch (Exception e) {

        }
    }
    // Retries automatically until tryCounterLimit, then asks the user
    private void tryAgainMethod(String requestType,String method,Object obj, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {

                    // Any request type other than "post" is retried as a get.
                    if (requestType.equals("post"))
                        postData(method, obj, methodFinished, showProgress, cancelable);
                    else
                        getData( method, methodFinished, showProgress, cancelable);
                }
                else {

                    // The caller is told first that retries are used up; then a non-cancelable
                    // dialog appears. Its first button resets the counter and repeats the same get
                    // or post, and its second only resets the counter.
                    methodFinished.onTryFinished();
                    try {

                        if (fragmentManager == null)
                            fragmentManager = getSupportFragmentManager();

                        TryAgain_Dialog alarm_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                MainActivity.tryCounter=0;
                                if(requestType.equals("get")){
                                    getData(method, methodFinished, showProgress, cancelable);

                                }else if(requestType.equals("post")){
                                    postData(method,obj, methodFinished, showProgress, cancelable);
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                MainActivity.tryCounter=0;
                            }

                            @Override
                            public void onOkClicked() {
                            }
                        });
                        alarm_dialog.show(fragmentManager, "");
                        alarm_dialog.setCancelable(false);

                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Same flow as postData but with no payload, and the cancelable flag goes into the
     * Progress_Dialog constructor. Errors go straight to tryAgainMethod, which moves onto the UI
     * thread itself.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fragmentManager == null)
                fragmentManager = getSupportFragmentManager();

            // Uses the same post-increment of the shared counter as postData, so gets and posts
            // draw on one retry budget.
            Progress_Dialog fragmentProgress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);

            fragmentProgress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter=0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            if(showProgress)
                fragmentProgress_dialog.show(fragmentManager, "Open");
        } catch (Exception e) {

        }
    }
    /**
     * Orders clients by total earnings, highest first: 9000 against 7000 returns -1, so 9000 sorts
     * ahead. Equal earnings return 0, and the stable Collections.sort keeps their fetched order.
     */
    public class TotalEarnSorter implements Comparator<Client2Model> {

        @Override
        public int compare(Client2Model o1, Client2Model o2) {
            if (o1.getTotalEarn()<o2.getTotalEarn()) {
                return 1;
            } else if(o1.getTotalEarn()>o2.getTotalEarn()){
                return -1;
            } else if(o1.getTotalEarn()==o2.getTotalEarn()){
                o1.getTotalEarn();
                o2.getTotalEarn();
            }

            return 0;
        }
    }
    /**
     * Keeps the static MainActivity.isConnected in step with connectivity broadcasts: no active
     * network gives false, and a connected or connecting network gives true.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            MainActivity.isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        connectionInternetCheck = new ConnectionInternetCheck();
        // Registered as not exported for the connectivity action, and paired with the unregister
        // in onStop on the same instance.
        ContextCompat.registerReceiver(this, connectionInternetCheck, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();

        unregisterReceiver(connectionInternetCheck);
    }
    @Override
    public void onClick(View view) {
        StaticUtils.btnClickAnimate(view,this);
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
