/*
 * Navigation screen for the avatar picker. ScreenContent gets a Hilt view model, collects its
 * avatars flow into state and passes the list and viewModel.accept to the grid composable.
 */
package com.belroro.compose.settings.profile.avatars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.navigation.BaseScreen
import kotlinx.parcelize.Parcelize
import com.belroro.compose.settings.profile.avatars.composables.SettingsAvatarsScreen as SettingsAvatarsContent

/**
 * The avatar picker opened from the profile data screen.
 */
@Parcelize
class SettingsAvatarsScreen : BaseScreen(SettingsAvatarsScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // hiltViewModel takes the view model from the current store owner, so recompositions reuse
        // the same instance.
        val viewModel = hiltViewModel<SettingsAvatarsViewModel>()
        // An empty grid until the account's avatars arrive.
        val avatars by viewModel.avatars.collectAsState(emptyList())
        SettingsAvatarsContent(
            avatars = avatars,
            action = viewModel::accept,
        )
    }
}
