/*
 * Runs one coroutine body for an episode list view model, picked by the case number fixed at
 * construction: collecting data or edit events, dismissing or posting a snackbar, or pushing
 * edit-menu state, the last only while the view model is attached.
 */
package valvovia

import com.belroro.R
import kotlinx.coroutines.CoroutineScope

class SuspendActionLambda (
        private val caseId: Int,
        private val owner: EpisodeListViewModel): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)  {
                when(caseId) {
                    // collect suspends until the flow ends, so the calling coroutine stays busy
                    // for as long as the data source or edit events keep emitting.
                    0 -> FlowExtensions.asFlow(owner.dataSource).collect(EpisodeListCollector(owner, 1))
                    1 -> owner.editController.events.collect(EpisodeListCollector(owner, 2))
                    2 -> owner.snackbarController.channel.send(DismissSnackbar)
                    3 -> {
                        val snackbarController = owner.snackbarController
                        // The cast throws if the resource provider is not a
                        // ContextResourceProvider; the message is formatted with the number of
                        // selected ids.
                        val resources = owner.resourceProvider as ContextResourceProvider
                        val message = resources.getString(
                            R.string.watching_snackbar_delete_video_message, owner.selection.ids.size)
                        val buttonText = resources.getString(R.string.watching_snackbar_delete_video_button)
                        val button = SnackbarButton(buttonText, SnackbarActionLambda(owner, null, 0))
                        val snackbar = SnackbarMessage(
                            message, button, SnackbarLength.Short, SnackbarActionLambda(owner, null, 1))
                        snackbarController.channel.send(snackbar)
                    }
                    4 -> {
                        val value = owner.uiState.value
                        // The menu counts as having items only for EpisodeListContent with a
                        // non-empty list; any other state gives false.
                        val hasItems = value is EpisodeListContent && !value.items.isEmpty()
                        if (owner.isAttached.get()) {
                            owner.editController.updateEditMenu(hasItems)
                        }
                    }
                    else -> {
                        if (owner.isAttached.get()) {
                            // the count is only reported while selection mode is on
                            owner.editController.updateSelectedCount(
                                if (owner.selectionMode) owner.selectedIds.size else null)
                        }
                    }
                }
        }

}
