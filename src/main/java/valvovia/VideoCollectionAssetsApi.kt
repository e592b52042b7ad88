package valvovia

/**
 * The collection images payload is the network layer's VideoCollectionAssetsApi; this name points at it.
 */
typealias VideoCollectionAssetsApi = ru.obverix.core.network.api.models.assets.VideoCollectionAssetsApi
