@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import android.content.res.ColorStateList
import android.graphics.PathMeasure
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalView
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import com.belroro.R
import com.belroro.core.network.api.exceptions.ApiException
import com.belroro.core.network.api.exceptions.PlayBackApiError
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.DerivedState

/**
 * Subclasses supply invalidate and resolveTarget. The companion helpers are static and work only
 * on their arguments, never on an instance of this class.
 */
abstract class ComposeUtils3 {

    abstract fun invalidate()
    /**
     * A null result means no custom value for the given item; subclasses override this to supply
     * one.
     */
    open fun customValue(p: ListItemInfo): Int? = null
    abstract fun resolveTarget(startState: Int, action: Int, direction: TextDirection2, p: ListItemInfo, id: Int): Int
    /**
     * The default answers true only when the runtime object also implements FocusGroup. An
     * override can answer differently without implementing that type.
     */
    open fun isFocusGroup(): Boolean = this is FocusGroup

    companion object {
        /**
         * Shared composable lambda singletons, created once when the companion loads. The integer
         * key given to composableLambdaInstance identifies the lambda to the runtime and must stay
         * stable across builds, and false marks it as not tracked. The first two differ only in
         * the number passed to the ComposeContentLambda4 constructor.
         */
        @JvmField
        val contentLambda: ComposableLambda = composableLambdaInstance(484993912, false, ComposeContentLambda4(14))

        @JvmField
        val secondaryContentLambda: ComposableLambda = composableLambdaInstance(1147407490, false, ComposeContentLambda4(23))

        @JvmField
        val videoContentLambda: ComposableLambda = composableLambdaInstance(-1138182976, false, VideoScreenContent(12))

        @JvmField
        val sizeSpec: SizeSpec = SizeSpec(28)

        @JvmField
        val primaryFloatSpec: FloatSpec = FloatSpec(1)

        @JvmField
        val secondaryFloatSpec: FloatSpec = FloatSpec(2)

        /**
         * Holds 10^0 through 10^9, ten entries in all, indexed by exponent. 10^9 is the largest
         * power of ten that fits in an Int, so valid indices are 0..9, and index 10 throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val powersOfTen: IntArray = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)

        @JvmField
        val adapterFactory: AdapterFactory = AdapterFactory(10)

        @JvmField
        val monitor: Any = Any()

        // Only these authenticator combinations are accepted; some depend on the API level
        @JvmStatic
        fun isSupportedAuthenticatorCombination(authenticators: Int): Boolean {
            // 15, 255, 33023 and 0 are accepted on every API level. 32768 alone needs SDK_INT >=
            // 30, and 32783 needs SDK_INT > 29, the same threshold written two ways. By
            // arithmetic, 32783 is 32768 | 15 and 33023 is 32768 | 255, so the accepted set is
            // each base value alone or combined with the 0x8000 bit that isDeviceCredentialAllowed
            // tests. Any other value, for example 270, falls through to false.
            return authenticators == 15 || authenticators == 255 ||
                if (authenticators != 32768) {
                    if (authenticators != 32783) {
                        authenticators == 33023 || authenticators == 0
                    } else {
                        Build.VERSION.SDK_INT > 29
                    }
                } else {
                    Build.VERSION.SDK_INT >= 30
                }
        }

        @JvmStatic
        fun customClearFocus(target: FocusTarget, direction: Int): CustomFocusResult? {
            // The result depends on the node's own state. Active and Inactive nodes report None,
            // Captured refuses with Cancelled, and ActiveParent first recurses into its focused
            // child. That order makes the deepest node's onExit decide before any ancestor's
            // onExit runs.
            return when (target.currentFocusState()) {
                FocusNodeState.Active, FocusNodeState.Inactive -> CustomFocusResult.None
                FocusNodeState.Captured -> CustomFocusResult.Cancelled
                FocusNodeState.ActiveParent -> {
                    var result: CustomFocusResult? = null
                    val activeChild = UiSupport.activeChild(target)
                    if (activeChild != null) {
                        val childResult = customClearFocus(activeChild, direction)
                        val none = CustomFocusResult.None
                        // A child answer other than None short-circuits: the child's Cancelled or
                        // Redirected is returned as is, and this node's onExit is not run. A null
                        // child answer also differs from None, so it leaves result null and the
                        // node's own exit path below runs.
                        if (childResult != none) {
                            result = childResult
                        }
                        if (result == null) {
                            // the exit callback is not re-entered while it is running for this node
                            if (!target.isProcessingExit) {
                                // The flag is set before onExit runs and cleared in finally. A
                                // callback that triggers another exit on the same node therefore
                                // gets None instead of recursing, and the flag is reset even when
                                // the callback throws.
                                target.isProcessingExit = true
                                try {
                                    val properties = target.fetchFocusProperties()
                                    val scope = FocusTransitionScope(direction)
                                    val focusOwner = NodeUtils.requireOwner(target).focusOwner as FocusOwnerController
                                    // The active target is read before and after the callback to
                                    // detect a redirect. If onExit moved focus elsewhere, after
                                    // differs from before by identity.
                                    val before = focusOwner.activeFocusTarget()
                                    properties.onExit.invoke(scope)
                                    val after = focusOwner.activeFocusTarget()
                                    // A cancel set on the scope wins over any focus move the
                                    // callback made at the same time.
                                    if (scope.isCanceled) {
                                        return CustomFocusResult.Cancelled
                                    }
                                    // The same target, or no target, after the callback means
                                    // focus was not moved, so the exit goes ahead as None.
                                    if (before === after || after == null) {
                                        return none
                                    }
                                    // A move that leaves redirectTarget identical to defaultTarget
                                    // counts as Cancelled. Only a move with a different
                                    // redirectTarget yields Redirected.
                                    if (FocusRequestToken.redirectTarget === FocusRequestToken.defaultTarget) {
                                        return CustomFocusResult.Cancelled
                                    }
                                    return CustomFocusResult.Redirected
                                } finally {
                                    target.isProcessingExit = false
                                }
                            }
                            return none
                        }
                        return result
                    }
                    // Reaching this point means the state read ActiveParent but no active child
                    // was found. The null after the call is the branch value if throwIllegalState
                    // returns.
                    Errors.throwIllegalState("ActiveParent with no focused child")
                    null
                }
            }
        }

        @JvmStatic
        fun customEnter(target: FocusTarget, direction: Int): CustomFocusResult {
            // Works like the exit path but for onEnter. isProcessingEnter guards against re-entry,
            // and the before and after comparison of the active target is the same. None comes
            // back when the node is already entering, when the callback neither cancels nor moves
            // focus, or when focus ends on null. Unlike customClearFocus, this never looks at
            // children.
            if (!target.isProcessingEnter) {
                target.isProcessingEnter = true
                try {
                    val properties = target.fetchFocusProperties()
                    val scope = FocusTransitionScope(direction)
                    val focusOwner = NodeUtils.requireOwner(target).focusOwner as FocusOwnerController
                    val before = focusOwner.activeFocusTarget()
                    properties.onEnter.invoke(scope)
                    val after = focusOwner.activeFocusTarget()
                    if (scope.isCanceled) {
                        return CustomFocusResult.Cancelled
                    }
                    if (before !== after && after != null) {
                        if (FocusRequestToken.redirectTarget === FocusRequestToken.defaultTarget) {
                            return CustomFocusResult.Cancelled
                        }
                        return CustomFocusResult.Redirected
                    }
                } finally {
                    target.isProcessingEnter = false
                }
            }
            return CustomFocusResult.None
        }

        @JvmStatic
        fun customRequestFocus(target: FocusTarget, direction: Int): CustomFocusResult? {
            // Decides, before any state changes, whether the custom enter and exit callbacks let
            // target take focus. Active and Captured nodes already hold focus and get None.
            // ActiveParent means focus is below target, so only the focused child's exit path is
            // asked. Inactive walks up to the nearest FocusTarget ancestor and lets that
            // ancestor's state decide.
            return when (target.currentFocusState()) {
                FocusNodeState.Active, FocusNodeState.Captured -> CustomFocusResult.None
                FocusNodeState.ActiveParent -> {
                    val activeChild = UiSupport.activeChild(target)
                    if (activeChild != null) {
                        return customClearFocus(activeChild, direction)
                    }
                    Errors.throwIllegalState("ActiveParent with no focused child")
                    null
                }
                FocusNodeState.Inactive -> {
                    var result: CustomFocusResult? = null
                    // The ancestor walk needs an attached node, so fail is called before
                    // node.parent is read.
                    if (!target.node.isAttached) {
                        NodeChecks.fail("visitAncestors called on an unattached node")
                    }
                    // Two cursors drive the walk. current moves through parent links inside one
                    // layout node's chain. When current runs out, layoutNode advances through C(),
                    // and the walk restarts from the tail of that node's chain G.
                    var current: ChainNode? = target.node.parent
                    var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(target)
                    var found: ChainNode? = null
                    // find the nearest focus target among the ancestors
                    search@ while (true) {
                        if (layoutNode == null) {
                            found = null
                            break
                        }
                        // When the 0x400 bit is clear in the aggregateChildKindSet read through
                        // G.g, the loop over this layout node's chain is skipped entirely. Only
                        // chain nodes with the 0x400 bit in their own kindSet are examined
                        // further.
                        if (((layoutNode.G.g as ChainNode).aggregateChildKindSet and 0x400) != 0) {
                            while (current != null) {
                                if ((current.kindSet and 0x400) != 0) {
                                    found = current
                                    var stack: MutableNodeVector? = null
                                    // This is a depth-first search through delegates. A node that
                                    // is a FocusTarget ends the whole search through the labelled
                                    // break. A DelegatingChainNode with the bit is opened.
                                    // Candidates saved on stack are tried once the current branch
                                    // runs dry.
                                    while (found != null) {
                                        if (found is FocusTarget) {
                                            break@search
                                        }
                                        if ((found.kindSet and 0x400) != 0 && found is DelegatingChainNode) {
                                            var delegate = found.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    // The first matching delegate is followed directly
                                                    // without using the stack. From the second match on,
                                                    // the pending node and every further match are
                                                    // pushed, so none is lost. Example: delegates A, B
                                                    // and C all carry the bit. After A, found is A. At
                                                    // B, A and B are pushed and found is cleared. C is
                                                    // then pushed, count is 3, and popLast returns C
                                                    // next.
                                                    if (++count == 1) {
                                                        found = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = MutableNodeVector(arrayOfNulls<ChainNode>(16))
                                                        }
                                                        if (found != null) {
                                                            stack.add(found)
                                                            found = null
                                                        }
                                                        stack.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            // With exactly one matching delegate, found already
                                            // points at it and the loop restarts on that node.
                                            // Otherwise the next candidate comes from the stack,
                                            // and the inner loop ends once found is null.
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        found = NodeUtils.popLast(stack)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        // Once this chain is used up, the walk continues from the tail of the
                        // chain of C()'s result. If that result has no chain, current becomes null
                        // and the next pass only advances layoutNode again.
                        layoutNode = layoutNode.C()
                        if (layoutNode != null) {
                            val chain = layoutNode.G
                            if (chain != null) {
                                current = chain.tail as TailNode
                                continue
                            }
                        }
                        current = null
                    }
                    // The search can end with a non-null found only through the break on a
                    // FocusTarget, so this cast sees either a FocusTarget or null. Null means no
                    // focus target sits above, and the request needs no callbacks.
                    val ancestor = found as FocusTarget?
                    if (ancestor == null) {
                        return CustomFocusResult.None
                    }
                    // The ancestor's state decides the result. An Active ancestor only runs its
                    // onEnter, and a Captured one blocks with Cancelled. An ActiveParent ancestor
                    // recurses, which asks its focused child's exit path. An Inactive ancestor is
                    // first asked recursively, so entry runs from the top down.
                    when (ancestor.currentFocusState()) {
                        FocusNodeState.Active -> customEnter(ancestor, direction)
                        FocusNodeState.Captured -> CustomFocusResult.Cancelled
                        FocusNodeState.ActiveParent -> customRequestFocus(ancestor, direction)
                        FocusNodeState.Inactive -> {
                            val ancestorResult = customRequestFocus(ancestor, direction)
                            if (ancestorResult != CustomFocusResult.None) {
                                result = ancestorResult
                            }
                            // result holds the recursive answer only when that answer was not
                            // None. Otherwise the elvis operator falls through to the ancestor's
                            // own onEnter.
                            result ?: customEnter(ancestor, direction)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun requestFocus(target: FocusTarget): Boolean {
            // Moves focus to target and dispatches state changes to each affected node. If target
            // is already the active target, its current state is re-sent and true returns at once.
            // Otherwise the request goes ahead only under the condition below. The ancestors of
            // target are split into those shared with the old focus and new ones, and the old
            // branch is cleared. Then target becomes active, and old ancestors, new ancestors and
            // finally target are notified. Any listener that moves focus elsewhere makes the call
            // stop with false.
            val focusOwner = NodeUtils.requireOwner(target).focusOwner as FocusOwnerController
            val previous = focusOwner.activeFocusTarget()
            val state = target.currentFocusState()
            if (previous === target) {
                // A same-node request dispatches identical old and new states, so listeners still
                // get a callback without any real transition.
                target.dispatchFocusChange(state, state)
                return true
            }
            // && binds tighter than ||, so this reads: the previous node exists and is not itself
            // requesting, or target is requesting, or a focus transaction is open. With no
            // previous focus and no open transaction, the request goes ahead only when
            // target.isRequestingFocus is set.
            if (previous != null && !previous.isRequestingFocus || target.isRequestingFocus ||
                (NodeUtils.requireOwner(target).focusOwner as FocusOwnerController).transactionManager.isTransactionActive()
            ) {
                val previousAncestors: MutableNodeVector?
                if (previous != null) {
                    // previousAncestors gathers every FocusTarget above previous, nearest first.
                    // It uses the same chain and delegate walk as customRequestFocus but does not
                    // stop at the first match.
                    previousAncestors = MutableNodeVector(arrayOfNulls<FocusTarget>(16))
                    if (!previous.node.isAttached) {
                        NodeChecks.fail("visitAncestors called on an unattached node")
                    }
                    var current: ChainNode? = previous.node.parent
                    var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(previous)
                    // collect every focus target above the previously focused node
                    while (layoutNode != null) {
                        if (((layoutNode.G.g as ChainNode).aggregateChildKindSet and 0x400) != 0) {
                            while (current != null) {
                                if ((current.kindSet and 0x400) != 0) {
                                    var node: ChainNode? = current
                                    var stack: MutableNodeVector? = null
                                    while (node != null) {
                                        if (node is FocusTarget) {
                                            previousAncestors.add(node)
                                        } else if ((node.kindSet and 0x400) != 0 && node is DelegatingChainNode) {
                                            var delegate = node.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        node = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = MutableNodeVector(arrayOfNulls<ChainNode>(16))
                                                        }
                                                        if (node != null) {
                                                            stack.add(node)
                                                            node = null
                                                        }
                                                        stack.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        node = NodeUtils.popLast(stack)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        layoutNode = layoutNode.C()
                        if (layoutNode != null) {
                            val chain = layoutNode.G
                            if (chain != null) {
                                current = chain.tail as TailNode
                                continue
                            }
                        }
                        current = null
                    }
                } else {
                    previousAncestors = null
                }
                // Two plain arrays, grown on demand, hold the ancestors of target. Ancestors that
                // also sit above previous go into sharedAncestors, and the rest go into
                // newAncestors. Both fill nearest first, so index 0 is the closest focus-target
                // ancestor of target, and the counts track how many slots are used.
                var sharedAncestors = arrayOfNulls<Any>(16)
                var newAncestors = arrayOfNulls<Any>(16)
                if (!target.node.isAttached) {
                    NodeChecks.fail("visitAncestors called on an unattached node")
                }
                var current: ChainNode? = target.node.parent
                var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(target)
                // Starts true and turns false if previous shows up among target's ancestors. In
                // that case the old focus is a parent of the new one, so it is neither cleared nor
                // told it became Inactive.
                var previousOutsideBranch = true
                var sharedCount = 0
                var newCount = 0
                // split the ancestors of the target into those shared with the previous focus and new ones
                while (layoutNode != null) {
                    if (((layoutNode.G.g as ChainNode).aggregateChildKindSet and 0x400) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x400) != 0) {
                                var node: ChainNode? = current
                                var stack: MutableNodeVector? = null
                                while (node != null) {
                                    val descend: Boolean
                                    if (node is FocusTarget) {
                                        if (previousAncestors?.contains(node) == true) {
                                            val newSize = sharedCount + 1
                                            if (sharedAncestors.size < newSize) {
                                                val length = sharedAncestors.size
                                                // The growth rule keeps at least newSize slots and
                                                // otherwise doubles the length. Example: with 16
                                                // slots full, a 17th ancestor gives max(17, 32) = 32
                                                // slots, and the first 16 entries are copied over.
                                                val grown = arrayOfNulls<Any>(Math.max(newSize, length * 2))
                                                System.arraycopy(sharedAncestors, 0, grown, 0, length)
                                                sharedAncestors = grown
                                            }
                                            sharedAncestors[sharedCount] = node
                                            sharedCount = newSize
                                        } else {
                                            val newSize = newCount + 1
                                            if (newAncestors.size < newSize) {
                                                val length = newAncestors.size
                                                val grown = arrayOfNulls<Any>(Math.max(newSize, length * 2))
                                                System.arraycopy(newAncestors, 0, grown, 0, length)
                                                newAncestors = grown
                                            }
                                            newAncestors[newCount] = node
                                            newCount = newSize
                                        }
                                        if (node === previous) {
                                            previousOutsideBranch = false
                                        }
                                        // A FocusTarget is recorded but not opened. Only
                                        // delegating nodes that are not FocusTargets are searched
                                        // for nested delegates, as in the other two walks.
                                        descend = false
                                    } else {
                                        descend = true
                                    }
                                    if (descend && (node.kindSet and 0x400) != 0 && node is DelegatingChainNode) {
                                        var delegate = node.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                if (++count == 1) {
                                                    node = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = MutableNodeVector(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (node != null) {
                                                        stack.add(node)
                                                        node = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    node = NodeUtils.popLast(stack)
                                }
                            }
                            current = current.parent
                        }
                    }
                    layoutNode = layoutNode.C()
                    val chain = layoutNode?.G
                    current = if (layoutNode != null && chain != null) {
                        chain.tail as TailNode
                    } else {
                        null
                    }
                }
                // The old focus is cleared only when it lies outside target's ancestor path. If
                // clearFocus refuses, for example for a Captured node because forced is false,
                // nothing is dispatched and the method returns false.
                if (!previousOutsideBranch || previous == null || clearFocus(previous, false)) {
                    SnapshotObservation.observeReads(target, io.sentry.android.replay.y(15, target))
                    // Active and Captured targets are left as they are. Otherwise target is made
                    // the owner's active focus target before any events go out, and that is the
                    // value every later activeFocusTarget check compares against.
                    when (target.currentFocusState()) {
                        FocusNodeState.Active, FocusNodeState.Captured -> {
                        }
                        FocusNodeState.ActiveParent, FocusNodeState.Inactive ->
                            (NodeUtils.requireOwner(target).focusOwner as FocusOwnerController).setActiveFocusTarget(target)
                    }
                    // The old node hears Active to Inactive only when it was cleared above. If it
                    // is an ancestor of target, the new-ancestor loop reports its change instead.
                    if (previousOutsideBranch && previous != null) {
                        previous.dispatchFocusChange(FocusNodeState.Active, FocusNodeState.Inactive)
                    }
                    if (previousAncestors != null) {
                        // The old ancestors are walked from the last index, the topmost, down to
                        // index 0. Those not shared with target drop from ActiveParent to
                        // Inactive, and shared ones keep their state and get no event.
                        var index = previousAncestors.size - 1
                        val content = previousAncestors.content
                        if (index < content.size) {
                            while (index >= 0) {
                                val ancestor = content[index] as FocusTarget
                                // The active target is checked again before each dispatch because
                                // any listener may move focus. When that happens, the rest of the
                                // nodes are left unnotified and the request reports false.
                                if (focusOwner.activeFocusTarget() !== target) {
                                    return false
                                }
                                if (!sharedAncestors.contains(ancestor)) {
                                    ancestor.dispatchFocusChange(FocusNodeState.ActiveParent, FocusNodeState.Inactive)
                                }
                                index--
                            }
                        }
                    }
                    // newAncestors is also walked from its topmost entry down to index 0, and each
                    // entry becomes ActiveParent. The old focused node, if it is one of these
                    // ancestors, reports coming from Active rather than Inactive.
                    newCount--
                    if (newCount < newAncestors.size) {
                        while (newCount >= 0) {
                            val ancestor = newAncestors[newCount] as FocusTarget
                            if (focusOwner.activeFocusTarget() !== target) {
                                return false
                            }
                            ancestor.dispatchFocusChange(
                                if (ancestor === previous) FocusNodeState.Active else FocusNodeState.Inactive,
                                FocusNodeState.ActiveParent
                            )
                            newCount--
                        }
                    }
                    // Target is notified last, from the state read at the start to Active. True is
                    // returned only if focus is still on target after target's own listener ran.
                    if (focusOwner.activeFocusTarget() === target) {
                        target.dispatchFocusChange(state, FocusNodeState.Active)
                        if (focusOwner.activeFocusTarget() === target) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun resultCodeToString(resultCode: Int): String {
            if (resultCode != -1) {
                if (resultCode != 0) {
                    return resultCode.toString()
                }
                return "RESULT_CANCELED"
            }
            return "RESULT_OK"
        }

        @JvmStatic
        fun toPlaybackError(result: NetworkResult): PlaybackError? {
            val isHttpError = result is HttpErrorResult
            var reason: String? = null
            var timestamp: Long? = null
            if (isHttpError) {
                val failure = result as HttpErrorResult
                val error = failure.error
                val message = ApiErrorFormatter.message(error as ApiException)
                val playbackError = error as PlayBackApiError?
                val errorData = playbackError?.errorData
                val type: PlaybackErrorType? = if (playbackError != null && errorData != null) errorData.type else null
                return when (type) {
                    null -> {
                        // 401 is checked only when no errorData type exists, so a typed error that
                        // arrives with code 401 still maps by its type.
                        if (failure.code == 401) {
                            return UnauthorizedPlaybackError.instance
                        }
                        val origin = UiExtensions.describe(result)
                        GenericPlaybackError(origin, message)
                    }
                    PlaybackErrorType.CONTENT_RESTRICTED -> {
                        if (playbackError != null) {
                            val data = playbackError.errorData
                            if (data != null) {
                                reason = data.reason
                            }
                        }
                        val text = androidx.datastore.preferences.protobuf.n.c(reason)
                        RestrictedPlaybackError(message, text)
                    }
                    PlaybackErrorType.NOT_YET_AVAILABLE -> {
                        if (playbackError != null) {
                            val data = playbackError.errorData
                            if (data != null) {
                                val availableFrom = data.availableFrom
                                // An availableFrom of 0 counts as absent, so UpcomingPlaybackError
                                // gets a null timestamp instead of 0. The expired branch below
                                // treats availableUntil the same way.
                                if (availableFrom != 0L) {
                                    timestamp = availableFrom
                                }
                            }
                        }
                        UpcomingPlaybackError(message, timestamp)
                    }
                    PlaybackErrorType.NO_LONGER_AVAILABLE -> {
                        if (playbackError != null) {
                            val data = playbackError.errorData
                            if (data != null) {
                                val availableUntil = data.availableUntil
                                if (availableUntil != 0L) {
                                    timestamp = availableUntil
                                }
                            }
                        }
                        ExpiredPlaybackError(message, timestamp)
                    }
                    PlaybackErrorType.GEO_BLOCKED -> GeoBlockedPlaybackError(message)
                    PlaybackErrorType.SUBSCRIPTION_REQUIRED -> SubscriptionRequiredPlaybackError(message)
                    PlaybackErrorType.CONCURRENT_STREAMS -> ConcurrentStreamsPlaybackError(message)
                    PlaybackErrorType.DEVICE_LIMIT -> DeviceLimitPlaybackError(message)
                    PlaybackErrorType.AGE_RESTRICTED -> AgeRestrictedPlaybackError(message)
                    PlaybackErrorType.DRM_ERROR -> DrmPlaybackError(message)
                    PlaybackErrorType.UNSUPPORTED_DEVICE -> UnsupportedDevicePlaybackError(message)
                    PlaybackErrorType.MAINTENANCE -> MaintenancePlaybackError(message)
                }
            }
            // Only results that are not HttpErrorResult reach here, since the HTTP branch always
            // returns from inside the when.
            val origin = UiExtensions.describe(result)
            return GenericPlaybackError(origin, null)
        }

        @JvmStatic
        fun adaptiveStack(vertical: Boolean, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(1534770290)
            // Each parameter takes a three-bit slot in dirty. Bits 1 to 3 hold vertical (4 for
            // changed, 2 for same), bits 4 to 6 hold modifier (32 or 16), and bits 7 to 9 keep
            // whatever the caller passed in changed. The masked value 0x93 equals 146, that is 2 |
            // 16 | 128, only when every slot reads same and bit 0 is clear. Example: vertical
            // flips, its slot holds 4, the mask no longer gives 146, and the body runs.
            val dirty = (if (composer.changedFlag(vertical)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // Both branches emit the same kind of layout node and differ only in the measure
                // policy: a column with horizontal alignment or a row with vertical alignment.
                // Each branch has its own replace-group key, so flipping vertical swaps the group
                // instead of reusing its slots.
                if (vertical) {
                    composer.startReplaceGroup(-1879971242)
                    val horizontalAlignment = Alignments.columnHorizontalAlignment
                    val spacing = DimensionResources.dimen(R.dimen.margin_padding_8dp, composer)
                    // Children are spaced by the margin_padding_8dp dimension, read during
                    // composition so it follows the current resources.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                        SpacedArrangement(spacing, true, ArrangementLambda(4)), horizontalAlignment, composer, 48
                    )
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Node emission must keep this order. Start the reusable node, create it when
                    // inserting or reuse it otherwise, then set the measure policy, composition
                    // locals, key hash, init assertion and modifier. Children run next, and
                    // endNode closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.applyInit(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    content.invoke(composer, 6)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1879701573)
                    val verticalAlignment = Alignments.rowVerticalAlignment
                    val spacing = DimensionResources.dimen(R.dimen.margin_padding_8dp, composer)
                    val measurePolicy = RowPolicies.rowMeasurePolicy(
                        SpacedArrangement(spacing, true, ArrangementLambda(4)), verticalAlignment, composer, 48
                    )
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.applyInit(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    content.invoke(composer, 6)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter captures the original changed value rather than dirty, so a
                // restart compares every parameter again.
                scope.updateBlock = ComposableRestarter(vertical, modifier, content, changed)
            }
        }

        @JvmStatic
        fun animatedContent(
            targetState: Float?,
            transitionSpec: Function1<Any?, Any?>,
            contentAlignment: ContentAlignment,
            label: String,
            contentKey: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            // Creates a transition labelled "AnimatedContent" for targetState and hands it to
            // animatedContentImpl with a content key remembered once. When the body runs,
            // Alignments.boxAlignment and the remembered key replace the passed contentAlignment
            // and contentKey. Those arguments, and label, reach the restarter only when the body
            // is skipped.
            var alignment = contentAlignment
            val content = DefaultComposables.animatedContentLambda
            composer.startRestartGroup(1501828832)
            // If the caller left targetState's slot bits at zero, the value is compared now. Bit 3
            // of changed selects instance comparison instead of equality comparison.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierBits = changed and 0x30
            val modifier = Modifier
            if (modifierBits == 0) {
                dirty = (if (composer.changed(modifier)) 32 else 16) or dirty
            }
            // 0x36c00 is ORed in unconditionally, which fixes the bits of slots three to five
            // whatever changed holds. The content lambda's slot starts at bit 19, so 1048576 marks
            // it changed and 524288 marks it same.
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128) else dirty) or 0x36c00
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            val key: Function1<Any?, Any?>
            val finalLabel: String
            // The body is skipped only when the bits under 0x92493 read exactly 599186, which is
            // 0x92492: every checked slot reports same and bit 0 is clear.
            if (composer.shouldExecute((0x92493 and dirty2) != 599186, dirty2 and 1)) {
                alignment = Alignments.boxAlignment
                var remembered = composer.rememberedValue()
                if (remembered === Composers.empty) {
                    remembered = SharedLambdas.contentKeyIdentity
                    composer.updateRememberedValue(remembered)
                }
                key = remembered as Function1<Any?, Any?>
                val transition = TransitionFactory.updateTransition(
                    targetState, "AnimatedContent", composer, (dirty2 and 0xe) or ((dirty2 shr 9) and 0x70), 0
                )
                val shifted = dirty2 shr 3
                animatedContentImpl(
                    transition, modifier, transitionSpec, key, composer,
                    (dirty2 and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000)
                )
                finalLabel = "AnimatedContent"
            } else {
                composer.skipToGroupEnd()
                finalLabel = label
                key = contentKey
            }
            val finalAlignment = alignment
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AnimatedContentRestarter(targetState, transitionSpec, finalAlignment, finalLabel, key, changed)
            }
        }

        @JvmStatic
        fun animatedContentImpl(
            transition: AnimatedState,
            modifier: Modifier,
            transitionSpec: Function1<Any?, Any?>,
            contentKey: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            // Keeps items, the list of states currently shown, and contentMap, a map from each
            // state to its composable. The map is rebuilt whenever the current or target state
            // lacks an entry. A single layout node is emitted, and its children are the per-state
            // contents. The scope, list and map are recreated when the transition instance
            // changes. Size animation turns on while the transition is moving and the transform
            // has a sizeTransform.
            val alignment = Alignments.boxAlignment
            val content = DefaultComposables.animatedContentLambda
            composer.startRestartGroup(511725103)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(contentKey)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                val textDirection = composer.consume(LocalProviders.localTextDirection) as TextDirection2
                // (dirty and 0xe) == 4 means a different transition object arrived. The remembered
                // scope, list and map are then discarded together, so nothing from the old
                // transition survives.
                val transitionChanged = (dirty and 0xe) == 4
                val empty = Composers.empty
                var rememberedScope = composer.rememberedValue()
                if (transitionChanged || rememberedScope === empty) {
                    rememberedScope = ContentTransitionScope(transition)
                    composer.updateRememberedValue(rememberedScope)
                }
                val rootScope = rememberedScope as ContentTransitionScope
                var rememberedList = composer.rememberedValue()
                if (transitionChanged || rememberedList === empty) {
                    val initial = arrayOf<Any?>(transition.currentState())
                    val created = StateList()
                    rememberedList = created
                    created.addAll(ArrayHelpers.asList(initial))
                    composer.updateRememberedValue(rememberedList)
                }
                val items = rememberedList as StateList
                var rememberedMap = composer.rememberedValue()
                if (transitionChanged || rememberedMap === empty) {
                    rememberedMap = ContentMap()
                    composer.updateRememberedValue(rememberedMap)
                }
                val contentMap = rememberedMap as ContentMap
                val current = transition.currentState()
                val target = transition.targetState
                // If the current state dropped out of items, for example right after the
                // remembered list was recreated, the list restarts from the current state alone.
                if (!items.contains(current)) {
                    items.clear()
                    items.add(transition.currentState())
                }
                // Once current equals target the transition has settled, and items collapses to
                // that single state, so finished contents leave composition.
                if (transition.currentState() == target.value) {
                    if (items.size != 1 || items[0] != transition.currentState()) {
                        items.clear()
                        items.add(transition.currentState())
                    }
                    if (contentMap.size != 1 || contentMap.containsKey(transition.currentState())) {
                        contentMap.clear()
                    }
                }
                // replace the item with the same key as the new target, or append it
                if (transition.currentState() != target.value && !items.contains(target.value)) {
                    // A new target replaces an existing item with the same content key, keeping
                    // its position, and is appended otherwise. Example: items [A] and target B. If
                    // contentKey(A) == contentKey(B), items becomes [B]. With different keys it
                    // becomes [A, B], and both render during the animation.
                    val iterator = items.listIterator()
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (contentKey.invoke(iterator.next()) == contentKey.invoke(target.value)) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        items.add(target.value)
                    } else {
                        items.set(index, target.value)
                    }
                }
                // The content lambdas are reused only when both current and target already have
                // entries. Otherwise the map is cleared and each item gets a fresh remembered
                // AnimatedItemContent lambda, with the item itself as the map key.
                if (contentMap.containsKey(target.value) && contentMap.containsKey(transition.currentState())) {
                    composer.startReplaceGroup(1968995539)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1966410449)
                    contentMap.clear()
                    val size = items.size
                    var index = 0
                    while (index < size) {
                        val item = items[index]
                        contentMap.put(
                            item,
                            ComposableLambdas.rememberLambda(
                                -23915175, AnimatedItemContent(transition, item, transitionSpec, rootScope, items), composer
                            )
                        )
                        index++
                    }
                    composer.endReplaceGroup()
                }
                // The transform spec is recomputed when the transition segment or the root scope
                // changes, so each new segment calls transitionSpec once more and gets its own
                // ContentTransformSpec.
                val segment = transition.segment()
                val scopeChanged = composer.changed(rootScope)
                val specInvalid = composer.changed(segment) or scopeChanged
                var rememberedSpec = composer.rememberedValue()
                if (specInvalid || rememberedSpec === empty) {
                    rememberedSpec = transitionSpec.invoke(rootScope) as ContentTransformSpec
                    composer.updateRememberedValue(rememberedSpec)
                }
                val contentTransform = rememberedSpec as ContentTransformSpec
                val rootTransition = rootScope.transition
                val rootChanged = composer.changed(rootScope)
                var rememberedFlag = composer.rememberedValue()
                if (rootChanged || rememberedFlag === empty) {
                    rememberedFlag = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(rememberedFlag)
                }
                val shouldAnimateSizeState = rememberedFlag as MutableStateValue
                // rememberUpdatedState keeps the newest sizeTransform readable through a stable
                // state object that SizeModifierElement can hold.
                val sizeTransformState = StateFactory.rememberUpdatedState(contentTransform.sizeTransform, composer)
                // The flag is set while current and target differ and a sizeTransform exists, and
                // cleared once they match. It is sticky in between: a null sizeTransform during a
                // transition does not turn it off.
                if (rootTransition.currentState() == rootTransition.targetState.value) {
                    shouldAnimateSizeState.value = false
                } else if (sizeTransformState.value != null) {
                    shouldAnimateSizeState.value = true
                }
                val shouldAnimateSize = shouldAnimateSizeState.value as Boolean
                var sizeModifier: Modifier = Modifier
                val sizeAnimation: DeferredSizeAnimation?
                if (shouldAnimateSize) {
                    composer.startReplaceGroup(1353077497)
                    // A deferred size animation is created only while size animation is on.
                    // Otherwise sizeAnimation is null, and SizeModifierElement receives null.
                    sizeAnimation = TransitionFactory.createDeferredAnimation(
                        rootScope.transition, ComposableLambdas.intSizeConverter, null, composer, 0, 2
                    )
                    val animationChanged = composer.changed(sizeAnimation)
                    var rememberedModifier = composer.rememberedValue()
                    if (animationChanged || rememberedModifier === empty) {
                        sizeTransformState.value
                        rememberedModifier = UiExtensions.contentSizeModifier(sizeModifier)
                        composer.updateRememberedValue(rememberedModifier)
                    }
                    sizeModifier = rememberedModifier as Modifier
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1353343539)
                    composer.endReplaceGroup()
                    sizeAnimation = null
                }
                val layoutModifier = modifier.then(sizeModifier.then(SizeModifierElement(sizeAnimation, sizeTransformState, rootScope)))
                var rememberedPolicy = composer.rememberedValue()
                if (rememberedPolicy === empty) {
                    rememberedPolicy = ContentMeasurePolicy(rootScope)
                    composer.updateRememberedValue(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as ContentMeasurePolicy
                val hashCode = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(layoutModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.update(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.updateKeyHash(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                NodeUpdater.applyInit(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                composer.startReplaceGroup(-860173498)
                val count = items.size
                // Each item sits in a movable group keyed by contentKey, so an item keeps its
                // composition state when its position in items changes. An item without a map
                // entry emits an empty group.
                for (index in 0 until count) {
                    val item = items[index]
                    composer.startMovableGroup(-2026002954, contentKey.invoke(item))
                    val itemContent = contentMap.get(item) as Function2<Any?, Any?, Any?>?
                    if (itemContent == null) {
                        composer.startReplaceGroup(1618454323)
                    } else {
                        composer.startReplaceGroup(-2026001778)
                        itemContent.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AnimatedContentImplRestarter(transition, modifier, transitionSpec, contentKey, changed)
            }
        }

        @JvmStatic
        fun contentScreen(
            dk: DensityHolder,
            headerContent: Function2<Any?, Any?, Any?>,
            topBarContent: Function2<Any?, Any?, Any?>,
            onItemSelected: Function1<Any?, Any?>,
            listContent: Function2<Any?, Any?, Any?>,
            detailsContent: Function2<Any?, Any?, Any?>,
            footerContent: Function2<Any?, Any?, Any?>,
            overlayContent: Function2<Any?, Any?, Any?>,
            onBackClick: Function0<Any?>,
            onRefresh: Function0<Any?>,
            selectedIndex: Int,
            onRetry: Function0<Any?>,
            onSheetDismissed: Function0<Any?>,
            bottomContent: Function2<Any?, Any?, Any?>,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // Shows a loading indicator while dk.isLoading. Otherwise it wires remembered state
            // and three launched effects, and places ScreenContent inside a pull-to-refresh box
            // driven by dk.isRefreshing. The loading path closes the restart group itself,
            // registers ScreenLoadingRestarter and returns early, so nothing after it runs in that
            // composition.
            composer.startRestartGroup(-204498143)
            // Fifteen parameters at three bits each do not fit in one Int. dirty holds slots for
            // dk through onRefresh, ten in all (bits 1 to 30). dirty1 holds selectedIndex,
            // onRetry, onSheetDismissed, bottomContent and a fixed 0x6000 for the modifier slot.
            val dirtyLow = changed or (if (composer.changedInstance(dk)) 4 else 2) or (if (composer.changed(headerContent)) 32 else 16)
            val dirty = dirtyLow or (if (composer.changedInstance(topBarContent)) 256 else 128) or
                (if (composer.changedInstance(onItemSelected)) 2048 else 1024) or
                (if (composer.changedInstance(listContent)) 16384 else 8192) or
                (if (composer.changedInstance(detailsContent)) 131072 else 65536) or
                (if (composer.changedInstance(footerContent)) 1048576 else 524288) or
                (if (composer.changedInstance(overlayContent)) 8388608 else 4194304) or
                (if (composer.changedInstance(onBackClick)) 67108864 else 33554432) or
                (if (composer.changedInstance(onRefresh)) 536870912 else 268435456)
            val dirty1 = (if (composer.changed(selectedIndex)) 4 else 2) or
                (if (composer.changedInstance(onRetry)) 32 else 16) or
                (if (composer.changedInstance(onSheetDismissed)) 256 else 128) or
                (if (composer.changedInstance(bottomContent)) 2048 else 1024) or 0x6000
            val finalModifier: Modifier
            // The body is skipped only when every slot in both words reads same and bit 0 of dirty
            // is clear. The fixed 0x6000 supplies bit 13, which 9362 (0x2492) expects, so the
            // modifier never forces a run.
            if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362, dirty and 1)) {
                val deviceLocal = DeviceLocals.localDeviceInfo
                val isTablet = (composer.consume(deviceLocal) as DeviceInfo).isTablet
                val isExpanded = (composer.consume(deviceLocal) as DeviceInfo).isExpanded
                val isLoading = dk.isLoading
                val empty = Composers.empty
                val baseModifier = Modifier
                if (isLoading) {
                    composer.startReplaceGroup(-1939565157)
                    val loadingModifier = ComposeRuntimeHelpers.applyWindowInsets(
                        composer, baseModifier.fillMaxSize(1.0f)
                    )
                    // Bits 28 to 30 are onRefresh's slot, and 536870912 (bit 29) means it changed.
                    // The dismiss callback is then rebuilt around the new lambda instead of
                    // keeping a stale one.
                    val refreshChanged = (dirty and 0x70000000) == 536870912
                    var onDismiss = composer.rememberedValue()
                    if (refreshChanged || onDismiss === empty) {
                        onDismiss = CallbackLambda(1, onRefresh)
                        composer.updateRememberedValue(onDismiss)
                    }
                    CommonComponents.loadingIndicator(384, 8, onDismiss as Function0<Any?>, composer, loadingModifier, false, false)
                    composer.endReplaceGroup()
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = ScreenLoadingRestarter(
                            dk, headerContent, topBarContent, onItemSelected, listContent, detailsContent, footerContent,
                            overlayContent, onBackClick, onRefresh, selectedIndex, onRetry, onSheetDismissed, bottomContent, changed
                        )
                        return
                    }
                    return
                }
                composer.startReplaceGroup(-1939344127)
                composer.endReplaceGroup()
                // stateValue exposes the latest dk.state to the remembered content lambda without
                // rebuilding that lambda.
                val stateValue = StateFactory.rememberUpdatedState(dk.state, composer)
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === empty) {
                    // The coroutine scope is remembered once without keys, so the refresh lambda
                    // and ScreenContent share the same scope across recompositions.
                    rememberedScope = Effects.rememberScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScopeHandle
                val dkBits = dirty and 0xe
                // dk counts as changed when its slot reads 4 or when an instance comparison now
                // differs. The same check keys the state factory and both dk-based effects below.
                val dkChanged = dkBits == 4 || composer.changedInstance(dk)
                var stateFactory = composer.rememberedValue()
                if (dkChanged || stateFactory === empty) {
                    stateFactory = StateLambda(7, dk)
                    composer.updateRememberedValue(stateFactory)
                }
                val screenState = ScreenStates.remember(0, stateFactory as Function0<Any?>, composer, 54, 0)
                var saver = composer.rememberedValue()
                if (saver === empty) {
                    saver = SimpleLambda(23)
                    composer.updateRememberedValue(saver)
                }
                val savedValue = SavedStates.rememberSaved(saver as Function1<Any?, Any?>, composer)
                var rememberedSelection = composer.rememberedValue()
                if (rememberedSelection === empty) {
                    rememberedSelection = StateFactory.mutableStateOf(null)
                    composer.updateRememberedValue(rememberedSelection)
                }
                val selectedState = rememberedSelection as MutableStateValue
                val refreshFlag = dk.refreshFlag
                val saved = savedValue.value as SavedValue
                val firstEffectChanged = composer.changed(savedValue) or (dkBits == 4 || composer.changedInstance(dk))
                var firstEffect = composer.rememberedValue()
                if (firstEffectChanged || firstEffect === empty) {
                    firstEffect = EffectLambda(dk, savedValue, null, 3)
                    composer.updateRememberedValue(firstEffect)
                }
                // The first effect is keyed on dk.refreshFlag and the saved value. Its lambda is
                // rebuilt when savedValue or dk changes.
                Effects.launchedEffectWithKeys(refreshFlag, saved, firstEffect as Function2<Any?, Any?, Any?>, composer)
                val events = dk.events
                // (dirty1 and 0x380) == 256 reads onSheetDismissed's slot as changed, so the sheet
                // effect also captures a new dismiss callback.
                val sheetEffectChanged = (dkBits == 4 || composer.changedInstance(dk)) or
                    ((dirty1 and 0x380) == 256) or composer.changed(screenState)
                val rememberedSheetEffect = composer.rememberedValue()
                val sheetEffect: Any?
                if (!sheetEffectChanged && rememberedSheetEffect !== empty) {
                    sheetEffect = rememberedSheetEffect
                } else {
                    sheetEffect = SheetEffect(dk, onSheetDismissed, screenState, selectedState, null, 0)
                    composer.updateRememberedValue(sheetEffect)
                }
                Effects.launchedEffect(events, sheetEffect as Function2<Any?, Any?, Any?>, composer)
                val visible = screenState.visibility.current()
                val secondEffectChanged = composer.changed(savedValue) or composer.changed(screenState)
                var secondEffect = composer.rememberedValue()
                if (secondEffectChanged || secondEffect === empty) {
                    secondEffect = EffectLambda(screenState, savedValue, null, 4)
                    composer.updateRememberedValue(secondEffect)
                }
                // The third effect is keyed on the current screenState visibility and receives
                // screenState and savedValue.
                Effects.launchedEffect(visible, secondEffect as Function2<Any?, Any?, Any?>, composer)
                val isRefreshing = dk.isRefreshing
                val refreshChanged = composer.changedInstance(coroutineScope) or composer.changed(screenState) or
                    ((dirty and 0x70000000) == 536870912)
                var refresh = composer.rememberedValue()
                if (refreshChanged || refresh === empty) {
                    refresh = RefreshLambda(2, coroutineScope, onRefresh, screenState)
                    composer.updateRememberedValue(refresh)
                }
                // pullRefreshBox gets the remembered refresh lambda, which captures the coroutine
                // scope, onRefresh and screenState, together with dk.isRefreshing as the
                // refreshing flag.
                StateFactory.pullRefreshBox(
                    3078, 0, refresh as Function0<Any?>,
                    ComposableLambdas.rememberLambda(
                        -1849397156,
                        ScreenContent(
                            selectedIndex, onBackClick, onRetry, onItemSelected, headerContent, listContent, detailsContent,
                            footerContent, overlayContent, topBarContent, bottomContent, dk, coroutineScope, screenState,
                            stateValue, selectedState, savedValue, isExpanded, isTablet
                        ),
                        composer
                    ),
                    composer, baseModifier, isRefreshing
                )
                // When the body ran, finalModifier is the bare Modifier. The caller's modifier is
                // kept only on the skip path, and either way it is what ScreenRestarter passes on
                // restart.
                finalModifier = baseModifier
            } else {
                composer.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ScreenRestarter(
                    dk, headerContent, topBarContent, onItemSelected, listContent, detailsContent, footerContent,
                    overlayContent, onBackClick, onRefresh, selectedIndex, onRetry, onSheetDismissed, bottomContent,
                    finalModifier, changed
                )
            }
        }

        @JvmStatic
        fun placeholderItems(changed: Int, composer: Composer, modifier: Modifier) {
            var currentModifier = modifier
            composer.startRestartGroup(1394139574)
            // changed or 6 fixes the modifier slot, so (dirty and 3) differs from 2 only when bit
            // 0 of changed is set. Otherwise shouldExecute alone decides whether the body runs.
            val dirty = changed or 6
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                var index = 0
                var baseModifier = Modifier
                // Emits exactly 20 placeholder items with aspect ratio 1.3793104f. Each pass
                // through the loop remembers a click lambda in its own slot, in loop order.
                while (true) {
                    baseModifier = Modifier
                    if (index >= 20) {
                        break
                    }
                    val itemModifier = ModifierFactories.aspectRatio(baseModifier, 1.3793104f, false)
                    val style = ItemStyle.placeholder
                    var onClick = composer.rememberedValue()
                    if (onClick === Composers.empty) {
                        onClick = SimpleLambda(26)
                        composer.updateRememberedValue(onClick)
                    }
                    CommonComponents.placeholderItem(style, itemModifier, onClick as Function1<Any?, Any?>, composer, 384)
                    index++
                }
                currentModifier = baseModifier
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // currentModifier becomes the bare Modifier when the body ran. ModifierRestarter
                // receives it together with the original changed value.
                scope.updateBlock = ModifierRestarter(currentModifier, changed, 7)
            }
        }

        @JvmStatic
        fun collectionScreen(state: CollectionScreenState, onAction: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-392106140)
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or
                (if (composer.changedInstance(onAction)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val deviceLocal = DeviceLocals.localDeviceInfo
                val isWide = (composer.consume(deviceLocal) as DeviceInfo).isWide
                val isCompactHeight = (composer.consume(deviceLocal) as DeviceInfo).isCompactHeight
                var rememberedOffset = composer.rememberedValue()
                val empty = Composers.empty
                if (rememberedOffset === empty) {
                    // The offset starts as a PackedValue of 0L and lives in mutable state, so
                    // CollectionContent and the scroll helper read and write the same value.
                    rememberedOffset = StateFactory.mutableStateOf(PackedValue(0L))
                    composer.updateRememberedValue(rememberedOffset)
                }
                val offsetState = rememberedOffset as MutableStateValue
                val rememberedList = composer.rememberedValue()
                val listState = (if (rememberedList === empty) ListStates.rememberListState(0, composer).also { composer.updateRememberedValue(it) } else rememberedList) as ListScrollState
                var rememberedHelper = composer.rememberedValue()
                if (rememberedHelper === empty) {
                    rememberedHelper = CollectionScrollHelper(offsetState, listState)
                    composer.updateRememberedValue(rememberedHelper)
                }
                val scrollHelper = rememberedHelper as CollectionScrollHelper
                if (state.error != ErrorType.NO_ERROR) {
                    composer.startReplaceGroup(1077864266)
                    // (dirty and 0x70) == 32 means onAction changed, so the retry lambda is
                    // rebuilt to capture the new handler.
                    val onActionChanged = (dirty and 0x70) == 32
                    var onRetry = composer.rememberedValue()
                    if (onActionChanged || onRetry === empty) {
                        onRetry = RetryLambda(onAction, 6)
                        composer.updateRememberedValue(onRetry)
                    }
                    ErrorViews.errorContent(null, onRetry as Function0<Any?>, state.error, true, false, false, composer, 3072, 49)
                    composer.endReplaceGroup()
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = CollectionScreenRestarter(state, onAction, modifier, changed, 0)
                        return
                    }
                    return
                }
                composer.startReplaceGroup(1078067998)
                composer.endReplaceGroup()
                if (state.isLoading) {
                    composer.startReplaceGroup(1078104237)
                    ContentBlocks.loadingContent(0, composer, null)
                    composer.endReplaceGroup()
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = CollectionScreenRestarter(state, onAction, modifier, changed, 1)
                        return
                    }
                    return
                }
                composer.startReplaceGroup(1078151326)
                composer.endReplaceGroup()
                Surfaces.surface(
                    modifier.fillMaxSize(1.0f), null, AppColors.surfaceColor, 0L, null, 0.0f,
                    ComposableLambdas.rememberLambda(
                        -675724120,
                        CollectionContent(state, scrollHelper, onAction, isWide, isCompactHeight, offsetState, listState),
                        composer
                    ),
                    composer, 1572864, 58
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope == null) {
                return
            }
            scope.updateBlock = CollectionScreenRestarter(state, onAction, modifier, changed, 2)
        }

        @JvmStatic
        fun fightHeader(group: FightGroup, expanded: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-416514685)
            val dirty = changed or (if (composer.changed(group)) 4 else 2) or
                (if (composer.changedFlag(expanded)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val deviceLocal = DeviceLocals.localDeviceInfo
                val isTablet = (composer.consume(deviceLocal) as DeviceInfo).isTablet
                val isExpanded = (composer.consume(deviceLocal) as DeviceInfo).isExpanded
                val transition = TransitionFactory.updateTransition(
                    StateFactory.rememberUpdatedState(expanded, composer), "Root transition", composer, 48, 0
                )
                val dpConverter = ComposableLambdas.dpConverter
                val seeking = transition.isSeeking()
                val empty = Composers.empty
                // read the current state without registering a snapshot read
                var currentState: Any?
                if (!seeking) {
                    // The value is remembered per transition and refreshed only when the
                    // transition object changes. The finally block restores the previous snapshot
                    // and read observer even if the read throws.
                    composer.startReplaceGroup(1666573488)
                    val transitionChanged = composer.changed(transition)
                    currentState = composer.rememberedValue()
                    if (transitionChanged || currentState === empty) {
                        val snapshot = ComposeRuntimeHelpers.currentSnapshot()
                        val readObserver = snapshot?.readObserver()
                        val previousSnapshot = ComposeRuntimeHelpers.makeCurrentNonObservable(snapshot)
                        try {
                            currentState = transition.currentState()
                        } finally {
                            ComposeRuntimeHelpers.restoreNonObservable(snapshot, previousSnapshot, readObserver)
                        }
                        composer.updateRememberedValue(currentState)
                    }
                    composer.endReplaceGroup()
                } else {
                    // While seeking, the state is read directly on every composition instead of
                    // coming from the remembered slot.
                    composer.startReplaceGroup(1666827533)
                    composer.endReplaceGroup()
                    currentState = transition.currentState()
                }
                // currentState and the derived target below are both DerivedState holders, and
                // their Boolean value selects the expanded or collapsed height dimension.
                val currentExpanded = currentState as DerivedState
                composer.startReplaceGroup(676010351)
                val initialHeight = if (currentExpanded.value as Boolean) {
                    ResourceGroups.dimensionInGroup(composer, 1105887534, R.dimen.dazn_card_background_expanded_height, composer, false)
                } else {
                    ResourceGroups.dimensionInGroup(composer, 1105890383, R.dimen.dazn_card_background_collapsed_height, composer, false)
                }
                composer.endReplaceGroup()
                // The initial and target heights are wrapped as DpValue and passed with a default
                // spring to createTransitionAnimation. The box below takes its height from the
                // resulting valueState.
                val initialHeightDp = DpValue(initialHeight)
                val heightTargetChanged = composer.changed(transition)
                var heightTarget = composer.rememberedValue()
                if (heightTargetChanged || heightTarget === empty) {
                    heightTarget = DerivedStates.derive(TransitionStateLambda(transition, 12))
                    composer.updateRememberedValue(heightTarget)
                }
                val targetExpanded = (heightTarget as DerivedState).value as DerivedState
                composer.startReplaceGroup(676010351)
                val targetHeight = if (targetExpanded.value as Boolean) {
                    ResourceGroups.dimensionInGroup(composer, 1105887534, R.dimen.dazn_card_background_expanded_height, composer, false)
                } else {
                    ResourceGroups.dimensionInGroup(composer, 1105890383, R.dimen.dazn_card_background_collapsed_height, composer, false)
                }
                composer.endReplaceGroup()
                val targetHeightDp = DpValue(targetHeight)
                val heightSegmentChanged = composer.changed(transition)
                var heightSegment = composer.rememberedValue()
                if (heightSegmentChanged || heightSegment === empty) {
                    // The segment derived state is created and read, but its value is not stored.
                    // The read happens during composition.
                    heightSegment = DerivedStates.derive(TransitionStateLambda(transition, 13))
                    composer.updateRememberedValue(heightSegment)
                }
                (heightSegment as DerivedState).value
                composer.startReplaceGroup(-186004237)
                val heightSpec = AnimationSpecs.defaultSpring()
                composer.endReplaceGroup()
                val heightAnimation = TransitionFactory.createTransitionAnimation(
                    transition, initialHeightDp, targetHeightDp, heightSpec, dpConverter, composer, 196608
                )
                // The padding resource ids are remembered without keys. They reflect isExpanded at
                // first composition and stay fixed if it changes later.
                var rememberedExpandedPadding = composer.rememberedValue()
                if (rememberedExpandedPadding === empty) {
                    rememberedExpandedPadding = if (isExpanded) R.dimen.margin_padding_72dp else R.dimen.margin_padding_56dp
                    composer.updateRememberedValue(rememberedExpandedPadding)
                }
                val expandedPaddingRes = (rememberedExpandedPadding as Number).toInt()
                var rememberedCollapsedPadding = composer.rememberedValue()
                if (rememberedCollapsedPadding === empty) {
                    rememberedCollapsedPadding = if (isExpanded) R.dimen.margin_padding_40dp else R.dimen.margin_padding_42dp
                    composer.updateRememberedValue(rememberedCollapsedPadding)
                }
                val collapsedPaddingRes = (rememberedCollapsedPadding as Number).toInt()
                var paddingState: Any?
                if (!transition.isSeeking()) {
                    composer.startReplaceGroup(1666573488)
                    val transitionChanged = composer.changed(transition)
                    paddingState = composer.rememberedValue()
                    if (transitionChanged || paddingState === empty) {
                        val snapshot = ComposeRuntimeHelpers.currentSnapshot()
                        val readObserver = if (snapshot != null) snapshot.readObserver() else null
                        val previousSnapshot = ComposeRuntimeHelpers.makeCurrentNonObservable(snapshot)
                        try {
                            paddingState = transition.currentState()
                        } finally {
                            ComposeRuntimeHelpers.restoreNonObservable(snapshot, previousSnapshot, readObserver)
                        }
                        composer.updateRememberedValue(paddingState)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1666827533)
                    composer.endReplaceGroup()
                    paddingState = transition.currentState()
                }
                val currentPaddingExpanded = paddingState as DerivedState
                composer.startReplaceGroup(1214881970)
                val initialPadding = if (currentPaddingExpanded.value as Boolean) {
                    ResourceGroups.dimensionInGroup(composer, -729529450, expandedPaddingRes, composer, false)
                } else {
                    ResourceGroups.dimensionInGroup(composer, -729527849, collapsedPaddingRes, composer, false)
                }
                composer.endReplaceGroup()
                val initialPaddingDp = DpValue(initialPadding)
                val paddingTargetChanged = composer.changed(transition)
                var paddingTarget = composer.rememberedValue()
                if (paddingTargetChanged || paddingTarget === empty) {
                    paddingTarget = DerivedStates.derive(TransitionStateLambda(transition, 14))
                    composer.updateRememberedValue(paddingTarget)
                }
                // The padding animation follows the same steps as the height animation: a
                // remembered current state, a derived target, and a default spring. The only
                // difference is which pair of padding dimensions is chosen.
                val targetPaddingExpanded = (paddingTarget as DerivedState).value as DerivedState
                composer.startReplaceGroup(1214881970)
                val targetPadding = if (targetPaddingExpanded.value as Boolean) {
                    ResourceGroups.dimensionInGroup(composer, -729529450, expandedPaddingRes, composer, false)
                } else {
                    ResourceGroups.dimensionInGroup(composer, -729527849, collapsedPaddingRes, composer, false)
                }
                composer.endReplaceGroup()
                val targetPaddingDp = DpValue(targetPadding)
                val paddingSegmentChanged = composer.changed(transition)
                var paddingSegment = composer.rememberedValue()
                if (paddingSegmentChanged || paddingSegment === empty) {
                    paddingSegment = DerivedStates.derive(TransitionStateLambda(transition, 15))
                    composer.updateRememberedValue(paddingSegment)
                }
                (paddingSegment as DerivedState).value
                composer.startReplaceGroup(-752587602)
                val paddingSpec = AnimationSpecs.defaultSpring()
                composer.endReplaceGroup()
                val paddingAnimation = TransitionFactory.createTransitionAnimation(
                    transition, initialPaddingDp, targetPaddingDp, paddingSpec, dpConverter, composer, 196608
                )
                val isWide = (composer.consume(deviceLocal) as DeviceInfo).isWide
                // This choice is remembered without keys, so a later change of isWide does not
                // switch between the 8dp and 24dp resources.
                var rememberedHorizontalPadding = composer.rememberedValue()
                if (rememberedHorizontalPadding === empty) {
                    rememberedHorizontalPadding = if (isWide) R.dimen.margin_padding_8dp else R.dimen.margin_padding_24dp
                    composer.updateRememberedValue(rememberedHorizontalPadding)
                }
                val horizontalPaddingRes = (rememberedHorizontalPadding as Number).toInt()
                // The box fills the width, and its height is the height animation's current value
                // read at composition time.
                val boxModifier = SizeModifiers.height(modifier.fillMaxWidth(1.0f), (heightAnimation.valueState.value as DpValue).value)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
                val hashCode = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.update(boxPolicy, setMeasurePolicy, composer)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.update(localMap, setLocalMap, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.update(hashCode, setKeyHash, composer)
                val onAttach = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.applyInit(onAttach, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.update(materialized, setModifier, composer)
                val topPadding = DimensionResources.dimen(R.dimen.margin_padding_16dp, composer)
                val base = Modifier
                // The background is pushed down by margin_padding_16dp and clipped to 8dp-rounded
                // corners, so it starts below the top of the box.
                CommonComponents.cardBackground(
                    0, composer,
                    UiExtensions.clip(
                        PaddingModifiers.padding(base, 0.0f, topPadding, 0.0f, 0.0f, 13).fillMaxSize(1.0f),
                        Shapes.rounded(DimensionResources.dimen(R.dimen.margin_padding_8dp, composer))
                    )
                )
                val rowAlignment = Alignments.rowCenterAlignment
                val arrangement = Arrangements.headerArrangement
                val rowModifier = PaddingModifiers.paddingSymmetric(base, DimensionResources.dimen(R.dimen.margin_padding_12dp, composer), 0.0f, 2).fillMaxSize(1.0f)
                val overlayAlignment = Alignments.overlayAlignment
                val alignedRowModifier = BoxScopeHelper.instance.align(rowModifier, overlayAlignment)
                val rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, rowAlignment, composer, 54)
                val rowHashCode = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(alignedRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(rowPolicy, setMeasurePolicy, composer)
                NodeUpdater.update(rowLocalMap, setLocalMap, composer)
                // The row uses the same node steps as the box above, reusing its factory and
                // setters, with the hash update and init assertion done in one call.
                ResourceGroups.updateHashAndInit(rowHashCode, composer, setKeyHash, composer, onAttach)
                NodeUpdater.update(rowMaterialized, setModifier, composer)
                // On tablets, a 64dp spacer at each end of the row narrows the space for the
                // fighter columns and the label. Each branch has its own group key, and the
                // non-tablet branches emit empty groups.
                if (isTablet) {
                    composer.startReplaceGroup(560317880)
                    BasicComposables.spacer(
                        composer,
                        SizeModifiers.width(base, DimensionResources.dimen(R.dimen.margin_padding_64dp, composer))
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(560426473)
                    composer.endReplaceGroup()
                }
                val homeFighter = group.homeFighter
                val fillHeight = base.fillMaxHeight(1.0f)
                val rowScope = RowScopeHelper.instance
                // The home and away columns each take weight 1 of the row's remaining width, so
                // the versus label keeps its natural width between two equal halves.
                val homeModifier = RowScopeHelper.weight(rowScope, fillHeight, 1.0f)
                ContentBlocks.fighterColumn(homeFighter, false, transition, homeModifier, composer, 56)
                val versusText = BasicComposables.string(R.string.dazn_vs, composer)
                // The body style is copied twice: first with scaledSp(32) in two of its fields,
                // then with AppColors.textColor.
                val versusStyle = TextStyleSpec.copy(
                    TextStyleSpec.copy(
                        AppTypography.body, 0L, FontScale.scaledSp(32, composer), null, null, 0L, 0,
                        FontScale.scaledSp(32, composer), null, null, 16646141
                    ),
                    AppColors.textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214
                )
                // The label's top padding tracks the padding animation's current value, and its
                // horizontal padding comes from the resource chosen by isWide.
                val versusModifier = PaddingModifiers.paddingSymmetric(
                    PaddingModifiers.padding(base, 0.0f, (paddingAnimation.valueState.value as DpValue).value, 0.0f, 0.0f, 13),
                    DimensionResources.dimen(horizontalPaddingRes, composer), 0.0f, 2
                )
                val textAlignment = Alignments.textAlignment
                TextComposables.text(
                    versusText, versusModifier.then(AlignModifier(textAlignment)), 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, versusStyle, composer, 0, 0, 65532
                )
                ContentBlocks.fighterColumn(
                    group.awayFighter, true, transition,
                    RowScopeHelper.weight(rowScope, base.fillMaxHeight(1.0f), 1.0f), composer, 56
                )
                if (isTablet) {
                    composer.startReplaceGroup(561361464)
                    BasicComposables.spacer(
                        composer,
                        SizeModifiers.width(base, DimensionResources.dimen(R.dimen.margin_padding_64dp, composer))
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(561470057)
                    composer.endReplaceGroup()
                }
                // The two endNode calls close the row and then the box, in reverse order of their
                // startReusableNode calls.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposableRestarter(group, expanded, modifier, changed, 6)
            }
        }

        @JvmStatic
        fun togglerCard(toggler: FocusToggler2, onToggle: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-542937046)
            val dirty = (if (composer.changed(toggler)) 4 else 2) or changed or
                (if (composer.changedInstance(onToggle)) 32 else 16) or 0x180
            val finalModifier: Modifier
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val isWide = (composer.consume(DeviceLocals.localDeviceInfo) as DeviceInfo).isWide
                val painter = PainterResources.painter(2131230932, 0, composer)
                val base = Modifier
                finalModifier = base
                val cardModifier: Modifier
                if (isWide) {
                    composer.startReplaceGroup(209569951)
                    composer.endReplaceGroup()
                    cardModifier = SizeModifiers.wrapContentHeight(base).fillMaxWidth(0.7f)
                } else {
                    composer.startReplaceGroup(209664656)
                    cardModifier = PaddingModifiers.paddingSymmetric(base, 0.0f, DimensionResources.dimen(R.dimen.margin_padding_32dp, composer), 1)
                    composer.endReplaceGroup()
                }
                val alignment = Alignments.cardAlignment
                val boxModifier = base.fillMaxSize(1.0f)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(alignment, false)
                val hashCode = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(boxPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.update(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.update(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.applyInit(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                // The card color is scrimColor at 0.8 alpha, the corners use margin_padding_16dp,
                // and TogglerContent receives the painter, onToggle, toggler and isWide.
                NodeUtils.card(
                    cardModifier, Shapes.rounded(DimensionResources.dimen(R.dimen.margin_padding_16dp, composer)),
                    ColorOps.withAlpha(0.8f, AppColors.scrimColor), null, 0.0f,
                    ComposableLambdas.rememberLambda(1166364961, TogglerContent(3, painter, onToggle, toggler, isWide), composer),
                    composer, 1769472, 24
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FocusTogglerRestarter(toggler, onToggle, finalModifier, changed)
            }
        }

        @JvmStatic
        fun viewEffect(onEvent: Function0<Any?>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1063434120)
            val dirty = (if (composer.changedInstance(onEvent)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val view = composer.consume(LocalView) as View
                val invalid = composer.changedInstance(view) or ((dirty and 0xe) == 4)
                var effect = composer.rememberedValue()
                if (invalid || effect === Composers.empty) {
                    effect = ViewEffectLambda(1, view, onEvent)
                    composer.updateRememberedValue(effect)
                }
                Effects.disposableEffect(view, effect as Function1<Any?, Any?>, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CallbackRestarter(changed, 4, onEvent)
            }
        }

        @JvmStatic
        fun createPathMeasure(): PathMeasureWrapper {
            // Each call wraps a new android.graphics.PathMeasure, so two wrappers never share
            // measuring state.
            return PathMeasureWrapper(PathMeasure())
        }

        @JvmStatic
        fun translateBounds(coordinates: Coordinates, source: SourceCoordinates, bounds: Bounds): Bounds {
            // Shifts bounds by the offset of source's bounds within coordinates, always calling
            // boundsOf with false.
            return bounds.translate(coordinates.boundsOf(source, false).offset())
        }

        @JvmStatic
        fun clearFocus(target: FocusTarget, forced: Boolean): Boolean {
            return when (target.currentFocusState()) {
                FocusNodeState.Active, FocusNodeState.Inactive -> true
                FocusNodeState.Captured -> forced
                FocusNodeState.ActiveParent -> {
                    val activeChild = UiSupport.activeChild(target)
                    // A missing active child counts as cleared, so an ActiveParent without a child
                    // still becomes Inactive.
                    if (if (activeChild != null) clearFocus(activeChild, forced) else true) {
                        target.dispatchFocusChange(FocusNodeState.ActiveParent, FocusNodeState.Inactive)
                        true
                    } else {
                        false
                    }
                }
            }
        }

        @JvmStatic
        fun toDomException(error: CredentialDomError, message: String, exception: Exception): Exception {
            if (exception is CreatePublicKeyCredentialDomException) {
                val type = "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/" + error.type
                val created = CreatePublicKeyCredentialDomException(message, type)
                if (type.length <= 0) {
                    Errors.throwIllegalState("type must not be empty")
                    throw NullPointerException()
                }
                return created
            }
            if (exception !is GetPublicKeyCredentialDomException) {
                throw FrameworkClassParsingException()
            }
            return GetPublicKeyCredentialDomException(error, message)
        }

        @JvmStatic
        fun findHandle(source: WrappedSource): SourceHandle? {
            if (source is DirectSource) {
                return source.handle
            }
            if (source is DelegatingSource) {
                return findHandle(source.delegate)
            }
            return null
        }

        @JvmStatic
        fun defaultButtonColors(composer: Composer): ButtonColorSet {
            val primary = AppColors.primaryColor
            val content = AppColors.contentColor
            return UiSupport.buttonColors(
                primary, ColorOps.withAlpha(0.6f, content), AppColors.surfaceColor, content, AppColors.disabledColor, composer, 0
            )
        }

        @JvmStatic
        fun colorStateListOf(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        @JvmStatic
        fun resolveAuthenticators(promptInfo: BiometricPromptInfo, cryptoObject: BiometricCryptoObject?): Int {
            val allowed = promptInfo.allowedAuthenticators
            if (allowed != 0) {
                return allowed
            }
            return if (cryptoObject != null) 15 else 255
        }

        @JvmStatic
        fun registerHandle(source: WrappedSource, registry: HandleRegistry) {
            val handle = findHandle(source)
            if (handle != null) {
                registry.register(handle, RegistrationMode.standard)
            }
        }

        @JvmStatic
        fun isPrimaryEnabled(source: SettingsSource): Boolean {
            // Calls settings() on each call and keeps nothing, so the answer follows the current
            // settings object; isSecondaryEnabled below works the same way.
            return source.settings().isPrimaryEnabled
        }

        @JvmStatic
        fun isSecondaryEnabled(source: SettingsSource): Boolean {
            return source.settings().isSecondaryEnabled
        }

        @JvmStatic
        fun propertySignature(
            property: ProtoProperty,
            nameTable: NameTable,
            typeTable: TypeTable,
            useField: Boolean,
            useSyntheticMethod: Boolean,
            requireField: Boolean
        ): MemberSignature? {
            // Returns null when the property has no signature extension. useField takes
            // precedence: when it is true but no field signature resolves, the synthetic method is
            // not tried. The synthetic method is read only when bit 1 of bitField is set, and its
            // name and descriptor come from nameTable and are joined without a separator.
            val extension = SignatureExtensions.propertySignature
            val signature = RuntimeUtils.extensionOf(property, extension) as PropertySignature?
            if (signature != null) {
                if (useField) {
                    val fieldSignature = SignatureResolver.fieldSignature(property, nameTable, typeTable, requireField)
                    if (fieldSignature != null) {
                        return MemberSignatures.fromField(fieldSignature)
                    }
                } else if (useSyntheticMethod && (signature.bitField and 2) == 2) {
                    val method = signature.syntheticMethod
                    val name = nameTable.getString(method.nameIndex)
                    val desc = nameTable.getString(method.descIndex)
                    return MemberSignature(name + desc)
                }
            }
            return null
        }

        @JvmStatic
        fun propertySignatureWithFlags(property: ProtoProperty, nameTable: NameTable, typeTable: TypeTable, flags: Int): MemberSignature? {
            // Flag bit 8 clear asks for the field form, flag bit 0x10 clear allows the synthetic
            // method, and requireField is always true. Example: flags 0 try the field path only;
            // flags 8 skip it and try the synthetic method; flags 0x18 return null.
            return propertySignature(property, nameTable, typeTable, (flags and 8) == 0, (flags and 0x10) == 0, true)
        }

        @JvmStatic
        fun isDeviceCredentialAllowed(authenticators: Int): Boolean {
            return (authenticators and 0x8000) != 0
        }
    }
}
