package valvovia

import java.util.UUID

/**
 * A dialog request addressed to one host screen; DialogShow carries the dialog to show.
 */
interface DialogItem {
    val id: UUID
    val hostKey: String
}
