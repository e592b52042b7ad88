package valvovia

internal class FunctionBasedFactory(val initializer: Function1<Any?, Unit>) : NodeElement() {
    override fun create(): BaseMeasurable {
        val node = ClassHashHolder()
        node.callback = initializer
        // both packed 32-bit halves set to Int.MIN_VALUE
        node.packedValue = -9223372034707292160L
        return node
    }

    /**
     * Equality is identity of the initializer. A freshly created lambda counts as a change and
     * leads to update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FunctionBasedFactory) {
            return false
        }
        return initializer === other.initializer
    }

    override fun hashCode(): Int {
        return initializer.hashCode()
    }

    /**
     * Resets packedValue to the same value create uses, so a reused node starts as a new one
     * would.
     */
    override fun update(node: BaseMeasurable) {
        val holder = node as ClassHashHolder
        holder.callback = initializer
        holder.packedValue = -9223372034707292160L
    }
}
