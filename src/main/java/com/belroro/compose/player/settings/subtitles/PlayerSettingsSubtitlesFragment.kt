/*
 * Shows the player's subtitle settings as a Compose screen inside a fragment. The subtitles view
 * model comes from an injected assisted factory that is handed the activity-scoped
 * PlayerViewModel, so this screen works on the same player state the activity holds. The view
 * model's state flows into ScreenContent, and user actions flow back through accept.
 */
package com.belroro.compose.player.settings.subtitles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.PlayerViewModel
import com.belroro.compose.player.settings.subtitles.composables.ScreenContent
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.utils.statusBarPadding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@UnstableApi
class PlayerSettingsSubtitlesFragment :
    Hilt_PlayerSettingsSubtitlesFragment<PlayerSettingsSubtitlesViewModel>() {

    companion object {
        const val TAG = "PlayerSettingsSubtitlesFragment"
    }

    @Inject
    lateinit var assistedFactory: PlayerSettingsSubtitlesViewModel.Factory

    /**
     * Scoped to the host activity, so this fragment gets the same instance as the activity and any
     * other fragment in it.
     */
    private val playerViewModel by activityViewModels<PlayerViewModel>()

    // Creates the subtitles view model around the activity-scoped player view model.
    private val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so every request gets the subtitles view model; this reads
            // the lateinit assistedFactory and must only run after injection.
            return assistedFactory.create(playerViewModel) as T
        }
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory = factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            Theme(false) {
                ScreenContent(
                    state = viewModel.state.collectAsState().value,
                    action = viewModel::accept,
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarPadding()
                )
            }
        }
    }
}
