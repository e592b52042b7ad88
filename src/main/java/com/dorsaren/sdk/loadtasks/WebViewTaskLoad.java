/*
 * Asks the engine to fetch a segment and blocks the calling thread until the callback reports
 * success or failure. Loaded bytes are written into a buffer and returned as a video response. If
 * nothing was gathered, the segment is fetched again over HTTP with the forwarded headers. The
 * buffer is also the lock and monitor that both callback methods use to wake the waiting thread.
 */
package com.dorsaren.sdk.loadtasks;

import android.util.Log;

import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.dto.WebViewSegmentPlayerResponse;
import com.dorsaren.sdk.loadtasks.interfaces.TaskLoadCallback;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.SegmentResult;
import com.dorsaren.sdk.network.OkHttpProvider;

import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * Task that loads a segment through the webview engine and falls back to a direct request
 */
public class WebViewTaskLoad implements Callable<PlayerResponse> {

    public final Engine engine;
    public final SegmentPlayerRequest request;
    public final float timeoutSeconds;

    public WebViewTaskLoad(Engine engine, SegmentPlayerRequest request, long timeoutMs) {
        this.engine = engine;
        this.request = request;
        // Converts milliseconds to seconds for the engine; for example, 10000 ms becomes 10.0f.
        this.timeoutSeconds = timeoutMs / 1000f;
    }

    @Override
    public final PlayerResponse call() throws Exception {
        final Buffer buffer = new Buffer();
        // A one-element array lets the anonymous callback set a flag that the enclosing method
        // reads; every access happens under the buffer's lock.
        final boolean[] done = new boolean[1];
        engine.sendRequest(new JsRequest(request, new TaskLoadCallback() {
            @Override
            public void onSegmentLoaded(SegmentResult segmentResult) {
                synchronized (buffer) {
                    try {
                        buffer.write(segmentResult.data);
                    } catch (Exception e) {
                        Log.e("WebViewTaskLoad", "Segment loaded but cant write to buffer: true\nSegment: " + segmentResult.toString());
                    } finally {
                        // The flag is set in finally so the waiting thread wakes even if the write
                        // throws.
                        done[0] = true;
                        buffer.notify();
                    }
                }
            }

            @Override
            public void onLoadFailed() {
                synchronized (buffer) {
                    done[0] = true;
                    buffer.notify();
                }
            }
        }), timeoutSeconds);


        synchronized (buffer) {
            // The loop handles spurious wakeups, and it also skips waiting entirely if the
            // callback ran before this block was reached.
            while (!done[0]) {
                buffer.wait();
            }
        }
        PlayerResponse response;
        // An empty buffer means the load failed, the write failed or the segment was empty; each
        // of these falls back to the direct request.
        if (buffer.size() > 0) {
            response = new WebViewSegmentPlayerResponse(buffer);
        } else {
            Request.Builder builder = new Request.Builder();
            builder.headers(Headers.of(request.headers));
            builder.url(request.getUrl());
            Request okRequest = builder.build();
            Response okResponse = OkHttpProvider.getClient().newCall(okRequest).execute();
            response = new NativePlayerResponse(okResponse);
        }
        return response;
    }
}
