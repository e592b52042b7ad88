/*
 * Runs an event through a filter that decides whether it fires, and the empty companion gives
 * extension functions a place to attach.
 */
package com.belroro.widget.compose.widget.utils

interface MultipleEventsCutter {

    fun cutEvent(event: () -> Unit)

    companion object
}
