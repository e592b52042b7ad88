package io.sentry.android.replay

import android.view.View
import java.lang.ref.WeakReference

internal class ViewReferenceMatcher(
    @JvmField val h: View,
    @JvmField val g: Int,
) : Function1<WeakReference<*>, Boolean> {

    /**
     * Both branches match a reference whose referent equals h; a cleared reference never matches a
     * non-null h.
     */
    override fun invoke(p1: WeakReference<*>): Boolean {
        when (g) {
            0 -> {
                return p1.get() == h
            }

            else -> {
                return p1.get() == h
            }
        }
    }
}
