package com.belroro.compose.watching

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import valvovia.BaseComposeFragment
import valvovia.LifecycleObserverEffect
import valvovia.PageState
import valvovia.WatchingComposeScreen
import valvovia.asPageFlow
import valvovia.rememberPageState
import valvovia.scopeTimber
import valvovia.statusBarsPadding

import org.koin.androidx.compose.koinViewModel

/**
 * Without arguments the pager opens at page 0.
 */
@Parcelize
class WatchingScreen(private val position: Int): BaseComposeFragment(WatchingScreen::class) {

    constructor(): this(
        position = 0
    )

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: WatchingViewModel = koinViewModel()
        val state by viewModel.uiState.collectAsState()
        // The lambda reads the latest state, so the page count stays current.
        val pageState: PageState = rememberPageState(position) { state.pageCount }

        // Keyed on this instance: runs once, and is cancelled when it leaves composition.
        LaunchedEffect(this) {
            if (position > 0) {
                // Not awaited, so setItem runs without waiting for it.
                viewModel.scopeTimber().launch { viewModel.prevItemWaiting(position) }
            }

            viewModel.setItem(viewModel.itemProvider.getNewItemWhileNextPrevTransition(position))

            // collect suspends while the flow runs, so steps placed after it may never execute.
            viewModel.setPage(screenKey)
            // Keep the pager on the page the view model reports
            viewModel.rawFlow.asPageFlow().collect { pos ->
                pageState.scrollToPage(pos)
            }
        }

        LifecycleObserverEffect(this) {
            PauseObserver(viewModel)
        }

        WatchingComposeScreen(
            uiState = state,
            pageState = pageState,
            onEvent = viewModel::accept,
            modifier = Modifier.statusBarsPadding()
        )
    }
}
