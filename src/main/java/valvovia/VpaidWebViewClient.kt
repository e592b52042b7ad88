/*
 * Drives a VPAID ad for the presenter. Once the page finishes loading a JS creative, it injects
 * scripts that obtain the ad object, route its events to Android, build the creative data and
 * environment, start the ad and resize the view. A navigation override sets a flag that stops this
 * setup on later page loads. Network and HTTP errors become tracking reports, and the HTTP case
 * also ends the ad.
 */
package valvovia

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import org.json.JSONException
import org.json.JSONObject
import ru.valvoro.tvis.models.GeneralVpaidError
import ru.valvoro.tvis.models.UnableFetchNonLinearAds
import ru.valvoro.tvis.models.UndefinedVastError

/**
 * Runs a VPAID creative inside the WebView. Every navigation is treated as a click-through,
 * requests to the valvoro.tv host get an empty 404, and load failures are reported to the tracking
 * spec.
 */
internal class VpaidWebViewClient(private val presenter: VpaidAdView) : WebViewClient() {
    /**
     * Only ever set to true, so after the first click-through no later onPageFinished reruns the
     * injection.
     */
    private var urlOverridden = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Only the first creative parameter's file type decides; an empty parameter list gives
        // null and skips setup.
        if (!urlOverridden && presenter.model.parameters.firstOrNull()?.fileType == CreativeType.JS) {
            val webView = presenter.webView
            // Must run first, because every later script refers to window.vpaidAd.
            loadUrlSafely(webView, "window.vpaidAd = window.getVPAIDAd()")
            presenter.eventController.apply {
                subscribe("AdLoaded")
                subscribe("AdStopped")
                subscribe("AdSkipped")
                subscribe("AdPaused")
                subscribe("AdPlaying")
                subscribe("AdStarted")
                subscribe("AdUserClose")
                subscribe("AdVideoFirstQuartile")
                subscribe("AdVideoMidpoint")
                subscribe("AdVideoThirdQuartile")
                subscribe("AdVideoComplete")
                subscribe("AdUserAcceptInvitation")
                subscribe("AdUserMinimize")
                subscribe("AdExpandedChange")
                subscribe("AdDurationChange")
                subscribe("AdImpression")
                subscribe("AdVolumeChange")
                subscribe("AdInteractiveShow")
                subscribe("AdInteractiveHide")
            }

            // Bind vpaid events to java
            val eventController = presenter.eventController.webView
            // Each callback is defined before its subscribe call so that a function exists to
            // pass; error messages are serialized to JSON before crossing to androidVpaidEvents.
            var command = """
            var onAdClickThruCallback = function(url, id, playerHandles){
                androidVpaidEvents.onAdClickThruEvent(url, id, playerHandles)
            }
            """
            loadUrlSafely(eventController, command)
            command = "window.vpaidAd.subscribe(onAdClickThruCallback, \"AdClickThru\", null)"
            loadUrlSafely(eventController, command)
            command = """
            var onAdErrorCallback = function(message){
                androidVpaidEvents.onAdErrorEvent(JSON.stringify(message));
            }
            """
            loadUrlSafely(eventController, command)
            command = "window.vpaidAd.subscribe(onAdErrorCallback, \"AdError\", null)"
            loadUrlSafely(eventController, command)

            // Build creativeData
            var adParameters = presenter.model.adParameters
            // Rewritten only when the parameters are non-blank, a listener timeout exists and the
            // JSON sets the enable flag to true; then EXPAND_BUTTON_KEY_CODE holds the timeout as
            // a string, for example timeoutMs 5000 gives "5000".
            if (presenter.model.adParameters.isNotBlank() && presenter.listener?.timeoutMs != null) {
                try {
                    JSONObject(adParameters).apply {
                        if (optBoolean("enable_set_vtv_expand_button_key_code_by_config", false)) {
                            put("EXPAND_BUTTON_KEY_CODE", "${presenter.listener?.timeoutMs}")
                            adParameters = toString()
                        }
                    }
                } catch (e: JSONException) {
                    // Not a JSON object: the parameters are passed unchanged
                }
            }
            // JSONObject.quote turns the parameters into an escaped, quoted string literal, so
            // quotes or newlines inside them cannot break the statement.
            command = """
            var creativeData = { AdParameters: ${JSONObject.quote(adParameters)} }
            """.trim()
            loadUrlSafely(presenter.webView, command)

            // Add variables to get playHead
            command = """
            window.getMediaPlayHead = function() { 
                return androidVpaidView.getMediaPlayHead(); 
            };
            """
            loadUrlSafely(presenter.webView, command)

            // Build environmentVars
            command = """
            var environmentVars = { 
                slot: document.getElementById('vpaid-slot'),
                videoSlot: document.getElementById('video-slot'),
                videoSlotCanAutoPlay: true,
                mediaplayheadUpdateCallback: window.getMediaPlayHead
            };"""
            // creativeData and environmentVars must both exist before the initAd call below, which
            // passes them.
            loadUrlSafely(presenter.webView, command)

            // Run vpaid ad
            command = """
            window.vpaidAd.initAd(
                ${presenter.model.width}, 
                ${presenter.model.height}, 
                "${presenter.model.vpaidViewMode.value}", 
                -1, 
                creativeData, 
                environmentVars
            );
        """.scriptWrapper()
            loadUrlSafely(presenter.webView, command)

            // Resize view
            presenter.resizeAd()
        }
    }

    /**
     * Every navigation goes to the presenter as a click-through; returning true stops the WebView
     * from loading it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        presenter.onClickThrough(request.url)
        urlOverridden = true
        return true
    }

    /**
     * The older string overload behaves the same way after parsing the URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        presenter.onClickThrough(uri)
        urlOverridden = true
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Returning null lets the WebView load every request whose host is not valvoro.tv.
        return buildBlockedResponse(request?.url)
    }

    /**
     * Applies the same host check; a null url gives null, so the request loads normally.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        url: String?
    ): WebResourceResponse? {
        return buildBlockedResponse(url?.let { Uri.parse(url) })
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Favicon failures are ignored. The error description alone picks the report type, and
        // anything unrecognised counts as failing to fetch non-linear ads. A null request becomes
        // the string "null" and is still reported.
        if (!request?.url.toString().contains("/favicon.ico")) {
            if (error?.description.toString() == "net::ERR_CONNECTION_REFUSED") {
                presenter.debug { "Failed to load vpaid ad. Error: ERR_CONNECTION_REFUSED" }
                presenter.listener?.trackingSpec?.report(GeneralVpaidError())
            } else if (error?.description.toString() == "net::ERR_BLOCKED_BY_ORB") {
                presenter.debug { "Failed to load vpaid ad. Error: ERR_BLOCKED_BY_ORB" }
                presenter.listener?.trackingSpec?.report(UndefinedVastError())
            } else {
                presenter.debug { "Failed to load vpaid ad" }
                presenter.listener?.trackingSpec?.report(UnableFetchNonLinearAds())
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse
    ) {
        presenter.run {
            // If parsing the first creative URL throws, the error is dropped without a report.
            val errorUrl = try {
                Uri.parse(model.parameters.firstOrNull()?.url)
            } catch (e: Exception) {
                return
            }

            // Error on vpaid ad loading
            if (request?.url == errorUrl) {
                debug { "Failed to load vpaid ad. HTTP error" }
                listener?.trackingSpec?.report(UnableFetchNonLinearAds())
                multicast.post(MulticastAction.ErrorEvent)
                remainingTime = 0
            }
        }
    }

    /**
     * Matches on host alone, so every scheme and path on that host gets a 404 with an empty body.
     * A null URI has a null host, which never equals the parsed host, so the request is let
     * through.
     */
    private fun buildBlockedResponse(requestedUri: Uri?) = when {
        requestedUri?.host == Uri.parse("https://valvoro.tv").host ->
            WebResourceResponse(
                "text/plain", "UTF-8", 404, "Not Found", emptyMap(),
                ByteArrayInputStream(byteArrayOf()),
            )

        else -> null
    }
}
