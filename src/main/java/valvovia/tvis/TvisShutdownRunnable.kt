package valvovia.tvis

import android.view.View
import ru.valvoro.tvis.TvisSDK

/**
 * Posted on the overlay container when an overlay ad turns visible (kind 1) or hidden (kind 2),
 * so the container's visibility follows the ad on the UI thread. The flag is read when the
 * runnable runs, so a hide that is overtaken by the next ad's show leaves the container shown.
 */
class TvisShutdownRunnable(private val sdk: TvisSDK, private val kind: Int) : Runnable {
    override fun run() {
        val container = sdk.container
        when (kind) {
            1 -> {
                container.visibility = View.VISIBLE
                container.requestLayout()
            }
            else -> if (!sdk.adVisible) {
                container.visibility = View.INVISIBLE
            }
        }
    }
}
