/*
 * Serializable response carrying event manager entries; a missing events field decodes to an empty
 * list.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.eventmanager.EventManagerResponseApi.EventManagerDataApi

@Serializable
data class EventManagerResponseApi(val events: List<EventManagerDataApi> = emptyList())
