@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sentry.android.replay

import android.graphics.Point
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

// WindowRecorder's members read here are private: they are read by their names.
private fun WindowRecorder.field(name: String): Any? =
    WindowRecorder::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal class WindowSizePreDrawListener(
    @JvmField val b: WindowRecorder,
    @JvmField val c: View,
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Always returns true, so a draw is never cancelled.
     */
    override fun onPreDraw(): Boolean {
        val size = b.field("lastKnownWindowSize") as Point
        val currentView = (b.field("rootViews") as List<*>).lastOrNull()?.let { (it as WeakReference<*>).get() }

        // A view that is no longer the newest tracked one just detaches this listener
        if (c != currentView) {
            // Removing a listener from a dead observer throws, so that case returns early. The
            // catch covers the observer dying between the check and the removal.
            if (c.viewTreeObserver == null || !c.viewTreeObserver.isAlive) {
                return true
            }

            try {
                c.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            } catch (ignored: IllegalStateException) {
                return true
            }
        }

        // The listener stays attached until the view has a nonzero size.
        if (c.width > 0 && c.height > 0) {
            if (c.viewTreeObserver != null && c.viewTreeObserver.isAlive) {
                try {
                    c.viewTreeObserver.removeOnPreDrawListener(this)
                } catch (ignored: IllegalStateException) {
                    // ignore
                }
            }

            // Stores the new size before calling d.Q, so the same size is reported only once.
            if (c.width != size.x || c.height != size.y) {
                size.set(c.width, c.height)
                (b.field("windowCallback") as WindowCallback).onWindowSizeChanged(c.width, c.height)
            }
        }

        return true
    }
}
