/*
 * Reads and writes UsedeskResponseApi as a two-element structure. deserialize pulls element
 * indices until -1 and stores status and ticketId as they arrive. It then builds the object, using
 * an empty status or 0 for whichever element was missing. serialize leaves out each element that
 * holds its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

/**
 * Serializer for UsedeskResponseApi under the serial name UsedeskResponseApi. Both elements are
 * optional, and "ticket_id" is the wire name for ticketId.
 */
public object UsedeskResponseApiSerializer : GeneratedSerializer<UsedeskResponseApi> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.support.UsedeskResponseApi", UsedeskResponseApiSerializer, 2).apply {
            this.addElement("status", true)
            this.addElement("ticket_id", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer, LongSerializer)
    }

    override fun deserialize(decoder: Decoder): UsedeskResponseApi {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // ticketId starts at 0, the value kept when ticket_id is absent.
        var ticketId = 0L
        var decoding = true
        // Bit mask of elements read: status=1, ticket_id=2. A body carrying only ticket_id gives
        // 2, and status falls back to "".
        var seen = 0
        var status: String? = null
        while (decoding) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            // -1 ends the loop, and 0 and 1 fill fields. Any other index aborts decoding with
            // UnknownFieldException.
            when (elementIndex) {
                -1 -> decoding = false

                0 -> {
                    status = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    ticketId = composite.decodeLongElement(descriptor, 1)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        return UsedeskResponseApi(status ?: "", ticketId)
    }

    override fun serialize(encoder: Encoder, value: UsedeskResponseApi) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.status != "") {
            composite.encodeStringElement(descriptor, 0, value.status)
        }
        // With defaults not requested, ticketId 0 and status "" give a structure with neither key.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.ticketId != 0L) {
            composite.encodeLongElement(descriptor, 1, value.ticketId)
        }
        composite.endStructure(descriptor)
    }
}
