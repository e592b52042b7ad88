/*
 * Every five seconds while its scope is active, measures how much of the screen the fragment's
 * content view covers and writes "1" or "0" as the fullscreen flag into the ad reporter's
 * settings.
 */
package valvovia


import ru.welsavia.channelone.tv1player.url.Mustache
import android.graphics.Rect
import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class FullscreenCheckCoroutine(
    val owner: LivePlayerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val r = Rect()
            val v: View? = owner.contentView
            // A null view leaves the rect empty too; a view with no visible part is reset to
            // empty.
            if (v != null && !v.getGlobalVisibleRect(r)) {
                r.setEmpty()
            }
            // a negative top or left edge is not subtracted
            var square: Int
            square = (if (r.top >= 0) r.bottom - r.top else r.bottom) * (if (r.left >= 0) r.right - r.left else r.right)
            val size = owner.screenSize
            // An unknown screen size gives zero area and a NaN ratio, which never counts as
            // fullscreen.
            val f: Float = ((size?.width ?: 0) * (size?.height ?: 0)).let { if (it > 0) square.toFloat() / it else Float.NaN }
            val controller = owner.viewModel
            // For example, a 1000x1800 visible rect on a 1080x1920 screen gives 0.868, so it is
            // not fullscreen; NaN also fails the check.
            val isFullscreen = f >= 0.9f
            val reporter = (controller.adHolder as AdReporterHolder).reporter
            if (reporter != null) {
                reporter.adSettings.params[Mustache.IS_FULLSCREEN_MODE] = if (isFullscreen) "1" else "0"
            }
            delay(5000)
        }
    }
}
