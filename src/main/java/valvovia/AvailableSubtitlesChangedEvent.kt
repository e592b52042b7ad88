package valvovia

/**
 * Emits when the list of subtitle tracks available for playback changes.
 */
data class AvailableSubtitlesChangedEvent(
    val subtitles: List<Subtitle>,
) : PlayerEvent {
    /**
     * Overrides the data-class default so the name drops the "Event" suffix.
     */
    override fun toString(): String = "AvailableSubtitlesChanged(subtitles=$subtitles)"
}
