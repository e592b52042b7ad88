package valvovia

import com.belroro.repositories.models.showcases.feature.ShowcaseFeatureBanner.Assets as BannerAssets
import com.belroro.repositories.models.showcases.feature.ShowcaseFeatureBanner.Link

/**
 * Every field has a default, so the no-argument form yields an empty banner with a showDuration of
 * 7000 and UNKNOWN type.
 */
data class ShowcaseFeatureBannerEntity(
    val id: Long = 0L,
    val url: String = "",
    val webUrl: String = "",
    val bannerLink: Link = Link.EMPTY,
    val assets: BannerAssets = BannerAssets.EMPTY,
    val type: ContentType= ContentType.UNKNOWN,
    val title: String = "",
    val description: String = "",
    val buttonText: String = "",
    val hasButton: Boolean = false,
    val seasonDescription: String = "",
    val bannerType: PlanType = PlanType.STANDART,
    val contentId: Long = 0L,
    val showDuration: Long = 7000L,
    val isFavourite: Boolean = false,
    val inProgress: Boolean = false
) : Toggleable{

    /**
     * Returns true if the item is marked as favourite.
     */
    override fun isEnabled(): Boolean {
        // The Toggleable enabled state reads isFavourite and the visible state reads inProgress,
        // so both follow the constructor values.
        return isFavourite
    }

    /**
     * Returns true if the item is in progress, and false if the item is not in progress.
     *
     * @return The inProgress boolean is being returned.
     */
    override fun isVisible(): Boolean {
        return inProgress
    }
}
