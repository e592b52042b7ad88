/*
 * Shows the device settings screen. It gets a Hilt view model, configures it once when the screen
 * launches, collects its state and renders that state, sending every user action back through
 * model.accept.
 */
package com.belroro.compose.settings.devices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.devices.composables.SettingsDevicesScreenContent
import com.belroro.compose.settings.menu.SettingsMenuItem
import com.belroro.navigation.BaseScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsDevicesScreen : BaseScreen(SettingsDevicesScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // hiltViewModel scopes the model to the current ViewModelStoreOwner, so it survives
        // recomposition.
        val model = hiltViewModel<SettingsDevicesViewModel>()
        // hands the analytics context and the screen key to the view model
        LaunchedScreenEffect {
            model.updateScreenContext(SimpleScreenContext(SettingsMenuItem.DEVICES.urlPath))
            model.activateScreen(screenKey.value)
        }
        // collectAsState recomposes the content each time the view model emits a new state.
        val screenState by model.state.collectAsState()

        SettingsDevicesScreenContent(
            state = screenState,
            action = model::accept,
            modifier = modifier,
        )
    }
}
