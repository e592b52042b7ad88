package valvovia

/**
 * Element that creates and updates a StateNode from key, source and options.
 */
internal class StateFactory2<S>(key: AnimatedValue?, source: MutableBooleanState, options: ChildStateHolder) :
    ComposeNodeElement<StateNode<S>>() {

    val key: AnimatedValue? = key
    val source: MutableBooleanState = source
    val options: ChildStateHolder = options

    override fun create(): StateNode<S> {
        val node = StateNode<S>(1)
        node.key = key
        node.source = source
        node.options = options
        // The initial packedValue is set only at creation.
        node.packedValue = -9223372034707292160L
        return node
    }

    override fun equals(other: Any?): Boolean {
        return (other as? StateFactory2<*>)?.let {
             // Options do not take part in equality. Two elements that differ only in options
             // count as equal.
             it.key == key && it.source == source
        } ?: false
    }

    override fun hashCode(): Int {
        val optionsHash = options.hashCode()
        val keyHash = if (key != null) key.hashCode() else 0
        return (optionsHash * 31 + keyHash) * 31 + source.hashCode()
    }

    /**
     * Node values other than key, source and options, including packedValue, keep their current
     * value on update.
     */
    override fun update(node: StateNode<S>) {
        node.key = key
        node.source = source
        node.options = options
    }
}
