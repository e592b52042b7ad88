package ru.valvoro.tvis.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import ru.valvoro.core.MulticastDelegate
import ru.valvoro.core.dispatch
import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.adstate.NoBannerMeta
import ru.valvoro.tvis.extensions.selectNodes
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.models.CouldNotFindNonLinearResourceWithSupportedType
import ru.valvoro.tvis.models.Creative
import ru.valvoro.tvis.models.EmptyVastError
import ru.valvoro.tvis.models.ErrorTracking
import ru.valvoro.tvis.models.Extension
import ru.valvoro.tvis.models.FileType
import ru.valvoro.tvis.models.GeneralNonLinearAdsError
import ru.valvoro.tvis.models.RequestErrorOrTimeout
import ru.valvoro.tvis.models.Resource
import ru.valvoro.tvis.models.TrackingEvent
import ru.valvoro.tvis.models.VPaidModel
import ru.valvoro.tvis.models.WrapperNestingLimitError
import ru.valvoro.tvis.models.XmlParsingError
import ru.valvoro.tvis.network.NetworkManager
import ru.valvoro.tvis.settings.ComplexSettings

/**
 * Shows one TVIS overlay ad, a VAST NonLinear creative, over the player. It follows the wrappers
 * of the ads its provider parsed down to an InLine ad, takes the first NonLinear creative with an
 * image or HTML resource, shows it in a web view for the creative's minimum suggested duration and
 * sends the VAST impression, tracking, click and error urls on the way.
 */
class VASTHolderView(context: Context) : FrameLayout(context), AdView, CoroutineScope {

    /** Meta of an ad that has a banner to show: the creative and the resource chosen from it. */
    class NonLinearMeta(val creative: Creative.NonLinear, val resource: Resource) : AdMeta

    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override val multicast: MulticastDelegate<AdViewListener> = MulticastDelegate()

    private var settings: ComplexSettings? = null
    private var ads: List<Ad> = emptyList()
    private var inLine: Ad.InLine? = null
    @Volatile
    private var webView: WebView? = null
    private var vpaidView: VPaidView? = null

    /** Urls of the wrappers passed on the way to the InLine ad; VAST sends them with its own. */
    private val wrapperImpressions = mutableListOf<String>()
    private val wrapperErrors = mutableListOf<String>()
    private val wrapperTrackings = mutableListOf<TrackingEvent>()

    /** Milliseconds the banner has been on screen; Long.MAX_VALUE once it is gone. */
    private val shownMs = MutableStateFlow(0L)

    /**
     * Resolved once, on the first request: the banner's meta, or NoBannerMeta when no ad has a
     * NonLinear resource that can be shown. The InLine ad (null when unwrapping failed) is handed to
     * the processing listener either way, so the SDK can schedule its next request.
     */
    val metaDeferred: Deferred<AdMeta> by lazy {
        async(Dispatchers.IO) { resolveMeta() }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun applySettings(content: Any?, settings: ComplexSettings) {
        this.settings = settings
        ads = (content as? List<*>)?.filterIsInstance<Ad>().orEmpty()
    }

    private suspend fun resolveMeta(): AdMeta {
        val listener = settings?.vastListener
        val found = try {
            findInLine(ads, 0) ?: throw EmptyVastError()
        } catch (error: ErrorTracking) {
            listener?.gotErrorWhileUnwrap(error)
            sendErrors(error, wrapperErrors)
            null
        }
        inLine = found
        val meta = found?.let { ad -> pickBanner(ad) }
        if (found != null && meta == null) {
            val error = CouldNotFindNonLinearResourceWithSupportedType()
            listener?.onAdError(error)
            sendErrors(error, wrapperErrors + found.errors)
        }
        listener?.onInLineReceived(found)
        return meta ?: NoBannerMeta
    }

    /** Follows wrappers depth first; the first InLine ad found wins. */
    private suspend fun findInLine(candidates: List<Ad>, depth: Int): Ad.InLine? {
        for (ad in candidates) {
            when (ad) {
                is Ad.InLine -> return ad
                is Ad.Wrapper -> {
                    if (depth >= MAX_WRAPPER_DEPTH) throw WrapperNestingLimitError()
                    if (ad.vastUrl.isBlank()) continue
                    wrapperImpressions += ad.impressions
                    wrapperErrors += ad.errors
                    ad.creatives.filterIsInstance<Creative.NonLinear>().forEach { wrapperTrackings += it.trackingEvents }
                    findInLine(loadAds(ad.vastUrl), depth + 1)?.let { return it }
                }
            }
        }
        return null
    }

    private suspend fun loadAds(url: String): List<Ad> {
        val response = try {
            NetworkManager.getData(url, userAgent(), false).await()
        } catch (e: Exception) {
            throw RequestErrorOrTimeout()
        }
        if (response.code !in 200..299) throw RequestErrorOrTimeout()
        val root = try {
            DocumentBuilderFactory.newInstance().apply { isExpandEntityReferences = false }.newDocumentBuilder()
                .apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
                .parse(InputSource(StringReader(response.body))).documentElement
        } catch (e: Exception) {
            throw XmlParsingError()
        }
        return root.selectNodes("Ad").mapNotNull { Ad.parse(it) }
    }

    /** Images and HTML pages are shown in a web view, scripts run as VPAID creatives; video is not shown. */
    private fun pickBanner(ad: Ad.InLine): NonLinearMeta? {
        ad.creatives.filterIsInstance<Creative.NonLinear>().forEach { creative ->
            creative.resources
                .firstOrNull { it.fileType in SHOWN_TYPES && it.url.isNotBlank() }
                ?.let { return NonLinearMeta(creative, it) }
        }
        return null
    }

    /**
     * Shows the banner and suspends until its minimum suggested duration has passed on screen or
     * the view is released. Does nothing when there is no banner.
     */
    suspend fun play() {
        val meta = metaDeferred.await() as? NonLinearMeta ?: return
        val ad = inLine ?: return
        val listener = settings?.vastListener
        withContext(Dispatchers.Main) { show(meta) }
        try {
            val vpaid = vpaidView
            // A VPAID creative reports its own impression, start and completion; the view sends
            // their urls as the events come.
            if (vpaid == null) {
                (ad.impressions + wrapperImpressions).forEach { sendTracking(it) }
                sendEvents(meta.creative, TrackingEvent.EventType.creativeView, TrackingEvent.EventType.start)
            } else {
                sendEvents(meta.creative, TrackingEvent.EventType.creativeView)
            }
            listener?.startPlayingAd()
            reportGeometry(ad)
            settings?.overlayTrackingListener?.onExpanded()
            val durationMs = meta.creative.minSuggestedDuration * 1000L
            // A VPAID creative ends itself; one that has not even loaded by the minimum duration is
            // stopped, so it can't hold the overlay slot forever.
            while (if (vpaid != null) !vpaid.finished.isCompleted && (vpaid.adLoaded || shownMs.value < durationMs) else shownMs.value < durationMs) {
                delay(TICK_MS)
                val shown = shownMs.value
                if (shown != Long.MAX_VALUE) shownMs.compareAndSet(shown, shown + TICK_MS)
            }
            if (vpaid == null) sendEvents(meta.creative, TrackingEvent.EventType.complete)
        } finally {
            withContext(NonCancellable + Dispatchers.Main) { hide() }
            listener?.endPlayingAd()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun show(meta: NonLinearMeta) {
        if (meta.resource.fileType == FileType.JS) {
            showVpaid(meta)
            return
        }
        val view = WebView(context).apply {
            settings.javaScriptEnabled = meta.resource.fileType == FileType.HTML
            setBackgroundColor(0)
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Only navigations the user starts are clicks; the page's own redirects load.
                    if (!request.hasGesture()) return false
                    onClick(meta.creative, request.url.toString())
                    return true
                }
            }
        }
        val clickThrough = meta.creative.videoClicks.firstOrNull()?.uri?.toString()
        when (meta.resource.fileType) {
            FileType.IMAGE -> {
                val image = "<img src=\"${TextUtils.htmlEncode(meta.resource.url)}\" style=\"width:100%;height:100%;object-fit:contain\"/>"
                val body = clickThrough?.let { "<a href=\"${TextUtils.htmlEncode(it)}\">$image</a>" } ?: image
                view.loadDataWithBaseURL(null, "<html><body style=\"margin:0\">$body</body></html>", "text/html", "utf-8", null)
            }
            else -> view.loadUrl(meta.resource.url)
        }
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        webView = view
        multicast.dispatch { onAdActive(this@VASTHolderView) }
        multicast.dispatch { onAdVisible(this@VASTHolderView) }
    }

    private fun showVpaid(meta: NonLinearMeta) {
        val creative = meta.creative
        val model = VPaidModel(
            creative.width,
            creative.height,
            creative.scalable,
            creative.adParameters,
            arrayListOf(),
            arrayListOf(),
            creative.videoClicks,
            creative.videoClicksTracking,
            ArrayList(inLine?.impressions.orEmpty() + wrapperImpressions),
            creative.trackingEvents + wrapperTrackings,
            creative.minSuggestedDuration,
            VPaidModel.ViewMode.NORMAL,
        )
        val view = VPaidView(context, model, meta.resource.url, inLine?.extensions.orEmpty())
        settings?.let { view.applySettings(null, it) }
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        vpaidView = view
        webView = view.webView
        multicast.dispatch { onAdActive(this@VASTHolderView) }
        multicast.dispatch { onAdVisible(this@VASTHolderView) }
    }

    private fun hide() {
        shownMs.value = Long.MAX_VALUE
        val view = webView ?: return
        webView = null
        val vpaid = vpaidView
        vpaidView = null
        if (vpaid != null) {
            vpaid.stop()
            removeView(vpaid)
            vpaid.release()
        } else {
            removeView(view)
            view.destroy()
        }
        multicast.dispatch { onAdHidden(this@VASTHolderView) }
        multicast.dispatch { onAdInactive(this@VASTHolderView) }
    }

    private fun onClick(creative: Creative.NonLinear, url: String) {
        settings?.showUrlHandler?.invoke(url)
        launch(Dispatchers.IO) {
            creative.videoClicksTracking.forEach { sendTracking(it.toString()) }
            sendEvents(creative, TrackingEvent.EventType.clickTracking)
        }
    }

    /** The TVIS extensions give the overlay's place in percent of the player. */
    private fun reportGeometry(ad: Ad.InLine) {
        val extensions = ad.extensions
        val left = extensions.filterIsInstance<Extension.TVISIFrameLeftInPlayerPercents>().firstOrNull() ?: return
        val top = extensions.filterIsInstance<Extension.TVISIFrameTopInPlayerPercents>().firstOrNull() ?: return
        val width = extensions.filterIsInstance<Extension.TVISIFrameWidthInPlayerPercents>().firstOrNull() ?: return
        val height = extensions.filterIsInstance<Extension.TVISIFrameHeightInPlayerPercents>().firstOrNull() ?: return
        settings?.overlayTrackingListener?.onSizeChanged(
            left.iFrameLeftInPlayerPercents,
            top.iFrameTopInPlayerPercents,
            width.iFrameWidthInPlayerPercents,
            height.iFrameHeightInPlayerPercents
        )
    }

    private suspend fun sendEvents(creative: Creative.NonLinear, vararg types: TrackingEvent.EventType) {
        (creative.trackingEvents + wrapperTrackings)
            .filter { event -> event.eventType?.let { type -> type in types } == true }
            .mapNotNull { it.url?.takeIf { url -> url.isNotBlank() } }
            .forEach { sendTracking(it) }
    }

    private suspend fun sendTracking(url: String) {
        try {
            NetworkManager.getData(url, userAgent(), false).await()
        } catch (e: Exception) {
            settings?.vastListener?.onTrackingError(GeneralNonLinearAdsError())
        }
    }

    private suspend fun sendErrors(error: ErrorTracking, urls: List<String>) {
        if (urls.isEmpty()) return
        try {
            NetworkManager.error(error.errorCode, urls, false, userAgent())
        } catch (e: Exception) {
            settings?.vastListener?.onTrackingError(error)
        }
    }

    private fun userAgent(): String = settings?.userAgent ?: System.getProperty("http.agent").orEmpty()

    /**
     * Returns once the banner has been on screen for minimalDuration ms, or at once when it is not
     * showing any more.
     */
    override suspend fun awaitDuration(minimalDuration: Long) {
        if (webView == null) return
        shownMs.first { it >= minimalDuration }
    }

    override fun release() {
        launch(NonCancellable) {
            hide()
            job.cancel()
        }
    }

    private companion object {
        const val MAX_WRAPPER_DEPTH = 5
        val SHOWN_TYPES = setOf(FileType.IMAGE, FileType.HTML, FileType.JS)
        const val TICK_MS = 1000L
    }
}
