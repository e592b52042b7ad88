/*
 * Each timer tick launches a coroutine in the view model's scope. It reads the player position and
 * updates progress, skip-button state and the playback-started flag. It may then hand an auto-next
 * check to onCheckPlayerProgress on the IO dispatcher. It shares view model state: resumePosition,
 * isPlaybackStarted, needsPlayerRestart, downloadState and pendingDeleteItems.
 */
package com.belroro.mvvm.player

import androidx.lifecycle.viewModelScope
import com.belroro.entity.PlayBackEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimerTask

/**
 * Timer task to update progress time and check for player times
 */
class PlayerProgressTimerTask(private val viewModel: PlayerViewModel) : TimerTask() {

    override fun run() {
        // viewModelScope runs on the main dispatcher, so this state is read and written there
        // rather than on the timer thread.
        viewModel.viewModelScope.launch {
            val player = viewModel.playerHelper.player
            if (player != null) {
                val currentPosition = player.currentPosition

                if (viewModel.playBackEntity.value != PlayBackEntity.EMPTY) {
                    viewModel.playBackEntity.value.copy().apply {
                        // Position is in milliseconds and duration in seconds, hence the factor of
                        // 1000: 30000 ms into a 120 s video gives 100*30000/120000 = 25.
                        viewModel.progressPercent.value = (100 * currentPosition / (durationSeconds * 1000)).toDouble()
                        val showDuringIntro = (currentPosition > introStart) && (currentPosition < introEnd)
                        // if need to skip RECAP | INTRO
                        val showDuringPlot = (!showDuringIntro) && (recapLength > 0) && (currentPosition < recapEnd)
                        // A recap button is withheld while needsPlayerRestart is set, but an intro
                        // button is shown regardless.
                        val visible = (showDuringPlot && !viewModel.needsPlayerRestart) ||
                                (showDuringIntro)

                        // 1: skip intro, 0: skip recap, -1: nothing to skip
                        val skipType = when {
                            showDuringIntro -> 1
                            showDuringPlot -> 0
                            else -> -1
                        }
                        viewModel.skipButtonVisible.value = visible
                        // When the button is hidden, skipType keeps its last value.
                        if (visible && skipType > -1) {
                            viewModel.skipType.value = skipType
                        }
                        // runs once, when playback passes the resume position
                        if (!viewModel.isPlaybackStarted && currentPosition > viewModel.resumePosition) {
                            viewModel.isPlaybackStarted = true
                            viewModel.onPlaybackStarted()
                        }

                        if (currentPosition > viewModel.resumePosition && viewModel.playBackEntity.value.autoNext) {
                            val state = viewModel.downloadState
                            // Skips the check when the current download is already queued for
                            // deletion.
                            if (state != null && viewModel.pendingDeleteItems.contains(state.video) == false) {
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    onCheckPlayerProgress(
                                        viewModel,
                                        state
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
