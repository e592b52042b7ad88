/*
 * Adapts an ActionWithRetry into a plain no-argument function that calls its retry when invoked.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import com.belroro.utils.ActionWithRetry

internal class RetryAction<T>(
    private val retry: ActionWithRetry<T>
) : () -> Unit {

    override fun invoke() {
        retry.retry()
    }
}
