package valvovia

/**
 * This payload is the network layer's ShowcaseApi; this name points at it.
 */
typealias ShowcaseApi = ru.obverix.core.network.api.models.showcase.ShowcaseApi
