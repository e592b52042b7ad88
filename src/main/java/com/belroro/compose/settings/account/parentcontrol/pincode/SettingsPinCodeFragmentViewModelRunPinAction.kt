package com.belroro.compose.settings.account.parentcontrol.pincode

// Runs the wrapped pin state action and ignores its result.
internal suspend fun runPinAction(
    action: suspend () -> Unit,
) {
    // Exceptions thrown by the action are not caught here and reach the caller.
    action()
}
