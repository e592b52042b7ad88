/*
 * kotlinx.serialization serializer for ShowcaseLineItemFavouritesApi with eight optional elements.
 * The descriptor fixes their indices 0 to 7, and childSerializers, deserialize and serialize all
 * rely on those same indices. Reordering any one of them without the others breaks the mapping
 * between names and values. Missing fields decode to fixed defaults, and serialize leaves out
 * fields equal to those same defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemFavouritesApi


object ShowcaseLineItemFavouritesSerializer : GeneratedSerializer<ShowcaseLineItemFavouritesApi> {

    override val descriptor: SerialDescriptor

    init {
        // The count 8 must match the eight addElement calls. The true flag marks each element
        // optional, so input may leave any of them out.
        val builder = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemFavouritesApi", this, 8)
        builder.addElement("id", true)
        builder.addElement("type", true)
        builder.addElement("title", true)
        builder.addElement("assets", true)
        builder.addElement("url", true)
        builder.addElement("webUrl", true)
        builder.addElement("ageRestrictions", true)
        builder.addElement("badge", true)
        descriptor = builder
    }

    /**
     * Position i is the serializer for element i. The type uses the ContentType4 enum serializer,
     * the same one used for reading and writing.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer,
            ContentType4.serializer(),
            StringSerializer,
            VideoAssetsApiSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            BadgeApi.serializer()
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them until it returns -1. A repeated
     * primitive key overwrites the earlier value.
     */
    override fun deserialize(decoder: Decoder): ShowcaseLineItemFavouritesApi {
        val descriptor = this.descriptor
        val reader = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read: a payload with only id and title gives 1 or 4 = 5.
        // Unread fields keep these initial values and then take the model's defaults.
        var mask = 0
        // Starts at 18, so an absent ageRestrictions decodes as 18, the same value serialize
        // treats as default.
        var ageRestrictions = 18
        var id = 0L
        var badge: BadgeApi? = null
        var type: ContentType4? = null
        var title: String? = null
        var assets: ru.obverix.core.network.api.models.assets.VideoAssetsApi? = null
        var url: String? = null
        var webUrl: String? = null
        var reading = true
        while (reading) {
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    id = reader.decodeLongElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    // The current value is passed in as the previous value, so a repeated type
                    // element is decoded with the earlier one available.
                    type = reader.decodeSerializableElement(descriptor, 1, ContentType4.serializer(), type)
                    mask = mask or 2
                }
                2 -> {
                    title = reader.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    assets = reader.decodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
                    mask = mask or 0x8
                }
                4 -> {
                    url = reader.decodeStringElement(descriptor, 4)
                    mask = mask or 0x10
                }
                5 -> {
                    webUrl = reader.decodeStringElement(descriptor, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    ageRestrictions = reader.decodeIntElement(descriptor, 6)
                    mask = mask or 0x40
                }
                7 -> {
                    badge = reader.decodeSerializableElement(descriptor, 7, BadgeApi.serializer(), badge)
                    mask = mask or 0x80
                }
                else -> {
                    // Unknown indices fail the decode.
                    throw UnknownFieldException(index)
                }
            }
        }
        reader.endStructure(descriptor)
        // Nulls left by absent fields become defaults here. For example, a payload with only id 5
        // yields type Unknown, empty strings, EMPTY assets and badge, and ageRestrictions 18.
        return ShowcaseLineItemFavouritesApi(id, type ?: ContentType4.Unknown, title ?: "", assets ?: ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY, url ?: "", webUrl ?: "", ageRestrictions, badge ?: BadgeApi.EMPTY)
    }

    /**
     * Writes each field only if the format wants defaults or the value differs from the
     * deserialize default. For example, ageRestrictions 16 is written, while 18 is skipped when
     * defaults are off.
     */
    override fun serialize(encoder: Encoder, value: ShowcaseLineItemFavouritesApi) {
        val api = value
        val badge = api.badge
        val ageRestrictions = api.ageRestrictions
        val webUrl = api.webUrl
        val url = api.url
        val assets = api.assets
        val title = api.title
        val type = api.type
        val id = api.id
        val descriptor = this.descriptor
        val writer = encoder.beginStructure(descriptor)
        // Fields holding their default values are written only when the format asks for defaults.
        if (writer.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            writer.encodeLongElement(descriptor, 0, id)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 1) || type != ContentType4.Unknown) {
            writer.encodeSerializableElement(descriptor, 1, ContentType4.serializer(), type)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 2) || title != "") {
            writer.encodeStringElement(descriptor, 2, title)
        }
        // Assets and badge follow the same rule as the other fields, written as two branches:
        // compare with EMPTY using equals, and write regardless when defaults are requested.
        if (!writer.shouldEncodeElementDefault(descriptor, 3)) {
            if (assets != ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY) {
                writer.encodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
            }
        } else {
            writer.encodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 4) || url != "") {
            writer.encodeStringElement(descriptor, 4, url)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 5) || webUrl != "") {
            writer.encodeStringElement(descriptor, 5, webUrl)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 6) || ageRestrictions != 18) {
            writer.encodeIntElement(descriptor, 6, ageRestrictions)
        }
        if (!writer.shouldEncodeElementDefault(descriptor, 7)) {
            if (badge != BadgeApi.EMPTY) {
                writer.encodeSerializableElement(descriptor, 7, BadgeApi.serializer(), badge)
            }
        } else {
            writer.encodeSerializableElement(descriptor, 7, BadgeApi.serializer(), badge)
        }
        writer.endStructure(descriptor)
    }
}
