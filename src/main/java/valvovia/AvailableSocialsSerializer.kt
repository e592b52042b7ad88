/*
 * Converts AvailableSocialsApi to and from a structure with one optional element, "available", a
 * list of strings. The descriptor and childSerializers both describe that element at index 0. Both
 * directions take its list serializer from AvailableSocialsApi.childSerializers by that same
 * index. Decoding loops over element indices until the decoder reports the end, then fills a
 * missing list with an empty one; encoding leaves out an empty list unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AvailableSocialsSerializer : GeneratedSerializer<AvailableSocialsApi> {

    /**
     * The true flag marks the element optional, so input without "available" is accepted instead
     * of failing as a missing field.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.auth.AvailableSocialsApi", this, 1).apply {
        addElement("available", true)
    }

    override fun childSerializers() = arrayOf(
        AvailableSocialsApi.childSerializers[0].value as KSerializer<*>,
    )

    override fun deserialize(decoder: Decoder): AvailableSocialsApi {
        val composite = decoder.beginStructure(descriptor)
        var available: List<String>? = null
        val children = AvailableSocialsApi.childSerializers
        var continueLoop = true
        var incompleteValue = 0
        while (continueLoop) {
            val i = composite.decodeElementIndex(descriptor)
            // -1 is the decoder's signal that no elements remain; any index other than -1 or 0
            // reaches the else branch and throws.
            when (i) {
                -1 -> continueLoop = false
                0 -> {
                    available = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        children[0].value as DeserializationStrategy<List<String>>,
                        available,
                    )
                    // Bit 0 records that available was read; when absent, available takes its
                    // default.
                    incompleteValue = incompleteValue or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // Example: input {} leaves the mask at 0 and yields an empty list; input with ["a"] sets
        // bit 0 and yields ["a"].
        return AvailableSocialsApi(
            available = if (incompleteValue and 1 == 0) emptyList() else available!!,
        )
    }

    override fun serialize(encoder: Encoder, value: AvailableSocialsApi) {
        val available = value.available
        val composite = encoder.beginStructure(descriptor)
        val children = AvailableSocialsApi.childSerializers
        // The check uses equals, so any empty list counts as the default and is skipped unless the
        // format encodes defaults, while a list such as ["a"] is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || available != emptyList<String>()) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                children[0].value as SerializationStrategy<List<String>>,
                available,
            )
        }
        composite.endStructure(descriptor)
    }
}
