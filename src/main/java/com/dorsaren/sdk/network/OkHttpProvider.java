/*
 * Lazily builds one shared OkHttpClient with 60-second connect, write and read timeouts and
 * retries on connection failure.
 */
package com.dorsaren.sdk.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpProvider {
    /**
     * Public and mutable, so a client assigned here is returned as-is by getClient instead of the
     * built one.
     */
    public static OkHttpClient client;

    public static OkHttpClient getClient() {
        // The builder runs only while no client is stored. Later calls reuse the same instance.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);

            builder.retryOnConnectionFailure(true);

            client = builder.build();
        }

        return client;
    }
}
