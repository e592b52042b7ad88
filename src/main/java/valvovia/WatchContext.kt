package valvovia

/**
 * This payload is the network layer's WatchContextApi; this name points at it.
 */
typealias WatchContext = ru.obverix.core.network.api.models.experience.WatchContextApi
