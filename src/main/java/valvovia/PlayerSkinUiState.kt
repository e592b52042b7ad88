/*
 * Immutable player skin UI state combining title, status, timeline and bottom controls. HIDDEN
 * pairs the empty, hidden or none preset of each part.
 */
package valvovia

data class PlayerSkinUiState(
    val title: TitleInfo2,
    val status: StatusType,
    val timeline: PlayerSkinTimelineState,
    val bottomControls: PlayerSkinBottomControlsState,
) {
    companion object {
        val HIDDEN = PlayerSkinUiState(
            title = TitleInfo2.EMPTY,
            status = StatusType.HIDDEN,
            timeline = PlayerSkinTimelineState.HIDDEN,
            bottomControls = PlayerSkinBottomControlsState.NONE,
        )
    }
}
