package com.dorsaren.core.webview

/**
 * Told when a segment buffer's reader aborts or the buffer is released.
 */
interface OnBufferCloseListener {
    fun onAbortReadClose(segmentId: String)

    fun onBufferClose(segmentId: String)
}
