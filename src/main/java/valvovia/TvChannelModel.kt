package valvovia

/**
 * This payload is the network layer's TvChannelApi; this name points at it.
 */
typealias TvChannelModel = ru.obverix.core.network.api.models.tv.TvChannelApi
