/*
 * Modifier element that builds a HoverableNode bound to one MutableInteractionSource. On
 * recomposition it rebinds an existing node only when the source actually changes.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement

private class HoverableElement(@JvmField val value: MutableInteractionSource) :
        ModifierNodeElement<HoverableNode>() {

    override fun create(): HoverableNode = HoverableNode().also { it.sink = value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HoverableElement) return false
        return other.value == value
    }

    override fun hashCode(): Int = value.hashCode() * 31

    override fun update(node: HoverableNode) {
        // cancelPending runs before sink is replaced, so it still acts on the old source.
        if (node.sink != value) {
            node.cancelPending()
            node.sink = value
        }
    }
}
