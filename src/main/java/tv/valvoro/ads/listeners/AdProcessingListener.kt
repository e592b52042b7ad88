/*
 * Offers ad-processing callbacks as empty open methods, so a subclass overrides only the stages it
 * handles and inherits no-ops for the rest.
 */
package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

open class AdProcessingListener {
    open fun onStart() {}

    open fun onRequest(ad: AdData) {}

    open fun onError(ad: AdData, error: Throwable) {}

    open fun onLoaded(ad: AdData) {}

    open fun onPrepared(ad: AdData) {}

    open fun onRender(ad: AdData) {}

    open fun onSkip(ad: AdData) {}

    // The skip, click-through and close events (AdProcessingEvent.Skip, GoTo, Close) carry no ad.
    open fun onSkip() {}

    open fun onGoTo() {}

    open fun onClose() {}

    open fun onPause() {}

    open fun onComplete(ad: AdData) {}

    /**
     * Unlike onError, the throwable passed here may be null.
     */
    open fun onFailure(ad: AdData, e: Throwable?) {}

    open fun onFinish() {}
}
