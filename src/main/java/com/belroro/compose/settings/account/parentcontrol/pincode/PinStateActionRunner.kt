/*
 * Runs a stored suspend action and discards whatever it returns.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * Исполнитель состояний
 */
private class PinStateActionRunner(private val action: suspend () -> Any?) {

  suspend operator fun invoke() {
    action.invoke()
  }
}
