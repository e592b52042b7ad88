/*
 * Immutable state of a title screen: loading and refresh flags, connection problem, video, episode
 * scroll position, watch context, favourite, like and download status, and HBO banner data.
 * hashCode and toString are written by hand and include a selected season that is always 0 and is
 * not a property, so they cannot report any other season. equals stays generated and compares only
 * the declared properties.
 */
package valvovia

import com.belroro.repositories.models.Video
import com.belroro.repositories.models.HboProductItem

import com.belroro.database.downloads.api.entity.DownloadItem

data class TitleScreenState(
    val isRefreshing: Boolean,
    val isLoaded: Boolean,
    val internetProblem: ConnectionType,
    val isProxy: Boolean,
    val video: Video,
    val episodeLineScrollPosition: Int,
    val watchContext: WatchContext2,
    val isFavourite: Boolean,
    val isLiked: Boolean?,
    val downloadItem: DownloadItem,
    val downloadButtonVisible: Boolean,
    val hboBannerVisible: Boolean,
    val hboProducts: List<HboProductItem>,
    val watchHboLink: String
) {
    /**
     * Folds each property in declared order with multiplier 31, the way a generated data class
     * hash does, but with an extra constant step after video.
     */
    override fun hashCode(): Int {
        var result = isRefreshing.hashCode()
        result = result * 31 + isLoaded.hashCode()
        result = result * 31 + internetProblem.hashCode()
        result = result * 31 + isProxy.hashCode()
        result = result * 31 + video.hashCode()
        // selected season, always 0
        result = result * 31 + 0.hashCode()
        // An Int is added as its own value, since its hash equals the value.
        result = result * 31 + episodeLineScrollPosition
        result = result * 31 + watchContext.hashCode()
        result = result * 31 + isFavourite.hashCode()
        // A null isLiked adds 0, so null and a value whose hash is 0 cannot be told apart here.
        result = result * 31 + (isLiked?.hashCode() ?: 0)
        result = result * 31 + downloadItem.hashCode()
        result = result * 31 + downloadButtonVisible.hashCode()
        result = result * 31 + hboBannerVisible.hashCode()
        result = result * 31 + hboProducts.hashCode()
        result = result * 31 + watchHboLink.hashCode()
        return result
    }

    /**
     * Prints selectedSeason=0 between video and episodeLineScrollPosition, matching the position
     * that hashCode uses.
     */
    override fun toString(): String =
        "TitleScreenState(isRefreshing=$isRefreshing, isLoaded=$isLoaded, internetProblem=$internetProblem" +
            ", isProxy=$isProxy, video=$video, selectedSeason=0, episodeLineScrollPosition=$episodeLineScrollPosition" +
            ", watchContext=$watchContext, isFavourite=$isFavourite, isLiked=$isLiked, downloadItem=$downloadItem" +
            ", downloadButtonVisible=$downloadButtonVisible, hboBannerVisible=$hboBannerVisible" +
            ", hboProducts=$hboProducts, watchHboLink=$watchHboLink)"
}
