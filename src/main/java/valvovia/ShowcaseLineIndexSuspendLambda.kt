/*
 * Calls the source with the index and the counter's type, returning its result.
 */
package valvovia

suspend fun invokeLineRequest(
    source: LineRequestReference,
    counter: CounterState,
    index: Int,
    flag: Boolean,
): Any? =
    source.invoke(index, counter.type)
