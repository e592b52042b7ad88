package com.belroro.dialogs

data class TupleDialogResult(
    val buttonId: Int,
    val requestCode: Int,
    val data: Any?,
) {
    /**
     * Result carrying only a button id, with requestCode 0 and data null.
     */
    constructor(buttonId: Int) : this(buttonId, 0, null)

    companion object {
        /** The button id of a dialog closed without pressing a button (cancelled). */
        const val NO_BUTTON = 0
    }
}
