package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * Класс для обертывания действий в состоянии
 */
internal class PinStateActionWrapped1(
    private val model: SettingsPinCodeFragmentViewModel,
    private val action: PinStateAction,
    private val flow: SettingsPinFlow
) {
    suspend fun run() {
        val block = PinStateActionWrapped1Action(action::invoke)
        val onSuccess = PinStateActionWrapped1Dispatch(model, flow)
        // The action runs under the loading state; the save step is passed as the onSuccess
        // handler.
        model.wrappedResult(block::invoke, onSuccess::run)
    }
}
