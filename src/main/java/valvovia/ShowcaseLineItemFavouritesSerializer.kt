package valvovia

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemFavouritesApi


/**
 * Codec for ShowcaseLineItemFavouritesApi. Elements 0 to 7 must keep the same order in the
 * descriptor, childSerializers, deserialize and serialize.
 */
object ShowcaseLineItemFavouritesSerializer : GeneratedCodec {

    private val descriptor: CodecDescriptor

    init {
        // All eight elements are added with true, and serialize omits any field equal to its
        // default.
        val builder = PluginDescriptor("com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemFavouritesApi", this, 8)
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
     * Position i is the codec for element i. The type codec is the lazily held childCodecs[1], the
     * same one used for reading and writing.
     */
    override fun childSerializers(): Array<Codec> {
        val lazyCodecs = ShowcaseLineItemFavouritesApi.childCodecs
        return arrayOf(
            LongCodec,
            lazyCodecs[1].value as Codec,
            StringCodec,
            VideoAssetsApiSerializer,
            StringCodec,
            StringCodec,
            IntCodec,
            BadgeApiSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = this.descriptor
        val reader = decoder.begin(descriptor)
        val lazyCodecs = ShowcaseLineItemFavouritesApi.childCodecs
        // Bit i is set when element i is read: a payload with only id and title gives 1 or 4 = 5.
        // Unread fields keep these initial values.
        var mask = 0
        var ageRestrictions = 0
        var id = 0L
        var badge: BadgeApi? = null
        var type: ContentType4? = null
        var title: String? = null
        var assets: AssetList? = null
        var url: String? = null
        var webUrl: String? = null
        var reading = true
        while (reading) {
            val index = reader.nextIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    id = reader.readLong(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    type = reader.readSerializable(descriptor, 1, lazyCodecs[1].value as ReadStrategy, type) as ContentType4?
                    mask = mask or 2
                }
                2 -> {
                    title = reader.readString(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    assets = reader.readSerializable(descriptor, 3, VideoAssetsApiSerializer, assets) as AssetList?
                    mask = mask or 0x8
                }
                4 -> {
                    url = reader.readString(descriptor, 4)
                    mask = mask or 0x10
                }
                5 -> {
                    webUrl = reader.readString(descriptor, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    ageRestrictions = reader.readInt(descriptor, 6)
                    mask = mask or 0x40
                }
                7 -> {
                    badge = reader.readSerializable(descriptor, 7, BadgeApiSerializer, badge) as BadgeApi?
                    mask = mask or 0x80
                }
                else -> {
                    // Unknown indices go to unknownField; null is returned only if that call
                    // returns.
                    ErrorThrowers.unknownField(index)
                    return null
                }
            }
        }
        reader.end(descriptor)
        return ShowcaseLineItemFavouritesApi(mask, id, type, title, assets, url, webUrl, ageRestrictions, badge)
    }

    override fun getDescriptor(): CodecDescriptor {
        return descriptor
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val api = value as ShowcaseLineItemFavouritesApi
        val badge = api.badge
        val ageRestrictions = api.ageRestrictions
        val webUrl = api.webUrl
        val url = api.url
        val assets = api.assets
        val title = api.title
        val type = api.type
        val id = api.id
        val descriptor = this.descriptor
        val writer = encoder.begin(descriptor)
        val lazyCodecs = ShowcaseLineItemFavouritesApi.childCodecs
        // Fields holding their default values are written only when the format asks for defaults.
        if (writer.shouldWriteDefaults(descriptor) || id != 0L) {
            writer.writeLong(descriptor, 0, id)
        }
        if (writer.shouldWriteDefaults(descriptor) || type != ContentType4.Unknown) {
            writer.writeSerializable(descriptor, 1, lazyCodecs[1].value as WriteStrategy, type)
        }
        if (writer.shouldWriteDefaults(descriptor) || title != "") {
            writer.writeString(descriptor, 2, title)
        }
        // Assets and badge are compared with their DEFAULT instances, so the equality of those
        // types decides whether they are omitted.
        if (!writer.shouldWriteDefaults(descriptor)) {
            if (assets != AssetList.DEFAULT) {
                writer.writeSerializable(descriptor, 3, VideoAssetsApiSerializer, assets)
            }
        } else {
            writer.writeSerializable(descriptor, 3, VideoAssetsApiSerializer, assets)
        }
        if (writer.shouldWriteDefaults(descriptor) || url != "") {
            writer.writeString(descriptor, 4, url)
        }
        if (writer.shouldWriteDefaults(descriptor) || webUrl != "") {
            writer.writeString(descriptor, 5, webUrl)
        }
        // 18 counts as the default age restriction, so a value of 18 is omitted unless defaults
        // are requested.
        if (writer.shouldWriteDefaults(descriptor) || ageRestrictions != 18) {
            // writeInt takes index, value, descriptor, an order unlike the other writers.
            writer.writeInt(6, ageRestrictions, descriptor)
        }
        if (!writer.shouldWriteDefaults(descriptor)) {
            if (badge != BadgeApi.DEFAULT) {
                writer.writeSerializable(descriptor, 7, BadgeApiSerializer, badge)
            }
        } else {
            writer.writeSerializable(descriptor, 7, BadgeApiSerializer, badge)
        }
        writer.end(descriptor)
    }
}
