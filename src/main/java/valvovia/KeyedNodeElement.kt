/*
 * Compose modifier element that creates a KeyedNode with the given IntrinsicSize key and enabled
 * set to true, and reapplies both on update.
 */
package valvovia

import androidx.compose.foundation.layout.IntrinsicSize as IntrinsicSizeMode
import androidx.compose.ui.node.ModifierNodeElement as ComposeNodeElement

internal class KeyedNodeElement(private val key: IntrinsicSizeMode) :
    ComposeNodeElement<KeyedNode>() {

    override fun create(): KeyedNode {
        val node = KeyedNode()
        node.key = key
        node.enabled = true
        return node
    }

    override fun update(node: KeyedNode) {
        node.key = key
        node.enabled = true
    }

    override fun equals(other: Any?): Boolean {
        // Elements are equal when their keys are the same instance. hashCode uses the key's hash,
        // so equal elements hash alike.
        return this === other || (other is KeyedNodeElement && key === other.key)
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31 + true.hashCode()
    }
}
