/*
 * Wraps one OkHttpClient, rejecting a null one at once through getClass.
 */
package nsk.ads.sdk.library.adsmanagment.loader;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    public final OkHttpClient client;

    public HttpClientHolder(OkHttpClient client) {
        client.getClass();
        this.client = client;
    }
}
