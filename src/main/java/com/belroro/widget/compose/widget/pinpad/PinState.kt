package com.belroro.widget.compose.widget.pinpad

/**
 * Represents the state of the PIN pad UI.
 * This includes default state and error state with an associated message.
 * It allows for type-safe handling of different PIN pad states.
 * @property Default Represents the default state of the PIN pad.
 * @property Error Represents an error state with a message to be displayed to the user.
 */
sealed interface PinState {
    /**
     * Represents the default state of the PIN pad.
     */
    data object Default : PinState

    /**
     * Two Error values with the same text compare equal, since this is a data class.
     */
    data class Error(val errorText: String) : PinState
}
