/*
 * Converts ShowcaseLineItemBroadcastCategoryApi to and from kotlinx.serialization formats through
 * an 8-element descriptor made once at init. deserialize loops over the elements the decoder
 * reports, keeps each in a local, then fills any missing one with its default in a single
 * constructor call. serialize writes an element only when it differs from that same default or
 * when the format asks for defaults. type and assets go through their own serializers; the rest
 * are longs and strings.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemBroadcastCategoryApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemBroadcastCategoryApi.AssetsApi

/**
 * Writes ShowcaseLineItemBroadcastCategoryApi under its serial name; all
 * 8 elements are optional.
 */
object ShowcaseLineItemBroadcastCategoryApiSerializer : GeneratedSerializer<ShowcaseLineItemBroadcastCategoryApi> {
    override val descriptor: SerialDescriptor

    init {
        // The order of the addElement calls sets element indices 0 to 7; childSerializers,
        // deserialize and serialize all use those numbers, so a reorder here means changing all
        // three.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemBroadcastCategoryApi", this, 8)
        generatedDescriptor.addElement("id", true)
        generatedDescriptor.addElement("type", true)
        generatedDescriptor.addElement("title", true)
        generatedDescriptor.addElement("contentType", true)
        generatedDescriptor.addElement("assets", true)
        generatedDescriptor.addElement("webUrl", true)
        generatedDescriptor.addElement("backgroundColor", true)
        generatedDescriptor.addElement("slug", true)
        descriptor = generatedDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Element 1 is the ContentType4 enum and element 3 the content-type string; the order must
        // match the descriptor.
        return arrayOf<KSerializer<*>>(LongSerializer, ContentType4.serializer(), StringSerializer, StringSerializer, AssetsApi.serializer(), StringSerializer, StringSerializer, StringSerializer)
    }

    /**
     * Elements may arrive in any order; -1 from decodeElementIndex ends the loop and any index
     * above 7 throws UnknownFieldException.
     */
    public override fun deserialize(decoder: Decoder): ShowcaseLineItemBroadcastCategoryApi {
        val descriptor = ShowcaseLineItemBroadcastCategoryApiSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i marks element i as read, e.g. id and slug give 1 or 128 = 129.
        var mask = 0
        var id = 0L
        // A null here means the element was not seen; the constructor call replaces it with the
        // default.
        var type: ContentType4? = null
        var title: String? = null
        var contentType: String? = null
        var assets: AssetsApi? = null
        var webUrl: String? = null
        var backgroundColor: String? = null
        var slug: String? = null
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    // The type read so far is passed as the previousValue argument of
                    // decodeSerializableElement.
                    type = composite.decodeSerializableElement(descriptor, 1, ContentType4.serializer(), type)
                    mask = mask or 2
                }
                2 -> {
                    title = composite.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    contentType = composite.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    // assets is a nested object decoded by AssetsApi.serializer(); if it is absent
                    // it becomes AssetsApi.EMPTY below.
                    assets = composite.decodeSerializableElement(descriptor, 4, AssetsApi.serializer(), assets)
                    mask = mask or 16
                }
                5 -> {
                    webUrl = composite.decodeStringElement(descriptor, 5)
                    mask = mask or 32
                }
                6 -> {
                    backgroundColor = composite.decodeStringElement(descriptor, 6)
                    mask = mask or 64
                }
                7 -> {
                    slug = composite.decodeStringElement(descriptor, 7)
                    mask = mask or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Defaults are id 0, type ContentType4.Unknown, empty strings for the text fields,
        // AssetsApi.EMPTY for assets and "#00000000" for backgroundColor; e.g. input with only id
        // 7 yields those defaults with id 7.
        return ShowcaseLineItemBroadcastCategoryApi(id, type ?: ContentType4.Unknown, title ?: "", contentType ?: "", assets ?: AssetsApi.EMPTY, webUrl ?: "", backgroundColor ?: "#00000000", slug ?: "")
    }

    // Properties holding their default value are written only when the format asks for defaults.
    public override fun serialize(encoder: Encoder, value: ShowcaseLineItemBroadcastCategoryApi): Unit {
        val descriptor = ShowcaseLineItemBroadcastCategoryApiSerializer.descriptor
        val composite = encoder.beginStructure(descriptor)
        if ((composite.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L)) {
            composite.encodeLongElement(descriptor, 0, value.id)
        }
        // A type equal to ContentType4.Unknown is left out, matching the value used when type is
        // missing on read.
        if ((composite.shouldEncodeElementDefault(descriptor, 1) || value.type != ContentType4.Unknown)) {
            composite.encodeSerializableElement(descriptor, 1, ContentType4.serializer(), value.type)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 2) || value.title != "")) {
            composite.encodeStringElement(descriptor, 2, value.title)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 3) || value.contentType != "")) {
            composite.encodeStringElement(descriptor, 3, value.contentType)
        }
        // assets is compared with AssetsApi.EMPTY through equals, so any equal assets object is
        // skipped as well.
        if ((composite.shouldEncodeElementDefault(descriptor, 4) || value.assets != AssetsApi.EMPTY)) {
            composite.encodeSerializableElement(descriptor, 4, AssetsApi.serializer(), value.assets)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 5) || value.webUrl != "")) {
            composite.encodeStringElement(descriptor, 5, value.webUrl)
        }
        // backgroundColor is compared with the same literal deserialize uses, so a value equal to
        // it is left out and read back unchanged.
        if ((composite.shouldEncodeElementDefault(descriptor, 6) || value.backgroundColor != "#00000000")) {
            composite.encodeStringElement(descriptor, 6, value.backgroundColor)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 7) || value.slug != "")) {
            composite.encodeStringElement(descriptor, 7, value.slug)
        }
        // endStructure pairs with beginStructure above and must be the last call on composite.
        composite.endStructure(descriptor)
    }

}
