/*
 * Lets kotlinx.serialization store a UtcOffset as a plain string. serialize writes its toString
 * text, and deserialize parses that text with ZoneOffset.of and wraps the result.
 */
package valvovia

import java.time.ZoneOffset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [UtcOffset] as its ISO text ("+03:00", "Z") and reads it back.
 */
object UtcOffsetAsStringSerializer : KSerializer<UtcOffset> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.UtcOffset", PrimitiveKind.STRING)

    /**
     * ZoneOffset.of throws DateTimeException for text it cannot parse, such as "+25:00".
     */
    override fun deserialize(decoder: Decoder): UtcOffset = UtcOffset(ZoneOffset.of(decoder.decodeString()))

    override fun serialize(encoder: Encoder, value: UtcOffset) {
        encoder.encodeString(value.toString())
    }
}
