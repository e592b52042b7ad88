package valvovia

/**
 * Written from its caller MultimapEntryIterator: a multimap kept as a map from each key to its
 * collection of values, with [totalSize] counting the values over all keys. Subclasses such as
 * ArrayListMultimapImpl pick the collection kept for each key.
 */
abstract class MapBasedMultimap(@JvmField val map: MutableMap<Any?, MutableCollection<Any?>>) {
    @JvmField
    var totalSize: Int = map.values.sumOf { it.size }

    abstract fun createCollection(): MutableCollection<Any?>
}
