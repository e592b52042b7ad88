/*
 * Holds one composable lambda that behaves according to kind. Kind 0 prepares the controller held
 * in config, then calls body with a scope built from the state in expectedValue and the stored
 * modifier. Any other kind treats body as a transition and config as a tween. It derives 0 or 1
 * start and target values from whether the transition's states equal expectedValue, builds a float
 * animation, applies it through a graphics layer on a box node, and renders the stored content
 * with expectedValue.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment

class LambdaBlock(
    val body: Any?,
    val config: Any?,
    val expectedValue: Any?,
    val modifier: Any?,
    val kind: Int
) : LambdaBase(2), Function2<Any?, Any?, Unit> {

    /**
     * p1 is the composer and p2 the packed change flags.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val wo = p1 as ComposeComposer
                // Skips only if the masked flags show the unchanged pattern and the composer is
                // currently allowed to skip.
                if (((p2 as Number).toInt() and 0xb) == 2 && wo.skipping) {
                    wo.skipToGroupEnd()
                } else {
                    val content = body as QuadFunction
                    (config as ContentController).prepare()
                    val state = expectedValue as ContentState
                    content.invoke(ContentScope(state), modifier as Modifier, wo, 0)
                }
            }
            else -> {
                val wo = p1 as ComposeComposer
                val intValue = (p2 as Number).toInt()
                if (wo.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val transition = body as StateTransition
                    val spec = config as TweenSpec
                    val specLambda = SpecLambda(0, spec)
                    val converter = GraphicsLayers.floatConverter
                    val seeking = transition.isSeeking()
                    val empty = RememberDefaults.EMPTY
                    var initialState: Any?
                    if (!seeking) {
                        wo.startReplaceGroup(1666573488)
                        val changed = wo.changed(transition)
                        initialState = wo.rememberedValue()
                        if (changed || initialState === empty) {
                            // read the current state without registering a snapshot read
                            val snapshot = Snapshots.current()
                            val observer = snapshot?.readObserver()
                            val previous = Snapshots.makeCurrentNonObservable(snapshot)
                            // The finally block restores the snapshot's observable state even if
                            // currentState throws.
                            try {
                                initialState = transition.currentState()
                            } finally {
                                Snapshots.restoreNonObservable(snapshot, previous, observer)
                            }
                            wo.updateRememberedValue(initialState)
                        }
                        wo.end(false)
                    } else {
                        // While seeking, the initial state is read on every pass and nothing is
                        // remembered. The distinct group keys keep the two branches' slots apart.
                        wo.startReplaceGroup(1666827533)
                        wo.end(false)
                        initialState = transition.currentState()
                    }
                    wo.startReplaceGroup(1378811975)
                    // Example: if expectedValue is A and the transition's initial state is A, the
                    // animation starts at 1; any other state gives 0.
                    val initialValue = if (initialState == expectedValue) 1.0f else 0.0f
                    wo.end(false)
                    val changedTarget = wo.changed(transition)
                    var targetState = wo.rememberedValue()
                    if (changedTarget || targetState === empty) {
                        // The derived state is remembered per transition, and its value is
                        // compared with expectedValue to pick a target of 1 or 0.
                        targetState = DerivedStates.derivedStateOf(TransitionStateLambda(transition, 0))
                        wo.updateRememberedValue(targetState)
                    }
                    val target = (targetState as ValueState).value
                    wo.startReplaceGroup(1378811975)
                    val targetValue = if (target == expectedValue) 1.0f else 0.0f
                    wo.end(false)
                    val changedSegment = wo.changed(transition)
                    var segmentState = wo.rememberedValue()
                    if (changedSegment || segmentState === empty) {
                        segmentState = DerivedStates.derivedStateOf(TransitionStateLambda(transition, 1))
                        wo.updateRememberedValue(segmentState)
                    }
                    // The animation spec comes from SpecLambda applied to the current value of the
                    // second derived state.
                    val animation = TransitionAnimations.createAnimation(
                        transition,
                        initialValue,
                        targetValue,
                        specLambda.invoke((segmentState as ValueState).value, wo, 0) as AnimationSpec,
                        converter,
                        wo,
                        0
                    )
                    val changedAnimation = wo.changed(animation)
                    var layerBlock = wo.rememberedValue()
                    // The layer block is rebuilt only when the animation object changes.
                    if (changedAnimation || layerBlock === empty) {
                        layerBlock = LayerBlockLambda(6, animation)
                        wo.updateRememberedValue(layerBlock)
                    }
                    val layered = GraphicsLayers.layerWithBlock(EmptyModifier.instance, layerBlock as Function1<Any?, Unit>)
                    val content = modifier as ComposableContent
                    val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                    val keyHash = wo.compositeKeyHash.hashCode()
                    val localMap = wo.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(wo, layered)
                    val factory = ComposeUiNode.Constructor
                    wo.startReusableNode()
                    if (wo.inserting) {
                        wo.createNode(factory)
                    } else {
                        wo.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, wo)
                    NodeUpdater.update(localMap, ComposeUiNode.SetResolvedCompositionLocals, wo)
                    // Unlike the other node updates, this one also runs the on-created step before
                    // the modifier is set.
                    NodeUpdater.updateKeyHash(wo, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    NodeUpdater.runOnCreated(ComposeUiNode.Constructor, wo)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, wo)
                    // The content receives expectedValue, so each instance renders its own state's
                    // content.
                    content.invoke(expectedValue, wo, 0)
                    wo.end(true)
                } else {
                    wo.skipToGroupEnd()
                }
            }
        }
    }

}
