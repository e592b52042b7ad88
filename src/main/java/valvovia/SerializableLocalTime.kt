/*
 * Wraps a java.time LocalTime so it is both Comparable and java.io.Serializable and can be written
 * with kotlinx.serialization. Ordering, equality, hashing and text all delegate to the wrapped
 * time. The serializer converts to the kotlinx-datetime LocalTime and reuses that library's
 * ISO-8601 serializer and descriptor in both directions.
 */
package valvovia

import java.time.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toKotlinLocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = SerializableLocalTimeSerializer::class)
class SerializableLocalTime(val value: LocalTime) : Comparable<SerializableLocalTime>, java.io.Serializable {
    override fun compareTo(other: SerializableLocalTime) = value.compareTo(other.value)

    companion object {
        // MIN and MAX span 00:00 to 23:59:59.999999999, so any wrapped time compares between them.
        val MIN = SerializableLocalTime(LocalTime.MIN)
        val MAX = SerializableLocalTime(LocalTime.MAX)
    }

    /**
     * Two instances are equal exactly when their wrapped times are, which keeps equals consistent
     * with compareTo and hashCode.
     */
    override fun equals(other: Any?) = (this === other) || ((other is SerializableLocalTime) && (value == other.value))

    override fun hashCode() = value.hashCode()

    override fun toString() = value.toString()
}

/**
 * The ISO-8601 text form ("08:30:00"), through kotlinx-datetime's own LocalTime serializer.
 */
object SerializableLocalTimeSerializer : KSerializer<SerializableLocalTime> {
    override val descriptor = LocalTimeIso8601Serializer.descriptor

    override fun deserialize(decoder: Decoder): SerializableLocalTime =
        SerializableLocalTime(decoder.decodeSerializableValue(LocalTimeIso8601Serializer).toJavaLocalTime())

    override fun serialize(encoder: Encoder, value: SerializableLocalTime) {
        encoder.encodeSerializableValue(LocalTimeIso8601Serializer, value.value.toKotlinLocalTime())
    }
}
