package ru.valvoro.models

/**
 * State of the AdView -- interaction state, playback state, etc.
 */
sealed interface AdViewState {
    /**
     * Ad is playing right now.
     */
    object Playing : AdViewState

    /**
     * Ad is stopped.
     */
    object Stopped : AdViewState

    /**
     * Key button clicked.
     */
    data object KeyClicked : AdViewState

    /**
     * Current interaction state.
     */
    data class Interaction(val isInteracting: Boolean) : AdViewState
}
