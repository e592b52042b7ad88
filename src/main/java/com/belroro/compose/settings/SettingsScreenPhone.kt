/*
 * Hosts the phone settings root as a navigation screen. A Hilt-provided view model supplies the
 * state, which is collected here and passed down along with the view model's action handler.
 */
package com.belroro.compose.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.composables.SettingsScreen
import com.belroro.navigation.BaseScreen
import kotlinx.parcelize.Parcelize

/**
 * The settings root on phones (tablets get the multi-tab settings screen).
 */
@Parcelize
class SettingsScreenPhone : BaseScreen(SettingsScreenPhone::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: SettingsViewModel = hiltViewModel()
        // collectAsState recomposes the screen each time uiState emits a new value.
        val state by viewModel.uiState.collectAsState()
        SettingsScreen(state = state, action = viewModel::onAction)
    }
}
