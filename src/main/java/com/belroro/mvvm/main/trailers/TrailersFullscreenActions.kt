/*
 * Lists the user actions the fullscreen trailer screen can send, as a sealed set a handler can
 * match exhaustively. Most variants carry index and position, which line up with the fields of
 * TrailersFragmentResult.
 */
package com.belroro.mvvm.main.trailers

import com.belroro.entity.TrailerEntity
import com.belroro.repositories.models.VideoType

sealed interface TrailersFullscreenActions {
    /**
     * Actions without parameters are data objects, which gives them readable toString and value
     * equality.
     */
    data object OnAutoplayClick : TrailersFullscreenActions
    data object OnResetPosition : TrailersFullscreenActions
    data class OnVolumeMuteToggle(val isVolumeMuted: Boolean) : TrailersFullscreenActions
    data class OnLogoClick(val index: Int, val position: Long, val trailer: TrailerEntity) :
        TrailersFullscreenActions

    data class OnCloseClick(val index: Int, val position: Long) : TrailersFullscreenActions
    data class OnWatchVideo(
        val type: VideoType,
        val videoId: Long,
        val index: Int,
        val position: Long
    ) : TrailersFullscreenActions

    data class OnTrailerFavoriteClick(
        val model: TrailerEntity,
        val index: Int,
        val position: Long
    ) : TrailersFullscreenActions
}
