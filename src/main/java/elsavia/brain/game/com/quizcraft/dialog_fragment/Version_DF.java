/*
 * Shows a full-screen update prompt that cannot be closed with the back key and sends the user to
 * an app store page chosen by the static MainActivity.market value. The close button either
 * dismisses the dialog or, when the first general-info record flags a forced update, opens a
 * notice whose OK button triggers the download button. The download handler reads the store link
 * from the first entry of MainActivity.appModel2Array and saves the current version code under the
 * Hawk key "LastVersion" only after the store activity starts. A separate helper hand-parses a
 * flat JSON object string into an AppModel by splitting on commas.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.model.AppModel;

public class Version_DF extends DialogFragment {
    private ImageView iv_download, iv_badan;
    String serverResponce = "";
    /**
     * Fetched lazily from getParentFragmentManager() on the first forced-update click and reused
     * on later clicks.
     */
    private FragmentManager fm;
    private ImageView note1,note2;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_version, container, false);

        iv_download = rootView.findViewById(R.id.iv_download);
        note1 = rootView.findViewById(R.id.note1);
        note2 = rootView.findViewById(R.id.note2);
        iv_badan = rootView.findViewById(R.id.iv_badan);

        // Market 1 keeps the layout's default note images; every other market value swaps in the
        // alternate pair.
        if(MainActivity.market != 1){
            note1.setImageResource(R.mipmap.versionnote3_bazar);
            note2.setImageResource(R.mipmap.versionnote4_bazar);
        }

        iv_badan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first record of Main.generalInfoModels is consulted; an empty list
                // throws here, outside the try block.
                if(Main.generalInfoModels.get(0).getIsUpdateForce() == 1) {
                    try {
                        if(fm == null){
                            fm = getParentFragmentManager();
                        }
                        // The OK callback presses iv_download, so in a forced update the only way
                        // forward from the notice is the store flow; the no and yes callbacks do
                        // nothing.
                        Notice_Dialog dialogFragmentCountry = new Notice_Dialog(
                                 "آبدیت اجباری",
                                 "جهت یکسان سازی شرایط کاربران در رقابت، استفاده از آخرین نسخه بازی اجباری است. لطفا آبدیت کنید.",
                                 R.mipmap.noche, false, 0, true,false,new Notice_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onNoClicked() {
                                    }

                                     @Override
                                     public void onYesClicked() {
                                     }

                                     @Override
                                     public void onOkClicked() {
                                         iv_download.callOnClick();
                                     }

                                 });
                        dialogFragmentCountry.show(Version_DF.this.fm, "DIALOG FRAGMENT");
                    } catch (Exception ignored) {

                    }
                }else{
                    // A non-forced update lets the user close the prompt; the state-loss variant
                    // avoids an exception if the state has already been saved.
                    dismissAllowingStateLoss();
                }
            }
        });

        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch follows the same pattern with a different store link getter and
                // toast text; a market value outside 1 to 4 makes the button do nothing.
                if (MainActivity.market == 1) {
                    Intent iMyket = new Intent(Intent.ACTION_VIEW);
                    iMyket.setData(Uri.parse(MainActivity.appModel2Array.get(0).getUpdateStore1()));
                    // Pinning the intent to one package makes startActivity throw when that app is
                    // absent, which sends control to the toast below instead of to another
                    // handler.
                    iMyket.setPackage("com.farsitel.bazaar");
                    try {
                        startActivity(iMyket);
                        // Runs only when startActivity returns normally, so a failed launch leaves
                        // the saved version unchanged.
                        Hawk.put("LastVersion", MainActivity.appVersionCode);
                    } catch (Exception e) {
                        // The toast needs an attached context; a detached fragment skips the
                        // message silently.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "جهت بروزرسانی کوییزکرفت و دریافت سکه، لطفا کافه بازار را نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (MainActivity.market == 2) {

                    Intent iMyket = new Intent(Intent.ACTION_VIEW);
                    iMyket.setData(Uri.parse(MainActivity.appModel2Array.get(0).getUpdateStore2()));
                    try {
                        startActivity(iMyket);
                        Hawk.put("LastVersion", MainActivity.appVersionCode);
                    } catch (Exception e) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "جهت بروزرسانی کوییزکرفت و دریافت سکه لطفا مایکت را نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (MainActivity.market == 3) {

                    Intent iMyket = new Intent(Intent.ACTION_VIEW);
                    iMyket.setData(Uri.parse(MainActivity.appModel2Array.get(0).getUpdateStore3()));
                    try {
                        startActivity(iMyket);
                        Hawk.put("LastVersion", MainActivity.appVersionCode);
                    } catch (Exception e) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "جهت بروزرسانی کوییزکرفت و دریافت سکه لطفا چارخونه را نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (MainActivity.market == 4) {

                    Intent iMyket = new Intent(Intent.ACTION_VIEW);
                    iMyket.setData(Uri.parse(MainActivity.appModel2Array.get(0).getUpdateStore4()));
                    try {
                        startActivity(iMyket);
                        Hawk.put("LastVersion", MainActivity.appVersionCode);
                    } catch (Exception e) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "جهت بروزرسانی کوییزکرفت و دریافت سکه لطفا گوگل پلی استور را نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // Clearing the cancel listener and consuming the back key below leave the in-dialog
        // buttons as the only exits.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(null);
        }
        if (getDialog() != null) {

            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Returning true consumes the back key, so the dialog stays open; every other
                    // key returns false and is handled normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true; // pretend we've processed it
                    } else
                        return false; // pass on to be processed as normal
                }
            });
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Expects a single flat object such as {"id":"5","versionName":"1.2",...} with no commas
     * inside values; input of length zero, or with fewer than three comma-separated parts once the
     * braces are removed, throws.
     */
    public AppModel jsonStringToAppModel(String text) {
        AppModel appModel = new AppModel();

        // Drops the first and last characters, assumed to be the enclosing braces.
        text = text.substring(1);
        text = text.substring(0, text.length() - 1);

        String[] strings = text.split(",");

        // only the first three fields are read
        for (int i = 0; i < 3; i++) {
            // Takes the text after the first colon and strips quotes and spaces, so "id": "5"
            // gives 5; a non-numeric value throws NumberFormatException.
            if (strings[i].contains("\"id\"")) {
                String temp = strings[i];
                temp = temp.substring(temp.indexOf(':') + 1).replace("\"", "").trim();
                appModel.setId(Integer.parseInt(temp));
            }
            if (strings[i].contains("\"versionName\"")) {
                String temp = strings[i];
                // Offset 15 skips the 14-character prefix "versionName": plus the value's opening
                // quote, and the end index drops the closing quote, so "versionName":"1.2" gives
                // 1.2; any space after the colon shifts this.
                temp = temp.substring(15, temp.length() - 1);
                appModel.setVersionName(temp);
            }
            if (strings[i].contains("\"versionCode\"")) {
                String temp = strings[i];
                // "versionCode": is also 14 characters long, so the same offset 15 and
                // closing-quote trim apply.
                temp = temp.substring(15, temp.length() - 1);
                appModel.setVersionCode(temp);
            }
            if (strings[i].contains("\"det1\"")) {
                String temp = strings[i];
                // The det branches cut at a fixed offset of 7 from the start of the part and drop
                // its last character; a det field can only be read if it falls within the first
                // three parts.
                temp = temp.substring(7, temp.length() - 1);
                appModel.setDet1(temp);
            }
            if (strings[i].contains("\"det2\"")) {
                String temp = strings[i];
                temp = temp.substring(7, temp.length() - 1);
                appModel.setDet2(temp);
            }
            if (strings[i].contains("\"det3\"")) {
                String temp = strings[i];
                temp = temp.substring(7, temp.length() - 1);
                appModel.setDet3(temp);
            }
            if (strings[i].contains("\"det4\"")) {
                String temp = strings[i];
                temp = temp.substring(7, temp.length() - 1);
                appModel.setDet4(temp);
            }

        }

        // Fields not found among the first three parts keep whatever defaults the new AppModel
        // has.
        return appModel;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, for the full-screen style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);

    }
}
