package valvovia

/**
 * Comparator made by ChainableComparator.toSortedView: it orders exactly as the wrapped
 * comparator does. Written from its one caller.
 */
class DerivedComparator(@JvmField val base: ChainableComparator) : ChainableComparator() {
    @Suppress("UNCHECKED_CAST")
    override fun compare(left: Any?, right: Any?): Int = (base as Comparator<Any?>).compare(left, right)
}
