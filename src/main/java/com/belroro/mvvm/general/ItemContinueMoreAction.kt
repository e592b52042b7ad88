/*
 * Acts on the button pressed in a dialog about a history item. The negative button removes that
 * item from the continue-watching line and reloads the lines on the IO dispatcher. The positive
 * button sends a click analytics event when the parent line is found, then opens either the player
 * or the profile.
 */
package com.belroro.mvvm.general

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.TupleDialogResult
import com.belroro.repositories.models.History
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.utils.analytics.models.AnalyticsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ItemContinueMoreAction(
    private val viewModel: GeneralViewModel,
    private val history: History,
    private val isContinue: Boolean,
    private val lineItem: LineItemData
) : ((TupleDialogResult) -> Unit) {
    override fun invoke(v: TupleDialogResult) {
        when (v.buttonId) {
            (DialogInterface.BUTTON_NEGATIVE) -> {
                viewModel.run {
                    // Only the copy is passed to the reload together with the new list; the
                    // LiveData value is not changed here.
                    val lines = this.lines.getValue().copy()
                    val linesList = lines.lines.map {
                        if (it.type == LineType.CONTINUE_WATCHING)
                            it.copy(items = it.items.toMutableList().let { items ->
                                val item = items.find { hi -> hi is History && (lineItem as History).episodeId == hi.episodeId }
                                if (item != null) {
                                    items.remove(item)
                                    items
                                } else {
                                    // When no entry matches, the callback runs and the whole
                                    // continue-watching line gets an empty item list.
                                    onContinueWatchingItemNotFound()
                                    emptyList()
                                }
                            })
                        else it
                    }
                    viewModelScope.launch(Dispatchers.IO) {
                        reloadLinesWithoutItem(lines, linesList)
                    }
                }
            }
            (DialogInterface.BUTTON_POSITIVE) -> {
                val parentGeneralLineId = history.parentLineId

                viewModel.run {
                    // If no line matches parentLineId, no event is sent, but the navigation below
                    // still runs.
                    findLineByParentId(parentGeneralLineId)?.let { line ->
                        analytics.trackEvent(AnalyticsAction.CLICK, screenName, ContinueFollowMeta(line, history))
                    }
                }
                val mainRouter = viewModel.router
                // isContinue chooses the player over details. Both routes get history.id.
                if (isContinue) viewModel.startWatching(
                    history.parentContentType,
                    history.id
                ) else mainRouter.openProfileById(
                    history.id
                )

            }
        }
    }
}
