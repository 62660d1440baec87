/*
 * Builds a Retrofit APIService against BASE_URL, with Gson conversion and 60-second connect, read
 * and write timeouts, and hands it out through a shared instance created on the first getInstance
 * call and reused after that. BASE_URL is read only when the constructor runs, so changing it
 * later affects only clients built afterwards.
 */
package normelix.tv2u.com.karaoke2u.networking;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DynamicAPIRestClient {

    private APIService service;
    private static DynamicAPIRestClient instance;

    public static String BASE_URL = "http://203.0.113.10/versions/";

    public static DynamicAPIRestClient getInstance() {
        if (instance == null) {
            instance = new DynamicAPIRestClient();
        }

        return instance;
    }

    public DynamicAPIRestClient() {
        OkHttpClient client = new OkHttpClient();

        // The timeouts are set on a builder copy of the plain client, so the client object from
        // the line above keeps OkHttp's defaults.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(client.newBuilder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build())
                .build();

        service = retrofit.create(APIService.class);
    }

    public APIService getApiService() {
        return service;
    }
}
