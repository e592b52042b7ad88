/*
 * Builds the recovery text from the reset response and switches the screen to SHOW_RECOVER.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.models.PinCodeApiMessages
import kotlinx.coroutines.flow.update
import kotlin.text.replace

internal fun SettingsPinCodeViewModel.showRecover(messages: PinCodeApiMessages) {
	// Every "{value}" is replaced by the bold value, e.g. "Code sent to {value}" with value "X"
	// gives "Code sent to <b>X</b>".
	val buildMessage = messages.message.replace("{value}", "<b>${messages.value}</b>")

	mutableState.update {
		it.copy(
			currentScreen = SettingsPinScreenState.SHOW_RECOVER,
			recoverMessage = buildMessage to messages.message2
		)
	}
}
