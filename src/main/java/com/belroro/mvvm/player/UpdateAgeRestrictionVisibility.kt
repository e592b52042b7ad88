package com.belroro.mvvm.player

import androidx.media3.common.Player

import com.belroro.repositories.models.VideoType

/**
 * Evaluates the conditions for showing the age restriction overlay and posts the result to [showAgeRestriction].
 *
 * The overlay shows when the following are true simultaneously:
 * - The underlying content is not a trailer.
 * - The player has reached the ended state.
 * - [recommendationsEnabled] is on.
 * - The recommendation sub-video is currently active.
 */
fun PlayerViewModel.updateAgeRestrictionVisibility() {
    // Throws if no playback entity has been posted yet.
    val playBackEntity = playBackEntity.value!!
    // A missing player gives a null state, so the overlay stays hidden; recommendationsEnabled is
    // only read after earlier checks pass.
    val showAgeRestriction =
        playBackEntity.videoType != VideoType.TRAILER &&
            playerHelper.player?.playbackState == Player.STATE_ENDED &&
            recommendationsEnabled.value!! &&
            subVideoType.value == SubVideoType.RECOMMENDATION
    this.showAgeRestriction.i(showAgeRestriction)
}
