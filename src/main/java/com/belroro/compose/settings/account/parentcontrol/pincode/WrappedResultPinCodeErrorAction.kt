package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException

/**
 * Default pin code error handler; the exception is dropped with no feedback.
 */
class WrappedResultPinCodeErrorAction : suspend (PinCodeException) -> Unit {
    override suspend fun invoke(p0: PinCodeException) {
        // Default: pin code errors are ignored
    }
}
