/*
 * Shows the splash UI as a parcelable navigation screen. It gets a Hilt-provided SplashViewModel,
 * collects its state as Compose state and hands it to Content. Each action Content raises is
 * mapped back to a view-model call.
 */
package com.belroro.compose.splash

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.splash.composables.Content
import com.belroro.navigation.BaseScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class SplashScreen : BaseScreen(SplashScreen::class) {

    @Composable
    override fun ScreenContent(
        modifier: Modifier
    ) {
        val model = hiltViewModel<SplashViewModel>()

        // Delegated read, so every new state emitted by the view model recomposes Content.
        val state by model.state.collectAsState()

        BackHandler(enabled = false) {

        }


                Content(
            state = state,
            action = { action ->
                when (action) {
                    SplashScreenActions.OnForceRefresh -> {
                        // A force refresh reruns the view model's start sequence.
                        model.start()
                    }
                }
            },
            modifier = modifier
        )

    }


}
