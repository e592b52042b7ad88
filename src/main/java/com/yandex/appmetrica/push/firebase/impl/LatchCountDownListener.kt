package com.yandex.appmetrica.push.firebase.impl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

/**
 * Listener that decrement the passed [CountDownLatch]
 * after result of firebase request
 */
internal class LatchCountDownListener<TResult>(private val latch: CountDownLatch) :
    OnCompleteListener<String> {
    /**
     * Counts down on every completion, whether the task succeeded, failed or was cancelled.
     */
    override fun onComplete(task: Task<String>) {
        latch.countDown()
    }
}
