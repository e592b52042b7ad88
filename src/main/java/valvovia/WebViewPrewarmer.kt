package valvovia

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppConfig
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import cloud.galvenor.mobile_sdk.models.Configuration
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Pre-warms the in-app WebView: preconnects the origins of the configured webview layers under the layer's base URL,
 * then fetches the content page and loads it into the WebView held by [router].
 *
 * Runs on a background coroutine and never blocks the caller. At most one prewarm per instance.
 */
internal class WebViewPrewarmer(
    private val router: WebViewRouter,
    private val inAppRepository: InAppRepository,
    private val configurationStore: SynchronizedLazy,
    private val webViewCache: WebViewCache,
    private val pageLoader: WebViewLayerValidator,
    private val networkClient: NetworkClient,
    private val featureToggles: FeatureToggles,
    private val webViewFactory: WebViewFactory
) : InAppPrewarmer {

    /**
     * Set once by a compare-and-set and never reset here, so an instance runs at most one prewarm.
     */
    private val prewarmStarted = AtomicBoolean(false)
    /**
     * Set by the router's takeover listener and never cleared here, so a takeover stops every
     * later step.
     */
    private val cancelled = AtomicBoolean(false)
    /**
     * Set when prewarm is turned off or the config has no webview layers; cleared again by the
     * next valid prewarm call.
     */
    private val released = AtomicBoolean(false)
    private val pendingJob = AtomicReference<Job?>(null)

    /**
     * Enabled and [config] has webview in-apps => prepare the WebView. Otherwise => cancel the pending job and release
     * the warm WebView.
     */
    override fun prewarm(config: InAppConfig) {
        if (!featureToggles.isEnabled("MobileSdkShouldPrewarmInAppWebView")) {
            Logger.info(this, "[WebView] Prewarm: feature toggle is off, releasing warm WebView")
            released.set(true)
            // Cancel the pending job before releasing so it cannot act on a released WebView.
            pendingJob.getAndSet(null)?.cancel()
            router.releaseWebView()
            return
        }
        val pairs = config.inApps
            .flatMap { it.form.variants }
            .filterIsInstance<InAppType.WebView>()
            .flatMap { it.layers }
            .filterIsInstance<Layer.WebViewLayer>()
            .map { WebViewUrlPair(baseUrl = it.baseUrl, contentUrl = it.contentUrl) }
        if (pairs.isEmpty()) {
            Logger.info(this, "[WebView] Prewarm: config has no webview in-apps, releasing warm WebView")
            released.set(true)
            pendingJob.getAndSet(null)?.cancel()
            router.releaseWebView()
            return
        }
        // A valid config undoes an earlier release so a new prewarm can proceed.
        released.set(false)
        SdkRuntime.restartScope.launch { prewarmContentPage(pairs) }
    }

    /**
     * Launches the follow-up job on the SDK scope and stores it in [pendingJob], cancelling the previous one.
     * Does nothing once cancelled.
     */
    fun cancelPrewarm() {
        if (!cancelled.get()) {
            val job = SdkRuntime.restartScope.launch {
                router.onEvent(WebViewIntent.SetLoading(false))
            }
            pendingJob.getAndSet(job)?.cancel()
            // A cancellation that raced in while the job was being stored must not leave it pending.
            if (cancelled.get()) pendingJob.getAndSet(null)?.cancel()
        }
    }

    suspend fun fetchSavedConfiguration(): Configuration? = runCatching {
        SdkComponents.configurationStorage().firstValue() as Configuration?
    }.getOrNull()

    suspend fun prewarmContentPage(pairs: List<WebViewUrlPair>) {
        if (cancelled.get()) return
        val configuration = fetchSavedConfiguration()
        if (configuration == null) {
            logWarning("[WebView] Prewarm: no saved configuration, skipping", this, null)
            return
        }
        // A failed origin lookup falls back to an empty list; the configuration domain is always
        // appended.
        val origins = SafeCall.runOrDefault(emptyList<String>()) {
            connectOriginsString(networkClient, configuration.endpointId)
        } + listOf(configuration.domain)
        val selected = pairs.firstOrNull { pair ->
            pair.baseUrl.normalizeUrlToLoadIntoWebView() != null &&
                pair.contentUrl.normalizeUrlToLoadIntoWebView() != null
        }
        val plan = if (selected != null) {
            // Entries that fail normalization are dropped, duplicates removed and the rest sorted,
            // so the same origins always yield the same preconnect HTML.
            val preconnectOrigins = (origins + pairs.map { it.contentUrl })
                .mapNotNull { it.normalizeUrlToLoadIntoWebView() }
                .toSet()
                .toList()
                .sorted()
            PrewarmPlan(
                selected.baseUrl,
                selected.contentUrl,
                preconnectOrigins,
                "<!doctype html><html><head><meta charset=\"utf-8\">" +
                    preconnectOrigins.joinToString("") { "<link rel=\"preconnect\" href=\"$it\">" } +
                    "</head><body></body></html>"
            )
        } else {
            null
        }
        if (plan == null) {
            logWarning("[WebView] Prewarm: no valid webview layer urls in config, skipping", this, null)
            return
        }
        val baseUrl = plan.baseUrl
        // Rechecked after the suspending calls above, since a cancel or release may have arrived
        // meanwhile.
        if (cancelled.get() || released.get()) return
        // Claim the single prewarm slot before touching the router.
        if (!prewarmStarted.compareAndSet(false, true)) return
        // A router takeover sets the cancel flag, which stops the content step below.
        router.takeoverListener = { cancelled.set(true) }
        val userAgent = configuration.shortUserAgent
        Logger.info(this, "[WebView] Prewarm: preconnect to ${plan.origins.joinToString(",")} under $baseUrl")

        // 1) Preconnect and warm the blank page under the base URL.
        val preconnectHtml = plan.preconnectHtml
        // The epoch is read here and passed with the posted load.
        val warmEpoch = router.warmingEpoch.get()
        router.mainHandler.post { router.loadWarmPage(userAgent, warmEpoch, baseUrl, preconnectHtml) }

        // 2) Fetch the content page and load it.
        val contentHtml = runCatching { configurationStore.value.fetchWebViewContent(plan.contentUrl) }.getOrElse { e ->
            logWarning("[WebView] Prewarm: content page fetch failed: $e", this, null)
            // A failed fetch still runs the follow-up so the loading state is cleared.
            cancelPrewarm()
            return
        }
        if (cancelled.get()) return
        // A release that arrived during the fetch is applied here instead of loading content.
        if (released.get()) {
            router.releaseWebView()
            return
        }
        val endpointId = configuration.endpointId
        val deviceUuid = DeviceUuidProvider.deviceUuid()
        // The prewarm query parameters go before the fragment, if any.
        val fragmentIndex = baseUrl.indexOf('#')
        val urlWithoutFragment = if (fragmentIndex >= 0) baseUrl.substring(0, fragmentIndex) else baseUrl
        val fragment = if (fragmentIndex >= 0) baseUrl.substring(fragmentIndex) else ""
        val separator = if ('?' in urlWithoutFragment) '&' else '?'
        val url = "$urlWithoutFragment${separator}prewarm=1&endpointId=${endpointId.encodeQueryParam()}" +
            "&deviceUuid=${deviceUuid.encodeQueryParam()}$fragment"
        Logger.info(this, "[WebView] Prewarm: content page under $url, endpoint ${configuration.endpointId}")
        val contentEpoch = router.warmingEpoch.get()
        router.mainHandler.post { router.loadContentPage(userAgent, contentEpoch, contentHtml, url) }
        // Runs only after the content load is posted, then clears the loading state.
        cancelPrewarm()
    }

}
