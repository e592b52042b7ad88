/*
 * Compose modifier element that creates a BorderHolder node pointing at source. On update it moves
 * that node from its previous dispatcher's handlers to the current one. Equality and hashCode use
 * only source, so Compose calls update when a different dispatcher arrives.
 */
package valvovia

import androidx.compose.ui.Modifier.Node as ElementNode
import androidx.compose.ui.node.ModifierNodeElement as ComposeNodeElement

internal class ModifierElement(val source: HandlerDispatcher) : ComposeNodeElement<ElementNode>() {

    override fun create(): ElementNode {
        // create sets the dispatcher but adds nothing to handlers.
        val holder = BorderHolder();
        holder.dispatcher = this.source;
        return holder;
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is ModifierElement && source == other.source;
        }
        return true;
    }

    override fun hashCode(): Int {
        return source.hashCode();
    }

    override fun update(node: ElementNode) {
        val holder = node as BorderHolder;
        val previous = holder.dispatcher
        if (previous != null) {
            previous.handlers.remove(holder)
        }
        val source = this.source
        if (source != null) {
            source.handlers.add(holder);
        }
        holder.dispatcher = source;
    }
}
