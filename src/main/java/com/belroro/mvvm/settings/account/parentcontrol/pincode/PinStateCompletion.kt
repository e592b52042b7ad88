/*
 * Syncs accounts, emits the switch's new state and closes the router, in that order, on the main
 * dispatcher.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PinStateCompletion(
    private val model: SettingsPinCodeFragmentViewModel,
    private val pinCodeType: SettingsPinFlow
) {

    suspend operator fun invoke(
        result: Unit
    ) {
        withContext(Dispatchers.Main) {
            model.accountManager.syncAccounts()
            // pinCodeType must be a SettingsPinFlow.Switch, or the cast throws after the sync and
            // before the router closes.
            model.settingsParentControlStateProducer
                .parentControlStateFlow
                .emit((pinCodeType as SettingsPinFlow.Switch).newState)
            model.router.close()
        }
    }
}
