@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, ExperimentalTime::class)
package valvovia

import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.time.ExperimentalTime

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder


object ConsumeDateSerializer : GeneratedTypeSerializer {

    /**
     * A single element, consumeDate, is registered as optional, so input without it still decodes.
     */
    private val descriptor: TypeDescriptor = GeneratedTypeDescriptor("com.belroro.core.network.api.models.common.ConsumeDateApi", this, 1).apply {
        addElement("consumeDate", true)
    }

    override fun childSerializers(): Array<TypeSerializer<*>> {
        return arrayOf(InstantSerializer)
    }

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = getDescriptor()
        val structure: StructureDecoder = decoder.beginStructure(descriptor)

        var consumeDate: Instant? = null
        var isReadingElements = true
        var seen = 0
        while (isReadingElements) {
            val index: Int = structure.decodeElementIndex(descriptor)
            // -1 ends the loop, and any index other than 0 is rejected as an unknown field.
            if (index == -1) {
                isReadingElements = false
                continue
            } else if (index != 0) {
                throw UnknownFieldException(index)
                return null
            } else {
                // seen becomes 1 once element 0 is read and goes to the constructor with the
                // value. An absent field leaves seen 0 and consumeDate null.
                seen = 1
                consumeDate = structure.decodeNullableElement(getDescriptor(), 0, InstantSerializer, consumeDate)
            }
        }
        structure.endStructure(descriptor)
        return ConsumeDate(seen, consumeDate)
    }

    override fun getDescriptor(): TypeDescriptor = descriptor

    override fun serialize(encoder: ValueEncoder, obj: Any) {
        val value = obj as ConsumeDate
        val consumeDate: Instant? = value.consumeDate
        val descriptor = getDescriptor()
        val structure: StructureEncoder = encoder.beginStructure(descriptor)

        if (structure.shouldEncodeElementDefault(descriptor)) {
            structure.encodeNullableElement(getDescriptor(), 0, InstantSerializer, consumeDate)
        } else {
            // Unless defaults must be written, the field is skipped when it equals
            // Clock.System.now().
            if (consumeDate != Clock.System.now()) {
                structure.encodeNullableElement(getDescriptor(), 0, InstantSerializer, consumeDate)
            }
        }
        structure.endStructure(descriptor)
    }
}
