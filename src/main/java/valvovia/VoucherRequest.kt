package valvovia

/**
 * This payload is the network layer's VoucherApi; this name points at it.
 */
typealias VoucherRequest = ru.obverix.core.network.api.models.billing.VoucherApi
