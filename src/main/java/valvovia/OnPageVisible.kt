package valvovia

/**
 * Equality depends only on the page.
 */
internal data class OnPageVisible(val page: OfflineItem) : PageEvent {
    companion object {
        init {
            // Read only to initialize OfflineItem
            val stability = OfflineItem.stability
        }
    }
}
