/*
 * Shows a full-screen contact dialog where the user reads their message history and sends support,
 * mali or suggest messages, up to a daily cap. The history comes from the shared
 * Main.messageModelArray, filtered and reversed so the newest entries come first. Sending posts
 * through postData, reloads through getData, then rebuilds the list and the daily counter. Both
 * request helpers show a Progress_Dialog, and on error tryAgainMethod retries until the shared
 * MainActivity.tryCounter reaches its limit, then offers a retry dialog. Per-day state, the sent
 * count and the delete-request flag, lives in Hawk under keys suffixed with Main.today.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.adapet_match.MessageAdapter;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;

public class ContactUs_DF extends DialogFragment{

    /**
     * Picks the message type sent by tv_send; if none is checked at send time, support is checked.
     */
    private RadioButton rBtn_mali, rBtn_suggest, rBtn_support;
    /**
     * Entries from Main.messageModelArray whose getOuther is 0 or 1; it is cleared and refilled
     * after each successful send.
     */
    private ArrayList<MessageModel> onlyUserMessage = new ArrayList<>();
    /**
     * Reverse-ordered copy of onlyUserMessage handed to the adapter, replaced by a new list on
     * every rebuild.
     */
    private ArrayList<MessageModel> reverseArrayList;
    private RecyclerView liv;
    private TextView tv_send, tv_message, tv_delletAllMessage;
    private TextView tv_counter;
    /**
     * ticketCount mirrors the Hawk count for today and messageLimit is copied from
     * Main.messageLimit; both only drive the counter label, while the send check reads Hawk and
     * Main directly.
     */
    private int messageLimit, ticketCount;
    private Progress_Dialog progress_dialog;
    /**
     * Resolved lazily from getParentFragmentManager by each caller that shows a dialog, so every
     * child dialog attaches to the parent's manager.
     */
    private FragmentManager fragmentManager;
    private ImageView iv_close, iv_avatar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_contact_us_df, container, false);
        tv_delletAllMessage = view.findViewById(R.id.tv_delletAllMessage);
        liv = view.findViewById(R.id.liv);
        tv_counter = view.findViewById(R.id.tv_counter);
        tv_send = view.findViewById(R.id.tv_send);
        tv_message = view.findViewById(R.id.tv_message);
        rBtn_support = view.findViewById(R.id.rBtn_support);
        rBtn_mali = view.findViewById(R.id.rBtn_mali);
        rBtn_suggest = view.findViewById(R.id.rBtn_suggest);
        iv_close = view.findViewById(R.id.iv_close);

        // Seeding the key with false means the first open of a day shows the delete button
        // enabled; after this the key always exists, so the default in the next get is never used.
        if (!Hawk.contains("RequestMessageDelete" + Main.today))
            Hawk.put("RequestMessageDelete" + Main.today, false);
        // A stored true means a delete request was already sent for this Main.today, so the button
        // stays disabled until that value changes.
        if (Hawk.get("RequestMessageDelete" + Main.today, true)) {
            tv_delletAllMessage.setEnabled(false);
            tv_delletAllMessage.setText("درخواست حذف");
        } else {
            tv_delletAllMessage.setEnabled(true);
            tv_delletAllMessage.setText("حذف همه");
        }

        tv_delletAllMessage.setOnClickListener(v -> {
            try {
                if (fragmentManager == null) {
                    fragmentManager = getParentFragmentManager();
                }
                // Confirmation dialog; only onYesClicked acts, and the no and ok callbacks do
                // nothing.
                Notice_Dialog noticeDialog = new Notice_Dialog("کاربر عزیز", "آیا به درخواست شما تمام تاریخچه پیام ها (بجز" +
                        " امروز) حذف شوند؟", R.mipmap.noche, false, 0, false, true
                        , new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onYesClicked() {
                        // Assumes Main.clients2 holds at least one client; its token is stored in
                        // List.thisToken before the delete request is issued.
                        List.thisToken = Main.clients2.get(0).getToken();
                        // The delete runs first and the notice message is posted only after it
                        // succeeds; the flag and button change only after both succeed.
                        getData("deleteMessageByToken", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                MessageModel messageModelReq = new MessageModel(0, 0, Main.clients2.get(0).getToken(), 2, Main.clients2.get(0).getName() + ":به درخواست شما تاریخچه پیام های شما حذف شد.", 1, Main.today);
                                postData("postMessage", messageModelReq, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        Toast.makeText(getContext(), "درخواست حذف تاریخچه ارسال شد.", Toast.LENGTH_LONG).show();
                                        // Persisting the flag keeps the button disabled when the
                                        // dialog is reopened on the same day.
                                        Hawk.put("RequestMessageDelete" + Main.today, true);
                                        StaticUtils.btnClickAnimate(tv_delletAllMessage, getActivity());
                                        tv_delletAllMessage.setText("درخواست حذف");
                                        tv_delletAllMessage.setEnabled(false);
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
                    public void onNoClicked() {

                    }

                    @Override
                    public void onOkClicked() {

                    }
                });
                // Any exception while showing, such as the IllegalStateException
                // getParentFragmentManager throws when the fragment is detached, is swallowed by
                // the catch and no dialog appears.
                noticeDialog.show(fragmentManager, "DIALOG FRAGMENT");
            } catch (Exception e) {

            }
        });


        // The stored count defaults to 0 for a day with no sends; the label combines count and
        // limit, e.g. 2 and 5.
        ticketCount = Hawk.get("Ticket" + Main.today, 0);
        messageLimit = Main.messageLimit;
        tv_counter.setText("پیام شماره " + ticketCount + " از " + messageLimit + " پیام مجاز روزانه");
        // Only exact equality swaps in the limit text and turns it red; with a limit of 5 this
        // happens once the stored count is 5.
        if (ticketCount == messageLimit) {
            tv_counter.setText("حداکثر تعداد مجاز پیام روزانه");
            tv_counter.setTextColor(Color.RED);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_close, getActivity());
                Intent intentRetryList;
                // Implicit broadcast with action "Sign"; setPackage restricts delivery to
                // receivers inside this app's own package.
                intentRetryList = new Intent("Sign");
                if (getContext() != null)
                    intentRetryList.setPackage(getContext().getPackageName());
                if (getContext() != null)
                    getContext().sendBroadcast(intentRetryList);
                if (getContext() != null)
                    dismissAllowingStateLoss();

            }
        });
        // Entries whose getOuther is any value other than 0 or 1 are left out of this view.
        for (int j = 0; j < Main.messageModelArray.size(); j++) {
            if (Main.messageModelArray.get(j).getOuther() == 0 || Main.messageModelArray.get(j).getOuther() == 1) {
                onlyUserMessage.add(Main.messageModelArray.get(j));
            }
        }
        // newest messages first
        reverseArrayList = new ArrayList<>();
        // Walks an index down from the end while the for-each counts the elements, so [a, b, c]
        // becomes [c, b, a]; an empty list yields an empty copy.
        int i = onlyUserMessage.size() - 1;
        for (MessageModel m : onlyUserMessage) {
            reverseArrayList.add(onlyUserMessage.get(i));
            i--;
        }
        MessageAdapter messageAdapter = new MessageAdapter(getContext(), reverseArrayList);
        liv.setLayoutManager(new LinearLayoutManager(getContext()));
        liv.setAdapter(messageAdapter);


        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count from Hawk on every click rather than from ticketCount, so the
                // check sees the stored value.
                if (Hawk.get("Ticket" + Main.today, 0) < Main.messageLimit) {
                    // Together with the next check this accepts trimmed lengths 6 to 499: "hello"
                    // (5) is rejected as too short, "hello!" (6) passes, 500 is rejected as too
                    // long.
                    if (tv_message.getText().toString().trim().length() > 5) {
                        if (tv_message.getText().toString().trim().length() < 500) {
                            int typeMessage = 1;
                            // Defaults to support when nothing is chosen, so the check that
                            // follows always finds a button checked.
                            if (!rBtn_mali.isChecked() && !rBtn_suggest.isChecked() && !rBtn_support.isChecked())
                                rBtn_support.setChecked(true);
                            if (!rBtn_mali.isChecked() && !rBtn_suggest.isChecked() && !rBtn_support.isChecked()) {
                                Toast.makeText(getContext(), "یکی از موارد پشتیبانی ، مالی یا پیشنهاد را انتخاب کنید"
                                        , Toast.LENGTH_LONG).show();
                                return;
                            } else if (rBtn_support.isChecked()) {
                                // Type codes are support = 0, mali = 1, suggest = 2.
                                typeMessage = 0;
                            } else if (rBtn_mali.isChecked()) {
                                typeMessage = 1;
                            } else if (rBtn_suggest.isChecked()) {
                                typeMessage = 2;
                            }
                            // The message is sent with the first client's token and its text is
                            // built as name + ":" + trimmed input, the same shape as the delete
                            // notice.
                            MessageModel messageModel = new MessageModel(0, 0, Main.clients2.get(0).getToken(), 0
                                    , Main.clients2.get(0).getName() + ":" + tv_message.getText().toString().toString().trim(), typeMessage, Main.today);
                            // Posts first and reloads only on success; the counter and list update
                            // only after both requests succeed.
                            postData("postMessage", messageModel, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    // The input is cleared only once the post has succeeded, so
                                    // failed sends keep the user's text.
                                    tv_message.setText("");
                                    getData("getMessageByToken", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            // Repeats the filter and reverse from onCreateView on
                                            // the reloaded data and installs a fresh adapter.
                                            onlyUserMessage.clear();
                                            for (int j = 0; j < Main.messageModelArray.size(); j++) {
                                                if (Main.messageModelArray.get(j).getOuther() == 0 || Main.messageModelArray.get(j).getOuther() == 1) {
                                                    onlyUserMessage.add(Main.messageModelArray.get(j));
                                                }
                                            }
                                            reverseArrayList = new ArrayList<>();
                                            int i = onlyUserMessage.size() - 1;
                                            for (MessageModel m : onlyUserMessage) {
                                                reverseArrayList.add(onlyUserMessage.get(i));
                                                i--;
                                            }
                                            MessageAdapter messageAdapter = new MessageAdapter(getContext(),
                                                    reverseArrayList);
                                            liv.setLayoutManager(new LinearLayoutManager(getContext()));
                                            liv.setAdapter(messageAdapter);
                                            Toast.makeText(getContext(), "پیام شما با موفقیت ارسال شد. پاسخ را می توانید در همین قسمت مشاهده کنید", Toast.LENGTH_SHORT).show();
                                            // Increments the stored count only after post and
                                            // reload both succeed, so a failed send does not use
                                            // up the day's quota.
                                            Hawk.put("Ticket" + Main.today, Hawk.get("Ticket" + Main.today, 0) + 1);
                                            // Stores the current size of the message array under a
                                            // key that is not suffixed with the day.
                                            Hawk.put("MessageCount", Main.messageModelArray.size());
                                            ticketCount = Hawk.get("Ticket" + Main.today, 0);
                                            messageLimit = Main.messageLimit;
                                            tv_counter.setText("پیام شماره " + ticketCount + " از " + messageLimit + " پیام مجاز روزانه");
                                            if (ticketCount == messageLimit) {
                                                tv_counter.setText("حداکثر تعداد مجاز پیام روزانه");
                                                tv_counter.setTextColor(Color.RED);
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


                        } else {
                            Toast.makeText(getContext(), "متن پیام شما خیلی طولانی است", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "متن پیام شما خیلی کوتاه است.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached when the day's count is not below the limit; the notice's ok button
                    // clears the input.
                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        Notice_Dialog noticeDialog = new Notice_Dialog("محدودیت ارسال پیام", "شما تعداد زیادی پیام ارسال کرده اید. لطفا فردا تلاش کنید", R.mipmap.noche, false, 0, true, false
                                , new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked() {
                                tv_message.setText("");
                            }

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }
                        });
                        noticeDialog.show(fragmentManager, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }

                }
            }
        });
        // Records the message array size each time the dialog view is created.
        Hawk.put("MessageCount", Main.messageModelArray.size());
        // Back closes the dialog and sends the same "Sign" broadcast as the close icon; returning
        // true consumes the key, and false leaves other keys to default handling.
        if (getDialog() != null)
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissAllowingStateLoss();
                        Intent intentRetryList = new Intent("Sign");
                        if (getContext() != null)
                            intentRetryList.setPackage(getContext().getPackageName());
                        if (getContext() != null)
                            getActivity().sendBroadcast(intentRetryList);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Always shows a Progress_Dialog for the post; isOpen and canDismiss only pass on to
     * tryAgainMethod.
     */
    private void postData(String method, Object value, MethodFinished methodFinished, boolean isOpen, boolean canDismiss) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }
            // Post-increment passes the current shared counter to the dialog and then raises it by
            // one for the next attempt.
            Progress_Dialog progressDialog = new Progress_Dialog(method, value, MainActivity.tryCounter++);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Success resets the shared counter so later requests start a fresh retry
                    // budget.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The error is handed to tryAgainMethod on the UI thread; if the fragment is
                    // detached, nothing happens.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", method, value, methodFinished, isOpen, canDismiss);
                            }
                        });

                }
            });
            progressDialog.show(fragmentManager, "DIALOG FRAGMENT");
        } catch (Exception e) {

        }
    }

    /**
     * Like postData but sends no value; the Progress_Dialog is shown only when isOpen is true, and
     * every call in this file passes true.
     */
    private void getData(String method, MethodFinished methodFinished, boolean isOpen, boolean canDismiss) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }
            Progress_Dialog progressDialog = new Progress_Dialog(method, MainActivity.tryCounter++, canDismiss);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The placeholder value is never read, since the get branch of tryAgainMethod
                    // ignores value.
                    tryAgainMethod("get", method, new Object(), methodFinished, isOpen, canDismiss);
                }
            });
            if (isOpen) {
                progressDialog.show(fragmentManager, "Open");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Retries while the shared counter is below MainActivity.tryCounterLimit; if that limit were
     * 3, attempts pass 0, 1 and 2, and the third error reaches the retry dialog.
     */
    private void tryAgainMethod(String requestType, String method, Object value, MethodFinished methodFinished, boolean isOpen, boolean canDismiss) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (requestType.equals("get")) {
                            getData(method, methodFinished, isOpen, canDismiss);
                        } else if (requestType.equals("post")) {
                            postData(method, value, methodFinished, isOpen, canDismiss);
                        }
                    } else {
                        // onTryFinished runs before the retry dialog is shown; every callback
                        // passed in this file leaves it empty.
                        methodFinished.onTryFinished();
                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }
                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi
                                    , false, 0, false, true, "تلاش مجدد", "خروج", ""
                                    , new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onOkClicked() {

                                }

                                @Override
                                public void onNoClicked() {
                                    // Declining resets the counter and closes the contact dialog.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null)
                                        dismissAllowingStateLoss();
                                }

                                @Override
                                public void onYesClicked() {
                                    // Accepting resets the counter and reissues the same request
                                    // with its original callback.
                                    MainActivity.tryCounter = 0;
                                    if (requestType.equals("get")) {
                                        getData(method, methodFinished, isOpen, canDismiss);
                                    } else if (requestType.equals("post")) {
                                        postData(method, value, methodFinished, isOpen, canDismiss);
                                    }

                                }
                            });
                            tryAgain_dialog.show(fragmentManager, "");
                            // Not cancelable, so the user must choose retry or exit.
                            tryAgain_dialog.setCancelable(false);
                        } catch (Exception e) {

                        }


                    }
                }
            });
        }
    }

    /**
     * Callback pair for the request helpers: onMethodFinished runs on success and onTryFinished
     * when retries run out.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called here rather than in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
}
