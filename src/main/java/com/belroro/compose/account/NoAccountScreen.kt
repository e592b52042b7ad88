/*
 * Compose screen that, inside a screen-launched effect, sets its analytics context to the settings
 * path and activates its view model on the shared screen stack. It then renders content from the
 * view model's state and forwards user actions to accept.
 */
package com.belroro.compose.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.account.composables.NoAccountScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.blureffect.RecordLayer
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

@Parcelize
class NoAccountScreen : BaseScreen(NoAccountScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: NoAccountViewModel = hiltViewModel()
        // The context is set before activation, so when the collector first sees this screen on
        // top it reads the settings path instead of the empty default.
        LaunchedScreenEffect {
            viewModel.updateScreenContext(
                    SimpleScreenContext("/settings")
            )
            viewModel.activateScreen(screenKey = screenKey.value)
        }
        val screenState by viewModel.state.collectAsState()
        val filledModifier = Modifier
                .RecordLayer()
                .statusBarPadding()
        NoAccountScreenContent(
                modifier = filledModifier,
                state = screenState,
                action = viewModel::accept,
        )
    }
}
