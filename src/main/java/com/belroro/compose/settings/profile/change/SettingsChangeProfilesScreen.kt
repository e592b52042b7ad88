/*
 * Navigation screen listing the account's profiles for editing. It collects the view model's
 * profiles flow and hands the list, the back-action handler and the profile-tap handler to
 * changeProfilesScreen.
 */
package com.belroro.compose.settings.profile.change

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.profile.change.composables.changeProfilesScreen
import com.belroro.navigation.BaseScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsChangeProfilesScreen : BaseScreen(SettingsChangeProfilesScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: SettingsChangeProfilesViewModel = hiltViewModel()
        // Profiles are empty until the first emission.
        val profiles by viewModel.profiles.collectAsState(emptyList())
        changeProfilesScreen(
            modifier = modifier,
            profiles = profiles,
            action = viewModel::accept,
            onProfileClick = viewModel::onProfileClick,
        )
    }
}
