@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import com.belroro.repositories.models.Recommendation


internal object RecommendationApiSerializer : qq6<Any?> {
    /**
     * Nine element names in index order; the when branches and seenMask bits below depend on this
     * order.
     */
    override val descriptor: hzc =
        r8b("com.belroro.core.network.api.models.content.video.RecommendationApi", this, 9).apply {
            k("id", true)
            k("title", true)
            k("type", true)
            k("url", true)
            k("webUrl", true)
            k("assets", true)
            k("ageRestrictions", true)
            k("liveBroadcast", true)
            k("badge", true)
        }

    /**
     * Order must match the descriptor indexes; index 2 reuses the type serializer from
     * Recommendation.childSerializers.
     */
    override fun childSerializers(): Array<a38<*>> =
        arrayOf(
            hs8.a,
            mhe.a,
            Recommendation.childSerializers[2].value,
            mhe.a,
            mhe.a,
            VideoAssetsApiSerializer,
            nm7.a,
            LiveBroadcast2Serializer,
            BadgeApiSerializer,
        )

    /**
     * Fields arrive in whatever order the decoder yields indexes. Index n sets bit 1 shl n in
     * seenMask, so id and url alone give 1 or 8 = 9. seenMask goes to the constructor together
     * with the values.
     */
    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = Recommendation.childSerializers
        var decoding = true
        var seenMask = 0
        // Fields that never arrive keep these initial values. Here ageRestrictions starts at 0,
        // while serialize treats 18 as its default.
        var ageRestrictions = 0
        var id = 0L
        var title: String? = null
        var url: String? = null
        var webUrl: String? = null
        var type: ContentType4? = null
        var assets: AssetList? = null
        var liveBroadcast: LiveBroadcast2? = null
        var badge: BadgeApi? = null
        while (decoding) {
            val index = beginStructure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    // -1 means the decoder has no more elements in this structure.
                    decoding = false
                }
                0 -> {
                    id = beginStructure.decodeLongElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    title = beginStructure.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    type = (beginStructure.decodeSerializableElement(descriptor, 2, childSerializers[2].value, type) as ContentType4?)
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
                    assets = (beginStructure.decodeSerializableElement(descriptor, 5, VideoAssetsApiSerializer, assets) as AssetList?)
                    seenMask = seenMask or 32
                }
                6 -> {
                    ageRestrictions = beginStructure.decodeIntElement(descriptor, 6)
                    seenMask = seenMask or 64
                }
                7 -> {
                    liveBroadcast = (beginStructure.decodeSerializableElement(descriptor, 7, LiveBroadcast2Serializer, liveBroadcast) as LiveBroadcast2?)
                    seenMask = seenMask or 128
                }
                8 -> {
                    badge = (beginStructure.decodeSerializableElement(descriptor, 8, BadgeApiSerializer, badge) as BadgeApi?)
                    seenMask = seenMask or 256
                }
                else -> {
                    // An unknown index goes to vjc.d and null is returned, so f is never called
                    // for this structure.
                    throw UnknownFieldException(index)
                    return null
                }
            }
        }
        // Ends the structure only after every element has been read.
        beginStructure.endStructure(descriptor)
        return Recommendation(seenMask, id, title, type, url, webUrl, assets, ageRestrictions, liveBroadcast, badge)
    }

    override fun serialize(
        encoder: ml5,
        obj: Any?,
    ) {
        val value = obj as Recommendation
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        val childSerializers = Recommendation.childSerializers
        // Each field is written only when q(descriptor) is true or the value differs from its
        // default: 0, empty string, Unknown, EMPTY or 18. Otherwise the element is left out of the
        // output.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            beginStructure.encodeLongElement(descriptor, 0, value.id)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
            beginStructure.encodeStringElement(descriptor, 1, value.title)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.type != ContentType4.Unknown) {
            beginStructure.encodeSerializableElement(descriptor, 2, childSerializers[2].value, value.type)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.url != "") {
            beginStructure.encodeStringElement(descriptor, 3, value.url)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.webUrl != "") {
            beginStructure.encodeStringElement(descriptor, 4, value.webUrl)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.assets != AssetList.EMPTY) {
            beginStructure.encodeSerializableElement(descriptor, 5, VideoAssetsApiSerializer, value.assets)
        }
        // 18 is the left-out default for ageRestrictions, the same default CollectionContentItem2
        // uses.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.ageRestrictions != 18) {
            beginStructure.encodeIntElement(descriptor, 6, value.ageRestrictions)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.liveBroadcast != LiveBroadcast2.EMPTY) {
            beginStructure.encodeSerializableElement(descriptor, 7, LiveBroadcast2Serializer, value.liveBroadcast)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.badge != BadgeApi.EMPTY) {
            beginStructure.encodeSerializableElement(descriptor, 8, BadgeApiSerializer, value.badge)
        }
        beginStructure.endStructure(descriptor)
    }
}
