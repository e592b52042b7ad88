/*
 * Lets kotlinx.serialization store a kotlin.time Instant as a plain string. The descriptor
 * declares a STRING primitive, serialize writes toString and deserialize parses that text back.
 */
@file:OptIn(ExperimentalTime::class)

package valvovia

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes an Instant as its ISO-8601 string (such as "2024-05-01T10:15:30Z") and reads one back.
 */
object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("valvovia.InstantSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }

    /**
     * Instant.parse throws on text that is not an ISO-8601 instant, so bad input makes decoding
     * fail.
     */
    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
}
