/*
 * run branches on the ad position in the controller's settings. Preroll raises stateFlow, midroll
 * starts a preload at an offset taken from the content duration, and pauseroll preloads pause ads
 * and records the outcome. Any other position does nothing. sendAdConfig builds a config and
 * passes it to the player's ad handler.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.mraid.AdPosition
import android.util.Log

class NskAdPrepareCoroutine(
    private val adData: ComposeWrapper2Player,
    private val controller: DefaultExoTrackSelection
) {
    /** Prepares the ads for the position set in the ad settings. */
    suspend fun run() {
        when (controller.nskAdSettings.position) {
            AdPosition.PREROLL -> {
                controller.stateFlow.value = true
            }

            AdPosition.MIDROLL -> {
                // A missing duration counts as 0, and seconds become milliseconds: 90 gives 90000.
                val offsetInSeconds = (adData as DefaultPlayer).contentInfo?.duration ?: 0L
                val offset = offsetInSeconds * 1000L
                Log.i("NSK", "Duration on prepare: $offset")
                // A null preloadLimit is passed as 0, and nothing happens when nskAds is null.
                controller.nskAds?.forceStartPreload(
                    offset,
                    controller.nskAdSettings.preloadLimit ?: 0,
                    0
                )
            }
            AdPosition.PAUSEROLL -> {
                controller.nskAds?.onPauseButtonClicked(true)
                // isLoaded becomes true only when preloadPauseAds returns true. A null nskAds
                // yields false.
                controller.isLoaded = controller.nskAds?.preloadPauseAds() == true
            }
            else -> {

            }
        }
    }

    /** Hands a new ad config to the player's ad handler. */
    suspend fun sendAdConfig() {
        // The try covers both the DefaultPlayer cast and the handler call; any Exception is
        // printed and the call returns normally.
        try {
            val adHandler = (adData as DefaultPlayer).adHandler
            if (adHandler != null) {
                val config = controller.buildAdConfig(null)
                adHandler.handle(AdConfigEvent(config))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
