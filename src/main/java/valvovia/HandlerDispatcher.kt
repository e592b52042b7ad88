/*
 * Holds nodes and asks each one, in insertion order, to bring the same rectangle into view.
 */
package valvovia

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.bringIntoView

class HandlerDispatcher {
    val handlers = MutableVector<DelegatableNode>(16)

    suspend fun dispatch(rect: Rect?) {
        handlers.forEach {
            it.bringIntoView { rect }
        }
    }
}
