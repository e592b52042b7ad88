package com.belroro.compose.settings.account.parentcontrol.pincode

import androidx.compose.runtime.Composable
import com.belroro.compose.settings.account.parentcontrol.pincode.composables.showPinCodeContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.navigation.BaseScreen
import kotlinx.parcelize.Parcelize

/**
 * Enters, checks or changes the parental-control PIN; [flow] says what the entered code is for.
 */
@Parcelize
class SettingsPinCodeScreen(
    val flow: CheckPinCodeFlow = CheckPinCodeFlow.Unknown,
) : BaseScreen(SettingsPinCodeScreen::class, flow) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model = hiltViewModel<SettingsPinCodeViewModel>()
        // Once per screen instance: the flow decides what a completed code does.
        LaunchedEffect(this) {
            model.setCheckPinCodeFlow(flow)
        }
        val state by model.state.collectAsState()
        showPinCodeContent(
            modifier = modifier,
            state = state,
            action = model::accept,
        )
    }
}
