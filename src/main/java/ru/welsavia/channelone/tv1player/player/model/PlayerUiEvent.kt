/*
 * The closed set of UI events the player can raise, so a `when` over PlayerUiEvent can cover every
 * case without an else branch. Events without data are singletons, while events with data are data
 * classes and compare by their fields.
 */
package ru.welsavia.channelone.tv1player.player.model

import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.ui.ContentMode

sealed class PlayerUiEvent {
    internal data class ShowQualityDialog(
        val availableQualities: List<VideoProperties>,
        val currentQuality: Quality
    ) : PlayerUiEvent()

    internal object DismissDialog : PlayerUiEvent()
    internal object NexVodProgram : PlayerUiEvent()

    /**
     * Only errorId is required; the other two default to null and false, and all three take part
     * in equality.
     */
    internal data class ShowErrorDialog(
        val errorId: ErrorId,
        val individualErrorCode: String? = null,
        val isCloseActivityWhenNegative: Boolean = false
    ) : PlayerUiEvent()

    internal class ShowWarningDialog : PlayerUiEvent() {
        /**
         * Any two instances compare equal, which matches the shared hash below, so it acts like a
         * singleton in sets and equality checks.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ShowWarningDialog

        // The warning fields are never set, so every instance shares one hash.
        override fun hashCode(): Int = ShowWarningDialog::class.hashCode()

        /**
         * Returns fixed text in data-class style, because there are no fields to read.
         */
        override fun toString(): String =
            "ShowWarningDialog(warningId=null, primaryAction=null, messageIfNoFirstPlayOrAdText=null)"
    }

    internal object ShowProgressBar : PlayerUiEvent()
    internal object ShowRecordedBroadcasts : PlayerUiEvent()
    internal object FinishActivity : PlayerUiEvent()
    internal object HideValvoroWelcomeMessage : PlayerUiEvent()
    internal data class UpdatePrograms(val programs: List<Program>) : PlayerUiEvent()
    /**
     * Because isMuted is private, callers can't read it, and it only feeds equals, hashCode and
     * toString.
     */
    internal data class UpdateMuteState(
        private val isMuted: Boolean = false
    ) : PlayerUiEvent()

    internal data class ContentModeChanged(val contentMode: ContentMode) : PlayerUiEvent()
    internal data class AdClick(val url: String) : PlayerUiEvent()
    internal data class BlackoutStart(val isNeedDefaultBlackoutMessage: Boolean) : PlayerUiEvent()
    internal data class BlackoutFinish(val isNeedHideBlackoutMessage: Boolean) : PlayerUiEvent()
    internal data class DisableStreamPlayerUi(val showProgressBar: Boolean) : PlayerUiEvent()
    internal object EnableStreamPlayerUi : PlayerUiEvent()
    internal object CatchupIsUnAvailable : PlayerUiEvent()

}
