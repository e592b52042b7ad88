package com.belroro.mvvm.settings.help

import android.os.CountDownTimer

/**
 * [CountDownTimer] reporting the remaining wait time to [model] every second.
 */
class WaitCountDownTimer(millisInFuture: Long, private val model: SettingsHelpViewModel) :
    CountDownTimer(millisInFuture, 1_000) {
    override fun onTick(millisUntilFinished: Long) {
        // Sets the remaining seconds as an Int.
        model.waitSeconds.setValue((millisUntilFinished / 1_000).toInt() )
    }

    override fun onFinish() {
        model.isWaiting.setValue(false)
    }
}
