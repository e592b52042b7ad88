/*
 * A single Function2 whose behaviour depends on kind. Kind 0 compares its two arguments with the
 * captured pair. Any other kind runs as a composable body that emits a layout node showing the
 * trailer label in upper case. first and second mean different things for each kind: StateValue
 * values for kind 0, otherwise a Modifier and a ShowcaseTrailerEntity.
 */
package valvovia

import androidx.compose.ui.node.ComposeUiNode
import java.util.Locale
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DispatchingFunction2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                // Returns true only when p1 equals first and p2 equals second; the casts fail when
                // first or second is not a StateValue.
                if (p1 != first as StateValue || p2 != second as StateValue) false else true
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // changed = 2 gives (2 and 3) != 2 as false with flag bit 0, letting the composer
                // skip, while changed = 3 gives true and bit 1.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = first as Modifier
                    val alignment = i07.g
                    val trailer = second as ShowcaseTrailerEntity
                    val measurePolicy = j31.c(alignment, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materializedModifier = i6h.O(composer, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emits the layout node holding the label
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    // Applies measure policy, composition locals, key hash and modifier to the
                    // node just created or reused.
                    NodeUpdater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.set(materializedModifier, ComposeUiNode.SetModifier, composer)
                    // Locale.ROOT makes the upper-casing the same whatever the device locale is.
                    val label = trailer.label.text.uppercase(Locale.ROOT)
                    val style = zgf.h(qif.a, composer)
                    jwe.b(label, null, 0L, 0L, 0L, kse(3), 0L, 2, false, 2, 0, null, style, composer, 0, 3120, 54782)
                    // Closes the node opened above, so the label text becomes its child.
                    composer.endNode()
                } else {
                    // When execution is not needed, the group's earlier content is kept as it is.
                    composer.skipToGroupEnd()
                }
                // Non-zero kinds return Unit, while kind 0 returns a Boolean.
                Unit
            }
        }
    }
}
