/*
 * Holds Compose-observable playback state for one asset's video and owns the ExoPlayer that plays
 * it. On construction it picks vertical or horizontal assets and placeholder by device type, then
 * builds a muted, prepared player with the listener attached. The listener mirrors playing and
 * playback-state changes into state. It also starts or stops a 100 ms timer that copies the
 * player's position into positionState while playing. Content duration is read once the first
 * frame renders.
 */
package com.belroro.widget.compose.widget.video_asset

import com.belroro.R

import android.content.Context

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toUri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.belroro.entity.AssetWithVideoEntity
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.SuspendedTimer

import kotlinx.coroutines.Dispatchers

@Stable
internal class AssetWithVideoState(
  context: Context,
  asset: AssetWithVideoEntity,
  repeatMode: Int,
) {
  private val _isPlaying = mutableStateOf(false)
  val isPlayingState: State<Boolean> = _isPlaying

  /**
   * Stays C.TIME_UNSET until onRenderedFirstFrame fills in the real length, so readers must treat
   * that value as unknown.
   */
  private val _contentDuration = mutableLongStateOf(C.TIME_UNSET)
  val contentDurationState: State<Long> = _contentDuration

  private val _position = mutableLongStateOf(0L)
  val positionState: State<Long> = _position

  private val _playbackState = mutableIntStateOf(Player.STATE_IDLE)
  val playbackStateReadOnly: State<Int> = _playbackState

  val videoUrl: String
  val placeholderRes: Int
  val progressTimer: SuspendedTimer

  /**
   * Callbacks read progressTimer and player, which are both assigned in init, where this listener
   * is registered.
   */
  val playerListener = object : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
      _isPlaying.value = isPlaying
      if (isPlaying)
        progressTimer.start()
      else
        progressTimer.stop()
    }
    override fun onPlaybackStateChanged(playbackState: Int) {
      _playbackState.intValue = playbackState
    }
    override fun onRenderedFirstFrame() {
      _contentDuration.longValue = player.contentDuration
    }
  }
  val player: ExoPlayer

  init {
    val isPhone = DeviceHelper.getDeviceType(context) == DeviceType.PHONE
    // videoUrl takes the orientation's static asset, while the playable URI below comes from its
    // video asset.
    videoUrl = if (isPhone) asset.vStaticAsset else asset.hStaticAsset
    placeholderRes = if (isPhone) R.drawable.img_sample_square_image else R.drawable.img_sample_horizontal_image
    val videoUri = if (isPhone) asset.vVideoAsset else asset.hVideoAsset
    val item = MediaItem.Builder().setUri(videoUri?.toUri()).build()
    // Samples player.currentPosition every 100 ms on the main dispatcher with no start delay, only
    // between onIsPlayingChanged true and false.
    progressTimer = SuspendedTimer(
      key = kval,
      startDelay = 0,
      interval = interval,
      dispatcher = Dispatchers.Main,
    ) {
      _position.longValue = player.currentPosition
    }
    // The listener is added before the item is set and prepared, so it sees the state changes
    // prepare causes.
    player = ExoPlayer.Builder(context).build().apply {
      addListener(playerListener)
      setMediaItem(item)
      // this. is required because the repeatMode constructor parameter would otherwise shadow the
      // player's property.
      this.repeatMode = repeatMode
      volume = 0f
      prepare()
    }
  }

  companion object {
    private const val kval: String = "TIMER_GENERAL_BANNER_VIDEO"
    private const val interval = 100L  // 100 ms
  }
}
