@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.input.pointer.PointerHoverIconModifierNode
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.node.ModifierNodeElement


internal class PointerHoverIconElement(
    @JvmField val icon: PointerIcon,
) : ModifierNodeElement<PointerHoverIconModifierNode>() {
    override fun create(): PointerHoverIconModifierNode {
        return PointerHoverIconModifierNode(icon, false)
    }

    /**
     * The node changes only when the icon differs. The icon is shown at once only while the cursor
     * is inside the bounds.
     */
    override fun update(node: PointerHoverIconModifierNode) {
        // The node's icon setter does both: it acts only on a different icon, and shows it at once
        // while the cursor is inside the bounds.
        node.icon = icon
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? PointerHoverIconElement ?: return false
        return icon == otherElement.icon
    }

    /**
     * A constant false is mixed into the hash, matching the fixed overrideDescendants in toString.
     * Equals compares the icon alone, which stays consistent with this hash.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(" +
            "icon=$icon, " +
            "overrideDescendants=false" +
            ")"
    }
}
