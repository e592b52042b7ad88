/*
 * Supplies a stateless modifier element: each create makes a fresh DefaultState, update changes
 * nothing, and only this single instance compares equal.
 */
package valvovia

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element that creates [DefaultState] nodes.
 */
internal object DefaultStateFactory : ModifierNodeElement<DefaultState>() {
    override fun create() = DefaultState()

    override fun update(node: DefaultState) {}

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -659549572
}
