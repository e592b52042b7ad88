/*
 * Carries products, an optional background and title, a video id and type, and an optional
 * catalogue root type.
 */
package valvovia

import com.belroro.repositories.models.Product
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

internal data class PurchaseProductPlayerResult(
    val products: List<Product>,
    val background: com.belroro.repositories.models.ContentAssets?,
    val title: String?,
    val videoId: Long,
    val videoType: VideoType,
    val rootType: CatalogueType?,
) {
    companion object {
        /**
         * Video id 0 marks that NO_PRODUCTS refers to no video.
         */
        private const val NO_VIDEO_ID = 0L
        /**
         * Shared empty result with no products, null optional fields and VideoType.UNKNOWN.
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
