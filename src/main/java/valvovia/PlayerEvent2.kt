package valvovia

import ru.welsavia.channelone.tv1player.player.model.WarningId
import ru.welsavia.channelone.tv1player.ui.ContentMode


/**
 * Objects carry no data and are singletons; data classes compare by their payload values.
 */
public sealed class PlayerEvent {
    public data class UpdateProgramGuide(val programs: List<ProgramEntry>) : PlayerEvent()

    public data class ShowProgramGuideCard(val program: ProgramEntry) : PlayerEvent()

    public data class UpdatePrograms(val programs: List<ProgramEntry>) : PlayerEvent()

    public object Cancel : PlayerEvent()

    public object Pause : PlayerEvent()

    public object Play : PlayerEvent()

    public object Back : PlayerEvent()

    public object Previous : PlayerEvent()

    public object Next : PlayerEvent()

    public object Skip : PlayerEvent()

    public data class CatchupIsUnAvailable(val targetProgramId: String?) : PlayerEvent()

    public data class AdClick(val url: String) : PlayerEvent()

    public data class BlackoutStart(val isNeedDefaultBlackoutMessage: Boolean) : PlayerEvent()

    public data class BlackoutFinish(val isNeedHideBlackoutMessage: Boolean) : PlayerEvent()

    public data class ContentModeChanged(val contentMode: ContentMode) : PlayerEvent()

    public object Retry : PlayerEvent()

    public object Reload : PlayerEvent()

    public object Refresh : PlayerEvent()

    public data class ShowRecordedBroadcasts(val targetProgramId: String?) : PlayerEvent()

    public object Dismiss : PlayerEvent()

    public object Close : PlayerEvent()

    /**
     * A lambda compares by reference, so two events with distinct lambda instances are never
     * equal.
     */
    public data class ShowFeedbackDialog(val primaryAction: (FeedbackResult) -> Unit) :
        PlayerEvent()

    public data class ShowFeedbackResultInfo(val isSuccess: Boolean, val extras: String) :
        PlayerEvent()

    public data class ShowQualityDialog(val availableQualities: List<TrackInfo>, val currentQuality: PageState) :
        PlayerEvent()

    public data class ShowErrorDialog(
        public val errorId: ApiLevel,
        public val individualErrorCode: String?,
        public val isCloseActivityWhenNegative: Boolean,
    ) : PlayerEvent()

    /**
     * Equality depends on the identity of primaryAction, not only on warningId and the message.
     */
    public data class ShowWarningDialog(
        public val warningId: WarningId,
        public val primaryAction: () -> Unit,
        public val messageIfNoFirstPlayOrAdText: String?,
    ) : PlayerEvent()

    public data class UpdateMuteState(val isMuted: Boolean) : PlayerEvent()

    public data class DisableStreamPlayerUi(val showProgressBar: Boolean) : PlayerEvent()
}
