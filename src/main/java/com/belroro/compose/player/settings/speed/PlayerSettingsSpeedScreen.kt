/*
 * Opens the playback speed choice: it gets the speed view model from Hilt, hands it the speed this
 * screen was created with, and draws ScreenContent from the view model's state, sending each user
 * action to accept.
 */
package com.belroro.compose.player.settings.speed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.settings.speed.composables.ScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.utils.statusBarPadding
import kotlinx.parcelize.Parcelize

/**
 * Playback speed choice pushed on the player's stack; currentSpeed is the player's speed when it
 * was opened.
 */
@UnstableApi
@Parcelize
class PlayerSettingsSpeedScreen(
    val currentSpeed: Float = 1.0f,
) : BaseScreen(PlayerSettingsSpeedScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel = hiltViewModel<PlayerSettingsSpeedViewModel>()
        // Keyed on currentSpeed, so the mark is set once on first composition and again only if
        // the value changes, not on every recomposition.
        LaunchedEffect(currentSpeed) {
            viewModel.setCurrentSpeed(currentSpeed)
        }
        Theme(false) {
            // Each new ScreenState that is collected recomposes the list; the modifier fills the
            // screen.
            ScreenContent(
                state = viewModel.state.collectAsState().value,
                action = viewModel::accept,
                modifier = modifier
                    .fillMaxSize()
                    .statusBarPadding()
            )
        }
    }
}
