/*
 * Provides Box-style measure policies and an empty leaf layout node for Compose. Two maps built
 * when the object initializes hold a policy for each of the nine standard alignments, one map for
 * each value of the flag, and stateFor reads from them. rememberState keeps one policy in the
 * composition and rebuilds it only when the alignment or the flag changes. emptyBox emits a node
 * that uses the empty policy, and drawWithLayout places a measured child within a given size by
 * its own alignment or by the default one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package valvovia

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.collection.MutableScatterMap
import androidx.compose.foundation.layout.EmptyBoxMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy as BoxPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment as TransitionHost
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy as LayoutPolicy
import androidx.compose.ui.layout.Placeable as ListItemInfo
import androidx.compose.ui.layout.Placeable.PlacementScope as ListLayout
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection as TextDirection2

/** Box measure policies keyed by alignment (the library's Box caches). */
typealias AlignmentPolicyMap = MutableScatterMap<Alignment, MeasurePolicy>

object ComposeSupport {

    @JvmField
    val plainPolicies: AlignmentPolicyMap = buildStateMap(usePlain = true)

    @JvmField
    val regularPolicies: AlignmentPolicyMap = buildStateMap(usePlain = false)

    // Every rememberState call with TopStart and plain false shares this policy, so that case
    // remembers nothing.
    @JvmField
    val topStartPolicy: MeasurePolicy = BoxPolicy(Alignment.TopStart, false)

    @JvmField
    val emptyPolicy = EmptyBoxMeasurePolicy

    // An alignment outside the nine prebuilt ones misses the map and gets a new policy on every
    // call, and that policy is not stored.
    fun stateFor(alignment: TransitionHost, plain: Boolean): LayoutPolicy {
        val policy = (if (plain) plainPolicies else regularPolicies).get(alignment) as LayoutPolicy?
        return policy ?: BoxPolicy(alignment, plain)
    }

    fun rememberState(alignment: TransitionHost, plain: Boolean, composer: Composer, changed: Int): MeasurePolicy {
        if (alignment == Alignment.TopStart && !plain) {
            composer.startReplaceGroup(244332343)
            composer.endReplaceGroup()
            return topStartPolicy
        } else {
            composer.startReplaceGroup(244380021)
            // Bits 1-3 carry the alignment's change state, bits 4-6 the flag's
            val invalid = ((((changed and 0xe) xor 6) > 4 && composer.changed(alignment)) ||
                    (changed and 6) == 4) or
                    ((((changed and 0x70) xor 0x30) > 32 && composer.changed(plain)) ||
                            (changed and 0x30) == 32)
            val cached = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so a policy is created on
            // first composition.
            val result: Any? = if (invalid || cached === Composer.Empty) {
                val created = BoxPolicy(alignment, plain)
                composer.updateRememberedValue(created)
                created
            } else {
                cached
            }
            composer.endReplaceGroup()
            return result as MeasurePolicy
        }
    }

    fun emptyBox(changed: Int, composer: Composer, modifier: Modifier) {
        composer.startRestartGroup(-211209833)
        // If both bits under mask 6 are zero, the caller did not know whether the modifier
        // changed, so the composer is asked: 4 means changed and 2 means unchanged. For example,
        // changed 0 with an equal modifier gives dirty 2, and (2 and 3) == 2 lets shouldExecute
        // skip the body.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val keyHash = composer.compoundKeyHash.hashCode()
            val materialized = composer.materialize(modifier)
            val locals = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(emptyPolicy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
            NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        // A null scope means this group cannot be restarted; otherwise the modifier and the
        // original changed flags are handed over for a later recomposition.
        if (restartScope != null) {
            restartScope.updateScope(EmptyBoxRestarter(modifier, changed, 0))
        }
    }

    fun drawWithLayout(
        scope: ListLayout,
        placeable: ListItemInfo,
        measurable: Measurable,
        direction: TextDirection2,
        width: Int,
        height: Int,
        alignment: TransitionHost
    ) {
        val parentData = measurable.parentData
        // An AlignmentData found in the child's parent data takes precedence over the alignment
        // passed in.
        val resolved = (parentData as? AlignmentData)
            ?.alignment ?: alignment
        // Sizes packed as width in the high and height in the low 32 bits
        val available = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
        val childSize = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL)
        val alignmentOffset = resolved.align(IntSize(childSize), IntSize(available), direction)
        with(scope) { placeable.place(alignmentOffset) }
    }

    fun buildStateMap(usePlain: Boolean): AlignmentPolicyMap {
        // A capacity of 9 matches the nine entries added below.
        val map = AlignmentPolicyMap(9)
        map.set(Alignment.TopStart, BoxPolicy(Alignment.TopStart, usePlain))
        map.set(Alignment.TopCenter, BoxPolicy(Alignment.TopCenter, usePlain))
        map.set(Alignment.TopEnd, BoxPolicy(Alignment.TopEnd, usePlain))
        map.set(Alignment.CenterStart, BoxPolicy(Alignment.CenterStart, usePlain))
        map.set(Alignment.Center, BoxPolicy(Alignment.Center, usePlain))
        map.set(Alignment.CenterEnd, BoxPolicy(Alignment.CenterEnd, usePlain))
        map.set(Alignment.BottomStart, BoxPolicy(Alignment.BottomStart, usePlain))
        map.set(Alignment.BottomCenter, BoxPolicy(Alignment.BottomCenter, usePlain))
        map.set(Alignment.BottomEnd, BoxPolicy(Alignment.BottomEnd, usePlain))
        return map
    }
}
