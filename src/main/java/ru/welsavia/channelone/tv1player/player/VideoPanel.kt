package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.widget.ValvoroPlayerToolbarListener

/**
 * The controls panel drawn over the player, as the player drives it. BaseVideoControlsView is the
 * base implementation; the user's taps and keys come back through Actions.
 */
interface VideoPanel {

    fun onPlaybackStarted()

    fun onPlaybackEnded()

    fun showPlayState()

    fun hidePlayState()

    fun showBufferingState()

    fun showPauseState()

    fun showPaused()

    fun showPlaying()

    fun showIdle()

    fun showEnded()

    fun showLoading()

    fun showBuffering()

    fun hideBuffering()

    fun hideProgress()

    fun setQualityButtonVisibility(isVisible: Boolean)

    fun setPlayState(isPlaying: Boolean)

    fun setSubtitle(subtitle: Subtitle?)

    fun setSubtitlesAvailable(isSubtitlesAvailable: Boolean)

    fun updateVolumeIcon(isVolumeOn: Boolean)

    fun onVolumeChanged(isVolumeOn: Boolean)

    fun setSeekbarMax(max: Int)

    fun setSeekbarProgress(progress: Int)

    fun enable()

    fun disable()

    fun show()

    fun showOverlay()

    fun hideControls()

    fun makeControlsInvisible()

    fun isVisible(): Boolean

    fun release()

    /**
     * What the panel reports back. Every callback does nothing unless overridden.
     */
    interface Actions {
        fun onUserInteractionStarted() {}

        fun onUserInteractionFinished(isTap: Boolean) {}

        fun onKeyEvent() {}

        fun onPlayClicked() {}

        fun onPauseClicked() {}

        fun onSubtitlesClicked() {}

        fun onMuteClicked() {}

        fun onWatchFromBeginningClicked() {}

        fun onRecordedBroadcastsClicked() {}

        fun onProgramGuideClicked() {}

        fun onQualityClicked() {}

        fun onPictureInPictureClicked() {}

        fun onFeedbackClicked() {}

        fun onSeekCompleted() {}
    }

    companion object {
        /** Shared listeners that ignore every call, used until the owner sets its own. */
        val EMPTY_ACTIONS: Actions = object : Actions {}
        val EMPTY_TOOLBAR_LISTENER: ValvoroPlayerToolbarListener = object : ValvoroPlayerToolbarListener {}
    }
}
