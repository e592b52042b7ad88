/*
 * Pairs a string key with a map of extras, and equality and hashing both use both parts, so keys
 * built from equal strings and equal maps match in hash-based collections.
 */
package valvovia

public class CacheKey public constructor(key: String, extras: Map<String, Any?>) {
    public val key: String
    public val extras: Map<String, Any?>

    init {
        this.key = key
        // toMap copies the extras, so later changes to the caller's map do not change this key's
        // equality or hash.
        this.extras = extras.toMap()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is CacheKey) {
            if (this.key == other.key && this.extras == other.extras) {
                return true
            }
        }
        return false
    }

    public override fun hashCode(): Int {
        return (this.key.hashCode() * 31 + this.extras.hashCode())
    }

    public override fun toString(): String {
        return "Key(key=${this.key}, extras=${this.extras})"
    }
}
