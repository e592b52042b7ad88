/*
 * Runs a stream-list fetch on a background context, using the input and params held by
 * StreamApiHolder.
 */
package valvovia

class StreamSetup(

    private val source: StreamApiHolder,

    ) {
    suspend fun run(): Any? {
        // With no input there is nothing to fetch, so the result is null.
        val fetchStreamList = source.input ?: return null
        DispatcherHolder.instance
        return CoroutineBuilders.withContext(
            CoroutineScopes.background,
            StreamListFetcher(source, TextCodec.applyTransform(fetchStreamList, source.params), null)
        )
    }
}
