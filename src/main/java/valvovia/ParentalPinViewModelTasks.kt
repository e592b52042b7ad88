package valvovia

import kotlinx.coroutines.flow.update

/**
 * Clears the error of the current PIN state and repeats the PIN request for [key]:
 * a confirmation while a PIN is being set up, otherwise a new PIN.
 */
internal suspend fun ParentalPinViewModel.refreshPinState(key: String) {
    // Leaves without a request or state change unless the current UI state is a ParentalPinState.
    val previousState = _uiState.value as? ParentalPinState ?: return
    val currentUiState = _uiState.value
    if (currentUiState is ParentalPinState) _uiState.update { currentUiState.copy(error = null) }
    // A PIN being set up needs a confirmation request; otherwise a new PIN is created.
    val operation: suspend () -> Unit = if (previousState.isPinSetup) {
        { confirmPin(key) }
    } else {
        { createPin(key) }
    }
    HashedString(
        block = { operation() },
        onSuccess = { onPinSaved(previousState, it) },
        onFailure = { onPinError(it) },
    )
}

/** Runs the PIN removal request for [key]. */
internal suspend fun ParentalPinViewModel.refreshPinStateVariant(key: String) {
    HashedString(
        block = { disablePin(key) },
        onSuccess = { onPinDisabled(it) },
        onFailure = { onPinDisableError(it) },
    )
}
