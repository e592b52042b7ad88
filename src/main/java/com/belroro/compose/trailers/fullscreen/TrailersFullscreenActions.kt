/*
 * Lists the user events the fullscreen trailers screen can emit. Four of the seven carry the
 * trailer index and play position at the moment of the event, and OnAutoplayClick and
 * OnResetPosition are data-less singletons.
 */
package com.belroro.compose.trailers.fullscreen

import com.belroro.entity.ShowcaseTrailerEntity

sealed interface TrailersFullscreenActions {

    data class OnCloseClick(val index: Int, val position: Long) : TrailersFullscreenActions
    /**
     * Carries the new mute value itself rather than only signalling that a toggle happened.
     */
    data class OnVolumeMuteToggle(val isVolumeMuted: Boolean) : TrailersFullscreenActions
    data class OnLogoClick(val index: Int, val position: Long, val trailer: ShowcaseTrailerEntity) :
        TrailersFullscreenActions

    data object OnAutoplayClick : TrailersFullscreenActions
    data object OnResetPosition : TrailersFullscreenActions
    data class OnWatchVideo(val index: Int, val position: Long, val trailer: ShowcaseTrailerEntity) :
        TrailersFullscreenActions

    data class OnTrailerFavoriteClick(
        val model: ShowcaseTrailerEntity,
        val index: Int,
        val position: Long
    ) : TrailersFullscreenActions
}
