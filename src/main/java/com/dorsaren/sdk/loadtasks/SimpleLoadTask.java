/*
 * Sends a GET for the request's URI with its forwarded headers and wraps the OkHttp response
 * without reading the body, so status, headers and stream pass straight through to the caller.
 */
package com.dorsaren.sdk.loadtasks;

import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.SimplePlayerRequest;
import com.dorsaren.sdk.network.OkHttpProvider;

import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Task that loads something from network
 */
public class SimpleLoadTask implements Callable<PlayerResponse> {

    public final SimplePlayerRequest request;

    public SimpleLoadTask(SimplePlayerRequest request) {
        this.request = request;
    }

    @Override
    public final NativePlayerResponse call() throws Exception {
        Request.Builder builder = new Request.Builder();
        Request okRequest = builder
                .url(request.uri.toString())
                .headers(Headers.of(request.headers))
                .build();
        // execute blocks until the headers arrive and throws IOException on a network failure;
        // HTTP error codes are returned, not thrown.
        Response response = OkHttpProvider.getClient().newCall(okRequest).execute();
        return new NativePlayerResponse(response);
    }
}
