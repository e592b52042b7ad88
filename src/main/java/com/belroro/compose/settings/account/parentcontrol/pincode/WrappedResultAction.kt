package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * No-op result handler: any value, including null, is ignored.
 */
internal class WrappedResultAction {
    suspend operator fun invoke(message: Any?) {
        // Default result handler: does nothing.
    }
}
