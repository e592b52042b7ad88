/*
 * Keeps preferences as a map from TextValue keys to values. Byte arrays are copied on every read
 * and write, and sets are frozen into unmodifiable copies, so callers cannot change stored data
 * through their own references. Every write goes through putValue, which first checks the mutation
 * guard, and equality, hashing and printing compare arrays by content.
 */
package valvovia

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

public class PreferencesStore(
    entries: LinkedHashMap<TextValue, Any?>,
    mutableState: Boolean,
) {
    constructor(mutableState: Boolean) : this(entries = LinkedHashMap(), mutableState = mutableState)

    /**
     * The primary constructor stores the given map itself, so the caller's later changes to that
     * map show up here.
     */
    val entries = entries
    val mutationGuard = AtomicBoolean(mutableState)

    /**
     * Throws IllegalStateException when the guard is true and returns otherwise; putValue runs it
     * before any change.
     */
    fun warnIfMutated() {
        if (!mutationGuard.get()) {
            return
        }
        throw IllegalStateException("Do mutate preferences once returned to DataStore.")
    }

    fun get(key: TextValue): Any? {
        val value = entries[key]
        // Do not return the byte array instance directly. Always return a copy!
        return when (value) {
            is ByteArray -> value.copyOf()
            else -> value
        }
    }

    fun set(
        key: TextValue,
        value: Any?,
    ) = putValue(key, value)

    fun putValue(
        key: TextValue,
        value: Any?,
    ) {
        warnIfMutated()
        // A null value removes the key, so get then returns null just as it does for a key never
        // set.
        if (value == null) {
            warnIfMutated()
            entries.remove(key)
        } else if (value is Set<*>) {
            // Create a defensive copy of the set to remain independent from the mutable input.
            val copy = Collections.unmodifiableSet(value.toSet())
            entries[key] = copy
        } else if (value is ByteArray) {
            entries[key] = value.copyOf()
        } else {
            entries[key] = value
        }
    }

    /**
     * Builds a new unmodifiable snapshot with byte arrays copied, so later writes to this store do
     * not reach it.
     */
    fun asMap(): Map<TextValue, Any?> =
        Collections.unmodifiableMap(
            entries
                .map {
                    (key, value): Map.Entry<TextValue, Any?>,
                    ->
                    when (value) {
                        is ByteArray -> key to value.copyOf()
                        else -> key to value
                    }
                }.toMap(),
        )

    override fun equals(other: Any?): Boolean {
        if (other !is PreferencesStore) {
            return false
        }
        if (other.entries === entries) {
            return true
        }
        if (other.entries.size != entries.size) {
            return false
        }
        // A key that is absent here, or mapped to null here, makes the stores unequal; arrays
        // match by content.
        for ((key, value) in other.entries) {
            val localValue = entries[key] ?: return false
            when (value) {
                is ByteArray ->
                    if (localValue !is ByteArray || !value.contentEquals(localValue)) return false
                else ->
                    if (value != localValue) return false
            }
        }
        return true
    }

    /**
     * Sums only the value hashes, with arrays hashed by content so that content-equal stores hash
     * alike; keys do not contribute.
     */
    override fun hashCode(): Int =
        entries.entries.sumOf { (_, value): Map.Entry<TextValue, Any?> ->
            when (value) {
                is ByteArray -> value.contentHashCode()
                else -> value.hashCode()
            }
        }

    /**
     * Example: one key a holding byte array [1, 2] prints as "{", a newline, "  a = [1, 2]", a
     * newline and "}".
     */
    override fun toString(): String =
        entries.entries.joinToString(
            separator = ",\n",
            prefix = "{\n",
            postfix = "\n}",
        ) { (key, value): Map.Entry<TextValue, Any?> ->
            val stringValue =
                when (value) {
                    is ByteArray -> value.contentToString()
                    else -> value
                }
            "  ${key.value} = $stringValue"
        }
}
