/*
 * Replaces the downloads UI state in a compare-and-set retry loop and then dispatches the given
 * event. If another writer changes state between the read and the CAS, the state is rebuilt and
 * the CAS tried again.
 */
package valvovia

suspend fun PlayerEventHandler2.networkStateUpdate(
    errorCode: ErrorCode,
    showLoading: Boolean,
    hasPrimary: Boolean,
    forceRefresh: Boolean,
    primalEvent: UiEvent,
) {
    while (true) {
        val networkStateValue = state.value
        // Show error if a snapshot exists or on a network error
        val hasSnapshot = playerRepository.isBusy.value != PlayerSnapshot.EMPTY
        val shouldError = hasSnapshot || errorCode == ErrorCode.NETWORK
        val newState = DownloadsUiState(
            shouldError = shouldError,
            showLoading = showLoading,
            forceRefresh = forceRefresh,
            hasPrimary = hasPrimary,
            errorCode = errorCode,
        )
        // The CAS succeeds only if state still holds the value read above; otherwise the loop
        // repeats.
        if (state.compareAndSet(networkStateValue, newState)) break
    }
    // Runs only after the new state has been stored.
    handleEvent(primalEvent)
}
