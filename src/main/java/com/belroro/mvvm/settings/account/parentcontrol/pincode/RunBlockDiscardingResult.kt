/*
 * Runs block and drops its value, so the call itself returns Unit.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal suspend inline fun <T> discardResult(crossinline block: suspend () -> T) {
    block()
}
