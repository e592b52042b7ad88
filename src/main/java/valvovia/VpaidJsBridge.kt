/*
 * Relays VPAID ad events between JavaScript in a WebView and the presenter. subscribe defines a JS
 * callback per event name that calls androidVpaidEvents.on<Name>Event, whose names match the
 * @JavascriptInterface methods here. Those handlers fire VAST events, dispatch creative events,
 * send tracking URIs or update playing state. Some of them evaluate JS that reads volume or
 * remaining time from window.vpaidAd and reports it to androidVpaidView.
 */
package valvovia

import android.app.Activity
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView

import kotlinx.coroutines.launch

internal class VpaidJsBridge(
    val webView: WebView,
    val presenter: VpaidAdView2
) {
    /**
     * The event name is pasted into a JS identifier and a string. For example, "AdStarted" defines
     * onAdStartedCallback, which calls androidVpaidEvents.onAdStartedEvent.
     */
    fun subscribe(event: String) {
        webView.evaluateOnView(
            """
            var on${event}Callback = function(){
                androidVpaidEvents.on${event}Event()
            }
            """
        )
        // Relies on the previous evaluation having defined the callback, so the two calls must run
        // in this order.
        webView.evaluateOnView("""window.vpaidAd.subscribe(on${event}Callback, "$event", null)""")
    }

    @JavascriptInterface
    fun onAdVideoFirstQuartileEvent() {
        presenter.fireVastEvent("AdVideoFirstQuartile")
        presenter.adListener?.creativeData?.dispatch(
            AdFirstQuartileEvent(presenter)
        )
    }

    @JavascriptInterface
    fun onAdPlayingEvent() {
        presenter.isPlaying = true
        presenter.fireVastEvent("AdPlaying")
    }

    @JavascriptInterface
    fun onAdInteractionEvent() {
        presenter.state.updateState(null, AdInteractionEvent())
    }

    @JavascriptInterface
    fun onAdClickThruEvent(url: String?, id: String?, playerHandles: String?) {
        // String.toBoolean gives true only for "true" in any letter case. A null or any other text
        // means the player does not open the link.
        val handled = playerHandles?.toBoolean() ?: false
        presenter.adListener?.config?.onEvent(AdClickThroughEvent)
        // Every click URI whose type is not through is tracked in its own coroutine. Null entries
        // pass this filter and are then dropped by mapNotNull.
        presenter.model.videoClicks.filter {
            it?.type != VideoClickType.through
        }.mapNotNull {
            it?.uri
        }.forEach {
            presenter.launch { presenter.sendTracking(it) }
        }
        if (handled) {
            // A JS undefined arrives as the text "undefined", so it is treated like a null or
            // empty URL. The first through-type click URI is opened instead, or an empty Uri if
            // there is none. Nothing opens when videoClicks is empty.
            if (url == "undefined" || url == null || url.length <= 0) {
                if (presenter.model.videoClicks.isNotEmpty()) {
                    presenter.openClickThrough(
                        presenter.model.videoClicks.firstOrNull { it?.type == VideoClickType.through }?.uri
                            ?: Uri.parse("")
                    )
                }
                return
            } else {
                presenter.openClickThrough(Uri.parse(url))
            }
        }
    }

    @JavascriptInterface
    fun onAdUserAcceptInvitationEvent() {
        presenter.fireVastEvent("AdUserAcceptInvitation")
    }

    @JavascriptInterface
    fun onAdVideoThirdQuartileEvent() {
        presenter.fireVastEvent("AdVideoThirdQuartile")
        presenter.adListener?.creativeData?.dispatch(
            AdThirdQuartileEvent(presenter)
        )
    }

    @JavascriptInterface
    fun onAdLoadedEvent() {
        // Starts playback once the creative reports it has loaded.
        presenter.webView.evaluateOnView("window.vpaidAd.startAd()")
    }

    @JavascriptInterface
    fun onAdStoppedEvent() {
        presenter.playAdInBackground(true)
    }

    @JavascriptInterface
    fun onAdImpressionEvent() {
        // Keeps only ImpressionTrackingEvent entries that have a URI.
        val vastEventsTrack = presenter.model.impressions.mapNotNull {
            (it as? ImpressionTrackingEvent)?.uri
        }
        val commonModel = presenter.model.trackingEvents.mapNotNull {
            Uri.parse(it)
        }
        (commonModel + vastEventsTrack).forEach {
            presenter.trackUri(it)
        }
    }

    @JavascriptInterface
    fun onAdStartedEvent() {
        presenter.isPlaying = true
        // The Activity comes from invoking onError on the listener when it is a VastAdPlayer. A
        // listener of another type, or a result that is not an Activity, leaves this null.
        val adView = (presenter.adListener as? VastAdPlayer)?.onError?.invoke() as? Activity
        // A null chain counts as not shown, so the ad is paused whenever visibility cannot be
        // confirmed.
        if (adView?.window?.decorView?.isShown != true) {
            presenter.pauseAd()
        }
        presenter.webView.evaluateOnView("androidVpaidView.onVolumeData(window.vpaidAd.getAdVolume())")
        // Records the wall-clock start time in milliseconds.
        presenter.startTime = System.currentTimeMillis()
        presenter.fireVastEvent("AdStarted")
        presenter.fireVastEvent("AdVideoStart")
        presenter.adListener?.creativeData?.dispatch(
            AdStartedEvent(presenter)
        )
    }

    @JavascriptInterface
    fun onAdErrorEvent(message: String) {
        presenter.adListener?.creativeData?.dispatch(
            AdErrorEvent(presenter)
        )
        presenter.playAdInBackground(false)
    }

    @JavascriptInterface
    fun onAdSkippedEvent() {
        // Only skip tracking events with a non-null URI are sent, each in its own coroutine.
        presenter.model.impressions.filterIsInstance<SkipTrackingEvent>().forEach {
            val url = it.uri
            if (url != null) {
                presenter.launch { presenter.sendTracking(url) }
            }
        }
        presenter.fireVastEvent("AdSkipped")
        presenter.playAdInBackground(false)
    }

    @JavascriptInterface
    fun onAdVideoCompleteEvent() {
        presenter.adListener?.creativeData?.dispatch(
            AdCompleteEvent(presenter)
        )
        presenter.fireVastEvent("AdVideoComplete")
    }

    @JavascriptInterface
    fun onAdDurationChangeEvent() {
        presenter.webView.evaluateOnView("androidVpaidView.onAdRemainingTimeChanged(window.vpaidAd.getAdRemainingTime())")
    }

    @JavascriptInterface
    fun onAdExpandedChangeEvent() {
        presenter.webView.evaluateOnView("androidVpaidView.onAdExpanded(window.vpaidAd.getAdExpanded())")
        presenter.fireVastEvent("onAdExpandedChange")
    }

    @JavascriptInterface
    fun onAdUserCloseEvent() {
        // JavascriptInterface methods run off the UI thread, so clearFocus is posted to the
        // WebView.
        presenter.webView.post { presenter.webView.clearFocus() }
        presenter.fireVastEvent("AdUserClose")
        presenter.resumeAd()
    }

    @JavascriptInterface
    fun onAdRemainingTimeChangedEvent() {
        presenter.webView.evaluateOnView("androidVpaidView.onAdRemainingTimeChanged(window.vpaidAd.getAdRemainingTime())")
    }

    @JavascriptInterface
    fun onAdPausedEvent() {
        // Playing stops before the remaining time is refreshed, so the state is already paused
        // when JS reports back.
        presenter.isPlaying = false
        presenter.webView.evaluateOnView("androidVpaidView.onAdRemainingTimeChanged(window.vpaidAd.getAdRemainingTime())")
        presenter.fireVastEvent("AdPaused")
    }

    @JavascriptInterface
    fun onAdVolumeChangeEvent() {
        presenter.webView.evaluateOnView("androidVpaidView.onVolumeData(window.vpaidAd.getAdVolume())")
    }

    @JavascriptInterface
    fun onAdVideoMidpointEvent() {
        presenter.fireVastEvent("AdVideoMidpoint")
        presenter.adListener?.creativeData?.dispatch(
            AdMidpointEvent(presenter)
        )
    }

    @JavascriptInterface
    fun onAdUserMinimizeEvent() {
        presenter.fireVastEvent("AdUserMinimize")
    }
}
