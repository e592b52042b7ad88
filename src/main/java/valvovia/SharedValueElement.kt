/*
 * Exposes a focus owner's existing root focus node as a modifier element. create returns that
 * node, update does nothing, and equality is by instance identity.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.ModifierNodeElement


internal class SharedValueElement(val owner: FocusOwnerImpl) : ModifierNodeElement<FocusTargetNode>() {
    override fun create(): FocusTargetNode = owner.rootFocusNode

    override fun update(measurable: FocusTargetNode) {}

    override fun equals(other: Any?): Boolean = other === this

    /**
     * Elements for the same owner hash alike, yet distinct instances never compare equal.
     */
    override fun hashCode(): Int = owner.rootFocusNode.hashCode()
}
