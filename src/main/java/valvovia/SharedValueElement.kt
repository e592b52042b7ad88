package valvovia

import androidx.compose.ui.focus.FocusOwner


/**
 * The element hands back the owner's existing focusNode instead of building a node, so update has
 * nothing to copy.
 */
class SharedValueElement(val owner: FocusOwner) : ComposeNodeElement() {
    override fun create(): BaseMeasurable = owner.focusNode

    override fun update(measurable: BaseMeasurable) {}

    /**
     * Only the same element instance is equal. Other elements for one owner share a hash but are
     * never equal.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = owner.focusNode.hashCode()
}
