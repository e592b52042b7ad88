/*
 * Runs a stored suspending action and returns its Result unchanged, adding no handling.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result

internal class PinStateActionRunner(
    private val action: suspend () -> Result<Unit>
) {

    suspend operator fun invoke(): Result<Unit> = action()

}
