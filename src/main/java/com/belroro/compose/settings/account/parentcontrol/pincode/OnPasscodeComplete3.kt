package com.belroro.compose.settings.account.parentcontrol.pincode

internal class OnPasscodeComplete3(
    private val model: SettingsPinCodeFragmentViewModel,
    private val flow: SettingsPinFlow,
    private val pin: String
) {
    suspend fun run() {
        val action = PinStateAction(model, flow, pin)
        val wrapped = PinStateActionWrapped1(model, action, flow)
        // PIN уже проверен: флаг сбрасывается, действие выполняется сразу
        if (model.isPinVerified) {
            // The flag is cleared first, so one verification covers one action only.
            model.isPinVerified = false
            wrapped.run()
        } else {
            // Unverified: OnPasscodeComplete3_1 gets the PIN first, and the wrapped action is
            // passed as onSuccess.
            model.executeWithLoading(
                block = OnPasscodeComplete3_1(model, pin)::invoke,
                onSuccess = OnPasscodeComplete3_2(wrapped)::run,
                onException = OnPasscodeComplete3_3(model)::invoke
            )
        }
    }
}
