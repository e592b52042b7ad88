/*
 * Forwards pin-code API messages to the view model's forget-pin display, running that call on the
 * main dispatcher whatever coroutine context invokes the handler.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import com.belroro.repositories.models.PinCodeApiMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ForgetPinMessageHandler(
    private val model: SettingsPinCodeFragmentViewModel
) {

    suspend operator fun invoke(retryMessages: PinCodeApiMessages) {
        withContext(Dispatchers.Main) { model.showForgetPinMessage(retryMessages) }
    }

}
