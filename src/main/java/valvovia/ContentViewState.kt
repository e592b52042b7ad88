package valvovia

/** What ContentViewModel2 shows: the state its flow starts with and later replaces. */
sealed class ContentViewState {
    /** Nothing loaded yet. */
    data object INITIAL : ContentViewState()
}
