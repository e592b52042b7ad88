/*
 * Holds the immutable state of a PIN-code settings screen: which screen is shown, its header,
 * title and description resources, button visibility, the entered PIN with its pad state, and
 * recovery and error messages.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import androidx.annotation.StringRes
import com.belroro.widget.compose.widget.pinpad.PinState

/**
 * As a data class, updates use copy(); the three text fields share one default resource id.
 */
data class SettingsPinCodeState(
	val currentScreen: SettingsPinScreenState = SettingsPinScreenState.UNKNOWN,
	@StringRes val header: Int = 2131886367,
	@StringRes val title: Int = 2131886367,
	@StringRes val description: Int = 2131886367,
	val isResetVisible: Boolean = false,
	val isLogoutVisible: Boolean = false,
	val pinCode: String = "",
    val pinState: PinState = PinState.Default,
	val isBiometricEnabled: Boolean = false,
	val isPinPadEnabled: Boolean = true,
    val recoverMessage: Pair<String, String> = "" to "",
	val errorMessage: Pair<String, String> = "" to "",
)
