package valvovia

/**
 * This payload is the network layer's ProductTariffApi; this name points at it.
 */
typealias TariffApi = ru.obverix.core.network.api.models.common.purchase.ProductTariffApi
