/*
 * Drives a VPAID creative in a WebView through the controller. An HTTP error on the media URL ends
 * the ad with error reports. Requests to the URL host get an empty local 404, and every navigation
 * goes to controller.handleUrl and sets urlOverridden. When the page finishes, and no navigation
 * was overridden, scripts fetch the VPAID ad object, subscribe to events, define the ad parameters
 * and environment, run the 2.0 handshake and call initAd, before controller.start. window.vpaidAd
 * must exist before any later script uses it.
 */
package valvovia

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.valvoro.models.ErrorTracking
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection

class VpaidWebViewClient2(
    val controller: VpaidAdController
) : WebViewClient() {

    /**
     * Nothing here resets this flag, so after one overridden navigation every later onPageFinished
     * skips ad setup.
     */
    var urlOverridden = false

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse
    ) {
        // If the media URL cannot be parsed, the HTTP error is ignored.
        val urlToLoad = try {
            Uri.parse(controller.model.mediaUrl)
        } catch (e: Exception) {
            return
        }

        // Only errors on the media URL itself count; failing subresources and null requests are
        // ignored.
        if (request?.url == urlToLoad) {
            // A 404 maps to MediaFileNotFoundError and any other status to UndefinedVastError.
            // Either way the error goes to the controller and to onAdError, then onAdNotLoaded
            // fires and the ad ends.
            if (errorResponse.statusCode == 404) {
                controller.error(ErrorTracking.MediaFileNotFoundError())
                (controller.listener as VpaidAdCallbacks?)?.onAdError?.handle(
                    AdErrorEvent(controller.createAd(null, null), ErrorTracking.MediaFileNotFoundError())
                )
            } else {
                controller.error(ErrorTracking.UndefinedVastError())
                (controller.listener as VpaidAdCallbacks?)?.onAdError?.handle(
                    AdErrorEvent(controller.createAd(null, null), ErrorTracking.UndefinedVastError())
                )
            }

            (controller.listener as VpaidAdCallbacks?)?.onAdNotLoaded?.handle(AdNotLoadedAction(controller))
            controller.end(false)
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val url = request?.url ?: return super.shouldInterceptRequest(view, request)

        // Requests to any host but this one load normally. Matching ones get an empty 404 built
        // here.
        if (url.host != Uri.parse(URL).host) {
            return super.shouldInterceptRequest(view, request)
        }

        return WebResourceResponse(
            "text/plain",
            "UTF-8",
            HttpURLConnection.HTTP_NOT_FOUND,
            "Not Found",
            emptyMap(),
            ByteArrayInputStream(ByteArray(0))
        )
    }

    /**
     * Both overloads do the same thing: they hand the URL to the controller and block the
     * WebView's own navigation.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        Uri.parse(url).also(controller::handleUrl).let {
            urlOverridden = true
            true
        }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url
        controller.handleUrl(url)
        urlOverridden = true
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (urlOverridden) return

        // This must run first, since every later script calls window.vpaidAd.
        controller.webView.evaluateOnView("window.vpaidAd = window.getVPAIDAd()")

        with(controller.eventController) {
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
            subscribe("AdRemainingTimeChanged")
            subscribe("AdInteraction")

            // AdClickThru and AdError need their own JS callbacks because they forward arguments
            // to the androidVpaidEvents bridge: url, id and playerHandles, or the error as a JSON
            // string.
            webView.evaluateOnView(
                "\n            var onAdClickThruCallback = function(url, id, playerHandles){" +
                    "\n                androidVpaidEvents.onAdClickThruEvent(url, id, playerHandles)" +
                    "\n            }" +
                    "\n            "
            )
            webView.evaluateOnView("window.vpaidAd.subscribe(onAdClickThruCallback, \"AdClickThru\", null)")
            webView.evaluateOnView(
                "\n            var onAdErrorCallback = function(message){" +
                    "\n                androidVpaidEvents.onAdErrorEvent(JSON.stringify(message));" +
                    "\n            }" +
                    "\n            "
            )
            webView.evaluateOnView("window.vpaidAd.subscribe(onAdErrorCallback, \"AdError\", null)")
        }

        // Every newline and tab is removed; spaces are kept, so values that hold them stay intact.
        val adParameters = controller.model.creative.adParameters.filterNot { it == '\n' || it == '\t' }

        // JSONObject.quote turns the parameters into a JS string literal, so a"b becomes "a\"b".
        val adParametersMsg = "var creativeData = { AdParameters: ${JSONObject.quote(adParameters)}}"
        controller.webView.evaluateOnView(adParametersMsg)

        // The page must contain the vpaid-slot and video-slot elements, or these fields are null.
        val environments = "" +
            "\n            var environmentVars = { " +
            "\n                slot: document.getElementById('vpaid-slot')," +
            "\n                videoSlot: document.getElementById('video-slot')," +
            "\n                videoSlotCanAutoPlay: true" +
            "\n            };"
        controller.webView.evaluateOnView(environments)

        // The version returned by handshakeVersion is sent back through
        // androidVpaidView.onVpaidVersion.
        controller.webView.evaluateOnView("androidVpaidView.onVpaidVersion(window.vpaidAd.handshakeVersion('2.0'));")

        with(controller.model.creative) {
            // Width and height are read from the slot's client size when the script runs. The
            // creative type goes in quoted, and the bitrate goes in as a raw number.
            val queryJs = "" +
                "\n            var box = document.querySelector('#vpaid-slot');" +
                "\n            window.vpaidAd.initAd(" +
                "\n                box.clientWidth, " +
                "\n                box.clientHeight, " +
                "\n                \"" + type.value + "\", " +
                "\n                " + desiredBitrate + ", " +
                "\n                creativeData, " +
                "\n                environmentVars" +
                "\n            );" +
                "\n        "

            controller.webView.evaluateOnView(queryJs.trimIndent())
        }

        // start is called only after every setup script has been passed to evaluateOnView.
        controller.start()
    }

    companion object {
        private const val URL = "https://valvoro.tv"
    }
}
