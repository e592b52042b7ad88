/*
 * Gives Coil the content size of a view. getSize works each dimension out from layout params, the
 * measured size and padding, and returns null while either one is unknown. size returns at once
 * when a size is known; otherwise it suspends and checks again on each pre-draw until one appears.
 * The listener is removed on success or on cancellation. Equality depends only on the view.
 */
package valvovia

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.ViewSizeResolver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ViewSizeSource(override val view: View) : ViewSizeResolver<View> {
    fun getSize(): Size? {
        // Missing layout params count as MATCH_PARENT, so the measured size is used.
        val lpWidth = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val width = resolveDimension(
            lp = lpWidth,
            fullSize = view.width,
            padding = view.paddingLeft + view.paddingRight
        ) ?: return null
        val lpHeight = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val height = resolveDimension(
            lp = lpHeight,
            fullSize = view.height,
            padding = view.paddingTop + view.paddingBottom
        ) ?: return null
        return Size(width, height)
    }

    override suspend fun size(): Size {
        return getSize() ?: suspendCancellableCoroutine { continuation ->
            val vto = view.viewTreeObserver
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val size = getSize()
                    if (size != null) {
                        continuation.resume(size)
                        // The captured observer may have died; in that case the listener is
                        // removed from the view's current observer.
                        if (vto.isAlive) {
                            vto.removeOnPreDrawListener(this)
                        } else {
                            view.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        // Returning true in both branches lets every frame draw while the size is
                        // still unknown.
                        return true
                    } else {
                        return true
                    }
                }
            }
            vto.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation {
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ViewSizeSource && view == other.view)
    }

    override fun hashCode(): Int = 31 * view.hashCode() + true.hashCode()

    companion object {
        // WRAP_CONTENT gives Undefined. Otherwise the explicit size minus padding is tried, then
        // the measured size minus padding. For example, MATCH_PARENT (-1) with width 300 and
        // padding 20 gives 280 pixels, while an unlaid view of width 0 gives null.
        fun resolveDimension(lp: Int, fullSize: Int, padding: Int): Dimension? {
            return when (lp) {
                ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
                else -> (lp - padding).takeIf { it > 0 }?.let { Dimension.Pixels(it) }
                    ?: (fullSize - padding).takeIf { it > 0 }?.let { Dimension.Pixels(it) }
            }
        }
    }
}
