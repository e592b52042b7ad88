/*
 * Runs the flow's PinStateAction through pinStateActionWrapped once a passcode is entered,
 * checking the code with the repository first unless biometricChangeVerified is set.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.passcodeCompleteBlock(
    model: SettingsPinCodeFragmentViewModel,
    flow: SettingsPinFlow,
    code: String
)  {
    val pinAction = PinStateAction(model, flow, code)
    val actionWrapped: suspend () -> Unit = { pinStateActionWrapped(model, pinAction::invoke, flow) }
    if (model.biometricChangeVerified) {
        // Reset before the action, so the PIN check is skipped for this one completion only.
        model.biometricChangeVerified = false
        actionWrapped()
    } else {
        model.wrappedResult(
            retryAction = { checkPinCode(model, code) },
            onSuccess = { discardResult { actionWrapped() } },
            onErrorMessage = { model.showPasscodeError(it) }
        )
    }
}
