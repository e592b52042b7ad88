/*
 * Draws a clickable surface as a composable lambda that Compose calls with a composer and change
 * flags. It builds a modifier chain for the surface background, shadow and click handling. It then
 * emits one layout node with a top-start box measure policy and renders the content inside it.
 */
package valvovia
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer

class SurfaceContent(
    private val modifier: Modifier,
    private val frameFactory: FrameFactory,
    private val color: Long,
    private val elevation: Float,
    private val brush: Brush,
    private val shadowElevation: Float,
    private val feedSource: FeedSource,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val content: ComposableLambda,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The body may be skipped only when the low two bits of changed equal 2; e.g. changed = 2
        // gives false here and lets the composer jump to the group end.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val combined = modifier.then(EmptyCombinable.INSTANCE)
            val density = composer.consume(CompositionLocals.density) as DensityInfo
            // The background colour depends on the density read from the composition local and on
            // the elevation, as well as on the raw colour.
            val backgroundColor = ResultUtils.surfaceColor(color, density, elevation, composer)
            val surfaceModifier = ResultUtils.surface(combined, frameFactory, backgroundColor, brush, shadowElevation)
            val indication = RippleFactory.create(0.0f, 7, 0L, false)
            // The clickable wraps the surface modifier, so click handling and the indication apply
            // over the drawn surface.
            val clickableModifier = androidx.compose.foundation.b.b(surfaceModifier, feedSource, indication, enabled, null, onClick, 24)

            // Emit a layout node that holds the clickable surface and the content
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, true)
            val keyHash = ComposeKeys.currentKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(clickableModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs, so
            // unchanged recompositions skip the update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
            Helpers.renderContent(0, content, composer, true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
