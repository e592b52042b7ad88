/*
 * Defines one sealed type for every player event, so a handler can cover all cases in an
 * exhaustive when. Data objects carry no payload, while data classes carry the value, item or
 * action involved.
 */
package com.belroro.compose.player

import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.Recommendation

sealed interface PlayerActions {
    /**
     * Defaults to false, so OnInteraction() without an argument means an interaction that was not
     * a screen tap, as OnUserInteract.invoke() does.
     */
    data class OnInteraction(val isScreenTap: Boolean = false) : PlayerActions

    data class OnScale(val value: Float) : PlayerActions
    data object OnSettingsClick : PlayerActions
    data object OnCloseClick : PlayerActions
    data object OnEpisodesClick : PlayerActions
    data object OnReturnToLiveClick : PlayerActions
    data object OnNextEpisodeClick : PlayerActions
    data object OnCloseEpisodes : PlayerActions
    data class OnEpisodeClick(val item: Episode) : PlayerActions
    data class OnRecommendationClick(val item: Recommendation) : PlayerActions
    data class OnVolumeChanged(val value: Float) : PlayerActions
    data class OnBrightnessChanged(val value: Float) : PlayerActions
    data object OnPipModeClick : PlayerActions

    /**
     * Carries the chosen ActionButtonAction, so one event type covers every action the button can
     * offer.
     */
    data class OnActionButtonClick(val action: ActionButtonAction) : PlayerActions

    data object OnGeoErrorCloseClick : PlayerActions
    data object OnGeoErrorRefreshClick : PlayerActions

    data object OnStopCast : PlayerActions
    data object OnGesturesHelperClose : PlayerActions
    data object OnChromecastSelect : PlayerActions

    /**
     * The next-episode timer ran out.
     */
    data object OnDurationReached : PlayerActions
}
