package elsavia.brain.game.com.quizcraft.retrofit;

import retrofit2.Retrofit;

public class ApiClientPHP {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient(String baseUrl) {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .build();
        }
        return retrofit;
    }
}
