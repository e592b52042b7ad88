/*
 * Watches the newest root view of a WindowRecorder before each draw and, once that view has a real
 * size, stores the size and reports a change to the recorder's window callback. The recorder's
 * private lastKnownWindowSize, rootViews and windowCallback are read by name through the field
 * helper. The listener removes itself once the view is laid out, or as soon as another view has
 * become the newest. The stored Point is changed in place, so later reads through the recorder see
 * the new size. Every path returns true, so drawing always goes ahead.
 */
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
    @JvmField val recorder: WindowRecorder,
    @JvmField val view: View,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val size = recorder.field("lastKnownWindowSize") as Point
        val currentView = (recorder.field("rootViews") as List<*>).lastOrNull()?.let { (it as WeakReference<*>).get() }

        // A view that is no longer the newest tracked one just detaches this listener
        if (view != currentView) {
            if (view.viewTreeObserver == null || !view.viewTreeObserver.isAlive) {
                return true
            }

            // The observer can die between the isAlive check and the removal; the
            // IllegalStateException that removal throws then is ignored.
            try {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            } catch (ignored: IllegalStateException) {
                return true
            }
        }

        // A view with zero width or height, such as 1080x0, keeps the listener and is checked
        // again on the next pre-draw.
        if (view.width > 0 && view.height > 0) {
            if (view.viewTreeObserver != null && view.viewTreeObserver.isAlive) {
                try {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                } catch (ignored: IllegalStateException) {
                    // ignore
                }
            }

            // Only a different size is reported: a measured 1080x1920 against a stored 1080x1920
            // changes nothing.
            if (view.width != size.x || view.height != size.y) {
                size.set(view.width, view.height)
                (recorder.field("windowCallback") as WindowCallback).onWindowSizeChanged(view.width, view.height)
            }
        }

        return true
    }
}
