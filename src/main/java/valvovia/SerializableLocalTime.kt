package valvovia

import java.io.Serializable
import java.time.LocalTime
import kotlinx.serialization.Serializable

@valvovia.Serializable(with = xo8::class)
class SerializableLocalTime(val value: LocalTime) : Comparable<SerializableLocalTime>, Serializable {
    /**
     * Ordering, equality and hashing all use value alone, so they stay consistent.
     */
    override fun compareTo(other: SerializableLocalTime) = value.compareTo(other.value)

    companion object {
        // The bounds are midnight and 23:59:59.999999999.
        val MIN = SerializableLocalTime(LocalTime.MIN)
        val MAX = SerializableLocalTime(LocalTime.MAX)
    }

    override fun equals(other: Any?) = (this === other) || ((other is SerializableLocalTime) && (value == other.value))

    override fun hashCode() = value.hashCode()

    override fun toString() = value.toString()
}
