/*
 * Drives the onboarding screen. It picks the video and product from the lists passed in, owns the
 * ExoPlayer, and publishes it with the registration and loading flags through state.
 * initializePlayer builds the player and does nothing while one exists. releasePlayer frees it
 * after saving position, item index and play-when-ready into fields, so the next initializePlayer
 * resumes from them. As the player's listener, it reveals registration when the video ends or
 * fails, and accept turns clicks into router navigation.
 */
package com.belroro.compose.onboarding

import android.content.Context
import android.content.res.Configuration
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.lifecycle.viewModelScope

import com.belroro.base.BaseViewModel
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.models.Product
import com.belroro.repositories.settings.common.CommonSettingsRepository
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.CurrentActivityHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import io.sentry.Sentry

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    val authRouter: AuthRouter,
    val commonSettingsRepository: CommonSettingsRepository,
    val activityHelper: CurrentActivityHelper,
    val mainRouter: MainRouter,
) : BaseViewModel(), Player.Listener {

    /**
     * Non-null only between initializePlayer and releasePlayer or onCleared.
     */
    private var exoPlayer: ExoPlayer? = null
    private var currentMediaItemIndex: Int = 0
    /**
     * Set by initializePlayer to the first product, or null when the list is empty.
     */
    var product: Product? = null
    /**
     * Together with the index and play-when-ready below, this survives player rebuilds; it starts
     * at 0, so the first build plays from the start.
     */
    private var playbackPosition = 0L
    private var playWhenReady = true
    var assets: OnBoarding.Assets = OnBoarding.Assets.EMPTY

    /**
     * Only this class writes the state; the screen reads the read-only view.
     */
    private val mutableState = MutableStateFlow(OnBoardingScreenState.EMPTY)
    val state = mutableState.asStateFlow()

    init {
        // Onboarding is a first-run screen: once it has been shown, the splash goes straight on.
        viewModelScope.launch { commonSettingsRepository.markOnboardingShowed() }
    }

    fun accept(action: OnBoardingScreenActions) {
        when (action) {
            is OnBoardingScreenActions.OnSkipClick -> mainRouter.selectBottomTab(null)
            is OnBoardingScreenActions.OnContinueClick -> {
                // apply returns the non-null product, so the fallback tab selection runs only when
                // there is no product.
                product?.apply {
                    authRouter.openUnitedAuth(
                        started = AuthStartedFrom.OnBoarding(product = this),
                        clearStack = true,
                    )
                } ?: mainRouter.selectBottomTab(null)
            }
            is OnBoardingScreenActions.OnVideoClick -> {
                showRegistration()
            }
        }
    }

    fun showRegistration() {
        // Registration only ever moves from hidden to visible; nothing in this class hides it
        // again.
        if (!state.value.registrationVisibility) {
            mutableState.update {
                it.copy(registrationVisibility = true)
            }
        }
    }

    /**
     * Builds the player for the first onboarding entry that has a video (the vertical video on a
     * portrait screen, the horizontal one otherwise) and resumes it where releasePlayer left it.
     * The first product is the one Continue offers.
     */
    fun initializePlayer(context: Context, onBoardingList: List<OnBoarding>, products: List<Product>) {
        if (exoPlayer != null) return
        product = products.firstOrNull()
        // Takes the first entry whose assets have a video, skipping entries without one; if none
        // has a video, the EMPTY assets are used.
        assets = onBoardingList.firstOrNull { it.assets.hasVideo() }?.assets ?: OnBoarding.Assets.EMPTY
        // With no video there is nothing to play, so registration is shown immediately.
        if (!assets.hasVideo()) {
            showRegistration()
            return
        }
        val portrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // ifBlank falls back to the other orientation; for example, on a portrait screen with a
        // blank vVideo, hVideo is played.
        val url = if (portrait) assets.vVideo.ifBlank { assets.hVideo } else assets.hVideo.ifBlank { assets.vVideo }
        val player = ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            // Restores the values saved by releasePlayer, so a rebuilt player resumes at the same
            // item and millisecond.
            seekTo(currentMediaItemIndex, playbackPosition)
            playWhenReady = this@OnBoardingViewModel.playWhenReady
            addListener(this@OnBoardingViewModel)
            prepare()
        }
        exoPlayer = player
        // Publishing the player lets the UI attach to it; releasePlayer publishes null again.
        mutableState.update { it.copy(player = player) }
    }

    /**
     * Keeps the position so initializePlayer can resume, then frees the player.
     */
    fun releasePlayer() {
        exoPlayer?.apply {
            // Read before release(), because the player's position is no longer meaningful after
            // it is released.
            this@OnBoardingViewModel.playbackPosition = currentPosition
            this@OnBoardingViewModel.currentMediaItemIndex = currentMediaItemIndex
            this@OnBoardingViewModel.playWhenReady = playWhenReady
            // Detaching first stops callbacks from a released player from reaching this view
            // model.
            removeListener(this@OnBoardingViewModel)
            release()
        }
        exoPlayer = null
        mutableState.update { it.copy(player = null) }
    }

    /**
     * Called by the player for each playback state change while this view model is registered as
     * its listener.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                showRegistration()
            }
        }

        // The loading indicator is true only while buffering; any other state, including ready or
        // ended, clears it.
        mutableState.update { it.copy(showLoadingIndicator = playbackState == Player.STATE_BUFFERING) }
    }

    /**
     * A failed video is logged and reported to Sentry, then registration is shown so the user can
     * still move on.
     */
    override fun onPlayerError(error: PlaybackException) {
        Timber.d("Onboarding video error: $error")
        Sentry.captureException(error)
        showRegistration()
    }

    override fun onCleared() {
        super.onCleared()
        // Frees a player that is still alive when the view model is destroyed, so it does not
        // outlive its owner.
        exoPlayer?.apply {
            this@OnBoardingViewModel.playbackPosition = currentPosition
            this@OnBoardingViewModel.currentMediaItemIndex = currentMediaItemIndex
            this@OnBoardingViewModel.playWhenReady = playWhenReady
            release()
        }
        exoPlayer = null
    }
}
