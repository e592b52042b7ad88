/*
 * Sets up the SDK in three steps. The static init stores the app context and starts a background
 * script download. The constructor picks a WebView-backed or an empty engine and wires it to the
 * stats aggregator, the results holder, the request dispatcher and the ping sender. initialize
 * then reads the script, starts the local HTTP proxy and loads the script into the engine, after
 * which localizeManifestUri routes manifest URIs through that proxy.
 */
package com.dorsaren.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.webkit.WebView;

import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.events.TeleportEvents;
import com.dorsaren.sdk.model.Stats;
import com.dorsaren.sdk.model.stat.Traffic;
import com.dorsaren.sdk.network.OkHttpProvider;
import com.dorsaren.sdk.playlists.ManifestsTracker;
import com.dorsaren.sdk.playlists.dash.LocalOrigin;
import com.dorsaren.sdk.webview.EmptyEngine;
import com.dorsaren.sdk.webview.WebViewEngine;
import com.dorsaren.sdk.webview.WebViewTaskDispatcher;
import com.dorsaren.sdk.webview.exceptions.OldWebViewVersionException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;

/**
 * Class for work with TeleportSDK
 */
public class TeleportSDK {

    /**
     * Static and set by init; the constructor reads it, so init must run before any TeleportSDK is
     * created.
     */
    public static Context context;
    public HttpProxy proxy;
    public Engine engine;
    public WebViewTaskDispatcher dispatcher;
    public boolean initialized = false;
    public static ScriptUpdater scriptUpdater;
    public StatsAggregator statsAggregator;
    public LoadingResultsHolder resultsHolder;
    public boolean proxyStarted;
    public TeleportEvents events;
    public ZeroPixelManager pixelManager;

    public TeleportSDK(String teleportApiKey) {

        // With a null or empty key the constructor stops here and leaves engine null, so
        // initialize later fails with the api key message.
        if (teleportApiKey == null || teleportApiKey.isEmpty())
            return;

        ConfigurationManager configurationManager = new ConfigurationManager();

        // The WebView engine is used only when the device reports the WebView feature and a
        // WebView can be constructed; otherwise an EmptyEngine is installed.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW)) {
            try {
                WebView webView = new WebView(context);
                engine = new WebViewEngine(webView, teleportApiKey, configurationManager);
            } catch (AndroidRuntimeException e) {
                Log.i("TeleportSDK", "Not found WebView package. PDN will be disabled");
                engine = new EmptyEngine();
            }
        } else {
            Log.i("TeleportSDK", "Not found WebView package. PDN will be disabled");
            engine = new EmptyEngine();
        }

        StatsAggregator statsAggregator = new StatsAggregator();
        new Stats();
        statsAggregator.engine = engine;
        statsAggregator.traffic = new Traffic();
        System.currentTimeMillis();
        System.currentTimeMillis();
        this.statsAggregator = statsAggregator;
        resultsHolder = new LoadingResultsHolder();
        // The dispatcher shares this engine, configuration, stats aggregator and results holder,
        // and startProxy later hands it to the proxy.
        dispatcher = new WebViewTaskDispatcher(engine, configurationManager, statsAggregator, resultsHolder);
        OkHttpClient client = OkHttpProvider.getClient();
        pixelManager = new ZeroPixelManager();
        pixelManager.client = client;
        // The ping target is this fixed path with the api key appended as its last segment.
        pixelManager.uri = Uri.parse("https://sla.tlprt.cloud/android/" + teleportApiKey);
        engine.setQualityGetter(new DefaultQualityGetter());
    }

    /**
     * Until initialize has succeeded and the proxy is running, the input is returned unchanged,
     * even when it is null. Example: a URI whose hashCode is 255 is stored under ff and rewritten
     * to the proxy scheme and host, keeping its path and query and adding tlprt=ff.
     */
    public final Uri localizeManifestUri(Uri uri) {
        if(initialized && proxyStarted) {
            ManifestsTracker tracker = proxy.manifestsTracker;
            if (uri == null) {
                throw new IllegalArgumentException("manifestUri must be not null");
            }
            // The manifest is registered under its hash and requested through the local proxy
            String key = Integer.toHexString(uri.hashCode());
            tracker.tracked.put(key, uri);
            LocalOrigin origin = tracker.origin;
            Uri locatizedUri = uri.buildUpon()
                    .scheme(origin.scheme)
                    .encodedAuthority(origin.host)
                    .appendQueryParameter("tlprt", key)
                    .build();
            locatizedUri.toString();
            return locatizedUri;
        } else {
            return uri;
        }
    }

    /**
     * Events may be set before or after the proxy starts, since startProxy also copies them onto a
     * newly created proxy.
     */
    public final void setEvents(TeleportEventsImpl events) {
        this.events = events;
        if(engine != null) {
            engine.setEvents(events);
        }
        if(proxy != null) {
            proxy.events = events;
        }
    }


    /**
     * Any call of this method not must be in Main thread, because it can long operation
     * @throws InitializationException if the script, the api key, the proxy or the WebView is unusable
     */
    public final void initialize() throws InitializationException {
        // Order matters: init must have run, readScript may block until the first download ends,
        // the proxy is started once, and the script is loaded before the ping is sent and
        // initialized is set. Any failure, including an InitializationException thrown here, is
        // caught below and rethrown as a new InitializationException carrying its message.
        try {
            if(scriptUpdater == null) throw new InitializationException("TeleportSDK not initialized. Call method TeleportSDK.init()");
            String teleportJs = scriptUpdater.readScript();
            if (engine == null)
                throw new InitializationException("Api key not must be null or empty");
            if (!proxyStarted) {
                proxyStarted = startProxy();
            }
            if(!proxyStarted) {
                throw new InitializationException("Can`t start http proxy");
            }
            engine.loadScript(teleportJs);

            if (pixelManager != null) {
                pixelManager.sendPing();
            }
            if (statsAggregator != null) {
                System.currentTimeMillis();
            }
            initialized = true;
        } catch (OldWebViewVersionException e) {
            throw new InitializationException("WebView must have version 58 or newer");
        } catch (IOException e) {
            throw new InitializationException(e.getMessage());
        } catch (Exception e1) {
            throw new InitializationException(e1.getMessage());
        }

    }

    public final boolean startProxy() {
        // Tries ports 2000 through 49999 in ascending order and keeps the first one whose start
        // does not throw IOException; returns false if none works.
        for(int port = 2000; port < 50000; port++) {
            try {
                proxy = new HttpProxy(port, dispatcher);
                proxy.start();
                if(events != null) proxy.events = events;
                return true;
            } catch(IOException ioex) {
                continue;
            }
        }
        return false;
    }

    /**
     * Runs the downloader on a single-thread executor. shutdown lets the queued task finish and
     * then ends the thread, so init returns without waiting for the download.
     */
    public static void init(Context appContext) {
        context = appContext;
        scriptUpdater = new ScriptUpdater(context);
        try {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.submit(scriptUpdater.new UpdateDownloader(scriptUpdater.appContext));
            executorService.shutdown();
        } catch (Exception e) {
            try {
                throw new IOException("Can`t update script");
            } catch (IOException ioException) {
                ioException.getMessage();
            }
        }
    }
}
