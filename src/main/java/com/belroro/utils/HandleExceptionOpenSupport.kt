package com.belroro.utils

import android.content.DialogInterface
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.dialogs.TupleDialogResult
import com.belroro.entity.PlayBackEntity

internal class HandleExceptionOpenSupport (
    private val helper: PlayBackHelper,
    private val callback: Function1<PlayBackEntity?, Unit>
) {
    suspend operator fun invoke(tupleResult: TupleDialogResult) {
        // Only the positive button opens video support; null is still passed back afterwards.
        if (tupleResult.buttonId == DialogInterface.BUTTON_POSITIVE) {
            helper.mainRouter.openSupport(OpenSupportSubject.VIDEO)
        }
        callback(null)
    }
}
