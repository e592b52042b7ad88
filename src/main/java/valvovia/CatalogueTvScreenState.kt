/*
 * Immutable screen state made of untyped groups, a network error value, and refresh and proxy
 * flags. EMPTY has no groups, NO_ERROR and both flags false.
 */
package valvovia

data class CatalogueTvScreenState(
    val groups: List<*>,
    val networkError: ConnectionType,
    val isRefreshing: Boolean,
    val isProxy: Boolean
) {
    companion object {
        @JvmField
        val EMPTY = CatalogueTvScreenState(
            groups = emptyList<Any?>(),
            networkError = ConnectionType.NO_ERROR,
            isRefreshing = false,
            isProxy = false
        )
    }
}
