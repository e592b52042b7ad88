/*
 * Player event reporting subtitles on or off and the optional subtitle.
 */
package valvovia

data class SubtitleChangedEvent(val isEnabled: Boolean, val subtitle: Subtitle? = null) : PlayerEvent {
    override fun toString(): String = "SubtitleChanged(isEnabled=$isEnabled, subtitle=$subtitle)"
}
