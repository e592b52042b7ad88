/*
 * Runs many small lambda bodies through one Function2 whose invoke picks a branch by the kind tag
 * and casts captured, p1 and p2 to the types that branch expects. Composable branches read p1 as
 * the Composer and p2 as the changed-flags Int and either run their content or skip the group.
 * Other branches record lifecycle events, launch coroutines, merge or match state-change sets,
 * check a flow's emitting context, or turn a packed size into a packed offset. The dispatcher
 * keeps nothing besides kind and captured, so pairing a kind with the wrong captured type fails
 * with a ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.foundation.layout.fillMaxSize
import com.belroro.compose.main.MainActivity
import com.belroro.compose.main.MainViewModel
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.Alignment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.belroro.widget.compose.widget.badges.BadgeStyle

/** Dispatcher for all synthesised lambda bodies captured alongside a kind tag. */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes captured first; flags is accepted but not stored, so instances that differ only in
     * flags behave the same.
     */
    constructor(captured: Any?, flags: Int, kind: Int) : this(kind, captured)

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Results differ by branch: Unit for side effects, true for kind 10, an Int for the
        // context fold in kind 9, a list or null for kind 4, and an IntOffsetValue for the
        // alignment branches.
        return when (kind) {
            0 -> {
                val outer = captured as NodeReleaseTracker
                val event = p2
                // Only p2 is examined. The three type checks are independent, so an event that
                // matches several types gets every matching treatment.
                if (event is NodeLifecycleCallback) {
                    val exposureEvent = event
                    var released = outer.releasedCallbacks as ObjectScatterSet?
                    if (released == null) {
                        EmptyObjectSets.EMPTY
                        released = ObjectScatterSet()
                        outer.releasedCallbacks = released
                    }
                    released.insert(exposureEvent)
                    (outer.callbackList as CallbackList).add(exposureEvent)
                }
                if (event is RememberedHolder) outer.forget(event)
                if (event is RecomposeScopeHandle) event.release()
                Unit
            }
            1 -> {
                val url = captured as String
                val composer = p1 as Composer
                // p2 is not read here; the changed mask is computed from the constant 1 through
                // updateChangedFlags.
                TextBlocks.show(url, composer, ResultUtils.updateChangedFlags(1))
                Unit
            }
            2 -> {
                val outer = captured as ScopeHolder
                // p2 carries the index. launch returns at once and IndexedTask runs later in
                // outer.scope, so this branch never waits for it.
                val intValue = p2 as Int
                (outer.scope).launch(block = IndexedTask(outer, intValue, null, 4) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            3 -> {
                val onResult = captured as ComposableContent
                val composer = p1 as Composer
                // Same shape as kind 1: p2 is ignored and the mask comes from
                // updateChangedFlags(1).
                onResult.render(ResultUtils.updateChangedFlags(1), composer)
                Unit
            }
            4 -> {
                val save = captured as Function2<Any?, Any?, Any?>
                val scope = p1 as SaveScope
                // The captured saver builds the list first. Each non-null item is then checked
                // against the scope's registry, and a null registry skips the check.
                val list = save.invoke(scope, p2) as List<*>
                for (i in 0 until list.size) {
                    val item = list[i]
                    if (item != null) {
                        val registry = scope.registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            // The message names the first item that fails, e.g. index 2 in a list
                            // of three, and the save is aborted.
                            throw IllegalArgumentException("item at index $i can't be saved: $item")
                        }
                    }
                }
                // An empty list is saved as null. A non-empty one is copied into a new ArrayList,
                // so later changes to the source list do not alter the saved value.
                if (list.isNotEmpty()) ArrayList(list) else null
            }
            5 -> {
                val owner = captured as MainActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                MainActivity.composeFlags
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed 6 gives 2 and allows skipping, while changed 5 gives 1 and
                // forces execution.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // rememberedValue returns slots in call order, so the remember steps below
                    // must run in this same order on every composition. EMPTY marks a slot that
                    // has not been filled yet.
                    var scopeSlot = composer.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    if (scopeSlot === empty) {
                        scopeSlot = CompositionScopes.createScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeSlot)
                    }
                    val scope = scopeSlot as ScopeRef
                    var hostSlot = composer.rememberedValue()
                    if (hostSlot === empty) {
                        hostSlot = SnackbarState()
                        composer.updateRememberedValue(hostSlot)
                    }
                    val snackbarState = hostSlot as SnackbarState
                    ActivityStates.cache
                    // The activity-state factory is rebuilt whenever owner is a different
                    // instance, not only on the first composition.
                    val ownerChanged = composer.changedInstance(owner)
                    var factorySlot = composer.rememberedValue()
                    if (ownerChanged || factorySlot === empty) {
                        factorySlot = ActivityLambda(owner, 1)
                        composer.updateRememberedValue(factorySlot)
                    }
                    val activityState = ActivityStates.remember(owner, factorySlot as Function0<*>, composer)
                    // uiState is collected as Compose state, so later view-model updates recompose
                    // this content.
                    val uiState = FlowStates.collectAsState((owner.viewModelLazy.value as MainViewModel).uiState, composer, 0)
                    val events = owner.snackbarController.events
                    val scopeChanged = composer.changedInstance(scope)
                    var handlerSlot = composer.rememberedValue()
                    // The event handler captures scope and snackbarState, so it is replaced
                    // whenever scope is a different instance.
                    if (scopeChanged || handlerSlot === empty) {
                        handlerSlot = com.appsflyer.g(11, scope, snackbarState)
                        composer.updateRememberedValue(handlerSlot)
                    }
                    ComposeUtils.observeEvents(events, snackbarState, handlerSlot as Function1<*, *>, composer, 48, 0)
                    val isTablet = owner.deviceHelper.isTablet()
                    // The content lambda is wrapped with rememberLambda under a fixed key.
                    // isTablet is read on each run and passed to the theme.
                    MainTheme.theme(
                        48,
                        ComposeUtils.rememberLambda(1329704830, MainContentLambda(owner, snackbarState, activityState, uiState, 0), composer),
                        composer,
                        isTablet
                    )
                } else {
                    // When skipping, nothing is remembered or read, so the earlier slots keep
                    // their values.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val content = captured as TableContent
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same skip rule as kind 5. The content gets a full-size decorated
                // modifier and null as its second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.render(
                        ModifierExtras.decorate(composer, BaseModifier.EMPTY.fillMaxSize(1.0f)),
                        null,
                        composer,
                        0,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val holder = captured as ProgressHolder
                val value = p1 as Float
                // p1 is the new float value; p2 is ignored.
                holder.state.setFloat(value)
                Unit
            }
            8 -> {
                val recomposer = captured as RecomposeController
                val changed = p1 as Set<*>
                var continuation: Any? = null
                // Changes are merged under the recomposer lock. When the state is below Idle, the
                // notification is dropped and pendingChanges is not touched.
                synchronized(recomposer.lock) {
                    if ((recomposer.stateFlow.value as RecomposeState) >= RecomposeState.Idle) {
                        val pending = recomposer.pendingChanges
                        // For a SetWrapper the backing set's slot arrays are scanned directly
                        // instead of going through an iterator.
                        if (changed is SetWrapper) {
                            val wrapped = changed.set
                            val elements = wrapped.elements
                            val metadata = wrapped.metadata
                            // lastIndex is metadata.size - 2, so the final metadata word is never
                            // scanned. A one-word array gives -1 and skips the scan.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every word before lastIndex and 7 at
                                        // lastIndex. With lastIndex 1: i 0 gives inv(-1)=0, so 8;
                                        // i 1 gives inv(0)=-1, whose top bit makes 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A tag below 128 has its high bit clear and marks a
                                            // filled slot. Its element is at i*8+j, e.g. word 2,
                                            // byte 3 is element 19.
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // A non-state element is always queued. A
                                                // StateObject is queued only when isReadIn(1) is
                                                // true; the plain-iteration branch below applies the
                                                // same filter.
                                                if (element !is StateObject || element.isReadIn(1)) {
                                                    pending.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A word that yielded fewer than 8 slots is the last one,
                                        // so the scan ends there.
                                        if (count != 8) break
                                    }
                                    if (i == lastIndex) break
                                    i++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is StateObject && !element.isReadIn(1)) continue
                                pending.add(element)
                            }
                        }
                        // The continuation is taken while the lock is held but resumed after
                        // leaving it, so the lock is not held while the waiting coroutine
                        // continues.
                        continuation = recomposer.nextContinuation()
                    }
                }
                if (continuation != null) {
                    (continuation as PendingContinuation<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            9 -> {
                var acc = p1 as Int     // running accumulator
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // Applied to each element of the emitting context. A matching element adds 1 to
                // acc, and a mismatching non-Job element returns Int.MIN_VALUE, far below any
                // count built by adding 1.
                val collectElement = (captured as SafeFlowCollector).collectContext[key]
                if (key === ContextKeys.JOB) {
                    // Uncommon case - more complicated check for Job accumulator
                    // as for different coroutines Job's parent may be different
                    val expected = collectElement as JobElement?
                    var current = element as JobElement?
                    var emitter: JobElement? = null
                    // Walk up through scope jobs to the first other parent
                    while (current != null) {
                        if (current === expected || current !is ScopeJob) {
                            emitter = current
                            break
                        }
                        // The parent link is read with a volatile Unsafe load at
                        // parentHandleOffset. A null handle ends the walk with emitter left null.
                        val handle = UnsafeAccess.unsafe.getObjectVolatile(current, JobFields.parentHandleOffset) as ParentHandle?
                        current = if (handle != null) handle.parent else null
                    }
                    // The walk must stop exactly at the collector's Job. Reaching a different
                    // non-scope Job, or running out of parents while a Job is expected, throws
                    // IllegalStateException through error.
                    if (emitter !== expected) error(
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $emitter, expected child of $expected.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                    // A Job key counts as a match only when the collector has a Job. When both
                    // sides are null, acc is returned unchanged.
                    if (expected != null) acc = acc + 1
                    acc
                } else {
                    if (element !== collectElement) Int.MIN_VALUE else acc + 1
                }
            }
            10 -> {
                // p1 and p2 are passed to FlingTask in that order. The fling runs later in the
                // node's scope, and the branch returns true before it starts.
                val outer = captured as DragScrollNode
                val dragAmount = p1 as Float
                val consumedVelocity = p2 as Float
                (outer.coroutineScope()).launch(block = FlingTask(outer, dragAmount, consumedVelocity, null) as suspend CoroutineScope.() -> Unit)
                true
            }
            11 -> {
                val outer = captured as ItemsContent
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each item gets a click lambda bound to its own index, so clicking item 3
                    // passes index 3 together with the shared state.
                    outer.state.items.forEachIndexed { index, template ->
                        val state = outer.state
                        (template as ItemRenderer).render(state.selection, ItemClickLambda(state, index), BaseModifier.EMPTY, composer, 448)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val outer = captured as CardBadgeState
                val it = outer.data
                val p0 = p1 as Composer
                val changed = p2 as Int
                if (p0.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = BaseModifier.EMPTY
                    // The block below emits one layout node by hand. It starts a reusable node,
                    // creates it only while inserting and otherwise reuses the existing one, then
                    // applies policy, locals, key hash and modifier before any children.
                    val policy = BoxLayouts.measurePolicy(Alignment.TopStart, false)
                    val keyHash = p0.compoundKeyHash.hashCode()
                    val locals = p0.currentLocals()
                    val materialized = p0.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    p0.startReusableNode()
                    if (p0.inserting) {
                        p0.createNode(factory)
                    } else {
                        p0.useNode()
                    }
                    NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, p0)
                    NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, p0)
                    NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, p0)
                    NodeUpdater.update(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, p0)
                    NodeUpdater.set(materialized, ComposeUiNode.SetModifier, p0)
                    val boxScope = BoxScopeImpl.INSTANCE
                    // Every branch below opens and closes its own replace group, even when it
                    // emits nothing, so each choice keeps a distinct group in the composition.
                    p0.startReplaceGroup(221471356)
                    if (!it.title.isBlank()) {
                        p0.startReplaceGroup(221476160)
                        TextViews.label(it.title, null, null, null, null, 2131230917, null, p0, 0, 94)
                        p0.end(false)
                        // Icon and badge are considered only for a non-blank title. The icon is
                        // drawn unless the whole state equals DEFAULT.
                        if (!outer.equals(CardBadgeState.DEFAULT)) {
                            p0.startReplaceGroup(221756307)
                            val painter = PainterResources.load(IconSet.resolve(outer.iconKind, IconSize.Small), 0, p0)
                            val t = DimenResources.dimension(com.belroro.R.dimen.margin_padding_8dp, p0)
                            Images.image(
                                painter,
                                null,
                                SizeModifiers.height(SizeModifiers.width(Paddings.padding(modifier, DimenResources.dimension(com.belroro.R.dimen.margin_padding_8dp, p0), t, 0.0f, 0.0f, 12), DimenResources.dimension(com.belroro.R.dimen.icon_size_16dp, p0)), DimenResources.dimension(com.belroro.R.dimen.icon_size_10dp, p0)),
                                null,
                                null,
                                0.0f,
                                null,
                                p0,
                                56,
                                120
                            )
                            p0.end(false)
                        } else {
                            p0.startReplaceGroup(222346361)
                            p0.end(false)
                        }
                        // The badge is aligned to the bottom end of the box and is left out when
                        // badge equals BadgeInfo.NONE.
                        if (!outer.badge.equals(BadgeInfo.NONE)) {
                            p0.startReplaceGroup(222397759)
                            val badge = outer.badge
                            val style = BadgeStyle.Normal
                            val t = DimenResources.dimension(com.belroro.R.dimen.margin_padding_4dp, p0)
                            Badges.badge(
                                badge,
                                style,
                                true,
                                boxScope.align(
                                    Paddings.padding(modifier, DimenResources.dimension(com.belroro.R.dimen.margin_padding_4dp, p0), 0.0f, 0.0f, t, 6),
                                    Alignment.BottomEnd
                                ),
                                p0,
                                440,
                                0
                            )
                            p0.end(false)
                        } else {
                            p0.startReplaceGroup(222884025)
                            p0.end(false)
                        }
                    } else {
                        p0.startReplaceGroup(221661199)
                        p0.end(false)
                    }
                    // The first end closes the replace group opened before the title check.
                    // end(true) then closes the node begun by startReusableNode.
                    p0.end(false)
                    p0.end(true)
                } else {
                    p0.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val outer = captured as StateChangeWatcher
                val changed = p1 as Set<Any?>
                var signal: SignalChannel? = null
                // Matching runs under outer.lock. Without a watched set, only watchedObject is
                // looked up in changed; otherwise the first watched element found in changed ends
                // the scan.
                synchronized(outer.lock) {
                    val matchingSet = outer.watchedSet
                    if (matchingSet == null) {
                        if ((changed as Iterable<Any?>).contains(outer.watchedObject)) {
                            signal = outer.signal
                        }
                    } else {
                        val elements = matchingSet.elements
                        val metadata = matchingSet.metadata
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            scan@ while (true) {
                                var slot = metadata[i]
                                // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // This is the same slot walk as in kind 8: 8 slots per word, 7
                                    // at lastIndex, and tags below 128 mark filled slots.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L && changed.contains(elements[(i shl 3) + j])) {
                                            signal = outer.signal
                                            break@scan
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) break
                                }
                                if (i == lastIndex) break
                                i++
                            }
                        }
                    }
                }
                // notify runs after the lock is released, and at most once per call no matter how
                // many elements match.
                signal?.notify(Unit)
                Unit
            }
            14 -> {
                val outer = captured as ChangeObserver
                val changed = p1 as Set<*>
                val pending = outer.pendingChanges
                // This is a lock-free merge into pendingChanges. Null becomes the set itself, a
                // single set becomes the two-item list old then new, and a list gets the new set
                // prepended, e.g. [A, B] plus C gives [C, A, B].
                loop@ while (true) {
                    val snapValue = pending.get()
                    val newValue: Any? = when (snapValue) {
                        null -> changed
                        is Set<*> -> listOf(snapValue, changed)
                        is List<*> -> listOf<Any?>(changed) + (snapValue as Collection<Any?>)
                        else -> {
                            // Any other stored value is reported through ComposeErrors.fail. If
                            // that call returns, the branch returns null and pending is left
                            // unchanged.
                            ComposeErrors.fail("Unexpected notification")
                            return null
                        }
                    }
                    // A failed compareAndSet is retried only while the stored value is still the
                    // snapshot. Once another thread has changed it, the merge is rebuilt from the
                    // new value.
                    while (!pending.compareAndSet(snapValue, newValue)) {
                        if (pending.get() !== snapValue) continue@loop
                    }
                    break
                }
                // The scheduler receives an ObserverTask only when processChanges returns true.
                if (outer.processChanges()) outer.scheduler.invoke(ObserverTask(4, outer))
                Unit
            }
            15 -> {
                val other = p1 as IntSizeValue
                val other1 = p2 as LayoutDir
                // packed keeps the width in its high 32 bits. The aligned x goes back into the
                // high half, giving an offset of (k, 0), e.g. k 50 becomes 50 shl 32.
                val k = (captured as HorizontalAligner).align(0, (other.packed shr 32).toInt(), other1)
                IntOffsetValue(k.toLong() shl 32)
            }
            16 -> {
                val other = p1 as IntSizeValue
                val k = (captured as VerticalAligner).align(0, (other.packed and 0xffffffffL).toInt())
                // The height is in the low 32 bits. Masking to 32 bits keeps a negative k from
                // spilling into the x half, e.g. k -1 gives 0xffffffff, which is offset (0, -1).
                IntOffsetValue(k.toLong() and 0xffffffffL)
            }
            else -> {
                val other = p1 as IntSizeValue
                val other1 = p2 as LayoutDir
                // The whole packed size is passed at once, and the returned k is used directly as
                // the packed offset.
                val k = (captured as BoxAligner).align(0L, other.packed, other1)
                IntOffsetValue(k)
            }
        }
    }
}
