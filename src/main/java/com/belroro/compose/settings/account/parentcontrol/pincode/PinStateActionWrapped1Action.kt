/*
 * Wraps a suspend action so a function reference can run it, returning its Result unchanged.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result
import kotlin.Unit

/**
 * Класс для обертки действия
 */
internal class PinStateActionWrapped1Action(private val action: suspend () -> Result<Unit>) {
    suspend operator fun invoke(): Result<Unit> = action.invoke()
}
