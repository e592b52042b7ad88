// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the ExoPlayer
// adapter base, as far as the bundled ExoPlayer listener and ExoPlayerAdapter call it.
package com.npaw.exoplayer

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.npaw.analytics.video.player.PlayerAdapter

/** Adapter over an ExoPlayer 2 player; nothing is sent off the device. */
abstract class CommonExoPlayerAdapter(context: Context?, player: ExoPlayer?) : PlayerAdapter<ExoPlayer>(player), Player.Listener {
    /** Last bandwidth estimate in bits per second; 0 until one is known. */
    protected var bitrateEstimate: Long = 0L

    /** Set once an error was reported, so the idle state that follows is not reported as a stop. */
    protected var skipStateChangedIdle: Boolean = false

    /** True when the player has an audio format and no video format. */
    protected val isOnlyAudio: Boolean
        get() = player?.let { it.videoFormat == null && it.audioFormat != null } ?: false

    /** Ignores the buffering that an audio renderer's start causes. */
    open fun skipBufferDueToAudio() {}
}
