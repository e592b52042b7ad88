package valvovia

/** An event that a screen sends to its view model, or a view model to its screen. */
interface UiEvent {
    /** Paging stopped because the loop reached its limit. */
    object LoopLimitError : UiEvent

    /** The requested start page lies beyond the pages that can be queued. */
    object PurchaseQueueBoundsError : UiEvent
}
