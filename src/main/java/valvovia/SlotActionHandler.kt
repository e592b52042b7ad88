/*
 * Implements a single callback with two behaviours chosen by kind. Kind 0 treats owner as a
 * ComposerScope, target as an ObjectIntMap of tracked instances and the argument as a Composition.
 * It walks the map's metadata, and for each entry whose stored value differs from intArgument, it
 * drops the observation, may clear derived-state links and removes the entry. Every other kind
 * treats owner as a ScrollingLayoutNode and places the target Placeable shifted against the scroll
 * offset. In that case the shift is capped at intArgument and applied only along the node's scroll
 * axis.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.Composition

class SlotActionHandler(
    val owner: Any?,
    val intArgument: Int,
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        val kind = this.kind
        val target = this.target
        val intArgument = this.intArgument
        val owner = this.owner
        when (kind) {
            0 -> {
                val scope = owner as ComposerScope
                val instances = target as ObjectIntMap
                val composition = argument as Composition
                // Pruning happens only when the scope's token still equals intArgument, the map is
                // still the scope's tracked map and the composition is a CompositionImpl;
                // otherwise the call does nothing.
                if (scope.currentToken == intArgument && instances == scope.trackedInstances &&
                    composition is CompositionImpl
                ) {
                    val metadata = instances.metadata
                    // A metadata array shorter than two longs gives a negative lastIndex, and
                    // nothing is scanned.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            // Each long packs eight one-byte slot markers, with the lowest byte
                            // describing the first slot.
                            var group = metadata[groupIndex]
                            // Skip groups in which no slot is occupied
                            if ((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // The last group may hold fewer than eight slots
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A marker byte below 0x80 marks an occupied slot.
                                    if ((group and 0xffL) < 128L) {
                                        // Example: group 2, slot 3 maps to entry index 19.
                                        val index = (groupIndex shl 3) + slot
                                        val instance = instances.keys[index]
                                        // An entry is stale when its recorded int differs from
                                        // intArgument.
                                        val stale = instances.values[index] != intArgument
                                        if (stale) {
                                            val observations = composition.observations
                                            RectConverter.removeObservation(observations, instance, scope)
                                            if (instance is MapEntryWrapper) {
                                                // The derived-state scope is removed only when no
                                                // observation of the instance remains.
                                                if (!observations.contains(instance)) {
                                                    RectConverter.removeScope(composition.derivedStates, instance)
                                                }
                                                scope.trackedDependencies?.remove(instance)
                                            }
                                        }
                                        if (stale) {
                                            // The entry is removed only after its observation
                                            // cleanup, so keys[index] is still valid above.
                                            instances.removeValueAt(index)
                                        }
                                    }
                                    // The shift brings the next slot's marker into the low byte.
                                    group = group shr 8
                                }
                                // Only the last group has fewer than eight slots, so a short group
                                // ends the walk.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
            }
            else -> {
                val node = owner as ScrollingLayoutNode
                val placeable = target as Placeable
                val scope = argument as PlacementScope
                var scroll = node.scrollerState.offsetState.intValue
                // A negative scroll offset is treated as 0.
                if (scroll < 0) {
                    scroll = 0
                }
                // Example: scroll 300 with intArgument 200 gives offset -200, while scroll 50
                // gives -50.
                val offset = -(if (scroll <= intArgument) scroll else intArgument)
                val vertical = node.isVertical
                // A vertical node moves the child only along y; a horizontal one moves it only
                // along x.
                val x = if (vertical) 0 else offset
                val y = if (!vertical) 0 else offset
                // The special-placement flag is set only for the duration of this one
                // placeRelative call.
                scope.isSpecialPlacement = true
                PlacementScope.placeRelative(scope, placeable, x, y)
                scope.isSpecialPlacement = false
            }
        }
    }
}
