/*
 * Acts as a composable lambda that takes a composer and change flags and emits one layout node
 * with a top-start box measure policy. It passes color, the theme colors and elevation to
 * ResultUtils.resolveColor, and wraps modifier with shape, that color and the border. It then adds
 * semantics from a remembered SemanticsBlocks(6) and pointer input from a remembered
 * BoxPointerHandler.instance. The node's measure policy, composition locals, key hash and modifier
 * are all set before content is invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.Modifier
import ru.welsavia.channelone.tv1player.util.StringUtils
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

class BorderedBoxContent(
    val modifier: Modifier,
    val shape: FrameFactory,
    val color: Long,
    val elevation: Float,
    val border: BorderStyle,
    val borderWidth: Float,
    val content: BoxContentLambda,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as ComposeComposer
        val flags = p1 as Int
        // When the low two flag bits equal 2, as with flags 2 or 6, false is passed; if the
        // composer then declines to run, the body is skipped through skipToGroupEnd.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val colors = composer.consume(MaterialTheme7.localColors)
            val resolvedColor = ResultUtils.resolveColor(color, colors, elevation, composer)
            val boxModifier = ResultUtils.borderedBox(modifier, shape, resolvedColor, border, borderWidth)
            // Remembered slots are read in call order, so this block and the pointer handler below
            // must keep their sequence; each is stored only on first composition and reused on
            // recomposition.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock == Composer.Empty) {
                semanticsBlock = SemanticsBlocks(6)
                composer.updateRememberedValue(semanticsBlock)
            }
            val semanticsModifier = SemanticsModifiers.semantics(boxModifier, false, semanticsBlock as (Any?) -> Unit)
            var pointerHandler = composer.rememberedValue()
            if (pointerHandler == Composer.Empty) {
                pointerHandler = BoxPointerHandler.instance
                composer.updateRememberedValue(pointerHandler)
            }
            val inputModifier = PointerInputModifiers.pointerInput(
                semanticsModifier,
                Unit,
                pointerHandler as PointerInputEventHandler,
            )
            val measurePolicy = ComposeSupport.boxMeasurePolicy(MultiTypeHelper.TOP_START, true)
            val keyHash = StateFlowFactory.currentKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = CloseableUtils.materializeModifier(composer, inputModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on first insertion and afterwards only when the remembered
            // value differs from the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                StringUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            StringUtils.invokeContent(0, content, composer, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
