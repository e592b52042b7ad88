package valvovia

/**
 * This payload is the network layer's ShowcaseLineItemCatalogueCategoryApi; this name points at it.
 */
typealias ShowcaseLineItemCatalogueCategoryApi = ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCatalogueCategoryApi
