package valvovia

import androidx.compose.ui.node.TraversableNode

/**
 * A traversable node that keeps a current value and an incoming value; TreeSyncLambda copies one
 * into the other across the tree and calls refresh when the current value changes.
 */
interface SyncNode : TraversableNode {
    var current: Any?
    val incoming: Any?
    fun refresh()
}
