/*
 * Converts EventManagerResponseApi to and from any kotlinx.serialization format by hand, as a
 * structure with one element, events, at index 0. The init block builds the descriptor once. Both
 * deserialize and serialize read that descriptor and share eventsSerializer. Each opens a
 * structure before touching the element and closes it afterwards.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.eventmanager.EventManagerResponseApi
import ru.obverix.core.network.api.models.eventmanager.EventManagerResponseApi.EventManagerDataApi

object EventManagerResponseSerializer : GeneratedSerializer<EventManagerResponseApi> {
    override val descriptor: SerialDescriptor

    /** The events list: each event through its own serializer. */
    private val eventsSerializer: KSerializer<List<EventManagerDataApi>> = ListSerializer(EventManagerDataApi.serializer())

    init {
        val serialDescriptor =
            PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.eventmanager.EventManagerResponseApi", this, 1)
        // The true flag marks events as optional, so input that lacks it still decodes and yields
        // an empty list.
        serialDescriptor.addElement("events", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            eventsSerializer
        )
    }

    override fun deserialize(decoder: Decoder): EventManagerResponseApi {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var list: List<EventManagerDataApi>? = null
        var i = 1
        // Bit 0 of value records whether events was read, and i stays 1 until the decoder reports
        // the end.
        var value = 0
        while (i != 0) {
            val index = input.decodeElementIndex(descriptor)
            // -1 means no elements remain, for example right after the last key of a JSON object.
            if (index != -1) {
                if (index == 0) {
                    // The list read so far is handed to the decoder as the previous value when
                    // events appears more than once.
                    list = input.decodeSerializableElement(descriptor, 0, eventsSerializer, list)
                    value = value or 1
                } else {
                    ThrowHelper.throwUnknownField(index)
                }
            } else {
                i = 0
            }
        }
        input.endStructure(descriptor)
        // Example: {} leaves value at 0 and gives an empty list, while {"events": []} sets bit 0
        // and gives that list; a null list also becomes empty.
        return EventManagerResponseApi(if (value and 1 != 0) list.orEmpty() else emptyList())
    }

    override fun serialize(encoder: Encoder, value: EventManagerResponseApi) {
        val events = value.events
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // An events equal to emptyList() is left out unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || events != emptyList<EventManagerDataApi>()) {
            output.encodeSerializableElement(descriptor, 0, eventsSerializer, events)
        }
        output.endStructure(descriptor)
    }
}
