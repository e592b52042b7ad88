package com.belroro.utils

/**
 * One outcome of a retried action, as the pin code collectors dispatch it: the value, an error
 * with a message for the user, an error to show with a retry, or an expired session.
 */
sealed class ActionState<out T> {
    class Success<out T>(val value: T) : ActionState<T>()
    class ErrorWithMessage(val message: String, val error: Throwable) : ActionState<Nothing>()
    object ShowError : ActionState<Nothing>()
    object Unauthorized : ActionState<Nothing>()
}
