/*
 * Display data for one showcase feature banner: links, assets, video type, texts, plan type,
 * target content id and optional button text.
 */
package valvovia

import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.feature.ShowcaseFeatureBanner.Assets
import com.belroro.repositories.models.showcases.feature.ShowcaseFeatureBanner.Link

data class ShowcaseFeatureBanner(
    val id: Long,
    val url: String,
    val webUrl: String,
    val bannerLink: Link,
    val assets: Assets,
    val type: VideoType,
    val title: String,
    val description: String,
    val seasonDescription: String,
    val bannerType: PlanType,
    val contentId: Long,
    val hasButton: Boolean,
    val buttonText: String,
) {

    companion object {
        /**
         * NO_ID is an Int 0, while id and contentId are Long.
         */
        const val NO_ID = 0.toInt()

        /**
         * An instance with zero ids, empty strings, the EMPTY link and assets, UNKNOWN type,
         * STANDART plan and no button.
         */
        val EMPTY = ShowcaseFeatureBanner(
            id = 0L,
            url = "",
            webUrl = "",
            bannerLink = Link.EMPTY,
            assets = Assets.EMPTY,
            type = VideoType.UNKNOWN,
            title = "",
            description = "",
            seasonDescription = "",
            bannerType = PlanType.STANDART,
            contentId = 0L,
            hasButton = false,
            buttonText = "",
        )
    }

}
