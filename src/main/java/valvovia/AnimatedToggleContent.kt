/*
 * Renders one toggle item inside a box layout node whose scale and alpha are animated, with a
 * semantics block attached. The item counts as selected when activeState equals targetState. That
 * flag sets the timing of both tweens, the starting values of the two remembered animatables, and
 * the keys of the effects that drive them. The current animated values feed a graphics layer, and
 * the caller's content lambda runs inside the node. Every rememberedValue call takes the next
 * remembered slot in call order, so the sequence of remember steps must stay the same on every
 * composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import ru.welsavia.channelone.tv1player.util.CollectionUtils

class AnimatedToggleContent(
    val activeState: ToggleItem,
    val targetState: ToggleItem,
    val items: ArrayList<Any?>,
    val scope: SelectionHandler,
    val label: String
) : TriFunction {

    /**
     * p1 is the content lambda, p2 the composer and p3 the packed change flags; the result is
     * always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val function = p1 as Function2<Any?, Any?, Any?>
        val wo = p2 as ComposeComposer
        var intValue = p3 as Int
        // When neither change bit for p1 is set, the lambda is compared with the stored instance:
        // 4 marks it changed, 2 marks it unchanged.
        if ((intValue and 6) == 0) {
            intValue = intValue or if (wo.changedInstance(function)) 4 else 2
        }
        // If the masked flags show nothing to redo and the force bit is clear, the previous output
        // is reused through skipToGroupEnd.
        if (wo.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
            val item = this.activeState
            val isSelected = item == targetState
            var delay = 75
            // A selected item gets 150 with a 75 delay; an unselected one gets 75 with no delay.
            // The selected item's delay also drops to 0 when filterItems(items) returns exactly
            // one entry, so a lone item starts at once.
            val duration = if (isSelected) 150 else 75
            if (!isSelected || CollectionUtils.filterItems(items).size == 1) {
                delay = 0
            }
            val alphaSpec = TweenSpec(duration, delay, Easings.standard)
            val changedAction = wo.changedInstance(item) or wo.changedInstance(scope)
            // The select callback is rebuilt only when item or scope is a different instance, so
            // the effects keyed on it are not restarted needlessly.
            var onSelect = wo.rememberedValue()
            val empty = RememberDefaults.EMPTY
            if (changedAction || onSelect === empty) {
                onSelect = IndexedAction(23, item, scope)
                wo.updateRememberedValue(onSelect)
            }
            val onSelectAction = onSelect as Function0<*>

            // alpha animation: fades in when this item becomes the selected one
            var alphaValue = wo.rememberedValue()
            if (alphaValue === empty) {
                // The start value is stored once, from the first composition, and later
                // compositions only reuse it: 0 if selected at that point, otherwise 1.
                alphaValue = Animatables.create(if (!isSelected) 1.0f else 0.0f)
                wo.updateRememberedValue(alphaValue)
            }
            val alpha = alphaValue as FloatAnimatable
            val changedAlpha = wo.changedInstance(alpha) or wo.changed(isSelected) or
                wo.changedInstance(alphaSpec) or wo.changed(onSelectAction)
            var alphaEffect = wo.rememberedValue()
            if (changedAlpha || alphaEffect === empty) {
                alphaEffect = AlphaEffect(alpha, isSelected, alphaSpec, onSelectAction, null)
                wo.updateRememberedValue(alphaEffect)
            }
            // The effect is keyed on isSelected, so it relaunches each time the selection flips.
            Effects.launchedEffect(isSelected, alphaEffect as Function2<Any?, Any?, Any?>, wo)
            val alphaAnimationState = alpha.animationState

            // scale animation: grows from 0.8 when this item becomes the selected one
            val scaleSpec = TweenSpec(duration, delay, Easings.linear)
            var scaleValue = wo.rememberedValue()
            if (scaleValue === empty) {
                // Scale starts at 0.8 for an item selected at first composition and at 1
                // otherwise; like alpha, this value is remembered only once.
                scaleValue = Animatables.create(if (isSelected) 0.8f else 1.0f)
                wo.updateRememberedValue(scaleValue)
            }
            val scale = scaleValue as FloatAnimatable
            val changedScale = wo.changedInstance(scale) or wo.changed(isSelected) or wo.changedInstance(scaleSpec)
            var scaleEffect = wo.rememberedValue()
            if (changedScale || scaleEffect === empty) {
                scaleEffect = ScaleEffect(scale, isSelected, scaleSpec, null)
                wo.updateRememberedValue(scaleEffect)
            }
            Effects.launchedEffect(isSelected, scaleEffect as Function2<Any?, Any?, Any?>, wo)
            val scaleAnimationState = scale.animationState
            // The current scale value is passed as both the first and second arguments and the
            // current alpha as the third, so these reads track the running animations.
            val layered = GraphicsLayers.graphicsLayer(
                (scaleAnimationState.currentValue.value as Number).toFloat(),
                (scaleAnimationState.currentValue.value as Number).toFloat(),
                (alphaAnimationState.currentValue.value as Number).toFloat(),
                0.0f,
                null,
                131064
            )
            // The semantics block is rebuilt whenever the selected flag, the label or the item
            // instance changes.
            val changedSemantics = wo.changed(isSelected) or wo.changed(label) or wo.changedInstance(item)
            var semanticsBlock = wo.rememberedValue()
            if (changedSemantics || semanticsBlock === empty) {
                semanticsBlock = com.appsflyer.c(isSelected, label, item)
                wo.updateRememberedValue(semanticsBlock)
            }
            val modifier = Semantics.semantics(layered, false, semanticsBlock as Function1<Any?, Unit>)

            val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
            val keyHash = CompositionKeys.currentKeyHash(wo)
            val localMap = wo.currentCompositionLocalMap()
            val materialized = Modifiers.materialize(wo, modifier)
            val factory = ComposeUiNode.Constructor
            // A new layout node is created on first insertion; on later passes the existing node
            // is reused and its properties are updated.
            wo.startReusableNode()
            if (wo.inserting) {
                wo.createNode(factory)
            } else {
                wo.useNode()
            }
            NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, wo)
            NodeUpdater.update(localMap, ComposeUiNode.SetResolvedCompositionLocals, wo)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the stored value,
            // which avoids redundant node updates.
            if (wo.inserting || wo.rememberedValue() != keyHash) {
                CommonHelpers.applyKeyHash(keyHash, wo, keyHash, setKeyHash)
            }
            NodeUpdater.update(materialized, ComposeUiNode.SetModifier, wo)
            // Only p1's change bits (mask 0xe) are passed on to the content lambda.
            function.invoke(wo, intValue and 0xe)
            wo.end(true)
        } else {
            wo.skipToGroupEnd()
        }
        return Unit
    }
}
