/*
 * Encodes and decodes RecommendationApi as a structure of nine elements. deserialize reads
 * elements in any order into locals and fills the rest with model defaults, while serialize writes
 * only values that differ from those defaults unless the format asks for defaults. The descriptor
 * indexes, the childSerializers order, the when branches and the encode calls must all agree, so a
 * new field means changing all four. The file-level suppression and opt-in allow use of
 * PluginGeneratedSerialDescriptor and the primitive serializers from
 * kotlinx.serialization.internal.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.obverix.core.network.api.models.common.LiveBroadCastApi


internal object RecommendationApiSerializer : GeneratedSerializer<RecommendationApi> {
    /**
     * The serial name is the full class name. Each addElement passes true as the optional flag, so
     * input may leave any of the nine elements out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.content.video.RecommendationApi", this, 9).apply {
            addElement("id", true)
            addElement("title", true)
            addElement("type", true)
            addElement("url", true)
            addElement("webUrl", true)
            addElement("assets", true)
            addElement("ageRestrictions", true)
            addElement("liveBroadcast", true)
            addElement("badge", true)
        }

    /**
     * Order must match the descriptor indexes; index 2 is the ContentType4 enum serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            LongSerializer,
            StringSerializer,
            ContentType4.serializer(),
            StringSerializer,
            StringSerializer,
            VideoAssetsApiSerializer,
            IntSerializer,
            LiveBroadCastApi.serializer(),
            BadgeApiSerializer,
        )

    /**
     * Fields arrive in whatever order the decoder yields indexes. Index n sets bit 1 shl n in
     * seenMask, so id and url alone give 1 or 8 = 9. Fields not read take the model's defaults.
     */
    override fun deserialize(decoder: Decoder): RecommendationApi {
        // Every element read goes through this composite decoder, which must be closed with
        // endStructure after the loop.
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var decoding = true
        var seenMask = 0
        // Fields that never arrive keep these initial values; ageRestrictions starts at 18, the
        // default serialize also leaves out.
        var ageRestrictions = 18
        var id = 0L
        // null means the element has not been read yet, and the constructor call at the end
        // replaces each null with the model's default.
        var title: String? = null
        var url: String? = null
        var webUrl: String? = null
        var type: ContentType4? = null
        var assets: ru.obverix.core.network.api.models.assets.VideoAssetsApi? = null
        var liveBroadcast: LiveBroadCastApi? = null
        var badge: BadgeApi? = null
        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index outside 0..8 goes to
            // the else branch.
            val index = beginStructure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    // If id appears twice, the later value overwrites the earlier one, as for
                    // every primitive element.
                    id = beginStructure.decodeLongElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    title = beginStructure.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // The current type is passed as the previous value, null on the first read,
                    // for decoders that merge a repeated element.
                    type = beginStructure.decodeSerializableElement(descriptor, 2, ContentType4.serializer(), type)
                    seenMask = seenMask or 4
                }
                3 -> {
                    url = beginStructure.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    webUrl = beginStructure.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    assets = beginStructure.decodeSerializableElement(descriptor, 5, VideoAssetsApiSerializer, assets)
                    seenMask = seenMask or 32
                }
                6 -> {
                    // Any value that is present, 0 included, replaces the starting 18.
                    ageRestrictions = beginStructure.decodeIntElement(descriptor, 6)
                    seenMask = seenMask or 64
                }
                7 -> {
                    liveBroadcast = beginStructure.decodeSerializableElement(descriptor, 7, LiveBroadCastApi.serializer(), liveBroadcast)
                    seenMask = seenMask or 128
                }
                8 -> {
                    badge = beginStructure.decodeSerializableElement(descriptor, 8, BadgeApiSerializer, badge)
                    seenMask = seenMask or 256
                }
                else -> {
                    // An unknown index fails the decode.
                    throw UnknownFieldException(index)
                }
            }
        }
        beginStructure.endStructure(descriptor)
        // Example: input holding only id 5 and url "x" yields RecommendationApi(5, "", Unknown,
        // "x", "", VideoAssetsApi.EMPTY, 18, LiveBroadCastApi.EMPTY, BadgeApi.DEFAULT).
        return RecommendationApi(id, title ?: "", type ?: ContentType4.Unknown, url ?: "", webUrl ?: "", assets ?: ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY, ageRestrictions, liveBroadcast ?: LiveBroadCastApi.EMPTY, badge ?: BadgeApi.DEFAULT)
    }

    override fun serialize(
        encoder: Encoder,
        value: RecommendationApi,
    ) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // Each field is written only when the format encodes defaults or the value differs from its
        // default: 0, empty string, Unknown, EMPTY or 18. Otherwise the element is left out of the
        // output.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            beginStructure.encodeLongElement(descriptor, 0, value.id)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
            beginStructure.encodeStringElement(descriptor, 1, value.title)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.type != ContentType4.Unknown) {
            beginStructure.encodeSerializableElement(descriptor, 2, ContentType4.serializer(), value.type)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.url != "") {
            beginStructure.encodeStringElement(descriptor, 3, value.url)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.webUrl != "") {
            beginStructure.encodeStringElement(descriptor, 4, value.webUrl)
        }
        // != calls equals, so any assets equal to EMPTY is left out, not only the EMPTY instance
        // itself.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.assets != ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY) {
            beginStructure.encodeSerializableElement(descriptor, 5, VideoAssetsApiSerializer, value.assets)
        }
        // 18 matches the starting value in deserialize, so a left-out ageRestrictions reads back
        // as 18, while 0 is written out.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.ageRestrictions != 18) {
            beginStructure.encodeIntElement(descriptor, 6, value.ageRestrictions)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.liveBroadcast != LiveBroadCastApi.EMPTY) {
            beginStructure.encodeSerializableElement(descriptor, 7, LiveBroadCastApi.serializer(), value.liveBroadcast)
        }
        // BadgeApi.DEFAULT is the same fallback that deserialize uses, so a badge that was left
        // out reads back unchanged.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.badge != BadgeApi.DEFAULT) {
            beginStructure.encodeSerializableElement(descriptor, 8, BadgeApiSerializer, value.badge)
        }
        // Closes the structure opened by beginStructure, and every element write must happen
        // between the two calls.
        beginStructure.endStructure(descriptor)
    }
}
