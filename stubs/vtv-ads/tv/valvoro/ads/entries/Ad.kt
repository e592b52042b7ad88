/*
 * Holds the ads handed to a VtvAdSdk.Builder as plain values made through nested builders: a Vast
 * keeps its whole Builder, so its settings are read from builder, while a Yandex copies its three
 * values. An Nsk is made through its constructor, and its Builder only collects a gaid.
 */
package tv.valvoro.ads.entries

import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import valvovia.urlclick.UrlClickListener

/**
 * Stand-in for the bundled ad SDK's ad entries (see VtvAdSdk, beside it in stubs/vtv-ads): the ads a VtvAdSdk.Builder is
 * given, as the player builds them (a VAST tag, a Yandex block or an NSK request) and the slot
 * they fill. They only hold the settings; the stand-in SDK serves none of them.
 */
sealed class Ad {

    sealed class Position {
        object Preroll : Position()
        object Midroll : Position()
        object Pauseroll : Position()
    }

    class Vast private constructor(val builder: Builder) : Ad() {

        class Builder(val vastTagUrl: String) {
            var isSkipButtonShown: Boolean = true
                private set
            var gaid: String? = null
                private set
            var adClickBehavior: UrlClickListener? = null
                private set
            var adConfirmation: (() -> Boolean)? = null
                private set
            var userAgent: String? = null
                private set
            var isMinSkippableTime: Boolean = false
                private set
            var isProgressBarShown: Boolean = false
                private set
            var defaultMuted: Int? = null
                private set
            var allowedAdvertDomains: List<String> = emptyList()
                private set
            var videoWidth: Int = 0
                private set
            var videoHeight: Int = 0
                private set

            fun showSkipButton(show: Boolean) = apply { isSkipButtonShown = show }

            fun setGaid(gaid: String) = apply { this.gaid = gaid }

            fun setAdClickBehavior(listener: UrlClickListener) = apply { adClickBehavior = listener }

            fun setAdConfirmation(confirmation: () -> Boolean) = apply { adConfirmation = confirmation }

            fun setUserAgent(userAgent: String?) = apply { this.userAgent = userAgent }

            fun setMinSkippableTime(enabled: Boolean) = apply { isMinSkippableTime = enabled }

            fun setProgressBar(show: Boolean) = apply { isProgressBarShown = show }

            fun setDefaultMuted(muted: Int) = apply { defaultMuted = muted }

            fun setAllowedAdvertDomains(domains: List<String>) = apply { allowedAdvertDomains = domains }

            fun setVideoDimensions(width: Int, height: Int = 0) = apply {
                videoWidth = width
                videoHeight = height
            }

            fun build(): Ad = Vast(this)
        }
    }

    class Yandex private constructor(
        val blockId: String,
        val params: Map<String, String>,
        val category: String?,
    ) : Ad() {

        class Builder(
            private val blockId: String,
            private val params: Map<String, String>,
            private val category: String?,
        ) {
            fun build(): Ad = Yandex(blockId, params, category)
        }
    }

    class Nsk(val settings: NskSettings, val gaid: String?) : Ad() {

        class Builder {
            var gaid: String? = null
                private set

            fun setGaid(gaid: String) = apply { this.gaid = gaid }
        }
    }
}
