/*
 * Hosts the kid profile home tab. On each screen launch it sets the analytics context to the root
 * path "/" and activates its screen key on KidsHomeViewModel. It then draws the view model's UI
 * state and routes every action to accept.
 */
package com.belroro.compose.kids.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.kids.home.composable.KidsHomeScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

/**
 * The home tab of a kid profile: a header image over the kids' video grid.
 */
@Parcelize
class KidsHomeScreen : BaseScreen(KidsHomeScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel = hiltViewModel<KidsHomeViewModel>()
        LaunchedScreenEffect {
            viewModel.updateScreenContext(SimpleScreenContext("/"))
            viewModel.activateScreen(screenKey.value)
        }
        val state by viewModel.uiState.collectAsState()
        // fillMaxWidth and statusBarPadding are added on top of the caller's modifier, so callers
        // need not apply either.
        KidsHomeScreenContent(
            state = state,
            action = viewModel::accept,
            modifier = modifier
                .fillMaxWidth()
                .statusBarPadding(),
        )
    }
}
