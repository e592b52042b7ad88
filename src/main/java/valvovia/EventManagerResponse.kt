/*
 * Wraps a list of events of any type; the private NONE instance holds an empty list.
 */
package valvovia

data class EventManagerResponse(
    val events: List<*>,
) {
    private companion object {

        @JvmField
        val NONE: EventManagerResponse =
            EventManagerResponse(
                events = emptyList<Any?>(),
            )
    }

}
