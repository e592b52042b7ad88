/*
 * Counts the phone resend lock down in one-second ticks, writing the time left and the resend
 * label into the view model each tick, then unlocking resend and restoring the plain send label
 * when it finishes.
 */
package com.belroro.mvvm.auth.restore

import android.os.CountDownTimer
import com.belroro.R
import com.belroro.widget.compose.widget.formatDuration

class PhoneRestoreTimer(
    millis: Long,
    private val model: RestorePasswordViewModel
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Stores the raw milliseconds left, not seconds, and the label below formats that same
        // value.
        model.remainingSeconds.value = millisUntilFinished.toInt()
        val formattedTime: String = formatDuration(model.remainingSeconds.value.toLong())
        model.resendText.value =
            model.resourceReader.getString(R.string.restore_request_resend, formattedTime)
    }

    override fun onFinish() {
        model.isTimerActive.value = false
        model.isResendBlocked = false
        model.resendText.value = model.resourceReader.getString(R.string.restore_request_send)
    }
}
