package valvovia

import java.io.Serializable
import java.time.YearMonth

@kotlinx.serialization.Serializable(with = gwg::class)
internal class SerializableYearMonth(internal val yearMonth: YearMonth) :
    Comparable<SerializableYearMonth>,
    Serializable {
    override fun compareTo(other: SerializableYearMonth): Int =
        yearMonth.compareTo(other.yearMonth)

    /**
     * Equality, hashing and ordering all use yearMonth alone, so compareTo returns 0 exactly when
     * equals is true.
     */
    override fun equals(other: Any?): Boolean =
        (this === other) || (other is SerializableYearMonth && yearMonth == other.yearMonth)

    override fun hashCode(): Int =
        yearMonth.hashCode()

    override fun toString(): String =
        fwg.a.value.format(yearMonth)

    internal companion object
}
