/*
 * Builds a horizontal switch whose thumb is dragged or set between two anchors, emitting its
 * layout node and thumb by hand through the Composer. ToggleSwitch records which arguments changed
 * in bit flags, keeps an AnchoredDraggableState that is rebuilt whenever its density-derived pixel
 * values change, launches two effects that keep that state and the checked argument in step, and
 * lays out a Box node around it. ToggleThumb then paints the track and a circular thumb: its
 * colour is chosen from enabled and checked, its elevation rises while its interaction list is
 * non-empty, and its position is read from the drag state through an offset lambda. Both functions
 * register restart lambdas holding their arguments, so each can be recomposed on its own.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Shapes
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer

object ToggleSwitchComponents {

    /**
     * Converted with the current density into the velocity threshold handed to the drag state; at
     * density 2.0 it gives 250.
     */
    @JvmField
    val TrackWidth: Float = 125.0f

    /**
     * Elevation, in dp, that the thumb keeps while no interaction is recorded.
     */
    @JvmField
    val BorderWidth: Float = 1.0f

    /**
     * Elevation, in dp, that the thumb takes while at least one interaction is recorded, so a
     * press raises its shadow from 1 to 6.
     */
    @JvmField
    val ThumbPadding: Float = 6.0f

    /**
     * Equals the literal 14 dp that ToggleSwitch converts for its checked anchor.
     */
    @JvmField
    val ThumbDiameter: Float = 14.0f

    /**
     * Animation spec given to the AnchoredDraggableState for settling the thumb onto an anchor.
     */
    @JvmField
    val ThumbSpring = TweenAnimation(100, null, 6)

    /**
     * changed packs three bits per argument slot, and in defaults bit 4 marks modifier and bit 8
     * marks enabled as omitted, to be replaced by Modifier and true.
     */
    @JvmStatic
    fun ToggleSwitch(
        checked: Boolean,
        modifier: Modifier,
        enabled: Boolean,
        colors: SwitchColors,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Opens the restartable group closed by endRestartGroup at the end; every start below is
        // balanced by a matching end, or the composer's slot table goes out of step.
        composer.startRestartGroup(25866825)
        // Bit flags recording which arguments changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(checked)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 32 else 16)
        }
        // An omitted modifier has its slot filled in without a comparison, because its value is
        // replaced by Modifier anyway; enabled is handled the same way below.
        val defaultModifierBit = defaults and 4
        var currentModifier: Modifier
        if (defaultModifierBit != 0) {
            dirty = dirty or 0x180
            currentModifier = modifier
        } else if ((changed and 0x180) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        } else {
            currentModifier = modifier
        }
        var currentEnabled = enabled
        val defaultEnabledBit = defaults and 8
        if (defaultEnabledBit != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 2048 else 1024)
        }
        // The fifth slot, 0x6000, is always filled in without a comparison; colors is compared in
        // the sixth slot, 0x30000.
        var dirty2 = dirty or 0x6000
        if ((0x30000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.changed(colors)) 131072 else 65536)
        }
        // The masked value equals 74898 only when each of the six slots holds its lower unchanged
        // bit and bit 0 is clear; a changed checked sets 4 instead of 2 in the first slot, so the
        // body runs.
        if (composer.shouldExecute((0x12493 and dirty2) != 74898, dirty2 and 1)) {
            composer.startDefaults()
            val emptyModifier = Modifier
            // Bit 0 of changed with valid defaults means the defaults were already resolved, so
            // that block is skipped; otherwise omitted arguments get Modifier and true.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                if (defaultModifierBit != 0) {
                    currentModifier = emptyModifier
                }
                if (defaultEnabledBit != 0) {
                    currentEnabled = true
                }
            }
            composer.endDefaults()
            composer.startReplaceGroup(1799771122)
            val remembered = composer.rememberedValue()
            val empty = ComposerMarkers.empty
            // One remembered interaction source is passed both to the draggable modifier and to
            // ToggleThumb's ripple and collector, so drags and the thumb's feedback share it.
            val interactionSource = (if (remembered === empty) CommonUtils.rememberInteractionSource(composer) else remembered) as InteractionSource
            composer.endReplaceGroup()
            val localDensity = CompositionLocals.LocalDensity
            // The checked anchor sits 14 dp from the unchecked one at 0; at density 3.0 that is 42
            // px.
            val thumbTravelPx = (composer.consume(localDensity) as Density).toPx(14.0f)
            var rememberedFlag = composer.rememberedValue()
            if (rememberedFlag === empty) {
                rememberedFlag = SnapshotStates.mutableStateOf(false)
                composer.updateRememberedValue(rememberedFlag)
            }
            // This flag is handed to the first effect and is a key of the second, so a change to
            // it relaunches the checked effect.
            val effectFlagState = rememberedFlag as MutableState<*>
            val velocityThresholdPx = (composer.consume(localDensity) as Density).toPx(TrackWidth)
            // A density change alters both pixel values, which rebuilds the drag state with fresh
            // anchors and threshold instead of keeping stale pixels.
            val densityChanged = composer.changed(thumbTravelPx) or composer.changed(velocityThresholdPx)
            var rememberedState = composer.rememberedValue()
            if (densityChanged || rememberedState === empty) {
                val anchorMap = LinkedHashMap<Boolean, Float>()
                anchorMap[false] = 0.0f
                anchorMap[true] = thumbTravelPx
                val anchors = DraggableAnchors(anchorMap)
                // The new state starts at the current checked argument, so a rebuild after a
                // density change keeps the switch on the same side.
                val initialValue: Boolean = checked
                val positionalThreshold = FractionLambda(4)
                val velocityThreshold: () -> Float = { velocityThresholdPx }
                val confirmValueChange = ValueChangeLambda(6)
                val animationSpec = ThumbSpring
                val newState = AnchoredDraggableState(initialValue, positionalThreshold, velocityThreshold, animationSpec, confirmValueChange)
                rememberedState = newState
                newState.anchorsState.value = anchors
                val initializer = StateUpdateLambda(1, rememberedState, initialValue)
                // Apply the initial value only when no drag currently holds the mutex
                val mutex = newState.internalState.mutex
                if (mutex.tryLock()) {
                    try {
                        initializer.invoke()
                    } finally {
                        mutex.unlock(null)
                    }
                }
                // The rebuilt state replaces the remembered one, so later reads of switchState and
                // the keys derived from it see the new object.
                composer.updateRememberedValue(rememberedState)
            }
            val switchState = rememberedState as AnchoredDraggableState<*>
            val thumbFlags = dirty2 shr 3
            // checked and the callback are wrapped in updated states, so the effect reads their
            // newest values, while its launch is keyed on switchState.
            val onCheckedChangeState = SnapshotStates.rememberUpdatedState(null, composer)
            // Bits 1 to 3 of the checked slot; the value 4 means composer.changed(checked)
            // returned true.
            val checkedBits = dirty2 and 0xe
            val checkedState = SnapshotStates.rememberUpdatedState(checked, composer)
            val effectKeysChanged = composer.changed(switchState) or composer.changed(checkedState) or composer.changed(onCheckedChangeState)
            var rememberedEffect = composer.rememberedValue()
            if (effectKeysChanged || rememberedEffect === empty) {
                rememberedEffect = SwitchEffectLambda(switchState, checkedState, onCheckedChangeState, effectFlagState, null, 24)
                composer.updateRememberedValue(rememberedEffect)
            }
            SharedUtils.launchedEffect(switchState, rememberedEffect as Function2<Any?, Any?, Any?>, composer)
            val effectFlag = effectFlagState.value as Boolean
            // The checked effect is rebuilt when checked changed or the drag state was replaced,
            // and its launch is keyed on checked and the shared flag.
            val checkedKeyChanged = (checkedBits == 4) or composer.changed(switchState)
            var rememberedCheckedEffect = composer.rememberedValue()
            if (checkedKeyChanged || rememberedCheckedEffect === empty) {
                rememberedCheckedEffect = CheckedEffectLambda(checked, switchState, null, 5)
                composer.updateRememberedValue(rememberedCheckedEffect)
            }
            SharedUtils.launchedEffectWithKeys(checked, effectFlag, rememberedCheckedEffect as Function2<Any?, Any?, Any?>, composer)
            val isRtl = composer.consume(CompositionLocals.LocalLayoutDirection) == LayoutDirection.Rtl
            val chainedModifier = currentModifier.then(emptyModifier).then(emptyModifier)
            val orientation = Orientation.Horizontal
            // The drag area wraps its content centred and adds 2 dp of padding around the node
            // that ToggleThumb fills.
            val boxModifier = androidx.compose.foundation.layout.b.i(
                PaddingModifiers.padding(
                    SizeModifiers.wrapContentSize(AnchoredDraggableModifiers.anchoredDraggable(
                            chainedModifier, switchState.draggableState, orientation, false, interactionSource, false,
                            DragStoppedLambda(switchState, null), isRtl, 32
                        ), Alignments.Center, 2),
                    2.0f
                )
            )
            // A Box layout node is emitted by hand: created when inserting, reused otherwise, then
            // given its measure policy, composition locals, key hash and modifier.
            val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.TopStart, false)
            val compositeKeyHash = ComposeHelpers.currentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            val nodeFactory = UiNodeProps.nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(measurePolicy, UiNodeProps.setMeasurePolicy, composer)
            Updaters.set(localMap, UiNodeProps.setCompositionLocalMap, composer)
            val setKeyHash = UiNodeProps.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeSupport.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Updaters.set(materialized, UiNodeProps.setModifier, composer)
            // The thumb is drawn from the drag state's current value rather than from the checked
            // argument, so its colours follow the state as dragging changes it.
            val currentValue = switchState.currentValueState.value as Boolean
            val stateChanged = composer.changed(switchState)
            var rememberedOffset = composer.rememberedValue()
            if (stateChanged || rememberedOffset === empty) {
                // The offset lambda is rebuilt only for a new drag state and is passed down, so
                // ToggleThumb reads the position through it.
                rememberedOffset = ThumbOffsetLambda(switchState, 2)
                composer.updateRememberedValue(rememberedOffset)
            }
            // The enabled bits move down three places into ToggleThumb's enabled slot and the
            // colors bits six places into its colors slot, so those are not compared again; the
            // checked, thumbOffset and interactionSource slots are left clear for ToggleThumb to
            // compare.
            ToggleThumb(
                currentValue,
                currentEnabled,
                colors,
                rememberedOffset as Function0<Any?>,
                interactionSource,
                composer,
                (thumbFlags and 0x380) or 6 or ((dirty2 shr 6) and 0x1c00)
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // A restart calls ToggleSwitch again with the resolved modifier and enabled but with the
        // original changed and defaults bits.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = SwitchRestartLambda(checked, currentModifier, currentEnabled, colors, changed, defaults)
        }
    }

    /**
     * changed uses the same three-bit slots, in order: the BoxScope, checked, enabled, colors,
     * thumbOffset and interactionSource.
     */
    @JvmStatic
    fun ToggleThumb(
        checked: Boolean,
        enabled: Boolean,
        colors: SwitchColors,
        thumbOffset: Function0<Any?>,
        interactionSource: InteractionSource,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(70908914)
        val boxScope = BoxScope.INSTANCE
        // The BoxScope receiver takes the first slot even though it is always BoxScope.INSTANCE.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(boxScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(checked)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(colors)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(thumbOffset)) 16384 else 8192)
        }
        val dirty2 = if ((0x30000 and changed) == 0) {
            dirty or (if (composer.changed(interactionSource)) 131072 else 65536)
        } else {
            dirty
        }
        // Same skip test as in ToggleSwitch, applied to this function's six slots.
        if (composer.shouldExecute((dirty2 and 0x12493) != 74898, dirty2 and 1)) {
            // Remembered list handed to the collector effect below; only its emptiness is read
            // here.
            var rememberedList = composer.rememberedValue()
            val empty = ComposerMarkers.empty
            if (rememberedList === empty) {
                rememberedList = SnapshotList()
                composer.updateRememberedValue(rememberedList)
            }
            val interactions = rememberedList as SnapshotList
            // The bits 0x70000 equal 131072 only when composer.changed(interactionSource) returned
            // true, so a new source gets a new collector.
            val sourceChanged = (dirty2 and 0x70000) == 131072
            var rememberedCollector = composer.rememberedValue()
            if (sourceChanged || rememberedCollector === empty) {
                rememberedCollector = InteractionCollector(interactionSource, interactions, null, 1)
                composer.updateRememberedValue(rememberedCollector)
            }
            SharedUtils.launchedEffect(interactionSource, rememberedCollector as Function2<Any?, Any?, Any?>, composer)
            // Raised while any interaction is in progress
            val elevation = if (!interactions.isEmpty()) ThumbPadding else BorderWidth
            composer.startReplaceGroup(-1176343362)
            // Enabled picks the checked or unchecked track colour and disabled picks the matching
            // disabled variant; the thumb colour below uses the same four-way choice.
            val trackColor: Long = if (enabled) {
                if (checked) colors.checkedTrackColor else colors.uncheckedTrackColor
            } else {
                if (checked) colors.disabledCheckedTrackColor else colors.disabledUncheckedTrackColor
            }
            // The colour is wrapped in an updated state, so the remembered draw lambda reads the
            // newest colour without being recreated.
            val trackColorState = SnapshotStates.rememberUpdatedState(Color(trackColor), composer)
            composer.endReplaceGroup()
            val center = Alignments.Center
            val emptyModifier = Modifier
            // The track is centred and fills the whole box.
            val trackModifier = boxScope.align(emptyModifier, center).fillMaxSize()
            val trackStateChanged = composer.changed(trackColorState)
            var rememberedDraw = composer.rememberedValue()
            if (trackStateChanged || rememberedDraw === empty) {
                rememberedDraw = TrackDrawLambda(trackColorState, 22)
                composer.updateRememberedValue(rememberedDraw)
            }
            SharedUtils.canvas(0, rememberedDraw as Function1<Any?, Any?>, composer, trackModifier)
            composer.startReplaceGroup(-66424183)
            val thumbColor: Long = if (enabled) {
                if (checked) colors.checkedThumbColor else colors.uncheckedThumbColor
            } else {
                if (checked) colors.disabledCheckedThumbColor else colors.disabledUncheckedThumbColor
            }
            val thumbColorState = SnapshotStates.rememberUpdatedState(Color(thumbColor), composer)
            composer.endReplaceGroup()
            val elevationOverlay = composer.consume(ElevationLocals.LocalElevationOverlay) as ElevationOverlay?
            val absoluteElevation = (composer.consume(ElevationLocals.LocalAbsoluteElevation) as DpValue).value + elevation
            val resolvedThumbColor: Long
            // A surface-coloured thumb gets the elevation overlay when one is provided
            if (ColorCompare.areEqual(
                    (thumbColorState.value as Color).value,
                    (composer.consume(ColorLocals.LocalColors) as Colors).surface
                ) && elevationOverlay != null
            ) {
                // Each branch has its own replace group, so switching between branches does not
                // mismatch their remembered slots.
                composer.startReplaceGroup(-674840005)
                resolvedThumbColor = ElevationOverlay.apply((thumbColorState.value as Color).value, absoluteElevation, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-674751066)
                composer.endReplaceGroup()
                resolvedThumbColor = (thumbColorState.value as Color).value
            }
            // The resolved colour is animated, so changes to enabled or checked fade rather than
            // jump.
            val animatedThumbColor = ColorAnimations.animateColorAsState(resolvedThumbColor, null, composer, 0, 14)
            val thumbAlignedModifier = boxScope.align(emptyModifier, Alignments.CenterStart)
            // The bits 0xe000 equal 16384 only when thumbOffset is a new instance, so the offset
            // lambda is rebuilt around the new function.
            val offsetChanged = (dirty2 and 0xe000) == 16384
            var rememberedOffset = composer.rememberedValue()
            if (offsetChanged || rememberedOffset === empty) {
                rememberedOffset = OffsetLambda(2, thumbOffset)
                composer.updateRememberedValue(rememberedOffset)
            }
            // The thumb is aligned to the start, shifted by the offset lambda, shows a ripple from
            // the shared interaction source and is forced to 20 dp whatever the incoming
            // constraints.
            val thumbModifier = SizeModifiers.requiredSize(IndicationModifiers.indication(
                    OffsetModifiers.offset(thumbAlignedModifier, rememberedOffset as Function1<Any?, Any?>),
                    interactionSource,
                    Ripples.ripple(24.0f, 4, 0L, false)
                ), 20.0f)
            val circleShape = Shapes.Circle
            // The shadow is applied before the circular background, using the elevation chosen
            // above and the same circle shape.
            Spacers.spacer(
                composer,
                ComposeHelpers.background(
                    ShadowModifiers.shadow(thumbModifier, elevation, circleShape, false, 24),
                    (animatedThumbColor.value as Color).value,
                    circleShape
                )
            )
        } else {
            composer.skipToGroupEnd()
        }
        // A restart calls ToggleThumb again with the same arguments and changed bits.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ThumbRestartLambda(checked, enabled, colors, thumbOffset, interactionSource, changed)
        }
    }
}
