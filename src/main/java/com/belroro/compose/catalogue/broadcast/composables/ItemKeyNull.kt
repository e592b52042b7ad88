/*
 * A function that ignores its argument and always returns null.
 */
package com.belroro.compose.catalogue.broadcast.composables

internal object ItemKeyNull : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
