/*
 * Holds one content capture event: its id, time, event type and an optional view structure, with
 * data-class equality and copying.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package valvovia

import androidx.compose.ui.contentcapture.ContentCaptureEventType
import androidx.compose.ui.platform.coreshims.ViewStructureCompat

internal data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ContentCaptureEventType,
    val structureCompat: ViewStructureCompat?
)
