package com.belroro.compose.auth.united.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belroro.compose.auth.united.UnitedAuthActions
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState

@Composable
fun AuthNetworkError(actions: (UnitedAuthActions) -> Unit) {
    val uiDimensions = localDeviceConfig().current.isTablet
    // onBack is rebuilt only when actions changes, so recompositions hand AuthColumn the same
    // lambda; no title is passed here.
    AuthColumn(content = { NetworkErrorBody(uiDimensions) }, footer = { NetworkErrorFooter(uiDimensions, actions) }, header = HeaderWithFlowState.WithFlowItems, onBack = remember(actions) { { actions(UnitedAuthActions.BackClicked) } })
}
