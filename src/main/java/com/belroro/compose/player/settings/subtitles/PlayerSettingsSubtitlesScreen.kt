/*
 * Builds the subtitles view model by hand instead of through hiltViewModel. The PlayerViewModel
 * shared with the hosting activity is passed as the change listener to an assisted factory
 * obtained from a Hilt entry point. The screen then draws ScreenContent from the view model's
 * state and sends each user action to accept.
 */
package com.belroro.compose.player.settings.subtitles

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.PlayerActivity
import com.belroro.compose.player.PlayerViewModel
import com.belroro.compose.player.settings.subtitles.composables.ScreenContent
import com.belroro.di.PlayerSettingsSubtitlesFactoryEntryPoint
import com.belroro.navigation.BaseScreen
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.utils.statusBarPadding
import dagger.hilt.android.EntryPointAccessors
import kotlinx.parcelize.Parcelize

/**
 * Subtitle style and size settings pushed on the player's stack; the screen form of
 * PlayerSettingsSubtitlesFragment.
 */
@UnstableApi
@Parcelize
class PlayerSettingsSubtitlesScreen : BaseScreen(PlayerSettingsSubtitlesScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // Subtitle changes reach the PlayerViewModel of the hosting PlayerActivity.
        val activity = LocalActivity.current as? PlayerActivity
            ?: error("PlayerSettingsSubtitlesScreen must be hosted in PlayerActivity")
        // Scoping to the activity yields the PlayerViewModel instance the player uses, not a new
        // one for this screen.
        val playerViewModel: PlayerViewModel = hiltViewModel(viewModelStoreOwner = activity)
        // Keyed on playerViewModel, so the same factory object survives recompositions.
        val factory = remember(playerViewModel) {
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because create returns a PlayerSettingsSubtitlesViewModel
                 * whatever modelClass asks for; this factory serves only that class.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    EntryPointAccessors.fromApplication(activity, PlayerSettingsSubtitlesFactoryEntryPoint::class.java)
                        .subtitlesViewModelFactory()
                        .create(playerViewModel) as T
            }
        }
        // The factory runs only when the current ViewModelStoreOwner holds no instance yet. Later
        // recompositions reuse the stored view model, so its init loads the stored settings once.
        val viewModel: PlayerSettingsSubtitlesViewModel = viewModel(factory = factory)

        Theme(false) {
            // Each collected ScreenState recomposes the style and size lists; the modifier fills
            // the screen.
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
