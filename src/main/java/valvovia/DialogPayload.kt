package valvovia

import com.belroro.dialogs.DialogData

/**
 * The data of the loading dialog: it carries nothing, one shared instance.
 */
object DialogPayload : DialogData
