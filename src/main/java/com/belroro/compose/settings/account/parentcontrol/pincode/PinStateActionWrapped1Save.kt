package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.managers.auth.AccountManager
import com.belroro.managers.auth.CheckReason

/**
 * Класс для сохранения состояния
 */
internal class PinStateActionWrapped1Save(
    private val model: SettingsPinCodeFragmentViewModel,
    private val flow: SettingsPinFlow
) {
    suspend fun run() {
        model.accountManager.checkAuth(CheckReason.NotSpecified)
        // flow must be SwitchParentControl, or this cast throws after checkAuth but before
        // preferences change or navigation.
        model.preferences.parentControl().updateAuthWithPin((flow as SettingsPinFlow.SwitchParentControl).isChecked)
        model.router.navigateToBack(null, null)
    }
}
