package com.belroro.compose.settings.purchases.subscription.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsScreenAction
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsScreenState
import com.belroro.widget.compose.theme.SurfaceBackground

/**
 * Puts the subscription details on the screen's surface; SettingsPurchasesSubsScreen picks the
 * paddings and texts from the device config and the purchase.
 */
@Composable
fun SettingsPurchasesSubsScreenContent(
    modifier: Modifier = Modifier,
    state: SettingsPurchasesSubsScreenState,
    action: (SettingsPurchasesSubsScreenAction) -> Unit,
) {
    Surface(modifier = modifier.fillMaxWidth(), color = SurfaceBackground) {
        SettingsPurchasesSubsScreen(
            state = state,
            action = action,
        )
    }
}
