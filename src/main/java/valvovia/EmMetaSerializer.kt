/*
 * Serializes EmMeta by hand in the shape the kotlinx.serialization plugin generates, with five
 * optional elements at fixed indices 0 to 4. serialize writes an element only when it differs from
 * its default or the format asks for defaults. deserialize reads elements in any order until the
 * decoder reports the end, filling absent ones with those same defaults. The element order in
 * descriptor, childSerializers and both methods must stay the same, since the indices tie them
 * together.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import com.belroro.utils.analytics.models.EmMeta
import java.util.Date
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object EmMetaSerializer : GeneratedSerializer<EmMeta> {
    /**
     * Every element is optional, so input lacking any of them still decodes.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.belroro.amedia_analytics.impl.models.EmMeta") {
            element<String>("emResponse", isOptional = true)
            element<Int>("emResponseStatus", isOptional = true)
            element<String>("emStartRequestTime", isOptional = true)
            element<Long>("emRequestDurationMs", isOptional = true)
            element<Boolean>("emRequestFailed", isOptional = true)
        }

    /**
     * Order matches the descriptor elements: String, Int, String, Long, Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), Int.serializer(),
            String.serializer(), Long.serializer(),
            Boolean.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: EmMeta) {
        val composite = encoder.beginStructure(descriptor)
        // The defaults are emResponse "", emResponseStatus 0, emRequestDurationMs 0 and
        // emRequestFailed false. A value equal to its default is left out unless the format
        // encodes defaults.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.emResponse != ""
        ) composite.encodeStringElement(descriptor, 0, value.emResponse)
        if (composite.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.emResponseStatus != 0
        ) composite.encodeIntElement(descriptor, 1, value.emResponseStatus)
        // The start time is omitted only when it equals the current time formatted with
        // EmMeta.DATE_FORMAT at serialization, the same default that deserialize fills in. Any
        // other value is written.
        if (!composite.shouldEncodeElementDefault(
                descriptor,
                2
            ) && value.emStartRequestTime == EmMeta.DATE_FORMAT.format(Date())
        ) Unit else composite.encodeStringElement(
            descriptor,
            2,
            value.emStartRequestTime
        )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.emRequestDurationMs != 0L
        ) composite.encodeLongElement(descriptor, 3, value.emRequestDurationMs)
        if (composite.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.emRequestFailed
        ) composite.encodeBooleanElement(descriptor, 4, value.emRequestFailed)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EmMeta {
        var decoding = true
        // Nullable so that absence can be detected and defaulted after the loop, while the other
        // fields start at their defaults directly.
        var emResponse: String? = null
        var emStartRequestTime: String? = null
        var emRequestDurationMs: Long = 0
        var emRequestFailed = false
        var emResponseStatus = 0
        val composite = decoder.beginStructure(descriptor)
        while (decoding) {
            val serializer = this
            // -1 ends the structure, and any index outside 0..4 throws UnknownFieldException.
            val index = composite.decodeElementIndex(serializer.descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    emResponse = composite.decodeStringElement(serializer.descriptor, 0)
                }

                1 -> {
                    emResponseStatus = composite.decodeIntElement(serializer.descriptor, 1)
                }

                2 -> {
                    emStartRequestTime = composite.decodeStringElement(serializer.descriptor, 2)
                }

                3 -> {
                    emRequestDurationMs = composite.decodeLongElement(serializer.descriptor, 3)
                }

                4 -> {
                    emRequestFailed = composite.decodeBooleanElement(serializer.descriptor, 4)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // A missing start time is replaced by the time of decoding, so a round trip without it
        // yields a fresh timestamp rather than the earlier one.
        composite.endStructure(descriptor)
        // absent fields fall back to the defaults that serialize() omits
        return EmMeta(
            emResponse ?: "",
            emResponseStatus,
            emStartRequestTime ?: EmMeta.DATE_FORMAT.format(Date()),
            emRequestDurationMs,
            emRequestFailed
        )
    }
}
