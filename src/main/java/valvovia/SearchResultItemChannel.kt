package valvovia

import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemChannelApi

/**
 * This payload is the network layer's SearchResultItemChannelApi; this name points at it.
 */
typealias SearchResultItemChannel = ru.obverix.core.network.api.models.search.lineitems.SearchResultItemChannelApi
