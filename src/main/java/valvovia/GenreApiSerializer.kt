/*
 * Reads and writes GenreApi as a structure of three optional elements (id, name and slug) under
 * the serial name fixed in the descriptor. The init block builds the descriptor once. Both
 * deserialize and serialize then walk it element by element, so indices 0, 1 and 2 must stay in
 * the order of the addElement calls. Decoding fills absent fields with 0 or an empty string.
 * Encoding leaves out any field still at that default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GenreApiSerializer : GeneratedSerializer<GenreApi> {

    override val descriptor: SerialDescriptor

    init {
        // The count 3 must equal the number of addElement calls below. Each element is marked
        // optional with true, so the input may leave it out.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.GenreApi", this, 3)
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("name", true)
        serialDescriptor.addElement("slug", true)

        descriptor = serialDescriptor
    }

    /**
     * The order matches the descriptor indices: Int for id, then String for name and slug.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Int.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): GenreApi {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var reading = true
        // Bit i records that element i was read; for example, name and slug only gives 2 or 4 = 6.
        // Fields that were not read take their defaults.
        var seen = 0
        var id = 0
        var name: String? = null
        var slug: String? = null
        while (reading) {
            // The loop runs until decodeElementIndex returns -1, so elements may arrive in any
            // order, and a repeated element overwrites the earlier value.
            when (val index = composite.decodeElementIndex(serialDescriptor)) {
                -1 -> reading = false
                0 -> {
                    id = composite.decodeIntElement(serialDescriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = composite.decodeStringElement(serialDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    slug = composite.decodeStringElement(serialDescriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        // For example, input holding only slug "drama" yields GenreApi(0, "", "drama").
        return GenreApi(id, name ?: "", slug ?: "")
    }

    override fun serialize(encoder: Encoder, value: GenreApi) {
        val slug = value.slug
        val name = value.name
        val id = value.id
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        // A field is written only when it differs from its default or the encoder requests
        // defaults; id 0 with name "Action" writes just the name element.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || id != 0) {
            composite.encodeIntElement(serialDescriptor, 0, id)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || name != "") {
            composite.encodeStringElement(serialDescriptor, 1, name)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || slug != "") {
            composite.encodeStringElement(serialDescriptor, 2, slug)
        }
        composite.endStructure(serialDescriptor)
    }
}
