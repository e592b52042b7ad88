package com.belroro.compose.settings.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.settings.SettingsScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.ScreenBackgroundColor
import com.belroro.widget.compose.widget.renderInternetProblem

@Composable
fun SettingsScreenContent(
    state: SettingsScreenState,
    actions: (SettingsScreenAction) -> Unit,
    modifier: Modifier
) {
    // Any network error replaces the whole screen with the error view. Its retry sends
    // EntryClickAction.
    if (state.netErrorType != NetErrorType.NO_ERROR) {
        renderInternetProblem(
            retryAction = { actions(SettingsScreenAction.EntryClickAction) },
            netErrorType = state.netErrorType,
            showRetry = true,
        )
        // Returning here keeps the settings surface from being drawn beneath the error view.
        return
    }

    Surface(modifier = modifier.fillMaxSize(), color = ScreenBackgroundColor) {
        AgeMarkDialog2(
            state,
            actions
        )
    }
}
