/*
 * Reads and writes VideoCollectionApi for kotlinx.serialization as a structure of eleven optional
 * elements. deserialize accepts elements in any order, keeps the last value seen for each, and
 * fills in a fixed default for every element that is absent. serialize leaves out each element
 * equal to that same default unless the format asks for defaults. This means an omitted element
 * decodes back to the value it had. The element indices 0 to 10 tie the descriptor,
 * childSerializers and both methods together.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.showcase.collection.VideoCollectionApi

import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.assets.VideoCollectionAssetsApi
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * The object holds no per-call state, so one instance serves every call.
 */
internal object VideoCollectionSerializer : GeneratedSerializer<VideoCollectionApi> {

    /**
     * The true flag marks each element as optional, so input lacking it is accepted. The order of
     * addElement calls fixes the indices used below, and reordering or inserting an element needs
     * the same change in childSerializers, deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.collection.VideoCollectionApi", this, 11).apply {
            addElement("id", true)
            addElement("title", true)
            addElement("type", true)
            addElement("seoTitle", true)
            addElement("seoDescription", true)
            addElement("assets", true)
            addElement("slug", true)
            addElement("url", true)
            addElement("webUrl", true)
            addElement("color", true)
            addElement("backgroundColor", true)
        }

    /**
     * Listed by element index and matching the descriptor: index 0 is Long, 2 is the type
     * serializer, 5 is the assets serializer, and the rest are String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        StringSerializer,
        CategoryTypeSerializer, StringSerializer,
        StringSerializer,
        VideoCollectionAssetsApi.serializer(),
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): VideoCollectionApi {
        val desc = descriptor
        // Every beginStructure is paired with the endStructure after the loop, and decoding
        // happens only between the two.
        val cd = decoder.beginStructure(desc)
        // null, or 0 for the id, stands for "not read" until the defaults are applied on return.
        var videoId = 0L
        var title: String? = null
        var type: LineTypeApi? = null
        var seoTitle: String? = null
        var seoDescription: String? = null
        var assets: VideoCollectionAssetsApi? = null
        var slug: String? = null
        var url: String? = null
        var webUrl: String? = null
        var color: String? = null
        var backgroundColor: String? = null

        // Bit i is set when element i was read. For example, reading only id and slug gives 0x01 |
        // 0x40 = 0x41. A clear bit marks an element missing from the input; it takes its default.
        var mask = 0
        var loop = true
        while (loop) {
            // decodeElementIndex yields elements in input order and -1 once the structure is
            // exhausted. Any index outside 0..10 throws UnknownFieldException.
            when (val index = cd.decodeElementIndex(desc)) {
                -1 -> loop = false

                0 -> {
                    videoId = cd.decodeLongElement(desc, 0)
                    mask = mask or 0x01
                }

                1 -> {
                    title = cd.decodeStringElement(desc, 1)
                    mask = mask or 0x02
                }

                2 -> {
                    // The previous value is passed along, and a repeated element overwrites it, so
                    // the last occurrence wins.
                    type = cd.decodeSerializableElement(desc, 2, CategoryTypeSerializer, type)
                    mask = mask or 0x04
                }

                3 -> {
                    seoTitle = cd.decodeStringElement(desc, 3)
                    mask = mask or 0x08
                }

                4 -> {
                    seoDescription = cd.decodeStringElement(desc, 4)
                    mask = mask or 0x10
                }

                5 -> {
                    // Same as type: a repeated assets element replaces the earlier one.
                    assets = cd.decodeSerializableElement(desc, 5, VideoCollectionAssetsApi.serializer(), assets)
                    mask = mask or 0x20
                }

                6 -> {
                    slug = cd.decodeStringElement(desc, 6)
                    mask = mask or 0x40
                }

                7 -> {
                    url = cd.decodeStringElement(desc, 7)
                    mask = mask or 0x80
                }

                8 -> {
                    webUrl = cd.decodeStringElement(desc, 8)
                    mask = mask or 0x100
                }

                9 -> {
                    color = cd.decodeStringElement(desc, 9)
                    mask = mask or 0x200
                }

                10 -> {
                    backgroundColor = cd.decodeStringElement(desc, 10)
                    mask = mask or 0x400
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has seen -1.
        cd.endStructure(desc)
        // Absent elements take defaults: id 0, every string empty except the two colors, type
        // LineTypeApi.Unknown, assets VideoCollectionAssetsApi.EMPTY, and both colors "#5D6366".
        // For example, input holding only id 7 yields id 7, an empty title and both colors set to
        // "#5D6366".
        return VideoCollectionApi(videoId, title ?: "", type ?: LineTypeApi.Unknown, seoTitle ?: "", seoDescription ?: "", assets ?: VideoCollectionAssetsApi.EMPTY, slug ?: "", url ?: "", webUrl ?: "", color ?: "#5D6366", backgroundColor ?: "#5D6366")
    }

    override fun serialize(encoder: Encoder, value: VideoCollectionApi) {
        val desc = descriptor
        // Fields are encoded in index order, each guarded by the same rule.
        val output = encoder.beginStructure(desc)

        // An element is written when the format asks for defaults or its value differs from the
        // deserialize default. With defaults off, a collection whose only non-default field is id
        // 7 encodes just the id. If these literals drift from those in deserialize, a value equal
        // to the literal here would be omitted and come back as the other default.
        if (output.shouldEncodeElementDefault(desc, 0) || value.id != 0L) {
            output.encodeLongElement(desc, 0, value.id)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.title != "") {
            output.encodeStringElement(desc, 1, value.title)
        }
        // type is written only when it differs from LineTypeApi.Unknown, the fallback used in
        // deserialize.
        if (output.shouldEncodeElementDefault(desc, 2) || value.type != LineTypeApi.Unknown) {
            output.encodeSerializableElement(desc, 2, CategoryTypeSerializer, value.type)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.seoTitle != "") {
            output.encodeStringElement(desc, 3, value.seoTitle)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.seoDescription != "") {
            output.encodeStringElement(desc, 4, value.seoDescription)
        }
        // assets counts as default when it equals VideoCollectionAssetsApi.EMPTY.
        if (output.shouldEncodeElementDefault(desc, 5) || value.assets != VideoCollectionAssetsApi.EMPTY) {
            output.encodeSerializableElement(desc, 5, VideoCollectionAssetsApi.serializer(), value.assets)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.slug != "") {
            output.encodeStringElement(desc, 6, value.slug)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.url != "") {
            output.encodeStringElement(desc, 7, value.url)
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.webUrl != "") {
            output.encodeStringElement(desc, 8, value.webUrl)
        }
        // Both colors compare against the same literal that deserialize uses as their fallback, so
        // an omitted color decodes back to it.
        if (output.shouldEncodeElementDefault(desc, 9) || value.color != "#5D6366") {
            output.encodeStringElement(desc, 9, value.color)
        }
        if (output.shouldEncodeElementDefault(desc, 10) || value.backgroundColor != "#5D6366") {
            output.encodeStringElement(desc, 10, value.backgroundColor)
        }

        // Closes the structure opened by beginStructure before any element was encoded.
        output.endStructure(desc)
    }
}
