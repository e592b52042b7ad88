/*
 * Reads and writes CountryApi as a structure with two optional elements, an Int id and a String
 * name. deserialize reads element indexes until DECODE_DONE and records which ones it saw. Any
 * element that was not seen falls back to 0 or an empty string. serialize leaves out an element
 * that holds that fallback unless shouldEncodeElementDefault returns true. The file-level
 * suppressions permit use of kotlinx.serialization's internal serializers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeDecoder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CountryApiSerializer2 : GeneratedSerializer<CountryApi> {
    /**
     * Element order fixes the indexes 0 for id and 1 for name, which are used below; the true
     * flags mark both as optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.CountryApi", this@CountryApiSerializer2, 2).apply {
        addElement("id", true)
        addElement("name", true)
    }

    /**
     * Order must match the descriptor's element indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CountryApi {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var isNotLastIteration = true
        // Bit 0 records that id was read and bit 1 that name was read. The mask goes to CountryApi
        // with the values.
        var bitMask0: Int = 0
        var id: Int = 0
        while (isNotLastIteration) {
            // Elements may arrive in any order, or not at all.
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                if (decodeElementIndex == 0) {
                    id = beginStructure.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                } else {
                    if (decodeElementIndex == 1) {
                        name = beginStructure.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    } else {
                        // Any index other than 0 or 1 aborts decoding.
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            } else {
                isNotLastIteration = false
            }
        }
        // The structure is closed before the object is built.
        beginStructure.endStructure(descriptor)
        // A missing element takes its fallback; input holding only a name yields id 0.
        return CountryApi(
            id = if (bitMask0 and 1 == 0) 0 else id!!,
            name = if (bitMask0 and 2 == 0) "" else name!!,
        )
    }

    override fun serialize(encoder: Encoder, value: CountryApi) {
        val country: CountryApi = value
        val name: String = country.name
        val id: Int = country.id
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // A zero id is written only when shouldEncodeElementDefault returns true.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || id != 0) {
            beginStructure.encodeIntElement(descriptor, 0, id)
        }
        // An empty name is written only when shouldEncodeElementDefault returns true.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || !(name == "")) {
            beginStructure.encodeStringElement(descriptor, 1, name)
        }
        beginStructure.endStructure(descriptor)
    }
}
