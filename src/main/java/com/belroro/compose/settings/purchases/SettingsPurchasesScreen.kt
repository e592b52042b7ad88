/*
 * Renders the purchases settings screen. It gets its view model from Hilt and gives it the
 * analytics context and screen key once the screen launches. It then draws content from the
 * model's state and sends every user action back through model::accept.
 */
package com.belroro.compose.settings.purchases

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.menu.SettingsMenuItem
import com.belroro.compose.settings.purchases.composables.SettingsPurchasesScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsPurchasesScreen : BaseScreen(SettingsPurchasesScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model: SettingsPurchasesViewModel = hiltViewModel()
        // Sets the analytics context and activates the screen in the view model
        LaunchedScreenEffect {
            model.updateScreenContext(SimpleScreenContext(SettingsMenuItem.PURCHASES.urlPath))
            model.activateScreen(screenKey.value)
        }
        // collectAsState turns the state flow into Compose state, so the content recomposes
        // whenever the view model publishes a new state.
        SettingsPurchasesScreenContent(
            modifier,
            state = model.state.collectAsState().value,
            model::accept
        )
    }
}
