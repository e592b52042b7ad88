/*
 * Forwards to the wrapped PinStateAction and passes its Result back unchanged.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result
import kotlin.Unit

/**
 * Обёртка над [PinStateAction]
 */
internal class PinStateActionWrapper(private val action: PinStateAction) {
  suspend operator fun invoke(): Result<Unit> {
    return action.invoke()
  }
}
