/*
 * Shows one onboarding page as an image or, when the video URL for the current orientation is set,
 * as a video played by an ExoPlayer built in bind. It follows the owner's lifecycle to pause,
 * resume and release that player. It swaps the video for the image on playback errors and when
 * forceStopContent becomes true. It tells the completion listener when the video ends, while the
 * adapter reads player to start or stop playback as the selected page changes.
 */
package com.belroro.lists.onboarding

import android.content.res.Configuration
import android.net.Uri
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.belroro.databinding.LiOnboardingContentBinding
import com.belroro.extensions.visible
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.OnBoarding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import io.sentry.Sentry
import timber.log.Timber

class OnBoardingContentHolder(
        private val binding: LiOnboardingContentBinding,
        private val lifecycleOwner: LifecycleOwner,
        private val onVideoCompletedListener: OnVideoCompletedListener<OnBoarding>,
        val forceStopContent: LiveData<Boolean>
) : AbstractHolder<OnBoarding>(binding.root), DefaultLifecycleObserver, Player.Listener {

    private val forceStopObserver = Observer<Boolean> {
        if (it) showPlaceholder(binding.root)
    }

    /**
     * Set only after a video is prepared and cleared on release; it stays null while the page
     * shows only an image.
     */
    var player: SimpleExoPlayer? = null
        private set

    private var playbackPosition = 0L

    private var wasPlaying = false

    override fun bind(model: OnBoarding) {
        binding.progressBar.visible = true

        // A recycled holder may still own the previous page's player, so that player is released
        // before a new one is built.
        releasePlayer()

        // On rebinding, Lifecycle and LiveData both ignore re-adding the same observer for the
        // same owner.
        lifecycleOwner.lifecycle.addObserver(this)
        forceStopContent.observe(lifecycleOwner, forceStopObserver)

        binding.assets = model.assets.run { ContentAssets(hImage, vImage) }

        if (model.assets.hImage.isNotBlank() || model.assets.vImage.isNotBlank()) showPlaceholder(binding.root)

        // Landscape plays the horizontal video; any other orientation plays the vertical one.
        val url = if (binding.root.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            model.assets.hVideo
        else
            model.assets.vVideo

        binding.playerView.visible = url.isNotBlank()
        binding.image.visible = url.isBlank()

        binding.listener = this
        binding.executePendingBindings()

        if (url.isNotBlank()) {
            val playerView = binding.playerView

            val context = playerView.context

            val player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context)).build()

            val userAgent = Util.getUserAgent(context, "ua")

            val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)

            val manifestDataSourceFactory = DefaultDataSourceFactory(context, bandwidthMeter, httpDataSourceFactory)

            val mediaSourceFactory = ProgressiveMediaSource.Factory(manifestDataSourceFactory)

            val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(url)))

            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING

            player.setMediaSource(mediaSource)

            player.prepare()

            playerView.player = player
            player.playWhenReady = true

            // Controls stay hidden and never pop up by themselves, so the video plays with no
            // overlay.
            playerView.hideController()
            playerView.controllerAutoShow = false

            player.addListener(this)

            // Assigned last, so the adapter's selection observer only ever reaches a fully
            // prepared player.
            this.player = player

        }
    }

    fun releasePlayer() {
        player?.removeListener(this)
        player?.release()
        player = null
    }


    /**
     * Covers the video with the image placeholder.
     */
    private fun showPlaceholder(root: View) {
        binding.playerView.visible = false
        binding.image.visible = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        releasePlayer()
    }

    /**
     * Saves the position and whether the player was really playing, so onResume seeks back and
     * restarts only a page that was playing.
     */
    override fun onPause(owner: LifecycleOwner) {
        wasPlaying = player?.isPlaying ?: false

        playbackPosition = player?.currentPosition ?: 0L

        player?.playWhenReady = false
    }

    override fun onResume(owner: LifecycleOwner) {
        player?.seekTo(playbackPosition)
        player?.playWhenReady = wasPlaying
    }

    /**
     * When playback fails, the error is logged and reported, and the image replaces the video.
     */
    override fun onPlayerError(error: PlaybackException) {
        Timber.e("Onboarding video error what: $error")

        Sentry.getCurrentHub().captureException(error)

        showPlaceholder(binding.root)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Because && binds tighter than ||, the spinner hides once the player is ready with
        // playWhenReady set, or whenever a force stop is active.
        if (playWhenReady && playbackState == Player.STATE_READY || forceStopContent.value == true) {
            binding.progressBar.visible = false
        } else if (playbackState == Player.STATE_ENDED && playWhenReady) {
            // Setting playWhenReady to false right after notifying fires another callback with
            // playWhenReady false, so completion is reported once per ending.
            item?.let { onVideoCompletedListener.onVideoCompleted(it) }

            player?.playWhenReady = false
        }
    }
}
