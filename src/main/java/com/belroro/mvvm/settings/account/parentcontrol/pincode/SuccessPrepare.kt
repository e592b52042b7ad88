/*
 * Switches to Dispatchers.Main before successPrepareOnMain updates screen state, so background
 * coroutines can call it.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsPinCodeFragmentViewModel.successPrepare() = withContext(Dispatchers.Main)
{
    successPrepareOnMain()
}
