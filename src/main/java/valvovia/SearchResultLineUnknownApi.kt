package valvovia

/**
 * This payload is the network layer's SearchResultLineUnknownApi; this name points at it.
 */
typealias SearchResultLineUnknownApi = ru.obverix.core.network.api.models.search.result.SearchResultLineUnknownApi
