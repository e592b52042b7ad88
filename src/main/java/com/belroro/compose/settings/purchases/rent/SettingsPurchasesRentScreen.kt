/*
 * This navigation screen carries a parcelable purchase and drives a Hilt view model for it. On
 * launch it sets the analytics context and the purchase, then refreshes and activates the screen.
 * It renders the composable screen of the same name from the collected state, and it sends system
 * back presses through the same action path as the header.
 */
package com.belroro.compose.settings.purchases.rent

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.entity.PurchaseEntity
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.bottomspacer.bottomContentPadding
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsPurchasesRentScreen(val purchase: PurchaseEntity) : BaseScreen(SettingsPurchasesRentScreen::class) {
    /**
     * The no-argument constructor falls back to PurchaseEntity.EMPTY.
     */
    constructor() : this(PurchaseEntity.EMPTY)

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: SettingsPurchasesRentViewModel = hiltViewModel()
        // The purchase is assigned before refresh() so that the refresh runs with this screen's
        // purchase already set.
        LaunchedScreenEffect {
            // The analytics path is built from the purchase id, so an id of 42 gives
            // "/purchase/42".
            val screenContext = SimpleScreenContext("/purchase/${purchase.id}")
            viewModel.updateScreenContext(screenContext)
            viewModel.purchase = purchase
            viewModel.refresh()
            viewModel.activateScreen(screenKey.value)
        }
        val state by viewModel.state.collectAsState()
        BackHandler(onBack = { viewModel.onAction(SettingsPurchasesRentScreenAction.OnBackClick) })

        // The fully qualified name is needed because this class has the same name as the
        // composable it calls.
        com.belroro.compose.settings.purchases.rent.composables.SettingsPurchasesRentScreen(
            modifier = modifier.bottomContentPadding(),
            state = state,
            action = viewModel::onAction
        )
    }
}
