/*
 * Collects top-level helpers for a Compose Android app: mappings between bottom-bar tabs and their
 * positions, composable functions that cache objects in the composer's slot table, scroll and
 * gradient-background modifiers, composition-local providers, and utilities for colors, lazy-list
 * pinned items, WorkManager cancellation, JVM class lookup and coroutine scopes. The composable
 * helpers take a Composer and one or more changed words. They fill in per-parameter change bits,
 * decide whether to run or skip, and then register a restart lambda that can call them again.
 * Every helper that uses rememberedValue depends on reading slots in the same order on every
 * composition. The only shared mutable pieces are the nullable cachedState and the lock that
 * guards ViewModel scope creation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import com.belroro.repositories.models.Catalogue
import kotlinx.coroutines.Dispatchers
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import android.content.Context
import android.graphics.Paint
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.Display

import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.ui.platform.LocalContext

import java.io.Serializable
import java.util.Objects

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.DispatchException
import androidx.compose.ui.Modifier

var cachedState: StateCache? = null

val zeroInt = 0

val zero = 0

/**
 * A prebuilt composable block that differs from opaqueState only in the integer given to
 * SingletonContent (0 here, 1 there); being top-level, one instance is shared by all users.
 */
val transparentState = ComposableBlock(SingletonContent(0.toByte(), 0), false, 954879418)

val opaqueState = ComposableBlock(SingletonContent(0.toByte(), 1), false, 1918065384)

// Value types that can be stored in a Bundle directly.
val parcelableTypes = arrayOf(
    Serializable::class.java, Parcelable::class.java, String::class.java,
    SparseArray::class.java, Binder::class.java, Size::class.java, SizeF::class.java
)

/**
 * CIE xy chromaticity coordinates of standard illuminant C; the D50, D55 and D65 values below
 * follow the same form.
 */
val illuminantC = Chromaticity(0.31006f, 0.31616f)

val illuminantD50 = Chromaticity(0.34567f, 0.3585f)

val illuminantD55 = Chromaticity(0.32168f, 0.33767f)

val illuminantD65 = Chromaticity(0.31271f, 0.32902f)

/**
 * The D50 reference white in XYZ form, scaled so that Y is 1.
 */
val d50WhitePoint = floatArrayOf(0.964212f, 1.0f, 0.825188f)

/**
 * Each sentinel is a single shared instance, so it can be told apart from real values, including
 * null, by reference comparison.
 */
val nullSentinel = SymbolToken("NULL", 4, false)

val uninitializedSentinel = SymbolToken("UNINITIALIZED", 4, false)

val doneSentinel = SymbolToken("DONE", 4, false)

/**
 * Guards the check-then-create sequence in getViewModelScope, so two threads asking for the same
 * ViewModel's scope cannot each create one.
 */
val viewModelScopeLock = SharedMonitor(18)

/**
 * Maps a tab to its position in the bottom bar. The kids profile has no Catalogue slot, so later
 * tabs move one place left; for example, Search is 1 for kids and 2 otherwise. This must stay the
 * inverse of tabFromIndex.
 */
fun tabToIndex(tab: Tab, isKids: Boolean): Int {
    if (isKids) {
        return when (tab) {
            Tab.General -> 0
            Tab.Search -> 1
            Tab.Watching -> 2
            Tab.Settings -> 3
            else -> {
                // A tab with no slot for this profile, such as Catalogue for kids, is reported
                // through failWithValue; if that call returns, position 0 is used.
                MessageErrors.failWithValue("Cant resolve tab index of ", tab, " for kids profile.")
                0
            }
        }
    } else {
        return when (tab) {
            Tab.General -> 0
            Tab.Search -> 2
            Tab.Watching -> 3
            Tab.Settings -> 4
            Tab.Catalogue -> 1
            else -> {
                MessageErrors.failWithValue("Cant resolve tab index of ", tab, ".")
                0
            }
        }
    }
}

fun rememberCachedValue(
    block: CoroutineBlock,
    orientation: Orientation,
    composer: Composer,
    changed: Int
): OrientedState {
    // Bits 1-3 of changed describe block. For example, with changed = 4 the caller reports a
    // change, so (4 and 6) == 4 forces a new value. With changed = 0 the state is unknown, 0 xor 6
    // = 6 > 4, and the composer is asked. With changed = 2 nothing is rechecked.
    val invalidFlag = if ((changed and 0xe xor 6) > 4 && composer.changed(block) || (changed and 6) == 4) 1 else 0
    val cached = composer.rememberedValue()
    // A new OrientedState is stored when block changed or when the slot is still empty on the
    // first composition; otherwise the stored instance is returned.
    return if (invalidFlag != 0 || cached === ComposerEmpty.EMPTY) {
        OrientedState(block, orientation).also { composer.updateRememberedValue(it) }
    } else {
        cached as OrientedState
    }
}

// Keeps a single element as is and turns further elements into a list.
fun appendToList(current: Any?, element: Any?): Any? {
    // The caller must store the return value, because the first append returns the bare element
    // and the second one returns a new list. For example: null + a gives a, a + b gives [a, b],
    // and [a, b] + c adds c to that same list.
    return if (current == null) {
        element
    } else if (current is ArrayList<*>) {
        (current as ArrayList<Any?>).add(element)
        // A current value that is already an ArrayList is extended in place rather than wrapped,
        // so the same list object is returned.
        current
    } else {
        // Created with room for four elements; current stays first so that insertion order is
        // kept.
        ArrayList<Any?>(4).apply {
            add(current)
            add(element)
        }
    }
}

/**
 * Remembers a factory that creates the initial scroll state, then passes it to rememberSaved with
 * ScrollingState.SAVER, so the scroll state can be restored from saved state instead of starting
 * over.
 */
fun rememberScrollState(composer: Composer): ScrollingState {
    val inputs = arrayOf<Any?>()
    // Compares the constant 0 with its slot, which reads as changed only when the slot has no
    // earlier value.
    val changed = composer.changed(0)
    val cached = composer.rememberedValue()
    val factory: Any? = if (changed || cached === ComposerEmpty.EMPTY) {
        InitialValueProvider(20).also { composer.updateRememberedValue(it) }
    } else {
        cached
    }
    val function = factory as Function0<*>
    val state =
        StateCalls.rememberSaved(inputs, ScrollingState.SAVER, function, composer, 0) as ScrollingState
    return state
}

/**
 * Builds the scroll modifier chain in this order: an orientation-specific clip, then the
 * scrollable gesture node bound to the state's interaction source, then the layout element that
 * measures and offsets the content. isVertical drives both the orientation and the layout element.
 */
fun scrollingModifier(
    modifier: Modifier,
    state: ScrollingState,
    enabled: Boolean,
    isVertical: Boolean
): Modifier {
    val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
    val interactionSource = state.interactionSource
    val vertical = Orientation.Vertical
    val root = Modifier
    // The clip is built on a fresh Modifier and appended after the caller's modifier, so caller
    // modifiers come before the clip in the chain.
    return modifier.then(
        if (orientation == vertical) ModifierClips.clip(root, ScrollClipShapes.VERTICAL)
        else ModifierClips.clip(root, ScrollClipShapes.HORIZONTAL)
    )
        .then(ScrollableNodeElement(null, null, null, interactionSource, orientation, state, enabled, true))
        .then(ScrollingLayoutElement(state, isVertical))
}

/**
 * Horizontal variant of scrollingModifier; scrolling is enabled unless the caller says otherwise.
 */
fun horizontalScrollModifier(
    modifier: Modifier,
    state: ScrollingState,
    enabled: Boolean = true
): Modifier = scrollingModifier(modifier, state, enabled, false)

/**
 * Inverse of tabToIndex for the same profile; for example, index 1 is Search for kids and
 * Catalogue otherwise.
 */
fun tabFromIndex(index: Int, isKids: Boolean): Tab? {
    if (isKids) {
        return when (index) {
            0 -> Tab.General
            1 -> Tab.Search
            2 -> Tab.Watching
            3 -> Tab.Settings
            else -> {
                // Indexes outside 0..3 for kids, or 0..4 otherwise, are reported through
                // failWithIndex, and null is returned if that call returns.
                IndexMessageErrors.failWithIndex(index, " for kids profile.", "Cant resolve tab by index of ")
                null
            }
        }
    } else {
        return when (index) {
            0 -> Tab.General
            1 -> Tab.Catalogue
            2 -> Tab.Search
            3 -> Tab.Watching
            4 -> Tab.Settings
            else -> {
                IndexMessageErrors.failWithIndex(index, ".", "Cant resolve tab index of ")
                null
            }
        }
    }
}

/**
 * Fills a Bundle with the option keys of the Google ID library's sign-in-with-Google credential
 * request. These are the server client ID, no nonce, no hosted-domain filter, auto-select turned
 * on, and the credential subtype. The keys are read back by their exact strings, so the text must
 * match.
 */
fun buildSignInBundle(serverClientId: String): Bundle {
    val bundle = Bundle()
    bundle.putString(
        "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID",
        serverClientId
    )
    // Storing null still places the key in the bundle, so the key exists with no value instead of
    // being absent.
    bundle.putString(
        "com.google.android.libraries.identity.googleid" +
                ".siwg.BUNDLE_KEY_NONCE",
        null
    )
    bundle.putString(
        "com.google.android.libraries.identity.googleid" +
                ".siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER",
        null
    )
    bundle.putBoolean(
        "com.google.android.libraries.identity.googleid" +
                ".siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED",
        true
    )
    // Tags the bundle with the sign-in-with-Google ID token credential subtype.
    bundle.putString(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE",
        "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL"
    )
    return bundle
}

fun throwNullArgument(argumentIndex: Int) {
    val args = arrayOfNulls<Any>(3)
    when (argumentIndex) {
        1 -> args[0] = "member"
        2, 4, 6, 8 -> args[0] = "descriptor"
        3 -> args[0] = "element"
        5 -> args[0] = "field"
        7 -> args[0] = "javaClass"
        else -> args[0] = "fqName"
    }
    args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache$1"
    when (argumentIndex) {
        1, 2 -> args[2] = "recordMethod"
        3, 4 -> args[2] = "recordConstructor"
        5, 6 -> args[2] = "recordField"
        7, 8 -> args[2] = "recordClass"
        else -> args[2] = "getClassResolvedFromSource"
    }
    throw IllegalArgumentException(String.format("Argument for @NotNull parameter \'%s\' of %s.%s must not be null", *args))
}

/**
 * Resolves defaults for a paged status-bar view and remembers a controller keyed on source and the
 * settings flag. It also keeps a visibility flag, disposes the controller when it is replaced,
 * runs two launched effects for callbacks and auto-advance, and renders the content inside a
 * visibility tracker. At the end it registers a restart lambda with the resolved values.
 */
fun StatusBarLayout(
    source: StatusBarSource,
    modifier: Modifier,
    transitionHost: TransitionHost,
    scaleMode: ScaleMode?,
    startIndex: Int,
    intervalMillis: Long,
    autoAdvance: Boolean,
    loop: Boolean,
    onPageChanged: Function1<*, *>,
    onPageClicked: Function1<*, *>,
    onFinished: Function0<*>,
    onStateChanged: Function1<*, *>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // Parameters are copied into vars so that default values can replace them and reach the
    // restart lambda.
    var startIndex = startIndex
    var intervalMillis = intervalMillis
    var autoAdvance = autoAdvance
    var loop = loop
    composer.startRestartGroup(-1121621990)
    // Change-tracking flags: two bits per parameter, "defaults" marks parameters left at their default.
    var dirty = (if (composer.changed(source)) 4 else 2) or changed
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        // Each parameter uses a three-bit slot. For the modifier, 16 records unchanged, 32 records
        // changed, and 0x30 is set when the default applies; the slots below follow the same
        // layout, shifted by three bits each.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // The composer is asked only when the caller left this slot's bits at zero, meaning
        // unknown.
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val hostDefault = defaults and 4
    var currentHost = transitionHost
    if (hostDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(transitionHost)) 256 else 128)
    }
    val scaleModeDefault = defaults and 8
    if (scaleModeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        // scaleMode is compared by ordinal, with null mapped to -1, so switching between null and
        // any mode counts as a change.
        dirty = dirty or (if (composer.changed(if (scaleMode == null) -1 else scaleMode.ordinal)) 2048 else 1024)
    }
    val indexDefault = defaults and 0x10
    if (indexDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(startIndex)) 16384 else 8192)
    }
    val intervalDefault = defaults and 0x20
    if (intervalDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(intervalMillis)) 131072 else 65536)
    }
    val autoAdvanceDefault = defaults and 0x40
    if (autoAdvanceDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(autoAdvance)) 1048576 else 524288)
    }
    val loopDefault = defaults and 0x80
    // loop and the two page callbacks skip the caller-bits test and query the composer whenever
    // they are not defaulted; the caller's bits are still ORed in from the start.
    dirty = if (loopDefault != 0) {
        dirty or 0xc00000
    } else {
        dirty or (if (composer.changed(loop)) 8388608 else 4194304)
    }
    val pageChangedDefault = defaults and 0x100
    dirty = if (pageChangedDefault != 0) {
        dirty or 0x6000000
    } else {
        // changedInstance compares by identity, so a new lambda instance counts as changed even if
        // it behaves the same.
        dirty or (if (composer.changedInstance(onPageChanged)) 67108864 else 33554432)
    }
    val pageClickedDefault = defaults and 0x200
    dirty = if (pageClickedDefault != 0) {
        dirty or 0x30000000
    } else {
        dirty or (if (composer.changedInstance(onPageClicked)) 536870912 else 268435456)
    }
    val finishedDefault = defaults and 0x400
    // The first word holds ten slots and bit 0, so onFinished (bits 1-3) and onStateChanged (bits
    // 4-6) spill into this second word.
    var dirty1 = if (finishedDefault != 0) {
        changed1 or 6
    } else {
        changed1 or (if (composer.changedInstance(onFinished)) 4 else 2)
    }
    val stateChangedDefault = defaults and 0x800
    if (stateChangedDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onStateChanged)) 32 else 16)
    }
    val currentOnFinished: Function0<*>
    val currentScaleMode: ScaleMode?
    val currentOnPageChanged: Function1<*, *>
    val currentOnPageClicked: Function1<*, *>
    val currentOnStateChanged: Function1<*, *>
    // The mask keeps bit 0 and the low bit of each slot. The body is skipped only when both words
    // show every slot with its low bit set (unchanged or defaulted) and bit 0 clear. For example,
    // a changed onFinished adds 4 to dirty1, which clears the expected pattern, so the body runs.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18, dirty and 1)) {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // The defaults are UiDefaults.DEFAULT_HOST, ScaleMode.BOTH, start index 0, 2000 ms
        // interval, auto-advance on and looping on.
        currentHost = if (hostDefault != 0) UiDefaults.DEFAULT_HOST else currentHost
        currentScaleMode = if (scaleModeDefault != 0) ScaleMode.BOTH else scaleMode
        if (indexDefault != 0) {
            startIndex = 0
        }
        if (intervalDefault != 0) {
            intervalMillis = 2000L
        }
        if (autoAdvanceDefault != 0) {
            autoAdvance = true
        }
        loop = if (loopDefault != 0) true else loop
        val empty = ComposerEmpty.EMPTY
        if (pageChangedDefault != 0) {
            // Default callbacks are remembered once, so the same instance is reused. Each
            // rememberedValue call takes the next slot, so the number and order of these calls
            // must not change between compositions with the same defaults.
            var cached = composer.rememberedValue()
            if (cached === empty) {
                cached = DefaultCallback(4)
                composer.updateRememberedValue(cached)
            }
            currentOnPageChanged = cached as Function1<*, *>
        } else {
            currentOnPageChanged = onPageChanged
        }
        if (pageClickedDefault != 0) {
            var cached = composer.rememberedValue()
            if (cached === empty) {
                cached = DefaultCallback(5)
                composer.updateRememberedValue(cached)
            }
            currentOnPageClicked = cached as Function1<*, *>
        } else {
            currentOnPageClicked = onPageClicked
        }
        if (finishedDefault != 0) {
            var cached = composer.rememberedValue()
            if (cached === empty) {
                cached = DefaultAction(5)
                composer.updateRememberedValue(cached)
            }
            currentOnFinished = cached as Function0<*>
        } else {
            currentOnFinished = onFinished
        }
        if (stateChangedDefault != 0) {
            var cached = composer.rememberedValue()
            if (cached === empty) {
                cached = DefaultCallback(6)
                composer.updateRememberedValue(cached)
            }
            currentOnStateChanged = cached as Function1<*, *>
        } else {
            currentOnStateChanged = onStateChanged
        }
        // Packs source's bits into slot 0 and moves startIndex's bits (0xe000 shifted right by 9)
        // into slot 1, forming a changed word shaped like the one for a nested call. Only the
        // source part is tested below.
        val sourceFlags = (dirty and 0xe) or ((dirty shr 9) and 0x70)
        val context = composer.consume(LocalContext) as Context
        val settingsEnabled = (composer.consume(AppLocals.LOCAL_SETTINGS) as LocalSettings).enabled
        // The controller is rebuilt when source is known or found to have changed, or when the
        // settings flag read from the composition local differs from its stored value.
        val controllerInvalid = (((sourceFlags and 0xe) xor 6) > 4 && composer.changed(source) || (sourceFlags and 6) == 4) or
                composer.changed(settingsEnabled)
        var controllerValue = composer.rememberedValue()
        if (controllerInvalid || controllerValue === empty) {
            controllerValue = StatusBarController(context, source, startIndex, settingsEnabled)
            composer.updateRememberedValue(controllerValue)
        }
        val controller = controllerValue as StatusBarController

        // The visibility flag starts false and is stored only once, so it outlives controller
        // rebuilds.
        var stateValue = composer.rememberedValue()
        if (stateValue === empty) {
            stateValue = StateCalls.mutableStateOfValue(false)
            composer.updateRememberedValue(stateValue)
        }
        val visibleState = stateValue as ObservableState

        val controllerChanged = composer.changed(controller)
        var disposerValue = composer.rememberedValue()
        if (controllerChanged || disposerValue === empty) {
            // The disposer is remembered per controller, and the disposable effect is keyed on the
            // controller, so a replaced controller gets its cleanup before the new one is used.
            disposerValue = ControllerDisposer(1, controller)
            composer.updateRememberedValue(disposerValue)
        }
        ComposeCalls.disposableEffect(controller, disposerValue as Function1<*, *>, composer)

        val visible = visibleState.value as Boolean
        // `or` on Booleans evaluates both sides, so composer.changed(controller) is always called
        // and the slot sequence stays stable. The other terms pick the caller's "changed" pattern
        // from the slots of onStateChanged, onFinished, onPageClicked and onPageChanged.
        val callbacksInvalid = ((dirty1 and 0x70) == 32) or composer.changed(controller) or
                ((dirty1 and 0xe) == 4) or ((dirty and 0x70000000) == 536870912) or
                ((dirty and 0xe000000) == 67108864)
        var callbacksEffect = composer.rememberedValue()
        if (callbacksInvalid || callbacksEffect === empty) {
            callbacksEffect = StatusBarCallbacksEffect(
                controller, currentOnStateChanged, visibleState, currentOnFinished,
                currentOnPageClicked, currentOnPageChanged, null
            )
            composer.updateRememberedValue(callbacksEffect)
        }
        // Keyed on visibility and the controller, so the callback effect restarts when the flag
        // flips or the controller is replaced.
        ComposeCalls.launchedEffect(visible, controller, callbacksEffect as Function2<*, *, *>, composer)

        val visibleNow = visibleState.value as Boolean
        val loopKey: Boolean = loop
        // Rebuilds the auto-advance effect when the autoAdvance, loop or interval slot reports a
        // change, or when the controller differs.
        val advanceInvalid = ((dirty and 0x380000) == 1048576) or composer.changed(controller) or
                ((dirty and 0x1c00000) == 8388608) or ((dirty and 0x70000) == 131072)
        var advanceEffect = composer.rememberedValue()
        if (advanceInvalid || advanceEffect === empty) {
            advanceEffect = StatusBarAutoAdvanceEffect(autoAdvance, controller, loop, intervalMillis, visibleState, null)
            composer.updateRememberedValue(advanceEffect)
        }
        // This effect's keys are the current visibility and loop; a rebuilt effect object alone
        // does not restart an effect that is already running.
        ComposeCalls.launchedEffect(visibleNow, loopKey, advanceEffect as Function2<*, *, *>, composer)

        var visibilityCallback = composer.rememberedValue()
        if (visibilityCallback === empty) {
            // Created once with the visibility state, so the tracker always gets the same callback
            // instance.
            visibilityCallback = StatusBarVisibilityLambda(visibleState, 0)
            composer.updateRememberedValue(visibilityCallback)
        }
        VisibilityContainers.trackVisibility(
            visibilityCallback as Function1<*, *>,
            false,
            ComposableLambdas.remember(
                503735281,
                StatusBarContent(currentModifier, controller, currentHost, currentScaleMode, 0),
                composer
            ),
            composer,
            25014
        )
    } else {
        // When skipped, the caller's values go to the restart lambda unchanged; currentModifier
        // and currentHost already hold the parameters.
        composer.skipToGroupEnd()
        currentScaleMode = scaleMode
        currentOnPageChanged = onPageChanged
        currentOnFinished = onFinished
        currentOnStateChanged = onStateChanged
        currentOnPageClicked = onPageClicked
    }
    // The restart lambda is stored only when the composer returns a scope. It receives the
    // original changed words and defaults, so defaults are worked out again on a restart.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(StatusBarLayoutRestart(
            source, currentModifier, currentHost, currentScaleMode, startIndex, intervalMillis,
            autoAdvance, loop, currentOnPageChanged, currentOnPageClicked, currentOnFinished,
            currentOnStateChanged, changed, changed1, defaults
        ))
    }
}

/**
 * Provides one composition-local value to content. It remembers the local's value holder, builds
 * the new scope (or reuses the one from the previous composition), saves and later restores the
 * composer's providersInvalid flag around content, and stores the scope in a data group for the
 * next recomposition to read.
 */
fun ProvideLocal(value: ProvidedLocal, content: (ComposeComposer, Int) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-149765515)
    val invalidStack = composer.providersInvalidStack

    var scope = composer.currentCompositionLocalScope()
    composer.startKeyedGroup(201, ComposerKeys.PROVIDER)

    val cached = composer.rememberedValue()
    // No holder exists on the first composition, so updatedStateOf gets null as its previous
    // value.
    val previous: LocalValueHolder? = if (cached == ComposerEmpty.EMPTY) null else cached as LocalValueHolder

    val local = value.local
    val updated = local.updatedStateOf(value, previous)
    val unchanged = updated == previous

    // The slot is rewritten only when updatedStateOf produced a different holder, which keeps an
    // unchanged holder in place.
    if (!unchanged) {
        composer.updateRememberedValue(updated)
    }
    val restoredInvalid = true

    val invalid: Boolean
    if (composer.inserting) {
        // A value that cannot override leaves a value already set by a parent in place.
        if (value.canOverride || !scope.containsKey(local)) {
            scope = scope.putValue(local, updated)
        }
        composer.writerHasProvider = true
        invalid = false
    } else {
        val reader = composer.reader
        // This reads the scope that the previous composition stored through startDataGroup below.
        val oldScope = reader.readSlot(reader.parentGroup, reader.slotIndex) as LocalValueMap
        if (composer.skipping && unchanged || !value.canOverride && scope.containsKey(local)) {
            // The old scope is kept whenever providers are not already invalid; otherwise the
            // current parent scope is used without the new value.
            if (unchanged && !composer.providersInvalid || !composer.providersInvalid) {
                scope = oldScope
            }
        } else {
            scope = scope.putValue(local, updated)
        }
        // A different scope instance, or reuse of the group, marks the provider invalid so that
        // readers below can be updated.
        invalid = composer.reusing || oldScope !== scope
    }
    if (invalid && !composer.inserting) {
        composer.recordProviderUpdate(scope)
    }

    // Pushed here and popped after content, so nested providers restore the outer flag; a popped 1
    // turns the flag back on.
    invalidStack.push(if (composer.providersInvalid) 1 else 0)
    composer.providersInvalid = invalid
    composer.providerCache = scope
    composer.startDataGroup(202, ComposerKeys.LOCAL_MAP, scope, 0)
    // Moves the content parameter's bits from slot 1 (bits 4-6) down to slot 0 (bits 1-3) as the
    // content's own changed word; for example, 0x30 becomes 6.
    content.invoke(composer, (changed shr 3) and 0xe)
    // The two calls close the data group (202) and then the provider group (201), in the reverse
    // order of opening.
    composer.endReplaceGroup()
    composer.endReplaceGroup()
    composer.providersInvalid = if (invalidStack.pop() == 0) false else restoredInvalid
    composer.providerCache = null
    composer.endRestartGroup()?.let { it.updateScope(ProvideLocalRestart(value, content, changed, 3)) }
}

/**
 * Multi-value form of ProvideLocal. The built scope and the map of provided values are stored in
 * slots 0 and 1 of a keyed group. When recomposition is skipping, not reusing, and the provided
 * values are equal, that group is skipped and the old scope is reused.
 */
fun ProvideLocals(values: Array<ProvidedLocal>, content: ComposableBlock, composer: Composer, changed: Int) {
    composer.startRestartGroup(415205898)

    val invalidStack = composer.providersInvalidStack
    val parentScope = composer.currentCompositionLocalScope()
    composer.startKeyedGroup(201, ComposerKeys.PROVIDER)

    val mapsKey = ComposerKeys.PROVIDER_MAPS
    val restoredInvalid = true
    val scope: LocalValueMap
    val invalid: Boolean

    if (composer.inserting) {
        // With no earlier values, the map is built against an empty map.
        val provided = ProviderMaps.updatedMap(values, parentScope, LocalValueMap.EMPTY)
        val builder = LocalValueMapBuilder(parentScope)
        builder.baseMap = parentScope
        // The builder starts from the parent scope, so provided entries replace parent entries
        // with the same keys.
        builder.putAll(provided)
        scope = builder.build()
        composer.startKeyedGroup(204, mapsKey)
        composer.nextSlot()
        // The scope is written first and the provided map second; the reads below depend on slot 0
        // and slot 1 in that order.
        composer.updateValue(scope)
        composer.nextSlot()
        composer.updateValue(provided)
        composer.endReplaceGroup()
        composer.writerHasProvider = true
        invalid = false
    } else {
        val reader = composer.reader
        val oldScope = reader.groupGet(reader.parentGroup, 0) as LocalValueMap
        val valuesReader = composer.reader
        val oldValues = valuesReader.groupGet(valuesReader.parentGroup, 1) as LocalValueMap
        val provided = ProviderMaps.updatedMap(values, parentScope, oldValues)

        if (composer.skipping && !composer.reusing && oldValues == provided) {
            val nodeCount = composer.groupNodeCount
            // Skipping the group still has to add its node count, so the parent's node total stays
            // correct.
            composer.groupNodeCount = composer.reader.skipGroup() + nodeCount
            scope = oldScope
            invalid = false
        } else {
            val builder = LocalValueMapBuilder(parentScope)
            builder.baseMap = parentScope
            builder.putAll(provided)
            scope = builder.build()
            composer.startKeyedGroup(204, mapsKey)
            composer.nextSlot()
            composer.updateValue(scope)
            composer.nextSlot()
            composer.updateValue(provided)
            composer.endReplaceGroup()
            // Here the scopes are compared by equality, not identity, unlike ProvideLocal.
            invalid = composer.reusing || scope != oldScope
        }
    }
    if (invalid && !composer.inserting) {
        composer.recordProviderUpdate(scope)
    }

    invalidStack.push(if (composer.providersInvalid) 1 else 0)
    composer.providersInvalid = invalid
    composer.providerCache = scope
    composer.startDataGroup(202, ComposerKeys.LOCAL_MAP, scope, 0)
    content.invoke(composer, (changed shr 3) and 0xe)
    composer.endReplaceGroup()
    composer.endReplaceGroup()
    composer.providersInvalid = if (invalidStack.pop() == 0) false else restoredInvalid
    composer.providerCache = null

    composer.endRestartGroup()?.let {
        it.updateScope(ProvideLocalRestart(values, content, changed, 4))
    }
}

/**
 * Draws a zero-size spacer whose modifier gets a gradient background built from list; the body is
 * skipped when the list and modifier slots both read as unchanged.
 */
fun ItemsRow(list: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-869774892)
    val dirty = (if (composer.changed(list)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
    // 0x13 keeps bit 0 and the low bits of the first two slots; 18 means both slots are unchanged
    // and bit 0 is clear.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        Spacers.spacer(0, composer, Backgrounds.background(modifier, UiDefaults.gradientOf(list)))
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.let {
        it.updateScope(ItemsRowRestart(list, modifier, changed, 2))
    }
}

/**
 * Same approach as ItemsRow, with a two-stop gradient running from startColor to endColor.
 */
fun ColorBackground(
    startColor: Long,
    endColor: Long,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-409609670)
    // The composer is asked about startColor only when the caller left its slot unknown; endColor
    // is always compared.
    val colorFlags = ((if ((changed and 6) == 0) {
        changed or (if (composer.changed(startColor)) 4 else 2)
    } else {
        changed
    }) or (if (composer.changed(endColor)) 32 else 16))
    val dirty = if ((changed and 0x180) == 0) {
        colorFlags or (if (composer.changed(modifier)) 256 else 128)
    } else {
        colorFlags
    }
    // Three slots are checked here: 0x93 keeps bit 0 and the low bit of each slot, and 146 means
    // all three are unchanged.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        Spacers.spacer(
            0, composer, Backgrounds.background(
                modifier, UiDefaults.gradientOf(
                    ListFactories.listOfItems(
                        arrayOf(
                            ColorValue(startColor), ColorValue(
                                endColor
                            )
                        )
                    )
                )
            )
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.let {
        it.updateScope(ColorBackgroundRestart(startColor, endColor, modifier, changed))
    }
}

/**
 * Wraps a new android Paint built with flag bits 7.
 */
fun createPaint(): PaintWrapper = PaintWrapper(Paint(7))

/**
 * Contrast ratio in the (L1 + 0.05) / (L2 + 0.05) form. The foreground, at the given alpha, is
 * composited over the surface, then the background is composited over that result. Dividing the
 * larger value by the smaller keeps the result at 1 or more; for example, luminances 1.0 and 0.0
 * give 1.05 / 0.05 = 21.
 */
fun contrastRatio(alpha: Float, foreground: Long, background: Long, surface: Long): Float {
    val composited = ColorMath.compositeOver(ColorValue.withAlpha(alpha, foreground), surface)
    val backgroundOver = ColorMath.compositeOver(background, composited)
    val first = ColorMath.luminance(backgroundOver) + 0.05f
    val second = ColorMath.luminance(composited) + 0.05f
    return Math.max(first, second) / Math.min(first, second)
}

/**
 * Lists the item indexes a lazy layout should keep: pinned items that fall outside the requested
 * intervals, then every index from the smallest interval start up to the largest end, capped at
 * itemCount - 1. For example, intervals 2..5 and 4..9 with 8 items give 2..7. A pin resolving to 0
 * adds 0 first, and a pin at 12 is dropped.
 */
fun indicesOfKeys(provider: ItemProvider, pinned: PinnedItemList, bounds: BoundsInfo): List<Int>? {
    val intervals = bounds.intervals
    if (intervals.size == 0 && pinned.items.isEmpty()) {
        // With no intervals and no pins, the shared empty list is returned instead of a new one.
        return EmptyListHolder.INSTANCE
    }
    val list = ArrayList<Int>()
    val range: IntRange
    if (bounds.intervals.size != 0) {
        val count = intervals.size
        if (count == 0) {
            Throwers.failEmpty("MutableVector is empty.")
            return null
        }
        val content = intervals.content
        var minIndex = (content[0] as IndexInterval).start
        for (index in 1 until count) {
            val start = (content[index] as IndexInterval).start
            if (start < minIndex) {
                minIndex = start
            }
        }
        // A negative start is reported through Requirements.fail.
        if (minIndex < 0) {
            Requirements.fail("negative minIndex")
        }
        val endCount = intervals.size
        if (endCount == 0) {
            Throwers.failEmpty("MutableVector is empty.")
            return null
        }
        val endContent = intervals.content
        var maxIndex = (endContent[0] as IndexInterval).end
        for (index in 1 until endCount) {
            val end = (endContent[index] as IndexInterval).end
            if (end > maxIndex) {
                maxIndex = end
            }
        }
        val lastIndex = Math.min(maxIndex, provider.itemCount() - 1)
        range = IntRange(minIndex, lastIndex)
    } else {
        range = IntRange.EMPTY
    }
    for (i in 0 until pinned.items.size) {
        val item = pinned.get(i) as PinnedItem
        val key = item.key
        // The pin's index is looked up again by key, because items may have moved since pinning; a
        // negative result means the key was not found.
        val index = ComposeCalls.findIndexByKey(item.index, key, provider)
        // Pins inside the range are skipped so they are not listed twice.
        if (index in range || index < 0 || index >= provider.itemCount()) {
            continue
        }
        list.add(index)
    }
    // Iterating first..last adds nothing when the cap makes last smaller than first, or when the
    // range is IntRange.EMPTY.
    for (index in range.first..range.last) {
        list.add(index)
    }
    return list
}

/**
 * Returns the value at which a decay starting at initialValue with initialVelocity settles under
 * the spec's float decay, using one-element vectors.
 */
fun lerpDp(spec: DecaySpec, initialValue: Float, initialVelocity: Float): Float {
    return (VectorDecay(spec.floatSpec).targetValue(FloatVector(initialValue), FloatVector(initialVelocity)) as FloatVector).value
}

fun isSavableValue(value: Any?): Boolean {
    if (value is PolicyState) {
        val policy = value.policy()
        // A state is savable only under one of these three equality policies; any other policy
        // makes it unsavable.
        if (policy !== SharedObjects.NEVER_EQUAL && policy !== EqualityPolicies.STRUCTURAL && policy !== SharedObjects.REFERENTIAL_EQUALITY) {
            return false
        }
        val stateValue = value.value
        if (stateValue != null) {
            // The held value is checked recursively; a state holding null counts as savable.
            return isSavableValue(stateValue)
        }
        return true
    }
    // A value that is both a LambdaMarker and Serializable is rejected. Anything else must be an
    // instance of one of the seven parcelableTypes, so the loop bound must change with that array.
    // A null value matches none of them and returns false.
    if (value !is LambdaMarker || value !is Serializable) {
        var i = 0
        while (i < 7) {
            if (!parcelableTypes[i].isInstance(value)) {
                i++
                continue
            }
            return true
        }
        return false
    }
    return false
}

/**
 * Walks the given work and everything that depends on it, depth-first, using the list as a stack.
 * It runs a blocking statement for each work that has not succeeded or failed. Then, under the
 * processor lock, it records the root id as cancelled and removes its worker, interrupts that
 * runner outside the lock, and asks every scheduler to cancel the root id.
 */
fun cancelWorkRecursive(workManager: WorkManagerRef, id: String) {
    val database = workManager.workDatabase
    val workSpecDao = database.workSpecDao()
    val dependencyDao = database.dependencyDao()

    val pending = ListFactories.mutableListOfItems(arrayOf(id))

    while (!pending.isEmpty()) {
        val current = MutableLists.removeLastItem(pending) as String
        val state = workSpecDao.stateOf(current)
        if (state !== WorkState.SUCCEEDED && state !== WorkState.FAILED) {
            (RoomCalls.performBlocking(workSpecDao.database, false, true, DaoStatement(current, 12)) as Number).toInt()
        }
        // Dependents are pushed whether or not the current work was already finished, so finished
        // work does not stop the walk.
        pending.addAll(dependencyDao.dependentIds(current))
    }

    val processor = workManager.processor
    // synchronized returns its block's value, so runner is what removeWorker returned.
    val runner = synchronized(processor.lock) {
        WorkLogger.get().debug(WorkProcessor.TAG, "Processor cancelling $id")
        processor.cancelledIds.add(id)
        processor.removeWorker(id)
    }
    WorkProcessor.interrupt(id, runner, 1)
    for (scheduler in workManager.schedulers) {
        scheduler.cancel(id)
    }
}

fun requireNonNullEntry(key: Any?, value: Any?) {
    // The key is checked first, so an entry with both key and value null reports the null key.
    if (key == null) {
        Throwers.failNullKey(MessageText.withValue(value, "null key in entry: null="))
    } else if (value == null) {
        throw NullPointerException("null value in entry: $key=null")
    }
}

fun requireNonNegative(value: Int, name: String) {
    // Zero is accepted; only values below zero throw.
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
}

fun createDefaultState(): ObservableState {
    val initial = Unit
    val policy = SharedObjects.NEVER_EQUAL
    // With the never-equal policy, writing Unit again still counts as a change, so this state can
    // serve as a trigger.
    return SnapshotValueState(initial, policy)
}

fun createNetworkState(context: Context): NetworkStateHolder {
    val contextSource = NetworkContextSource(context, 0)
    // The API-level check keeps the API 31 call from running on older devices; those devices get
    // level 0.
    val level = if (Build.VERSION.SDK_INT >= 31) ApiLevel31Calls.INSTANCE.readLevel(context) else 0
    val capabilityLevel = NetworkCapabilityLevel(level)
    return NetworkStateHolder(contextSource, capabilityLevel)
}

fun createBadgeState(
    colorRes: Int,
    primary: Int,
    secondary: Int,
    label: String,
    composer: Composer
): BadgeState {
    // The color is resolved through the composer, so this must run during composition.
    val color = ColorResources.colorOf(colorRes, composer)
    val badgeSpec = BadgeSpec(primary, secondary)
    return BadgeState(color, badgeSpec, label)
}

/**
 * Remembers a SwipeState built from the block, a remembered decay spec, a new animation spec, and
 * a tracker created on every call. It is rebuilt when any of these is reported or found changed,
 * or when density or layout direction change.
 */
fun rememberSwipeState(block: CoroutineBlock, composer: Composer, changed: Int): SwipeState {
    val tracker = SwipeTracker()
    val decaySpec = DecaySpecs.rememberDecaySpec(composer)
    val animationSpec = AnimationSpecs.create(1, 1.0f)
    val density = composer.consume(UiLocals.DENSITY) as DensityInfo
    val direction = composer.consume(UiLocals.LAYOUT_DIRECTION) as LayoutDirectionMode
    // Non-short-circuit `or` makes sure every composer.changed call runs on each pass, keeping the
    // slot order fixed. The terms that use changed bits read the block from slot 0 and the tracker
    // from slot 1.
    val invalid = (((changed and 0xe) xor 6) > 4 && composer.changed(block) || (changed and 6) == 4) or
            composer.changed(decaySpec) or
            composer.changed(animationSpec) or
            ((((changed and 0x70) xor 0x30) > 32 && composer.changed(tracker)) || (changed and 0x30) == 32) or
            composer.changed(density) or
            composer.changed(direction.ordinal)

    var cached = composer.rememberedValue()
    if (invalid || cached === ComposerEmpty.EMPTY) {
        val callbacks = SwipeCallbacks(0, block, direction)
        val controller = SwipeController(block, callbacks, tracker)
        val state = SwipeState(controller, decaySpec, animationSpec)
        composer.updateRememberedValue(state)
        cached = state
    }
    return cached as SwipeState
}

fun getMonotonicFrameClock(context: CoroutineContext): FrameClock? {
    // Reads the frame clock from the coroutine context by its key.
    val monotonicFrameClock = context[FrameClockKeys.MONOTONIC_KEY] as FrameClock?

    if (monotonicFrameClock != null) {
        return monotonicFrameClock
    }
    // A context without a clock is reported through failMissing, and null is returned if that call
    // returns.
    Throwers.failMissing(
        "A MonotonicFrameClock is not available in this CoroutineContext." +
                " Callers should supply an appropriate MonotonicFrameClock" +
                " using withContext."
    )
    return null
}

fun getNativePaint(paint: PaintWrapper?): Paint {
    if (paint == null) {
        val type = paint!!::class.java
        PaintErrors.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received ${ReflectionFactory.INSTANCE
            .kotlinClass(type).qualifiedName()}")
    }

    // Returns the android Paint held by the wrapper, cast from its stored field.
    return paint!!.nativePaint as Paint
}

fun getRoundedCornerInfo(display: Display, cornerPosition: Int): RoundedCornerInfo? {
    // getRoundedCorner is available only from API 31; earlier versions, or displays with no corner
    // at that position, give null.
    if (Build.VERSION.SDK_INT >= 31) {
        val roundedCorner = display.getRoundedCorner(cornerPosition)
        if (roundedCorner != null) {
            val position =
                when (val rawPosition = roundedCorner.position) {
                    // Positions 0 to 3 are kept; any other value is reported through
                    // invalidArgument and gives null.
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> {
                        Failures.invalidArgument(
                            NumberText.withNumber(
                                rawPosition,
                                "Invalid position: "
                            )
                        )
                        return null
                    }
                }
            val radius = roundedCorner.radius
            val center = roundedCorner.center
            return RoundedCornerInfo(position, radius, center)
        }
    }
    return null
}

/**
 * Finds the binary class that holds a member's JVM code. It handles interface members through the
 * nested DefaultImpls class, constants through the package facade class, companion members through
 * the outer class when its kind allows, and package parts through their known class or a lookup by
 * class name. Any other case returns null.
 */
fun findJvmContainer(
    container: ProtoContainerRef,
    isPackage: Boolean,
    includeCompanionObjects: Boolean,
    isConst: Boolean?,
    preferCompanionImplementation: Boolean,
    finder: ClassFinderRef,
    metadataVersion: MetadataVersionRef
): BinaryClassRef? {
    val source = container.source as SourceElementRef

    if (isPackage) {
        // When isPackage is true, isConst is required, and a missing value throws
        // IllegalStateException.
        if (isConst == null) {
            val message = ("isConst should not be null for property (container=$container)").toString()
            throw IllegalStateException(message)
        }
        if (container is ClassContainerRef && container.kind == ClassKindValue.INTERFACE) {
            val defaultImpls = container.classId.createNestedClassId(NameRef.identifier("DefaultImpls"))
            return KotlinClassLookup.findKotlinClass(finder, defaultImpls, metadataVersion)
        }
        if (isConst && container is PackageContainerRef) {
            val partSource = source as? JvmPackagePartSourceRef
            val facadeName = partSource?.facadeClassName()
            if (facadeName != null) {
                val internalName = facadeName.internalName()
                // Turns the internal name into a dotted name and splits it into package and short
                // name; for example, a/b/FooKt becomes package a.b with short name FooKt.
                val dottedName = internalName.replace('/', '.')
                val fqName = FqNameRef(Objects.requireNonNull(dottedName))
                val parent = fqName.parent()
                val shortName = fqName.unsafe.shortName()
                val classId = ClassIdRef(parent, shortName)
                return KotlinClassLookup.findKotlinClass(finder, classId, metadataVersion)
            }
        }
    }

    if (includeCompanionObjects && container is ClassContainerRef) {
        if (container.kind == ClassKindValue.COMPANION_OBJECT) {
            val outer = container.outerClass
            if (outer != null) {
                val kind = outer.kind
                // Classes and enum classes always qualify. Interfaces and annotation classes
                // qualify only when preferCompanionImplementation is set.
                if (kind == ClassKindValue.CLASS ||
                    kind == ClassKindValue.ENUM_CLASS ||
                    preferCompanionImplementation && (kind == ClassKindValue.INTERFACE || kind == ClassKindValue.ANNOTATION_CLASS)
                ) {
                    val outerSource = outer.source as SourceElementRef
                    return (outerSource as? KotlinSourceRef)?.kotlinClass
                }
            }
        }
    }

    if (container is PackageContainerRef && source is JvmPackagePartSourceRef) {
        // A binary class the source already holds is used first; the finder is queried only when
        // there is none.
        return source.knownJvmBinaryClass() ?: KotlinClassLookup.findKotlinClass(finder, source.className(), metadataVersion)
    }
    return null
}

fun bottomBarTag(item: BottomBarItem): String {
    // The when has no else branch, so it must cover every BottomBarItem, and adding an item fails
    // to compile until it has a tag.
    return when (item) {
        BottomBarItem.Home -> "BottomBar_Home"
        BottomBarItem.KidsHome -> "BottomBar_KidsHome"
        BottomBarItem.Catalogue -> "BottomBar_Catalogue"
        BottomBarItem.Search -> "BottomBar_Search"
        BottomBarItem.My -> "BottomBar_My"
        BottomBarItem.Account -> "BottomBar_Account"
        BottomBarItem.Profile -> "BottomBar_Profile"
    }
}

fun getViewModelScope(viewModel: ViewModelHost): ClosableScope {
    // Looks up the scope stored on the ViewModel under a fixed key, creating and storing one on
    // first use. The lock makes concurrent first calls return the same scope, and addCloseable
    // ties the scope's closing to the ViewModel's.
    synchronized(viewModelScopeLock) {
        var scope: ClosableScope? =
            viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as ClosableScope?
        if (scope == null) {
            val context = try {
                val dispatchers = CoroutineDispatchers.DEFAULT
                // Uses the immediate main dispatcher when it is available; if the main dispatcher
                // is missing or fails to initialize, the scope runs on an empty context.
                Dispatchers.Main.immediate()
            } catch (e: NotImplementedError) {
                EmptyCoroutineContext
            } catch (e: IllegalStateException) {
                EmptyCoroutineContext
            }
            // A supervisor job keeps one failed child from cancelling the other coroutines in the
            // scope.
            val created = ClosableScope(context.plus(JobFactory.supervisorJob()))
            viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", created)
            scope = created
        }
        return scope
    }
}

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    var e = exception
    if (e is DispatchException) {
        // A DispatchException is unwrapped, so handlers see its underlying cause.
        e = e.cause
    }
    try {
        val handler = context.get(ExceptionHandlerKey.KEY) as ExceptionHandlerRef?
        if (handler != null) {
            handler.handleException(context, e)
            return
        }
    } catch (handlerError: Throwable) {
        // When the handler throws an error other than the original one, the handler's error is
        // wrapped and the original is attached as suppressed, so both reach the uncaught path.
        if (e !== handlerError) {
            val wrapped = RuntimeException(
                "Exception while trying to handle coroutine exception",
                handlerError
            )
            ThrowableCompat.addSuppressed(wrapped, e)
            e = wrapped
        }
        UncaughtRouting.handleUncaught(context, e)
        return
    }
    // With no handler in the context, the exception goes directly to the uncaught path.
    UncaughtRouting.handleUncaught(context, e)
}
