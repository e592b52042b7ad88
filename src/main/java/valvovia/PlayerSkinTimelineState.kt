/*
 * Describes a player timeline: whether it is shown and enabled, start and end times in
 * milliseconds with their labels, and progress in seconds. HIDDEN is a blank, disabled state.
 */
package valvovia

data class PlayerSkinTimelineState(
    val visible: Boolean,
    val enabled: Boolean,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val startLabel: String,
    val endLabel: String,
    val maxProgressSec: Int,
    val progressSec: Int
) {
    companion object {
        val HIDDEN = PlayerSkinTimelineState(
            visible = false,
            enabled = false,
            startTimeMs = 0L,
            endTimeMs = 0L,
            startLabel = "--:--",
            endLabel = "--:--",
            maxProgressSec = 0,
            progressSec = 0,
        )

        /**
         * Differs from HIDDEN only in visible, so it stays disabled and still shows the "--:--"
         * labels.
         */
        val VISIBLE = HIDDEN.copy(visible = true)
    }
}
