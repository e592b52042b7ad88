/*
 * Bridges a VPAID ad that runs inside a WebView to the native VPaidView. subscribeVpaidEvent
 * injects a JS callback that calls androidVpaidEvents.on<Name>Event(), so each subscribed event
 * reaches the @JavascriptInterface method with that name. The handlers record tracking events,
 * post to the settings' event buses, hit tracking URIs in coroutines launched on the view, and
 * query window.vpaidAd for values it reports back through androidVpaidView. The started, paused
 * and playing handlers share the view's resumeOnFocus flag, which playing and started set and
 * pausing clears.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.app.Activity
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.coroutines.launch
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.extensions.evaluateJs
import ru.valvoro.models.AdViewState
import ru.valvoro.models.Extension
import ru.valvoro.models.VideoClick
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdViewEvent

class VPaidEventController(private val webView: WebView, private val eventListener: VPaidView) {

    @JavascriptInterface
    fun onAdStartedEvent() {
        eventListener.apply {
            resumeOnFocus = true

            // Pause right away when the host activity is not on screen
            val settings = vastSettings as? ComplexSettings
            // The activity is resolved only when the settings are ComplexSettings and provide
            // activityContext.
            val activity = settings?.activityContext?.invoke() as? Activity
            // A null activity, window or decor view fails the != true check, so the ad is also
            // paused in those cases.
            if (activity?.window?.decorView?.isShown != true) {
                launch { pauseAd() }
            }

            // The volume is read in the page and passed back to the androidVpaidView bridge.
            webView.evaluateJs("androidVpaidView.onVolumeData(window.vpaidAd.getAdVolume())"
            )

            startTime = System.currentTimeMillis()

            // One VPAID start event is recorded as both AdStarted and AdVideoStart.
            trackEvent("AdStarted")
            trackEvent("AdVideoStart")

            vastSettings?.viewEventBus?.post(AdViewEvent.AdStart(this))
        }
    }

    @JavascriptInterface
    fun onAdSkippedEvent() {
        eventListener.apply {
            // Each SkipAd extension with a skipUri is hit in its own coroutine, and tracking and
            // close() go ahead without waiting for them.
            model.extensions.filterIsInstance<Extension.SkipAd>().forEach { extension ->
                extension.skipUri?.let { uri ->
                    launch {
                        hitUrl(uri)
                    }
                }
            }

            trackEvent("AdSkipped")

            close()
        }
    }

    @JavascriptInterface
    fun onAdStoppedEvent() {
        eventListener.close()
    }

    @JavascriptInterface
    fun onAdLoadedEvent() {
        // Loading only starts the ad, and playback is reported later through onAdStartedEvent.
        eventListener.webView.evaluateJs("window.vpaidAd.startAd()")
    }

    // Defines a JS callback for the event and subscribes it on the VPAID ad
    fun subscribeVpaidEvent(function: String) {

        // For example, "AdPaused" defines onAdPausedCallback, which calls
        // androidVpaidEvents.onAdPausedEvent(), so the name must match a handler method here.
        webView.evaluateJs("""
            var on${function}Callback = function(){
                androidVpaidEvents.on${function}Event()
            }
            """
        )

        // The event is subscribed with the callback defined above, the event name and a null
        // context.
        webView.evaluateJs("window.vpaidAd.subscribe(on${function}Callback, \"${function}\", null)"
        )
    }

    @JavascriptInterface
    fun onAdVideoFirstQuartileEvent() {
        eventListener.apply {
            trackEvent("AdVideoFirstQuartile")
            vastSettings?.viewEventBus?.post(AdViewEvent.AdFirstQuartile(this))
        }
    }

    @JavascriptInterface
    fun onAdVideoMidpointEvent() {
        eventListener.apply {
            trackEvent("AdVideoMidpoint")
            vastSettings?.viewEventBus?.post(AdViewEvent.AdMidpoint(this))
        }
    }

    @JavascriptInterface
    fun onAdVideoThirdQuartileEvent() {
        eventListener.apply {
            trackEvent("AdVideoThirdQuartile")
            vastSettings?.viewEventBus?.post(AdViewEvent.AdThirdQuartile(this))
        }
    }

    @JavascriptInterface
    fun onAdVideoCompleteEvent() {
        eventListener.apply {
            // Here the AdFinished post comes before tracking, while the quartile handlers track
            // first.
            vastSettings?.viewEventBus?.post(AdViewEvent.AdFinished(this))
            trackEvent("AdVideoComplete")
        }
    }

    @JavascriptInterface
    fun onAdDurationChangeEvent() {
        // A duration change is reported as a remaining-time update, the same as
        // onAdRemainingTimeChangedEvent.
        eventListener.webView.evaluateJs("androidVpaidView.onAdRemainingTimeChanged(window.vpaidAd.getAdRemainingTime())"
        )
    }

    @JavascriptInterface
    fun onAdExpandedChangeEvent() {
        eventListener.apply {
            webView.evaluateJs("androidVpaidView.onAdExpanded(window.vpaidAd.getAdExpanded())"
            )
            trackEvent("AdExpandedChange")
        }
    }

    @JavascriptInterface
    fun onAdClickThruEvent(url: String?, id: String?, playerHandles: String?) {
        // Only "true" in any letter case gives true, and null or any other text gives false.
        val handledByPlayer = playerHandles?.toBoolean() ?: false

        eventListener.apply {
            vastSettings?.processingEventBus?.post(AdProcessingEvent.GoTo)

            // Every click that is not a click-through is hit, and null entries are dropped by
            // mapNotNull.
            model.videoClicks.filter {
                it?.clickType != VideoClick.ClickType.through
            }.mapNotNull { it?.uri }.forEach {
                launch {
                    hitUrl(it)
                }
            }

            // When the player does not handle the click, only GoTo and the tracking hits happen
            // and no dialog is shown.
            if (!handledByPlayer) {
                return
            }

            fun launchClickThrough(uri: String) {
                val clickUri = Uri.parse(uri)
                showDialog(clickUri)
            }

            when {
                // The JS side can pass "undefined" as text, so that value is treated like a
                // missing URL and falls back to the first click-through URI, or to an empty Uri
                // when there is none.
                url == "undefined" || url.isNullOrEmpty() -> {
                    if (model.videoClicks.isNotEmpty()) {
                        val clickUri = model.videoClicks
                            .firstOrNull { it?.clickType == VideoClick.ClickType.through }
                            ?.uri ?: Uri.parse("")
                        showDialog(clickUri)
                    }
                }
                else -> launchClickThrough(url)
            }
        }
    }

    @JavascriptInterface
    fun onAdVolumeChangeEvent() {
        eventListener.webView.evaluateJs("androidVpaidView.onVolumeData(window.vpaidAd.getAdVolume())"
        )
    }

    @JavascriptInterface
    fun onAdImpressionEvent() {
        // Impression URIs and CustomTracking URIs are hit in one pass, and hitUrl is called
        // directly here rather than through launch.
        val trackers = eventListener.model.extensions.mapNotNull {
            (it as? Extension.CustomTracking)?.trackingUri
        }
        (eventListener.model.impressions.mapNotNull { Uri.parse(it) } + trackers).forEach {
            eventListener.hitUrl(it)
        }
    }

    @JavascriptInterface
    fun onAdRemainingTimeChangedEvent() {
        eventListener.webView.evaluateJs("androidVpaidView.onAdRemainingTimeChanged(window.vpaidAd.getAdRemainingTime())"
        )
    }

    @JavascriptInterface
    fun onAdPausedEvent() {
        eventListener.apply {
            resumeOnFocus = false

            webView.evaluateJs("androidVpaidView.onAdRemainingTimeChanged(window.vpaidAd.getAdRemainingTime())"
            )

            trackEvent("AdPaused")
        }
    }

    @JavascriptInterface
    fun onAdPlayingEvent() {
        eventListener.apply {
            resumeOnFocus = true
            trackEvent("AdPlaying")
        }
    }

    @JavascriptInterface
    fun onAdUserAcceptInvitationEvent() {
        eventListener.apply {
            trackEvent("AdUserAcceptInvitation")
        }
    }

    @JavascriptInterface
    fun onAdUserMinimizeEvent() {
        eventListener.apply {
            trackEvent("AdUserMinimize")
        }
    }

    @JavascriptInterface
    fun onAdUserCloseEvent() {
        eventListener.apply {
            // Clearing focus and resuming run in separate coroutines, and tracking runs between
            // their launches.
            launch { webView.clearFocus() }
            trackEvent("AdUserClose")
            launch { resumeAd() }
        }
    }

    @JavascriptInterface
    fun onAdInteractionEvent() {
        eventListener.mutableState.value = AdViewState.Interaction(true)
    }

    @JavascriptInterface
    fun onAdErrorEvent(message: String) {
        eventListener.apply {
            // The error is posted to the view bus before the view closes.
            vastSettings?.viewEventBus?.post(AdViewEvent.AdError(eventListener))
            close()
        }
    }

}
