/*
 * Handles JsMessage network requests by running each one as a NetworkRequestTask on an executor
 * wrapped through zzud.a. The constructor fixes the RequestSender once: a JsWebViewHolder when
 * loading goes through a WebView, otherwise an IndexedHandler. onMessage returns early for any
 * message type other than the network request type; otherwise it hands the submitted task, a
 * LoadResult for the message's session and the executor to zztn.b.
 */
package valvovia;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.data.zzbn;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;
import com.google.ads.interactivemedia.v3.impl.data.zzby;
import com.google.ads.interactivemedia.v3.internal.zztn;
import com.google.ads.interactivemedia.v3.internal.zztx;
import com.google.ads.interactivemedia.v3.internal.zzud;

import java.util.concurrent.ExecutorService;

public final class NetworkRequestHandler implements MessageListener {
    public final zztx executor;
    public final RequestSender networkDelegate;
    public final AdsLoaderSession eventListener;

    public NetworkRequestHandler(Context activityContext,
                                 boolean loadFromWebView,
                                 zzbn player,
                                 AdsLoaderSession listener,
                                 ExecutorService executor) {
        RequestSender delegate = (loadFromWebView ? new JsWebViewHolder(activityContext, player) : new IndexedHandler(18));
        this.executor = zzud.a(executor);
        this.networkDelegate = delegate;
        this.eventListener = listener;
    }

    @Override
    public final void onMessage(JsMessage jsMessage) {
        zzbu vastRqMsg = (zzbu) jsMessage.data;
        JavaScriptMessage$MsgType msgtype = jsMessage.type;
        String str = jsMessage.sessionId;
        zzby request = vastRqMsg.networkRequest;
        // ordinal 35 is the network request message type
        if (msgtype.ordinal() != 35) {
            "Unexpected network request of type".concat(String.valueOf(msgtype));
            return;
        }
        // The task gets this handler, false and the request itself, while the session id travels
        // only in the LoadResult passed alongside the submitted task.
        NetworkRequestTask task = new NetworkRequestTask(this, false, request, 1);
        zztx exec = this.executor;
        zztn.b(exec.J(task), new LoadResult(2, this, str), exec);
    }
}
