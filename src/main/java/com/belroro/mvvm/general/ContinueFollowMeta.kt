/*
 * Wraps a line and its history entry as a function that builds their analytics metadata with the
 * FOLLOW context action; nothing is computed until it is invoked.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.History
import com.belroro.utils.analytics.models.EventMeta

internal class ContinueFollowMeta(
    private val line: GeneralLines.Line,
    private val history: History,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> =
        EventMeta.GeneralLineMeta.valueOf(
            line,
            history,
            EventMeta.GeneralLineMeta.ContextActionCw.FOLLOW,
        )
}
