/*
 * Wraps a RootState selector in a modifier element that creates and updates an AttachedViewHolder.
 * A selector change re-applies the selector to the holder's current root state, and the holder is
 * notified only when the selected state actually differs.
 */
package valvovia

internal class ChangeHandlerElement(@JvmField val selector: (RootState) -> Any?) : ComposeNodeElement() {

    override fun create(): BaseMeasurable {
        val hpe1 = AttachedViewHolder(NodeUtils.DEFAULT)
        hpe1.bindingCallback = selector
        return hpe1
    }

    /**
     * Equality is by identity of the selector function, so two lambdas with the same body but
     * different instances count as different elements.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ChangeHandlerElement && selector === other.selector
    }

    override fun hashCode(): Int {
        return selector.hashCode()
    }

    override fun update(node: BaseMeasurable) {
        val hpe1 = node as AttachedViewHolder
        val s = hpe1.bindingCallback
        val selector = this.selector
        // The same selector instance means nothing to do. With no rootState yet, only the callback
        // is swapped and the state is applied later by the holder.
        if (s !== selector) {
            hpe1.bindingCallback = selector
            val t = hpe1.rootState
            if (t != null) {
                // The selector result must be a StateHolder2, or the cast throws.
                val fpg1 = selector.invoke(t) as StateHolder2
                if (fpg1 != hpe1.appliedState) {
                    hpe1.appliedState = fpg1
                    hpe1.onStateChanged()
                }
            }
        }
    }
}
