package valvovia

import androidx.compose.ui.input.pointer.PointerIcon


class PointerHoverIconElement(
    @JvmField val icon: PointerIcon,
) : ComposeNodeElement() {
    override fun create(): BaseMeasurable {
        return PointerHoverIconNode(icon, null)
    }

    /**
     * The node changes only when the icon differs. The icon is shown at once only while the cursor
     * is inside the bounds.
     */
    override fun update(t: BaseMeasurable) {
        val node = t as PointerHoverIconNode
        if (node.icon != icon) {
            node.icon = icon
            if (node.cursorInBounds) {
                node.displayIcon()
            }
        }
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
