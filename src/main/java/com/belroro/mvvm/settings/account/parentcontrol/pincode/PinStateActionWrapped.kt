package com.belroro.mvvm.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result

import kotlin.Unit

internal suspend fun pinStateActionWrapped(
    model: SettingsPinCodeFragmentViewModel,
    action: suspend () -> Result<Unit>,
    flow: SettingsPinFlow
) {
    // PinStateCompletion is given as onSuccess, so it follows action's result.
    model.wrappedResult(
        retryAction = { action() },
        onSuccess = { PinStateCompletion(model, flow)(it) }
    )
}
