/*
 * Builds one muted, prepared ExoPlayer for an asset and exposes its title, icon and playing flag
 * as Compose state. The device type picks the vertical or the horizontal title, icon and video at
 * construction, and that choice is fixed. The player listener drives the rest: it mirrors playing
 * changes into isPlaying, starts or stops a 100 ms timer that reports the position through
 * onProgress, reports the duration on ready and calls onEnd when playback finishes.
 */
package com.belroro.widget.compose.widget.video_asset

import com.belroro.R

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.belroro.entity.AssetWithVideoEntity
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.SuspendedTimer

import kotlinx.coroutines.Dispatchers

internal class AssetState(
    context: Context,
    asset: AssetWithVideoEntity,
    repeatMode: Int,
    private val onDuration: (Long) -> Unit,
    private val onProgress: (Long) -> Unit,
    private val onEnd: () -> Unit,
) {
    val isPlaying = mutableStateOf(false)
    /**
     * Read-only view of isPlaying, so readers cannot change the flag that the listener owns.
     */
    val isPlayingState: State<Boolean> = isPlaying
    val title: MutableState<String>
    val iconResId: MutableIntState
    val player: ExoPlayer
    private val playerListener: Player.Listener

    private val progressTimer: SuspendedTimer

    init {
        // Only a phone gets the vertical assets; every other device type gets the horizontal ones.
        val isPhone = DeviceHelper.getDeviceType(context = context) == DeviceType.PHONE
        title = mutableStateOf(
            value = if (isPhone) asset.vStaticAsset else asset.hStaticAsset,
        )
        iconResId = mutableIntStateOf(
            value = if (isPhone) R.drawable.ic_open_in_full else R.drawable.ic_minimize,
        )
        val mediaItem = MediaItem.fromUri(if (isPhone) asset.vVideoAsset else asset.hVideoAsset)
        // The tick reads player when it runs, not when the timer is built. The timer starts only
        // from onIsPlayingChanged, by which time init has assigned player.
        progressTimer = SuspendedTimer(
            key = "TIMER_GENERAL_BANNER_VIDEO",
            startDelay = 0L,
            interval = 100L,
            dispatcher = Dispatchers.Main,
            tickAction = { onProgress(player.currentPosition) },
        )
        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // This fires on every return to READY, for example after buffering, so onDuration
                // can be called more than once.
                if (playbackState == Player.STATE_READY) onDuration(player.contentDuration)
                if (playbackState == Player.STATE_ENDED) onEnd()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The qualifier is needed because the isPlaying parameter shadows the field.
                this@AssetState.isPlaying.value = isPlaying
                if (isPlaying) progressTimer.start() else progressTimer.stop()
            }
        }
        // The listener is attached before the media item is set and prepare runs, so no early
        // state change is missed. Volume 0 keeps playback silent.
        player = ExoPlayer.Builder(context).build().apply {
            addListener(playerListener)
            setMediaItem(mediaItem)
            this.repeatMode = repeatMode
            volume = 0f
            prepare()
        }
    }
}
