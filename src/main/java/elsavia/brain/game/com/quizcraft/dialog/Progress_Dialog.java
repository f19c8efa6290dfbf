/*
 * Turns a request name into one ApiService call and reports its outcome once through
 * dataReceiveListener. Names of the form get…QuestionById (except getTamrinQuestionById) and
 * report…Questions are called by reflection; every other name goes through the switch in start,
 * where each case pairs a call with a Reply lambda that copies the body into a static store and
 * says whether it was usable. Every failure, whether an unknown name, an exception while building
 * the call, a network error, a non-2xx status or null body, or a Reply returning false or
 * throwing, ends in finish(false). Outcomes reach finish only through the main-thread handler, so
 * a listener set right after construction is still in time.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_is_test.ActivityRobo_isTest;
import elsavia.brain.game.com.quizcraft.activity_is_test.ComActivityBazaar;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.model.FcmResponceModel;
import elsavia.brain.game.com.quizcraft.model.FcmResponceModel0;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;
import elsavia.brain.game.com.quizcraft.model_responce.Client2Response;
import elsavia.brain.game.com.quizcraft.model_responce.MatchResponse;
import elsavia.brain.game.com.quizcraft.model_responce.QuestionResponse;
import elsavia.brain.game.com.quizcraft.retrofit.ApiClient;
import elsavia.brain.game.com.quizcraft.retrofit.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The network layer: runs the ApiService call named by the request name, stores the reply in the
 * static stores the caller reads, then reports on the main thread. The request starts in the
 * constructor, whether or not the dialog is ever shown; when shown it only displays a spinner.
 */
public class Progress_Dialog extends DialogFragment {

    private static final String TAG = "Progress_Dialog";
    /**
     * Used both as the media type of raw JSON bodies and as the content-type value passed with the
     * store routes.
     */
    private static final String JSON = "application/json";

    /**
     * Hold the last FCM task replies, overwritten by each successful call.
     */
    public static FcmResponceModel fcmResponceModel;
    public static FcmResponceModel0 fcmResponceModel0;

    /**
     * Every outcome is posted here, so stores and listener calls run only on the main thread, and
     * a failure found inside the constructor still waits until the caller has set its listener.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null only for an instance built by the empty constructor, which starts no request.
     */
    private String method;
    private dataReceiveListener listener;
    /**
     * Set once the outcome is known; onStart reads it to close a dialog whose reply came before it
     * was shown.
     */
    private boolean done;

    public interface dataReceiveListener {
        void onDataReceived();

        void onDataError();
    }

    private interface Reply<T> {
        /**
         * True means the body held what the route needs and the stores were updated; false reports
         * an error.
         */
        boolean take(T body);
    }

    /**
     * Needed for the framework to recreate the fragment; such an instance has no method and closes
     * as soon as it starts.
     */
    public Progress_Dialog() {
    }

    public Progress_Dialog(String method, int tryCount, boolean cancelable) {
        this.method = method;
        // Only this constructor sets cancelability; the other leaves the DialogFragment default.
        setCancelable(cancelable);
        // A null payload suits routes that read their inputs from static fields; a route that
        // needs a payload fails through request's catch.
        request(null);
    }

    public Progress_Dialog(String method, Object payload, int tryCount) {
        this.method = method;
        request(payload);
    }

    public void setDataReceiveListener(dataReceiveListener dataReceiveListener) {
        // Must be set in the same main-thread turn as construction, since the posted outcome can
        // run on the very next turn.
        this.listener = dataReceiveListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (method == null) {
            // Without a method no outcome will ever arrive, so the dialog is marked done and
            // onStart closes it.
            done = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window leaves only the spinner visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return new ProgressBar(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (done) {
            // Covers a reply that arrived while the dialog was not yet added, when finish could
            // not dismiss it.
            dismissAllowingStateLoss();
        }
    }

    private void finish(boolean ok) {
        // Set first so a later onStart dismisses the dialog instead of leaving the spinner up.
        done = true;
        // Only an added fragment can be dismissed; state loss is allowed because the reply may
        // land after the host saved its state.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        if (!ok) {
            // Only failures are logged, by request name.
            Log.i(TAG, "request failed: " + method);
        }
        // Without a listener the outcome shows only in the static stores.
        if (listener != null) {
            if (ok) {
                listener.onDataReceived();
            } else {
                listener.onDataError();
            }
        }
    }

    private void request(Object payload) {
        // Anything start throws, such as a missing reflective route, a wrong payload cast or toMap
        // on a null payload, counts as not started.
        boolean started;
        try {
            started = start(payload);
        } catch (Exception e) {
            Log.i(TAG, "request not sent: " + method, e);
            started = false;
        }
        if (!started) {
            // Posted rather than called so the caller, still inside the constructor, can set its
            // listener first.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish(false);
                }
            });
        }
    }

    private <T> void run(Call<T> call, final Reply<T> reply) {
        // Retrofit runs the call in the background and calls exactly one of onResponse or
        // onFailure, so finish runs once per request.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull final Response<T> response) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean ok = false;
                        // A non-2xx status or a null body fails without calling the Reply, leaving
                        // every store as it was.
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                ok = reply.take(response.body());
                            } catch (RuntimeException e) {
                                // Logged and left false, so a Reply that throws, for example on a
                                // null nested field, reports an error instead of crashing the main
                                // thread.
                                Log.i(TAG, "bad reply: " + method, e);
                            }
                        }
                        finish(ok);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(false);
                    }
                });
            }
        });
    }

    /**
     * Starts the call for this.method. Returns false when the name has no route.
     */
    @SuppressWarnings("unchecked")
    private boolean start(Object payload) throws Exception {
        // A fresh service on MainActivity.baseUrl for each request, so a change to that static
        // applies from the next request on.
        ApiService api = ApiClient.getClient(MainActivity.baseUrl).create(ApiService.class);
        // Both fall back to empty strings when Hawk holds no value.
        final String token = Hawk.get("USERCODE", "");
        final String auth = Hawk.get("AuthToken", "");

        // Any name starting get and ending QuestionById calls the ApiService method of that exact
        // name with List.questionNu; getTamrinQuestionById is left to the switch because its reply
        // holds a different array.
        if (method.startsWith("get") && method.endsWith("QuestionById") && !method.equals("getTamrinQuestionById")) {
            // getMethod throws when ApiService has no such single-int method, which request turns
            // into a failure.
            Call<QuestionResponse> call = (Call<QuestionResponse>) ApiService.class
                    .getMethod(method, int.class).invoke(api, List.questionNu);
            run(call, body -> {
                if (body.getQuestionModelArray() == null || body.getQuestionModelArray().isEmpty()) {
                    return false;
                }
                // Only the first question is kept; an empty or missing array reports an error and
                // leaves Main.question unchanged.
                Main.question = body.getQuestionModelArray().get(0);
                return true;
            });
            return true;
        }
        if (method.startsWith("report") && method.endsWith("Questions")) {
            // This one request name differs in spelling from its ApiService method; every other
            // report name is used as the method name itself.
            String route = method.equals("reportPicEglishQuestions") ? "reportPicEnglishQuestions" : method;
            // The payload must be a QuestionModel; any other type throws ClassCastException and
            // fails the request.
            Call<Object> call = (Call<Object>) ApiService.class
                    .getMethod(route, int.class).invoke(api, ((QuestionModel) payload).getId());
            // Any successful body counts; nothing is stored.
            run(call, body -> true);
            return true;
        }

        switch (method) {
            // start-up, user, time
            case "start":
                // Client data is applied whenever present, but success depends only on status: a
                // reply with a client and no status updates the stores yet reports an error.
                run(api.start(toMap(payload)), body -> {
                    MainActivity.startStatus = body.getStatus();
                    Client2Model client = body.getClients2();
                    if (client != null) {
                        // clients2 is replaced by the single returned client before
                        // StaticUtils.extractDet4Params reads it.
                        Main.clients2.clear();
                        Main.clients2.add(client);
                        MainActivity.startToken = client.getToken();
                        StaticUtils.extractDet4Params();
                    }
                    return body.getStatus() != null;
                });
                break;
            case "getDateTime":
                run(api.getDateTime(auth), body -> {
                    StaticUtils.getYesterdayTodayTomorrow(body);
                    return true;
                });
                break;
            // Two request names share one route and handler.
            case "getClient2ByToken":
            case "getClient2":
                run(api.getClient2ByToken(auth, token), body -> {
                    // A missing list reports an error and leaves clients2 as it was.
                    if (!fill(Main.clients2, body.getClients2())) {
                        return false;
                    }
                    if (!Main.clients2.isEmpty()) {
                        String serverAuth = Main.clients2.get(0).getAuthToken();
                        // True only when a local token exists, the server holds one too, and they
                        // differ: local a with server b gives true, while an empty local token
                        // gives false whatever the server holds.
                        Main.exitMatch = !auth.isEmpty() && serverAuth != null && !serverAuth.equals(auth);
                    }
                    // Runs even when clients2 came back empty.
                    StaticUtils.extractDet4Params();
                    return true;
                });
                break;
            case "getClientByToken":
                run(api.getClientByToken(token), body -> fill(Main.clients, body.getClients()));
                break;
            case "getNewToken":
                // Success needs a tokenModel; a null one is still stored, clearing the previous
                // value.
                run(api.getNewToken(MainActivity.deviceId), body -> {
                    MainActivity.tokenModel = body.getTokenModel();
                    return body.getTokenModel() != null;
                });
                break;
            case "getGeneralInfo":
                run(api.getGeneralInfo(), body -> fill(Main.generalInfoModels, body.getGeneralInfoModels()));
                break;
            case "getSentence":
                run(api.getSentence(), body -> fill(Main.sentenceModels, body.getSentenceModels()));
                break;
            case "getVersion":
                run(api.getVersion(), body -> fill(MainActivity.appModel2Array, body.getAppModel2s()));
                break;
            case "getGeo":
                run(api.getGeo(), body -> {
                    // Exact, case-sensitive match; a missing country code gives false and still
                    // counts as success.
                    MainActivity.isIr = "IR".equals(body.getCountryCode());
                    return true;
                });
                break;
            case "getRoules":
                run(api.getRoules(), body -> fill(Main.roulesModelArray, body.getRoulesModelArray()));
                break;
            case "getPackagePrizes":
                run(api.getPackagePrize(), body -> fill(Main.packagePrizeModel, body.getPackagePrizeModels()));
                break;
            case "getPublicAsk":
                run(api.getPublicAsk(), body -> fill(Main.publicAskArray, body.getPublicAskModelArray()));
                break;
            case "updateClient2":
                // Write routes like this one ignore the body, so any successful response counts.
                run(api.updateClient2(auth, toMap(payload)), body -> true);
                break;
            case "updateClient2test":
                run(api.updateClient2test(auth, toMap(payload)), body -> true);
                break;
            case "updateClient":
                run(api.updateClient(toMap(payload)), body -> true);
                break;
            case "tabdil":
                run(api.tabdil(auth, toMap(payload)), body -> true);
                break;

            // matches, questions, play history
            case "getMatchByDate":
                // Today's matches go to matchModelArray and are also split by type into the
                // per-type stores.
                run(api.getMatchByDate(Main.today), body -> storeMatches(body.getMatchModelArray()));
                break;
            case "getMatchTomorrow":
                run(api.getMatchByDate(Main.tomorrow), body -> {
                    if (!fill(Main.tomorrowMatchArray, body.getMatchModelArray())) {
                        return false;
                    }
                    // Keeps only entries of type Match; a null type is dropped too.
                    Main.tomorrowMatchArray.removeIf(match -> !"Match".equals(match.getType()));
                    return true;
                });
                break;
            case "getMatchForYesterday":
                run(api.getMatchByDate(Main.yesterday), body -> fill(Main.leagueModelYesterdayArray, body.getMatchModelArray()));
                break;
            case "getMatchByDateIsTest":
                run(api.getMatchByDate(Main.matchDateIsTest), body -> fill(Main.matchModelArrayisTest, body.getMatchModelArray()));
                break;
            case "getMatch":
                // getMatch and getMatchByDateIsTest write the same store, so whichever answers
                // last wins.
                run(api.getMatch(), body -> fill(Main.matchModelArrayisTest, body.getMatchModelArray()));
                break;
            case "postMatch":
                run(api.postMatch(toMap(payload)), body -> true);
                break;
            case "updateMatch0":
                run(api.updateMatch0(toMap(payload)), body -> true);
                break;
            case "getTamrinQuestionById":
                // Same handling as the pattern branch, but reading the tamrin array into
                // Main.questionTamrin.
                run(api.getTamrinQuestionById(List.questionNu), body -> {
                    if (body.getQuestionTamrinModelArray() == null || body.getQuestionTamrinModelArray().isEmpty()) {
                        return false;
                    }
                    Main.questionTamrin = body.getQuestionTamrinModelArray().get(0);
                    return true;
                });
                break;
            case "getTamrinQuestions":
                run(api.getTamrinQuestions(), body -> fill(Main.questionTamrinArray, body.getQuestionTamrinModelArray()));
                break;
            case "getHistoryUserPlayByToken":
                run(api.getHistoryUserPlayByToken(token), body -> fill(Main.historyUserPlayModelArray, body.getHistoryUserPlayModels()));
                break;
            case "getHistoryUserPlayByTokenIsTest":
                // Same store as getHistoryUserPlayByToken, filled for Main.tokenIsTest instead of
                // the user's token.
                run(api.getHistoryUserPlayByToken(Main.tokenIsTest), body -> fill(Main.historyUserPlayModelArray, body.getHistoryUserPlayModels()));
                break;
            case "getHistoryUserPlayByLeagueId":
                // The three league routes all write historyUserPlayModelByLeagueId; only the new
                // one also sends the user token.
                run(api.getHistoryUserPlayByLeagueId(Main.leagueId), body -> fill(Main.historyUserPlayModelByLeagueId, body.getHistoryUserPlayModels()));
                break;
            case "getHistoryUserPlayByLeagueIdnew":
                run(api.getHistoryUserPlayByLeagueIdnew(Main.leagueId, token), body -> fill(Main.historyUserPlayModelByLeagueId, body.getHistoryUserPlayModels()));
                break;
            case "getHistoryUserPlayByLeagueIdIsTest":
                run(api.getHistoryUserPlayByLeagueIdIsTest(Main.leagueId), body -> fill(Main.historyUserPlayModelByLeagueId, body.getHistoryUserPlayModels()));
                break;
            case "postHistoryUserPlay_":
                run(api.postHistoryUserPlay_(auth, toMap(payload)), body -> true);
                break;
            case "updateHistoryUserPlay_":
                run(api.updateHistoryUserPlay_(auth, toMap(payload)), body -> true);
                break;
            case "updateHistoryUserPlayIsTest":
                run(api.updateHistoryUserPlayIsTest(toMap(payload)), body -> true);
                break;
            case "deleteHistoryByToken":
                // Sends the token and date together with deleteHash over the same two values, so
                // both statics must be set before this request.
                run(api.deleteHistoryByToken(List.thisToken, Main.today, deleteHash()), body -> true);
                break;

            // messages, purchases, receipts, payments
            case "getMessageByToken":
                // The three message reads share messageModelArray, keyed by user token, test token
                // or test date.
                run(api.getMessageByToken(token), body -> fill(Main.messageModelArray, body.getMessageModelArray()));
                break;
            case "getMessageByTokenIsTest":
                run(api.getMessageByToken(Main.tokenIsTest), body -> fill(Main.messageModelArray, body.getMessageModelArray()));
                break;
            case "getMessageByDateIsTest":
                run(api.getMessageByDate(Main.dateIsTest), body -> fill(Main.messageModelArray, body.getMessageModelArray()));
                break;
            case "postMessage":
                run(api.postMessage(toMap(payload)), body -> true);
                break;
            case "updateMessage":
                run(api.updateMessage(toMap(payload)), body -> true);
                break;
            case "deleteMessageByToken":
                run(api.deleteMessageByToken(List.thisToken, Main.today, deleteHash()), body -> true);
                break;
            case "getPurchase":
                // All four purchase reads replace the contents of purchaseModelArray.
                run(api.getPurchase(), body -> fill(Main.purchaseModelArray, body.getPurchaseModelArray()));
                break;
            case "getPurchaseByToken":
                run(api.getPurchaseByToken(token), body -> fill(Main.purchaseModelArray, body.getPurchaseModelArray()));
                break;
            case "getPurchaseByTokenIsTest":
                run(api.getPurchaseByToken(Main.tokenIsTest), body -> fill(Main.purchaseModelArray, body.getPurchaseModelArray()));
                break;
            case "getPurchaseByDateIsTest":
                run(api.getPurchaseByDateIsTest(Main.dateIsTest), body -> fill(Main.purchaseModelArray, body.getPurchaseModelArray()));
                break;
            case "postPurchase":
                run(api.postPurchase(toMap(payload)), body -> true);
                break;
            case "deletePurchaseByToken":
                run(api.deletePurchaseByToken(List.thisToken, Main.today, deleteHash()), body -> true);
                break;
            case "getRecyptByToken":
                run(api.getRecyptByToken(token), body -> fill(Main.recyptModelArray, body.getRecyptModelArray()));
                break;
            case "getRecyptByTokenIsTest":
                run(api.getRecyptByToken(Main.tokenIsTest), body -> fill(Main.recyptModelArray, body.getRecyptModelArray()));
                break;
            case "getRecyptByDate":
                run(api.getRecyptByDate(Main.recyptDate), body -> fill(Main.recyptModelArray, body.getRecyptModelArray()));
                break;
            case "postRecypt":
                run(api.postRecypt(toMap(payload)), body -> true);
                break;
            case "verifyDeveloperPayload":
                // Goes to MainActivity.purchaseUrl instead of baseUrl; the text reply is stored
                // with surrounding whitespace removed.
                run(purchaseApi().verifyDeveloperPayload(toMap(payload)), body -> {
                    Main.verificationResult = body.trim();
                    return true;
                });
                break;
            case "verifyZarinPalPayment":
                run(purchaseApi().verifyZarinPalPayment(toMap(payload)), body -> {
                    Main.verificationResult = body.trim();
                    return true;
                });
                break;

            // sign-up (Auth_DF, AuthNew_DF)
            case "verifyCode":
                run(api.postVerifyCode(toMap(payload)), body -> {
                    // Success needs clients2 in the reply; a null one is still stored, clearing
                    // client2Verfy.
                    Main.client2Verfy = body.getClients2();
                    return body.getClients2() != null;
                });
                break;
            case "signUp":
            case "signUpSmsFaraz":
            case "signUpEmail":
                // The three sign-up names differ only in route; each stores signupModel and the
                // result text, a missing result stored as an empty string, and counts as success
                // either way.
                run(method.equals("signUp") ? api.postSignUp(toMap(payload))
                        : method.equals("signUpSmsFaraz") ? api.postSignUpSmsFaraz(toMap(payload))
                        : api.postSignUpEmail(toMap(payload)), body -> {
                    Main.signUpModel = body.getSignupModel();
                    Main.signUpResult = body.getResult() == null ? "" : body.getResult();
                    return true;
                });
                break;

            // admin and tester screens, server tasks
            case "getClient2ByTokenIsTest":
                // Sent with a null auth value; the reply's list is assigned itself rather than
                // copied into an existing store.
                run(api.getClient2ByToken(null, Main.tokenIsTest), body -> {
                    if (body.getClients2() == null) {
                        return false;
                    }
                    Main.clients2isTest = body.getClients2();
                    return true;
                });
                break;
            case "getClientByTokenIsTest":
                run(api.getClientByToken(Main.tokenIsTest), body -> fill(Main.clientIsTest, body.getClients()));
                break;
            case "getAllClient2":
                run(api.getClient2Responce(auth), body -> fill(Main.allClients2, body.getClients2()));
                break;
            case "getAllClient2ByDet1":
                run(api.getAllClient2ByDet1(Main.det1IsTest), body -> fill(Main.allClients2, body.getClients2()));
                break;
            case "updateClient2IsTest":
                // The payload must be a Client2Model, whose own authToken is sent instead of the
                // stored one.
                run(api.updateClient2(((Client2Model) payload).getAuthToken(), toMap(payload)), body -> true);
                break;
            case "deleteClient2ByToken":
                run(api.deleteClient2ByToken(MainActivity.deletedClientTokenId), body -> true);
                break;
            case "blockDeviceId":
                // blockDeviceId and blockPhone share one route and differ only in the key of the
                // one-entry map; the payload must be a String.
                run(api.blockDeviceId(single("deviceId", (String) payload)), body -> true);
                break;
            case "blockPhone":
                run(api.blockDeviceId(single("phone", (String) payload)), body -> true);
                break;
            case "newIsTest":
                run(api.postNewIsTest(toMap(payload)), body -> {
                    // The outcome is reported through this flag, true when the reply holds
                    // clients2; the request itself counts as success either way.
                    ActivityRobo_isTest.makeNewIsTestResult = body.getClients2() != null;
                    return true;
                });
                break;
            case "getIsTest":
                run(api.getIsTest(), body -> fill(MainActivity.isTestList, body.getUserIsTestModels()));
                break;
            case "postIsTest":
                run(api.postIsTest(toMap(payload)), body -> true);
                break;
            case "getFcmByDate":
                run(api.getFcmByDate(Main.fcmDate), body -> fill(Main.fcmModles, body.getFcmModels()));
                break;
            case "postFcm":
                run(api.postFcm(toMap(payload)), body -> true);
                break;
            case "fcm_task_send":
                run(api.fcm_task_send(toMap(payload)), body -> {
                    // The whole reply is kept for the caller to read.
                    fcmResponceModel = body;
                    return true;
                });
                break;
            case "fcm_task_send0":
                run(api.fcm_task_send0(toMap(payload)), body -> {
                    fcmResponceModel0 = body;
                    return true;
                });
                break;
            case "updateGeneralInfo":
                run(api.updateGeneralInfo(toMap(payload)), body -> true);
                break;
            case "getAllLeader":
                run(api.getAllLeader(), body -> fill(Main.leaderModelArray, body.getLeaderModelArrayList()));
                break;
            case "deleteAllLeader":
                run(api.deleteAllLeader(), body -> true);
                break;
            case "postLeader":
                run(api.postLeader(toMap(payload)), body -> true);
                break;
            case "updateLeaderBoard":
                run(api.update_leaderboard(), body -> true);
                break;
            case "giveGiftPlane1":
                run(api.giveGiftPlane1(), body -> true);
                break;

            // store accounts (Froshgah, ComActivityBazaar, ComActivityMyket)
            case "isRegister":
                // Both register checks read Froshgah.phoneRegister and write Froshgah.isRegister;
                // a missing status counts as an error.
                run(api.isRegister(Froshgah.phoneRegister), body -> {
                    Froshgah.isRegister = body.getStatus();
                    return body.getStatus() != null;
                });
                break;
            case "isRegisterM":
                run(api.isRegisterM(Froshgah.phoneRegister), body -> {
                    Froshgah.isRegister = body.getStatus();
                    return body.getStatus() != null;
                });
                break;
            case "postTokBModel":
                // The payload goes as raw Gson JSON, not as query parameters, with the JSON
                // content type passed alongside.
                run(api.postTokBModel(jsonBody(new Gson().toJson(payload)), JSON), body -> true);
                break;
            case "postTokMModel":
                run(api.postTokMModel(jsonBody(new Gson().toJson(payload)), JSON), body -> true);
                break;
            case "loginB":
                // The payload is the phone number, sent as username with no code; the reply is
                // stored whatever it contains, and ComActivityBazaar decides whether it was
                // accepted.
                run(api.loginB(otpBody("getOtpTokenRequest", (String) payload, null), JSON, userAgent(), "fa"), body -> {
                    ComActivityBazaar.loginResponce = body;
                    return true;
                });
                break;
            case "loginM":
                run(api.loginM(otpBody("getOtpTokenRequest", (String) payload, null), JSON, userAgent(), "fa"), body -> {
                    ComActivityBazaar.loginResponce = body;
                    return true;
                });
                break;
            case "verifyB":
                // Pairs the code from the payload with ComActivityBazaar.phone, so a send must
                // come first; the Myket route stores into the same field.
                run(api.verifyB(otpBody("verifyOtpTokenRequest", ComActivityBazaar.phone, (String) payload), JSON, userAgent(), "fa"), body -> {
                    ComActivityBazaar.verifyResponce = body;
                    return true;
                });
                break;
            case "verifyM":
                run(api.verifyM(otpBody("verifyOtpTokenRequest", ComActivityBazaar.phone, (String) payload), JSON, userAgent(), "fa"), body -> {
                    ComActivityBazaar.verifyResponce = body;
                    return true;
                });
                break;
            case "getProfileBzr":
                // The payload is the access token, sent after Bearer; the body carries an empty
                // getUserInfoRequest.
                run(api.getProfileBzr(otpBody("getUserInfoRequest", null, null), JSON, "Bearer " + payload), body -> {
                    ComActivityBazaar.profileResponce = body;
                    return true;
                });
                break;

            default:
                // An unknown name starts nothing, and request then reports an error.
                return false;
        }
        return true;
    }

    private static ApiService purchaseApi() {
        // Same ApiService interface, built on the purchase base URL.
        return ApiClient.getClient(MainActivity.purchaseUrl).create(ApiService.class);
    }

    /**
     * Replaces the store's contents in place, so everything holding the same list sees the new
     * data. Null data fails and leaves the store untouched; an empty list clears it and succeeds.
     */
    private static <T> boolean fill(ArrayList<T> store, ArrayList<T> data) {
        if (data == null) {
            return false;
        }
        store.clear();
        store.addAll(data);
        return true;
    }

    private static boolean storeMatches(ArrayList<MatchModel> data) {
        if (!fill(Main.matchModelArray, data)) {
            return false;
        }
        // These seven stores are cleared and rebuilt from today's list; entries of other types
        // stay only in matchModelArray.
        ArrayList<?>[] stores = {Main.todayMatchArray, Main.leagueModelArray, Main.chaleshModelArray,
                Main.qPictorialModelArray, Main.pPictorialModelArray, Main.fPictorialModelArray, Main.qBezanModelArray};
        for (ArrayList<?> store : stores) {
            store.clear();
        }
        for (MatchModel match : data) {
            // String.valueOf turns a null type into the text null, which matches no case instead
            // of throwing.
            switch (String.valueOf(match.getType())) {
                case "Match":
                    Main.todayMatchArray.add(match);
                    break;
                case "League":
                // League, Pictorial and DPictorial share one store.
                case "Pictorial":
                case "DPictorial":
                    Main.leagueModelArray.add(match);
                    break;
                case "Chalesh":
                    Main.chaleshModelArray.add(match);
                    break;
                case "QPictorial":
                    Main.qPictorialModelArray.add(match);
                    break;
                case "PPictorial":
                    Main.pPictorialModelArray.add(match);
                    break;
                case "FPictorial":
                    Main.fPictorialModelArray.add(match);
                    break;
                case "QBezan":
                    Main.qBezanModelArray.add(match);
                    break;
            }
        }
        return true;
    }

    /**
     * The payload's Gson fields as query parameters; null fields are left out.
     */
    private static Map<String, String> toMap(Object payload) {
        // Keeps the order in which Gson emits the fields; keys are the serialized names.
        Map<String, String> map = new LinkedHashMap<>();
        // A null payload becomes JsonNull, and getAsJsonObject then throws, failing the request.
        for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(payload).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (!value.isJsonNull()) {
                // Primitives go as plain text, nested objects and arrays as JSON text: an id of 5
                // gives 5, and a list of a and b gives ["a","b"].
                map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return map;
    }

    private static Map<String, String> single(String key, String value) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static String deleteHash() {
        // SHA-256 of the token, the date and MainActivity.SCRT joined with &, recomputed for each
        // delete request.
        return StaticUtils.sha256(List.thisToken + "&" + Main.today + "&" + MainActivity.SCRT);
    }

    private static RequestBody jsonBody(String json) {
        // Encodes the text as UTF-8 under the application/json media type.
        return RequestBody.create(json, MediaType.parse(JSON));
    }

    /**
     * {"singleRequest":{"<request>":{"username":…, "code":…}}} for the store's OTP routes.
     */
    private static RequestBody otpBody(String request, String username, String code) {
        JsonObject inner = new JsonObject();
        // A null argument leaves out its key: getUserInfoRequest with neither gives
        // {"singleRequest":{"getUserInfoRequest":{}}}.
        if (username != null) {
            inner.addProperty("username", username);
        }
        if (code != null) {
            inner.addProperty("code", code);
        }
        JsonObject single = new JsonObject();
        single.add(request, inner);
        JsonObject root = new JsonObject();
        root.add("singleRequest", single);
        return jsonBody(root.toString());
    }

    private static String userAgent() {
        // The runtime's default HTTP agent, sent with the store requests.
        return System.getProperty("http.agent");
    }
}
