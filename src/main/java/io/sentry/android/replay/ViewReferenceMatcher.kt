package io.sentry.android.replay

import android.view.View
import java.lang.ref.WeakReference

internal class ViewReferenceMatcher(
    @JvmField val view: View,
    @JvmField val type: Int,
) : Function1<WeakReference<*>, Boolean> {

    /**
     * Both branches match a reference whose referent equals view; a cleared reference never matches
     * a non-null view.
     */
    override fun invoke(p1: WeakReference<*>): Boolean {
        when (type) {
            0 -> {
                return p1.get() == view
            }

            else -> {
                return p1.get() == view
            }
        }
    }
}
