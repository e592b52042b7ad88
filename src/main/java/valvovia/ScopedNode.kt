/*
 * Creates ScopedNodeImpl nodes, and runInScope suspends callers on a single AwaitSignal created on
 * first use. Equality is by identity, with a constant hash.
 */
package valvovia

class ScopedNode : yk9() {
    var node: ScopedNodeImpl? = null
    var scope: AwaitSignal? = null

    suspend fun runInScope() {
        // Only the first call creates and stores the signal and may attach the observer, while
        // later calls reuse the signal and just await it.
        val scope = scope ?: let {
            val scope = Signals.create()
            this.scope = scope

            val node = node
            if (node != null && node.o) {
                node.observerHandle = ComposeScreens.attachObserver(node, NodeCallback(2, node, node.element))
            }

            return@let scope
        }

        scope.await()
    }

    override fun update(node: tk9) {
        node as ScopedNodeImpl
    }

    override fun create(): tk9 {
        return ScopedNodeImpl(this)
    }

    /**
     * A constant hash stays consistent with identity equals, because equal objects are the same
     * object.
     */
    override fun hashCode(): Int = 234
    override fun equals(other: Any?): Boolean = other === this
}
