package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * Takes Any?, so by contravariance it fits any suspend (T) -> Unit success slot.
 */
class WrappedResultSuccessAction : suspend (Any?) -> Unit {
    override suspend fun invoke(p0: Any?) {
        // Default: nothing to do on success
    }
}
