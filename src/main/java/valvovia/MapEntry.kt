package valvovia

/**
 * Read-only map entry, equal to another [MapEntry] with the same key and value.
 */
internal class MapEntry(
    override val key: Any?,
    override val value: Any?,
) : Map.Entry<Any?, Any?> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MapEntry && key == other.key && value == other.value
    }

    /**
     * Matches equals: a null key or value hashes as 0, combined as key hash times 31 plus value
     * hash.
     */
    override fun hashCode(): Int = (key?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "MapEntry(key=$key, value=$value)"
}
