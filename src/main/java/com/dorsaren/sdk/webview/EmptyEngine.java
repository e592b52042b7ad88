/*
 * No-op Engine: each setter, loadScript, stop and release does nothing. sendRequest always throws
 * ScriptNotInitializedException, so any request sent through this engine fails at once.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.webview.exceptions.OldWebViewVersionException;
import com.dorsaren.sdk.webview.exceptions.ScriptNotInitializedException;
import com.dorsaren.sdk.interfaces.UrlCleaner;

import java.io.IOException;

import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;

public final class EmptyEngine implements Engine {

    @Override
    public final void setUrl(String url) {

    }

    @Override
    public final void setEvents(TeleportEventsImpl teleportEvents) {

    }

    @Override
    public final void setOptions(UrlCleaner options) {

    }

    @Override
    public final void loadScript(String script) throws OldWebViewVersionException, IOException {

    }

    @Override
    public final void stop() {

    }

    @Override
    public final void setDownloadListener(SegmentAcceptor downloadListener) {

    }

    /**
     * Callers must handle ScriptNotInitializedException. This engine never loads a script, so
     * every request ends here.
     */
    @Override
    public final void sendRequest(JsRequest jsRequest, float latencyFactor) throws ScriptNotInitializedException {
        throw new ScriptNotInitializedException("Empty engine can`t initialize script");
    }

    @Override
    public final void setQualityGetter(DefaultQualityGetter defaultQualityGetter) {

    }

    @Override
    public final void release() {

    }
}
