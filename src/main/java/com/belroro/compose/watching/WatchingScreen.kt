/*
 * Shows a tab pager whose pages follow the view model's state and keeps the pager and the view
 * model in step. The page count is read from state.tabs.size. A nonzero start position is sent to
 * the view model as a tab selection. After that, the pager jumps to each position the view model
 * sends on its channel. While the screen is composed, a PauseObserver reports lifecycle pauses to
 * the same view model.
 */
package com.belroro.compose.watching

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belroro.compose.watching.composable.WatchingScreenContent
import com.belroro.navigation.BaseScreen
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.parcelize.Parcelize

@Parcelize
class WatchingScreen(private val position: Int) : BaseScreen(WatchingScreen::class) {

    /**
     * With no argument the screen starts at position 0, so the guard below sends no OnTabSelect on
     * entry.
     */
    constructor() : this(
        position = 0
    )

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: WatchingViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        // The count lambda is read again on each layout, so the pager follows the tabs list as it
        // changes, while initialPage is used only when the state is first remembered.
        val pagerState = rememberPagerState(initialPage = position) { state.tabs.size }

        // Keyed on the screen instance, so recomposition does not restart the effect and the
        // channel keeps a single collector.
        LaunchedEffect(this) {
            if (position > 0) {
                viewModel.onAction(WatchingScreenActions.OnTabSelect(position))
            }
            // Keep the pager on the page the view model reports; collect suspends for as long as
            // the screen is shown.
            viewModel.dataChannelAlias.receiveAsFlow().collect { pos ->
                pagerState.scrollToPage(pos)
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // One observer is added per screen instance, and onDispose removes it, so the view model
        // hears no pauses once the screen has left composition.
        DisposableEffect(this) {
            val observer = PauseObserver(viewModel)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        WatchingScreenContent(
            state = state,
            pagerState = pagerState,
            action = viewModel::onAction,
            modifier = Modifier.statusBarsPadding()
        )
    }
}
