/*
 * Wraps a suspend lambda so that invoke runs it once and returns its result.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal class PasscodeCompleteOnPinVerified(
    private val function: suspend () -> Unit
) {
    internal suspend fun invoke() = function()
}
