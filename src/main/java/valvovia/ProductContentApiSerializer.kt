/*
 * Converts ProductContentApi to and from kotlinx.serialization formats as a structure of ten
 * optional elements. The descriptor built in init fixes each element's name and index.
 * childSerializers, deserialize and serialize all rely on that same index order. Decoding accepts
 * elements in any order and fills absent ones with defaults. Encoding leaves out elements that
 * equal those same defaults unless the format asks for them. The two sets of defaults must stay
 * identical, or a value skipped on write would come back different on read.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.common.purchase.ProductPurchaseDataApi
import ru.obverix.core.network.api.models.common.ProductContentApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProductContentApiSerializer : GeneratedSerializer<ProductContentApi> {

    override val descriptor: SerialDescriptor

    init {
        // The count of 10 must match the number of addElement calls below. Indices come from the
        // order of those calls.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.common.ProductContentApi",
            this,
            10,
        )
        // true marks the element optional, so input without this key still decodes. Every element
        // here is optional, so an empty object yields an instance built only from defaults.
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("slug", true)
        serialDescriptor.addElement("webUrl", true)
        serialDescriptor.addElement("type", true)
        serialDescriptor.addElement("description", true)
        serialDescriptor.addElement("seasons", true)
        serialDescriptor.addElement("assets", true)
        serialDescriptor.addElement("productPurchaseData", true)
        serialDescriptor.addElement("ageRestrictions", true)
        descriptor = serialDescriptor
    }

    /**
     * Array position equals element index; entry 4 is the ContentType4 enum and entry 6 the list
     * of season ids.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer is shared by elements 1, 2, 3 and 5.
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            Long.serializer(),
            stringSerializer,
            stringSerializer,
            stringSerializer,
            ContentType4.serializer(),
            stringSerializer,
            ListSerializer(Long.serializer()),
            VideoAssetsApiSerializer,
            ProductPurchaseDataApiSerializer,
            Int.serializer(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProductContentApi {
        val serialDescriptor = descriptor
        // Every element is read through composite, which must be closed by endStructure once
        // decoding is done.
        val composite = decoder.beginStructure(serialDescriptor)
        // These starting values act only as markers for absent elements. The constructor call at
        // the end turns the null ones into defaults.
        var id = 0L
        var decoding = true
        var seasons: List<Long>? = null
        var productPurchaseData: ProductPurchaseDataApi? = null
        var assets: VideoAssetsApi? = null
        // Bit n is set when element n is read. For example, input holding only id and type leaves
        // 1 or 0x10 = 0x11.
        var seenFields = 0
        var title: String? = null
        var slug: String? = null
        var webUrl: String? = null
        var type: ContentType4? = null
        var description: String? = null
        // Starts at 18, the same value serialize treats as the default. A missing key therefore
        // restores an omitted 18.
        var ageRestrictions = 18
        while (decoding) {
            // Formats may return indices in any order. If a key appears twice, it is decoded
            // again, and for the plain elements the later value wins.
            when (val index = composite.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = composite.decodeLongElement(serialDescriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    title = composite.decodeStringElement(serialDescriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    slug = composite.decodeStringElement(serialDescriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    webUrl = composite.decodeStringElement(serialDescriptor, 3)
                    seenFields = seenFields or 8
                }
                4 -> {
                    // The value decoded so far is passed as the previous value.
                    type = composite.decodeSerializableElement(
                        serialDescriptor,
                        4,
                        ContentType4.serializer(),
                        type,
                    )
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    description = composite.decodeStringElement(serialDescriptor, 5)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    seasons = composite.decodeSerializableElement(
                        serialDescriptor,
                        6,
                        ListSerializer(Long.serializer()),
                        seasons,
                    )
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    assets = composite.decodeSerializableElement(serialDescriptor, 7, VideoAssetsApiSerializer, assets)
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    productPurchaseData = composite.decodeSerializableElement(
                        serialDescriptor,
                        8,
                        ProductPurchaseDataApiSerializer,
                        productPurchaseData,
                    )
                    seenFields = seenFields or 0x100
                }
                9 -> {
                    ageRestrictions = composite.decodeIntElement(serialDescriptor, 9)
                    seenFields = seenFields or 0x200
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        // Fields whose bit is clear still hold the placeholders above and take the defaults.
        return ProductContentApi(
            id,
            title ?: "",
            slug ?: "",
            webUrl ?: "",
            type ?: ContentType4.Unknown,
            description ?: "",
            seasons ?: emptyList(),
            assets ?: VideoAssetsApi.EMPTY,
            productPurchaseData ?: ProductPurchaseDataApi.EMPTY,
            ageRestrictions,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ProductContentApi) {
        // All fields are read into locals first, so each one is read from value only once.
        val ageRestrictions = value.ageRestrictions
        val productPurchaseData = value.productPurchaseData
        val assets = value.assets
        val seasons = value.seasons
        val description = value.description
        val type = value.type
        val webUrl = value.webUrl
        val slug = value.slug
        val title = value.title
        val id = value.id
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        // Each element is written only when the format asks for defaults or the value differs from
        // its default: 0, "", ContentType4.Unknown, an empty list, the DEFAULT objects, or 18.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || id != 0L) {
            composite.encodeLongElement(serialDescriptor, 0, id)
        }
        // An empty title is skipped unless the format asks for defaults. The decoder then maps the
        // missing key back to "".
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || title != "") {
            composite.encodeStringElement(serialDescriptor, 1, title)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || slug != "") {
            composite.encodeStringElement(serialDescriptor, 2, slug)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || webUrl != "") {
            composite.encodeStringElement(serialDescriptor, 3, webUrl)
        }
        // Example: a value whose type is ContentType4.Unknown writes no type key, and deserialize
        // falls back to Unknown.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || type != ContentType4.Unknown) {
            composite.encodeSerializableElement(
                serialDescriptor,
                4,
                ContentType4.serializer(),
                type,
            )
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || description != "") {
            composite.encodeStringElement(serialDescriptor, 5, description)
        }
        // List equality compares contents, so any empty seasons list is omitted, whatever its
        // element type.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || seasons != emptyList<Any?>()) {
            composite.encodeSerializableElement(
                serialDescriptor,
                6,
                ListSerializer(Long.serializer()),
                seasons,
            )
        }
        // Skipped when assets equals VideoAssetsApi.EMPTY, which is the value deserialize uses
        // when the key is absent.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || assets != VideoAssetsApi.EMPTY) {
            composite.encodeSerializableElement(serialDescriptor, 7, VideoAssetsApiSerializer, assets)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 8) ||
            productPurchaseData != ProductPurchaseDataApi.EMPTY
        ) {
            composite.encodeSerializableElement(
                serialDescriptor,
                8,
                ProductPurchaseDataApiSerializer,
                productPurchaseData,
            )
        }
        // Example: 18 is omitted and read back as 18, while 0 or 16 is always written.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || ageRestrictions != 18) {
            composite.encodeIntElement(serialDescriptor, 9, ageRestrictions)
        }
        // Closes the structure opened above; it must run after every element has been written.
        composite.endStructure(serialDescriptor)
    }
}
