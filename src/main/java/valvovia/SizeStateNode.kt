package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/**
 * The node that StateFactory2 creates and updates: it holds the element's size animation (key),
 * size-transform state (source) and content scope (options), plus a packed size that StateFactory2
 * sets only at creation. (StateNode is another element's node, with a colour scheme.)
 */
internal class SizeStateNode<S> : Modifier.Node() {
    var key: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>? = null
    var source: MutableBooleanState? = null
    var options: AnimatedContentTransitionScope<S>? = null
    var packedValue: Long = 0L
}
