/*
 * Compose modifier element that creates a FloatFlagNode holding scale and visible, and copies new
 * values into an existing node on update. Compose calls update only when the new element is not
 * equal to the previous one, so equals and hashCode both cover the two fields.
 */
package valvovia

import androidx.compose.ui.Modifier.Node as Node3
import androidx.compose.ui.node.ModifierNodeElement as ComposeNodeElement

/**
 * Элемент-описание для FloatFlagNode.
 */
class FloatFlagSpec(
    val scale: Float,
    val visible: Boolean
) : ComposeNodeElement<Node3>() {

    override fun create() = FloatFlagNode().apply {
        this.scale = this@FloatFlagSpec.scale
        this.visible = this@FloatFlagSpec.visible
    }

    override fun update(node: Node3) {
        // The cast assumes the node came from create; any other node type throws here.
        val n = node as FloatFlagNode
        n.scale = scale
        n.visible = visible
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloatFlagSpec) return false
        return scale == other.scale && visible == other.visible
    }

    override fun hashCode(): Int {
        var r = scale.hashCode()
        r = 31 * r + visible.hashCode()
        return r
    }
}
