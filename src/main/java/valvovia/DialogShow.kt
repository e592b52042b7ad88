/*
 * Dialog entry pairing dialog data and a cancelable flag with a nullable-string action callback.
 */
package valvovia

import java.util.UUID
import com.belroro.dialogs.DialogData

data class DialogShow(
    override val id: UUID,
    override val hostKey: String,
    val data: DialogData,
    val isCancelable: Boolean,
    val onAction: (String?) -> Unit,
) : DialogItem
