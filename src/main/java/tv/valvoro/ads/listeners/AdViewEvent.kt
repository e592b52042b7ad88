package tv.valvoro.ads.listeners

import android.view.KeyEvent
import ru.valvoro.interfaces.AdView

/**
 * Apart from KeyPressed and Clicked, every subclass carries the AdView that raised the event.
 */
sealed class AdViewEvent {
    /**
     * event is nullable, so handlers must be able to work from keyCode alone.
     */
    data class KeyPressed(val keyCode: Int, val event: KeyEvent?) : AdViewEvent()
    /** A tap on the ad view. */
    class Clicked : AdViewEvent()
    data class AdError(val view: AdView) : AdViewEvent()
    data class AdStart(val view: AdView) : AdViewEvent()
    data class AdFinished(val view: AdView) : AdViewEvent()
    data class AdFirstQuartile(val view: AdView) : AdViewEvent()
    data class AdMidpoint(val view: AdView) : AdViewEvent()
    data class AdThirdQuartile(val view: AdView) : AdViewEvent()
    data class AdTimeout(val view: AdView) : AdViewEvent()
}
