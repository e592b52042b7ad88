/*
 * Decides how each player request is loaded and runs the chosen task on the inherited executor.
 * Results are cached in LoadingResultsHolder, so a repeated request returns the stored Future
 * instead of starting a new load. Segment requests go through the WebView engine only when the
 * inherited segmentAcceptor accepts the segment and the current buffer size reaches the configured
 * timeout value; otherwise they are fetched from the CDN. Playlist requests are downloaded
 * directly and their URL is also registered with the engine.
 */
package com.dorsaren.sdk.webview;

import android.net.Uri;
import android.os.Handler;

import com.dorsaren.sdk.Dispatcher;
import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.LoadingResultsHolder;
import com.dorsaren.sdk.StatsAggregator;
import com.dorsaren.sdk.configuration.Config;
import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.dto.SimplePlayerRequest;
import com.dorsaren.sdk.interfaces.BufferSizeGetter;
import com.dorsaren.sdk.loadtasks.CdnSegmentLoadTask;
import com.dorsaren.sdk.loadtasks.PlaylistDownloadTask;
import com.dorsaren.sdk.loadtasks.SimpleLoadTask;
import com.dorsaren.sdk.loadtasks.WebViewTaskLoad;
import com.dorsaren.sdk.playlists.PlaylistTracker;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class WebViewTaskDispatcher extends Dispatcher {

    public final Engine engine;
    public final ConfigurationManager configurationManager;
    public final StatsAggregator statsAggregator;
    public final LoadingResultsHolder loadingResultsHolder;
    /**
     * Last buffer size read from bufferSizeGetter. It is compared against Config.timeoutMillis
     * when choosing a segment loader.
     */
    public long bufferSize = 0;
    /**
     * When set, buffer-size reads are posted to this handler instead of being done on the calling
     * thread.
     */
    public Handler handler;
    public BufferSizeGetter bufferSizeGetter;


    public WebViewTaskDispatcher(Engine engine,
                                 ConfigurationManager configurationManager,
                                 StatsAggregator statsAggregator,
                                 LoadingResultsHolder loadingResultsHolder
    ) {
        this.engine = engine;
        this.configurationManager = configurationManager;
        this.statsAggregator = statsAggregator;
        this.loadingResultsHolder = loadingResultsHolder;
    }

    @Override
    public final Future<PlayerResponse> dispatch(PlayerRequest request) {
        Future<PlayerResponse> playerResponseFuture = loadingResultsHolder.acquire(request);
        if (playerResponseFuture != null) {
            // The request was already loaded before, so the earlier result is reused
            request.toString();
            return playerResponseFuture;
        }
        final Config config = configurationManager.config;
        if (bufferSizeGetter != null) {
            if (handler == null) {
                bufferSize = bufferSizeGetter.getBufferSize();
            } else {
                // A posted read runs later, so the comparison below on this call still uses the
                // previous bufferSize value.
                handler.post(() -> bufferSize = bufferSizeGetter.getBufferSize());
            }
        }
        Callable<PlayerResponse> socketLoadTask = null;
        if (request instanceof SimplePlayerRequest) {
            socketLoadTask = new SimpleLoadTask((SimplePlayerRequest) request);
        } else if (request instanceof SegmentPlayerRequest) {
            Uri uri = ((SegmentPlayerRequest) request).segment.uri;
            boolean shouldStreamFromEngine = segmentAcceptor != null && segmentAcceptor.accept(((SegmentPlayerRequest) request).segment);
            // Example: with bufferSize 3000 and timeoutMillis 5000 the segment goes to the CDN
            // task, while bufferSize 5000 selects the engine. A null config always falls back to
            // the CDN.
            if (shouldStreamFromEngine && config != null && bufferSize >= config.timeoutMillis) {
                Objects.toString(uri);
                socketLoadTask = new WebViewTaskLoad(engine, (SegmentPlayerRequest) request, bufferSize);
            } else {
                socketLoadTask = new CdnSegmentLoadTask((SegmentPlayerRequest) request, statsAggregator);
                Objects.toString(uri);
            }
        }
        // Request types other than simple or segment leave the task null, and
        // ExecutorService.submit rejects a null task with NullPointerException.
        Future<PlayerResponse> future = executor.submit(socketLoadTask);
        loadingResultsHolder.store(request, future);
        return future;
    }

    @Override
    public final Future<PlayerResponse> dispatchPlaylist(PlaylistPlayerRequest request, PlaylistTracker playlistTracker) {
        PlaylistDownloadTask playlistLoadTask = new PlaylistDownloadTask(request, playlistTracker);
        Future<PlayerResponse> future = executor.submit(playlistLoadTask);
        String playlistUrl = request.uri.toString();
        // Playlist futures are not stored in loadingResultsHolder. Each call also re-registers the
        // manifest URL with the engine.
        engine.setUrl(playlistUrl);
        return future;
    }
}
