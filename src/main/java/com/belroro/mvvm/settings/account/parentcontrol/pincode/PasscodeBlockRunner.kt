/*
 * Runs a stored suspending block; the Unit argument is ignored.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal class PasscodeBlockRunner(
    private val block: suspend () -> Unit
) {

    suspend operator fun invoke(value: Unit) {
        block()
    }
}
