package valvovia

import android.content.Context
import android.widget.FrameLayout

/**
 * Stand-in for the VPAID engine's ad view (a WebView that runs the VPAID creative), whose sources
 * are not in the project. It shows no ad: no creative is ever loaded into it, so a resize has
 * nothing to lay out again. Only the members the built callers use are here.
 */
class AdMediaKey(context: Context) : FrameLayout(context) {

    /** Fits the creative to the view's new size; with no creative loaded there is nothing to fit. */
    fun resizeAd() {
    }
}
