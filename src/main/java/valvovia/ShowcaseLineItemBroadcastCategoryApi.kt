package valvovia

/**
 * This is the ru.obverix.core.network.api.models.showcase.lineitems ShowcaseLineItemBroadcastCategoryApi; this name points at it.
 */
typealias ShowcaseLineItemBroadcastCategoryApi = ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemBroadcastCategoryApi
