/*
 * Hand-written kotlinx.serialization serializer for ShowcaseLineItemGovTvApi with nine optional
 * elements. The descriptor fixes each element's name and index, and childSerializers, deserialize
 * and serialize all hard-code that same index order. Decoding takes elements in whatever order the
 * decoder yields them, keeps them in local slots and fills in defaults for any that are absent.
 * Encoding skips each field that equals its default unless the format asks for defaults to be
 * written.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemGovTvApi

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ShowcaseLineItemGovTvSerializer : GeneratedSerializer<ShowcaseLineItemGovTvApi> {
    /**
     * Formats that record a type name use this string rather than the class name. The count 9 must
     * match the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemGovTvApi", this, 9).apply {
            // Every element is added with isOptional true, so a missing key is not an error. The
            // order of these calls sets the indices 0 to 8 that the decode and encode branches
            // use.
            addElement("id", true)
            addElement("type", true)
            addElement("title", true)
            addElement("playbackUrl", true)
            addElement("url", true)
            addElement("webUrl", true)
            addElement("noTrimLogo", true)
            addElement("smallLogo", true)
            addElement("slug", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 is the ContentType4 enum serializer; the rest are built-ins matching each
        // field's type.
        return arrayOf<KSerializer<*>>(
            Long.serializer(),
            ContentType4.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ShowcaseLineItemGovTvApi {
        // The loop below matches each decoded element by the index from decodeElementIndex, and
        // DECODE_DONE ends it.
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)

        var mask = 0
        // id is not nullable, so a missing id stays 0, the same value that serialize treats as the
        // default.
        var id: Long = 0
        // Fields never read stay null and take their defaults.
        var type: ContentType4? = null
        var title: String? = null
        var playbackUrl: String? = null
        var url: String? = null
        var webUrl: String? = null
        var noTrimLogo: String? = null
        var smallLogo: String? = null
        var slug: String? = null

        var isReading = true
        while (isReading) {
            // If a key appears twice, the later value overwrites the earlier one. An index outside
            // 0..8 throws UnknownFieldException.
            when (val decodeElementIndex = composite.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> isReading = false
                0 -> {
                    id = composite.decodeLongElement(serialDesc, 0)
                    mask = mask or 1
                }
                1 -> {
                    type = composite.decodeSerializableElement(serialDesc, 1, ContentType4.serializer(), type)
                    mask = mask or 2
                }
                2 -> {
                    title = composite.decodeStringElement(serialDesc, 2)
                    mask = mask or 4
                }
                3 -> {
                    playbackUrl = composite.decodeStringElement(serialDesc, 3)
                    mask = mask or 8
                }
                4 -> {
                    url = composite.decodeStringElement(serialDesc, 4)
                    mask = mask or 16
                }
                5 -> {
                    webUrl = composite.decodeStringElement(serialDesc, 5)
                    mask = mask or 32
                }
                6 -> {
                    noTrimLogo = composite.decodeStringElement(serialDesc, 6)
                    mask = mask or 64
                }
                7 -> {
                    smallLogo = composite.decodeStringElement(serialDesc, 7)
                    mask = mask or 128
                }
                8 -> {
                    slug = composite.decodeStringElement(serialDesc, 8)
                    mask = mask or 256
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened by beginStructure, and must run after the loop has seen
        // DECODE_DONE.
        composite.endStructure(serialDesc)
        // Absent strings become "" and an absent type becomes ContentType4.Unknown. For example,
        // input holding only id 5 yields id 5, type Unknown and seven empty strings.
        return ShowcaseLineItemGovTvApi(id, type ?: ContentType4.Unknown, title ?: "", playbackUrl ?: "", url ?: "", webUrl ?: "", noTrimLogo ?: "", smallLogo ?: "", slug ?: "")
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ShowcaseLineItemGovTvApi) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)

        // Each field is written only when the format wants defaults or the value differs from its
        // default. A value built entirely from defaults therefore encodes to an empty object under
        // a format that omits defaults. These defaults must stay equal to the ones in deserialize,
        // or a round trip would not restore the same value.
        if (composite.shouldEncodeElementDefault(serialDesc, 0) || value.id != 0L) {
            composite.encodeLongElement(serialDesc, 0, value.id)
        }
        // For type, Unknown counts as the default: an item whose type is Unknown omits the key
        // unless defaults are encoded, and decodes back to Unknown.
        if (composite.shouldEncodeElementDefault(serialDesc, 1) || value.type != ContentType4.Unknown) {
            composite.encodeSerializableElement(serialDesc, 1, ContentType4.serializer(), value.type)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 2) || value.title != "") {
            composite.encodeStringElement(serialDesc, 2, value.title)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 3) || value.playbackUrl != "") {
            composite.encodeStringElement(serialDesc, 3, value.playbackUrl)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 4) || value.url != "") {
            composite.encodeStringElement(serialDesc, 4, value.url)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 5) || value.webUrl != "") {
            composite.encodeStringElement(serialDesc, 5, value.webUrl)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 6) || value.noTrimLogo != "") {
            composite.encodeStringElement(serialDesc, 6, value.noTrimLogo)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 7) || value.smallLogo != "") {
            composite.encodeStringElement(serialDesc, 7, value.smallLogo)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 8) || value.slug != "") {
            composite.encodeStringElement(serialDesc, 8, value.slug)
        }
        composite.endStructure(serialDesc)
    }
}
