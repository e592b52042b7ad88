/*
 * Dispatches View layout changes to one of several targets picked by b: a window recorder that
 * re-measures its newest root view, a carousel layout manager that refreshes its keylines, player
 * control classes whose private onLayoutChange handlers are called reflectively, and two ad views
 * that resize themselves. Private fields and methods are found by name through Java reflection, so
 * those names must match the target classes exactly, or the lookup throws during layout. The
 * target c is cast on every call, so a b paired with the wrong kind of c fails with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sentry.android.replay

import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import androidx.media3.ui.PlayerControlView
import com.google.android.material.carousel.CarouselLayoutManager
import java.lang.ref.WeakReference
import valvovia.AdMediaKey
import ru.valvoro.ctc_android_adsdk.view.VPaidView

// Shared layout-change listener; the value of b selects which callback runs for target c.
internal class LayoutChangeCallbacks(
    @JvmField val b: Int,
    @JvmField val c: Any,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (b) {
            0 -> {
                val recorder = c as WindowRecorder
                // A resize means a change in width or height; a view that only moves is ignored,
                // for example left 0 to 10 with right 100 to 110 keeps a width of 100.
                val wasResized =
                    (right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)

                // Only the newest tracked view counts; an empty list or a cleared weak reference
                // gives null and never matches v.
                val rootViews = WindowRecorder::class.java.getDeclaredField("rootViews").apply { isAccessible = true }.get(recorder) as List<WeakReference<View>>
                if (wasResized && v == rootViews.lastOrNull()?.get()) {
                    recorder.determineWindowSize(v)
                }
            }

            1 -> {
                val layoutManager = c as CarouselLayoutManager
                val wasResized =
                    (right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)

                if (wasResized) {
                    // refreshKeylineState is posted so it runs after the current layout pass
                    // instead of inside it, and it is looked up by reflection on each resize.
                    v.post { CarouselLayoutManager::class.java.getDeclaredMethod("refreshKeylineState").apply { isAccessible = true }.invoke(layoutManager) }
                }
            }

            // The player controls' own layout-change handlers are private to the player UI
            // libraries: called by their names.
            2 -> onLayoutChangeOf(PlayerControlView::class.java, c, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            // Classes loaded by name throw ClassNotFoundException when their branch runs if that
            // class is absent at runtime.
            3 -> onLayoutChangeOf(Class.forName("androidx.media3.ui.PlayerControlViewLayoutManager"), c, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            4 -> onLayoutChangeOf(StyledPlayerControlView::class.java, c, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            5 -> onLayoutChangeOf(Class.forName("com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager"), c, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)

            6 -> {
                (c as AdMediaKey).resizeAd()
            }

            else -> {
                (c as VPaidView).resizeAd()
            }
        }
    }

    /**
     * Looks up onLayoutChange(View plus eight ints) declared on type itself, not on a superclass,
     * and calls it on target with the listener's arguments in their original order; the vararg
     * boxes the ints and reflection unboxes them.
     */
    private fun onLayoutChangeOf(type: Class<*>, target: Any, vararg args: Any) {
        type.getDeclaredMethod("onLayoutChange", View::class.java, *Array(8) { Int::class.javaPrimitiveType })
            .apply { isAccessible = true }.invoke(target, *args)
    }
}
