package com.belroro.compose.settings.account.control

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.navigation.BaseScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize
import com.belroro.compose.settings.account.control.composables.SettingsAccountControlScreen as SettingsAccountControlContent

/**
 * Account management: logout and account deletion. The screen has no state of its own; taps go
 * to the view model.
 */
@Parcelize
class SettingsAccountControlScreen : BaseScreen(SettingsAccountControlScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel = hiltViewModel<SettingsAccountControlViewModel>()
        LaunchedScreenEffect {
            // A fixed path, as in the fragment, so menu keys don't change the analytics tag.
            viewModel.updateScreenContext(SimpleScreenContext("/account/management"))
            viewModel.activateScreen(screenKey.value)
        }
        SettingsAccountControlContent(
            modifier = modifier,
            action = viewModel::accept,
        )
    }
}
