package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result
import com.belroro.repositories.source.network.exceptions.PinCodeException

internal class OnPasscodeCompletePinStateAction(
    private val model: SettingsPinCodeFragmentViewModel,
    private val flow: SettingsPinFlow,
    private val pin: String
) {
    suspend fun run() {
        val action: suspend () -> Result<Unit> = { model.pinStateAction(flow, pin) }
        val wrapped = PinStateActionWrapped1(model, action, flow)
        // PIN уже проверен: флаг сбрасывается, действие выполняется сразу
        if (model.biometricVerified) {
            // The flag is cleared first, so one verification covers one action only.
            model.biometricVerified = false
            wrapped.run()
        } else {
            // Unverified: the PIN is checked first, and the wrapped action is passed as onSuccess.
            model.wrappedResult(
                action = ParentControlCodeVerify(model, pin),
                onSuccess = OnPasscodeCompleteOnPinVerified(wrapped::run)::run,
                onError = { if (it is PinCodeException) PasscodeCompleteErrorHandler(model)(it) }
            )
        }
    }
}
