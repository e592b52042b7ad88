@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.KSerializer

@Serializable
data class ShowcaseLineItemEpisodeApi(
    override val id: Long = 0L,
    override val type: ContentType4 = ContentType4.Unknown,
    override val title: String = "",
    override val assets: AssetList = AssetList.EMPTY,
    override val url: String = "",
    override val webUrl: String = "",
    override val playbackUrl: String = "",
    override val ageRestrictions: Int = 18,
    override val duration: Long = 0L,
    override val durationMs: Double = 0.0,
    override val videoPublished: Boolean = false,
    val episodeNumber: Int = 0,
    val seasonNumber: Int = 0
) : ContentLineItem {
    companion object {
        /**
         * There is one slot per constructor property in declaration order, 13 in all. Only slot 1,
         * type, needs a lazily built serializer; null slots need none. PUBLICATION lets racing
         * threads initialise it, but only one value is kept.
         */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, AnalyticsPayload2(24)),
            null, null, null, null, null, null, null, null, null, null, null
        )
    }
}
