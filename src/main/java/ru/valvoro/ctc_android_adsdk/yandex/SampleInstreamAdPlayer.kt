/*
 * Plays Yandex instream ads with ExoPlayer. prepareAd builds and prepares one player per VideoAd
 * and keeps it in players, playAd attaches that player to the shared PlayerView and starts it, and
 * releaseAd frees it. The other control and query methods look the ad up in players and act on its
 * player, and queries on an unknown ad return zero or false. Every state change goes back through
 * the listener field, which is read each time a callback fires, so a listener set or replaced
 * later still gets later events.
 */
package ru.valvoro.ctc_android_adsdk.yandex

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError
import com.yandex.mobile.ads.video.playback.model.VideoAd

/**
 * The Yandex inroll's ad player for YandexInstreamView: one ExoPlayer per prepared ad, shown in
 * the given PlayerView while its ad plays. Written from its callers (YandexInstreamView).
 */
class SampleInstreamAdPlayer(private val playerView: PlayerView) : InstreamAdPlayer {

    class AdHolder(val exoPlayer: ExoPlayer)

    /**
     * Each prepared ad's player, keyed by the VideoAd. Entries stay until releaseAd removes them,
     * so several ads can be prepared ahead while one plays.
     */
    val players = mutableMapOf<VideoAd, AdHolder>()
    /**
     * The ad whose player is attached to playerView; releaseAd uses it to decide whether to detach
     * the view.
     */
    var currentAd: VideoAd? = null
    private var listener: InstreamAdPlayerListener? = null

    override fun setInstreamAdPlayerListener(instreamAdPlayerListener: InstreamAdPlayerListener?) {
        listener = instreamAdPlayerListener
    }

    override fun prepareAd(videoAd: VideoAd) {
        val exoPlayer = ExoPlayer.Builder(playerView.context).build()
        exoPlayer.addListener(object : Player.Listener {
            private var prepared = false

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // Ready again after buffering is not a second preparation.
                    Player.STATE_READY -> if (!prepared) {
                        prepared = true
                        listener?.onAdPrepared(videoAd)
                    }
                    // Only reaching the end of the media gives STATE_ENDED, while stop() moves the
                    // player to idle, so stopAd and skipAd do not also report completion.
                    Player.STATE_ENDED -> listener?.onAdCompleted(videoAd)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Every playback failure is reported with reason UNKNOWN, with the ExoPlayer
                // exception attached.
                listener?.onError(videoAd, InstreamAdPlayerError(InstreamAdPlayerError.Reason.UNKNOWN, error))
            }
        })
        // Plays the ad's media file URL directly. prepare starts loading at once, so the ad can be
        // ready before playAd is called.
        exoPlayer.setMediaItem(MediaItem.fromUri(videoAd.mediaFile.url))
        exoPlayer.prepare()
        players[videoAd] = AdHolder(exoPlayer)
    }

    override fun playAd(videoAd: VideoAd) {
        // An ad that was never prepared, or was already released, is ignored with no listener
        // callback.
        val exoPlayer = players[videoAd]?.exoPlayer ?: return
        currentAd = videoAd
        // Switching the shared view to this ad's player detaches whichever player was shown
        // before.
        playerView.player = exoPlayer
        exoPlayer.play()
        // Started is reported right after play() is requested, not when the first frame renders.
        listener?.onAdStarted(videoAd)
    }

    override fun pauseAd(videoAd: VideoAd) {
        players[videoAd]?.exoPlayer?.pause()
        // Paused, resumed, stopped and skipped are reported even when the ad has no player in the
        // map.
        listener?.onAdPaused(videoAd)
    }

    override fun resumeAd(videoAd: VideoAd) {
        players[videoAd]?.exoPlayer?.play()
        listener?.onAdResumed(videoAd)
    }

    override fun stopAd(videoAd: VideoAd) {
        players[videoAd]?.exoPlayer?.stop()
        listener?.onAdStopped(videoAd)
    }

    override fun skipAd(videoAd: VideoAd) {
        // Skipping stops the player the same way stopAd does; only the reported callback differs.
        players[videoAd]?.exoPlayer?.stop()
        listener?.onAdSkipped(videoAd)
    }

    override fun releaseAd(videoAd: VideoAd) {
        // Removing before releasing keeps later calls for this ad from reaching a released player.
        players.remove(videoAd)?.exoPlayer?.release()
        // Releasing an ad other than the one on screen leaves the view's player in place.
        if (currentAd == videoAd) {
            currentAd = null
            playerView.player = null
        }
    }

    override fun setVolume(videoAd: VideoAd, volume: Float) {
        // The value is passed to the player and echoed to the listener as given.
        players[videoAd]?.exoPlayer?.volume = volume
        listener?.onVolumeChanged(videoAd, volume)
    }

    override fun getVolume(videoAd: VideoAd): Float = players[videoAd]?.exoPlayer?.volume ?: 0f

    /**
     * ExoPlayer reports an unset negative duration until the media's length is known; that case
     * and an unknown ad both give 0 ms.
     */
    override fun getAdDuration(videoAd: VideoAd): Long =
        players[videoAd]?.exoPlayer?.duration?.coerceAtLeast(0L) ?: 0L

    /**
     * Position in milliseconds, 0 for an unknown ad.
     */
    override fun getAdPosition(videoAd: VideoAd): Long = players[videoAd]?.exoPlayer?.currentPosition ?: 0L

    override fun isPlayingAd(videoAd: VideoAd): Boolean = players[videoAd]?.exoPlayer?.isPlaying ?: false
}
