/*
 * Defines every user event the title screen can send as one sealed interface, so a `when` over it
 * must cover every case. Events that need data are data classes carrying ids, content types or
 * list positions, while payload-free events are data objects with a single shared instance.
 */
package com.belroro.compose.video.title

import com.belroro.compose.watching.downloads.DownloadStateMenuActions
import com.belroro.repositories.models.HboProductItem
import com.belroro.repositories.models.VideoType

sealed interface TitleScreenActions {
    data class OnCollectionClick(
        val id: Long,
        val position: Int,
    ) : TitleScreenActions

    data class OnEpisodeClick(val episodeId: Long) : TitleScreenActions
    /**
     * The scroll index has the same Int type as episodeLineScrollPosition in TitleScreenState.
     */
    data class OnEpisodeLineScroll(val firstVisibleItem: Int) : TitleScreenActions
    data class OnTrailerClick(val trailerId: Long, val position: Int) : TitleScreenActions
    data object OnWatchClick : TitleScreenActions
    data object OnAllSeriesClick : TitleScreenActions
    data object OnFavouriteClick : TitleScreenActions
    data object OnLikeClick : TitleScreenActions
    data object OnShareClick : TitleScreenActions
    data object ForceRefresh : TitleScreenActions
    data object OnBackClick : TitleScreenActions
    data class OnSimilarClick(val id: Long, val type: VideoType, val position: Int) : TitleScreenActions
    /**
     * These ids are Int, while OnPersonClick takes a Long personId, so values move between the two
     * only with conversion.
     */
    data class OnCharacterClick(val personId: Int, val characterId: Int, val position: Int) : TitleScreenActions
    data class OnPersonClick(val personId: Long, val personRole: String, val position: Int) : TitleScreenActions
    data class OnChangeSeason(val seasonNumber: Int) : TitleScreenActions
    /**
     * Pairs the chosen download menu action with the id and type of the item it targets.
     */
    data class OnDownloadMenuAction(
        val menuAction: DownloadStateMenuActions,
        val id: Long,
        val type: VideoType,
    ) : TitleScreenActions
    data object OnTrailerButtonClick : TitleScreenActions
    data class OnHboPurchaseClick(val item: HboProductItem) : TitleScreenActions
    data class HboMaxButtonClick(val link: String) : TitleScreenActions
}
