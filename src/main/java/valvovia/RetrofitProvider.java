/*
 * Lazily builds one process-wide Retrofit with a Gson converter on top of a shared OkHttpClient,
 * keeping both in static fields for reuse. The context and timeouts matter only while those fields
 * are still null, and later calls return the cached Retrofit.
 */
package valvovia;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    public static OkHttpClient httpClient;
    public static Retrofit retrofit;

    public static Retrofit createRetrofit(Context context, long CONNECTION_TIMEOUT, long TIMEOUT) {

        // Once retrofit is set, the context and both timeouts are ignored.
        if (retrofit == null) {
            // An httpClient assigned earlier is reused, so these timeouts and the cache apply only
            // while it is still null.
            if (httpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                        .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                        .cache(context != null? new Cache(context.getCacheDir(), 15 * 1024 * 1024): null);

                // OkHttp requires HTTP/1.1 in a custom protocol list, and HTTP/2 is allowed
                // alongside it.
                List<Protocol> protocols = new ArrayList<>();
                protocols.add(Protocol.HTTP_1_1);
                protocols.add(Protocol.HTTP_2);
                builder.protocols(protocols);

                httpClient = builder.build();
            }

            // Dates are parsed and written with milliseconds and a numeric zone offset, such as
            // +0300.
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    .create();

            // The assignment caches the instance and returns it in a single expression.
            return RetrofitProvider.retrofit = new Retrofit.Builder()
                    .baseUrl("https://example.com/")
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        return retrofit;
    }
}
