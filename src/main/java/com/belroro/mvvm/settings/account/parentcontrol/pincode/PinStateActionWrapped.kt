package com.belroro.mvvm.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result

import kotlin.Unit

internal suspend fun pinStateActionWrapped(
    model: SettingsPinCodeFragmentViewModel,
    action: suspend () -> Result<Unit>,
    flow: SettingsPinFlow
) {
    // pinStateActionFlow is given as successAction, so it follows action's result.
    model.runWithRetry(
        action = { action() },
        successAction = { pinStateActionFlow(model, flow) }
    )
}
