package valvovia

/**
 * This payload is the network layer's SuitableProductDataApi; this name points at it.
 */
typealias SuitableProductData = ru.obverix.core.network.api.models.billing.SuitableProductDataApi
