/*
 * Lists the closed set of events that the promo trailers line can receive: taps on a trailer, its
 * logo, favorite or the more button, and playback, volume, fullscreen and paging events. Because
 * the interface is sealed, a when over it can cover every case without an else branch.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import com.belroro.entity.ShowcaseTrailerEntity

sealed interface ShowcaseLinePromoTrailersActions {

    data object OnResetFragmentResult : ShowcaseLinePromoTrailersActions
    data class OnShouldPlay(val value: Boolean) : ShowcaseLinePromoTrailersActions
    data class OnSetPlayWhenVisible(val value: Boolean) : ShowcaseLinePromoTrailersActions
    data object OnMoreClick : ShowcaseLinePromoTrailersActions
    /**
     * Equality compares both item and index, so the same trailer sent from two positions gives two
     * unequal actions.
     */
    data class OnTrailerItemClick(val item: ShowcaseTrailerEntity, val index: Int) :
        ShowcaseLinePromoTrailersActions

    data class OnTrailerFavoriteClick(val item: ShowcaseTrailerEntity) :
        ShowcaseLinePromoTrailersActions

    data object OnLoadNextPage : ShowcaseLinePromoTrailersActions
    data class OnLogoClick(val item: ShowcaseTrailerEntity, val index: Int) :
        ShowcaseLinePromoTrailersActions

    data class OnWatchVideo(val item: ShowcaseTrailerEntity, val index: Int) :
        ShowcaseLinePromoTrailersActions

    data class OnVolumeMuteToggle(val value: Boolean) : ShowcaseLinePromoTrailersActions
    data class OnFullScreenToggle(val currentPosition: Long, val index: Int) :
        ShowcaseLinePromoTrailersActions

    data object OnAutoPlayClick : ShowcaseLinePromoTrailersActions
}
