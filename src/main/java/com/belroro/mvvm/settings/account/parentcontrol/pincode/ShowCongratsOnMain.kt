/*
 * Switches to the main dispatcher to set the congrats screen state, then returns to the caller's
 * context.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showCongratsOnMain(model: SettingsPinCodeFragmentViewModel) =
    withContext(Dispatchers.Main) {
        showCongratsState(model)
    }
