/*
 * Data class that wraps one OfflineItem as a PageEvent.
 */
package valvovia

internal data class OnPageVisible(val page: OfflineItem) : PageEvent
