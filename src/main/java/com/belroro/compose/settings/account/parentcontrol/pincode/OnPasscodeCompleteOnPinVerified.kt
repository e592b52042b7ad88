/*
 * Adapts a suspend callback into an onSuccess handler, ignoring the Unit result it receives.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal class OnPasscodeCompleteOnPinVerified(
    private val successPrepare: suspend () -> Unit
) {
    suspend fun run(@Suppress("UNUSED_PARAMETER") result: Unit) {
        successPrepare()
    }
}
