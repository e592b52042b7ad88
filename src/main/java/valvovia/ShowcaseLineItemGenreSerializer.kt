/*
 * Reads and writes ShowcaseLineItemGenreApi as a structure of nine optional elements for
 * kotlinx.serialization. The descriptor fixes each element's name and index, childSerializers
 * lists the element serializers in that same index order, and deserialize and serialize address
 * elements by those indexes, so all four must stay aligned. Elements absent on read take the
 * defaults, and fields equal to those defaults are skipped on write unless the encoder encodes
 * defaults. The file-level suppressions and opt-ins permit use of the library's internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemGenreApi
import ru.obverix.core.network.api.models.showcase.lineitems.GenresItemContentTypeApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ShowcaseLineItemGenreSerializer : GeneratedSerializer<ShowcaseLineItemGenreApi> {
    /**
     * Each element is declared optional, so input that omits any of them still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemGenreApi", this, 9).apply {
        addElement("id", true)
        addElement("type", true)
        addElement("title", true)
        addElement("assets", true)
        addElement("playbackUrl", true)
        addElement("url", true)
        addElement("webUrl", true)
        addElement("contentType", true)
        addElement("backgroundColor", true)
    }

    /**
     * Position n must hold the serializer for descriptor element n. For example, index 3 is
     * VideoAssetsApiSerializer and index 7 is the content-type enum serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), ContentType4.serializer(), String.serializer(), VideoAssetsApiSerializer, String.serializer(), String.serializer(), String.serializer(), GenresItemContentTypeApi.serializer(), String.serializer())

    /**
     * Elements may arrive in any order. The loop runs until decodeElementIndex returns -1, and any
     * index outside 0 to 8 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ShowcaseLineItemGenreApi {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read. Elements not read take their defaults.
        var seenFlags = 0
        var id = 0L
        // Nullable locals let the final constructor call tell a missing element from a present
        // one.
        var type: ContentType4? = null
        var title: String? = null
        var assets: VideoAssetsApi? = null
        var playbackUrl: String? = null
        var url: String? = null
        var webUrl: String? = null
        var contentType: GenresItemContentTypeApi? = null
        var color: String? = null
        // Used only as the loop flag, and cleared when the decoder reports the end of the
        // structure.
        var index = 1
        while (index != 0) {
            val elementIndex: Int = input.decodeElementIndex(descriptor); when (elementIndex) {
                0 -> { id = input.decodeLongElement(descriptor, 0); seenFlags = seenFlags or 0x1 }
                // The value already read is passed as the previous value, so a repeated element
                // reaches the serializer with the earlier result instead of being read from
                // scratch.
                1 -> { type = input.decodeSerializableElement(descriptor, 1, ContentType4.serializer(), type); seenFlags = seenFlags or 0x2 }
                2 -> { title = input.decodeStringElement(descriptor, 2); seenFlags = seenFlags or 0x4 }
                3 -> { assets = input.decodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets); seenFlags = seenFlags or 0x8 }
                4 -> { playbackUrl = input.decodeStringElement(descriptor, 4); seenFlags = seenFlags or 0x10 }
                5 -> { url = input.decodeStringElement(descriptor, 5); seenFlags = seenFlags or 0x20 }
                6 -> { webUrl = input.decodeStringElement(descriptor, 6); seenFlags = seenFlags or 0x40 }
                7 -> { contentType = input.decodeSerializableElement(descriptor, 7, GenresItemContentTypeApi.serializer(), contentType); seenFlags = seenFlags or 0x80 }
                8 -> { color = input.decodeStringElement(descriptor, 8); seenFlags = seenFlags or 0x100 }
                -1 -> index = 0
                else -> { throw UnknownFieldException(elementIndex) }
            }
        }
        // endStructure must follow the loop so that the decoder can finish consuming the
        // structure.
        input.endStructure(descriptor)
        // Example: input holding only id 5 yields id 5, type Unknown, empty strings,
        // VideoAssetsApi.EMPTY, content type Unknown and the default color.
        return ShowcaseLineItemGenreApi(id, type ?: ContentType4.Unknown, title ?: "", assets ?: VideoAssetsApi.EMPTY, playbackUrl ?: "", url ?: "", webUrl ?: "", contentType ?: GenresItemContentTypeApi.Unknown, color ?: "#00000000")
    }

    override fun serialize(encoder: Encoder, value: ShowcaseLineItemGenreApi) {
        val color = value.color
        val contentType = value.contentType
        val webUrl = value.webUrl
        val url = value.url
        val playbackUrl = value.playbackUrl
        val assets = value.assets
        val title = value.title
        val type = value.type
        val id = value.id
        // Elements are written in index order after all fields are read into locals.
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written only when it differs from its default, unless the encoder is
        // configured to encode defaults. The defaults compared here are 0, Unknown, "",
        // VideoAssetsApi.EMPTY and "#00000000".
        if (output.shouldEncodeElementDefault(descriptor, 0) || id != 0L) { output.encodeLongElement(descriptor, 0, id) }
        if (output.shouldEncodeElementDefault(descriptor, 1) || type != ContentType4.Unknown) { output.encodeSerializableElement(descriptor, 1, ContentType4.serializer(), type) }
        // Example: a value whose title is "Drama" and whose other fields are all defaults writes
        // only element 2 under the default encoder settings.
        if (output.shouldEncodeElementDefault(descriptor, 2) || title != "") { output.encodeStringElement(descriptor, 2, title) }
        if (output.shouldEncodeElementDefault(descriptor, 3) || !(assets == VideoAssetsApi.EMPTY)) { output.encodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets) }
        if (output.shouldEncodeElementDefault(descriptor, 4) || playbackUrl != "") { output.encodeStringElement(descriptor, 4, playbackUrl) }
        if (output.shouldEncodeElementDefault(descriptor, 5) || url != "") { output.encodeStringElement(descriptor, 5, url) }
        if (output.shouldEncodeElementDefault(descriptor, 6) || webUrl != "") { output.encodeStringElement(descriptor, 6, webUrl) }
        if (output.shouldEncodeElementDefault(descriptor, 7) || contentType != GenresItemContentTypeApi.Unknown) { output.encodeSerializableElement(descriptor, 7, GenresItemContentTypeApi.serializer(), contentType) }
        // endStructure closes the structure after the last element on this same line.
        if (output.shouldEncodeElementDefault(descriptor, 8) || color != "#00000000") { output.encodeStringElement(descriptor, 8, color) }; output.endStructure(descriptor)
    }
}
