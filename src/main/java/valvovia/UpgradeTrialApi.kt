package valvovia

/**
 * This payload is the network layer's UpgradeTrialApi; this name points at it.
 */
typealias UpgradeTrialApi = ru.obverix.core.network.api.models.billing.UpgradeTrialApi
