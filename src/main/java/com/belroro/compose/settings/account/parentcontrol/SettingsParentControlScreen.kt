/*
 * Hosts the parent control settings screen. It gets its view model through Hilt, collects the
 * state flow into Compose state and maps each action to a router call or a state change. The PIN
 * switch, PIN change and enabling biometrics all open the PIN check screen, with a
 * CheckPinCodeFlow naming the reason.
 */
package com.belroro.compose.settings.account.parentcontrol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.compose.settings.account.parentcontrol.composables.SettingsParentControlScreen as SettingsParentControlScreenComposable
import com.belroro.compose.settings.account.parentcontrol.pincode.CheckPinCodeFlow
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.bottomspacer.bottomContentPadding

import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsParentControlScreen : BaseScreen(SettingsParentControlScreen::class) {

  @Composable
  override fun ScreenContent(modifier: Modifier) {
    val viewModel = hiltViewModel<SettingsParentControlViewModel>()
    val state = viewModel.state.collectAsState()

    SettingsParentControlScreenComposable(
      state = state.value,
      action = {
        when (it) {
          SettingsParentControlAction.OnBackClick -> {
            viewModel.settingsRouter.close()
          }

          is SettingsParentControlAction.OnRequestPinStateChange -> {
            // The switch moves to its new position before the PIN check opens. The screen writes
            // the view model's mutable state directly.
            viewModel.mutableState.update { current ->
              current.copy(isRequestPinEnabled = it.checked)
            }
            viewModel.mainRouter.openCheckPin(CheckPinCodeFlow.SwitchParentControl(it.checked))
          }

          SettingsParentControlAction.OnPinChangeClick ->
            viewModel.mainRouter.openCheckPin(CheckPinCodeFlow.ChangePinCodeCode(true))

          is SettingsParentControlAction.OnBiometricChanged -> {
            // Turning biometrics on first needs a PIN check. Turning it off is applied at once,
            // with no check.
            if (it.checked) {
              viewModel.mainRouter.openCheckPin(CheckPinCodeFlow.ChangeBiometric)
            } else {
              viewModel.setBiometricEnabled(false)
            }
          }
        }
      },
      modifier = modifier.bottomContentPadding()
    )
  }
}
