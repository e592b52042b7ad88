/*
 * Converts a DateApi to and from a single string through kotlin.time.Instant. It declares a
 * primitive string descriptor, so the date is encoded as a plain value, not as an object.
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
 * Reads and writes a [DateApi] as its RFC 3339 string, for example "2024-05-01T12:00:00Z".
 */
object DateSerializer : KSerializer<DateApi> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("valvovia.DateSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DateApi) {
        // Instant.toString writes the ISO 8601 UTC form, ending in Z.
        encoder.encodeString(value.instant.toString())
    }

    /**
     * Instant.parse throws on a string it cannot read, so a malformed date fails decoding rather
     * than becoming DateApi.EMPTY.
     */
    override fun deserialize(decoder: Decoder): DateApi = DateApi(Instant.parse(decoder.decodeString()))
}
