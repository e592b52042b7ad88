/*
 * Suspending dialog handler that ignores the result it receives and always calls the callback with
 * null.
 */
package com.belroro.utils

import com.belroro.dialogs.TupleDialogResult
import com.belroro.entity.PlayBackEntity

internal class HandleExceptionLambda8 (
    private val callback: Function1<PlayBackEntity?, Unit>
) {
    suspend operator fun invoke(result: TupleDialogResult) {
        callback(null)
    }
}
