package valvovia

/**
 * The seasons line item payload is the network layer's ShowcaseLineItemSeasonsApi; this name points at it.
 */
typealias ShowcaseLineItemSeasonsApi = ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemSeasonsApi
