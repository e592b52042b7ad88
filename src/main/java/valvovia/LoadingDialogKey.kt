package valvovia

import java.util.UUID

/**
 * The loading dialog that DialogResolver shows: its id and the host it was shown on, so that
 * endSession dismisses it on that host.
 */
data class LoadingDialogKey(val uuid: UUID, val hostKey: String)
