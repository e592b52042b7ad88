/*
 * Pairs an event type with product ids; EMPTY uses Unknown and no products.
 */
package valvovia

data class EventManagerRequest(
    val eventType: PaywallSource2,
    val productIds: List<String>,
) {
    companion object {
        val EMPTY = EventManagerRequest(
            eventType = PaywallSource2.Unknown,
            productIds = emptyList()
        )
    }
}
