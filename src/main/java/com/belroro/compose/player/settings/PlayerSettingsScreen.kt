package com.belroro.compose.player.settings

import androidx.activity.compose.LocalActivity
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
import com.belroro.compose.player.settings.composables.PlayerSettingsScreenContent
import com.belroro.di.PlayerSettingsFactoryEntryPoint
import com.belroro.navigation.BaseScreen
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.EntryPointAccessors
import kotlinx.parcelize.Parcelize

/**
 * The player settings sheet pushed on the player's stack; the screen form of PlayerSettingsFragment.
 * isTvPosibili and currentIsPlaying are the values PlayerRouter.openSettings was called with.
 */
@UnstableApi
@Parcelize
class PlayerSettingsScreen(
    val isTvPosibili: Boolean = false,
    val currentIsPlaying: Boolean = false,
) : BaseScreen(PlayerSettingsScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // Hosted in PlayerActivity, whose PlayerViewModel the settings act on.
        val activity = LocalActivity.current as? PlayerActivity
            ?: error("PlayerSettingsScreen must be hosted in PlayerActivity")
        val playerViewModel: PlayerViewModel = hiltViewModel(viewModelStoreOwner = activity)
        // The assisted factory comes from the singleton component, as the fragment gets it injected.
        val factory = remember(playerViewModel) {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    EntryPointAccessors.fromApplication(activity, PlayerSettingsFactoryEntryPoint::class.java)
                        .playerSettingsViewModelFactory()
                        .create(playerViewModel, playerViewModel) as T
            }
        }
        val viewModel: PlayerSettingsViewModel = viewModel(factory = factory)

        Theme(false) {
            val state = viewModel.state.collectAsState().value
            PlayerSettingsScreenContent(state = state, action = viewModel::accept, modifier = modifier)
        }
    }
}
