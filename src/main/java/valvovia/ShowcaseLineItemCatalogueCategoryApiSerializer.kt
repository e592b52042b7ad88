/*
 * Encodes and decodes ShowcaseLineItemCatalogueCategoryApi with kotlinx.serialization, written out
 * by hand in the shape the plugin generates. The opt-in is needed because GeneratedSerializer is
 * internal API. The descriptor, childSerializers, deserialize and serialize all refer to the seven
 * fields by the same indices, 0 for id through 6 for slug, so reordering one requires reordering
 * all. Every field is optional: decoding keeps a default for each absent field, and encoding
 * leaves out fields that still equal that default.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.CompositeDecoder
import ru.obverix.core.network.api.models.common.VideoTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCatalogueCategoryApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCatalogueCategoryApi.AssetsApi as LineItemAssetsApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

object ShowcaseLineItemCatalogueCategoryApiSerializer : GeneratedSerializer<ShowcaseLineItemCatalogueCategoryApi> {
    /**
     * The serial name identifies the type to formats, and each elementName is the key a format
     * such as JSON reads and writes. isOptional lets input omit the key.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemCatalogueCategoryApi",
    ) {
        element<Long>(elementName = "id", isOptional = true)
        element<VideoTypeApi>(elementName = "type", isOptional = true)
        element<String>(elementName = "title", isOptional = true)
        element<String>(elementName = "contentType", isOptional = true)
        element<LineItemAssetsApi>(elementName = "assets", isOptional = true)
        element<String>(elementName = "webUrl", isOptional = true)
        element<String>(elementName = "slug", isOptional = true)
    }

    /**
     * One String serializer instance fills the slots for title, contentType, webUrl and slug.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 1 is VideoTypeApi's own serializer. The slots follow descriptor order.
        val stringSerializer = String.serializer()
        return arrayOf(
            Long.serializer(),
            VideoTypeApi.serializer(),
            stringSerializer,
            stringSerializer,
            LineItemAssetsApi.serializer(),
            stringSerializer,
            stringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): ShowcaseLineItemCatalogueCategoryApi {
        return decoder.decodeStructure(descriptor) {
            // These defaults are used when a key is missing. For example, {"id":5,"slug":"a"}
            // decodes to id 5 and slug a, with type Unknown, assets EMPTY, and an empty title,
            // contentType and webUrl.
            var id: Long = 0L
            var type: VideoTypeApi = VideoTypeApi.Unknown
            var title: String = ""
            var contentType: String = ""
            var assets: LineItemAssetsApi = LineItemAssetsApi.EMPTY
            var webUrl: String = ""
            var slug: String = ""

            // Keys may arrive in any order because the decoder reports each element's index until
            // DECODE_DONE. A repeated key overwrites the earlier value, and any other index throws
            // SerializationException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeLongElement(descriptor, index = 0)
                    1 -> type = decodeSerializableElement(descriptor, index = 1, VideoTypeApi.serializer())
                    2 -> title = decodeStringElement(descriptor, index = 2)
                    3 -> contentType = decodeStringElement(descriptor, index = 3)
                    4 -> assets = decodeSerializableElement(descriptor, index = 4, LineItemAssetsApi.serializer())
                    5 -> webUrl = decodeStringElement(descriptor, index = 5)
                    6 -> slug = decodeStringElement(descriptor, index = 6)
                    DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            return@decodeStructure ShowcaseLineItemCatalogueCategoryApi(
                id = id,
                type = type,
                title = title,
                contentType = contentType,
                assets = assets,
                webUrl = webUrl,
                slug = slug,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ShowcaseLineItemCatalogueCategoryApi) {
        val id: Long = value.id
        val type: VideoTypeApi = value.type
        val title: String = value.title
        val contentType: String = value.contentType
        val assets: LineItemAssetsApi = value.assets
        val webUrl: String = value.webUrl
        val slug: String = value.slug

        // Each field is written only if the format asks for defaults or the value differs from its
        // default. For example, id 0L is skipped unless defaults are requested, and decoding then
        // restores 0L, so the round trip keeps the value.
        return encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
                encodeLongElement(descriptor, index = 0, value = id)
            }
            // A type equal to VideoTypeApi.Unknown is omitted unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 1) || type != VideoTypeApi.Unknown) {
                encodeSerializableElement(descriptor, index = 1, serializer = VideoTypeApi.serializer(), value = type)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || title != "") {
                encodeStringElement(descriptor, index = 2, value = title)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || contentType != "") {
                encodeStringElement(descriptor, index = 3, value = contentType)
            }
            // assets is compared with EMPTY through equals, so an object equal to EMPTY is omitted
            // like the other defaults.
            if (shouldEncodeElementDefault(descriptor, 4) || assets != LineItemAssetsApi.EMPTY) {
                encodeSerializableElement(descriptor, index = 4, serializer = LineItemAssetsApi.serializer(), value = assets)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || webUrl != "") {
                encodeStringElement(descriptor, index = 5, value = webUrl)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || slug != "") {
                encodeStringElement(descriptor, index = 6, value = slug)
            }
        }
    }
}
