/*
 * Runs a Result-returning action through the view model's wrappedResult, with a success handler
 * that saves state on the main dispatcher.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result

/**
 * Класс для обертывания действий в состоянии
 */
internal class PinStateActionWrapped1(
    private val model: SettingsPinCodeFragmentViewModel,
    private val action: suspend () -> Result<Unit>,
    private val flow: SettingsPinFlow
) {
    suspend fun run() {
        val block = PinStateActionWrapped1Action(action)
        val onSuccess = PinStateActionWrapped1Dispatch(model, flow)
        // Only action and onSuccess are given; the PIN check step also passes onError.
        model.wrappedResult(block::invoke, onSuccess::run)
    }
}
