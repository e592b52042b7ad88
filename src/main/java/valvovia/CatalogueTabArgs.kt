package valvovia

/**
 * Data class, so two args with equal genre compare equal.
 */
data class CatalogueTabArgs(val genre: Genre)
