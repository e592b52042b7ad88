/*
 * Compose modifier element: create builds a FocusPropertiesHolderNode holding the callback, and
 * update gives an existing node the callback of a new element.
 */
package valvovia

import androidx.compose.ui.node.ModifierNodeElement as ComposeNodeElement

internal class FocusPropertiesModifierElement(
    val scope: FocusPropertiesCallback
) : ComposeNodeElement<FocusPropertiesHolderNode>() {
    override fun create(): FocusPropertiesHolderNode = FocusPropertiesHolderNode().apply { scope = this@FocusPropertiesModifierElement.scope }
    override fun update(node: FocusPropertiesHolderNode) { node.scope = scope }
    override fun hashCode(): Int = scope.block.hashCode()
    /**
     * Compose compares the new element with the previous one using equals to decide whether update
     * has to run on the existing node.
     */
    override fun equals(other: Any?) = other is FocusPropertiesModifierElement && scope == other.scope
    override fun toString() = "FocusPropertiesElement(scope=$scope)"
}
