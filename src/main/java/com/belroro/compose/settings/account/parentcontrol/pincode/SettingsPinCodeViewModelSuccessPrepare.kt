/*
 * Runs askForNewPin on the Main dispatcher and suspends until it returns.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsPinCodeViewModel.successPrepare() {
    withContext(Dispatchers.Main) {
        askForNewPin()
    }
}
