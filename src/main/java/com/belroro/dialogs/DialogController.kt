/*
 * Single app-wide bus for dialog events: send emits into a flow with no replay, so events sent
 * before anyone collects eventFlow are lost.
 */
package com.belroro.dialogs

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object DialogController {

    fun send(event: DialogEvent) {
        log("DialogController try send event $event")
        // tryEmit never suspends, and its false result is ignored, so an event is dropped when the
        // eight-slot buffer is full.
        events.tryEmit(event)
    }

    private val events: MutableSharedFlow<DialogEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
    val eventFlow: SharedFlow<DialogEvent> = events.asSharedFlow()

    const val TAG = "DialogController"
}
