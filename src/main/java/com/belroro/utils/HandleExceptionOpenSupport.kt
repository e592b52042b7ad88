package com.belroro.utils

import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.dialogs.TupleDialogResult
import com.belroro.entity.PlayBackEntity

internal class HandleExceptionOpenSupport (
    private val helper: PlayBackHelper,
    private val callback: Function1<PlayBackEntity?, Unit>
) {
    suspend operator fun invoke(tupleResult: TupleDialogResult) {
        // Only button -1 opens video support; null is still passed back afterwards.
        if (tupleResult.buttonId == -1) {
            helper.mainRouter.openSupport(OpenSupportSubject.VIDEO)
        }
        callback(null)
    }
}
