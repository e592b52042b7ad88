/*
 * Click callback that sends SettingsPinCodeAction.OnResetPinClick to the onAction handler given at
 * construction, once per invocation.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeAction

internal class TabletPortResetClick(private val onAction: (SettingsPinCodeAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(SettingsPinCodeAction.OnResetPinClick)
    }
}
