/*
 * Adapts a SettingsPinCodeAction handler into a no-argument callback that sends OnLogoutClick each
 * time it is invoked.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeAction

internal class LogoutClickAction(
    private val onAction: (SettingsPinCodeAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(SettingsPinCodeAction.OnLogoutClick)
}
