/*
 * Wraps any value, with FailureState as the marker for a missing one; equality and hash follow the
 * wrapped value, so wrappers of equal values are equal.
 */
package valvovia

class ValueWrapper {
    public val value: Any?

    constructor(start: Any?) {
        this.value = start
    }

    @Override
    public override fun equals(other: Any?): Boolean {
        if ((other is ValueWrapper)) {
            val otherValue = other.value
            if (this.value == otherValue) {
                return true
            }
        }
        return false
    }

    @Override
    public override fun hashCode(): Int {
        val current = this.value
        // A null value hashes to 0, consistent with two null wrappers being equal.
        if (current == null) {
            return 0
        }
        return current.hashCode()
    }

    @Override
    public override fun toString(): String {
        val obj = this.value
        if ((obj is ClosedState)) {
            return obj.toString()
        }
        return "Value(${obj})"
    }

    companion object {
        // Marker held by a wrapper whose value could not be produced.
        @JvmField
        public val EMPTY: FailureState = FailureState()

        @JvmStatic
        public fun nullIfEmpty(start: Any?): Any? {
            if ((start !is FailureState)) {
                return start
            }
            return null
        }
    }
}
