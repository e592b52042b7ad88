/*
 * Moves the pin screen to the congrats step by replacing only currentScreen in the shared state.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import kotlinx.coroutines.flow.update

internal class PasscodeCompleteShowCongrats(
    private val model: SettingsPinCodeViewModel
) {
    internal suspend fun invoke() = model.mutableState.update { current ->
        current.copy(
            currentScreen = SettingsPinScreenState.SHOW_CONGRATS
        )
    }
}
