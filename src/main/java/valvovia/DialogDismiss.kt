package valvovia

import java.util.UUID

/**
 * Equality and hashing cover both id and hostKey, as both are constructor properties.
 */
data class DialogDismiss(
    override val id: UUID,
    private val hostKey: String,
) : DialogDismissible {

    override fun getHostKey(): String = hostKey
}
