/*
 * Adapts a SettingsPinCodeAction handler into a no-argument callback that sends OnResetPinClick on
 * every invocation.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeAction

internal class ResetPinClickAction(
    private val onAction: (SettingsPinCodeAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(SettingsPinCodeAction.OnResetPinClick)
}
