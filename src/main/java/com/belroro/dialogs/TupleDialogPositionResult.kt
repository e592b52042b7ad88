/*
 * Holds the pressed button id, request code and selected list position of a dialog.
 */
package com.belroro.dialogs

data class TupleDialogPositionResult(
    val buttonId: Int,
    val requestCode: Int,
    val position: Int,
) {
    /**
     * Without a request code, it defaults to 0.
     */
    constructor(buttonId: Int, position: Int) : this(buttonId, 0, position)
}
