/*
 * Links a callback to a layout node: create builds an AdLayoutNode holding it, update moves the
 * current callback into an existing node, and two elements are equal only when they hold the same
 * callback instance.
 */
package valvovia

class CallbackElement(val callback: () -> Unit) : ComposeNodeElement() {

    override fun create(): BaseMeasurable {
        return AdLayoutNode(callback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CallbackElement) {
            return false
        }
        return callback === other.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun update(node: BaseMeasurable) {
        // The cast throws ClassCastException for any node that is not an AdLayoutNode.
        val modifierNode = node as AdLayoutNode
        modifierNode.callback = callback
    }
}
