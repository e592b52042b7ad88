package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode

/**
 * The node of FocusPropertiesModifierElement. The element sets scope on create and replaces it
 * on update; the node applies the current block whenever focus properties are read.
 */
internal class FocusPropertiesHolderNode : Modifier.Node(), FocusPropertiesModifierNode {
    lateinit var scope: FocusPropertiesCallback

    override fun applyFocusProperties(focusProperties: FocusProperties) {
        scope.block(focusProperties)
    }
}
