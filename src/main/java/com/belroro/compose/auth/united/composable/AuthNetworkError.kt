/*
 * Shows the network-error screen of the united auth flow, passing the tablet flag from the device
 * config to its body and footer.
 */
package com.belroro.compose.auth.united.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belroro.compose.auth.united.UnitedAuthActions
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState

@Composable
fun AuthNetworkError(actions: (UnitedAuthActions) -> Unit) {
    val uiDimensions = localDeviceConfig().current.isTablet
    // Back sends the same Back action as the phone screen, but this header uses the flow-items
    // state.
    AuthColumn(topContent = { NetworkErrorBody(uiDimensions) }, bottomContent = { NetworkErrorFooter(uiDimensions, actions) }, headerState = HeaderWithFlowState.WithFlowItems, onBackClick = remember(actions) { { actions(UnitedAuthActions.Back) } })
}
