/*
 * Decides what follows a completed pin entry. The wrapped pin action either runs at once or runs
 * only after the repository check succeeds through runWithRetry. On a failed check,
 * PasscodeCompleteOnPinError handles the error.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal class PasscodeCompletePinStateAction(
    private val flow: CheckPinCodeFlow,
    private val model: SettingsPinCodeViewModel,
    private val pinCode: String,
) {
    internal suspend fun invoke() {
        val wrapped = PinStateActionWrapped(model, PinStateAction(flow, model, pinCode), flow)
        // A pending one-shot flag runs the pin action directly instead of checking first.
        if (model.switchingProfile) {
            // Cleared before the call, so the next completed entry goes through the check again.
            model.switchingProfile = false
            wrapped.invoke()
        } else {
            model.runWithRetry(
                PasscodeCompleteVerifyPin(model, pinCode)::invoke,
                { PasscodeCompleteOnPinVerified(wrapped::invoke).invoke() },
                PasscodeCompleteOnPinError(model)::invoke,
            )
        }
    }
}
