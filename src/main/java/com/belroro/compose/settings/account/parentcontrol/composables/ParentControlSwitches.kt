package com.belroro.compose.settings.account.parentcontrol.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.belroro.R
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlState
import com.belroro.compose.settings.account.parentcontrol.pincode.CheckPinCodeFlow
import com.belroro.widget.compose.widget.SettingsSwitch

/** The PIN-lock switch of ParentControlScreenContent: a change asks for the PIN flow that switches parental control. */
@Composable
internal fun PinCodeScreen(state: SettingsParentControlState, action: (CheckPinCodeFlow) -> Unit) {
    SettingsSwitch(
        title = stringResource(id = R.string.settings_pin_lock_label),
        modifier = Modifier.padding(dimensionResource(id = R.dimen.size_16)),
        checked = state.isRequestPinEnabled,
        showSwitch = true,
        onCheckedChange = { action(CheckPinCodeFlow.SwitchParentControl(it)) }
    )
}

/** The on-device sign-in switch of ParentControlScreenContent: a change asks for the PIN flow that changes it. */
@Composable
internal fun BiometricScreen(state: SettingsParentControlState, action: (CheckPinCodeFlow) -> Unit) {
    SettingsSwitch(
        title = stringResource(id = R.string.settings_on_device_auth_label),
        modifier = Modifier.padding(dimensionResource(id = R.dimen.size_16)),
        checked = state.isBiometricChecked,
        showSwitch = true,
        onCheckedChange = { action(CheckPinCodeFlow.ChangeBiometric) }
    )
}
