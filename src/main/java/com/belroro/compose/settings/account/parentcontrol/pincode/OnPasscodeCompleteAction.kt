package com.belroro.compose.settings.account.parentcontrol.pincode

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
            model.progressHandler.show()
            // The first run skips the Block1/Block2 sequence and goes straight to new-pin entry.
            // The flag is cleared, so later codes go through the sequence.
            if (model.isInitialRun) {
                model.isInitialRun = false
                onSuccessPrepare()
            } else model.launchSequence(
                PasscodeCompleteBlock1(model, code),
                PasscodeCompleteBlock2(onSuccessPrepare),
                PinCodeErrorAction(model = model)
            )
        } else model.launchSequence(
            ParentControlCodeCheck(model, code),
            ShowCongratsAction(model)
        )
    }
}
