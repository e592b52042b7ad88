/*
 * Default error handler: it accepts a `PinCodeException` and returns without doing anything.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException

internal class WrappedResultErrorAction  {
    suspend operator fun invoke(error: PinCodeException) {
        // Default error handler: does nothing.
    }
}
