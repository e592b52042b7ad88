/*
 * Hosts the profile selection screen in navigation. It obtains a Hilt view model, reports the
 * screen context and activates the screen inside a screen-scoped effect, then renders the view
 * model's profile state and routes every UI action to accept.
 */
package com.belroro.compose.settings.profile.profiles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.menu.SettingsMenuItem
import com.belroro.compose.settings.profile.profiles.composables.SettingsProfilesContent
import com.belroro.navigation.BaseScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

/**
 * Profiles settings screen. Allows the user to select a profile.
 */
@Parcelize
class SettingsProfilesScreen : BaseScreen(SettingsProfilesScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: SettingsProfilesViewModel = hiltViewModel()
        // Running these calls in an effect keeps them out of ordinary recomposition.
        LaunchedScreenEffect {
            viewModel.updateScreenContext(SimpleScreenContext(SettingsMenuItem.PROFILES.urlPath))
            viewModel.activateScreen(screenKey.value)
        }
        // collectAsState recomposes the content whenever profilesState emits a new value.
        val state by viewModel.profilesState.collectAsState()
        SettingsProfilesContent(modifier, state, viewModel::accept)
    }
}
