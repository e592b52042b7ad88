/*
 * Packages logic and its callbacks as a function that runs them through SafeRunner.runSafely and
 * returns its success flag.
 */
package com.microsoft.clarity.util

class SafeCallWrapper(
    val logic: () -> Unit,
    val rethrowErrors: Boolean,
    val onError: ((Exception) -> Unit)?,
    val onFinally: (() -> Unit)?
) : () -> Boolean {
    override fun invoke(): Boolean = SafeRunner.runSafely(logic, rethrowErrors, onError, onFinally)
}
