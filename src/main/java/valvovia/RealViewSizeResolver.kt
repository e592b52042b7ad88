package valvovia

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the view has a usable size along both axes, with padding subtracted.
 */
internal class RealViewSizeResolver<T : View>(
    private val view: T,
) : SizeResolver {

    override suspend fun size(): Size {
        // Fast path: return the constraints immediately.
        getSizeFromLayout()?.let { return it }

        // Slow path: register a new callback for the view tree observer via suspendCancellableCoroutine.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {

                // Guards against resuming the continuation twice if onPreDraw fires again before
                // removal takes effect.
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    val size = getSizeFromLayout()
                    if (size != null) {
                        // The captured observer may be dead after the view is reattached, so the
                        // view's current observer is used instead.
                        val vto = if (viewTreeObserver.isAlive) viewTreeObserver else view.viewTreeObserver
                        vto.removeOnPreDrawListener(this)
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(size)
                        }
                    }
                    // Always true, so the pending frame is never cancelled.
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Removes the listener when the caller is cancelled, so it does not stay registered.
            continuation.invokeOnCancellation {
                val vto = if (viewTreeObserver.isAlive) viewTreeObserver else view.viewTreeObserver
                vto.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    private fun getSizeFromLayout(): Size? {
        val width = run {
            // With no layout params, -1 never passes the param check, so the measured size is
            // used. For example, measured 300 with padding 20 gives 280.
            val value = view.layoutParams?.width ?: -1
            val bounds = view.width
            resolveDimension(value, bounds, view.paddingLeft + view.paddingRight)
        } ?: return null
        val height = run {
            val value = view.layoutParams?.height ?: -1
            val bounds = view.height
            resolveDimension(value, bounds, view.paddingTop + view.paddingBottom)
        } ?: return null

        return Size(width, height)
    }

    companion object {
        /**
         * Return the size the view can have based on its layout params, minus its padding.
         *
         * @param param The width or height defined in the view's [ViewGroup.LayoutParams].
         * @param bound The measured width or height of the view.
         * @param padding The padding of the view along that dimension.
         */
        private fun resolveDimension(param: Int, bound: Int, padding: Int): Dimension? {
            return when {
                // WRAP_CONTENT yields Undefined rather than null, so it never causes a wait.
                param == WRAP_CONTENT -> Dimension.Undefined
                // A concrete layout parameter, minus the padding.
                param - padding > 0 -> Dimension.Pixels(param - padding)
                // The measured size, minus the padding.
                bound - padding > 0 -> Dimension.Pixels(bound - padding)
                // The size is not known yet.
                else -> null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealViewSizeResolver<*>) return false

        if (view == other.view) return true

        return false
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // Hashes a constant true alongside the view. equals compares only the view, so equal
        // resolvers still hash alike.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=true)"
    }
}
