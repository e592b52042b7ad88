/*
 * Routes player requests either to native loading or back to the JS side. Manifests are announced
 * to JS through MessagesFacade and then fetched directly with ManifestLoader. Segments are
 * classified by the configured type, quality and source resolvers. CDN-sourced segments are
 * refused. While fewer than two segment requests are held in RequestsHolder, the segment is
 * requested through MessagesFacade; otherwise JS receives a bypass message. Each refusal is thrown
 * as UnprocessedRequestException.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentSource
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.webview.messages.MessagesFacade
import com.dorsaren.core.webview.messages.to_js.BypassMessage
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal class RequestsFacade(
    private val messagesFacade: MessagesFacade,
    private val manifestLoader: ManifestLoader,
    private val requestsHolder: RequestsHolder,
    configuration: TeleportConfiguration,
) {

    private val segmentTypeResolver = configuration.segmentTypeResolver
    private val segmentSourceResolver = configuration.segmentSourceResolver
    private val segmentQualityResolver = configuration.segmentQualityResolver

    @Throws(IOException::class)
    suspend fun requestManifest(requestInternal: RequestInternal): ResponseInternal {

        // JS is notified before loading starts; if the notification throws, the manifest is not
        // loaded, and load failures propagate as IOException.
        messagesFacade.sendManifestRequest(requestInternal.url)
        return manifestLoader.load(requestInternal)
    }

    suspend fun requestSegment(
        requestInternal: RequestInternal,
    ): ResponseInternal {
        val uri = requestInternal.url
        // Type and quality are resolved first because the source resolver takes both, computed
        // from the same URI.
        val segmentType = segmentTypeResolver.invoke(uri)
        val quality = segmentQualityResolver.invoke(uri)
        val segmentSource = segmentSourceResolver.invoke(uri, segmentType, quality)
        if (segmentSource == SegmentSource.CDN) {
            // This text matches UnprocessedReasons.CDN_SOURCE_IS_DETECTED, so changing one means
            // changing the other.
            throw UnprocessedRequestException(
                "Source for segment is CDN",
            )
        }
        // Counts the segment requests currently held. With 0 or 1 held the segment goes through
        // native messaging; with 2 or more it is bypassed.
        val requestsQuery = requestsHolder.segmentRequests.size
        if (requestsQuery < 2) {
            return try {
                messagesFacade.sendRequestSegmentMessage(
                    requestInternal = requestInternal,
                    segmentType = segmentType,
                    quality = quality,
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown unchanged so coroutine cancellation still propagates
                // instead of being wrapped by the broader catch below.
                throw e
            } catch (e: Exception) {
                // Any other failure while sending is rethrown as UnprocessedRequestException
                // wrapping the original.
                throw UnprocessedRequestException(e)
            }
        } else {
            // over the limit the segment is handed back to the JS side as a bypass
            val id: String = messagesFacade.requestIdProvider.getRequestId()
            val params = BypassMessage.Params(
                url = uri.toString(),
                cleanedUrl = messagesFacade.urlCleaner(uri),
            )
            // The bypass, with a fresh id and the fixed method segment.bypass, is sent before the
            // exception is thrown, so JS is notified even though this call fails.
            messagesFacade.bridge.execute(
                BypassMessage(
                    id,
                    params,
                    "segment.bypass",
                ),
            )
            // This text equals UnprocessedReasons.LIMIT_BY_P2P_OFF, including the trailing space.
            throw UnprocessedRequestException("Sdk skip download payload from native by limit 2 ")
        }
    }
}
