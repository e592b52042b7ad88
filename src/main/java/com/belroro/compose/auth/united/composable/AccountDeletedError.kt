/*
 * Shows the account-deleted error screen in AuthColumn with a back-only header; back presses and
 * the error actions both report UnitedAuthActions through actions.
 */
package com.belroro.compose.auth.united.composable

import androidx.compose.runtime.Composable
import com.belroro.compose.auth.united.UnitedAuthActions
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState

@Composable
fun AccountDeletedError(
    actions: (UnitedAuthActions) -> Unit,
) {
    // Passed to both slots so they lay out for tablet or phone alike.
    val isTablet = LocalDeviceConfig.current.isTablet
    AuthColumn(
        headerState = HeaderWithFlowState.BackOnly,
        onBackClick = { actions(UnitedAuthActions.Back) },
        topContent = { ImageAndAccountDeletedErrorTitle(isTablet) },
        bottomContent = { ContentErrorActions(actions, isTablet) },
    )
}
