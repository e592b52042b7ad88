/*
 * Map.Entry that equals any Map.Entry with the same key and value and hashes as key xor value,
 * with null counting as 0.
 */
package valvovia

internal open class ImmutableEntry(final override val key: Any?, private val valueHolder: Any?) :
    Map.Entry<Any?, Any?> {
    final override fun equals(other: Any?): Boolean =
        (other as? Map.Entry<*, *>)?.let { it.key == key && it.value == value } ?: false

    /**
     * equals, hashCode and toString read this getter, so a subclass that overrides value changes
     * all three.
     */
    override val value: Any? get() = valueHolder

    final override fun hashCode(): Int =
        (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    final override fun toString(): String = "$key=$value"
}
