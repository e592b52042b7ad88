/*
 * Sealed hierarchy of player events: playback controls, program guide updates, blackout start and
 * finish, and requests for feedback, quality, error and warning dialogs. Events without a payload
 * are singleton objects, and those with a payload are data classes. Because the hierarchy is
 * sealed, a when over PlayerEvent2 can cover every case.
 */
package valvovia


import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.player.model.WarningId
import ru.welsavia.channelone.tv1player.ui.ContentMode


public sealed class PlayerEvent2 {
    public data class UpdateProgramGuide(val programs: List<ProgramEntry>) : PlayerEvent2()

    public data class ShowProgramGuideCard(val program: ProgramEntry) : PlayerEvent2()

    public data class UpdatePrograms(val programs: List<ProgramEntry>) : PlayerEvent2()

    /**
     * Each object is a singleton, so both reference checks and is checks match it.
     */
    public object Cancel : PlayerEvent2()

    public object Pause : PlayerEvent2()

    public object Play : PlayerEvent2()

    public object Back : PlayerEvent2()

    public object Previous : PlayerEvent2()

    public object Next : PlayerEvent2()

    public object Skip : PlayerEvent2()

    public data class CatchupIsUnAvailable(val targetProgramId: String?) : PlayerEvent2()

    public data class AdClick(val url: String) : PlayerEvent2()

    public data class BlackoutStart(val isNeedDefaultBlackoutMessage: Boolean) : PlayerEvent2()

    public data class BlackoutFinish(val isNeedHideBlackoutMessage: Boolean) : PlayerEvent2()

    public data class ContentModeChanged(val contentMode: ContentMode) : PlayerEvent2()

    public object Retry : PlayerEvent2()

    public object Reload : PlayerEvent2()

    public object Refresh : PlayerEvent2()

    public data class ShowRecordedBroadcasts(val targetProgramId: String?) : PlayerEvent2()

    public object Dismiss : PlayerEvent2()

    public object Close : PlayerEvent2()

    /**
     * The callback takes part in data-class equality by reference, so events built with different
     * lambdas are unequal.
     */
    public data class ShowFeedbackDialog(val primaryAction: (FeedbackResult) -> Unit) :
        PlayerEvent2()

    public data class ShowFeedbackResultInfo(val isSuccess: Boolean, val extras: String) :
        PlayerEvent2()

    /**
     * Pairs the qualities on offer with the current quality, held as a PageState.
     */
    public data class ShowQualityDialog(val availableQualities: List<VideoProperties>, val currentQuality: PageState) :
        PlayerEvent2()

    public data class ShowErrorDialog(
        public val errorId: ApiLevel,
        public val individualErrorCode: String?,
        public val isCloseActivityWhenNegative: Boolean,
    ) : PlayerEvent2()

    /**
     * Bundles a warning id, an action callback and optional message text; the callback field
     * compares by reference.
     */
    public data class ShowWarningDialog(
        public val warningId: WarningId,
        public val primaryAction: () -> Unit,
        public val messageIfNoFirstPlayOrAdText: String?,
    ) : PlayerEvent2()

    public data class UpdateMuteState(val isMuted: Boolean) : PlayerEvent2()

    public data class DisableStreamPlayerUi(val showProgressBar: Boolean) : PlayerEvent2()
}
