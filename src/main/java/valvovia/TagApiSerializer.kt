/*
 * Maps TagApi, an Int id and a String name, to and from a two-field serialized structure. The
 * descriptor built at init fixes the field names and indices 0 and 1 that decoding and encoding
 * both use. Decoding accepts either field in any order and rejects unknown indices. Encoding
 * leaves out default values unless the format asks for them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TagApiSerializer : GeneratedSerializer<TagApi> {
    override val descriptor: SerialDescriptor

    init {
        // Both elements are registered as optional (true), so a structure with neither key decodes
        // to TagApi(0, "").
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.TagApi", this, 2)
        generatedDescriptor.addElement("id", true)
        generatedDescriptor.addElement("name", true)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the element indices: index 0 is Int and index 1 is String.
        return arrayOf(IntSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): TagApi {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var name = ""
        var reading = true
        // This is a bitmask of decoded fields: 1 for id and 2 for name. Fields not seen keep their
        // defaults, so JSON holding only "name" gives seen = 2 and id 0.
        var seen = 0
        var id = 0
        while (reading) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // -1 signals the end of the structure.
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                id = compositeDecoder.decodeIntElement(descriptor, 0)
                seen = seen or 1
            } else if (index != 1) {
                throw kotlinx.serialization.UnknownFieldException(index)
            } else {
                name = compositeDecoder.decodeStringElement(descriptor, 1)
                seen = seen or 2
            }
        }
        // endStructure must run after the loop so the decoder can finish the structure.
        compositeDecoder.endStructure(descriptor)
        return TagApi(id, name)
    }

    override fun serialize(encoder: Encoder, value: TagApi) {
        val name = value.name
        val id = value.id
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Values equal to their defaults (0, "") are omitted unless the format encodes defaults. An
        // id of 0 therefore round-trips as a missing key and decodes back to 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || id != 0) {
            compositeEncoder.encodeIntElement(descriptor, 0, id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || name != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, name)
        }
        // Closes the structure even when both fields were left out.
        compositeEncoder.endStructure(descriptor)
    }
}
