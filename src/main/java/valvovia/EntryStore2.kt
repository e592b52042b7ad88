package valvovia

/**
 * Written from its caller ImmutableEntryList2: the map's keys and values alternate in [entries]
 * (key i at 2i, value i at 2i + 1), and [size] counts the pairs.
 */
class EntryStore2(@JvmField val entries: Array<Any?>, @JvmField val size: Int)
