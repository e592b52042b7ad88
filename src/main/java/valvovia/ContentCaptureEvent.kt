package valvovia

/**
 * A data class, so equality compares all four fields. structureCompat may be null.
 */
internal data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: CaptureEventType,
    val structureCompat: StructureCompat?
)
