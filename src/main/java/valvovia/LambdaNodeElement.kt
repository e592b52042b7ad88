/*
 * A Compose modifier element that creates a StateHolder4 node holding the focus callback; on
 * recomposition it hands the current callback to the existing node. Equality is by lambda
 * identity, so a fresh lambda instance always counts as a change and triggers update.
 */
package valvovia

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.ModifierNodeElement

/** [ModifierNodeElement] that delegates to a lambda-carrying [StateHolder4]. */
private class LambdaNodeElement(
    val block: (FocusState) -> Unit,
) : ModifierNodeElement<StateHolder4>() {
    override fun create(): StateHolder4 = StateHolder4().also { it.onChange = block }

    override fun update(node: StateHolder4) {
        node.onChange = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaNodeElement) return false
        return block === other.block
    }

    override fun hashCode(): Int = block.hashCode()
}
