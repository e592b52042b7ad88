/*
 * Suspending extensions on WatchingDownloadsViewModel that collect the downloads and
 * watching-event flows, delete the favorites queued in pendingDeleteIds, and post or dismiss
 * snackbars through the host state's message channel. Deletion sets the loading flag, passes the
 * queued ids to the delete call, clears the set, then finishes on the main dispatcher. The delete
 * snackbar reads the size of that same set for its message, so showing it after a deletion would
 * report zero items.
 */
package valvovia

import com.belroro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belroro.widget.compose.widget.utils.SnackbarAction

internal suspend fun WatchingDownloadsViewModel.observeDownloads() {
    ml2.G(downloadsFlow).collect(DownloadsCollector(this, 1))
}

internal suspend fun WatchingDownloadsViewModel.observeWatchingEvents() {
    watchingEvents.actions.collect(DownloadsCollector(this, 2))
}

internal suspend fun WatchingDownloadsViewModel.deletePendingFavorites() {
    val idsToDelete = pendingDeleteIds
    setLoading(true)
    sessionParams.deleteFavorites(idsToDelete)
    idsToDelete.clear()
    withContext(Dispatchers.Main, DownloadsMainBlock(this, null, 0))
}

internal suspend fun WatchingDownloadsViewModel.dismissSnackbar() {
    snackbarHostState.messages.send(SnackbarDismissal)
}

internal suspend fun WatchingDownloadsViewModel.showDeleteSnackbar() {
    val message = stringProvider.getString(
        R.string.watching_snackbar_delete_video_message,
        pendingDeleteIds.size
    )
    val actionLabel = stringProvider.getString(
        R.string.watching_snackbar_delete_video_button,
        *emptyArray<Any>()
    )
    val action = SnackbarAction(actionLabel, SnackbarCallback(this, null, 0))
    snackbarHostState.messages.send(
        SnackbarMessage(message, action, SnackbarDuration.Short, SnackbarCallback(this, null, 1))
    )
}

internal suspend fun WatchingDownloadsViewModel.updateSelectionFromState() {
    val currentState = uiState.value
    // False both when the state is not yet DownloadsLoaded and when the loaded list is empty; the
    // result is pushed only while isVisible is set.
    val hasItems = currentState is DownloadsLoaded && currentState.items.isNotEmpty()
    if (isVisible.get()) {
        watchingEvents.setHasDownloads(hasItems)
    }
}

internal suspend fun WatchingDownloadsViewModel.publishSelectionCount() {
    val savedState = pendingSelection
    // Sends null when pendingSelection is false; otherwise it sends the number of selected ids, so
    // three selected ids give 3.
    watchingEvents.setSelectedCount(if (savedState) selectedIds.size else null)
}
