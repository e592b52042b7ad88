/*
 * Deletes a watch history entry and, on success, tracks a DELETE click for the matching line and
 * posts an updated lines value.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.History
import com.belroro.repositories.models.LineItemData
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta

internal suspend fun GeneralViewModel.removeFromContinue(
    data: LineItemData,
    history: History,
    generalLines: GeneralLines,
    result: ArrayList<Any?>,
) {
    // data must be a History or the cast throws. Its episodeId is deleted, and nothing else runs
    // if the call reports an error.
    if (!experienceRepository.deleteWatchHistory((data as History).episodeId).hasError()) {
        val parentId: Long = history.parentLineId
        val line: GeneralLines.Line? = this.findLineByParentId(parentId)
        // The click is tracked only when a line matches parentLineId, but the lines are posted
        // either way.
        if (line != null) {
            this.analyticsHelper.trackEvent(
                AnalyticsAction.CLICK,
                this.screenName,
            ) {
                EventMeta.GeneralLineMeta.valueOf(
                    line,
                    history,
                    EventMeta.GeneralLineMeta.ContextActionCw.DELETE,
                )
            }
        }
        // Only the Line entries of result are kept, so banners and other mixed items are dropped;
        // all other fields are copied from generalLines.
        val newData: GeneralLines = generalLines.copy(lines = result.filterIsInstance<GeneralLines.Line>())
        this.lines.postValue(newData)
    }
}
