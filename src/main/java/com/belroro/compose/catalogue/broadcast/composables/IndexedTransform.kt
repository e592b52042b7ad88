/*
 * Maps an index to the transformed item at that position; an out-of-range index throws.
 */
package com.belroro.compose.catalogue.broadcast.composables

private class IndexedTransform(
    private val items: List<Any?>,
    private val transform: (item: Any?) -> Any?,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = transform(items[p1])
}
