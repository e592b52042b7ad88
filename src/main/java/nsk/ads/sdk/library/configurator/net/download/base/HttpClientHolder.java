/*
 * Holds an OkHttpClient.Builder created with the object and a separately assignable client that
 * stays null until something sets it.
 */
package nsk.ads.sdk.library.configurator.net.download.base;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    public OkHttpClient client;

    public final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
}
