/*
 * Reads and writes ConsumeDateApi as a structure with one optional consumeDate element, encoded
 * through InstantSerializer. deserialize loops over element indices until the decoder reports the
 * end and rejects any index other than 0. If the element is absent or null, it falls back to the
 * current time. serialize writes the element when defaults must be encoded, or when the value
 * differs from the current time. The descriptor and childSerializers must stay in step: element 0
 * of one is serializer 0 of the other.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, ExperimentalTime::class)
package valvovia

import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.time.ExperimentalTime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.obverix.core.network.api.models.common.ConsumeDateApi


object ConsumeDateSerializer : GeneratedSerializer<ConsumeDateApi> {

    /**
     * The true flag marks consumeDate as optional, so input without the key decodes without a
     * missing-field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.ConsumeDateApi", this, 1).apply {
        addElement("consumeDate", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(InstantSerializer)
    }

    override fun deserialize(decoder: Decoder): ConsumeDateApi {
        // endStructure below must be called on this same decoder once decodeElementIndex reports
        // the end.
        val structure: CompositeDecoder = decoder.beginStructure(descriptor)

        var consumeDate: Instant? = null
        var isReadingElements = true
        var seen = 0
        while (isReadingElements) {
            val index: Int = structure.decodeElementIndex(descriptor)
            // -1 is the decoder's done marker; the loop exits and endStructure is called after it.
            if (index == -1) {
                isReadingElements = false
                continue
            } else if (index != 0) {
                throw UnknownFieldException(index)
            } else {
                // seen becomes 1 once element 0 is read. An absent field leaves seen 0 and
                // consumeDate null, and the model's default (now) is used.
                seen = 1
                consumeDate = structure.decodeNullableSerializableElement(descriptor, 0, InstantSerializer, consumeDate)
            }
        }
        structure.endStructure(descriptor)
        // For example, {} and {"consumeDate": null} both give a ConsumeDateApi stamped with the
        // decoding moment.
        return ConsumeDateApi(consumeDate ?: Clock.System.now())
    }

    override fun serialize(encoder: Encoder, value: ConsumeDateApi) {
        val consumeDate: Instant? = value.consumeDate
        val structure: CompositeEncoder = encoder.beginStructure(descriptor)

        // This branch is taken when the format is set to encode defaults; it writes the value even
        // when it is null.
        if (structure.shouldEncodeElementDefault(descriptor, 0)) {
            structure.encodeNullableSerializableElement(descriptor, 0, InstantSerializer, consumeDate)
        } else {
            // Unless defaults must be written, the field is skipped when it equals
            // Clock.System.now().
            if (consumeDate != Clock.System.now()) {
                structure.encodeNullableSerializableElement(descriptor, 0, InstantSerializer, consumeDate)
            }
        }
        structure.endStructure(descriptor)
    }
}
