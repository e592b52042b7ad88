// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the ExoPlayer
// adapter base, as far as the bundled ExoPlayer listener calls it.
package com.npaw.exoplayer

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.npaw.analytics.video.player.PlayerAdapter

/** Adapter over an ExoPlayer 2 player; nothing is sent off the device. */
abstract class CommonExoPlayerAdapter(context: Context?, player: ExoPlayer?) : PlayerAdapter<ExoPlayer>(player) {
    /** Ignores the buffering that an audio renderer's start causes. */
    open fun skipBufferDueToAudio() {}
}
