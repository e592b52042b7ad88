package com.belroro.compose.onboarding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.main.MainActivity

/**
 * Ties the onboarding video to the activity: the player is built on start with the screen's
 * onboarding and product lists, and released on stop.
 */
@UnstableApi
class ExoPlayerLifecycleObserver(
    private val viewModel: OnBoardingViewModel,
    private val screen: OnBoardingScreen,
    private val activity: MainActivity,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        viewModel.initializePlayer(activity, screen.onBoardingList, screen.productsList)
    }

    override fun onStop(owner: LifecycleOwner) {
        viewModel.releasePlayer()
    }
}
