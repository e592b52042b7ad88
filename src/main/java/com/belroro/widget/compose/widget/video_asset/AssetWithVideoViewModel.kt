/*
 * Hilt ViewModel that turns Media3 player callbacks into a PlayerState inside an
 * AssetWithVideoViewState flow. It also forwards duration, progress and end events to the
 * listener's assetEventChannel. trySend never suspends, and its result is ignored. A playback
 * error is reported as End, then the player is released.
 */
package com.belroro.widget.compose.widget.video_asset

import androidx.lifecycle.ViewModel
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import com.belroro.repositories.device.DeviceRepository
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.SuspendedTimer

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class AssetWithVideoViewModel @Inject constructor(
    deviceRepository: DeviceRepository,
    private val activityHelper: CurrentActivityHelper,
) : ViewModel() {
    /**
     * Receives events only while set; onCleared sets it to null.
     */
    var listener: VideoAssetListener? = null
    private var player: Player? = null

    val isPhone = deviceRepository.getDeviceType() == DeviceType.PHONE
    private val mutableState = MutableStateFlow(
        value = AssetWithVideoViewState.DEFAULT,
    )
    val state = mutableState.asStateFlow()

    /**
     * Sends the position every 100 ms while playing, or 0 when there is no player.
     */
    private val progressTimer = SuspendedTimer(
        key = "TIMER_GENERAL_BANNER_VIDEO",
        startDelay = 0L,
        interval = 100L,
        dispatcher = Dispatchers.Main.immediate,
        tickAction = {
            val position = player?.currentPosition ?: 0L
            listener?.assetEventChannel?.trySend(AssetEvents.Progress(progress = position))
        },
    )

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    listener?.assetEventChannel?.trySend(AssetEvents.Duration(player!!.contentDuration))
                    mutableState.update { it.copy(playerState = PlayerState.Ready(player = player!!)) }
                }

                Player.STATE_ENDED -> {
                    listener?.assetEventChannel?.trySend(AssetEvents.End)
                    mutableState.update { it.copy(playerState = PlayerState.End) }
                }

                // Buffering and idle both show as Idle, so Ready is cleared while data loads.
                Player.STATE_IDLE, Player.STATE_BUFFERING -> mutableState.update { it.copy(playerState = PlayerState.Idle) }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) progressTimer.start() else progressTimer.stop()
        }

        // Only a non-null error acts. It sends End so consumers treat failure like completion, and
        // the final state is Error.
        override fun onPlayerErrorChanged(error: PlaybackException?) {
            error?.let {
                listener?.assetEventChannel?.trySend(AssetEvents.End)
                mutableState.update {
                    resetPlayer()
                    it.copy(playerState = PlayerState.Error)
                }
            }
        }
    }

    /**
     * The listener is cleared first so that resetting the player sends no more events.
     */
    override fun onCleared() {
        listener = null
        resetPlayer()
    }

    /**
     * Removing the listener before release stops the released player's callbacks from updating the
     * state.
     */
    private fun resetPlayer() {
        mutableState.update { it.copy(playerState = PlayerState.Idle) }
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }
}
