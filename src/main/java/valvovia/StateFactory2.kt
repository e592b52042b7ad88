/*
 * Compose creates a node from this element once. When a new element is not equal to the old one,
 * Compose calls update, which copies the three values onto the existing node.
 */
package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.IntSize

/**
 * Element that creates and updates a SizeStateNode from key, source and options.
 */
internal class StateFactory2<S>(key: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>?, source: MutableBooleanState, options: AnimatedContentTransitionScope<S>) :
    ModifierNodeElement<SizeStateNode<S>>() {

    val key: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>? = key
    val source: MutableBooleanState = source
    val options: AnimatedContentTransitionScope<S> = options

    override fun create(): SizeStateNode<S> {
        val node = SizeStateNode<S>()
        node.key = key
        node.source = source
        node.options = options
        // Set only on creation; update leaves packedValue as the node last had it.
        node.packedValue = -9223372034707292160L
        return node
    }

    /**
     * Options is not compared, so elements differing only in options are equal and the node may
     * keep its old options.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? StateFactory2<*>)?.let {
             it.key == key && it.source == source
        } ?: false
    }

    override fun hashCode(): Int {
        val keyHash = if (key != null) key.hashCode() else 0
        // A null key counts as 0, and options is left out to match equals.
        return keyHash * 31 + source.hashCode()
    }

    override fun update(node: SizeStateNode<S>) {
        node.key = key
        node.source = source
        node.options = options
    }
}
