/*
 * Registers itself on the WebView as the JavaScript object "CoreBridge" and answers the page
 * script's calls for the API key, config, manifest and segment filtering, segment results, and
 * peer and stats events. Pending segment loads live in requests, looked up by the path of the URL
 * the script passes. returnSegment or errorRequestSegment completes a request's callback and
 * removes it. dispatchCall posts calls to a Handler: control calls queue in pendingCalls until
 * onReady sets ready, and segment calls made before then are dropped. Stats callbacks parse JSON
 * with StatSegmentFactory or StatsFactory and forward the results to events when it is set.
 */
package com.dorsaren.sdk.webview;

import android.net.Uri;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dorsaren.sdk.configuration.Config;
import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.events.TeleportEvents;
import com.dorsaren.sdk.interfaces.ManifestAcceptor;
import com.dorsaren.sdk.interfaces.QualityGetter;
import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.interfaces.UrlCleaner;
import com.dorsaren.sdk.loadtasks.interfaces.TaskLoadCallback;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.PeeringMode;
import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentResult;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.model.stat.DownloadStatSegment;
import com.dorsaren.sdk.model.stat.Result;
import com.dorsaren.sdk.model.stat.Timings;
import com.dorsaren.sdk.model.stat.UploadStatSegment;
import com.dorsaren.sdk.webview.decode.SegmentDecodingException;
import com.dorsaren.sdk.webview.decode.SegmentResultDecoder;
import com.dorsaren.sdk.webview.exceptions.SegmentLoadException;
import com.dorsaren.sdk.webview.model.call.CallType;
import com.dorsaren.sdk.webview.model.call.JSCall;

import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Aka CoreBridge
 * Processes all interactions between java from JS
 */
@SuppressWarnings("unused")
class CoreCallsController {

    public final BridgeConfig bridgeConfig;
    public final ConcurrentHashMap<String, JsRequest> requests
            = new ConcurrentHashMap<>();
    public final SegmentResultDecoder segmentDecoder;
    public final WebView webView;
    /**
     * Guarded by its own monitor. Holds control calls that arrive before ready.
     */
    public final LinkedList<JSCall> pendingCalls;
    public final String apiKey;
    public final ConfigurationManager configManager;
    public final Handler handler;
    /**
     * Written under the pendingCalls lock in onReady. It is volatile so the unsynchronized check
     * for segment calls in dispatchCall sees the update.
     */
    public volatile boolean ready = false;
    public SegmentAcceptor segmentAcceptor = new DefaultSegmentAcceptor();
    public UrlCleaner urlCleaner;
    public final ManifestAcceptor manifestAcceptor = new DefaultManifestAcceptor();
    public TeleportEvents events;
    /**
     * getQuality dereferences this without a check whenever a matching request exists, so it must
     * be set before such a request arrives.
     */
    public QualityGetter qualityGetter;

    public CoreCallsController(WebView webView,
                               String apiKey,
                               ConfigurationManager configManager) {
        this.webView = webView;
        // new Handler() binds to the Looper of the constructing thread, so the controller must be
        // built on a thread with a Looper, and every CallRunnable runs on that thread.
        this.handler = new Handler();
        this.pendingCalls = new LinkedList<>();
        this.apiKey = apiKey;
        this.configManager = configManager;
        bridgeConfig = new BridgeConfig();
        segmentDecoder = new SegmentResultDecoder();
        // Only @JavascriptInterface methods become callable from page scripts. The object appears
        // under CoreBridge in pages loaded after this registration.
        webView.addJavascriptInterface(this, "CoreBridge");
    }

    /**
     * A call type other than SEGMENT_CALL or CONTROL_CALL is ignored.
     */
    public final void dispatchCall(JSCall jsCall) {
        if (jsCall.type == CallType.SEGMENT_CALL) {
            if (ready) {
                handler.post(new CallRunnable(this, jsCall));
            }
        } else if (jsCall.type == CallType.CONTROL_CALL) {
            synchronized (pendingCalls) {
                // Queued calls are posted before the new one, so the Handler runs control calls in
                // arrival order.
                if (pendingCalls.size() > 0 && ready) {
                    LinkedList<JSCall> pending = pendingCalls;
                    if (pending.size() > 0) {
                        while (true) {
                            JSCall call = pending.poll();
                            if (call == null) {
                                break;
                            }
                            handler.post(new CallRunnable(this, call));
                        }
                    }
                }
                if (ready) {
                    handler.post(new CallRunnable(this, jsCall));
                } else {
                    pendingCalls.add(jsCall);
                }
            }
        }
    }

    /**
     * For a URL with path /a/seg.ts and query ?t=1, this returns /a/seg.ts; the decoded path is
     * returned.
     */
    public static String extractPath(String uri) {
        return Uri.parse(uri).getPath();
    }

    /**
     * An empty URL gives false. Only the path's ending is checked, so a query string does not
     * matter: live.m3u8?token=x is accepted.
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @JavascriptInterface
    public boolean acceptManifest(String url) {
        if (url.isEmpty()) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null
                && (path.endsWith("mpd")
                || path.endsWith("m3u8"));
    }

    /**
     * Returns false when no request is pending for the path or the request has no segment.
     * Otherwise segmentAcceptor decides.
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @JavascriptInterface
    public boolean acceptSegment(String url) {
        String path = extractPath(url);
        JsRequest request = requests.get(path);
        if (request == null) {
            return false;
        }
        Segment segment = request.request.segment;
        if (segment != null) {
            return segmentAcceptor.accept(segment);
        } else {
            return false;
        }
    }

    /**
     * Without a urlCleaner, only the decoded path is returned, and scheme, host and query are
     * dropped.
     */
    @JavascriptInterface
    public String cleanUrl(String url) {
        if (urlCleaner != null) {
            return urlCleaner.clean(Uri.parse(url));
        } else {
            return Uri.parse(url).getPath();
        }
    }

    /**
     * Fails the pending request's callback and removes it, so a later returnSegment for the same
     * path is ignored. An unknown path does nothing.
     */
    @JavascriptInterface
    public void errorRequestSegment(String url, String error) {
        String path = extractPath(url);
        ConcurrentHashMap<String, JsRequest> swipes = requests;
        JsRequest swipe = swipes.get(path);
        if (swipe != null) {
            SegmentLoadException segmentLoadException = new SegmentLoadException();
            swipe.callback.onLoadFailed();
            swipes.remove(path);
        }
    }

    @JavascriptInterface
    public String getApiKey() {
        return apiKey;
    }

    /**
     * Returns "{}" on IOException, so the script still receives a JSON object.
     */
    @JavascriptInterface
    public String getConfig() {
        try {
            return bridgeConfig.toJson();
        } catch (IOException e) {
            return "{}";
        }
    }

    /**
     * The script receives the Quality ordinal, so reordering Quality constants changes the numbers
     * it sees. With no request for the path, it gets Quality.Unknown's ordinal.
     */
    @JavascriptInterface
    public int getQuality(String url) {
        String path = extractPath(url);
        JsRequest request = requests.get(path);
        if ((request != null)) {
            return qualityGetter.getQuality(request.request.segment).ordinal();
        } else {
            return Quality.Unknown.ordinal();
        }
    }

    /**
     * Returns SegmentType's num field, not its ordinal.
     */
    @JavascriptInterface
    public int getSegmentType(String url) {
        String path = extractPath(url);
        JsRequest request = requests.get(path);
        if ((request != null)) {
            return request.request.segment.type.num;
        } else {
            return SegmentType.UNKNOWN.num;
        }

    }

    /**
     * Reads only bypassBufferSize. A missing key, malformed JSON or a non-numeric value falls back
     * to Config.DEFAULT, so a failed update resets the config rather than keeping the previous
     * one.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onConfigUpdated(String json) {
        Config updated = null;
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("bypassBufferSize")) {
                long bypassBufferSize = object.getLong("bypassBufferSize");
                updated = new Config(bypassBufferSize);
            }
        } catch (JSONException ignored) {
        }
        if (updated == null) {
            updated = Config.DEFAULT;
        }
        configManager.config = updated;
    }


    @JavascriptInterface
    public void onError(String errObject) {

    }


    /**
     * Sets ready and drains the queue under the same lock dispatchCall uses, so no control call
     * can be queued after the drain and left behind. The return inside the loop exits once the
     * queue is empty.
     */
    @JavascriptInterface
    public void onReady() {
        synchronized (pendingCalls) {
            ready = true;
            LinkedList<JSCall> pending = pendingCalls;
            if (pending.size() > 0) {
                while (true) {
                    JSCall call = pending.poll();
                    if (call == null) {
                        return;
                    }
                    handler.post(new CallRunnable(this, call));
                }
            }
        }
    }

    /**
     * Forwards a non-empty server id to events.onDebug.
     */
    @JavascriptInterface
    public void onServerConnected(String serverId) {
        if (serverId != null && !serverId.isEmpty()) {
            if (events != null) {
                events.onDebug(serverId);
            }
        }
    }

    /**
     * Parses the cdn, pdn and upload sections in that order. A missing section or malformed JSON
     * stops parsing, and the exception is swallowed.
     */
    @JavascriptInterface
    public void onStatsReady(String statsJson) {
        try {
            JSONObject object = new JSONObject(statsJson);
            StatsFactory.parseTraffic(object.getJSONObject("cdn"));
            StatsFactory.parseTraffic(object.getJSONObject("pdn"));
            StatsFactory.parseTraffic(object.getJSONObject("upload"));
        } catch (JSONException ignored) {
        }
    }

    /**
     * A closed peer connection is reported through onWarning with the peer id as the message.
     */
    @JavascriptInterface
    public void peerCloseConnection(String peerId) {
        if (events != null) {
            events.onWarning(peerId);
        }
    }

    /**
     * An opened peer connection is reported through onInfo with the peer id as the message.
     */
    @JavascriptInterface
    public void peerOpenConnection(String peerId) {
        if (events != null) {
            events.onInfo(peerId);
        }
    }

    /**
     * mode is an index into PeeringMode.values() in declaration order. A value outside 0 to
     * values().length - 1 throws ArrayIndexOutOfBoundsException.
     */
    @JavascriptInterface
    public void peeringModeChanged(int mode) {
        if (events != null) {
            events.onPeeringModeChanged(PeeringMode.values()[mode]);
        }
    }

    /**
     * An unknown path is ignored. A null or empty payload, or a payload that fails to decode,
     * calls onLoadFailed. Otherwise the decoded bytes are delivered with the full original url.
     */
    @JavascriptInterface
    public void returnSegment(String url, String maybeSegment, String error) {
        String path = extractPath(url);
        ConcurrentHashMap<String, JsRequest> requests = this.requests;
        JsRequest request = requests.get(path);
        if (request == null) {
            return;
        }

        TaskLoadCallback callback = request.callback;
        try {
            if (maybeSegment == null || maybeSegment.isEmpty()) {
                callback.onLoadFailed();
            } else {
                try {
                    byte[] decoded = SegmentResultDecoder.decode(maybeSegment, error);
                    SegmentResult segmentResult = new SegmentResult(url, decoded);
                    callback.onSegmentLoaded(segmentResult);
                } catch (SegmentDecodingException ne) {
                    callback.onLoadFailed();
                }
            }
        } finally {
            // The finally removes the entry even if a callback throws, so this method completes
            // each request at most once.
            requests.remove(path);
        }
    }

    /**
     * A JSONException, including one from a missing field, drops the stat silently. Nothing is
     * forwarded while events is null.
     */
    @JavascriptInterface
    public void segmentDownloaded(String statsJson) {
        try {
            JSONObject json = new JSONObject(statsJson);
            if (events != null) {
                DownloadStatSegment downloadStat = StatSegmentFactory.parseDownloadStat(json);
                events.onDownloadStat(downloadStat);
            }
        } catch (JSONException t) {
        }
    }

    /**
     * The timestamp key and the result and timings sections must all parse, or the stat is
     * dropped. The forwarded UploadStatSegment carries the parsed result.
     */
    @JavascriptInterface
    public void segmentUploaded(String statsJson) {
        try {
            JSONObject json = new JSONObject(statsJson);
            if (events != null) {
                long timestamp = json.getLong("timestamp");
                Result result = StatSegmentFactory.parseResult(json);
                Timings timings = StatSegmentFactory.parseTimings(json);
                UploadStatSegment uploadStat = new UploadStatSegment();
                uploadStat.result = result;
                events.onUploadStat(uploadStat);
            }
        } catch (JSONException ignored) {
        }
    }
}
