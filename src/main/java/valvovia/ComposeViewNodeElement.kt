/*
 * Compose modifier element whose node holds the given AndroidComposeView. Equality is by identity,
 * so two elements wrapping the same view still count as different.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.node.ModifierNodeElement as ComposeNodeElement
import androidx.compose.ui.platform.AndroidComposeView

internal class ComposeViewNodeElement(private val composeView: AndroidComposeView) :
    ComposeNodeElement<ComposeViewNode>() {

    override fun create(): ComposeViewNode {
        return ComposeViewNode(composeView)
    }

    /**
     * Does nothing, so an existing node keeps the view it was created with.
     */
    override fun update(node: ComposeViewNode) {}

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return this.composeView.hashCode()
    }
}
