/*
 * Wraps a Callback4 in a node element: create builds a CallbackNode, equality and hash follow the
 * callback's identity, and update moves the new callback into an existing node.
 */
package valvovia

internal class CallbackNodeElement<T>(val callback: Callback4) : ComposeNodeElement() {
    override fun create(): Node3 {
        return CallbackNode<T>(callback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackNodeElement<*>) return false
        return callback === other.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    @Suppress("UNCHECKED_CAST")
    override fun update(node: Node3) {
        val callbackNode = node as CallbackNode<T>
        callbackNode.callback = callback
        val current = callback
        // Only an attached node replays its lastValue into the new callback at once; a detached
        // node just stores it.
        if (callbackNode.isAttached) {
            current.invoke(callbackNode.lastValue)
        }
    }
}
