/*
 * Keeps one shared future response per request URL, with a reference count, so concurrent requests
 * for the same URL reuse a single load; ClosableResponseDecorator decrements the count on close
 * and removes the entry once it reaches zero.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;

import java.util.HashMap;
import java.util.concurrent.Future;

public class LoadingResultsHolder {

    public final HashMap<String, Result> entries;

    public LoadingResultsHolder() {
        entries = new HashMap<>();
    }

    /**
     * Returns null when no load exists for the URL; otherwise it counts one more user of the
     * existing future and returns it.
     */
    public final synchronized Future<PlayerResponse> acquire(PlayerRequest request) {
        Result res = entries.get(request.getUrl());
        if(res == null) {
            return null;
        } else {
            res.refCount++;
            entries.put(request.getUrl(), res);
            return res.future;
        }
    }

    /**
     * When an entry already exists, the given future is not stored; only the count rises.
     */
    public final synchronized void store(PlayerRequest request, Future<PlayerResponse> result) {
        Result res = entries.get(request.getUrl());
        if(res != null) {
            res.refCount++;
            entries.put(request.getUrl(), res);
        } else {
            Result created = new Result(result);
            created.refCount = 1;
            entries.put(request.getUrl(), created);
        }
    }

    public static class Result {
        public int refCount = 0;
        public final Future<PlayerResponse> future;
        public Result(Future<PlayerResponse> future) {
            this.future = future;
        }
    }
}
