/*
 * Wraps a millisecond count in an inline value class, so plus and minus stay plain Long
 * arithmetic.
 */
package valvovia

import kotlin.jvm.JvmInline

@JvmInline
public value class Timestamp(val ms: Long) {

    operator fun plus(other: Timestamp): Timestamp {
        return Timestamp(ms + other.ms)
    }
    /**
     * Overflow wraps as Long arithmetic does; for example, Timestamp(1500) minus Timestamp(500)
     * gives Timestamp(1000).
     */
    operator fun minus(other: Timestamp): Timestamp {
        return Timestamp(ms - other.ms)
    }

    companion object {

        public val ZERO: Timestamp = Timestamp(0L)
    }
}
