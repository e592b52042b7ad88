/*
 * Converts EventManagerRequest2 to and from a kotlinx.serialization format as a structure with two
 * optional elements: an EmEventRequestApi under "eventType" and a string list under "products".
 * Both directions use the same two serializer fields and the same descriptor indices. Reading
 * fills missing elements with EmEventRequestApi.Unknown and an empty list, and writing omits
 * values equal to those. A request holding only defaults therefore encodes as an empty structure
 * and decodes back to the same defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

package valvovia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.obverix.core.network.api.models.eventmanager.EmEventRequestApi

object EventManagerRequestApiSerializer : GeneratedSerializer<EventManagerRequest2> {

    /** The event type's serializer (element 0) and the product ids' serializer (element 1). */
    private val eventTypeSerializer: KSerializer<EmEventRequestApi> = EmEventRequestApi.serializer()
    private val productIdsSerializer: KSerializer<List<String>> = ListSerializer(String.serializer())

    /**
     * Indices 0 and 1 must
     * match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        eventTypeSerializer,
        productIdsSerializer,
    )

    /**
     * Collects elements in whatever order the decoder yields them until DECODE_DONE; an index
     * other than 0 or 1 throws UnknownFieldException. seen1 records which indices arrived: bit 0x1
     * for eventType and 0x2 for products.
     */
    override fun deserialize(decoder: Decoder): EventManagerRequest2 {
        var seen1 = 0
        var eventType: EmEventRequestApi? = null
        var productIds: List<String>? = null
        val composite = decoder.beginStructure(descriptor)
        run {
            var loop = true
            while (loop) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        eventType = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            eventTypeSerializer,
                            eventType
                        )
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        productIds = composite.decodeSerializableElement(
                            descriptor,
                            1,
                            productIdsSerializer,
                            productIds
                        )
                        seen1 = seen1 or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Runs after the loop so the decoder leaves the structure before the request is built.
        composite.endStructure(descriptor)
        // A value is used only when its bit is set and it is non-null. Example: input carrying
        // only products ["a"] gives seen1 = 0x2, so eventType becomes Unknown and productIds is
        // ["a"].
        return EventManagerRequest2(
            if (seen1 and 0x1 != 0 && eventType != null) eventType!! else EmEventRequestApi.Unknown,
            if (seen1 and 0x2 != 0 && productIds != null) productIds!! else emptyList()
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.eventmanager.EventManagerRequestApi",
        EventManagerRequestApiSerializer,
        2
    ).apply {
        addElement("eventType", true)
        // The encoded key is "products" while the property is productIds. The name given here is
        // what the format reads and writes.
        addElement("products", true)
    }

    override fun serialize(encoder: Encoder, value: EventManagerRequest2) {
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        // EmEventRequestApi.Unknown is the default and is omitted.
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.eventType != EmEventRequestApi.Unknown) {
            localOutput.encodeSerializableElement(
                localDesc,
                0,
                eventTypeSerializer,
                value.eventType
            )
        }
        // List equality means any empty list is omitted, not just the emptyList() instance, and it
        // decodes back as emptyList().
        if (localOutput.shouldEncodeElementDefault(localDesc, 1) || value.productIds != emptyList<String>()) {
            localOutput.encodeSerializableElement(
                localDesc,
                1,
                productIdsSerializer,
                value.productIds
            )
        }
        localOutput.endStructure(localDesc)
    }
}
