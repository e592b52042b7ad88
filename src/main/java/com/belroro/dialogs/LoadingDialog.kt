/*
 * Holds the id of the shown loading overlay process-wide; null when none is shown.
 */
package com.belroro.dialogs

import java.util.UUID

object LoadingDialog {
    var currentDialogId: UUID? = null
}
