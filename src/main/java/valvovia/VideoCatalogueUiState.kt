package valvovia

/**
 * The video catalogue screen state is the catalogue screen's CatalogueVideoScreenState; this name points at it.
 */
typealias VideoCatalogueUiState = com.belroro.compose.catalogue.video.CatalogueVideoScreenState
