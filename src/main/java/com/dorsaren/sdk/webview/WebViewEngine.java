/*
 * Bridges the SDK to a JavaScript player core running inside an Android WebView. The constructor
 * turns on JavaScript, DOM storage and file/content access, and creates a CoreCallsController that
 * owns the shared state and sends every call to the page. loadScript must run first: it checks the
 * WebView's browser version, fills the asset page with the given script and loads it. The other
 * methods either store listeners and getters on the controller or build JSCall scripts
 * (registManifest, loadSegment, notifyTeleportBuffering, disposeTeleport) and dispatch them.
 * sendRequest also records each pending segment request so the controller can answer it later.
 */
package com.dorsaren.sdk.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.interfaces.QualityGetter;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.utils.WebRtcChecker;
import com.dorsaren.sdk.webview.exceptions.OldWebViewVersionException;
import com.dorsaren.sdk.webview.exceptions.ScriptNotInitializedException;
import com.dorsaren.sdk.webview.model.call.CallType;
import com.dorsaren.sdk.webview.model.call.ControlCall;
import com.dorsaren.sdk.webview.model.call.SegmentCall;
import com.dorsaren.sdk.interfaces.UrlCleaner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;

public class WebViewEngine implements Engine {

    public final WebView webView;
    /**
     * Asset HTML with the script already substituted in; it stays null until loadScript succeeds
     * and is replaced on each later call.
     */
    public String pageHtml;
    /**
     * Holds the state the engine writes into (events, urlCleaner, segmentAcceptor, qualityGetter)
     * and the pending-request map that sendRequest fills.
     */
    public final CoreCallsController coreCallsController;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewEngine(final WebView webView, final String teleportId, ConfigurationManager configurationManager) {
        this.webView = webView;

        coreCallsController = new CoreCallsController(webView, teleportId, configurationManager);

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        WebView.setWebContentsDebuggingEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    public final void setUrl(String url) {
        // For a url "a/b.m3u8" this dispatches the script registManifest("a/b.m3u8"); with the url
        // escaped by JSCall.
        ControlCall call = new ControlCall(
                "registManifest",
                new Object[]{url}
        );
        coreCallsController.dispatchCall(call);
    }

    @Override
    public final void setEvents(TeleportEventsImpl events) {
        coreCallsController.events = events;
    }

    @Override
    public final void setOptions(UrlCleaner option) {
        coreCallsController.urlCleaner = option;
    }

    @Override
    public final void loadScript(String script) throws OldWebViewVersionException, IOException {
        // Extract the browser version from the WebView user agent; -1 when it can't be found
        String userAgent = webView.getSettings().getUserAgentString();
        Matcher versionMatcher = WebRtcChecker.chromePattern.matcher(userAgent);
        // Starting at -1 means a user agent with no match, or a match with no trailing digits,
        // fails the version check below.
        int version = -1;
        if (versionMatcher.find()) {
            String versionString = userAgent.substring(versionMatcher.start(), versionMatcher.end());
            Matcher numberMatcher = WebRtcChecker.trailingDigitsPattern.matcher(versionString);
            if (numberMatcher.find()) {
                version = Integer.parseInt(versionString.substring(numberMatcher.start(), numberMatcher.end()));
            }
        }
        // A trailing number of 55 throws, while 56 or higher lets the page load.
        if (version < 56) {
            throw new OldWebViewVersionException("Please, update Android WebView");
        }

        final Context context = webView.getContext();
        // try-with-resources closes the asset stream even when reading or String.format throws.
        try (InputStream raw = context.getAssets().open("page_to_android.html")) {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = raw.read(buf)) != -1) {
                stream.write(buf, 0, len);
            }
            pageHtml = stream.toString();

            // The asset is used as a format template, so the script replaces its placeholder. Any
            // literal percent sign in the HTML must be written as %% or format throws.
            pageHtml = String.format(pageHtml, script);
        }

        // Because a base URL is given, the page gets a fixed https origin instead of the opaque
        // origin of plain data content.
        webView.loadDataWithBaseURL(
                "https://sdk-host.example",
                pageHtml, "text/html", "UTF-8", null
        );
    }

    @Override
    public final void stop() {
        // Sends notifyTeleportBuffering(); with no arguments, because the params are null.
        ControlCall call = new ControlCall("notifyTeleportBuffering", null);
        coreCallsController.dispatchCall(call);
    }

    @Override
    public final void setDownloadListener(SegmentAcceptor listener) {
        coreCallsController.segmentAcceptor = listener;
    }

    @Override
    public final void sendRequest(JsRequest jsRequest, float segmentTime) {
        Objects.toString(jsRequest);
        CoreCallsController controller = coreCallsController;
        SegmentPlayerRequest playerRequest = jsRequest.request;
        Segment segment = playerRequest.segment;
        // Pending requests are keyed by the path extracted from the segment URI. A second request
        // for the same path replaces the first entry.
        String requestKey = CoreCallsController.extractPath(segment.uri.toString());
        ConcurrentHashMap<String, JsRequest> pendingRequests = controller.requests;
        // The entry is stored before dispatch so that a reply from the page can find it, and so
        // the failure branch below can fail it.
        pendingRequests.put(requestKey, jsRequest);
        String uri = segment.uri.toString();
        QualityGetter qualityGetter = controller.qualityGetter;
        // A configured QualityGetter overrides the quality carried on the segment.
        Quality quality = qualityGetter != null ? qualityGetter.getQuality(segment) : segment.quality;
        // The page receives the arguments in this exact order: path, full uri, 0, type number,
        // quality ordinal, segment time, tag.
        Object[] params = new Object[]{
                segment.path,
                uri,
                0,
                segment.type.num,
                quality.ordinal(),
                segmentTime,
                playerRequest.tag
        };
        SegmentCall call = new SegmentCall("loadSegment", params, CallType.SEGMENT_CALL);
        try {
            System.currentTimeMillis();
            controller.dispatchCall(call);
        } catch (ScriptNotInitializedException e) {
            JsRequest failedRequest = pendingRequests.get(requestKey);
            if (failedRequest != null) {
                failedRequest.callback.onLoadFailed();
            }
            pendingRequests.remove(requestKey);
        }
    }

    @Override
    public final void setQualityGetter(DefaultQualityGetter qualityGetter) {
        coreCallsController.qualityGetter = qualityGetter;
    }

    @Override
    public final void release() {
        // disposeTeleport is sent before destroy so that the page still exists when the call
        // arrives.
        if (webView != null) {
            ControlCall call = new ControlCall("disposeTeleport", null);
            coreCallsController.dispatchCall(call);

            webView.destroy();
        }
    }
}
