/*
 * Extension tasks on DataStoreHolder2 that migrate preferences, stream settings into tile state
 * and the UI gate, and run a status sync. The sync returns the current status unchanged while a
 * sync is in progress.
 */
package valvovia

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.conflate

internal suspend fun DataStoreHolder2.prepareStore() {
    migratePreferences()
}

internal suspend fun DataStoreHolder2.collectSettings() {
    uiState.gate.markInitStarted()
    settingsFlag
        .anyFlow()
        .conflate()
        .collect { settings ->
            _tiles.markSettingsReady(settings)
            uiState.gate.commitSettings(settings)
        }
}

internal suspend fun DataStoreHolder2.syncStatus(): SyncResult {
    if (statusHolder.current() is SyncInProgress) {
        return statusHolder.current()
    }
    try {
        refresh()
    } catch (e: Throwable) {
        // Cancellation is rethrown so it still stops the coroutine instead of being reported as a
        // sync failure.
        if (e is CancellationException) throw e
        return SyncFailure(e, -1)
    }
    return loadStatus(false)
}
