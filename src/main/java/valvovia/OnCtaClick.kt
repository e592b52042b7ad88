package valvovia

/**
 * As a data class, equality depends only on model.
 */
data class OnCtaClick(
    val model: OnCoverModel
) : EmptyMarker4
