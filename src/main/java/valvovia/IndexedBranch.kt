package valvovia

public class IndexedBranch(
    private val conditions: Array<out TypeParameter>,
    private val results: Array<out HttpResponse2>,
    override val isPaused: Boolean,
) : FilterStrategy() {
    override val isEmptyState: Boolean
        get() = results.isEmpty()

    /**
     * Returns the result at the classifier's index only if the index is within conditions and the
     * keys match; otherwise null.
     */
    override fun createState(request: HttpRequest): HttpResponse2? {
        // A classifier that is not a TypeParameter yields null.
        val index = request.classifierOwner().classifier() as? TypeParameter
        return if (index == null) {
            null
        } else if (index.getIndex() >= conditions.size ||
            conditions[index.getIndex()].classifierKey() != index.classifierKey()
        ) {
            null
        } else {
            results[index.getIndex()]
        }
    }
}
