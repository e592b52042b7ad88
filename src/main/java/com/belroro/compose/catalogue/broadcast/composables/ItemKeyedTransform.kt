/*
 * Maps an index to the transformed item at that position, with transform and items as public
 * properties.
 */
package com.belroro.compose.catalogue.broadcast.composables

private class ItemKeyedTransform(val transform: (item: Any?) -> Any?, val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = transform(items[p1])
}
