/*
 * Runs a PinStateAction through runWithRetry. Success needs no extra step. On error,
 * PinStateActionWrappedRetry resets or rewinds the pad, depending on the screen and flow.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal class PinStateActionWrapped(
    private val model: SettingsPinCodeViewModel,
    private val function: PinStateAction,
    private val flow: CheckPinCodeFlow
) {
    internal suspend fun invoke() = model.runWithRetry(
        action = PinStateActionWrapper(function)::invoke,
        onSuccess = { },
        onError = { PinStateActionWrappedRetry(model, flow).invoke() }
    )
}
