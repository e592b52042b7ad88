/*
 * Suspend handlers that take a first event from a MediaSourceHandle through AdSourceLoader and
 * then poll the handle until a condition ends the loop. pollUntilSettled writes zero into the
 * CoroutineBlock's flow, then the offset between the first event and the first item of a poll
 * whose items are all hidden and inactive. handlePoll keeps a repeat count and the last item in
 * AdPolicyState across calls and sends the snapshot to touch, tap or drag handling. pollLayoutNode
 * waits for a same-key pressed item to move past a threshold, dispatches the first FocusEventNode
 * found for an inactive node, then calls the node's callback and performs the following items.
 */
package valvovia

import androidx.compose.ui.focus.FocusEventNode

internal suspend fun pollUntilSettled(state: CoroutineBlock, handle: MediaSourceHandle) {
    val down = AdSourceLoader.load(handle, addToRegistry = false, LoadPhase.Initial)
    // The flow holds zero while polling runs; only the final item replaces it.
    state.flow.value = TimedInput(0L)
    var up: ActionSink? = null
    // Polls in LoadPhase.Initial; a poll with any item that fails isHiddenInactive is dropped and
    // polling goes on.
    while (up == null) {
        val event = handle.poll(LoadPhase.Initial)
        if (event.items.all { SharedComposables.isHiddenInactive(it) }) {
            up = event.items[0]
        }
    }
    state.flow.value = TimedInput(TimedInput.diff(up.position, down.position))
}

internal suspend fun handlePoll(policyState: AdPolicyState, handle: MediaSourceHandle, session: PlaybackSession, sink: AdEventSink) {
    val snapshot = ComposeScreens.awaitMainReady(handle)
    val settings = policyState.settings

    val previous: ActionSink? = policyState.previous
    val current = snapshot.items[0]
    // Same run if within duration() of the previous item and closer than the slop. For example,
    // previous at 100 ms, current at 150 ms and duration 300 give a gap of 50 that passes, and a
    // distance of 4 against a slop of 8 raises count from 1 to 2, which later picks the drag
    // branch.
    if (previous != null && current.time - previous.time < settings.duration()) {
        val slop = VelocityHelper.speedBetween(settings, previous.kind)
        if (TimedInput.abs(TimedInput.diff(previous.position, current.position)) < slop) {
            policyState.count++
        } else {
            policyState.count = 1
        }
    } else {
        policyState.count = 1
    }
    // Stored even when the count resets, so the next call compares against this item.
    policyState.previous = current
    val pointerOnly = InputSourceUtil.hasOnlyPointerInput(snapshot)
    // Pointer-only input goes to touch handling only when either 0x21 bit is set and no item is
    // hidden; pointer-only input without those bits does nothing.
    if (pointerOnly && (snapshot.flags and 0x21) != 0) {
        if (snapshot.items.none { it.isHidden() }) {
            ComposeScreens.handleTouchGesture(handle, session, policyState, snapshot)
        }
    } else if (!pointerOnly) {
        // For other input, a count of 1 is a tap, and any higher count is a drag that receives the
        // count.
        if (policyState.count == 1) ComposeScreens.detectTapGesture(handle, sink, snapshot)
        else ComposeScreens.detectDragGesture(handle, sink, snapshot, policyState.count)
    }
}

internal suspend fun pollLayoutNode(
    node: AdLayoutNode,
    handle: MediaSourceHandle,
) {
    val down = AdSourceLoader.load(handle, addToRegistry = true, LoadPhase.Initial)
    // Only kinds 3 and 4 are handled; any other first event ends the call.
    if (down.kind != 3 && down.kind != 4) return

    val size = handle.viewport
    // Bounds are half-open: with a 1080x1920 viewport, x = -5 or x = 1080 is outside, so an
    // inactive node then polls in LoadPhase.Main.
    val inside = down.position.xf() >= 0.0f && down.position.xf() < size.x &&
        down.position.yf() >= 0.0f && down.position.yf() < size.y

    val phase = if (!node.isActive && !inside) LoadPhase.Main else LoadPhase.Initial

    var dragChange: ActionSink?
    while (true) {
        val event = handle.poll(phase)
        dragChange = event.items.firstOrNull { !it.isHidden() && it.key == down.key && it.pressed }
        // The wait fails when the key is no longer pressed or visible, when gapMs has passed since
        // the first event, or on an event of type 2. Moving beyond the speed distance succeeds,
        // and smaller moves keep polling.
        if (dragChange == null ||
            dragChange.time - down.time >= handle.thresholds().gapMs ||
            event.type == 2) {
            dragChange = null
            break
        }
        if (TimedInput.abs(TimedInput.diff(dragChange.position, down.position)) > handle.thresholds().speed) {
            break
        }
    }

    if (dragChange == null) return

    if (!node.isActive) {
        // 0x400 is the node kind bit of FocusEventNode; the first such node found is dispatched
        var self: DelegatableNode? = node.element
        var selfStack: NodeVector<DelegatableNode>? = null
        // Searches the node's own delegates depth-first first: a single matching delegate is
        // entered directly, while several are pushed on selfStack and popped last-first. Once pop
        // gives null, self is null and the children are searched.
        while (true) {
            if (self == null) {
                // none among the node's own delegates: search its children
                if (!node.element.isAttached) {
                    InlineErrors.throwIllegalState("visitChildren called on an unattached node")
                }
                val stack = NodeVector(arrayOfNulls<DelegatableNode>(16))
                val root = node.element
                // The stack starts from root.next when present, else from the root's children.
                val child = root.next
                if (child == null) {
                    NodeTraversal.addChildren(stack, root)
                } else {
                    stack.add(child)
                }
                stackLoop@ while (stack.size != 0) {
                    val popped = stack.removeAt(stack.size - 1)
                    // A popped node whose aggregate set lacks 0x400 is not examined; its children
                    // are pushed instead.
                    if ((popped.aggregateChildKindSet and 0x400) == 0) {
                        NodeTraversal.addChildren(stack, popped)
                        continue
                    }
                    var current: DelegatableNode? = popped
                    // Walks the next chain from the popped node. The first node carrying 0x400
                    // gets the same delegate search, and if that finds nothing the rest of the
                    // chain is left and the next stack entry is taken.
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var delegates: NodeVector<DelegatableNode>? = null
                            while (current != null) {
                                if (current is FocusEventNode) {
                                    FocusEventNode.dispatch(current)
                                    // The labelled break ends the whole child search after the
                                    // first dispatch.
                                    break@stackLoop
                                }
                                if ((current.kindSet and 0x400) != 0 && current is AggregateNode) {
                                    var delegate = current.children
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = NodeVector(arrayOfNulls<DelegatableNode>(16))
                                                }
                                                if (current != null) {
                                                    delegates.add(current)
                                                    current = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    if (count == 1) continue
                                }
                                current = NodeTraversal.pop(delegates)
                            }
                            continue@stackLoop
                        }
                        current = current.next
                    }
                }
                break
            }
            if (self is FocusEventNode) {
                FocusEventNode.dispatch(self)
                break
            }
            if ((self.kindSet and 0x400) != 0 && self is AggregateNode) {
                var delegate = self.children
                var count = 0
                while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                        if (++count == 1) {
                            self = delegate
                        } else {
                            if (selfStack == null) {
                                selfStack = NodeVector(arrayOfNulls<DelegatableNode>(16))
                            }
                            if (self != null) {
                                selfStack.add(self)
                                self = null
                            }
                            selfStack.add(delegate)
                        }
                    }
                    delegate = delegate.next
                }
                if (count == 1) continue
            }
            self = NodeTraversal.pop(selfStack)
        }
    }
    // Reached after a dispatch, when the node is active, or when no FocusEventNode was found.
    node.callback()
    dragChange.perform()
    // Performs each further pressed, visible item of the same key, up to the first poll that has
    // none.
    while (true) {
        val next = handle.poll(LoadPhase.Initial).items
            .firstOrNull { !it.isHidden() && it.key == down.key && it.pressed } ?: break
        next.perform()
    }
}
