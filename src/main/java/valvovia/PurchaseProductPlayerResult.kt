package valvovia

import com.belroro.repositories.models.VideoType

internal data class PurchaseProductPlayerResult(
    val products: List<WidgetContentPurchaseProduct>,
    val background: com.belroro.repositories.models.ContentAssets?,
    val title: String?,
    val videoId: VideoId,
    val videoType: VideoType,
    val rootType: MetadataSource?,
) {
    companion object {
        private const val NO_VIDEO_ID = 0L
        /**
         * Sentinel for no purchase offer: empty products, null optionals, video id 0, UNKNOWN
         * type.
         */
        val NO_PRODUCTS = PurchaseProductPlayerResult(
            products = emptyList(),
            background = null,
            title = null,
            videoId = NO_VIDEO_ID,
            videoType = VideoType.UNKNOWN,
            rootType = null
        )
    }
}
