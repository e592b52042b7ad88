package valvovia

/**
 * The API models' content type is the network layer's video type enum (series, movie, channel, ...,
 * Unknown).
 */
typealias ContentType4 = ru.obverix.core.network.api.models.common.VideoTypeApi
