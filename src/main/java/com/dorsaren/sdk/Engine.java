package com.dorsaren.sdk;

import com.quarilin.ads.exo.offline.h;
import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.webview.exceptions.OldWebViewVersionException;
import com.dorsaren.sdk.webview.exceptions.ScriptNotInitializedException;
import com.yandex.div2.V;

import java.io.IOException;

import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;

public interface Engine {
    void setUrl(String url);

    void setEvents(TeleportEventsImpl teleportEvents);

    void setOptions(V options);

    void loadScript(String teleportJs) throws OldWebViewVersionException, IOException;

    void stop();

    void setDownloadListener(h downloadListener);

    void sendRequest(JsRequest request, float receivedBytes) throws ScriptNotInitializedException;

    void setQualityGetter(DefaultQualityGetter qualityGetter);

    void release();
}
