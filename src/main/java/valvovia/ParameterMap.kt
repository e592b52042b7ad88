/*
 * Wraps a string-keyed map and iterates it as pairs, converting every value with toParameterValue
 * on each iterator call.
 */
package valvovia

data class ParameterMap(
    val entries: Map<String, Any?>
) : Iterable<Pair<String, Any?>> {

    override fun iterator(): Iterator<Pair<String, Any?>> = entries.map { (k, v) ->
        k to v.toParameterValue()
    }.iterator()

    override fun toString(): String = "Parameters(entries=$entries)"

    companion object {
        val EMPTY = ParameterMap(emptyMap())
    }
}
