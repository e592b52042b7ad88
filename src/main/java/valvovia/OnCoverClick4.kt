package valvovia

/**
 * Equality and hashCode come from model alone.
 */
data class OnCoverClick(
    val model: TvGroup
)
