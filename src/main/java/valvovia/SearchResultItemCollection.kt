package valvovia

import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemCollectionApi

/**
 * This payload is the network layer's SearchResultItemCollectionApi; this name points at it.
 */
typealias SearchResultItemCollection = ru.obverix.core.network.api.models.search.lineitems.SearchResultItemCollectionApi
