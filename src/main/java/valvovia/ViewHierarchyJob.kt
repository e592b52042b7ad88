/*
 * Lazily yields a view, followed by all its descendants when it is a ViewGroup.
 */
package valvovia

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

fun viewHierarchy(start: View): Sequence<View> = sequence {
    yield(start)
    if (start is ViewGroup) {
        yieldAll(start.descendants)
    }
}
