/*
 * Shows a full-screen settings dialog whose rows open further dialogs, toggle vibration and music,
 * check for updates, or open a store page. Most rows first fetch data by calling getData, which
 * shows a Progress_Dialog for a named method and, on success, runs the row's MethodFinished
 * callback to open the next dialog. On failure, tryAgainMethod retries while the shared static
 * MainActivity.tryCounter is below MainActivity.tryCounterLimit. After that it shows a
 * TryAgain_Dialog that can restart the request or close this dialog. The vibration and music
 * choices are kept in Hawk under "VIB" and "MUSIC" and read again each time the view is built.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.content.Intent;
import android.net.Uri;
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

import com.bumptech.glide.Glide;

import elsavia.brain.game.com.quizcraft.G;
import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Version_DF;
import elsavia.brain.game.com.quizcraft.model.AppModel;

public class Setting_DF extends DialogFragment implements View.OnClickListener{

    /**
     * Clickable rows of the menu. Each one is routed through onClick by its view id.
     */
    private LinearLayoutCompat lay_update,lay_publicAsk,lay_rules,lay_amozesh,lay_purchase,lay_contactUs,lay_account,lay_wallet,lay_quizcraft;
    private ImageView iv_close,vib,iv_music;
    /**
     * Fragment manager used for every child dialog. It is fetched lazily from
     * getParentFragmentManager on first use and then reused.
     */
    private FragmentManager fm;
    private PublicAsk publicAsk;
    private Roules_DF roules_df;
    private Progress_Dialog progress_dialog;
    private Purchase_DF purchase_df;
    private ContactUs_DF contactUs_df;
    private Accont_DF accont_DF;
    private Wallet_DF wallet_df;
    /**
     * Set true by every click handled in onClick and cleared again in onResume.
     */
    boolean pageLock=false;
    private TextView quizCraftAd1,quizCraftAd2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Every row and button is looked up before any listener is attached, because onClick
        // compares view ids against these same views.
        View view = inflater.inflate(R.layout.layout_setting_df,container,false);
        lay_update=view.findViewById(R.id.lay_update);
        lay_publicAsk=view.findViewById(R.id.lay_publicAsk);
        lay_rules=view.findViewById(R.id.lay_rules);
        lay_amozesh=view.findViewById(R.id.lay_amozesh);
        lay_purchase=view.findViewById(R.id.lay_purchase);
        lay_contactUs=view.findViewById(R.id.lay_contactUs);
        lay_account=view.findViewById(R.id.lay_account);
        lay_wallet=view.findViewById(R.id.lay_wallet);
        iv_close=view.findViewById(R.id.iv_close);
        lay_quizcraft=view.findViewById(R.id.lay_quizcraft);
        quizCraftAd1=view.findViewById(R.id.quizCraftAd1);
        quizCraftAd2=view.findViewById(R.id.quizCraftAd2);
        vib=view.findViewById(R.id.vib);
        iv_music=view.findViewById(R.id.iv_music);

        lay_update.setOnClickListener(this);
        lay_publicAsk.setOnClickListener(this);
        lay_rules.setOnClickListener(this);
        lay_amozesh.setOnClickListener(this);
        lay_purchase.setOnClickListener(this);
        lay_contactUs.setOnClickListener(this);
        lay_account.setOnClickListener(this);
        lay_wallet.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        lay_quizcraft.setOnClickListener(this);
        vib.setOnClickListener(this);
        iv_music.setOnClickListener(this);

        // Both operands of the non-short-circuit & are evaluated. The store link row is hidden
        // only when market is 4 and isIr is false.
        boolean b = MainActivity.market==4;
        if (!MainActivity.isIr & b){
            lay_quizcraft.setVisibility(View.GONE);
        }

        if (getContext()!=null){
            // An unset key counts as on and shows the on icon, as does a stored 1; a stored 0 shows music4.
            int music = Hawk.get("MUSIC", 1);
            if (music==1){
                Glide.with(getContext()).load(R.mipmap.music1).into(iv_music);
            }else {
                Glide.with(getContext()).load(R.mipmap.music4).into(iv_music);
            }
        }


        // An unset VIB key counts as on, so a fresh install shows the unmuted icon.
        boolean VIB = Hawk.get("VIB", true);
        if (VIB){
            vib.setImageResource(R.mipmap.unmute_sound2_1);
        }else {
            vib.setImageResource(R.mipmap.unmute_sound2_4);
        }



        // This replaces the fragment-level listener set a few lines above, so taps on vib run this
        // toggle and never reach onClick.
        vib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(vib,getActivity());
                // The stored value, not the icon, decides the new state. A default of true means
                // the first tap on a fresh install turns vibration off.
                if (Hawk.get("VIB",true)){
                    vib.setImageResource(R.mipmap.unmute_sound2_4);
                    Hawk.put("VIB",false);
                }else {
                    vib.setImageResource(R.mipmap.unmute_sound2_1);
                    Hawk.put("VIB",true);
                }
            }
        });


        // This also replaces the fragment-level listener on iv_music, so music taps never reach
        // onClick.
        iv_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_music,getActivity());

                if (getContext()!=null){
                    // An unset MUSIC counts as on here, so the first tap stores 0. The icon code
                    // in onCreateView also reads an unset key as on.
                    if (Hawk.get("MUSIC", 1) == 1) {
                        // The icon, the application-wide music flag, the stored value and the menu
                        // player are all switched together. This keeps them in agreement for the
                        // next time the view is built.
                        iv_music.setImageResource(R.mipmap.music4);
                       ((G)getContext().getApplicationContext()).setIs_Enable_Music(false);
                       Hawk.put("MUSIC",0);
                       ((G)getContext().getApplicationContext()).getMp_Menu().pause();
                    }else {
                        iv_music.setImageResource(R.mipmap.music1);
                        ((G)getContext().getApplicationContext()).setIs_Enable_Music(true);
                        Hawk.put("MUSIC",1);
                        ((G)getContext().getApplicationContext()).getMp_Menu().start();
                    }
                }
            }
        });


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the full-screen
        // theme to take effect.
        setStyle(STYLE_NORMAL,R.style.FullScreenDialogStyle);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning to this dialog, for example after a child dialog closes, clears the flag that
        // each click sets.
        pageLock=false;
    }

    /**
     * Same flow as getData, but it sends an object with the named method and shows the progress
     * dialog whatever showProgress says.
     */
    private void postData(final String methodName, Object object, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        try {
            if (fm==null)
                fm=getParentFragmentManager();

            // The counter is post-incremented, so the dialog gets the attempt number from before
            // the increment. With a counter of 0, this attempt is numbered 0 and the counter
            // becomes 1.
            Progress_Dialog progressDialog=new Progress_Dialog(methodName,object,MainActivity.tryCounter++);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success resets the shared counter, so the next request in the app starts
                    // with a full set of automatic retries.
                    MainActivity.tryCounter=0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The fragment may already be detached when the error arrives. In that case
                    // nothing is retried.
                    if (getActivity()==null)
                        return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", methodName,new Object(),methodFinished,showProgress,cancelable);
                        }
                    });
                }
            });
            progressDialog.show(fm,"DIALOG FRAGMENT");
        }catch (Exception e){}
    }

    /**
     * Decides between a silent retry and asking the user. Each automatic retry goes through
     * getData. requestType matters only when the user taps retry in the dialog shown after the
     * limit is reached.
     */
    private void tryAgainMethod(final String requestType, final String methodName, final Object postObj, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {

        if (getActivity()==null)
            return;

        // The work is posted to the UI thread because it shows dialogs, and the error callbacks
        // may arrive off it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The counter was already incremented by the failed attempt. If the limit were 3,
                // attempts would run with counters 0, 1 and 2. After the third failure the counter
                // is 3, this test fails, and the dialog appears.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(methodName,methodFinished,showProgress,cancelable);
                }else {
                    // onTryFinished is called before the retry dialog is shown. Every caller in
                    // this class leaves it empty.
                    methodFinished.onTryFinished();
                    try {
                        if (fm==null)
                            fm=getParentFragmentManager();
                        TryAgain_Dialog try_again_dialog=new TryAgain_Dialog("","ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید",R.mipmap.wifi,false,0,false,true, "تلاش مجدد","خروج","",new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Resetting the counter before restarting gives the user's retry a
                                // full new round of automatic attempts.
                                MainActivity.tryCounter=0;
                                if (requestType.equals("get")) {
                                    getData(methodName, methodFinished, showProgress, cancelable);
                                }else if (requestType.equals("post")){
                                    postData(methodName,postObj,methodFinished,showProgress,cancelable);
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                // Declining also resets the counter, then closes this settings
                                // dialog. The close is skipped when the fragment has no context.
                                MainActivity.tryCounter=0;
                                if (getContext()!=null)
                                    dismissAllowingStateLoss();
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });
                        try_again_dialog.show(fm,"");
                        // Setting this after show makes the retry dialog non-cancelable, so the
                        // user must choose one of its buttons.
                        try_again_dialog.setCancelable(false);
                    }catch (Exception e){}
                }
            }
        });
    }


    /**
     * Fetches data for the named server method through a Progress_Dialog and hands control to the
     * callback on success. cancelable is passed to the dialog, and showProgress controls whether
     * it is shown.
     */
    private void getData(final String methodName, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        try {
            if (fm==null)
                fm=getParentFragmentManager();
            // As in postData, the dialog gets the counter value from before the increment.
            Progress_Dialog progressDialog=new Progress_Dialog(methodName,MainActivity.tryCounter++,cancelable);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter=0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {

                    // No thread switch is needed here, because tryAgainMethod itself posts to the
                    // UI thread.
                    tryAgainMethod("get", methodName, new Object(), methodFinished,showProgress,cancelable);
                }
            });
            // With showProgress false the progress dialog is never shown. Every call in this class passes
            // true.
            if (showProgress)
                progressDialog.show(fm,"Open");
        }catch (Exception e){}

    }



    @Override
    public void onClick(View v) {
        pageLock=true;

        if (getActivity()!=null)
            StaticUtils.btnClickAnimate(v,getActivity());

        // Only the update, public-question, rules, purchase, contact and wallet rows fetch data
        // before opening their dialog. The tutorial and account rows open immediately, and close
        // dismisses at once.
        int id=v.getId();
        if(id==R.id.lay_update) {
            getData("getVersion", new MethodFinished() {
                @Override
                public void onMethodFinished() {

                    // A businessRate of 1 selects index 0 of appModel2Array, so only the first
                    // server entry is used.
                    int businessRate = 1;
                    AppModel appModel = new AppModel(MainActivity.appModel2Array.get(businessRate - 1).getVersionCode(), MainActivity.appModel2Array.get(businessRate - 1).getVersionName(),
                            MainActivity.appModel2Array.get(businessRate - 1).getDet1(), MainActivity.appModel2Array.get(businessRate - 1).getDet2(), MainActivity.appModel2Array.get(businessRate - 1).getDet3(), MainActivity.appModel2Array.get(businessRate - 1).getDet4());


                    String versionCode;
                    String det1 = "";
                    String det2 = "";
                    String det3 = "";
                    String det4 = "";


                    // A store stays active unless its detail string starts with '0'
                    boolean busActive = true;
                    // Only the detail string for the current market is read. Its first character
                    // is the active flag. An empty or null detail throws, the exception is caught,
                    // and busActive stays true.
                    try {
                        if (MainActivity.market == 1) {
                            det1 = appModel.getDet1();
                            if (det1.charAt(0) == '1') {
                                busActive = true;
                            } else if (det1.charAt(0) == '0') {
                                busActive = false;
                            }
                        } else if (MainActivity.market == 2) {
                            det2 = appModel.getDet2();
                            if (det2.charAt(0) == '1') {
                                busActive = true;
                            } else if (det2.charAt(0) == '0') {
                                busActive = false;
                            }
                        } else if (MainActivity.market == 3) {
                            det3 = appModel.getDet3();
                            if (det3.charAt(0) == '1') {
                                busActive = true;
                            } else if (det3.charAt(0) == '0') {
                                busActive = false;
                            }
                        } else if (MainActivity.market == 4) {
                            det4 = appModel.getDet4();
                            if (det4.charAt(0) == '1') {
                                busActive = true;
                            } else if (det4.charAt(0) == '0') {
                                busActive = false;
                            }
                        }
                    } catch (Exception e) {
                    }


                    if (busActive) {
                        Hawk.put("Active", true);
                    } else {
                        Hawk.put("Active", false);
                    }


                    // The server version is the detail string after its first two characters. For
                    // example, "1-42" marks the store active with version 42.
                    if (busActive) {
                        try {
                            // For a market value outside 1 to 4, no branch runs and
                            // serverVersionCode keeps whatever value it already had.
                            if (MainActivity.market == 1) {
                                MainActivity.serverVersionCode = Integer.parseInt(det1.substring(2));
                            } else if (MainActivity.market == 2) {
                                MainActivity.serverVersionCode = Integer.parseInt(det2.substring(2));
                            } else if (MainActivity.market == 3) {
                                MainActivity.serverVersionCode = Integer.parseInt(det3.substring(2));
                            } else if (MainActivity.market == 4) {
                                MainActivity.serverVersionCode = Integer.parseInt(det4.substring(2));
                            }
                        } catch (Exception e) {
                            try {
                                versionCode = appModel.getVersionCode();
                                MainActivity.serverVersionCode = Integer.parseInt(versionCode);
                            } catch (Exception e1) {
                                MainActivity.serverVersionCode = MainActivity.appVersionCode;
                            }
                        }
                    } else {

                        // After dismissing, the callback returns without running the comparison
                        // below.
                        Hawk.put("Active", false);

                        // The store-blocked message is shown before this dialog closes.
                        Toast.makeText(getContext(), "باباکرم از طرف توسعه دهنده برای این استور بلاک شد. از استورهای دیگر استفاده کنید", Toast.LENGTH_LONG).show();
                        dismissAllowingStateLoss();
                        return;
                    }

                    // An update dialog is shown only when the server version is strictly greater.
                    // The date-time fetch must succeed before Version_DF opens.
                    if(MainActivity.serverVersionCode > MainActivity.appVersionCode) {
                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                FragmentManager fragmentManager = getParentFragmentManager();
                                Version_DF version_df = new Version_DF();
                                version_df.show(fragmentManager, "Dialog Fragment");
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        },true,true);
                    }else {
                        Toast.makeText(getContext(), "شما هم اکنون آخرین نسخه را در اختیار دارید", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onTryFinished() {

                }
            },true,true);

        }else if(id==R.id.lay_publicAsk){
            getData("getPublicAsk", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if (fm==null)
                            fm=getParentFragmentManager();
                        // A new dialog instance is created on each successful fetch. Any exception
                        // while showing it, for example after state is saved, is swallowed.
                        publicAsk=new PublicAsk();
                        publicAsk.show(fm,"DIALOG FRAGMENT");
                    }catch (Exception e){}
                }

                @Override
                public void onTryFinished() {

                }
            },true,true);
        }else if(id==R.id.lay_rules){
            getData("getRoules", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if (fm==null)
                            fm=getParentFragmentManager();
                        roules_df=new Roules_DF();
                        roules_df.show(fm,"DIALOG FRAGMENT");
                    }catch (Exception e){}
                }

                @Override
                public void onTryFinished() {

                }
            },true,true);
        }else if(id==R.id.lay_amozesh) {
            try {
                if (fm==null)
                    fm=getParentFragmentManager();
                // The tutorial dialog needs no server data, so it is shown without a fetch.
                Teach0_DF teach0_df = new Teach0_DF();
                teach0_df.show(fm, "");
            }catch (Exception e){}
        }else if(id==R.id.lay_purchase){
            getData("getPurchaseByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if (fm==null)
                            fm=getParentFragmentManager();

                        // A new Purchase_DF is shown only after getPurchaseByToken completes.
                        purchase_df=new Purchase_DF();
                        purchase_df.show(fm,"DIALOG FRAGMENT");
                    }catch (Exception e){}
                }

                @Override
                public void onTryFinished() {

                }
            },true,true);

        }else if(id==R.id.lay_contactUs){
            getData("getMessageByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if (fm==null)
                            fm=getParentFragmentManager();
                        contactUs_df=new ContactUs_DF();
                        contactUs_df.show(fm,"DIALOG Fragment");
                    }catch (Exception e){}
                }

                @Override
                public void onTryFinished() {

                }
            },true,true);

        }else if(id==R.id.lay_account){
            try {
                if (fm==null)
                    fm=getParentFragmentManager();
                // The account dialog is shown directly, with no fetch or progress dialog.
                accont_DF=new Accont_DF();
                accont_DF.show(fm,"DIALOG FRAGMENT");
            }catch (Exception e){}
        }else if(id==R.id.lay_wallet){

            getData("getRecyptByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if (fm==null)
                            fm=getParentFragmentManager();
                        // A new Wallet_DF is shown only after getRecyptByToken completes.
                        wallet_df=new Wallet_DF();
                        wallet_df.show(fm,"DIALOG FRAGMENT");
                    }catch (Exception e){}
                }

                @Override
                public void onTryFinished() {

                }
            },true,true);


        }else if(id==R.id.iv_close){
            // dismissAllowingStateLoss lets close work even when the fragment's state has already
            // been saved.
            dismissAllowingStateLoss();
        }else if(id==R.id.lay_quizcraft){
            // Each market opens its own store page through a VIEW intent. If no app can handle the
            // intent, startActivity throws and a toast is shown instead.
            if (MainActivity.market==1){
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://cafebazaar.ir/app/?id=elsavia.brain.game.com.quiztime&ref=share"));
                try {
                    startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(getContext(), "جهت دیدن محصولات ، لطفا کافه بازار را نصب کنید", Toast.LENGTH_SHORT).show();
                }
            }else if(MainActivity.market==2){
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://myket.ir/app/elsavia.brain.game.com.quiztime"));
                try {
                    startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(getContext(), "جهت دیدن محصولات ، لطفا مایکت را نصب کنید", Toast.LENGTH_SHORT).show();
                }
            }else if(MainActivity.market==3){
                Intent intent=new Intent(Intent.ACTION_VIEW);
                // Market 3 takes its link from the first entry of Main.generalInfoModels instead
                // of a fixed address.
                intent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore3()));
                try {
                    startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(getContext(), "جهت دیدن محصولات ، لطفا استور مورد نظر را نصب کنید", Toast.LENGTH_SHORT).show();
                }
            }else if(MainActivity.market==4){
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=elsavia.brain.game.com.quiztime"));
                try {
                    startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(getContext(), "جهت دیدن محصولات ، لطفا استور مورد نظر را نصب کنید", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Callback used by getData and the retry path. onMethodFinished runs after a successful fetch.
     * onTryFinished runs once automatic retries are used up, just before the retry dialog appears.
     */
    interface MethodFinished{
        void onMethodFinished();
        void onTryFinished();
    }

}
