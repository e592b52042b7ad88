/*
 * Sends a single GET ping to the configured uri through OkHttp's asynchronous queue, closing the
 * response and dropping any failure. Nothing is sent while uri is null or empty, and client must
 * be set before the call.
 */
package com.dorsaren.sdk;

import android.net.Uri;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class ZeroPixelManager {
    public Uri uri;
    public OkHttpClient client;
    public final void sendPing() {
        if(uri == null || uri.equals(Uri.EMPTY)) return;
        // The value is the current time in milliseconds plus a random amount of up to 10000,
        // rounded up; for example, 1000 plus ceil(5000.0) gives 6000, which is sent as the query
        // value.
        double nowPlus5Seconds = (double)new Date().getTime() + Math.ceil((Math.random() * 10000.0));
        String random = Long.toString((long)nowPlus5Seconds);
        Uri uw = uri.buildUpon().appendQueryParameter("", random).build();
        Request request = new Request.Builder()
                .url(uw.toString())
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.getMessage();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }
}
