/*
 * Immutable value pairing a UUID with a host key string.
 */
package valvovia

import java.util.UUID

data class LoadingDialog(
    val id: UUID,
    val hostKey: String,
)
