package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException

internal class OnPasscodeCompleteAction(
    private val model: SettingsPinCodeFragmentViewModel,
    private val flow: SettingsPinFlow,
    private val code: String
) :
    suspend () -> Unit {

    override suspend operator fun invoke() {
        // Any flow other than ChangePinCode throws ClassCastException here.
        val needPrepare = (flow as SettingsPinFlow.ChangePinCode).prepareState
        val onSuccessPrepare = SuccessPrepareAction(
            model = model
        )
        if (needPrepare) {
            model.dialogResolver.showLoading()
            // After a biometric success the check of the current pin is skipped and new-pin entry
            // follows at once. The flag is cleared, so later codes are checked.
            if (model.biometricPinChanged) {
                model.biometricPinChanged = false
                onSuccessPrepare()
            } else model.wrappedResult(
                ParentControlCodeVerify(model, code),
                OnPasscodeCompleteOnPinVerified(onSuccessPrepare)::run,
                { if (it is PinCodeException) PinCodeErrorAction(model = model)(it) }
            )
        } else model.wrappedResult(
            ParentControlCodeCheck(model, code),
            ShowCongratsAction(model)
        )
    }
}
