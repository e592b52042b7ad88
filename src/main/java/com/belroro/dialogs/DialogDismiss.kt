/*
 * Event asking the host named by hostKey to drop every queued dialog with this id.
 */
package com.belroro.dialogs

import androidx.compose.runtime.Stable
import java.util.UUID

@Stable
data class DialogDismiss(
    override val id: UUID,
    override val hostKey: String,
) : DialogEvent
