/*
 * Wraps a PlayerResponse as a NanoHTTPD response. Its close releases one reference to the shared
 * loading result for the request URL, and the underlying stream is closed only after the final
 * release.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

public class ClosableResponseDecorator extends NanoHTTPD.Response {

    public final LoadingResultsHolder holder;
    public final PlayerRequest request;

    public ClosableResponseDecorator(PlayerRequest request, PlayerResponse response, LoadingResultsHolder holder) {
        super(NanoHTTPD.Response.Status.lookup(response.getStatusCode()),
                response.getContentType(),
                response.getInputStream(),
                response.getContentLength());
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void close() throws IOException {
        // Locks the holder itself, the monitor its synchronized acquire and store also use.
        // Example: with refCount 2, the first close leaves 1 and returns; the second reaches 0,
        // removes the entry and closes the stream.
        synchronized (holder) {
            LoadingResultsHolder.Result res = holder.entries.get(request.getUrl());
            // The shared response is closed only when its last reference is released
            if (res == null || --res.refCount > 0) {
                return;
            }
            holder.entries.remove(request.getUrl());
        }
        super.close();
    }
}
