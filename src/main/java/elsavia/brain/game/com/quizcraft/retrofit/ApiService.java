/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes for questions, matches,
 * players, messages, purchases, notifications and sign-in. Retrofit builds a proxy whose methods
 * return an unstarted Call, so nothing is sent until the caller runs execute() or enqueue().
 * Relative paths are appended to the base URL of whichever Retrofit instance created the proxy.
 * The few paths that start with a slash replace that base URL's path and keep only its scheme and
 * host. Most reads and many writes are GET requests whose data travels in the query string, built
 * from @Query arguments or a whole @QueryMap, and replies are parsed by the converters registered
 * on that instance.
 */
package elsavia.brain.game.com.quizcraft.retrofit;

import java.util.Map;

import elsavia.brain.game.com.quizcraft.com_responce_bazaar.GetProfileResponceBzr;
import elsavia.brain.game.com.quizcraft.com_responce_bazaar.LoginResponce;
import elsavia.brain.game.com.quizcraft.com_responce_bazaar.TokBResponse;
import elsavia.brain.game.com.quizcraft.com_responce_bazaar.VerifyResponce;
import elsavia.brain.game.com.quizcraft.istest.UserIsTestResponse;
import elsavia.brain.game.com.quizcraft.model.FcmResponceModel;
import elsavia.brain.game.com.quizcraft.model.FcmResponceModel0;
import elsavia.brain.game.com.quizcraft.model_match.DateTimeModel;
import elsavia.brain.game.com.quizcraft.model_match.MySqlModel;
import elsavia.brain.game.com.quizcraft.model_responce.AppResponse;
import elsavia.brain.game.com.quizcraft.model_responce.BirthResponse;
import elsavia.brain.game.com.quizcraft.model_responce.BirthResponse0;
import elsavia.brain.game.com.quizcraft.model_responce.Client2Response;
import elsavia.brain.game.com.quizcraft.model_responce.Client2Response0;
import elsavia.brain.game.com.quizcraft.model_responce.Client2VerifyResponse;
import elsavia.brain.game.com.quizcraft.model_responce.ClientResponse;
import elsavia.brain.game.com.quizcraft.model_responce.FcmResponse;
import elsavia.brain.game.com.quizcraft.model_responce.GeneralInfoResponse;
import elsavia.brain.game.com.quizcraft.model_responce.HistoryUserPlayResponse;
import elsavia.brain.game.com.quizcraft.model_responce.IpResponse;
import elsavia.brain.game.com.quizcraft.model_responce.LeaderResponse;
import elsavia.brain.game.com.quizcraft.model_responce.MatchResponse;
import elsavia.brain.game.com.quizcraft.model_responce.MessageResponse;
import elsavia.brain.game.com.quizcraft.model_responce.PackagePrizeResponse;
import elsavia.brain.game.com.quizcraft.model_responce.PublicAskResponse;
import elsavia.brain.game.com.quizcraft.model_responce.PurchaseResponse;
import elsavia.brain.game.com.quizcraft.model_responce.QuestionResponse;
import elsavia.brain.game.com.quizcraft.model_responce.QuestionTamrinResponse;
import elsavia.brain.game.com.quizcraft.model_responce.RecyptResponse;
import elsavia.brain.game.com.quizcraft.model_responce.ResResponse;
import elsavia.brain.game.com.quizcraft.model_responce.RoboResponse;
import elsavia.brain.game.com.quizcraft.model_responce.RoulesResponse;
import elsavia.brain.game.com.quizcraft.model_responce.SentenceResponse;
import elsavia.brain.game.com.quizcraft.model_responce.ServerResponse;
import elsavia.brain.game.com.quizcraft.model_responce.SignupResponce;
import elsavia.brain.game.com.quizcraft.model_responce.TokenResponse;
import elsavia.brain.game.com.quizcraft.model_responce.UserCountResponse;
import elsavia.brain.game.com.quizcraft.model_responce.WinnerResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each returned Call can run only once; retrying the same request needs clone(). Retrofit checks a
 * method's annotations, return type and converters the first time that method is invoked. A
 * problem therefore shows up then as an IllegalArgumentException, not at compile time.
 */
public interface ApiService {

    /**
     * For a non-2xx status Retrofit still delivers a Response, but body() is null and the payload
     * sits in errorBody(), so callers must check isSuccessful() before reading
     * GeneralInfoResponse.
     */
    @GET("generalinfo")
    Call<GeneralInfoResponse> getGeneralInfo();

    /**
     * Same GET path and result type as getAllLeader, so the two build identical requests.
     */
    @GET("leader")
    Call<LeaderResponse> getLeader();

    /**
     * The match path is shared with postMatch, a GET carrying a query map, and with postMatchTest,
     * a form POST. This plain GET differs from postMatch only by having no query string.
     */
    @GET("match")
    Call<MatchResponse> getMatch();

    @GET("winner")
    Call<WinnerResponse> getWinner();

    @GET("sentence")
    Call<SentenceResponse> getSentence();

    @GET("robo")
    Call<RoboResponse> getRobo();

    /**
     * leagueId is URL-encoded into the query string as leagueId=value; a null argument drops the
     * parameter instead of sending an empty one.
     */
    @GET("robo/byLeagueId")
    Call<RoboResponse> getRoboByLeagueId(@Query("leagueId") String leagueId);

    /**
     * Paths are sent exactly as written, so this one goes out as roules.
     */
    @GET("roules")
    Call<RoulesResponse> getRoules();

    @GET("message")
    Call<MessageResponse> getMessage();

    @GET("publicask")
    Call<PublicAskResponse> getPublicAsk();

    @GET("purchase")
    Call<PurchaseResponse> getPurchase();

    /**
     * Same GET path as postHistoryUserPlay; this call sends no query string and parses the reply
     * as HistoryUserPlayResponse rather than ServerResponse.
     */
    @GET("historyuserplay")
    Call<HistoryUserPlayResponse> getHistoryUserPlay();

    @GET("historyuserplay/show")
    Call<HistoryUserPlayResponse> getHistoryUserPlayByToken(@Query("userToken") String userToken);

    @GET("historyuserplay/showbyleague")
    Call<HistoryUserPlayResponse> getHistoryUserPlayByLeagueId(@Query("leagueId") String leagueId);

    /**
     * Both parameters go into the query string in declaration order, for example
     * leagueId=7&token=abc. A null for either omits just that pair.
     */
    @GET("historyuserplay/showbyleaguenew")
    Call<HistoryUserPlayResponse> getHistoryUserPlayByLeagueIdnew(
            @Query("leagueId") String leagueId,
            @Query("token") String token);

    @GET("historyuserplay/showbyleagueistest")
    Call<HistoryUserPlayResponse> getHistoryUserPlayByLeagueIdIsTest(@Query("leagueId") String leagueId);

    /**
     * The phone number is a query parameter, so it is part of the request URL itself.
     */
    @GET("tokB/isRegister")
    Call<ServerResponse> isRegister(@Query("phone") String phone);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("tokB/storeB")
    Call<ServerResponse> postTokBModel(
            @Body RequestBody requestBody,
            @Header("Content-Type") String contentType
    );

    /**
     * Same shape as isRegister under the isRegisterM path, with the reply parsed into
     * ServerResponse.
     */
    @GET("tokB/isRegisterM")
    Call<ServerResponse> isRegisterM(@Query("phone") String phone);

    /**
     * Mirrors postTokBModel for the storeM path with the same header rules. A non-null contentType
     * overrides the fixed JSON type, and the body must be non-null.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("tokB/storeM")
    Call<ServerResponse> postTokMModel(
            @Body RequestBody requestBody,
            @Header("Content-Type") String contentType
    );

    /**
     * Returns the raw ResponseBody with no conversion. The caller must read and close it, since an
     * unclosed body keeps the underlying connection tied up. All four values, h included, travel
     * as query parameters.
     */
    @GET("PhpApiController.php")
    Call<ResponseBody> sendPosts(
            @Query("date") String date,
            @Query("token") String token,
            @Query("name") String name,
            @Query("h") String h
    );

    /**
     * The leading slash makes this path absolute, so it replaces any path segments of the base URL
     * and keeps only its scheme and host. Content-Type, User-Agent and Accept-Language are
     * supplied on every call, and a null value leaves that header out.
     */
    @POST("/rest-v1/process/GetOtpTokenRequest")
    Call<LoginResponce> loginM(
            @Body RequestBody requestBody,
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String userAgent,
            @Header("Accept-Language") String acceptLanguage
    );

    /**
     * Same header handling as loginM; only the path and the VerifyResponce result type differ.
     */
    @POST("/rest-v1/process/VerifyOtpTokenRequest")
    Call<VerifyResponce> verifyM(
            @Body RequestBody requestBody,
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String userAgent,
            @Header("Accept-Language") String acceptLanguage
    );

    /**
     * Declared identically to loginM, path and headers included. Both build the same request, and
     * the host that answers depends only on the Retrofit instance that created the proxy.
     */
    @POST("/rest-v1/process/GetOtpTokenRequest")
    Call<LoginResponce> loginB(
            @Body RequestBody requestBody,
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String userAgent,
            @Header("Accept-Language") String acceptLanguage
    );

    /**
     * Identical in shape to verifyM, with the same host-rooted path.
     */
    @POST("/rest-v1/process/VerifyOtpTokenRequest")
    Call<VerifyResponce> verifyB(
            @Body RequestBody requestBody,
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String userAgent,
            @Header("Accept-Language") String acceptLanguage
    );

    /**
     * The path is absolute like the OTP calls. The Authorization value is passed through as given,
     * so any scheme prefix must already be part of the string. contentType overrides the fixed
     * JSON Content-Type as in postTokBModel.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/rest-v1/process/GetUserInfoRequest")
    Call<GetProfileResponceBzr> getProfileBzr(
            @Body RequestBody requestBody,
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization
    );

    /**
     * date is URL-encoded into the query string as given. Its format is not checked on this side.
     */
    @GET("match/show")
    Call<MatchResponse> getMatchByDate(@Query("date") String date);

    /**
     * Looks messages up by a token query parameter, while the next call looks them up by date;
     * both parse into MessageResponse.
     */
    @GET("message/show")
    Call<MessageResponse> getMessageByToken(@Query("token") String token);

    @GET("message/showbydate")
    Call<MessageResponse> getMessageByDate(@Query("date") String date);

    @GET("purchase/show")
    Call<PurchaseResponse> getPurchaseByToken(@Query("token") String token);

    /**
     * The request carries only date=value on purchase/showbydate.
     */
    @GET("purchase/showbydate")
    Call<PurchaseResponse> getPurchaseByDateIsTest(@Query("date") String date);

    @GET("recypt/show")
    Call<RecyptResponse> getRecyptByToken(@Query("token") String token);

    /**
     * Receipt lookups by date use the showdate path, not showbydate as on the message and purchase
     * groups.
     */
    @GET("recypt/showdate")
    Call<RecyptResponse> getRecyptByDate(@Query("date") String date);

    @GET("recypt")
    Call<RecyptResponse> getRecypte();

    /**
     * The question categories below repeat one pattern: a GET for the whole set, a GET showbyid
     * with an int id, a POST show carrying the same id in the query string, and a GET report
     * returning a plain ServerResponse. Some categories declare only part of this set.
     */
    @GET("allSubjectquestions")
    Call<QuestionResponse> getAllSubjectQuestions();

    /**
     * Path casing is sent as written, so allSubjectquestions and allsubjectquestions reach the
     * server as different strings. The int is rendered with String.valueOf, so id 42 becomes
     * id=42, and unlike a String it can never be null and omitted.
     */
    @GET("allsubjectquestions/showbyid")
    Call<QuestionResponse> getAllSubjectQuestionById(@Query("id") int id);

    @POST("allsubjectquestions/show")
    Call<QuestionResponse> getAllSubjectQuestionLessId(@Query("id") int id);

    /**
     * Reporting is a GET, so the id is part of the URL, and the reply is the generic
     * ServerResponse.
     */
    @GET("allSubjectquestions/report")
    Call<ServerResponse> reportAllSubjectQuestions(@Query("id") int id);

    @GET("cinemaquestions")
    Call<QuestionResponse> getCinemaQuestions();

    @GET("cinemaquestions/showbyid")
    Call<QuestionResponse> getCinemaQuestionById(@Query("id") int id);

    @POST("cinemaquestions/show")
    Call<QuestionResponse> getCinemaQuestionLessId(@Query("id") int id);

    @GET("cinemaquestions/report")
    Call<ServerResponse> reportCinemaQuestions(@Query("id") int id);

    /**
     * Only a by-id lookup is declared for this category.
     */
    @GET("musicquestions/showbyid")
    Call<QuestionResponse> getMusicQuestionById(@Query("id") int id);

    @GET("englishquestions")
    Call<QuestionResponse> getEnglishQuestions();

    @GET("englishquestions/showbyid")
    Call<QuestionResponse> getEnglishQuestionById(@Query("id") int id);

    @POST("englishquestions/show")
    Call<QuestionResponse> getEnglishQuestionLessId(@Query("id") int id);

    @GET("englishquestions/report")
    Call<ServerResponse> reportEnglishQuestions(@Query("id") int id);

    /**
     * The picture categories declare list, by-id and report calls but no POST show variant.
     */
    @GET("picenglishquestions")
    Call<QuestionResponse> getPicEnglishQuestions();

    @GET("picenglishquestions/showbyid")
    Call<QuestionResponse> getPicEnglishQuestionById(@Query("id") int id);

    @GET("picenglishquestions/report")
    Call<ServerResponse> reportPicEnglishQuestions(@Query("id") int id);

    @GET("elmiquestions")
    Call<QuestionResponse> getElmiQuestions();

    @GET("elmiquestions/showbyid")
    Call<QuestionResponse> getElmiQuestionById(@Query("id") int id);

    @POST("elmiquestions/show")
    Call<QuestionResponse> getElmiQuestionLessId(@Query("id") int id);

    @GET("elmiquestions/report")
    Call<ServerResponse> reportElmiQuestions(@Query("id") int id);

    @GET("footballquestions")
    Call<QuestionResponse> getFootballQuestions();

    @GET("footballquestions/showbyid")
    Call<QuestionResponse> getFootballQuestionById(@Query("id") int id);

    @POST("footballquestions/show")
    Call<QuestionResponse> getFootballQuestionLessId(@Query("id") int id);

    @GET("footballquestions/report")
    Call<ServerResponse> reportFootballQuestions(@Query("id") int id);

    @GET("picfootballquestions")
    Call<QuestionResponse> getPicFootballQuestions();

    @GET("picfootballquestions/showbyid")
    Call<QuestionResponse> getPicFootballQuestionById(@Query("id") int id);

    @GET("picfootballquestions/report")
    Call<ServerResponse> reportPicFootballQuestions(@Query("id") int id);

    /**
     * footbalistNamequestions here and footbalistnamequestions on the by-id and show calls are
     * distinct path strings on the wire.
     */
    @GET("footbalistNamequestions")
    Call<QuestionResponse> getFootbalistNameQuestions();

    @GET("footbalistnamequestions/showbyid")
    Call<QuestionResponse> getFootbalistNameQuestionById(@Query("id") int id);

    @POST("footbalistnamequestions/show")
    Call<QuestionResponse> getFootbalistNameQuestionLessId(@Query("id") int id);

    @GET("footbalistNamequestions/report")
    Call<ServerResponse> reportFootbalistNameQuestions(@Query("id") int id);

    @GET("celebrityquestions")
    Call<QuestionResponse> getCelebrityQuestions();

    @GET("celebrityquestions/showbyid")
    Call<QuestionResponse> getCelebrityQuestionById(@Query("id") int id);

    @POST("celebrityquestions/show")
    Call<QuestionResponse> getCelebrityQuestionLessId(@Query("id") int id);

    @GET("celebrityquestions/report")
    Call<ServerResponse> reportCelebrityQuestions(@Query("id") int id);

    @GET("mashinquestions")
    Call<QuestionResponse> getMashinQuestions();

    @GET("mashinquestions/showbyid")
    Call<QuestionResponse> getMashinQuestionById(@Query("id") int id);

    @POST("mashinquestions/show")
    Call<QuestionResponse> getMashinQuestionLessId(@Query("id") int id);

    @GET("mashinquestions/report")
    Call<ServerResponse> reportMashinQuestions(@Query("id") int id);

    @GET("namequestions")
    Call<QuestionResponse> getNameQuestions();

    @GET("namequestions/showbyid")
    Call<QuestionResponse> getNameQuestionById(@Query("id") int id);

    @POST("namequestions/show")
    Call<QuestionResponse> getNameQuestionLessId(@Query("id") int id);

    @GET("namequestions/report")
    Call<ServerResponse> reportNameQuestions(@Query("id") int id);

    @GET("poemquestions")
    Call<QuestionResponse> getPoemQuestions();

    @GET("poemquestions/showbyid")
    Call<QuestionResponse> getPoemQuestionById(@Query("id") int id);

    @POST("poemquestions/show")
    Call<QuestionResponse> getPoemQuestionLessId(@Query("id") int id);

    @GET("poemquestions/report")
    Call<ServerResponse> reportPoemQuestions(@Query("id") int id);

    @GET("piccinemaquestions")
    Call<QuestionResponse> getPicCinemaQuestions();

    @GET("piccinemaquestions/showbyid")
    Call<QuestionResponse> getPicCinemaQuestionById(@Query("id") int id);

    @GET("piccinemaquestions/report")
    Call<ServerResponse> reportPicCinemaQuestions(@Query("id") int id);

    @GET("pictorismquestions")
    Call<QuestionResponse> getPicTorismQuestions();

    @GET("pictorismquestions/showbyid")
    Call<QuestionResponse> getPicTorismQuestionById(@Query("id") int id);

    @GET("pictorismquestions/report")
    Call<ServerResponse> reportPicTorismQuestions(@Query("id") int id);

    @GET("iqquestions")
    Call<QuestionResponse> getIQQuestions();

    @GET("iqquestions/showbyid")
    Call<QuestionResponse> getIQQuestionById(@Query("id") int id);

    @POST("iqquestions/show")
    Call<QuestionResponse> getIQQuestionLessId(@Query("id") int id);

    @GET("iqquestions/report")
    Call<ServerResponse> reportIQQuestions(@Query("id") int id);

    @GET("flagquestions")
    Call<QuestionResponse> getFlagQuestions();

    @GET("flagquestions/showbyid")
    Call<QuestionResponse> getFlagQuestionById(@Query("id") int id);

    @POST("flagquestions/show")
    Call<QuestionResponse> getFlagQuestionLessId(@Query("id") int id);

    @GET("flagquestions/report")
    Call<ServerResponse> reportFlagQuestions(@Query("id") int id);

    @GET("literaturequestions")
    Call<QuestionResponse> getLiteratureQuestions();

    @GET("literaturequestions/showbyid")
    Call<QuestionResponse> getLiteratureQuestionById(@Query("id") int id);

    @POST("literaturequestions/show")
    Call<QuestionResponse> getLiteratureQuestionLessId(@Query("id") int id);

    @GET("literaturequestions/report")
    Call<ServerResponse> reportLiteratureQuestions(@Query("id") int id);

    @GET("dahe60questions")
    Call<QuestionResponse> getDahe60Questions();

    @GET("dahe60questions/showbyid")
    Call<QuestionResponse> getDahe60QuestionById(@Query("id") int id);

    @POST("dahe60questions/show")
    Call<QuestionResponse> getDahe60QuestionLessId(@Query("id") int id);

    @GET("dahe60questions/report")
    Call<ServerResponse> reportDahe60Questions(@Query("id") int id);

    @GET("maarefquestions")
    Call<QuestionResponse> getMaarefQuestions();

    @GET("maarefquestions/showbyid")
    Call<QuestionResponse> getMaarefQuestionById(@Query("id") int id);

    @POST("maarefquestions/show")
    Call<QuestionResponse> getMaarefQuestionLessId(@Query("id") int id);

    @GET("maarefquestions/report")
    Call<ServerResponse> reportMaarefQuestions(@Query("id") int id);

    /**
     * The path is picsathquestions, reachable only through this by-id call, with no list or report
     * call declared for it.
     */
    @GET("picsathquestions/showbyid")
    Call<QuestionResponse> getSathQuestionById(@Query("id") int id);

    @GET("contryCityquestions")
    Call<QuestionResponse> getContryCityQuestions();

    @GET("contrycityquestions/showbyid")
    Call<QuestionResponse> getContryCityQuestionById(@Query("id") int id);

    @POST("contrycityquestions/show")
    Call<QuestionResponse> getContryCityQuestionLessId(@Query("id") int id);

    @GET("contryCityquestions/report")
    Call<ServerResponse> reportContryCityQuestions(@Query("id") int id);

    @GET("drivingquestions")
    Call<QuestionResponse> getDrivingQuestions();

    @GET("drivingquestions/showbyid")
    Call<QuestionResponse> getDrivingQuestionById(@Query("id") int id);

    @POST("drivingquestions/show")
    Call<QuestionResponse> getDrivingQuestionLessId(@Query("id") int id);

    @GET("drivingquestions/report")
    Call<ServerResponse> reportDrivingQuestions(@Query("id") int id);

    @GET("dictationquestions")
    Call<QuestionResponse> getDictationQuestions();

    @GET("dictationquestions/showbyid")
    Call<QuestionResponse> getDictationQuestionById(@Query("id") int id);

    @POST("dictationquestions/show")
    Call<QuestionResponse> getDictationQuestionLessId(@Query("id") int id);

    @GET("dictationquestions/report")
    Call<ServerResponse> reportDictationQuestions(@Query("id") int id);

    @GET("sportquestions")
    Call<QuestionResponse> getSportQuestions();

    @GET("sportquestions/showbyid")
    Call<QuestionResponse> getSportQuestionById(@Query("id") int id);

    @POST("sportquestions/show")
    Call<QuestionResponse> getSportQuestionLessId(@Query("id") int id);

    @GET("sportquestions/report")
    Call<ServerResponse> reportSportQuestions(@Query("id") int id);

    @GET("publicquestions")
    Call<QuestionResponse> getPublicQuestions();

    @GET("publicquestions/showbyid")
    Call<QuestionResponse> getPublicQuestionById(@Query("id") int id);

    @POST("publicquestions/show")
    Call<QuestionResponse> getPublicQuestionLessId(@Query("id") int id);

    @GET("publicquestions/report")
    Call<ServerResponse> reportPublicQuestions(@Query("id") int id);

    @GET("guessPicturequestions")
    Call<QuestionResponse> getGuessPictureQuestions();

    @GET("guesspicturequestions/showbyid")
    Call<QuestionResponse> getGuessPictureQuestionById(@Query("id") int id);

    @POST("guesspicturequestions/show")
    Call<QuestionResponse> getGuessPictureQuestionLessId(@Query("id") int id);

    @GET("guessPicturequestions/report")
    Call<ServerResponse> reportGuessPictureQuestions(@Query("id") int id);

    @GET("checkeredPhotoquestions")
    Call<QuestionResponse> getCheckeredPhotoQuestions();

    @GET("checkeredPhotoquestions/showbyid")
    Call<QuestionResponse> getCheckeredPhotoQuestionById(@Query("id") int id);

    @POST("checkeredPhotoquestions/show")
    Call<QuestionResponse> getCheckeredPhotoQuestionLessId(@Query("id") int id);

    @GET("checkeredPhotoquestions/report")
    Call<ServerResponse> reportCheckeredPhotoQuestions(@Query("id") int id);

    @GET("historyquestions")
    Call<QuestionResponse> getHistoryQuestions();

    @GET("historyquestions/showbyid")
    Call<QuestionResponse> getHistoryQuestionById(@Query("id") int id);

    @POST("historyquestions/show")
    Call<QuestionResponse> getHistoryQuestionLessId(@Query("id") int id);

    @GET("historyquestions/report")
    Call<ServerResponse> reportHistoryQuestions(@Query("id") int id);

    @GET("logoquestions")
    Call<QuestionResponse> getLogoQuestions();

    @GET("logoquestions/showbyid")
    Call<QuestionResponse> getLogoQuestionById(@Query("id") int id);

    @POST("logoquestions/show")
    Call<QuestionResponse> getLogoQuestionLessId(@Query("id") int id);

    @GET("logoquestions/report")
    Call<ServerResponse> reportLogoQuestions(@Query("id") int id);

    /**
     * The daily endpoints parse into QuestionTamrinResponse instead of QuestionResponse, so their
     * JSON maps onto a different model.
     */
    @GET("daily")
    Call<QuestionTamrinResponse> getTamrinQuestions();

    @GET("daily/showbyid")
    Call<QuestionTamrinResponse> getTamrinQuestionById(@Query("id") int id);

    /**
     * authToken goes out as a request header named authToken, not a query parameter, and a null
     * value omits the header.
     */
    @GET("client2")
    Call<Client2Response> getClient2Responce(@Header("authToken") String authToken);

    /**
     * deviceId travels in the query string of a GET to client/store, and the reply is parsed as
     * TokenResponse.
     */
    @GET("client/store")
    Call<TokenResponse> getNewToken(@Query("deviceId") String deviceId);

    @GET("client/show")
    Call<ClientResponse> getClientByToken(@Query("token") String token);

    @GET("client2/getRes")
    Call<ResResponse> getResByToken(@Query("token") String token);

    /**
     * The record is selected only by the int id query parameter, and the delete is issued as a
     * GET.
     */
    @GET("client2/delete")
    Call<ServerResponse> deleteClient2ByToken(@Query("id") int id);

    /**
     * Each map entry becomes a URL-encoded key=value pair in the query string, in the map's
     * iteration order. A null map, null key or null value makes Retrofit throw
     * IllegalArgumentException while building the request.
     */
    @GET("client/update")
    Call<ServerResponse> updateClient(@QueryMap Map<String, String> map);

    /**
     * All three values are query parameters, and a null one is left out of the URL instead of
     * being sent empty.
     */
    @GET("historyuserplay/deleteallhistory")
    Call<ServerResponse> deleteHistoryByToken(
            @Query("token") String token,
            @Query("today") String today,
            @Query("h") String h
    );

    /**
     * Same three-parameter shape as deleteHistoryByToken, on the purchase path.
     */
    @GET("purchase/deleteallhistory")
    Call<ServerResponse> deletePurchaseByToken(
            @Query("token") String token,
            @Query("today") String today,
            @Query("h") String h
    );

    /**
     * Same three-parameter shape again, on the message path.
     */
    @GET("message/deleteallhistory")
    Call<ServerResponse> deleteMessageByToken(
            @Query("token") String token,
            @Query("today") String today,
            @Query("h") String h
    );

    /**
     * The reply parses into MySqlModel from model_match, not the shared ServerResponse.
     */
    @GET("task/mySqlStatus")
    Call<MySqlModel> mySqlStatus();

    /**
     * Shares the GET historyuserplay path with getHistoryUserPlay. Only the query string built
     * from the map differs, and the reply is read as ServerResponse.
     */
    @GET("historyuserplay")
    Call<ServerResponse> postHistoryUserPlay(@QueryMap Map<String, String> map);

    /**
     * authToken is sent as a header, and the record fields ride in the query map on the store0
     * path.
     */
    @GET("historyuserplay/store0")
    Call<ServerResponse> postHistoryUserPlay_(
            @Header("authToken") String authToken,
            @QueryMap Map<String, String> map
    );

    @GET("purchase/store")
    Call<ServerResponse> postPurchase(@QueryMap Map<String, String> map);

    @GET("recypt/store")
    Call<ServerResponse> postRecypt(@QueryMap Map<String, String> map);

    /**
     * Same GET path as getMessage, with the message fields carried in the query string.
     */
    @GET("message")
    Call<ServerResponse> postMessage(@QueryMap Map<String, String> map);

    @GET("generalinfo/update")
    Call<ServerResponse> updateGeneralInfo(@QueryMap Map<String, String> map);

    @GET("match/update")
    Call<ServerResponse> updateMatch(@QueryMap Map<String, String> map);

    @GET("message/update")
    Call<ServerResponse> updateMessage(@QueryMap Map<String, String> map);

    /**
     * As with the other client2 writes, authToken is a header and the fields go in the query map.
     */
    @GET("client2/update")
    Call<ServerResponse> updateClient2(
            @Header("authToken") String authToken,
            @QueryMap Map<String, String> map
    );

    /**
     * Same header-plus-query-map shape as updateClient2, sent to client2/tabdil.
     */
    @GET("client2/tabdil")
    Call<ServerResponse> tabdil(
            @Header("authToken") String authToken,
            @QueryMap Map<String, String> map
    );

    @GET("historyuserplay/update")
    Call<ServerResponse> updateHistoryUserPlay(@QueryMap Map<String, String> map);

    @GET("historyuserplay/updateistest")
    Call<ServerResponse> updateHistoryUserPlayIsTest(@QueryMap Map<String, String> map);

    /**
     * Header-carrying counterpart of updateHistoryUserPlay, on the update0 path.
     */
    @GET("historyuserplay/update0")
    Call<ServerResponse> updateHistoryUserPlay_(
            @Header("authToken") String authToken,
            @QueryMap Map<String, String> map
    );

    /**
     * The reply is Client2VerifyResponse, the same type postNewIsTest returns.
     */
    @GET("verifycode")
    Call<Client2VerifyResponse> postVerifyCode(@QueryMap Map<String, String> map);

    /**
     * The three signup calls share a query-map request and a SignupResponce reply; only their
     * paths differ.
     */
    @GET("client2/signup2")
    Call<SignupResponce> postSignUp(@QueryMap Map<String, String> map);

    @GET("client2/signup_sms_faraz2")
    Call<SignupResponce> postSignUpSmsFaraz(@QueryMap Map<String, String> map);

    @GET("client2/signupemail2")
    Call<SignupResponce> postSignUpEmail(@QueryMap Map<String, String> map);

    /**
     * client/start replies with Client2Response0, a different model from the Client2Response
     * returned by the client2/show lookups.
     */
    @GET("client/start")
    Call<Client2Response0> start(@QueryMap Map<String, String> map);

    /**
     * Sends authToken as a header and token as a query parameter together. Either may be null on
     * its own, which drops only that one.
     */
    @GET("client2/show")
    Call<Client2Response> getClient2ByToken(
            @Header("authToken") String authToken,
            @Query("token") String token
    );

    @GET("client2/showByDet1")
    Call<Client2Response> getAllClient2ByDet1(@Query("det1") String det1);

    /**
     * Notification records are selected by a date query parameter and parsed into FcmResponse.
     */
    @GET("fcm/showByDate")
    Call<FcmResponse> getFcmByDate(@Query("date") String date);

    @GET("leader/store")
    Call<ServerResponse> postLeader(@QueryMap Map<String, String> map);

    @GET("leader")
    Call<LeaderResponse> getAllLeader();

    /**
     * A no-argument GET on leader/destroyAll; building the Call sends nothing until it is executed
     * or enqueued.
     */
    @GET("leader/destroyAll")
    Call<ServerResponse> deleteAllLeader();

    @GET("fcm/store")
    Call<ServerResponse> postFcm(@QueryMap Map<String, String> map);

    /**
     * birth/store replies with BirthResponse0, while birth/show parses into BirthResponse.
     */
    @GET("birth/store")
    Call<BirthResponse0> postBirth(@QueryMap Map<String, String> map);

    @GET("match")
    Call<ServerResponse> postMatch(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("match")
    Call<ServerResponse> postMatchTest(@FieldMap Map<String, String> map);

    @GET("match/update0")
    Call<ServerResponse> updateMatch0(@QueryMap Map<String, String> map);

    /**
     * fcm_task_send and fcm_task_send0 hit the same path with the same map. The only difference is
     * the model the converter parses the reply into, FcmResponceModel versus FcmResponceModel0.
     */
    @GET("fcm/fcm_task_send")
    Call<FcmResponceModel> fcm_task_send(@QueryMap Map<String, String> map);

    @GET("fcm/fcm_task_send")
    Call<FcmResponceModel0> fcm_task_send0(@QueryMap Map<String, String> map);

    @GET("birth/show")
    Call<BirthResponse> getBirthByToken(@Query("token") String token);

    /**
     * Deletes by int id through a GET, like deleteClient2ByToken.
     */
    @GET("birth/delete")
    Call<ServerResponse> deleteBirthById(@Query("id") int id);

    /**
     * A parameterless GET whose only result is a ServerResponse.
     */
    @GET("task/update_leaderboard")
    Call<ServerResponse> update_leaderboard();

    /**
     * The query map supplies every input, and the reply is Client2VerifyResponse like
     * postVerifyCode.
     */
    @GET("makenewistest")
    Call<Client2VerifyResponse> postNewIsTest(@QueryMap Map<String, String> map);

    /**
     * The list of istest records parses into UserIsTestResponse from the istest package.
     */
    @GET("istest")
    Call<UserIsTestResponse> getIsTest();

    @GET("istest/store")
    Call<ServerResponse> postIsTest(@QueryMap Map<String, String> map);

    /**
     * The reply is parsed as AppResponse.
     */
    @GET("app")
    Call<AppResponse> getVersion();

    /**
     * Call<String> needs a converter that produces String, such as Retrofit's scalars converter,
     * registered on the building Retrofit instance. Without one, the first invocation throws
     * IllegalArgumentException. The reply body is taken as text.
     */
    @GET("probo/startControl")
    Call<String> startControl(@QueryMap Map<String, String> map);

    /**
     * startAnd2 through startAnd16 copy startControl's shape: a query map in and a String out,
     * differing only in the numbered path.
     */
    @GET("probo/startAnd2")
    Call<String> startAnd2(@QueryMap Map<String, String> map);

    @GET("probo/startAnd3")
    Call<String> startAnd3(@QueryMap Map<String, String> map);

    @GET("probo/startAnd4")
    Call<String> startAnd4(@QueryMap Map<String, String> map);

    @GET("probo/startAnd5")
    Call<String> startAnd5(@QueryMap Map<String, String> map);

    @GET("probo/startAnd6")
    Call<String> startAnd6(@QueryMap Map<String, String> map);

    @GET("probo/startAnd7")
    Call<String> startAnd7(@QueryMap Map<String, String> map);

    @GET("probo/startAnd8")
    Call<String> startAnd8(@QueryMap Map<String, String> map);

    @GET("probo/startAnd9")
    Call<String> startAnd9(@QueryMap Map<String, String> map);

    @GET("probo/startAnd10")
    Call<String> startAnd10(@QueryMap Map<String, String> map);

    @GET("probo/startAnd11")
    Call<String> startAnd11(@QueryMap Map<String, String> map);

    @GET("probo/startAnd12")
    Call<String> startAnd12(@QueryMap Map<String, String> map);

    @GET("probo/startAnd13")
    Call<String> startAnd13(@QueryMap Map<String, String> map);

    @GET("probo/startAnd14")
    Call<String> startAnd14(@QueryMap Map<String, String> map);

    @GET("probo/startAnd15")
    Call<String> startAnd15(@QueryMap Map<String, String> map);

    @GET("probo/startAnd16")
    Call<String> startAnd16(@QueryMap Map<String, String> map);

    /**
     * Same path and response type as getTokensM.
     */
    @GET("tokB/getTokens")
    Call<TokBResponse> getTokens(@QueryMap Map<String, String> map);

    /**
     * Every request parameter comes from the map; nothing is fixed in the path beyond
     * tokB/getTokens.
     */
    @GET("tokB/getTokens")
    Call<TokBResponse> getTokensM(@QueryMap Map<String, String> map);

    /**
     * Same authToken header and query map shape as updateClient2, sent to the updatetest path.
     */
    @GET("client2/updatetest")
    Call<ServerResponse> updateClient2test(
            @Header("authToken") String authToken,
            @QueryMap Map<String, String> map
    );

    /**
     * Counts are requested by a date query parameter and parsed into UserCountResponse.
     */
    @GET("client2/showUserCount")
    Call<UserCountResponse> getUserCountByDate(@Query("date") String date);

    /**
     * A .php path relative to the base URL. The reply is read as a String, so it needs the same
     * String-producing converter as the probo calls.
     */
    @GET("PaymentsController00.php")
    Call<String> verifyDeveloperPayload(@QueryMap Map<String, String> map);

    /**
     * The query map is the only input, and the plain-text reply becomes a String.
     */
    @GET("PaymentZP.php")
    Call<String> verifyZarinPalPayment(@QueryMap Map<String, String> map);

    /**
     * A parameterless GET on a task path that returns ServerResponse.
     */
    @GET("task/giveGiftPlane1")
    Call<ServerResponse> giveGiftPlane1();

    /**
     * The only input is the authToken header, and the reply parses into DateTimeModel.
     */
    @GET("client2/getdatetime")
    Call<DateTimeModel> getDateTime(@Header("authToken") String authToken);

    /**
     * The device to block and any other fields are passed entirely through the query map.
     */
    @GET("client2/blockDeviceId")
    Call<ServerResponse> blockDeviceId(@QueryMap Map<String, String> map);

    /**
     * GET json relative to the base URL, parsed into GeoModel. Which host answers depends on the
     * Retrofit instance that built this proxy.
     */
    @GET("json")
    Call<GeoModel> getGeo();

    /**
     * The ip argument is sent as a query parameter to app/ip, and the reply is parsed into
     * IpResponse.
     */
    @GET("app/ip")
    Call<IpResponse> getIp(@Query("ip") String ip);

    /**
     * A parameterless GET parsed into PackagePrizeResponse.
     */
    @GET("packageprize")
    Call<PackagePrizeResponse> getPackagePrize();
}
