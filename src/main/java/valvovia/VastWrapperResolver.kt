/*
 * Turns a parsed VAST document into ready-to-show ad views. The lazy prefetch resolves each
 * top-level response through resolveNestedVast. For an inline Ad, that step filters and orders its
 * media files. For a wrapper, it fetches and parses the wrapped XML, merges the parent's tracking
 * data into the children and recurses. resolveWrappers awaits that list, picks one media file per
 * ad with selectMediaFile and builds video, MRAID or VPAID views on the main dispatcher, appending
 * them to requestAds. Failures are reported twice: error URLs are sent through sendErrorTracking,
 * and an event is written to _eventBus, which observers read as eventFlow.
 */
package valvovia

import ru.valvoro.models.FileType
import android.content.Context
import android.graphics.Point
import android.util.Log
import android.util.Xml
import android.view.WindowManager
import java.io.StringReader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import ru.valvoro.models.ErrorTracking

/**
 * maxAttempts is reported as requestAdCount in every TrackingPlayer and is passed to
 * TrackingSender.dispatchBatch for error pings. Every use of config requires adRequestConfig to
 * actually be an AdRequestConfig.
 */
class VastWrapperResolver(
    val vastDocument: VastDocument,
    val adRequestConfig: AdConfigProvider,
    val context: Context,
    val maxAttempts: Int
) : CoroutineScope {

    companion object {
        @JvmStatic
        fun isEmptyResponse(response: VastResponse?): Boolean {
            // A null response, a null or empty id, or an id equal to "empty" in any letter case
            // all count as empty, so "EMPTY" and "" both give true.
            val id = response?.id
            return id.isNullOrEmpty() || id.equals("empty", ignoreCase = true)
        }
    }

    /**
     * The same callback instance is handed to every TrackingSender.fetch call made by this
     * resolver.
     */
    val responseCallback: ResponseCallback = ResponseCallback(0, this)
    /**
     * Child coroutines run on IO, and the SupervisorJob keeps one failing child from cancelling
     * the rest of the scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * A StateFlow holds only its latest value, so two values set back to back may reach a slow
     * collector as just the second one.
     */
    val _eventBus = MutableStateFlow<Any>(AuxMediaPlaylistProvider)
    val eventFlow = _eventBus.asStateFlow()
    val requestAds = ArrayList<AdViewEntry>()

    // Prefetch all wrappers before doing any work
    val prefetchDeferred: Deferred<List<Ad>> = async(start = CoroutineStart.LAZY) {
        // Because the deferred is LAZY, nothing is fetched until resolveWrappers awaits it; each
        // top-level response starts at depth 0, and results are flattened in document order.
        vastDocument.responses.flatMap { resolveNestedVast(it, 0) }
    }

    /**
     * With no adTypes configured, the type is chosen by fixed priority VIDEO, then MRAID, then
     * VPAID. Otherwise the first file's type wins, which relies on resolveNestedVast having
     * already sorted the files by adTypes order. Only VIDEO gets further narrowing by bitrate or
     * size.
     */
    fun selectMediaFile(ad: VastAd): MediaFile? {
        val mediaFiles = ad.mediaFiles
        if (mediaFiles.isEmpty()) return null

        val adTypes = config.adTypes
        val selectedType: FileType?

        if (adTypes.isEmpty()) {
            selectedType = when {
                mediaFiles.any { it.type == FileType.VIDEO } -> FileType.VIDEO
                mediaFiles.any { it.type == FileType.MRAID } -> FileType.MRAID
                mediaFiles.any { it.type == FileType.VPAID } -> FileType.VPAID
                else -> null
            }
        } else {
            selectedType = mediaFiles.firstOrNull()?.type
        }

        if (selectedType == null) return null

        if (selectedType == FileType.VIDEO) {
            val videoPicks = if (adTypes.isNotEmpty()) {
                // When adTypes is set, only videos sharing the first video's contentType stay
                // candidates; if that contentType is null, no file is selected at all.
                val firstContentType = mediaFiles.firstOrNull { it.type == FileType.VIDEO }?.contentType ?: return null
                mediaFiles.filter { it.type == FileType.VIDEO && it.contentType == firstContentType }
            } else {
                mediaFiles.filter { it.type == FileType.VIDEO }
            }

            // A missing bitrateRange behaves like one with all fields null, which falls through to
            // the first candidate video.
            val bitrateRange = config.bitrateRange ?: BitrateRange(null, null, null)
            val bitrateWidth = bitrateRange.width
            val bitrateHeight = bitrateRange.height
            val bitrateSetting = bitrateRange.bitrate

            // The bitrate setting takes precedence over dimensions. For the size branch both width
            // and height must be set, yet only width is compared. videoPicks is never empty here,
            // because VIDEO was chosen only when a video file exists.
            val result = when {
                bitrateSetting != null -> {
                    pickFile(videoPicks, MediaFileComparator(8)) { it.bitrate < bitrateSetting }
                }
                bitrateHeight != null && bitrateWidth != null -> {
                    pickFile(videoPicks, MediaFileComparator(9)) { it.width < bitrateWidth }
                }
                else -> videoPicks.first()
            }

            Log.d("SELECTED_VIDEO", "URL: ${result.content} MediaFileBitrate: ${result.bitrate} Bitrate: $bitrateSetting")
            return result
        }

        return mediaFiles.firstOrNull { it.type == selectedType }
    }

    // Picks the file just before the first one matching the predicate in sorted order
    private fun pickFile(
        files: List<MediaFile>,
        comparator: Comparator<MediaFile>,
        predicate: (MediaFile) -> Boolean
    ): MediaFile {
        // The result depends entirely on the comparator's order. For sorted bitrates [2000, 1000,
        // 500] and a predicate of bitrate < 1500, the first match is 1000 at index 1, so 2000 is
        // returned.
        val sorted = files.sortedWith(comparator)
        val first = sorted.firstOrNull(predicate)
        val idx = if (first == null) -1 else sorted.indexOf(first)

        return when {
            // If no file satisfies the predicate, the last sorted file is used. If the very first
            // one does, it is returned itself, since it has no predecessor.
            idx == -1 -> sorted.last()
            idx == 0 -> sorted.first()
            else -> sorted.getOrNull(idx - 1) ?: files.first()
        }
    }

    /**
     * Builds the analytics record for a response. With a response that has at least one ad, the
     * record describes that first ad and the file selectMediaFile would pick. Otherwise a minimal
     * record carries only fallbackVastUrl, the empty flag and the ad-pod flag.
     */
    fun buildAdEvent(response: VastResponse?, sessionId: String?, fallbackVastUrl: String): TrackingPlayer {
        val isEmpty = isEmptyResponse(response)

        if (response != null) {
            val elements = response.elements
            val ad = response.ads.firstOrNull()
            if (ad != null) {
                val mediaFile = selectMediaFile(ad)
                val ctTag = elements.filterIsInstance<ClickThroughTag>().firstOrNull()
                // An ad whose first ClickThroughTag has a null or empty url reports its adId as
                // bannerId instead.
                val clickUrl = if (ctTag?.url.isNullOrEmpty()) ad.adId else ctTag?.url
                val vtTag = elements.filterIsInstance<ViewTrackingTag>().firstOrNull()
                val erid = vtTag?.erid
                // isAdPod stays null for any response that is not an Ad.
                val isAdPod = (response as? Ad)?.isAdPod

                return TrackingPlayer(
                    id = response.id,
                    vastUrl = vastDocument.vastUrl,
                    vastSessionId = sessionId,
                    contentUrl = mediaFile?.content,
                    contentType = mediaFile?.contentType,
                    bannerId = clickUrl,
                    isNoBanner = isEmpty,
                    erid = erid,
                    isAdPod = isAdPod,
                    requestAdCount = maxAttempts,
                    playAdCount = ImpressionCounter.playCount.get(),
                    bitrate = mediaFile?.bitrate?.toInt() ?: -1
                )
            }
        }

        val isAdPod = (response as? Ad)?.isAdPod
        return TrackingPlayer(
            vastUrl = fallbackVastUrl,
            isNoBanner = isEmpty,
            isAdPod = isAdPod
        )
    }

    /**
     * Must run in a coroutine; it suspends until the whole wrapper chain has been resolved.
     * Outside fullscreen mode, a response's ads are collapsed into its first ad. That ad's
     * impression and click-tracker lists receive those of the others and are changed in place,
     * because the copied list still holds the same VastAd objects.
     */
    suspend fun resolveWrappers() {
        val prefetchedVast = prefetchDeferred.await()

        for (response in prefetchedVast) {
            val ads: List<VastAd>
            if (config.fullscreen) {
                ads = response.ads
            } else if (response.ads.isNotEmpty()) {
                val mutableCopy = ArrayList<VastAd>(response.ads)
                val primaryAd = mutableCopy.firstOrNull()

                if (primaryAd == null) {
                    ads = emptyList()
                } else {
                    mutableCopy.remove(primaryAd)
                    for (otherAd in mutableCopy) {
                        primaryAd.impressions.addAll(otherAd.impressions)
                        primaryAd.clickTrackers.addAll(otherAd.clickTrackers)
                    }
                    ads = listOf(primaryAd)
                }
            } else {
                ads = emptyList()
            }

            // For a non-empty response without ads, the error is sent as ErrorEvent, then error
            // URLs are pinged, then AdError2 is set. Both events use MediaFileNotFoundError.
            if (ads.isEmpty()) {
                // No ad found: report the error unless the response is empty, then skip
                if (isEmptyResponse(response)) continue

                _eventBus.value = ErrorEvent(
                    buildAdEvent(response, config.sessionId, ""),
                    ErrorTracking.MediaFileNotFoundError()
                )
                sendErrorTracking(ErrorTracking.MediaFileNotFoundError(), response.errorUrls)
                _eventBus.value = AdError2(
                    buildAdEvent(response, config.sessionId, ""),
                    ErrorTracking.MediaFileNotFoundError()
                )
                continue
            }

            for (ad in ads) {
                // An ad with no selectable media file is skipped without any error report or
                // event.
                val selectedFile = selectMediaFile(ad) ?: continue

                val type = selectedFile.contentType
                val adTitle = ad.adId
                val impressionUrls = ad.impressions
                val clickTrackers = ad.clickTrackers

                when (selectedFile.type) {
                    FileType.VIDEO -> {
                        val allElements = response.elements
                        val clickUrl = allElements.filterIsInstance<ClickThroughTag>().firstOrNull()?.url

                        val videoRequest = VideoAdRequest(
                            id = response.id,
                            mediaFileType = type,
                            url = selectedFile.content,
                            vastUrl = vastDocument.vastUrl,
                            impressions = impressionUrls,
                            elements = response.elements,
                            adImpressions = response.impressions,
                            skipOffset = ad.skipOffset,
                            apiFramework = ad.apiFramework,
                            clickTrackings = clickTrackers,
                            errorUrls = response.errorUrls,
                            isAdPod = response.isAdPod,
                            clickUrl = if (clickUrl.isNullOrEmpty()) adTitle else clickUrl
                        )

                        // Views are constructed on the main dispatcher, while the surrounding loop
                        // keeps running on IO.
                        val videoAdView = withContext(Dispatchers.Main) {
                            VideoAdView(context, videoRequest)
                        }
                        requestAds.add(AdViewEntry(videoAdView, response))
                    }

                    FileType.MRAID -> {
                        val mraidAdView = try {
                            // Any exception, including a failed fetch or a result that is not an
                            // MraidView, reports RequestErrorOrTimeout and skips only this ad.
                            fetchAndParseWrapper(response, selectedFile) as MraidView
                        } catch (e: Exception) {
                            sendErrorTracking(ErrorTracking.RequestErrorOrTimeout(), response.errorUrls)
                            continue
                        }
                        requestAds.add(AdViewEntry(mraidAdView, response))
                    }

                    FileType.VPAID -> {
                        val url = selectedFile.content
                        val point = Point()
                        val windowManager = context.getSystemService("window") as WindowManager
                        windowManager.defaultDisplay.getSize(point)

                        // Width, height and skipOffset are converted to Int, and the VPAID view is
                        // always requested in FULLSCREEN mode.
                        val vpaidSettings = VpaidSettings(
                            width = selectedFile.width.toInt(),
                            height = selectedFile.height.toInt(),
                            bitrate = selectedFile.bitrate,
                            mode = VpaidMode.FULLSCREEN,
                            parameters = ad.parameters,
                            skipOffset = ad.skipOffset.toInt()
                        )

                        val allElements = response.elements
                        val clickUrl = allElements.filterIsInstance<ClickThroughTag>().firstOrNull()?.url

                        val vpaidRequest = VpaidAdRequest(
                            id = response.id,
                            url = url,
                            mediaFileType = type,
                            vastUrl = vastDocument.vastUrl,
                            settings = vpaidSettings,
                            elements = response.elements,
                            clickTrackings = clickTrackers.toList(),
                            adImpressions = response.impressions,
                            impressions = impressionUrls,
                            errorUrls = response.errorUrls,
                            isAdPod = response.isAdPod,
                            clickUrl = if (clickUrl.isNullOrEmpty()) adTitle else clickUrl
                        )

                        val vpaidAdView = withContext(Dispatchers.Main) {
                            VpaidAdView2(context, vpaidRequest)
                        }
                        requestAds.add(AdViewEntry(vpaidAdView, response))
                    }

                    else -> {
                        // Unlike the missing-file case, an unsupported type emits only AdError2
                        // and no ErrorEvent.
                        val unsupportedErr = ErrorTracking.UnsupportedMediaFileError()
                        sendErrorTracking(unsupportedErr, response.errorUrls)
                        _eventBus.value = AdError2(
                            buildAdEvent(response, config.sessionId, ""),
                            unsupportedErr
                        )
                    }
                }
            }
        }
    }

    /**
     * Downloads the selected file's content with the configured HTTP settings. It wraps the raw
     * body together with the document URL and the response elements, then builds the MraidView on
     * the main dispatcher.
     */
    suspend fun fetchAndParseWrapper(response: Ad, selectedFile: MediaFile): Any? {
        val mediaUri = selectedFile.content
        // coroutineScope returns only after its async child finishes, so a fetch failure is thrown
        // here, and the await below gets an already completed result.
        val asyncRequest: Deferred<String> = coroutineScope {
            async { TrackingSender.fetch(config.httpConfig, mediaUri, responseCallback) }
        }
        val rawResponse = asyncRequest.await()

        val mediaWrapperAd = CachedMediaRequest(rawResponse, vastDocument.vastUrl, response.elements)
        return withContext(Dispatchers.Main) {
            MraidView(context, mediaWrapperAd)
        }
    }

    /**
     * Sends nothing when errorUrls is null. Macro values come from the configured headers, and the
     * [ERRORCODE] entry is written last, so it overrides a header with the same key.
     */
    suspend fun sendErrorTracking(error: ErrorTracking, errorUrls: List<String>?) {
        if (errorUrls == null) return

        val map = LinkedHashMap<String, String>()
        val config = this.config
        val headers = config.headers
        if (headers != null) {
            map.putAll(headers)
        }
        map["[ERRORCODE]"] = error.errorCode.toString()

        // Each URL first has its macros replaced, then the default extras appended, then template
        // tags stripped. All URLs are dispatched together with maxAttempts.
        val processed = errorUrls.map {
            MacroReplacer.stripTemplateTags(MacroReplacer.appendDefaultParams(MacroReplacer.replaceMacros(it, map), config.extras))
        }

        TrackingSender.dispatchBatch(processed, adRequestConfig, maxAttempts)
    }

    /**
     * Returns the inline Ad responses reachable from response, mutating their media-file lists and
     * tracking lists along the way. A null response, or one of any other type, yields an empty
     * list.
     */
    suspend fun resolveNestedVast(response: VastResponse?, nestingDepth: Int): List<Ad> {
        val config = this.config
        val adTypes = config.adTypes
        val timeoutSeconds = config.timeoutSeconds ?: 5

        // config.timeoutSeconds serves as the depth limit, defaulting to 5. With that default,
        // depths 0 to 5 are processed and a sixth nested wrapper reports WrapperNestingLimitError.
        if (nestingDepth > timeoutSeconds) {
            sendErrorTracking(ErrorTracking.WrapperNestingLimitError(), response?.errorUrls)
            _eventBus.value = ErrorEvent(
                buildAdEvent(response, config.sessionId, ""),
                ErrorTracking.WrapperNestingLimitError()
            )
            return emptyList()
        }

        when (response) {
            is Ad -> {
                // Blocked MIME types are matched against contentType by exact string equality.
                val blockedMimeTypes = config.httpConfig?.blockedMimeTypes ?: emptyList()
                for (ad in response.ads) {
                    if (blockedMimeTypes.isNotEmpty()) {
                        ad.mediaFiles.removeAll { mediaFile -> mediaFile.contentType in blockedMimeTypes }
                    }
                    // Keep only the allowed types, ordered by their priority
                    if (adTypes.isNotEmpty()) {
                        ad.mediaFiles.removeAll { mediaFile -> mediaFile.type !in adTypes }
                        // The sort is stable. With adTypes [MRAID, VIDEO], all MRAID files come
                        // first, then VIDEO files, each group keeping its parsed order.
                        ad.mediaFiles.sortWith(compareBy { mediaFile -> adTypes.indexOf(mediaFile.type) })
                    }
                }
                return listOf(response)
            }

            is WrapperVastResponse -> {
                // The request event is emitted before the wrapper URL is fetched, so observers see
                // it even when the fetch then fails.
                _eventBus.value = AdRequestEvent(buildAdEvent(response, config.sessionId, ""))

                val wrapperUrl = response.url
                // Here the extras are appended before macros are replaced with the headers, which
                // is the reverse of the order used for error URLs.
                val resolvedUrl = MacroReplacer.replaceMacros(
                    MacroReplacer.appendDefaultParams(wrapperUrl, config.extras),
                    config.headers
                )

                // Fetch the wrapper URL
                val asyncRequest: Deferred<String>
                try {
                    // Because coroutineScope waits for the fetch, network failures land in this
                    // catch and are reported as RequestErrorOrTimeout rather than as XML errors.
                    asyncRequest = coroutineScope {
                        async { TrackingSender.fetch(config.httpConfig, resolvedUrl, responseCallback) }
                    }
                } catch (e: Exception) {
                    reportTimeout(response)
                    return emptyList()
                }

                // Parse XML
                var parser: XmlPullParser
                try {
                    val rawText = asyncRequest.await()
                    parser = Xml.newPullParser()
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
                    parser.setInput(StringReader(rawText))
                    // A single next() moves to the first event after the document start, so
                    // parser.name is the root element name when the body starts with a tag.
                    parser.next()
                } catch (e: Exception) {
                    reportXmlParsing(response)
                    return emptyList()
                }

                // A nobanner root is treated as an empty VAST: the event's isNoBanner is cleared
                // to null, EmptyVastError is pinged, and AdError2 is followed by AdEmptyEvent.
                if (parser.name == "nobanner") {
                    val event = buildAdEvent(response, config.sessionId, vastDocument.vastUrl).copy(isNoBanner = null)
                    sendErrorTracking(ErrorTracking.EmptyVastError(), response.errorUrls)
                    _eventBus.value = AdError2(event, ErrorTracking.EmptyVastError())
                    _eventBus.value = AdEmptyEvent(event)
                    return emptyList()
                }

                val nestedDocument: VastDocument = try {
                    // The wrapper's own URL is passed to the parser as the URL of the nested
                    // document.
                    VastUtils.parseVast(parser, response.url)
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendErrorTracking(ErrorTracking.VastValidationError(), response.errorUrls)
                    _eventBus.value = ErrorEvent(
                        buildAdEvent(response, config.sessionId, response.url),
                        ErrorTracking.VastValidationError()
                    )
                    return emptyList()
                }

                val nestedResponses = nestedDocument.responses
                // A document that parses but holds no responses is reported the same way as
                // nobanner, except that isNoBanner keeps its computed value.
                if (nestedResponses.isEmpty()) {
                    sendErrorTracking(ErrorTracking.EmptyVastError(), response.errorUrls)
                    _eventBus.value = AdError2(
                        buildAdEvent(response, config.sessionId, response.url),
                        ErrorTracking.EmptyVastError()
                    )
                    _eventBus.value = AdEmptyEvent(buildAdEvent(response, config.sessionId, response.url))
                    return emptyList()
                }

                // Merge parent wrapper data into all nested responses
                for (nestedResponse in nestedResponses) {
                    // The merge happens before recursion, so tracking data accumulates down the
                    // chain. An ad two wrappers deep carries the impressions and trackers of both
                    // ancestors, and every nested ad gets those of every parent ad.
                    nestedResponse.impressions.addAll(response.impressions)
                    nestedResponse.errorUrls.addAll(response.errorUrls)
                    nestedResponse.elements.addAll(response.elements)

                    for (nestedAd in nestedResponse.ads) {
                        for (parentAd in response.ads) {
                            nestedAd.impressions.addAll(parentAd.impressions)
                            nestedAd.clickTrackers.addAll(parentAd.clickTrackers)
                        }
                    }

                    // Each nested response records the URL of the wrapper that led to it.
                    nestedResponse.wrapperUrls.add(response.url)
                }

                // Recursively resolve each nested response
                val resolved = ArrayList<Ad>()
                for (nestedResponse in nestedResponses) {
                    // Children are resolved one after another, so the result keeps document order
                    // and a deep chain is fetched serially.
                    val deeper = resolveNestedVast(nestedResponse, nestingDepth + 1)
                    resolved.addAll(deeper)
                }
                return resolved
            }

            else -> return emptyList()
        }
    }

    /**
     * Used when the wrapper fetch throws. The wrapper's URL becomes the fallback vastUrl in the
     * event.
     */
    private suspend fun reportTimeout(wrapper: WrapperVastResponse) {
        sendErrorTracking(ErrorTracking.RequestErrorOrTimeout(), wrapper.errorUrls)
        _eventBus.value = ErrorEvent(
            buildAdEvent(wrapper, config.sessionId, wrapper.url),
            ErrorTracking.RequestErrorOrTimeout()
        )
    }

    /**
     * Used when reading the body or starting the XML parser throws. The error is reported through
     * the same ping-then-event order as reportTimeout.
     */
    private suspend fun reportXmlParsing(wrapper: WrapperVastResponse) {
        sendErrorTracking(ErrorTracking.XmlParsingError(), wrapper.errorUrls)
        _eventBus.value = ErrorEvent(
            buildAdEvent(wrapper, config.sessionId, wrapper.url),
            ErrorTracking.XmlParsingError()
        )
    }

    /**
     * Every read performs the cast anew, and it throws ClassCastException if adRequestConfig is
     * any other AdConfigProvider.
     */
    private val config: AdRequestConfig
        get() = adRequestConfig as AdRequestConfig
}
