/*
 * Defines a modifier element that creates a size-change node carrying the given callback and
 * pushes that callback into an existing node on update. Equality uses the callback's identity, so
 * a fresh lambda instance makes the element differ and triggers update.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import androidx.compose.ui.Modifier.Node as BaseMeasurable
import androidx.compose.ui.layout.OnSizeChangedNode as ClassHashHolder
import androidx.compose.ui.node.ModifierNodeElement

internal class FunctionBasedFactory(val initializer: Function1<Any?, Unit>) : ModifierNodeElement<BaseMeasurable>() {
    override fun create(): BaseMeasurable {
        val node = ClassHashHolder(initializer)
        // update sets the callback and both packed 32-bit halves of the previous size to
        // Int.MIN_VALUE
        node.update(initializer)
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FunctionBasedFactory) {
            return false
        }
        // Reference identity: two structurally equal but distinct lambdas count as different
        // elements.
        return initializer === other.initializer
    }

    /**
     * Consistent with equals, because identical callbacks always produce the same hash.
     */
    override fun hashCode(): Int {
        return initializer.hashCode()
    }

    override fun update(node: BaseMeasurable) {
        val holder = node as ClassHashHolder
        holder.update(initializer)
    }
}
