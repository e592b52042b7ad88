/*
 * Runs ChangePinSuccessUpdate on the Main dispatcher, so its dialog, state and flow changes happen
 * on the main thread whatever dispatcher calls it.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SuccessPrepareAction(
    private val model: SettingsPinCodeFragmentViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        return withContext(Dispatchers.Main) {
            ChangePinSuccessUpdate(model).invoke()
        }
    }
}
