package valvovia

/**
 * Items may contain null entries. Show, items, selectedItemId, subListType and scrollToPosition
 * have no defaults and must always be passed.
 */
data class SubControlState(
        val show: Boolean,
        val isLoadingSeries: Boolean = false,
        val items: List<MovieUi?>,
        val selectedItemId: Long,
        val subListType: SubListType,
        val playerIsLoading: Boolean = false,
        val scrollToPosition: Int
)
