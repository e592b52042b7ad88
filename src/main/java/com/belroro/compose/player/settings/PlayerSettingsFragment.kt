/*
 * Shows the player settings screen as Compose content inside a fragment, rendering the settings
 * view model's state and passing user actions back to it. The settings view model is built by a
 * Hilt-injected assisted factory and receives the activity-scoped player view model, so settings
 * act on the player the hosting activity uses.
 */
package com.belroro.compose.player.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.PlayerViewModel
import com.belroro.compose.player.settings.composables.PlayerSettingsScreenContent
import com.belroro.extensions.argument
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@UnstableApi
class PlayerSettingsFragment : Hilt_PlayerSettingsFragment<PlayerSettingsViewModel>() {

    @Inject
    lateinit var assistedFactory: PlayerSettingsViewModel.Factory

    /**
     * Scoped to the activity, so this is the same instance the activity and its other fragments
     * share.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels<PlayerViewModel>()

    /**
     * Ignores modelClass and always builds the settings view model; the injected factory is read
     * only when create runs, after Hilt injection.
     */
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(playerViewModel, playerViewModel) as T
        }
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return factory
    }

    private val forceRusSubtitles: Boolean by argument("BUNDLE_FORCE_RUS_SUBTITLES", false)

    private val isFromCache: Boolean by argument("BUNDLE_VIDEO_IS_FROM_CACHE_KEY", false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = content {

        // The view model fills the screen state from the player itself.
        viewModel.setData(true)

        Theme(false) {
            val viewModel = viewModel
            val state = viewModel.state.collectAsState().value

            // Each screen action is forwarded to the view model's accept method.
            PlayerSettingsScreenContent(state = state, action = viewModel::accept)
        }
    }

    companion object {
        val TAG: String = PlayerSettingsFragment::class.java.simpleName
    }
}
