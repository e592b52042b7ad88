/*
 * Reads and writes TitleCollectionApi as nine optional fields: a Long id, six strings, a category
 * type and an assets object. The descriptor's element order sets indices 0 to 8, which
 * childSerializers, deserialize and serialize all use, so the three must stay aligned. Decoding
 * fills locals from whatever keys appear and substitutes empty strings, LineTypeApi.Unknown or
 * VideoCollectionAssetsApi.EMPTY for absent ones. Encoding omits fields holding those same
 * defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.assets.VideoCollectionAssetsApi

/**
 * Сериализатор модели коллекции видео
 *
 * @see valvovia.TitleCollectionApi
 */
object TitleCollectionApiSerializer : GeneratedSerializer<TitleCollectionApi> {
    /**
     * Every element is flagged optional, so the format accepts input missing any of the nine keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.content.video.TitleCollectionApi", this, 9).apply {
        addElement("id", true)
        addElement("title", true)
        addElement("seoTitle", true)
        addElement("seoDescription", true)
        addElement("description", true)
        addElement("type", true)
        addElement("assets", true)
        addElement("slug", true)
        addElement("color", true)
    }

    /**
     * Position 5 uses CategoryTypeSerializer to read and write the LineTypeApi type field, and
     * position 6 uses the assets model's own serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        CategoryTypeSerializer,
        VideoCollectionAssetsApi.serializer(),
        StringSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): TitleCollectionApi = decoder.decodeStructure(descriptor) {
        // Bit i is set once element i has been read. For example, input holding only "id" and "slug" gives 1 or 128 = 129.
        var seenMarker = 0
        var id = 0L
        // Strings, type and assets stay null until read, so the constructor call below can tell
        // absent fields apart and replace them; id starts at 0 directly.
        var assets: VideoCollectionAssetsApi? = null
        var title: String? = null
        var seoTitle: String? = null
        var seoDescription: String? = null
        var description: String? = null
        var type: LineTypeApi? = null
        var slug: String? = null
        var color: String? = null

        while (true) {
            // DECODE_DONE ends the loop, and any index outside 0 to 8 raises
            // UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = decodeLongElement(descriptor, 0)
                    seenMarker = seenMarker or (1 shl 0)
                }
                1 -> {
                    title = decodeStringElement(descriptor, 1)
                    seenMarker = seenMarker or (1 shl 1)
                }
                2 -> {
                    seoTitle = decodeStringElement(descriptor, 2)
                    seenMarker = seenMarker or (1 shl 2)
                }
                3 -> {
                    seoDescription = decodeStringElement(descriptor, 3)
                    seenMarker = seenMarker or (1 shl 3)
                }
                4 -> {
                    description = decodeStringElement(descriptor, 4)
                    seenMarker = seenMarker or (1 shl 4)
                }
                5 -> {
                    // The current type is passed in as the previous value, so a repeated key
                    // decodes against what was read before.
                    type = decodeSerializableElement(descriptor, 5, CategoryTypeSerializer, type)
                    seenMarker = seenMarker or (1 shl 5)
                }
                6 -> {
                    // Assets decode through the model's own serializer and are nullable only here,
                    // until the default is applied.
                    assets = decodeSerializableElement(descriptor, 6, VideoCollectionAssetsApi.serializer(), assets)
                    seenMarker = seenMarker or (1 shl 6)
                }
                7 -> {
                    slug = decodeStringElement(descriptor, 7)
                    seenMarker = seenMarker or (1 shl 7)
                }
                8 -> {
                    color = decodeStringElement(descriptor, 8)
                    seenMarker = seenMarker or (1 shl 8)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Fields that never appeared take their defaults, and their bits stay clear.
        TitleCollectionApi(id, title ?: "", seoTitle ?: "", seoDescription ?: "", description ?: "", type ?: LineTypeApi.Unknown, assets ?: VideoCollectionAssetsApi.EMPTY, slug ?: "", color ?: "")
    }


    @Suppress("CyclomaticComplexMethod")
    override fun serialize(encoder: Encoder, value: TitleCollectionApi) = encoder.encodeStructure(descriptor) {
        val id = value.id
        // For example, an id of 0 is left out, so reading the output back yields 0 again.
        if (shouldEncodeElementDefault(descriptor, 0) || id != 0.toLong()) {
            encodeLongElement(descriptor, 0, id)
        }
        val title = value.title
        // An empty title is skipped and reads back as "", so the round trip keeps the value.
        if (shouldEncodeElementDefault(descriptor, 1) || title != "") {
            encodeStringElement(descriptor, 1, title)
        }
        val seoTitle = value.seoTitle
        if (shouldEncodeElementDefault(descriptor, 2) || seoTitle != "") {
            encodeStringElement(descriptor, 2, seoTitle)
        }
        val seoDescription = value.seoDescription
        if (shouldEncodeElementDefault(descriptor, 3) || seoDescription != "") {
            encodeStringElement(descriptor, 3, seoDescription)
        }
        val description = value.description
        if (shouldEncodeElementDefault(descriptor, 4) || description != "") {
            encodeStringElement(descriptor, 4, description)
        }
        val type = value.type
        // A type of LineTypeApi.Unknown is not written; on reading, the missing key turns back
        // into Unknown.
        if (shouldEncodeElementDefault(descriptor, 5) || type != LineTypeApi.Unknown) {
            encodeSerializableElement(descriptor, 5, CategoryTypeSerializer, type)
        }
        val assets = value.assets
        // Assets equal to EMPTY by equals are omitted, so only non-default assets reach the
        // output.
        if (shouldEncodeElementDefault(descriptor, 6) || assets != VideoCollectionAssetsApi.EMPTY) {
            encodeSerializableElement(descriptor, 6, VideoCollectionAssetsApi.serializer(), assets)
        }
        val slug = value.slug
        if (shouldEncodeElementDefault(descriptor, 7) || slug != "") {
            encodeStringElement(descriptor, 7, slug)
        }
        val color = value.color
        // color is the last element, index 8, matching its position in the descriptor.
        if (shouldEncodeElementDefault(descriptor, 8) || color != "") {
            encodeStringElement(descriptor, 8, color)
        }
    }
}
