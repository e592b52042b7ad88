package tv.valvoro.ads

import android.view.ViewGroup
import tv.valvoro.ads.entries.Ad
import tv.valvoro.ads.entries.ConnectionTimeouts
import tv.valvoro.ads.listeners.AdOverlayTrackingListener
import tv.valvoro.ads.listeners.AdProcessingListener
import tv.valvoro.ads.listeners.AdsBlockListener

/**
 * Stand-in for the bundled ad SDK's core, whose sources are not in the project (only its entries
 * and listeners are). The Builder takes the settings the player hands it; the SDK built from them
 * serves no ad: load() reports an empty block through the AdsBlockListener (onPrepared(false)),
 * so VtvAdSdkSync.prepareAd answers false and the player goes on with the content. show() reports
 * the block as started and finished, so a waiting playAd returns. Only the members the callers
 * use are here.
 */
class VtvAdSdk private constructor(
    val position: Ad.Position,
    val ads: List<Ad>,
    private val adsBlockListener: AdsBlockListener?,
    private val adProcessingListener: AdProcessingListener?,
) {

    /** Asks for the ad block; the answer goes to AdsBlockListener.onPrepared. */
    fun load() {
        adsBlockListener?.onPrepared(false)
    }

    /** Plays the prepared block; with nothing prepared it starts and finishes at once. */
    fun show(adStart: Long?) {
        adsBlockListener?.onStart()
        adProcessingListener?.onFinish()
    }

    fun stop() {}

    fun release() {}

    fun getAdUrl(): String? = null

    fun getAdSystem(): String? = null

    fun getAdId(): String? = null

    fun getAdTitle(): String? = null

    fun getCreativeId(): String? = null

    /** The quartile of the playing creative at which the next one is preloaded. */
    enum class PreloadPolicy {
        FirstQuartile,
        SecondQuartile,
        ThirdQuartile
    }

    /** What a midroll does when its slot time runs out: load the next creative or end the slot. */
    enum class TimeoutSlotBehaviour {
        NextLoad,
        EndSlot
    }

    class Builder(
        private val position: Ad.Position,
        private val ads: List<Ad>,
        private val container: ViewGroup,
    ) {
        private var contentPlayheadTime: Long = 0L
        private var urlMustaches: Map<String, String> = emptyMap()
        private var brackets: Map<String, String> = emptyMap()
        private var adOverlayTrackingListener: AdOverlayTrackingListener? = null
        private var adProcessingListener: AdProcessingListener? = null
        private var adsBlockListener: AdsBlockListener? = null
        private var preloadPolicy: PreloadPolicy = PreloadPolicy.ThirdQuartile
        private var lowQualityFallbackEnabled: Boolean = false
        private var lmt: Long = -1L
        private var connectionTimeouts: ConnectionTimeouts = ConnectionTimeouts()
        private var livestreamConnectionTimeoutMs: Long = 0L
        private var lastPosition: Long? = null
        private var timeoutSlotBehaviour: TimeoutSlotBehaviour = TimeoutSlotBehaviour.EndSlot

        fun setContentPlayheadTime(time: Long) = apply { contentPlayheadTime = time }

        fun setUrlMustaches(mustaches: Map<String, String>) = apply { urlMustaches = mustaches }

        fun setBrackets(brackets: Map<String, String>) = apply { this.brackets = brackets }

        fun setAdOverlayTrackingListener(listener: AdOverlayTrackingListener) =
            apply { adOverlayTrackingListener = listener }

        fun setAdProcessingListener(listener: AdProcessingListener) = apply { adProcessingListener = listener }

        fun setAdsBlockListener(listener: AdsBlockListener) = apply { adsBlockListener = listener }

        fun setPreloadPolicy(policy: PreloadPolicy) = apply { preloadPolicy = policy }

        fun setLowQualityFallbackEnabled(enabled: Boolean) = apply { lowQualityFallbackEnabled = enabled }

        fun setLmt(lmt: Long) = apply { this.lmt = lmt }

        fun setConnectionTimeouts(timeouts: ConnectionTimeouts) = apply { connectionTimeouts = timeouts }

        fun setLivestreamConnectionTimeout(timeoutMs: Long) = apply { livestreamConnectionTimeoutMs = timeoutMs }

        fun setLastPosition(position: Long?) = apply { lastPosition = position }

        fun setTimeoutSlotBehaviour(behaviour: TimeoutSlotBehaviour) = apply { timeoutSlotBehaviour = behaviour }

        fun build(): VtvAdSdk = VtvAdSdk(position, ads, adsBlockListener, adProcessingListener)
    }
}
