/*
 * Builds one lookup table from string keys to handler instances, wiring shared dependencies into
 * each handler once at construction. The same RequestsHolder instance goes to the download, close,
 * payload-request, payload and open handlers, so they all read and write one set of segment
 * entries. One SegmentDataConverter is shared by both payload handlers. The map is fixed after
 * init, and nothing here adds or replaces a handler later.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.server.WebSocketFacade
import com.dorsaren.core.utils.SchedulersProviderImpl
import com.dorsaren.core.webview.HttpLoader
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RemoteConfig
import com.dorsaren.core.webview.RequestsHolder
import com.dorsaren.core.webview.SegmentDataConverter
import com.dorsaren.core.webview.WebViewLaunchState
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams
import com.dorsaren.core.webview.segment_buffer.SegmentBufferFactory

/**
 * The constructor parameters are plain parameters, not properties, so they are used only inside
 * init and are not kept by this class.
 */
class Handlers(
    readyState: WebViewLaunchState,
    requestsHolder: RequestsHolder,
    httpLoader: HttpLoader,
    configuration: TeleportConfiguration,
    webSocketFacade: WebSocketFacade,
    remoteConfig: RemoteConfig,
    timeMilestoneMeasurer: TimeMilestoneMeasurer,
    pendingBuffers: PendingBuffers,
    segmentBufferFactory: SegmentBufferFactory,
    schedulersProvider: SchedulersProviderImpl,
) {

    /**
     * Keys are names such as "segment.download" or "peeringMode.get". A lookup with any key not
     * listed in init returns null.
     */
    val handlers: Map<String, Handler>

    init {
        // A single converter instance is created here and passed to both payload handlers.
        val segmentDataConverter = SegmentDataConverter()

        // mapOf keeps insertion order. If a key were repeated, the later pair would silently
        // replace the earlier one, so every key must stay unique.
        handlers = mapOf<String, Handler>(
            "config" to ConfigHandler(
                readyState = readyState,
                remoteConfig = remoteConfig,
            ),
            "segment.download" to SegmentDownloadHandler(
                httpLoader = httpLoader,
                requestsHolder = requestsHolder,
                schedulersProvider = schedulersProvider,
            ),
            "segment.close" to SegmentCloseHandler(
                requestsHolder = requestsHolder,
            ),
            "segment.payload.get" to SegmentPayloadRequestHandler(
                segmentDataConverter = segmentDataConverter,
                webSocketFacade = webSocketFacade,
                requestsHolder = requestsHolder,
                schedulersProvider = schedulersProvider,
            ),
            "segment.payload" to SegmentPayloadHandler(
                requestsHolder = requestsHolder,
                converter = segmentDataConverter,
            ),
            "bufferSize.get" to BufferSizeGetHandler(
                bufferSizeProvider = configuration.getStorageBufferSizeProvider,
                schedulersProvider = schedulersProvider,
            ),
            "segment.stat" to SegmentStatHandler(
                requestParamsKClass = SegmentStatParams::class,
            ),
            "segment.open" to OpenSegmentHandler(
                requestHolder = requestsHolder,
                pendingBuffers = pendingBuffers,
                segmentBufferFactory = segmentBufferFactory,
                timeMilestoneMeasurer = timeMilestoneMeasurer,
            ),
            "peeringMode.get" to PeeringModeHandler(),
        )
    }
}
