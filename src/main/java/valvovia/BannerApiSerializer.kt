/*
 * Converts BannerApi to and from an encoded structure, element by element, through a five-element
 * descriptor: id as a Long and title, description, url and webUrl as strings. deserialize loops
 * over the element indices the decoder reports, marks each field it reads in a bit mask, and fills
 * every missing field with 0 or an empty string. serialize writes the fields in index order and
 * leaves out those still at those defaults. Indices 0 to 4 mean the same fields in
 * childSerializers, deserialize and serialize, so their order must stay the same in all three.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeDecoder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Holds no mutable state; each call keeps its progress in local variables.
 */
public object BannerApiSerializer : GeneratedSerializer<BannerApi> {
    /**
     * All five elements are added as optional, so input without some keys still decodes and those
     * fields take their defaults.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.ShowcaseApi.BannerApi", this, 5).apply {
        addElement("id", true)
        addElement("title", true)
        addElement("description", true)
        addElement("url", true)
        addElement("webUrl", true)
    }

    /**
     * Array position must match the descriptor index: position 0 is LongSerializer, positions 1 to
     * 4 are the string serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(LongSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): BannerApi {
        // Bit n is set once element n has been read; input with only id and url gives 1 or 8 = 9,
        // so title, description and webUrl come out empty.
        var bitMask = 0
        var title: String? = null
        var description: String? = null
        var url: String? = null
        var webUrl: String? = null

        val input = decoder.beginStructure(descriptor)
        var id = 0L
        // The loop runs until the decoder returns DECODE_DONE, which sets this flag to false.
        var inputDone = true

        while (inputDone) {
            // Indices may come in any order, and a repeated index overwrites the value read before
            // it.
            val index = input.decodeElementIndex(descriptor)
            // An index outside 0 to 4 throws UnknownFieldException and stops decoding.
            when (index) {
                CompositeDecoder.DECODE_DONE -> inputDone = false
                0 -> {
                    id = input.decodeLongElement(descriptor, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    title = input.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }

                2 -> {
                    description = input.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }

                3 -> {
                    url = input.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }

                4 -> {
                    webUrl = input.decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure opened by beginStructure before the object is built.
        input.endStructure(descriptor)
        // A field takes its decoded value only when its bit is set, otherwise the same 0 or empty
        // string that serialize omits, so an omitted field returns unchanged.
        return BannerApi(
            id = if (bitMask and 1 == 0) 0 else id!!,
            title = if (bitMask and 2 == 0) "" else title!!,
            description = if (bitMask and 4 == 0) "" else description!!,
            url = if (bitMask and 8 == 0) "" else url!!,
            webUrl = if (bitMask and 16 == 0) "" else webUrl!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BannerApi) {
        val webUrl = value.webUrl
        val url = value.url
        val description = value.description
        val title = value.title
        val id = value.id
        val output = encoder.beginStructure(descriptor)
        // A field is written only when it differs from its default (0 or empty string) or
        // output.shouldEncodeElementDefault(descriptor, 0) is true. A skipped field decodes back to the same default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || 0L != id) output.encodeLongElement(descriptor, 0, id)
        if (output.shouldEncodeElementDefault(descriptor, 1) || title != "") output.encodeStringElement(descriptor, 1, title)
        if (output.shouldEncodeElementDefault(descriptor, 2) || description != "") output.encodeStringElement(descriptor, 2, description)
        if (output.shouldEncodeElementDefault(descriptor, 3) || url != "") output.encodeStringElement(descriptor, 3, url)
        if (output.shouldEncodeElementDefault(descriptor, 4) || webUrl != "") output.encodeStringElement(descriptor, 4, webUrl)
        output.endStructure(descriptor)
    }
}
