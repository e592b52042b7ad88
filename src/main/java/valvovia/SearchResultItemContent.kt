package valvovia

import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemContentApi

/**
 * This payload is the network layer's SearchResultItemContentApi; this name points at it.
 */
typealias SearchResultItemContent = ru.obverix.core.network.api.models.search.lineitems.SearchResultItemContentApi
