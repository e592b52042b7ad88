/*
 * Reads and writes ParentContentInfoApi through kotlinx.serialization as a structure of five
 * optional elements: id, title, title_original, slug and kind. deserialize takes elements in
 * whatever order the decoder reports them and fills defaults for any that are absent. serialize
 * writes an element only when the format asks for defaults or the value differs from its default.
 * Element indices 0 to 4 must match across the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ParentContentInfoApiSerializer : GeneratedSerializer<ParentContentInfoApi> {
    /**
     * These serial names are the keys seen in the encoded form. The true flag marks each element
     * optional, so input may leave any of them out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.common.ParentContentInfoApi",
            this,
            5
        ).apply {
            addElement("id", true)
            addElement("title", true)
            addElement("title_original", true)
            addElement("slug", true)
            addElement("kind", true)
        }

    /**
     * The order must follow the descriptor indices: index 0 is id and index 4 is kind.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            ContentType4.serializer()
        )

    /**
     * Each element index writes only its own local, so input fields may come in any order.
     */
    override fun deserialize(decoder: Decoder): ParentContentInfoApi {
        val currentDescriptor = descriptor
        val composite = decoder.beginStructure(currentDescriptor)

        // Bit n is set when element n was read; absent fields take their defaults.
        // For example, only id and slug present gives 1 or 8 = 9.
        var bitMask = 0
        // The locals start in an absent state. The strings and type use null so that the return
        // can substitute defaults for them.
        var id: Long = 0
        var title: String? = null
        var originalTitle: String? = null
        var slug: String? = null
        var type: ContentType4? = null

        // decodeElementIndex returns -1 once no elements remain, which ends the loop. Any index
        // outside 0 to 4 raises UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(currentDescriptor)) {
                -1 -> break@loop
                0 -> {
                    id = composite.decodeLongElement(currentDescriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    title = composite.decodeStringElement(currentDescriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    originalTitle = composite.decodeStringElement(currentDescriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    slug = composite.decodeStringElement(currentDescriptor, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    // The current type is passed as the previous value, so a repeated kind key is
                    // decoded with the earlier value available to the serializer.
                    type = composite.decodeSerializableElement(
                        currentDescriptor,
                        4,
                        ContentType4.serializer(),
                        type
                    )
                    bitMask = bitMask or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs only after the loop, once every present element has been consumed.
        composite.endStructure(currentDescriptor)

        // A missing id stays 0, missing strings become empty, and a missing kind becomes
        // ContentType4.Unknown. Input with only id 5 therefore yields 5, "", "", "", Unknown.
        return ParentContentInfoApi(id, title ?: "", originalTitle ?: "", slug ?: "", type ?: ContentType4.Unknown)
    }

    override fun serialize(encoder: Encoder, value: ParentContentInfoApi) {
        val currentDescriptor = descriptor
        val composite = encoder.beginStructure(currentDescriptor)

        // Index 0 (id)
        if (composite.shouldEncodeElementDefault(currentDescriptor, 0) || value.id != 0L) {
            // When the format does not encode defaults, an id of 0 is left out. Decoding restores
            // it as 0, so the round trip keeps the value.
            composite.encodeLongElement(currentDescriptor, 0, value.id)
        }

        // Index 1 (title)
        if (composite.shouldEncodeElementDefault(currentDescriptor, 1) || value.title != "") {
            // An empty title is dropped here and comes back as an empty string on decode. The same
            // pairing holds for originalTitle and slug.
            composite.encodeStringElement(currentDescriptor, 1, value.title)
        }

        // Index 2 (originalTitle)
        if (composite.shouldEncodeElementDefault(currentDescriptor, 2) || value.originalTitle != "") {
            composite.encodeStringElement(currentDescriptor, 2, value.originalTitle)
        }

        // Index 3 (slug)
        if (composite.shouldEncodeElementDefault(currentDescriptor, 3) || value.slug != "") {
            composite.encodeStringElement(currentDescriptor, 3, value.slug)
        }

        // Index 4 (type), skipped when it holds the default Unknown value
        if (composite.shouldEncodeElementDefault(currentDescriptor, 4) || value.type != ContentType4.Unknown) {
            @Suppress("UNCHECKED_CAST")
            composite.encodeSerializableElement(
                currentDescriptor,
                4,
                ContentType4.serializer(),
                value.type
            )
        }

        // The structure is closed after all five guarded writes, whichever of them were skipped.
        composite.endStructure(currentDescriptor)
    }
}
