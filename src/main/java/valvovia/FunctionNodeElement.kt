/*
 * Wraps a (NodeChain) -> Unit lambda in an element that builds a FunctionNode holding it and
 * reassigns it on update.
 */
package valvovia

/**
 * Element that creates a [FunctionNode] and hands it the [block].
 */
private class FunctionNodeElement(val block: (NodeChain) -> Unit) :
    ComposeNodeElement<FunctionNode>() {
    override fun equals(other: Any?): Boolean {
        // The lambda is compared by reference, so a newly created lambda makes two elements
        // unequal.
        return other is FunctionNodeElement && other.block === this.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }

    override fun create(): FunctionNode {
        return FunctionNode().apply { this.block = this@FunctionNodeElement.block }
    }

    override fun update(node: FunctionNode) {
        node.block = block
    }
}
