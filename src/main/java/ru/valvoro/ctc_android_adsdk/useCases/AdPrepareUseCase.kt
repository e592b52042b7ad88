/*
 * Resolves a VAST response into ready-to-show ad views. Wrapper ads are unwrapped by fetching and
 * parsing nested VAST documents up to a depth limit, and a video, MRAID or VPAID view is then
 * built for each creative of every resolved inline ad. The lazy vastAds deferred runs unwrap on
 * each top-level ad, and prepareAd awaits it, so the first prepareAd call starts the whole chain.
 * Progress and failures go to one StateFlow whose value is overwritten at each step, while error
 * tracking URLs are fired with a VAST error code substituted in. Finished views collect in
 * creativeViews, in ad and creative order.
 */
package ru.valvoro.ctc_android_adsdk.useCases

import android.content.Context
import android.graphics.Point
import android.net.Uri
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import ru.valvoro.ctc_android_adsdk.adSettings.MraidSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.mraid.MraidData
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.ctc_android_adsdk.view.VASTVideoView
import ru.valvoro.ctc_android_adsdk.view.VPaidView
import ru.valvoro.extensions.addQueryParams
import ru.valvoro.extensions.resolveBrackets
import ru.valvoro.extensions.stripPlaceholders
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.Ad
import ru.valvoro.models.Creative
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.Extension
import ru.valvoro.models.FileType
import ru.valvoro.models.MediaFile
import ru.valvoro.models.VAST
import ru.valvoro.models.VPaidModel
import ru.valvoro.models.VPaidParameters
import ru.valvoro.models.VPaidViewMode
import ru.valvoro.models.VastVideoModel
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.entries.CreativeQuality
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.utils.AdCounter

/**
 * Acts as its own coroutine scope, so the lazy vastAds block and network work run as children of
 * the context declared below.
 */
class AdPrepareUseCase(
    private val vast: VAST,
    private val settings: VastSettings,
    private val context: Context,
) : CoroutineScope {

    /**
     * SupervisorJob keeps a failing child from cancelling the scope, and IO suits the network and
     * parsing work. View construction switches to Main with withContext.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Starts at Empty and is replaced at every step. A StateFlow keeps only the latest value, so a
     * slow collector may see only the last of two back-to-back writes, such as AdError followed by
     * NoBannerWhileUnwrap.
     */
    private val mutableState = MutableStateFlow<AdPrepareResult>(AdPrepareResult.Empty)

    val state: StateFlow<AdPrepareResult> = mutableState.asStateFlow()

    /**
     * Appended to by prepareAd, one entry per creative that produced a view. Creatives that fail
     * or are unsupported add nothing.
     */
    val creativeViews: ArrayList<CreativeViewModel> =
        arrayListOf()

    /**
     * Nothing runs until the first await, which prepareAd makes. Top-level ads are unwrapped one
     * after another from depth ZERO. The list keeps their positions, with null where unwrapping
     * failed. unwrap returns only an inline ad or null, so the cast holds.
     */
    internal val vastAds: Deferred<List<Ad.InLine?>> = async(start = CoroutineStart.LAZY) {
        val adList = mutableListOf<Ad.InLine?>()
        vast.ads.forEach { ad ->
            adList.add(
                unwrap(ad, ZERO) as Ad.InLine?
            )
        }
        // Written after every ad is processed, so it overwrites any error state set during
        // unwrapping. It is built from the first top-level ad as received (possibly a wrapper) and
        // the outer VAST URL.
        mutableState.value = AdPrepareResult.EndProcessingAd(
            adData = buildAdData(
                ad = vast.ads.firstOrNull(),
                sessionId = settings.sessionId,
                vastUrl = vast.url
            )
        )
        adList
    }

    /**
     * Passed to NetworkManager and also called for forbidden media hosts. Each call posts two
     * events carrying the same AdData: GotErrorWhileUnwrap, then AdError. isAdPod is true if any
     * top-level inline ad is a pod; wrappers never count.
     */
    private val onError: (String, Int, Throwable) -> Unit =
        { adTrackingUrl: String, adTrackingFailedHttpStatus: Int, e: Throwable ->
            settings.processingEventBus?.post(
                AdProcessingEvent.GotErrorWhileUnwrap(
                    ad = AdData(
                        adTrackingUrl = adTrackingUrl,
                        adTrackingFailedHttpStatus = adTrackingFailedHttpStatus,
                        isAdPod = vast.ads.any { (it as? Ad.InLine)?.isAdPod == true }
                    ),
                    error = e
                )
            )
            settings.processingEventBus?.post(
                AdProcessingEvent.AdError(
                    ad = AdData(
                        adTrackingUrl = adTrackingUrl,
                        adTrackingFailedHttpStatus = adTrackingFailedHttpStatus,
                        isAdPod = vast.ads.any { (it as? Ad.InLine)?.isAdPod == true }
                    ),
                    error = e
                )
            )
        }

    /**
     * Returns the final inline ad, or null. Every failure follows the same pattern: send the
     * wrapper's error URLs with a specific error code, set a state, return null. A successful
     * wrapper fetch passes its tracking down to the nested ad and recurses one level deeper.
     */
    internal suspend fun unwrap(ad: Ad?, deepCount: Int): Ad? {
        // deepCount starts at ZERO and grows by one per wrapper level. With the limit of
        // 5, levels 0 to 5 are unwrapped and level 6 reports a nesting error.
        if (deepCount > 5) {
            // ad can be null here when an empty response recursed with null. In that case no URLs
            // are sent, because sendTrackingUrls returns early on a null list.
            sendTrackingUrls(
                tracking = ErrorTracking.WrapperNestingLimitError(),
                trackingUrls = ad?.errors
            )
            mutableState.value = AdPrepareResult.ErrorWhileUnwrap(
                adData = buildAdData(
                    ad = ad,
                    sessionId = settings.sessionId,
                    vastUrl = ""
                ),
                exception = ErrorTracking.WrapperNestingLimitError()
            )
            return null
        }
        // The else branch covers null and any other Ad subtype, returning null without reporting.
        return when (ad) {
            is Ad.InLine -> {
                ad
            }
            is Ad.Wrapper -> {
                // Reported with an empty vastUrl. buildAdData uses that value only when the
                // wrapper has no creatives.
                mutableState.value = AdPrepareResult.GotWrapperAd(
                    adData = buildAdData(
                        ad = ad,
                        sessionId = settings.sessionId,
                        vastUrl = ""
                    )
                )
                // Custom query params are appended first, then bracketed macros are replaced from
                // extraParams.
                val wrapperUrl = ad.vastUrl
                    .addQueryParams(settings.customParams)
                    .resolveBrackets(settings.extraParams)
                // Exceptions thrown while starting the request are reported as
                // RequestErrorOrTimeout. Failures that surface from await below are reported as
                // XmlParsingError instead.
                val deferredVast = try {
                    NetworkManager.getData(
                        url = wrapperUrl,
                        settings = settings.httpClientSettings,
                        onError = onError
                    )
                } catch (e: Exception) {
                    sendTrackingUrls(
                        tracking = ErrorTracking.RequestErrorOrTimeout(),
                        trackingUrls = ad.errors
                    )
                    mutableState.value = AdPrepareResult.ErrorWhileUnwrap(
                        adData = buildAdData(
                            ad = ad,
                            sessionId = settings.sessionId,
                            vastUrl = ad.vastUrl
                        ),
                        exception = ErrorTracking.RequestErrorOrTimeout()
                    )
                    return null
                }
                val xml = try {
                    deferredVast.await()
                } catch (e: Exception) {
                    sendTrackingUrls(
                        tracking = ErrorTracking.XmlParsingError(),
                        trackingUrls = ad.errors
                    )
                    mutableState.value = AdPrepareResult.ErrorWhileUnwrap(
                        adData = buildAdData(
                            ad = ad,
                            sessionId = settings.sessionId,
                            vastUrl = ad.vastUrl
                        ),
                        exception = ErrorTracking.XmlParsingError()
                    )
                    return null
                }

                // Namespace processing is turned off, so tag names are matched as raw strings.
                val parser: XmlPullParser = try {
                    Xml.newPullParser().apply {
                        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                        setInput(StringReader(xml))
                    }
                } catch (e: Exception) {
                    sendTrackingUrls(
                        tracking = ErrorTracking.XmlParsingError(),
                        trackingUrls = ad.errors
                    )
                    mutableState.value = AdPrepareResult.ErrorWhileUnwrap(
                        adData = buildAdData(
                            ad = ad,
                            sessionId = settings.sessionId,
                            vastUrl = ad.vastUrl
                        ),
                        exception = ErrorTracking.XmlParsingError()
                    )
                    return null
                }

                // Advances one event from the document start. If that event is the root start tag,
                // its name is compared below. Otherwise name is null, the check fails, and parsing
                // continues in VAST.parse.
                parser.next()

                // A nobanner root is treated as an empty VAST: EmptyVastError is tracked and
                // AdError is set, then NoBannerWhileUnwrap immediately replaces it in the state.
                if (parser.name == "nobanner") {
                    sendTrackingUrls(
                        tracking = ErrorTracking.EmptyVastError(),
                        trackingUrls = ad.errors
                    )
                    mutableState.value = AdPrepareResult.AdError(
                        adData = buildAdData(
                            ad = ad,
                            sessionId = settings.sessionId,
                            vastUrl = ad.vastUrl
                        ),
                        exception = ErrorTracking.EmptyVastError()
                    )
                    mutableState.value = AdPrepareResult.NoBannerWhileUnwrap(
                        adData = buildAdData(
                            ad = ad,
                            sessionId = settings.sessionId,
                            vastUrl = ad.vastUrl
                        )
                    )
                    return null
                }
                // Any parse exception is reported as VastValidationError after its stack trace is
                // printed.
                val vastResponse = try {
                    VAST.parse(parser, ad.vastUrl)
                } catch (se: Exception) {
                    se.printStackTrace()
                    sendTrackingUrls(
                        tracking = ErrorTracking.VastValidationError(),
                        trackingUrls = ad.errors
                    )
                    mutableState.value = AdPrepareResult.ErrorWhileUnwrap(
                        adData = buildAdData(
                            ad = ad,
                            sessionId = settings.sessionId,
                            vastUrl = ad.vastUrl
                        ),
                        exception = ErrorTracking.VastValidationError()
                    )
                    return null
                }

                // Only the first ad of the nested response is followed; any others are dropped.
                return if (vastResponse.ads.isNotEmpty()) {
                    // The nested ad inherits the wrapper's tracking data
                    val nestedAd = vastResponse.ads.first()
                    nestedAd.impressions.addAll(ad.impressions)
                    nestedAd.errors.addAll(ad.errors)
                    nestedAd.extensions.addAll(ad.extensions)
                    // The merge is all-to-all. With 2 nested creatives and 3 wrapper creatives,
                    // each nested creative gains the tracking events and clicks of all 3 wrapper
                    // creatives.
                    nestedAd.creatives.forEach { creative ->
                        ad.creatives.forEach { wrapperCreative ->
                            creative.trackingEvents.addAll(wrapperCreative.trackingEvents)
                            creative.videoClicks.addAll(wrapperCreative.videoClicks)
                        }
                    }
                    // Only the immediate wrapper's URL is added. The wrapper's own wrapperUrls
                    // list is not copied onto the nested ad.
                    nestedAd.wrapperUrls.add(ad.vastUrl)
                    unwrap(nestedAd, deepCount + 1)
                } else {
                    sendTrackingUrls(
                        tracking = ErrorTracking.EmptyVastError(),
                        trackingUrls = ad.errors
                    )
                    mutableState.value = AdPrepareResult.AdError(
                        adData = buildAdData(
                            ad = ad,
                            sessionId = settings.sessionId,
                            vastUrl = ad.vastUrl
                        ),
                        exception = ErrorTracking.EmptyVastError()
                    )
                    mutableState.value = AdPrepareResult.NoBannerWhileUnwrap(
                        adData = buildAdData(
                            ad = ad,
                            sessionId = settings.sessionId,
                            vastUrl = ad.vastUrl
                        )
                    )
                    // Recursing with null returns null through the else branch. If deepCount + 1
                    // exceeds 5, though, the nesting-limit path runs and its ErrorWhileUnwrap
                    // replaces NoBannerWhileUnwrap. For example, an empty response at depth 5 ends
                    // in a nesting error at depth 6.
                    unwrap(null, deepCount + 1)
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Awaiting vastAds starts unwrapping on the first call. A later call reuses the finished list
     * and appends another set of views to creativeViews. Null entries, meaning failed unwraps, are
     * skipped silently here.
     */
    suspend fun prepareAd() {
        vastAds.await().forEach { ad ->
            if (ad == null) return@forEach
            // When fullscreen is not allowed, the first creative's tracking lists are changed in
            // place. With creatives A, B and C, A gains the events and clicks of B and C, and only
            // A gets a view.
            val creatives = if (settings.isFullscreenAllowed) {
                ad.creatives
            } else {
                // Only the first creative is kept; it collects the tracking of the others
                val list = ad.creatives.toMutableList()
                val fullscreen = list.firstOrNull()
                if (fullscreen == null) {
                    emptyList()
                } else {
                    // The first element is removed, so the loop below merges only the other
                    // creatives into it.
                    list.remove(fullscreen)
                    list.forEach {
                        fullscreen.trackingEvents.addAll(it.trackingEvents)
                        fullscreen.videoClicks.addAll(it.videoClicks)
                    }
                    arrayListOf(fullscreen)
                }
            }
            // With no creatives the ad gets three updates in order: ErrorWhileUnwrap, the error
            // tracking request, then AdError. return@forEach here skips this ad and moves to the
            // next.
            if (creatives.isEmpty()) {
                mutableState.value = AdPrepareResult.ErrorWhileUnwrap(
                    adData = buildAdData(
                        ad = ad,
                        sessionId = settings.sessionId,
                        vastUrl = ""
                    ),
                    exception = ErrorTracking.MediaFileNotFoundError()
                )
                sendTrackingUrls(
                    tracking = ErrorTracking.MediaFileNotFoundError(),
                    trackingUrls = ad.errors
                )
                mutableState.value = AdPrepareResult.AdError(
                    adData = buildAdData(
                        ad = ad,
                        sessionId = settings.sessionId,
                        vastUrl = ""
                    ),
                    exception = ErrorTracking.MediaFileNotFoundError()
                )
                return@forEach
            }
            // An empty or missing domain list turns host filtering off.
            val allowedHosts = settings.httpClientSettings?.allowedAdvertDomains ?: emptyList()
            creatives.forEach { creative ->
                if (allowedHosts.isNotEmpty()) {
                    // Removes forbidden files from the creative's own list. A file whose URL has
                    // no parsable host is kept. Each removal calls onError with the host in place
                    // of a tracking URL and status 403.
                    creative.mediaFiles.removeAll {
                        val host = Uri.parse(it.url)?.host
                        if (host != null && !with(NetworkManager) { host.isDomainAllowed(allowedHosts) }) {
                            val messageText = "Forbidden url: $host - 403"
                            onError(host, 403, Throwable(messageText))
                            true
                        } else {
                            false
                        }
                    }
                }
                // When a creative mixes types, the branches below choose video first, then MRAID,
                // then VPAID.
                val isVideo = creative.mediaFiles.any { it.fileType == FileType.VIDEO }
                val isVpaid = creative.mediaFiles.any { it.fileType == FileType.VPAID }
                val isMraid = creative.mediaFiles.any { it.fileType == FileType.MRAID }
                if (isVideo) {
                    // A non-empty BannerId extension wins; otherwise the creative ID is used.
                    val bannerId =
                        ad.extensions.filterIsInstance<Extension.BannerId>().firstOrNull()?.bannerId
                    // contentType comes from the first media file of any type, which need not be
                    // the file selectVideoFile picks.
                    val mediaFile = creative.mediaFiles.firstOrNull()
                    val vastModel = VastVideoModel(
                        adId = ad.adId,
                        contentType = mediaFile?.mimeType ?: FileType.NOT_SUPPORTED.name,
                        videoUrl = selectVideoFile(creative.mediaFiles).url,
                        vastUrl = creative.vastUrl,
                        trackingEvents = creative.trackingEvents,
                        extensions = ArrayList(ad.extensions),
                        impression = ArrayList(ad.impressions),
                        creativeDuration = creative.duration,
                        skipOffset = creative.skipOffset,
                        videoClicks = creative.videoClicks,
                        errors = ArrayList(ad.errors),
                        isAdPod = ad.isAdPod,
                        bannerId = if (!bannerId.isNullOrEmpty()) bannerId else creative.creativeId
                    )
                    // Views are built on the main thread. After the block returns, the coroutine
                    // continues on its previous dispatcher.
                    val view = withContext(Dispatchers.Main) {
                        VASTVideoView(context).apply {
                            applySettings(
                                vastVideoModel = vastModel,
                                settings = settings
                            )
                        }
                    }
                    creativeViews.add(
                        CreativeViewModel(
                            adView = view,
                            ad = ad
                        )
                    )
                } else if (isMraid) {
                    // Both download failures and a settings type that is not MraidSettings land
                    // here and are reported as RequestErrorOrTimeout. return@forEach skips only
                    // this creative; the ad's other creatives are still processed.
                    val view = try {
                        prepareMraidView(ad, creative)
                    } catch (e: Exception) {
                        sendTrackingUrls(
                            tracking = ErrorTracking.RequestErrorOrTimeout(),
                            trackingUrls = ad.errors
                        )
                        mutableState.value = AdPrepareResult.AdError(
                            adData = buildAdData(
                                ad = ad,
                                sessionId = settings.sessionId,
                                vastUrl = ""
                            ),
                            exception = ErrorTracking.RequestErrorOrTimeout()
                        )
                        return@forEach
                    }
                    creativeViews.add(
                        CreativeViewModel(
                            adView = view,
                            ad = ad
                        )
                    )
                } else if (isVpaid) {
                    // Uses the first VPAID-typed file. The view mode is always FULLSCREEN, and the
                    // creative's duration is converted to Int.
                    val vpaidFile = creative.mediaFiles.first { it.fileType == FileType.VPAID }
                    val url = vpaidFile.url
                    val point = Point()
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                        .getSize(point)
                    val params = VPaidParameters(
                        width = vpaidFile.width.toInt(),
                        height = vpaidFile.height.toInt(),
                        bitrate = vpaidFile.bitrate,
                        vpaidViewMode = VPaidViewMode.FULLSCREEN,
                        creativeData = creative.adParameters,
                        duration = creative.duration.toInt()
                    )
                    val bannerId =
                        ad.extensions.filterIsInstance<Extension.BannerId>().firstOrNull()?.bannerId
                    val vpaidModel = VPaidModel(
                        adId = ad.adId,
                        content = url,
                        contentType = vpaidFile.mimeType,
                        vastUrl = creative.vastUrl,
                        parameters = params,
                        extensions = ArrayList(ad.extensions),
                        videoClicks = creative.videoClicks.toList(),
                        impressions = ArrayList(ad.impressions),
                        trackingEvents = creative.trackingEvents,
                        errors = ArrayList(ad.errors),
                        isAdPod = ad.isAdPod,
                        bannerId = if (!bannerId.isNullOrEmpty()) bannerId else creative.creativeId
                    )
                    val view = withContext(Dispatchers.Main) {
                        VPaidView(context).apply {
                            applySettings(
                                model = vpaidModel,
                                settings = settings
                            )
                        }
                    }
                    creativeViews.add(
                        CreativeViewModel(
                            adView = view,
                            ad = ad
                        )
                    )
                } else {
                    // No supported media type remains, possibly after host filtering, so the
                    // creative is reported and gets no view.
                    sendTrackingUrls(
                        tracking = ErrorTracking.UnsupportedMediaFileError(),
                        trackingUrls = ad.errors
                    )
                    mutableState.value = AdPrepareResult.AdError(
                        adData = buildAdData(
                            ad = ad,
                            sessionId = settings.sessionId,
                            vastUrl = ""
                        ),
                        exception = ErrorTracking.UnsupportedMediaFileError()
                    )
                }
            }
        }
    }

    /**
     * With a bitrate target, files are sorted by bitrate descending and the one just above the
     * first file below the target is taken. For bitrates 3000, 2000 and 1000: a target of 1500
     * picks 2000, 4000 picks 3000, and 500 finds no lower file and falls back to the last, 1000.
     * The width branch works the same way. Callers must ensure at least one video file exists, or
     * first() and last() throw.
     */
    private fun selectVideoFile(mediaFiles: List<MediaFile>): MediaFile {
        // Without a quality setting all three values are null, so the first video file is
        // returned.
        val creativeQuality = settings.creativeQuality ?: CreativeQuality(null, null, null)
        val width = creativeQuality.width
        val height = creativeQuality.height
        val bitrate = creativeQuality.bitrate
        val videoFiles = mediaFiles.filter { it.fileType == FileType.VIDEO }
        val result = if (bitrate != null) {
            val sortedVideoFiles = videoFiles.sortedByDescending { it.bitrate }
            val greaterSize = sortedVideoFiles.firstOrNull { it.bitrate < bitrate }
            val index = sortedVideoFiles.indexOf(greaterSize)
            when {
                index != -1 -> {
                    if (index != ZERO) {
                        sortedVideoFiles.getOrNull(index - 1) ?: mediaFiles.first()
                    } else {
                        sortedVideoFiles.first()
                    }
                }
                else -> sortedVideoFiles.last()
            }
        } else if (height != null && width != null) {
            // Height must be set to enter this branch, but only width is compared.
            val sortedVideoFiles = videoFiles.sortedByDescending { it.width }
            val greaterSize = sortedVideoFiles.firstOrNull { it.width < width }
            val index = sortedVideoFiles.indexOf(greaterSize)
            when {
                index != -1 -> {
                    if (index != ZERO) {
                        sortedVideoFiles.getOrNull(index - 1) ?: mediaFiles.first()
                    } else {
                        sortedVideoFiles.first()
                    }
                }
                else -> sortedVideoFiles.last()
            }
        } else {
            videoFiles.first()
        }
        Log.d(
            "SELECTED_VIDEO",
            "URL: ${result.url} MediaFileBitrate: ${result.bitrate} Bitrate: $bitrate"
        )
        return result
    }

    /**
     * When ad is null or has no creatives, only vastUrl and isAdPod are filled. Otherwise the
     * first creative supplies the data, and the vastUrl parameter is ignored in favour of that
     * creative's own vastUrl.
     */
    internal fun buildAdData(
        ad: Ad?,
        sessionId: String?,
        vastUrl: String
    ): AdData {
        val extensions = ad?.extensions
        val creative = ad?.creatives
        val linear = creative?.firstOrNull()
        if (ad == null || linear == null) {
            return AdData(
                vastUrl = vastUrl,
                isAdPod = if (ad is Ad.InLine) ad.isAdPod else null
            )
        }
        val mediaFiles = linear.mediaFiles
        val bannerId = extensions?.filterIsInstance<Extension.BannerId>()?.firstOrNull()?.bannerId
        val checkedBannerId = if (bannerId.isNullOrEmpty()) linear.creativeId else bannerId
        val contentType = mediaFiles?.firstOrNull()?.mimeType
        val isVideo = mediaFiles?.any { it.fileType == FileType.VIDEO } == true
        // For video, the URL is the file selectVideoFile would play, so reports match the chosen
        // quality. Other types use the first media file.
        val mediaUrl = if (isVideo) {
            mediaFiles?.let { selectVideoFile(it).url }
        } else {
            mediaFiles?.firstOrNull()?.url
        }
        val adTuneExtension = extensions?.filterIsInstance<Extension.AdTune>()?.firstOrNull()
        // An ad counts as no-banner when its ID is null, empty or the literal "empty".
        val isNoBanner = ad.adId.isNullOrEmpty() || ad.adId == "empty"
        val erid = adTuneExtension?.token
        val isAdPod = if (ad is Ad.InLine) ad.isAdPod else null
        // The request and play counters are read when the data is built, not when the event is
        // handled.
        return AdData(
            id = ad.adId,
            vastUrl = linear.vastUrl,
            vastSessionId = sessionId,
            contentUrl = mediaUrl,
            contentType = contentType,
            bannerId = checkedBannerId,
            isNoBanner = isNoBanner,
            erid = erid,
            isAdPod = isAdPod,
            requestAdCount = AdCounter.totalCount.get(),
            playAdCount = AdCounter.pendingCount.get()
        )
    }

    /**
     * Takes the first media file's URL, whichever type it is. The script is downloaded and
     * awaited, and any exception here propagates to prepareAd's catch.
     */
    private suspend fun prepareMraidView(ad: Ad.InLine, creative: Creative.Linear): MraidView {
        val url = creative.mediaFiles.first().url
        val mraidScriptDeferred = NetworkManager.getData(
            url = url,
            settings = settings.httpClientSettings,
            onError = onError
        )
        val mraidScript = mraidScriptDeferred.await()

        val data = MraidData(
            data = mraidScript,
            vastUrl = creative.vastUrl,
            list = null,
            adSettings = ad.extensions
        )
        // Built on the main thread. The cast requires the settings object to also be an
        // MraidSettings.
        return withContext(Dispatchers.Main) {
            MraidView(context).apply {
                applySettings(data, settings as MraidSettings)
            }
        }
    }

    /**
     * Does nothing for a null list. extraParams go in first, so an [ERRORCODE] key in them is
     * overwritten by the tracking code. Each URL has its macros resolved, custom params appended
     * and leftover placeholders stripped, and all are sent in one batch.
     */
    private suspend fun sendTrackingUrls(
        tracking: ErrorTracking,
        trackingUrls: List<String>?
    ) {
        if (trackingUrls == null) return
        val params: MutableMap<String, String> = mutableMapOf()
        settings.extraParams?.let { params.putAll(it) }
        params["[ERRORCODE]"] = tracking.errorCode.toString()
        val replaceTracking = trackingUrls.map {
            it.resolveBrackets(params)
                .addQueryParams(settings.customParams)
                .stripPlaceholders()
        }
        NetworkManager.error(ArrayList(replaceTracking), settings)
    }

    /**
     * Pairs a built view with the inline ad it came from, so callers can reach the ad's data
     * alongside the view.
     */
    data class CreativeViewModel(
        val adView: AdView,
        val ad: Ad.InLine
    )

    companion object {
        /**
         * Serves as the starting unwrap depth and as the first index in selectVideoFile.
         */
        private const val ZERO = 0
    }

}
