/*
 * Compose modifier element that creates a ValueProviderNode holding the provider and, when the
 * element changes, pushes the new provider into the existing node.
 */
package valvovia

import androidx.compose.ui.node.ModifierNodeElement

class ValueProviderFactory(val provider: ValueProvider) : ModifierNodeElement<ValueProviderNode>() {

    override fun create(): ValueProviderNode {
        val node = ValueProviderNode()
        node.provider = provider
        return node
    }

    /**
     * Equality depends on the provider alone, so Compose calls update only when the provider
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val that = other as? ValueProviderFactory ?: return false
        return provider == that.provider
    }

    override fun hashCode(): Int = provider.hashCode()

    override fun update(node: ValueProviderNode) {
        node.provider = provider
    }
}
