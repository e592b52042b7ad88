package com.belroro.mvvm.player

import androidx.media3.common.Player

import com.belroro.repositories.models.VideoType

/**
 * Evaluates the conditions for showing the age restriction overlay and posts the result to [PlayerViewModel.isAgeRestrictionVisible].
 *
 * The overlay shows when the following are true simultaneously:
 * - The underlying content is not a trailer.
 * - The player has reached the ended state.
 * - [PlayerViewModel.isRecommendationVisible] is on.
 * - The recommendation sub-video is currently active.
 */
fun PlayerViewModel.updateAgeRestrictionVisibility() {
    // Throws if no playback entity has been posted yet.
    val playBackEntity = playBackEntity.value!!
    // A missing player gives a null state, so the overlay stays hidden; isRecommendationVisible is
    // only read after earlier checks pass.
    val showAgeRestriction =
        playBackEntity.type != VideoType.TRAILER &&
            playerHelper.currentPlayer?.playbackState == Player.STATE_ENDED &&
            isRecommendationVisible.value!! &&
            subVideoType.value == SubVideoType.RECOMMENDATION
    isAgeRestrictionVisible.postValue(showAgeRestriction)
}
