/*
 * Draws a node's content through the holder in animator. When the holder's item list is not empty,
 * draw passes the first item to CommonUtils.handleItem and then throws instead of drawing.
 * Detaching the node releases the holder and clears its host.
 */
package valvovia

import java.util.ArrayList

internal class DisplayingDisappearingItemsNode : Node3(), DrawingNode {
    lateinit var animator: ItemHolder

    override fun onAttached() {
        // Only reads animator, so an uninitialized lateinit fails here at attach time.
        animator.javaClass
    }

    override fun onDetached() {
        animator.release()
        animator.host = null
    }

    override fun draw(scope: DrawScope2) {
        val portalNode = animator.items as ArrayList<*>
        if (portalNode.isNotEmpty()) {
            CommonUtils.handleItem(portalNode[0])
            // Reaching this point is treated as an error.
            throw NullPointerException()
        }
        scope.drawContent()
    }

    override fun toString(): String = "DisplayingDisappearingItemsNode(animator=$animator)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsNode) return false

        if (animator != other.animator) return false

        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

}
