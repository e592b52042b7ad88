/*
 * Renders the player inside PlayerActivity using the activity-scoped view model and collects its
 * state with lifecycle awareness. On each layout it reports the surface bounds back to the
 * activity. InnerContent provides a remembered OnUserInteract through LocalOnUserInteract, then
 * hands state and viewModel::onAction to PlayerScreenContent.
 */
package com.belroro.compose.player

import androidx.activity.compose.LocalActivity
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.composables.PlayerScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.widget.compose.theme.BackgroundColor
import kotlinx.parcelize.Parcelize

@UnstableApi
@Parcelize
class PlayerScreen : BaseScreen(PlayerScreen::class) {
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // Throws when hosted anywhere else, because both the view model owner and the bounds
        // callback need PlayerActivity.
        val activity = LocalActivity.current as? PlayerActivity
            ?: error("PlayerScreen must be hosted in PlayerActivity")
        // Uses the activity's ViewModelStore, so this screen gets the same instance as anything
        // else scoped to that activity.
        val viewModel: PlayerViewModel = hiltViewModel(viewModelStoreOwner = activity)
        val state by viewModel.state.collectAsStateWithLifecycle()
        // remember keeps one callback instance across recompositions, so the provided local value
        // stays stable.
        val onUserInteract = remember { OnUserInteract { isScreenTap -> viewModel.onUserInteract(isScreenTap) } }

        // The incoming modifier is passed to the content, not to this Surface.
        Surface(
            modifier = Modifier.onGloballyPositioned {
                // Runs after layout whenever the position changes, giving the activity bounds
                // relative to the root.
                activity.onPlayerRectChanged(it.boundsInRoot())
            },
            color = BackgroundColor,
        ) {
            InnerContent(onUserInteract, state, modifier, viewModel)
        }
    }

    @Composable
    private fun InnerContent(
        onUserInteract: OnUserInteract,
        state: ScreenState,
        modifier: Modifier,
        viewModel: PlayerViewModel,
    ) {
        // The controls below report taps through LocalOnUserInteract, so the hide timer restarts.
        CompositionLocalProvider(LocalOnUserInteract provides onUserInteract) {
            PlayerScreenContent(
                state = state,
                actions = viewModel::onAction,
                modifier = modifier,
            )
        }
    }
}
