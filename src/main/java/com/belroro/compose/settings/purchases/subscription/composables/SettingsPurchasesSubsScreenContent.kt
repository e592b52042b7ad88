package com.belroro.compose.settings.purchases.subscription.composables

import com.belroro.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsScreenState
import com.belroro.widget.R as widgetR
import com.belroro.widget.compose.theme.SurfaceBackground
import com.belroro.widget.compose.theme.localDeviceConfig

/**
 * Chooses padding, list title and description from device config and the plan period, then hands
 * them to the overload that draws the content.
 */
@Composable
fun SettingsPurchasesSubsScreenContent(
    modifier: Modifier = Modifier,
    state: SettingsPurchasesSubsScreenState,
    action: (SettingsPurchasesSubsContentAction) -> Unit,
) {
    val config = localDeviceConfig().current
    val isTablet = config.isTablet
    val hPadding = config.isLandscape
    // Tablets get the wider 32 padding, everything else 20.
    val backgroundPadding = dimensionResource(
        if (isTablet) widgetR.dimen.padding_32
        else widgetR.dimen.padding_20
    )
    // The title and description both follow state.data.isYearly, so they always switch together.
    val listTitle = if (state.data.isYearly) widgetR.string.subscriptions_year else widgetR.string.subscriptions_month
    val listDescription = if (state.data.isYearly) widgetR.string.save_compared_to_month else widgetR.string.save_compared_to_year

    Surface(modifier = modifier.fillMaxWidth(), color = SurfaceBackground) {
        SettingsPurchasesSubsScreenContent(
            state = state,
            action = action,
            backgroundPadding = backgroundPadding,
            hPadding = hPadding,
            listTitle = listTitle,
            listDescription = listDescription,
            isTablet = isTablet
        )
    }
}
