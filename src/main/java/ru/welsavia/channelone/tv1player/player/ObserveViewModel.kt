/*
 * Keeps the fragment's live panel in sync with three view model flows, each collected in its own
 * coroutine. Program updates refresh times, title and live controls; timestamp updates move the
 * panel position.
 */
package ru.welsavia.channelone.tv1player.player

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.util.TimeUtils

private suspend fun ValvoroTVPlayerFragment.observeViewModel() {
    // Collectors are cancelled when the view drops below STARTED and relaunched on return; this
    // call suspends until the lifecycle is destroyed.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.currentLiveStream
                .collect { liveStream ->
                    Log.e("+++ FRAGMENT", "!!!! update liveStream: ${liveStream}")
                }
        }
        launch {
            viewModel.liveProgram
                .collect { program ->
                    Log.e("+++ FRAGMENT", "!!!! update program: ${program}")
                    // Programs whose id is not an integer, such as an empty id, are only logged
                    // and leave the panel unchanged.
                    if (program.programId.toIntOrNull() != null) {
                        liveStreamVideoPanel.setProgramTimes(program)
                        val title = program.titles.firstOrNull()?.title ?: ""
                        liveStreamVideoPanel.setProgramTitle(title)
                        updateLiveControls(viewModel.contentMode.value)
                    }
                }
        }
        launch {
            viewModel.currentTimestamp
                .collect { timestamp ->
                    val date = timestamp.toLong()
                    Log.e("+++ FRAGMENT", "!!!! update timestamp. human: ${TimeUtils.formatDateTime(date)}, timestamp = $date")
                    liveStreamVideoPanel.setProgramPosition(date)
                }
        }
    }
}
