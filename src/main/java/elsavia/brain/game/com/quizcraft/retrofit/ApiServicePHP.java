/*
 * Retrofit interface declaring two GET calls to PHP endpoints. Each annotated argument becomes a
 * URL query parameter, and each method returns an unexecuted Call. The caller must run that Call
 * and parse the raw ResponseBody itself.
 */
package elsavia.brain.game.com.quizcraft.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiServicePHP {

    /**
     * Sends eleven query values, and several Java names differ from their keys: for example
     * orderId goes out as "h" and deviceToken as "token_id".
     */
    @GET("PaymentsController.php")
    Call<ResponseBody> paymentCheck(@Query("market") String market, @Query("package") String packageName,
                                    @Query("product") String productID, @Query("token_id") String deviceToken,
                                    @Query("h") String orderId, @Query("token_user") String serverToken,
                                    @Query("name") String name, @Query("price") String price,
                                    @Query("phone") String phone, @Query("date") String date, @Query("detail")String detail);

/**
 * Passes date, token, name and h as query keys of the same names, with the raw body left to the
 * caller.
 */
@GET("PhpApiController.php")
Call<ResponseBody> updateGhost(@Query("date") String date, @Query("token") String token,
                               @Query("name") String name, @Query("h") String h);

}
