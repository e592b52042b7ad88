/*
 * Node that makes content scrollable. Drags, page keys, mouse wheel, trackpad pans and
 * accessibility scroll actions all feed one ScrollLogic, built from the given state, overscroll,
 * animator, orientation and direction. The init block attaches delegate nodes for focus,
 * bring-into-view, nested scroll and a view request responder. update pushes new parameters into
 * ScrollLogic and those delegates, and clears the cached semantics actions when enabled flips. The
 * mouse-wheel and trackpad handlers are created only on their first matching pointer event, and
 * density changes reach them and the default fling animator.
 */
package valvovia

import androidx.compose.foundation.gestures.ScrollLogic
import android.view.KeyEvent
import android.widget.EdgeEffect

class ScrollableContainer(
    overscroll: EdgeOverscroll?,
    bringIntoViewConfig: BringIntoViewConfig?,
    animator: Animator3?,
    feedSource: FeedSource?,
    orientation: ScrollOrientation,
    scrollableState: ScrollableStateSource,
    enabled: Boolean,
    reverseDirection: Boolean,
) : DragGestureHandler(ScrollableConstants.canDragCheck, enabled, feedSource, orientation), KeyInputHandler, SemanticsProvider {

    /**
     * Built in applySemantics while enabled, and set back to null by update when enabled changes.
     */
    @JvmField
    var scrollByAction: LambdaDispatcher? = null

    @JvmField
    var scrollByOffsetAction: ScrollByOffsetAction? = null

    @JvmField
    var mouseWheelHandler: MouseWheelHandler? = null

    @JvmField
    var trackpadHandler: TrackpadPanHandler? = null

    /**
     * Keeps the last overscroll passed in; update also writes it into scrollLogic, which holds its
     * own reference.
     */
    @JvmField
    var overscroll: EdgeOverscroll? = overscroll

    /**
     * The caller's animator, possibly null. ScrollLogic gets defaultAnimator in its place whenever
     * this is null.
     */
    @JvmField
    var animator: Animator3? = animator

    /**
     * Shared by ScrollLogic, bringIntoView's partner delegate and the nested scroll node;
     * onDragStopped also launches on its scope.
     */
    @JvmField
    val nestedScrollConnector: NestedScrollConnector = NestedScrollConnector()

    /**
     * Starts with unit density; its decay spec is rebuilt with the layout node's density once the
     * node is attached.
     */
    @JvmField
    val defaultAnimator: DefaultFlingAnimator =
        DefaultFlingAnimator(DecaySpecWrapper(SplineDecaySpec(ScrollableConstants.unitDensity)))

    /**
     * Must stay below overscroll, animator and defaultAnimator, because Kotlin runs property
     * initializers in order and this reads all three.
     */
    @JvmField
    val scrollLogic: ScrollLogic = ScrollLogic(
        scrollableState,
        this.overscroll,
        this.animator ?: defaultAnimator,
        orientation,
        reverseDirection,
        nestedScrollConnector,
        this,
        ScrollableCallback(this, 0)
    )

    /**
     * Its enabled flag is kept in step with this node's by update.
     */
    @JvmField
    val nestedScrollBridge: NestedScrollBridge = NestedScrollBridge(scrollLogic, enabled)

    @JvmField
    val focusTarget: FocusTargetDelegate

    @JvmField
    val bringIntoView: BringIntoViewDelegate

    /**
     * Registers four delegates in a fixed order: focus target, bring-into-view, nested scroll,
     * then a responder pointed at the bring-into-view node.
     */
    init {
        val focusTargetNode = FocusTargetDelegate(2, 10, null)
        delegate(focusTargetNode)
        focusTarget = focusTargetNode
        val bringIntoViewNode = BringIntoViewDelegate(orientation, scrollLogic, reverseDirection, bringIntoViewConfig, ScrollableCallback(this, 1))
        delegate(bringIntoViewNode)
        bringIntoView = bringIntoViewNode
        delegate(NestedScrollNodeDelegate(nestedScrollBridge, nestedScrollConnector))
        val responder = ViewRequestResponder()
        responder.target = bringIntoView
        delegate(responder)
    }

    override fun shouldAutoInvalidate(): Boolean {
        return false
    }

    /**
     * The decay spec is replaced only while attached. The two handlers exist only after pointer
     * events created them, so the ?. calls skip them until then.
     */
    override fun onDensityChange() {
        if (attached) {
            val density = NodeHelpers.requireLayoutNode(this).density
            defaultAnimator.decaySpec = DecaySpecWrapper(SplineDecaySpec(density))
        }
        mouseWheelHandler?.updateDensity(NodeHelpers.requireLayoutNode(this).density)
        trackpadHandler?.updateDensity(NodeHelpers.requireLayoutNode(this).density)
    }

    override fun onPreKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    /**
     * Runs the drag's deltas through ScrollLogic at UserInput priority. It returns the suspension
     * marker when scroll suspends, and Unit once it completes.
     */
    override fun drag(forEachDelta: SuspendBlock, continuation: SuspendBlock): Any? {
        val logic = scrollLogic
        val result = logic.scroll(ScrollPriority.UserInput, DragScrollLambda(forEachDelta, logic, null, 15), continuation)
        if (result === CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * Same density refresh as onDensityChange, preceded by observeReads.
     */
    override fun refreshDensity() {
        observeReads()
        if (attached) {
            val density = NodeHelpers.requireLayoutNode(this).density
            defaultAnimator.decaySpec = DecaySpecWrapper(SplineDecaySpec(density))
        }
        mouseWheelHandler?.updateDensity(NodeHelpers.requireLayoutNode(this).density)
        trackpadHandler?.updateDensity(NodeHelpers.requireLayoutNode(this).density)
    }

    override fun onDragStarted(offset: Long) {
    }

    /**
     * Hands the stop event to a coroutine launched on the nested scroll connector's scope, so the
     * drag handler does not wait for it.
     */
    override fun onDragStopped(event: DragStopEvent) {
        NodeHelpers.launchCoroutine(nestedScrollConnector.getScope(), null, null, NodeLaunchLambda(event, this, null, 4), 3)
    }

    /**
     * Consumes only page up or page down events of type 2 without Ctrl, and only while enabled;
     * everything else returns false.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        if (enabled) {
            val key = KeyEventUtils.getKey(event)
            if ((KeyCodes.matches(key, ScrollKeys.pageUpKey()) || KeyCodes.matches(KeyEventUtils.getKey(event), ScrollKeys.pageDownKey())) &&
                KeyEventTypes.matches(KeyEventUtils.getType(event), 2) &&
                !KeyEventUtils.isCtrlPressed(event)
            ) {
                val vertical = scrollLogic.orientation == ScrollOrientation.Vertical
                val viewNode = bringIntoView
                // Scroll by one viewport along the main axis, packed as an (x, y) pair of float bits.
                val offset: Long
                if (vertical) {
                    // The viewport size packs width in the high 32 bits and height in the low 32
                    // bits.
                    val height = (viewNode.getViewportSize() and 0xffffffffL).toInt()
                    val delta = if (KeyCodes.matches(KeyEventUtils.getKey(event), ScrollKeys.pageDownKey())) height.toFloat() else -height.toFloat()
                    // With a height of 800, page down packs x = 0 and y = 800f, and page up packs
                    // y = -800f.
                    offset = (0.0f.toRawBits().toLong() shl 32) or (0xffffffffL and delta.toRawBits().toLong())
                } else {
                    val width = (viewNode.getViewportSize() shr 32).toInt()
                    val deltaBits = (if (KeyCodes.matches(KeyEventUtils.getKey(event), ScrollKeys.pageDownKey())) width.toFloat() else -width.toFloat()).toRawBits().toLong()
                    // The horizontal case puts the signed width in the high half and zero in the
                    // low half, so x carries the scroll.
                    offset = (0.0f.toRawBits().toLong() and 0xffffffffL) or (deltaBits shl 32)
                }
                NodeHelpers.launchCoroutine(getCoroutineScope(), null, null, KeyScrollLambda(this, offset, null, 0), 3)
                return true
            }
        }
        return false
    }

    /**
     * Returns true while a scroll is already running or any of the four edge effects has a nonzero
     * distance. Returns false only when neither holds, including when there is no overscroll.
     */
    override fun startDragImmediately(): Boolean {
        val logic = scrollLogic
        if (!logic.state.isScrollInProgress()) {
            val currentOverscroll = logic.overscroll
            if (currentOverscroll != null) {
                val effects = currentOverscroll.edgeEffects
                val top: EdgeEffect? = effects.topEffect
                if (top != null && EdgeEffectCompatUtils.getDistance(top) != 0.0f) {
                    return true
                }
                val bottom: EdgeEffect? = effects.bottomEffect
                if (bottom != null && EdgeEffectCompatUtils.getDistance(bottom) != 0.0f) {
                    return true
                }
                val left: EdgeEffect? = effects.leftEffect
                if (left != null && EdgeEffectCompatUtils.getDistance(left) != 0.0f) {
                    return true
                }
                val right: EdgeEffect? = effects.rightEffect
                if (right != null && EdgeEffectCompatUtils.getDistance(right) != 0.0f) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun applySemantics(receiver: SemanticsReceiver) {
        // Actions are rebuilt only when enabled and one of them is missing. When disabled after
        // update cleared them, both stay null and no scroll actions are set.
        if (enabled && (scrollByAction == null || scrollByOffsetAction == null)) {
            scrollByAction = LambdaDispatcher(10, this)
            scrollByOffsetAction = ScrollByOffsetAction(this, null)
        }
        val action = scrollByAction
        if (action != null) {
            receiver.set(SemanticsActionKeys.scrollBy, AccessibilityActionEntry(null, action))
        }
        val offsetAction = scrollByOffsetAction
        if (offsetAction != null) {
            receiver.set(SemanticsActionKeys.scrollByOffset, offsetAction)
        }
    }

    fun update(
        overscroll: EdgeOverscroll?,
        bringIntoViewConfig: BringIntoViewConfig?,
        animator: Animator3?,
        feedSource: FeedSource?,
        orientation: ScrollOrientation,
        scrollableState: ScrollableStateSource,
        enabled: Boolean,
        reverseDirection: Boolean,
    ) {
        // changed records a new state or orientation. shouldReset stays true if reverseDirection
        // changed, and otherwise takes the value of changed. For example, toggling only enabled
        // gives shouldReset false.
        val wasEnabled = this.enabled
        var shouldReset = true
        var changed = false
        val enabledChanged: Boolean
        if (wasEnabled != enabled) {
            nestedScrollBridge.enabled = enabled
            enabledChanged = true
        } else {
            enabledChanged = false
        }
        val resolvedAnimator = animator ?: defaultAnimator
        val logic = scrollLogic
        // Compares state with != (equals), so an equal but different state object is not swapped
        // in.
        if (logic.state != scrollableState) {
            logic.state = scrollableState
            changed = true
        }
        logic.overscroll = overscroll
        var currentOrientation = logic.orientation
        if (currentOrientation != orientation) {
            logic.orientation = orientation
            currentOrientation = orientation
            changed = true
        }
        if (logic.reverseDirection != reverseDirection) {
            logic.reverseDirection = reverseDirection
        } else {
            shouldReset = changed
        }
        logic.animator = resolvedAnimator
        logic.nestedScrollConnector = nestedScrollConnector
        val viewNode = bringIntoView
        viewNode.orientation = orientation
        viewNode.reverseDirection = reverseDirection
        viewNode.spec = bringIntoViewConfig
        this.overscroll = overscroll
        // Stores the raw, possibly null animator, while scrollLogic keeps the resolved one.
        this.animator = animator
        // The orientation is narrowed to Horizontal or Vertical before it reaches drag handling.
        updateDragGesture(
            ScrollableConstants.canDragCheck,
            enabled,
            feedSource,
            if (currentOrientation != ScrollOrientation.Vertical) ScrollOrientation.Horizontal else ScrollOrientation.Vertical,
            shouldReset
        )
        // Clearing both actions and invalidating semantics makes applySemantics rebuild them under
        // the new enabled value.
        if (enabledChanged) {
            scrollByAction = null
            scrollByOffsetAction = null
            SemanticsInvalidator.invalidate(this)
        }
    }

    /**
     * Forwards the event to drag handling once if any change's type passes canDrag. It then
     * creates the pointer input delegate on the first event, and feeds wheel and trackpad handling
     * only while enabled.
     */
    override fun onPointerEvent(event: PointerEventData, pass: PointerPass, bounds: Long) {
        val changes = event.changes
        val size = changes.size
        for (i in 0 until size) {
            val change = changes[i] as PointerChange
            if (canDrag.invoke(PointerKinds.box(change.getType())) as Boolean) {
                super.onPointerEvent(event, pass, bounds)
                break
            }
        }
        if (pointerInputNode == null) {
            val node = PointerInputFactory.create(this)
            delegate(node)
            pointerInputNode = node
        }
        if (enabled) {
            val initial = PointerPass.Initial
            val logic = scrollLogic
            // Type 6 starts mouse-wheel handling; types 10 to 12 start trackpad pan handling.
            if (pass == initial && event.type == 6) {
                var wheel = mouseWheelHandler
                if (wheel == null) {
                    wheel = MouseWheelHandler(logic, ScrollConfigs.platform(this), NodeCallback(this, 3), NodeHelpers.requireLayoutNode(this).density)
                    mouseWheelHandler = wheel
                }
                // Called on every initial-pass wheel event, not only when the handler is first
                // created.
                wheel.startReceivingEvents(getCoroutineScope())
            }
            // Once created, the wheel handler sees every pass, not only the initial one that
            // started it.
            mouseWheelHandler?.onPointerEvent(event, pass, bounds)
            if (pass == initial) {
                val type = event.type
                if (type == 10 || type == 11 || type == 12) {
                    var trackpad = trackpadHandler
                    if (trackpad == null) {
                        trackpad = TrackpadPanHandler(logic, NodeCallback(this, 4), NodeHelpers.requireLayoutNode(this).density)
                        trackpadHandler = trackpad
                    }
                    trackpad.startReceivingEvents(getCoroutineScope())
                }
            }
            trackpadHandler?.onPointerEvent(event, pass, bounds)
        }
    }
}
