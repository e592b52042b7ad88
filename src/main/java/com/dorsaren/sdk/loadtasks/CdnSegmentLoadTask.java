/*
 * Fetches a segment with a GET that carries the request's forwarded headers. It times the call and
 * records the URL, the reported length and the elapsed time in the stats aggregator. It then
 * returns the OkHttp response wrapped as a player response, with the body still unread.
 */
package com.dorsaren.sdk.loadtasks;

import com.dorsaren.sdk.StatsAggregator;
import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.model.SegmentLoadStat;
import com.dorsaren.sdk.network.OkHttpProvider;

import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Task that loads segment from CDN and then update stats about this load
 */
public class CdnSegmentLoadTask implements Callable<PlayerResponse> {

    public final SegmentPlayerRequest request;
    public final StatsAggregator stats;

    public CdnSegmentLoadTask(SegmentPlayerRequest request, StatsAggregator stats) {
        this.request = request;
        this.stats = stats;
    }

    @Override
    public final NativePlayerResponse call() throws Exception {
        Request.Builder builder = new Request.Builder();
        Headers headers = Headers.of(request.headers);
        builder.headers(headers);
        Request okRequest = builder
                .url(request.getUrl())
                .get()
                .build();
        // The timing covers the call only up to the point where execute returns with the headers;
        // the body is not read here, so the recorded time excludes the body transfer.
        long started = System.currentTimeMillis();
        Response response = OkHttpProvider.getClient().newCall(okRequest).execute();
        long contentLength = 0L;
        if (response.body() != null) {
            // contentLength() is -1 when the server gives no length, and that value goes into the
            // stat unchanged.
            contentLength = response.body().contentLength();
        }
        long took = System.currentTimeMillis() - started;
        SegmentLoadStat statSegmentEntity = new SegmentLoadStat(request.getUrl(), contentLength, took);
        // Stats are recorded for every status code, including 4xx and 5xx, because the response
        // status is not checked first.
        stats.addCDNDownload(statSegmentEntity);
        return new NativePlayerResponse(response);
    }
}
