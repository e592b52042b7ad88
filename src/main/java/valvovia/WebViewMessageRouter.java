/*
 * Lookup table from message type strings to handler objects, filled once in a constructor and
 * exposed through handlers. The first constructor wires 15 fixed keys to handlers built from the
 * injected services. The second copies an existing map from a MemoryCacheHolder.
 */
package valvovia;

import com.dorsaren.core.StatDetails;
import com.dorsaren.core.StatTotalResult;
import com.dorsaren.core.webview.messages.from_js.ConnectionIdParams;
import com.dorsaren.core.webview.messages.from_js.PeeringModeResolveParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class WebViewMessageRouter {
    /**
     * Raw map whose values are of several handler classes, so its type fixes nothing about them.
     */
    public final Map handlers;

    public WebViewMessageRouter(SegmentSettings segmentSettings, SegmentRequestController segmentRequestController, SegmentFetcher segmentFetcher, ConfigHolder2 configHolder2, DelayProvider delayProvider, CacheConfig cacheConfig, AppHelper appHelper) {
        Pair[] pairArr = new Pair[15];
        // This one DelayProvider is shared by the segment.payload.get and segment.payload
        // handlers, and it is separate from the injected delayProvider.
        DelayProvider delayProvider2 = new DelayProvider(19);
        pairArr[0] = new Pair("config", new SegmentPayloadHandler(segmentSettings, cacheConfig));
        pairArr[1] = new Pair("segment.download", new SegmentDownloader2(segmentFetcher, segmentRequestController, appHelper));
        pairArr[2] = new Pair("segment.close", new SegmentRequestHandler(segmentRequestController));
        pairArr[3] = new Pair("segment.payload.get", new PayloadRequestHandler(delayProvider2, delayProvider, segmentRequestController, appHelper));
        pairArr[4] = new Pair("segment.payload", new SegmentPayloadHandler(segmentRequestController, delayProvider2));
        pairArr[5] = new Pair("bufferSize.get", new SegmentRequestHandler((Function0) configHolder2.bufferSize, appHelper));
        pairArr[6] = new Pair("segment.stat", new SegmentRequestHandler(configHolder2));
        // PeerEventHandler and TypedMessageHandler each serve several keys, chosen by an int
        // selector; for example, peer.open passes 1 and peer.close passes 0.
        pairArr[7] = new Pair("peer.open", new PeerEventHandler(configHolder2, 1));
        pairArr[8] = new Pair("peer.close", new PeerEventHandler(configHolder2, 0));
        pairArr[9] = new Pair("segment.stat.upload", new PeerEventHandler(configHolder2, 2));
        pairArr[10] = new Pair("segment.open", new SegmentOpenHandler(segmentRequestController));
        ClassReferenceFactory factory = ReflectionHolder.factory;
        pairArr[11] = new Pair("peeringMode.get", new TypedMessageHandler(factory.classOf(PeeringModeResolveParams.class), 1));
        pairArr[12] = new Pair("connectionId.get", new TypedMessageHandler(factory.classOf(ConnectionIdParams.class), 0));
        pairArr[13] = new Pair("segment.stat.totals", new TypedMessageHandler(factory.classOf(StatTotalResult.class), 3));
        pairArr[14] = new Pair("segment.stat.details", new TypedMessageHandler(factory.classOf(StatDetails.class), 2));
        // Built from all 15 pairs in order; the keys are distinct, so none overwrites another.
        this.handlers = MapsKt.mapOf(pairArr);
    }

    public WebViewMessageRouter(MemoryCacheHolder memoryCacheHolder) {
        // The copy is a snapshot, so later changes to entries are not seen and the map cannot be
        // changed through handlers; the cast throws unless entries is a HashMap.
        this.handlers = Collections.unmodifiableMap(new HashMap((HashMap) memoryCacheHolder.entries));
    }
}
