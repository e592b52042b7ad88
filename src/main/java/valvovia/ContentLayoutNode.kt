/*
 * Keeps one ScrollableContainer delegate fed with the node's current parameters, and attaches as a
 * second delegate the effect node of the active fling behaviour: lookaheadState while
 * isLookingAhead, otherwise defaultState. createNode builds the container and the first cached
 * node. update and onLayoutDirectionChanged store new parameters, reselect the cached node when
 * the active behaviour changes, and push everything to the container through updateParams. A
 * change in the ScopedContextLocal value clears lookaheadState and rebuilds the cached node.
 */
package valvovia

import androidx.compose.ui.node.currentValueOf
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.gestures.Orientation

class ContentLayoutNode : AggregateNode(), CompositionLocalConsumer, ObserverNode {
    /**
     * Effect node currently attached as a delegate; null means none is attached and
     * updateCachedNode will choose one.
     */
    var cachedContent: DelegateNode? = null
    var currentConfig: ScopedContext? = null
    var measureOptions: ScrollableState? = null
    var isLookingAhead = false
    var isLtr = false
    var orientation: Orientation? = null
    var lookaheadState: FlingBehavior? = null
    var defaultState: FlingBehavior? = null
    var contentAlignment: ContentAlignment? = null
    var scrollState: Animator3? = null
    var density: FeedSource? = null
    var wrapEnabled = false
    /**
     * Created once in createNode and reused afterwards; later changes reach it only through
     * updateParams.
     */
    var delegate: ScrollableContainer? = null

    override fun canSkipMeasure(): Boolean = false

    override fun onParamsChanged() {
        val config = currentValueOf(ScopedContextLocal.KEY) as ScopedContext?
        if (config != currentConfig) {
            currentConfig = config
            // The old node is detached and cleared first because updateCachedNode only picks a new
            // node while cachedContent is null.
            lookaheadState = null
            cachedContent?.let { detachDelegate(it) }
            cachedContent = null
            updateCachedNode()
            delegate?.let {
                val state = if (isLookingAhead) lookaheadState else defaultState
                it.updateParams(state, contentAlignment, scrollState, density, orientation, measureOptions, wrapEnabled, isLtr)
            }
        }
    }

    override fun createNode() {
        isLtr = computeIsLtr()
        updateCachedNode()
        // Keeps a repeated createNode call from adding a second container.
        if (delegate == null) {
            val state = if (isLookingAhead) lookaheadState else defaultState
            val container = ScrollableContainer(state, contentAlignment, scrollState, density, orientation, measureOptions, wrapEnabled, isLtr)
            attachDelegate(container)
            delegate = container
        }
    }

    override fun onReset() {
        // The reference is kept, so the next updateCachedNode call reattaches the same node
        // through its else branch.
        cachedContent?.let { detachDelegate(it) }
    }

    fun updateCachedNode() {
        val previous = cachedContent
        if (previous == null) {
            if (isLookingAhead) {
                BaseStateHolder.observeReads(this, IndexedCallback(25, this))
            }
            val nextState = if (isLookingAhead) lookaheadState else defaultState
            if (nextState != null) {
                val next = nextState.effectNode
                // A node that is already attached is not attached again, and cachedContent then
                // stays null.
                if (!next.node.isAttached) {
                    attachDelegate(next)
                    cachedContent = next
                }
            }
        } else if (!(previous as EffectNode).node.isAttached) {
            attachDelegate(previous)
        }
    }

    fun computeIsLtr(): Boolean {
        val currentDirection = if (isAttached) {
            CoroutineBuilders.requireLayoutNode(this).layoutDirection
        } else {
            LayoutDirection.Ltr
        }
        // False only for right-to-left layouts that are not vertical: Rtl with Horizontal gives
        // false, while Rtl with Vertical gives true. A detached node is treated as Ltr.
        return currentDirection != LayoutDirection.Rtl || orientation == Orientation.Vertical
    }

    /**
     * Parameter names differ from the fields they set: animationSpec goes to orientation,
     * flingBehavior to scrollState and contentInsets to density.
     */
    public fun update(
        state: FlingBehavior?,
        alignment: ContentAlignment?,
        flingBehavior: Animator3?,
        contentInsets: FeedSource?,
        animationSpec: Orientation?,
        measureOptions: ScrollableState?,
        isLookingAhead: Boolean,
        wrapEnabled: Boolean
    ) {
        this.measureOptions = measureOptions
        this.orientation = animationSpec
        val lookAheadChanged = this.isLookingAhead != isLookingAhead
        if (lookAheadChanged) {
            this.isLookingAhead = isLookingAhead
        }
        val stateChanged = this.defaultState != state
        if (stateChanged) {
            this.defaultState = state
        }
        // The cached node is swapped when the lookahead flag flips, or when defaultState changes
        // while it is the active behaviour.
        if (lookAheadChanged || (stateChanged && !isLookingAhead)) {
            cachedContent?.let { detachDelegate(it) }
            cachedContent = null
            updateCachedNode()
        }
        this.wrapEnabled = wrapEnabled
        this.scrollState = flingBehavior
        this.density = contentInsets
        this.contentAlignment = alignment
        isLtr = computeIsLtr()
        delegate?.updateParams(if (this.isLookingAhead) lookaheadState else this.defaultState, contentAlignment, scrollState, density, orientation, measureOptions, wrapEnabled, isLtr)
    }

    override fun onLayoutDirectionChanged() {
        val newIsLtr = computeIsLtr()
        // update runs only on a real direction change; it recomputes isLtr and pushes the new
        // value to the container.
        if (isLtr != newIsLtr) {
            isLtr = newIsLtr
            val nextState = if (isLookingAhead) lookaheadState else defaultState
            update(nextState, contentAlignment, scrollState, density, orientation, measureOptions, isLookingAhead, wrapEnabled)
        }
    }
}
