/*
 * Navigation screen for one purchase: it gets a Hilt view model, and on screen launch sets the
 * analytics context to a path built from purchaseId, hands the id over, refreshes and activates
 * the screen. Its state is then collected and passed, with onAction as the callback, to the
 * composable of the same name; the system back press goes through the same OnBackClick action.
 */
package com.belroro.compose.settings.purchases.forever

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.purchases.forever.composables.SettingsPurchasesForeverScreen
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.bottomspacer.bottomContentPadding
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsPurchasesForeverScreen(val purchaseId: Long = 0) : BaseScreen(SettingsPurchasesForeverScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: SettingsPurchasesForeverViewModel = hiltViewModel()

        LaunchedScreenEffect {
            val screenContext = SimpleScreenContext("/purchase/$purchaseId")
            viewModel.updateScreenContext(screenContext)
            viewModel.purchaseId = purchaseId
            // The id is assigned before this call, so the refresh runs after the view model has
            // this screen's purchase id.
            viewModel.refresh()

            viewModel.activateScreen(screenKey.value)
        }

        val state = viewModel.state.collectAsState()
        BackHandler(onBack = { viewModel.onAction(SettingsPurchasesForeverScreenAction.OnBackClick) })

        val modifierPadding = modifier.bottomContentPadding()

        SettingsPurchasesForeverScreen(
            modifier = modifierPadding,
            state = state.value,
            action = viewModel::onAction,
        )
    }
}
