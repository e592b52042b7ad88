/*
 * Runs a ten-second countdown that ticks every 100 ms. It publishes the remaining whole seconds
 * and the fraction of time left as read-only Compose state. On finishing, it sets both to zero and
 * calls onFinishAction. The timer is exposed so that callers can start and cancel it.
 */
package com.belroro.compose.player.composables.components

import android.os.CountDownTimer
import androidx.annotation.FloatRange
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf

class  PlayNextEpisodeTimerState(
    private val onFinishAction: () -> Unit
){
    private val remainingSeconds = mutableLongStateOf(10)
    val remainingSecondsState: State<Long> = remainingSeconds

    private val progress = mutableFloatStateOf(1f)
    @get:FloatRange(from = 1.0, to = 0.0)
    val progressState: State<Float> = progress

    private val durationMillis = 10000L
    val timer = object: CountDownTimer(durationMillis, 100) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds up, so the label keeps showing 10 until a full second has passed; 9050 ms
            // gives (9050 + 999) / 1000 = 10, and 8990 ms gives 9.
            remainingSeconds.longValue = (millisUntilFinished + 999L) / 1000L
            // A fraction of the full duration; 2500 ms left gives 0.25.
            progress.floatValue = millisUntilFinished/durationMillis.toFloat()
        }
        override fun onFinish() {
            remainingSeconds.longValue = 0
            progress.floatValue = 0f
            onFinishAction()
        }
    }

}
