/*
 * Bridges events from a VPAID creative running in a WebView to a VPaidView. subscribeEvent injects
 * a JS callback and subscribes it on window.vpaidAd, so the event calls the matching on<Name>Event
 * method here. The handlers update VPaidView state, send tracking URIs, notify its multicast, or
 * query the ad through evaluateJs. Results of those queries come back through androidVpaidView.
 */
package ru.valvoro.tvis.views

import android.app.Activity
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.coroutines.launch
import ru.valvoro.core.dispatch
import ru.valvoro.extensions.evaluateJs
import ru.valvoro.tvis.models.Extension
import ru.valvoro.tvis.models.GeneralNonLinearAdsError

class VPaidEventController(
    val webView: WebView,
    val eventListener: VPaidView
) {
    // Registers a JS callback that forwards the VPAID event to androidVpaidEvents
    fun subscribeEvent(eName: String) {
        // Defines a global on<eName>Callback; for "AdStarted" it is onAdStartedCallback, which
        // calls androidVpaidEvents.onAdStartedEvent().
        webView.evaluateJs(
            """
            var on${eName}Callback = function(){
                androidVpaidEvents.on${eName}Event()
            }
            """
        )
        // Must run after the definition above so that the callback exists when subscribe receives
        // it.
        webView.evaluateJs("window.vpaidAd.subscribe(on$eName" + "Callback, \"$eName\", null)")
    }

    @JavascriptInterface
    fun onAdClickThruEvent(url: String?, id: String?, playerHandles: String?) {
        // toBoolean is true only for "true" in any letter case, and a null playerHandles counts as
        // false.
        val handles = playerHandles?.toBoolean() ?: false

        // Opens a URI only when the player is to handle the click; a non-empty url other than the
        // text "undefined" wins over the model's first video click.
        if (!handles) {
            return
        } else if (url != "undefined" && url?.isNotEmpty() == true) {
            val clickThruUri = Uri.parse(url)
            eventListener.openUri(clickThruUri)
        } else if (eventListener.model.videoClicks.isNotEmpty()) {
            val uri = eventListener.model.videoClicks.firstOrNull()?.uri ?: Uri.parse("")
            eventListener.openUri(uri)
        }
    }

    @JavascriptInterface
    fun onAdDurationChangeEvent() {
        // The remaining time comes back asynchronously through
        // androidVpaidView.onAdRemainingTimeChanged, not as a return value.
        eventListener.webView.evaluateJs("androidVpaidView.onAdRemainingTimeChanged(window.vpaidAd.getAdRemainingTime())")
    }

    @JavascriptInterface
    fun onAdErrorEvent(message: String) {
        eventListener.launch {
        }
        // Reports a GeneralNonLinearAdsError when settings and its vastListener exist, then
        // notifies the multicast listeners; the message argument is not used.
        eventListener.settings?.vastListener?.onTrackingError(GeneralNonLinearAdsError())
        eventListener.multicast.dispatch {
            onAdError(eventListener)
        }
        // retryCount is also reset on stop, skip and user close.
        eventListener.retryCount = 0
    }

    @JavascriptInterface
    fun onAdExpandedChangeEvent() {
        eventListener.webView.evaluateJs("androidVpaidView.onAdExpanded(window.vpaidAd.getAdExpanded())")
        eventListener.trackEvent("onAdExpandedChange")
    }

    @JavascriptInterface
    fun onAdImpressionEvent() {
        val customTrackings = eventListener.extensions.mapNotNull {
            (it as? Extension.CustomTracking)?.value
        }
        // Impression URIs are sent first, then the CustomTracking extension values, each through
        // sendTracking.
        val trackings = eventListener.model.impressions.mapNotNull { Uri.parse(it) } + customTrackings
        trackings.forEach { eventListener.sendTracking(it) }
    }

    @JavascriptInterface
    fun onAdInteractiveHideEvent() {
        // The interactiveShown guard means a repeated hide, like a repeated show, dispatches
        // nothing.
        if (eventListener.interactiveAllowed && eventListener.interactiveShown) {
            eventListener.interactiveShown = false
            eventListener.multicast.dispatch {
                onAdInteractiveHide(eventListener)
            }
        }
    }

    @JavascriptInterface
    fun onAdInteractiveShowEvent() {
        if (eventListener.interactiveAllowed && !eventListener.interactiveShown) {
            eventListener.interactiveShown = true
            eventListener.multicast.dispatch {
                onAdInteractiveShow(eventListener)
            }
        }
    }

    @JavascriptInterface
    fun onAdLoadedEvent() {
        eventListener.adLoaded = true
        // With startOnLoad set, the ad starts as soon as it reports loaded.
        if (eventListener.startOnLoad) {
            eventListener.webView.evaluateJs("window.vpaidAd.startAd()")
        }
    }

    @JavascriptInterface
    fun onAdPausedEvent() {
        // With interactive mode off, interactiveShown follows playback: false on pause, true on
        // playing and on start.
        if (!eventListener.interactiveAllowed) {
            eventListener.interactiveShown = false
        }
        eventListener.trackEvent("AdPaused")
    }

    @JavascriptInterface
    fun onAdPlayingEvent() {
        if (!eventListener.interactiveAllowed) {
            eventListener.interactiveShown = true
        }
        eventListener.trackEvent("AdPlaying")
    }

    @JavascriptInterface
    fun onAdSkippedEvent() {
        val skipAds = eventListener.extensions.filterIsInstance<Extension.SkipAd>()
        // Fires each non-null SkipAd extension URI before tracking AdSkipped.
        skipAds.forEach {
            it.uri?.let { uri -> eventListener.sendTracking(uri) }
        }
        eventListener.trackEvent("AdSkipped")
        eventListener.retryCount = 0
    }

    @JavascriptInterface
    fun onAdStartedEvent() {
        if (!eventListener.interactiveAllowed)
            eventListener.interactiveShown = true
        // Pauses right after start when the host Activity window is not shown or no Activity
        // context is available, since isShown then defaults to false.
        val isShown = (eventListener.settings?.contextProvider?.invoke() as? Activity)?.window?.decorView?.isShown ?: false
        if (!isShown)
            eventListener.pause()
        // Sends the starting volume to androidVpaidView.onVolumeData, as volume changes do.
        eventListener.webView.evaluateJs("androidVpaidView.onVolumeData(window.vpaidAd.getAdVolume())")
        eventListener.trackEvent("AdStarted")
    }

    @JavascriptInterface
    fun onAdStoppedEvent() {
        eventListener.retryCount = 0
    }

    @JavascriptInterface
    fun onAdUserAcceptInvitationEvent() {
        eventListener.trackEvent("AdUserAcceptInvitation")
    }

    @JavascriptInterface
    fun onAdUserCloseEvent() {
        eventListener.trackEvent("AdUserClose")
        eventListener.retryCount = 0
    }

    @JavascriptInterface
    fun onAdUserMinimizeEvent() {
        eventListener.trackEvent("AdUserMinimize")
    }

    @JavascriptInterface
    fun onAdVideoCompleteEvent() {
        // Listeners hear the completion before it is tracked.
        eventListener.multicast.dispatch {
            onAdVideoComplete(eventListener)
        }
        eventListener.trackEvent("AdVideoComplete")
    }

    @JavascriptInterface
    fun onAdVideoFirstQuartileEvent() {
        eventListener.trackEvent("AdVideoFirstQuartile")
    }

    @JavascriptInterface
    fun onAdVideoMidpointEvent() {
        eventListener.trackEvent("AdVideoMidPoint")
    }

    @JavascriptInterface
    fun onAdVideoThirdQuartileEvent() {
        eventListener.trackEvent("AdVideoThirdQuartile")
    }

    @JavascriptInterface
    fun onAdVolumeChangeEvent() {
        eventListener.webView.evaluateJs("androidVpaidView.onVolumeData(window.vpaidAd.getAdVolume())")
    }
}
