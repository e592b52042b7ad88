/*
 * Shows one subscription's details. When the screen launches, it passes its subscription id and
 * product id into a Hilt view model and refreshes that model. It then redraws whenever the model's
 * state flow emits. Taps in the content and system back presses both go to the model's onAction.
 */
package com.belroro.compose.settings.purchases.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.purchases.subscription.composables.SettingsPurchasesSubsScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.bottomspacer.bottomContentPadding
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsPurchasesSubsScreen(
    val subscriptionId: Long = 0,
    val skuProductId: String = "",
) : BaseScreen(SettingsPurchasesSubsScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model: SettingsPurchasesSubViewModel = hiltViewModel()
        LaunchedScreenEffect {
            // The analytics path is built from the id, so subscriptionId 42 gives /subscription/42
            // and the default 0 gives /subscription/0.
            model.updateScreenContext(context = SimpleScreenContext("/subscription/$subscriptionId"))
            model.purchaseId = subscriptionId
            model.sku = skuProductId
            model.refresh()
            model.activateScreen(screenKey.value)
        }
        val state by model.state.collectAsState()
        // Back presses are intercepted here and sent to the model as OnBackClick instead of taking
        // the default back behaviour.
        BackHandler { model.onAction(SettingsPurchasesSubsScreenAction.OnBackClick) }
        SettingsPurchasesSubsScreenContent(
            modifier = modifier.bottomContentPadding(),
            state = state,
            action = model::onAction,
        )
    }
}
