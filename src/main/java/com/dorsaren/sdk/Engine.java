/*
 * Contract for the script-running engine the SDK drives. It is configured with a URL, events, a
 * URL cleaner, a download listener and a quality getter; it loads script text, receives requests
 * with a received byte count, and can be stopped or released. TeleportSDK installs either a
 * WebViewEngine or an EmptyEngine.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.webview.exceptions.OldWebViewVersionException;
import com.dorsaren.sdk.webview.exceptions.ScriptNotInitializedException;
import com.dorsaren.sdk.interfaces.UrlCleaner;

import java.io.IOException;

import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;

public interface Engine {
    void setUrl(String url);

    void setEvents(TeleportEventsImpl teleportEvents);

    void setOptions(UrlCleaner options);

    void loadScript(String teleportJs) throws OldWebViewVersionException, IOException;

    void stop();

    void setDownloadListener(SegmentAcceptor downloadListener);

    void sendRequest(JsRequest request, float receivedBytes) throws ScriptNotInitializedException;

    void setQualityGetter(DefaultQualityGetter qualityGetter);

    void release();
}
