/*
 * Shows the kids profiles settings screen and connects two Hilt view models. Once launched, the
 * screen gives both models the same static screen context and activates KidsProfilesViewModel with
 * this screen's key. ChangeProfileViewModel supplies the state that is drawn and handles actions
 * from the content, while debug clicks go to KidsProfilesViewModel.
 */
package com.belroro.compose.settings.kids

import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.compose.settings.kids.composables.KidsProfilesScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect

import kotlinx.parcelize.Parcelize

@Parcelize
class KidsProfilesScreen : BaseScreen(KidsProfilesScreen::class), Parcelable {
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: KidsProfilesViewModel = hiltViewModel()
        val kidsProfilesViewModel: ChangeProfileViewModel = hiltViewModel()

        LaunchedScreenEffect {
            viewModel.updateScreenContext(screenContext)
            viewModel.activateScreen(screenKey.value)
            kidsProfilesViewModel.updateScreenContext(screenContext)
        }

        // Reads ChangeProfileViewModel's state again on each emission, so the content recomposes
        // with the latest profile state.
        val screenState = kidsProfilesViewModel.screenStateFlow.collectAsState()

        KidsProfilesScreenContent(
            modifier = modifier,
            state = screenState.value,
            action = kidsProfilesViewModel::handleAction,
            onDebugClick = viewModel::onClickDebugConfig
        )
    }

    companion object {
        /**
         * Shared by every instance, and its urlPath is what KidsProfilesViewModel reports with its
         * view event.
         */
        val screenContext = SimpleScreenContext(urlPath = "/settings/profiles")
    }
}
