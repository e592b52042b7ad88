package valvovia

/**
 * Carries the clicked cover's model; as a data class, equality follows the model.
 */
data class OnCoverClick(val model: OnCoverModel) : EmptyMarker4
