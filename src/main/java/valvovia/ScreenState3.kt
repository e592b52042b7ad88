/*
 * Holds a screen's selected index and playback speed items, with value equality over both fields.
 */
package valvovia

class ScreenState3(
    val selectedIndex: Int,
    val playbackSpeedItems: List<PlaybackSpeedItem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenState3) return false
        
        if (selectedIndex != other.selectedIndex) return false
        if (playbackSpeedItems != other.playbackSpeedItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedIndex
        // Starts from selectedIndex and folds in the list hash with multiplier 31.
        result = 31 * result + playbackSpeedItems.hashCode()
        return result
    }

    /**
     * The printed name is ScreenState, not the class name.
     */
    override fun toString(): String {
        return "ScreenState(" +
                "selectedIndex=$selectedIndex, " +
                "playbackSpeedItems=$playbackSpeedItems" +
                ")"
    }
}
