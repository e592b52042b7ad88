package com.belroro.widget.compose.widget.utils

/**
 * Prevents multiple clicks in short period
 *
 */
internal class MultipleEventsCutterImpl : MultipleEventsCutter {
    private var lastEventTime = 0L

    override fun cutEvent(event: () -> Unit) {
        // lastEventTime starts at 0, so the first call always fires. The window is 300 ms.
        if (System.currentTimeMillis() - lastEventTime >= 300) {
            event.invoke()
        }
// Set the time of the last click
        lastEventTime = System.currentTimeMillis()
    }
}
