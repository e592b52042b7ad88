package com.belroro.mvvm.settings.account.parentcontrol.pincode

// Default message handler: ignores the message.
internal class WrappedResultStringCallback {
    /**
     * Returns at once and drops the string, so no message is shown.
     */
    suspend operator fun invoke(result: String) {
    }
}
