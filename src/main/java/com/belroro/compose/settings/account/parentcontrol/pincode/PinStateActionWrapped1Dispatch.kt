package com.belroro.compose.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PinStateActionWrapped1Dispatch(
    private val model: SettingsPinCodeFragmentViewModel,
    private val flow: SettingsPinFlow
) {
    /**
     * The result is ignored; saving and navigating back run on the main dispatcher.
     */
    suspend fun run(@Suppress("UNUSED_PARAMETER") result: Any?) {
        withContext(Dispatchers.Main) {
            PinStateActionWrapped1Save(model, flow).run()
        }
    }
}
