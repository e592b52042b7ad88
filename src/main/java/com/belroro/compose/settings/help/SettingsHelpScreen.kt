/*
 * Defines the parcelable help settings screen, which gets its view model from Hilt, sets the
 * analytics context and activates itself in a screen effect, then renders the help content from
 * the collected state. User actions go back to the view model's accept.
 */
package com.belroro.compose.settings.help

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.compose.settings.help.composables.ShowSettingsHelpContent
import com.belroro.compose.settings.menu.SettingsMenuItem
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.bottomspacer.bottomContentPadding
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect

import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsHelpScreen : BaseScreen(SettingsHelpScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: SettingsHelpViewModel = hiltViewModel()
        // The screen context for the help menu path is set before the screen is activated with its
        // key.
        LaunchedScreenEffect {
            viewModel.updateScreenContext(SimpleScreenContext(SettingsMenuItem.HELP.urlPath))
            viewModel.activateScreen(screenKey.value)
        }
        // Collecting the state flow makes the content recompose with each new state.
        val state by viewModel.state.collectAsState()

        ShowSettingsHelpContent(
            modifier = modifier.bottomContentPadding(),
            state = state,
            action = viewModel::accept,
        )
    }
}
