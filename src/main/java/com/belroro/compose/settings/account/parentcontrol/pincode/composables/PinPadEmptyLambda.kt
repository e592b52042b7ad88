/*
 * Wraps a no-argument callback as a class for places that expect a () -> Unit.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

internal class PinPadEmptyLambda : () -> Unit {
    // Stub body: always throws.
    override fun invoke(): Unit = throw NullPointerException()
}
