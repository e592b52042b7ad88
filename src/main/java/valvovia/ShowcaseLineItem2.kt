package valvovia

/**
 * Any showcase line item payload is the network layer's ShowcaseLineItemApi; this name points at it.
 */
typealias ShowcaseLineItem2 = ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
