/*
 * Traversal callback over SyncNode elements. Variant 0 pushes the owner's incoming value into each
 * node. Any other variant copies a node's incoming value into the owner.
 */
package valvovia

import androidx.compose.ui.node.TraversableNode as TraversableElement
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction as TraversalResult

class TreeSyncLambda(private val owner: SyncNode, private val variant: Int) : (TraversableElement) -> Any {
    override fun invoke(element: TraversableElement): Any {
        when (variant) {
            0 -> {
                val next = element as SyncNode
                if (next.current != owner.incoming) {
                    next.current = owner.incoming
                    next.refresh()
                }
                // Subtrees are skipped, so nested nodes below an updated one are not visited.
                return TraversalResult.SkipSubtreeAndContinueTraversal
            }
            else -> {
                owner.current = (element as SyncNode).incoming
                return false
            }
        }
    }
}
