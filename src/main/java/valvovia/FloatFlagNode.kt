@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

/**
 * Node made by [FloatFlagSpec]: gives its child of a Row or Column the share [scale] of the free
 * space, and [visible] says whether the child must fill that share. It keeps any other parent data
 * already set for the child.
 */
class FloatFlagNode : Modifier.Node(), ParentDataModifierNode {
    var scale: Float = 0.0f
    var visible: Boolean = true

    override fun Density.modifyParentData(parentData: Any?): Any {
        val data = (parentData as? RowColumnParentData) ?: RowColumnParentData()
        data.weight = scale
        data.fill = visible
        return data
    }
}
