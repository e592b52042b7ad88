/*
 * Creates a NodeImpl holding state and, on update, hands over a different holder and calls
 * onStateChanged; equality and hash use state only, so equal holders leave the node untouched.
 */
package valvovia

private class NodeElement(
    val state: StateHolder2<Function0<Unit>>,
) : ComposeNodeElement<NodeImpl>() {

    override fun create(): NodeImpl {
        val node = NodeImpl()
        node.state = state
        return node
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherCollector = other as? NodeElement ?: return false
        return otherCollector.state == this.state
    }

    override fun update(node: NodeImpl) {
        if (state != node.state) {
            node.state = state
            node.onStateChanged()
        }
    }
}
