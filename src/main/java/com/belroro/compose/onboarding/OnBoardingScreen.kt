/*
 * Hosts the onboarding flow as a parcelable navigation screen carrying the onboarding entries and
 * products to show. While composed, it registers an ExoPlayerLifecycleObserver on the activity
 * lifecycle and removes it on disposal. The observer is built from the view model, this screen and
 * MainActivity. The view model's state drives onBoardingScreenContent, whose clicks are sent back
 * to the view model's accept.
 */
package com.belroro.compose.onboarding

import android.os.Parcelable

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi

import com.belroro.compose.main.MainActivity
import com.belroro.compose.onboarding.composables.onBoardingScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.models.Product

import kotlinx.parcelize.Parcelize

@UnstableApi
@Parcelize
class OnBoardingScreen(
    val onBoardingList: List<OnBoarding>,
    val productsList: List<Product>,
) : BaseScreen(OnBoardingScreen::class), Parcelable {

    /**
     * No-argument constructor that sets both lists to empty.
     */
    constructor() : this(emptyList<OnBoarding>(), emptyList<Product>())

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel = hiltViewModel<OnBoardingViewModel>()
        // Hosting this screen in any other activity fails at once with an IllegalStateException,
        // because the observer is built with MainActivity.
        val activity = LocalActivity.current as? MainActivity
            ?: error("OnBoardingScreen must be hosted in MainActivity")

        // Keyed on Unit, so the observer is added once when this content enters composition and
        // removed once when it leaves.
        DisposableEffect(Unit) {
            val exoPlayer = ExoPlayerLifecycleObserver(viewModel, this@OnBoardingScreen, activity)
            activity.lifecycle.addObserver(exoPlayer)

            onDispose {
                activity.lifecycle.removeObserver(exoPlayer)
            }
        }

        // Recomposes whenever the view model emits a new state, for example when a player is
        // attached or registration becomes visible.
        val state by viewModel.state.collectAsState()

        BackHandler(enabled = false) {}

        onBoardingScreenContent(
            modifier = modifier,
            state = state,
            action = viewModel::accept,
        )
    }
}
