/*
 * Shows a promo banner whose video plays through a cache-backed ExoPlayer, fading the badge, video
 * and title as playback state changes. Each bind releases the previous player and builds a new one
 * from the tablet or non-tablet asset, while recycle only releases it. Ending or failing playback
 * hands control to indicatorCommands. cacheHelper is injected in init, so it is set before bind
 * first builds a media source.
 */
package com.belroro.lists.general.banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.net.Uri
import android.view.View
import com.belroro.databinding.LiGeneralBannerPromoBinding
import com.belroro.entity.GeneralBannerEntity
import com.belroro.lists.AbstractHolder
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.SimpleCacheHelper
import com.belroro.widget.generalbanner.IndicatorCommands
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GeneralBannerHolderPromo(
    internal val binding: LiGeneralBannerPromoBinding
) : AbstractHolder<GeneralBannerEntity>(
    binding.root
) {
    @Inject
    lateinit var cacheHelper: SimpleCacheHelper
    private val context = binding.root.context
    /**
     * bind picks hVideoAsset on tablets and vVideoAsset on every other device type.
     */
    private val isTablet = DeviceHelper.getDeviceType(context) == DeviceType.TABLET

    /**
     * Extra caption delay in ms, added to the 2000 ms start delay; the banner model carries no
     * caption delay, so it stays zero.
     */
    private var delay: Long = 0
    /**
     * Holds the player built by the last bind, or null when that asset was blank or after recycle.
     */
    internal var player: ExoPlayer? = null
    /**
     * Set from outside this holder and called on playback end or error; recycle clears it so a
     * released holder calls nothing.
     */
    internal var indicatorCommands: IndicatorCommands? = null
    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun bind(model: GeneralBannerEntity) {
        binding.setBanner(model)
        binding.setListener(this)
        // The listener is removed before release so the old player no longer drives views that now
        // show the new model.
        player?.removeListener(playerListener)
        player?.release()
        player = null
        initPlayer(if (isTablet) model.assets.hVideoAsset else model.assets.vVideoAsset)
        delay = 0
        var text = model.title
        if (text.isEmpty()) {
            text = ""
            delay = 0
        }
        binding.setText(text)
        binding.executePendingBindings()
    }

    override fun recycle() {
        player?.removeListener(playerListener)
        player?.release()
        player = null
        indicatorCommands = null
    }

    private fun initPlayer(videoAsset: String) {
        if (videoAsset.isNotBlank()) {
            with(binding.player) {
                val video = MediaItem.Builder()
                    .setMediaId(videoAsset)
                    .setUri(Uri.parse(videoAsset))
                    .build()
                // Reads through cacheHelper's data source factory, which needs the injection done
                // in init.
                val videoSource = ProgressiveMediaSource.Factory(cacheHelper.cacheDataSourceFactory).createMediaSource(video)

                val player = ExoPlayer.Builder(this@GeneralBannerHolderPromo.context).build().apply {
                    setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                    addListener(playerListener)
                    setMediaSource(videoSource)
                    prepare()
                    playWhenReady = false
                }
                setPlayer(player)

                hideController()
                setControllerAutoShow(false)
                this@GeneralBannerHolderPromo.player = player
            }
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // READY can arrive more than once, for example after rebuffering, and each arrival
            // starts the fades again.
            when (playbackState) {
                Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                    binding.title.visibility = View.GONE
                    binding.player.visibility = View.VISIBLE
                    binding.badge.visibility = View.VISIBLE
                }
                Player.STATE_READY -> {
                    // With delay 0, after 2000 ms the badge fades out over 100 ms, the video fades
                    // in over 600 ms and a non-empty title fades in over 400 ms.
                    scope.launch {
                        val startDelay = 2000L
                        binding.badge.animateFade(false, 100, startDelay)
                        binding.player.animateFade(true, 600, startDelay)
                        with(binding.title) {
                            if (text.isNotEmpty()) animateFade(true, 400, delay + startDelay)
                        }
                    }
                }
                Player.STATE_ENDED -> {
                    // stop() moves the player to STATE_IDLE, which runs the first branch again:
                    // title hidden, badge and video shown.
                    player?.stop()
                    indicatorCommands?.start()
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) = indicatorCommands?.start() ?: Unit
    }

    init {
        GeneralBannerHolderPromo_MembersInjector().injectMembers(this)
        // player is still null here, so the view holds no player until bind attaches one.
        binding.player.setPlayer(player)
    }

    companion object {
        /**
         * flag true fades alpha from 0 to 1 and false from 1 to 0; the view is made visible first
         * and stays visible after a fade-out.
         */
        private fun View.animateFade(flag: Boolean, duration: Long, delay: Long) {
            visibility = View.VISIBLE
            alpha = if (flag) 0f else 1f
            this.animate()
                .setDuration(duration)
                .alpha(if (flag) 1f else 0f)
                .setStartDelay(delay)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {}
                })
        }
    }
}
