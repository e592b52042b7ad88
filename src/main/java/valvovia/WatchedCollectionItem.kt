package valvovia

/**
 * This payload is the network layer's ShowcaseLineItemYwApi; this name points at it.
 */
typealias WatchedCollectionItem = ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemYwApi
