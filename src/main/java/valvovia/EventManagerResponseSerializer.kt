@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder

object EventManagerResponseSerializer : GeneratedSerializer<EventManagerResponse2> {
    private val descriptor: SerialDescriptor

    /**
     * The single element "events" is marked optional, so input without it still decodes.
     */
    init {
        val serialDescriptor =
            PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.eventmanager.EventManagerResponseApi", this, 1)
        serialDescriptor.addElement("events", true)
        descriptor = serialDescriptor
    }

    /**
     * The order must match the element indices in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            EventManagerResponse2.serializers[0].value
        )
    }

    override fun deserialize(decoder: Decoder): EventManagerResponse2 {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = EventManagerResponse2.serializers
        var list: List<Any?>? = null
        // The loop stops once decodeElementIndex returns -1. Any index other than 0 throws.
        var i = 1
        var value = 0
        while (i != 0) {
            val index = input.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index == 0) {
                    // The earlier list is passed in as the old value. Bit 0 of value records that
                    // events was read; otherwise list stays null.
                    list =
                        input.decodeSerializableElement(descriptor, 0, serializers[0].value as LazyListSerializer, list) as List<Any?>?
                    value = value or 1
                } else {
                    ThrowHelper.throwUnknownField(index)
                }
            } else {
                i = 0
            }
        }
        input.endStructure(descriptor)
        return EventManagerResponse2(value, list)
    }

    override fun getDescriptor(): SerialDescriptor {
        return descriptor
    }

    override fun serialize(encoder: Encoder, value: EventManagerResponse2) {
        val events = value.events
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = EventManagerResponse2.serializers
        // An events equal to emptyList() is left out unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor) || events != emptyList()) {
            output.encodeSerializableElement(descriptor, 0, serializers[0].value as ListSerializer2, events)
        }
        output.endStructure(descriptor)
    }
}
