package valvovia

import kotlinx.serialization.Serializable

/**
 * A missing events key decodes to an empty list rather than null.
 */
@Serializable
data class EventManagerResponseApi(val events: List<EventContentApi> = emptyList())
