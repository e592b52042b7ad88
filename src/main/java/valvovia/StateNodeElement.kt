/*
 * Compose modifier element that creates a StateNode and copies a ColorScheme and an enabled flag
 * into it. When an element is recomposed, update writes the same two values into the node that
 * already exists. equals and hashCode cover both values, so elements with the same scheme and flag
 * compare as equal.
 */
package valvovia

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.node.ModifierNodeElement


private class StateNodeElement(
    private val source: ColorScheme,
    private val enabled: Boolean
) : ModifierNodeElement<StateNode>() {

    override fun create(): StateNode {
        val node = StateNode()
        node.source = source
        node.enabled = enabled
        return node
    }

    /**
     * Overwrites both values on every update, so the node always reflects the newest element.
     */
    override fun update(node: StateNode) {
        val stateNode = node
        stateNode.source = source
        stateNode.enabled = enabled
    }

    override fun equals(other: Any?): Boolean {
        val result: Boolean
        if (this === other) {
            result = true;
        } else {
            val otherElement = other as? StateNodeElement;
            if (otherElement == null || source != otherElement.source) {
                result = false;
            } else if (enabled != otherElement.enabled) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Gives source.hashCode()*31 + 1231 when enabled and + 1237 when disabled, the same values
     * that Java's Boolean.hashCode returns.
     */
    override fun hashCode(): Int {
        var enabledHash = 1231;
        val sourceHash = source.hashCode();
        val scaled = sourceHash * 31;
        if (!enabled) {
            enabledHash = 1237;
        }
        return scaled + enabledHash;
    }
}
