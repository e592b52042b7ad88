/*
 * Converts SearchResultItemCollection to and from a kotlinx.serialization format as a structure of
 * eleven optional elements. The index order is shared by childSerializers, the descriptor,
 * deserialize and serialize: id, type, title, seoTitle, seoDescription, assets, slug, url, webUrl,
 * color, backgroundColor. All four must therefore change together. Reading accepts elements in any
 * order and fills absent ones with defaults: 0, LineTypeApi.Unknown, AssetsApi.EMPTY, "#5D6366"
 * for both colors and "" for the rest. Writing skips any value equal to its default unless the
 * format encodes defaults, so a default is simply absent from the output.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemCollectionApi.AssetsApi

object SearchResultItemCollectionApiSerializer : GeneratedSerializer<SearchResultItemCollection> {

    /**
     * Index 0 is the Long id, index 1 is LineTypeApi and index 5 is AssetsApi; every other
     * position is a plain String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        LineTypeApi.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        AssetsApi.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * Loops until DECODE_DONE, storing each element by index and setting its bit in seen1, from
     * 0x1 for index 0 up to 0x400 for index 10. An unknown index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): SearchResultItemCollection {
        var seen1 = 0
        // id is a primitive starting at 0, so an absent id reads as 0, the same value serialize
        // treats as the default.
        var id: Long = 0
        var collectionType: LineTypeApi? = null
        var title: String? = null
        var seoTitle: String? = null
        var seoDescription: String? = null
        var assets: AssetsApi? = null
        var slug: String? = null
        var url: String? = null
        var webUrl: String? = null
        var color: String? = null
        var backgroundColor: String? = null
        val composite = decoder.beginStructure(descriptor)
        run {
            var loop = true
            while (loop) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        id = composite.decodeLongElement(descriptor, 0)
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        // Descriptor element 1 is named "type" in the encoded form, but it is kept
                        // here as collectionType.
                        collectionType = composite.decodeSerializableElement(
                            descriptor,
                            1,
                            LineTypeApi.serializer(),
                            collectionType
                        )
                        seen1 = seen1 or 0x2
                    }
                    2 -> {
                        title = composite.decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 0x4
                    }
                    3 -> {
                        seoTitle = composite.decodeStringElement(descriptor, 3)
                        seen1 = seen1 or 0x8
                    }
                    4 -> {
                        seoDescription = composite.decodeStringElement(descriptor, 4)
                        seen1 = seen1 or 0x10
                    }
                    5 -> {
                        assets = composite.decodeSerializableElement(
                            descriptor,
                            5,
                            AssetsApi.serializer(),
                            assets
                        )
                        seen1 = seen1 or 0x20
                    }
                    6 -> {
                        slug = composite.decodeStringElement(descriptor, 6)
                        seen1 = seen1 or 0x40
                    }
                    7 -> {
                        url = composite.decodeStringElement(descriptor, 7)
                        seen1 = seen1 or 0x80
                    }
                    8 -> {
                        webUrl = composite.decodeStringElement(descriptor, 8)
                        seen1 = seen1 or 0x100
                    }
                    9 -> {
                        color = composite.decodeStringElement(descriptor, 9)
                        seen1 = seen1 or 0x200
                    }
                    10 -> {
                        backgroundColor = composite.decodeStringElement(descriptor, 10)
                        seen1 = seen1 or 0x400
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Runs after the loop so the decoder leaves the structure before the result is built.
        composite.endStructure(descriptor)
        // Fields whose bit is unset take their defaults instead of the null locals.
        return SearchResultItemCollection(
            id,
            collectionType ?: LineTypeApi.Unknown,
            title ?: "",
            seoTitle ?: "",
            seoDescription ?: "",
            assets ?: AssetsApi.EMPTY,
            slug ?: "",
            url ?: "",
            webUrl ?: "",
            color ?: "#5D6366",
            backgroundColor ?: "#5D6366"
        )
    }

    /**
     * Each element is written only when shouldEncodeElementDefault asks for defaults or the value
     * differs from the default deserialize would supply, keeping both directions in agreement.
     */
    override fun serialize(encoder: Encoder, value: SearchResultItemCollection) {
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        // An id of 0 is omitted, so when reading it cannot be told apart from an id that was never
        // sent.
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.id != 0L) {
            localOutput.encodeLongElement(
                localDesc,
                0,
                value.id
            )
        }
        // LineTypeApi.Unknown is the default for the type and is omitted.
        if (localOutput.shouldEncodeElementDefault(localDesc, 1) || value.collectionType != LineTypeApi.Unknown) {
            localOutput.encodeSerializableElement(
                localDesc,
                1,
                LineTypeApi.serializer(),
                value.collectionType
            )
        }
        // Empty strings are omitted alike for title, seoTitle, seoDescription, slug, url and
        // webUrl, each matching its "" fallback when reading.
        if (localOutput.shouldEncodeElementDefault(localDesc, 2) || value.title != "") {
            localOutput.encodeStringElement(
                localDesc,
                2,
                value.title
            )
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 3) || value.seoTitle != "") {
            localOutput.encodeStringElement(
                localDesc,
                3,
                value.seoTitle
            )
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 4) || value.seoDescription != "") {
            localOutput.encodeStringElement(
                localDesc,
                4,
                value.seoDescription
            )
        }
        // AssetsApi.EMPTY is treated as the default and is omitted.
        if (localOutput.shouldEncodeElementDefault(localDesc, 5) || value.assets != AssetsApi.EMPTY) {
            localOutput.encodeSerializableElement(
                localDesc,
                5,
                AssetsApi.serializer(),
                value.assets
            )
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 6) || value.slug != "") {
            localOutput.encodeStringElement(
                localDesc,
                6,
                value.slug
            )
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 7) || value.url != "") {
            localOutput.encodeStringElement(
                localDesc,
                7,
                value.url
            )
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 8) || value.webUrl != "") {
            localOutput.encodeStringElement(
                localDesc,
                8,
                value.webUrl
            )
        }
        // The color defaults are "#5D6366", not "". An empty color is therefore written out, while
        // "#5D6366" is dropped and reads back as itself.
        if (localOutput.shouldEncodeElementDefault(localDesc, 9) || value.color != "#5D6366") {
            localOutput.encodeStringElement(
                localDesc,
                9,
                value.color
            )
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 10) || value.backgroundColor != "#5D6366") {
            localOutput.encodeStringElement(
                localDesc,
                10,
                value.backgroundColor
            )
        }
        // Closes the structure after all eleven optional writes.
        localOutput.endStructure(localDesc)
    }

    /**
     * The serial name and the element count 11 identify the structure to the format. The count
     * must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.search.lineitems.SearchResultItemCollectionApi",
        SearchResultItemCollectionApiSerializer,
        11
    ).apply {
        // Each true flag marks its element optional, which lets deserialize fall back to a default
        // instead of failing when a key is missing.
        addElement("id", true)
        addElement("type", true)
        addElement("title", true)
        addElement("seoTitle", true)
        addElement("seoDescription", true)
        addElement("assets", true)
        addElement("slug", true)
        addElement("url", true)
        addElement("webUrl", true)
        addElement("color", true)
        addElement("backgroundColor", true)
    }
}
