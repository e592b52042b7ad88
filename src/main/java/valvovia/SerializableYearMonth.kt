/*
 * Wraps a java.time YearMonth so it can be ordered, compared, hashed, Java-serialized and written
 * by kotlinx.serialization. The serializer converts to kotlinx-datetime's YearMonth and back, so
 * the text form is that library's ISO one.
 */
package valvovia

import java.io.Serializable
import java.time.YearMonth
import kotlinx.datetime.serializers.YearMonthIso8601Serializer
import kotlinx.datetime.toJavaYearMonth
import kotlinx.datetime.toKotlinYearMonth
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@kotlinx.serialization.Serializable(with = SerializableYearMonthSerializer::class)
internal class SerializableYearMonth(internal val yearMonth: YearMonth) :
    Comparable<SerializableYearMonth>,
    Serializable {
    /**
     * Ordering is chronological through YearMonth and agrees with equals: two wrappers compare as
     * 0 exactly when they are equal.
     */
    override fun compareTo(other: SerializableYearMonth): Int =
        yearMonth.compareTo(other.yearMonth)

    override fun equals(other: Any?): Boolean =
        (this === other) || (other is SerializableYearMonth && yearMonth == other.yearMonth)

    /**
     * Hashes the wrapped value, matching equals, so equal wrappers share a hash code.
     */
    override fun hashCode(): Int =
        yearMonth.hashCode()

    override fun toString(): String =
        yearMonth.toKotlinYearMonth().toString()

    internal companion object
}

/**
 * The ISO-8601 text form ("2024-05"), through kotlinx-datetime's own YearMonth serializer.
 */
internal object SerializableYearMonthSerializer : KSerializer<SerializableYearMonth> {
    /**
     * Reusing the library descriptor gives this type the same schema as kotlinx-datetime's
     * YearMonth.
     */
    override val descriptor = YearMonthIso8601Serializer.descriptor

    /**
     * Decodes a kotlinx-datetime YearMonth first, then converts it to java.time for wrapping.
     */
    override fun deserialize(decoder: Decoder): SerializableYearMonth =
        SerializableYearMonth(decoder.decodeSerializableValue(YearMonthIso8601Serializer).toJavaYearMonth())

    override fun serialize(encoder: Encoder, value: SerializableYearMonth) {
        encoder.encodeSerializableValue(YearMonthIso8601Serializer, value.yearMonth.toKotlinYearMonth())
    }
}
