/*
 * Serializes ShowcaseFilterApi with kotlinx.serialization; its one optional string field, genre,
 * sits at index 0. serialize writes genre when needed. deserialize reads elements until the
 * decoder reports done, then passes a bit mask of the fields it saw, with the genre, to the
 * ShowcaseFilterApi constructor. The descriptor, childSerializers and both methods must agree that
 * index 0 is genre.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object FilterApiSerializer : GeneratedSerializer<ShowcaseFilterApi> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemCatalogueApi.TargetApi.FilterApi"
    ) {
        element("genre", String.serializer().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: ShowcaseFilterApi) {
        encoder.encodeStructure(descriptor) {
            val genre = value.genre
            // An empty genre is skipped unless the format asks for default values to be encoded,
            // so such a filter writes no elements at all.
            if (shouldEncodeElementDefault(descriptor, 0) || genre != "") {
                encodeStringElement(descriptor, 0, genre)
            }
        }
    }

    override fun deserialize(decoder: Decoder): ShowcaseFilterApi {
        var jvmSerialFieldsSet = 0 // bit set for seen fields
        var jvmSerialField_genre: String? = null

        val composite = decoder.beginStructure(descriptor)
        while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    jvmSerialField_genre = composite.decodeStringElement(descriptor, 0)
                    // Bit 0 marks genre as read. If the field appears twice, the later value wins.
                    // If it never appears, genre stays null and the mask stays 0.
                    jvmSerialFieldsSet = jvmSerialFieldsSet or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)

        return ShowcaseFilterApi(
            jvmSerialFieldsSet,
            jvmSerialField_genre
        )
    }
}
