/*
 * Turns each PlayerUiEvent from the view model into changes to the fragment's views, dialogs or
 * activity. Events that arrive while the fragment is not visible are dropped. Dialogs are opened
 * through the fragment's showDialog, and DismissDialog closes currentDialog. Branches that need a
 * context or an activity do nothing when it is null.
 */
package ru.welsavia.channelone.tv1player.player

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.dialog.ErrorDialogBuilder
import ru.welsavia.channelone.tv1player.dialog.WarningDialogBuilder
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.hideView
import ru.welsavia.channelone.tv1player.util.showView

class ViewModelEventCollector(private val fragment: ValvoroTVPlayerFragment) : FlowCollector<PlayerUiEvent> {

    override suspend fun emit(event: PlayerUiEvent) {
        with(fragment) {

            // A dropped event is not replayed later, so a dialog requested while the fragment is
            // hidden never appears.
            if (!isVisible) {
                return@with
            }

            when (event) {
                is PlayerUiEvent.ShowQualityDialog ->
                    with(event) {
                        val dialog = getQualityDialog(
                            availableQualities,
                            currentQuality
                        ) { q ->
                            viewModel.onUserSelectedQuality(q)
                        }
                        // getQualityDialog may return null, and then nothing is shown; the quality
                        // the user picks goes back through onUserSelectedQuality.
                        dialog?.let { showDialog(it) }
                    }
                is PlayerUiEvent.ShowErrorDialog ->
                    with(event) {
                        context?.apply {
                            val builder = ErrorDialogBuilder(this, errorId, individualErrorCode)
                            // Cancelling the error dialog finishes the activity, while retry and
                            // close pass the same errorId back to the view model.
                            builder.onCancel = { activity?.finish() }
                            builder.onRetryClick = { viewModel.onErrorDialogRetryClick(errorId) }
                            builder.onCloseClick = { viewModel.onErrorDialogCloseClick(errorId) }
                            showDialog(builder.build())
                        }
                    }
                is PlayerUiEvent.ShowWarningDialog ->
                    with(event) {
                        context?.apply {
                            val builder = WarningDialogBuilder(
                                this,
                                getString(R.string.error),
                                getString(R.string.no_internet)
                            )
                            // Retry runs the retryAction carried by the event, not a fixed view
                            // model method.
                            builder.onRetryClick = { retryAction() }
                            showDialog(builder.build())
                        }
                    }
                is PlayerUiEvent.ShowProgressBar -> {
                    // The event only asks for the bar; the player config decides whether it is
                    // shown or set to GONE.
                    if (viewModel.getPlayerConfig().showProgressBar) {
                        largeProgressBar.visibility = View.VISIBLE
                    } else {
                        largeProgressBar.visibility = View.GONE
                    }
                }
                is PlayerUiEvent.HideValvoroWelcomeMessage -> {
                    hideLogoAndProgress()
                }
                is PlayerUiEvent.EnableStreamPlayerUi -> {
                    hideProgressBars()
                }
                is PlayerUiEvent.DisableStreamPlayerUi -> {
                    // This branch can only show the bar; when showProgressBar is false, the bar's
                    // visibility stays as it was.
                    if (event.showProgressBar) {
                        largeProgressBar.visibility = View.VISIBLE
                    }
                }
                is PlayerUiEvent.BlackoutStart -> with(event) {
                    // Both blackout branches act only when their flags are set; on finish the
                    // message becomes INVISIBLE, so it keeps its layout space.
                    if (needDefaultBlackoutMessage) {
                        hideProgressBars()
                        hideLogoAndProgress()

                        defaultBlackoutMessage.visibility = View.VISIBLE
                    }
                }
                is PlayerUiEvent.BlackoutFinish -> with(event) {
                    if (needHideBlackoutMessage) {
                        defaultBlackoutMessage.visibility = View.INVISIBLE
                    }
                }
                is PlayerUiEvent.FinishActivity -> {
                    activity?.finish()
                }
                is PlayerUiEvent.UpdateMuteState -> {
                    liveStreamVideoPanel.setMuted(viewModel.isMuted())
                }
                is PlayerUiEvent.DismissDialog -> {
                    currentDialog?.dismiss()
                }
                is PlayerUiEvent.AdClick -> {
                    // Posting through mainHandler runs the ad-click dialog later, not inside this
                    // emit call.
                    mainHandler.post {
                        showAdClickedDialog(event.value)
                    }
                }
                is PlayerUiEvent.ShowRecordedBroadcasts -> {
                    // Before the recorded broadcasts open, the player is told its content is
                    // PAUSED and then paused; with no presenter, this step is skipped and the view
                    // still opens.
                    viewModel.videoPanelPresenter?.apply {
                        player.onContentStateChanged(player.contentType.withState(VideoPlayer.State.PAUSED))
                        pause()
                    }

                    recordedBroadcastsView?.showView()
                    recordedBroadcastsView?.requestFocus()
                }

                is PlayerUiEvent.UpdatePrograms -> {
                    recordedBroadcastsView?.setPrograms(viewModel.getPrograms())
                }
                is PlayerUiEvent.NexVodProgram -> {
                }

                is PlayerUiEvent.CatchupIsUnAvailable -> {
                    // This shows the placeholder and the unavailable message, hides the list and
                    // spinner, then makes the whole view visible.
                    recordedBroadcastsView?.apply {
                        viewWillBeShown.showView()
                        recyclerView.hideView()
                        catchupIsUnAvailable.showView()
                        spinner.hideView()
                    }
                    recordedBroadcastsView?.showView()
                }

                is PlayerUiEvent.ContentModeChanged -> {
                    updateLiveControls(event.contentMode)
                }
            }
        }
    }
}
