package valvovia

/**
 * This payload is the network layer's ShowcaseLineItemFavouritesApi; this name points at it.
 */
typealias ShowcaseLineItemFavouritesApi = ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemFavouritesApi
