/*
 * Plays an onboarding video in an ExoPlayer that exists only while the screen is resumed. Each
 * onResume builds a new player for the portrait or landscape URL in playbackState, starting from
 * the saved item, position and play flag, and publishes it in uiState. onPause and onCleared copy
 * those three values back from the player and release it, so the next onResume continues from the
 * same point. As the player's listener, the class turns state changes and errors into isPlaying
 * and isLoading updates.
 */
package com.belroro.compose.onboarding.online

import android.content.res.Configuration
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import io.sentry.Sentry
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import valvovia.AppContextProvider
import valvovia.BaseViewModel
import valvovia.ErrorReporter2
import valvovia.ILoggerHelper
import valvovia.LogCategory
import valvovia.LogLevel
import valvovia.Logger
import valvovia.LoggerHolder
import valvovia.OnboardingUiState
import valvovia.PlayerBuilderDefaults
import valvovia.VideoAssets

class OnBoardingOnlineViewModel(
    val coroutineScope: CoroutineScope,
    val mediaSource: MediaSource.Factory,
    val contextProvider: AppContextProvider,
    val loggerHelper: ILoggerHelper
) : BaseViewModel(), Player.Listener, DefaultLifecycleObserver {

    /**
     * Observers read this state through the read-only uiStateFlow view.
     */
    val uiState = MutableStateFlow(OnboardingUiState.INITIAL)
    val uiStateFlow: StateFlow<OnboardingUiState> = uiState.asStateFlow()

    /**
     * Non-null only between onResume and the next onPause or onCleared.
     */
    var player: ExoPlayer? = null
    /**
     * These three values are saved in onPause and onCleared and read by onResume; the defaults
     * start the first item at 0 ms and play once it is ready.
     */
    var playWhenReady = true
    var mediaItemIndex = 0
    var playbackPosition = 0L

    /**
     * Read at each onResume to pick the URL, so a change takes effect on the next resume.
     */
    var playbackState: VideoAssets = VideoAssets.EMPTY

    override fun onResume(owner: LifecycleOwner){
        val context = contextProvider.getContext()
        val resource = context?.resources
        val config = resource?.configuration

        // Portrait uses vVideo; landscape, or a missing context, resources or configuration, uses
        // hVideo.
        val videoUrl = if (context != null && resource != null && config != null) {
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT)
                playbackState.vVideo
            else
                playbackState.hVideo
        }else
            playbackState.hVideo

        val mediaItem = MediaItem.fromUri(videoUrl)

        // A null context here throws NullPointerException, although the URL choice above tolerates
        // it.
        val builder = ExoPlayer.Builder(
            Objects.requireNonNull(
                contextProvider.getContext()
            )
        )
        PlayerBuilderDefaults.configure(builder, true)
        player = builder.build().apply {
            // Restores the saved index and position into the one-item list.
            setMediaItems(listOf(mediaItem), mediaItemIndex, playbackPosition)
            setPlayWhenReady(this@OnBoardingOnlineViewModel.playWhenReady)
            addListener(this@OnBoardingOnlineViewModel)
            prepare()
        }

        // Each resume puts the new instance into the state.
        uiState.update { it.copy(player = player) }
    }

    override fun onPause(owner: LifecycleOwner) {
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            mediaItemIndex = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }
        player = null
    }

    /**
     * If onPause already released the player, player is null and only super.onCleared runs.
     */
    override fun onCleared() {
        super.onCleared()
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            mediaItemIndex = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }
        player = null
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) {
            resetLoading()
        }
        // isPlaying is true only in STATE_READY; for example, STATE_BUFFERING or STATE_ENDED sets
        // it false.
        uiState.update { it.copy(isPlaying = state == Player.STATE_READY) }
    }
    fun resetLoading() {
        // Leaves the state unchanged when it is already not loading.
        if (uiState.value.isLoading) {
            uiState.update { it.copy(isLoading = false) }
        }
    }
    override fun onPlayerError(error: PlaybackException) {
        val category = LogCategory.PLAYER
        val message = "Onboarding video error: $error"
        // Logging and crash reporting run only once a logger is installed. Otherwise this falls
        // through to ErrorReporter2.illegalState.
        if (LoggerHolder.logger != null) {
            Logger.log(LogLevel.ERROR, category, null, message)
            Sentry.captureException(error)
            resetLoading()
            return
        }
        ErrorReporter2.illegalState("logger must be initialized first")
    }
}
