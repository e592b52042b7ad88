/*
 * Sends one event through the sender taken from the app module, then blocks the calling thread on
 * a latch with a count of one. Both callbacks wrap a single SendCallbackState that holds the
 * event, the batch flag, the retry delay and limit, and the latch. The error callback is also
 * given the sender itself.
 */
package valvovia

import android.content.Context
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import java.util.concurrent.CountDownLatch

class EventSender2 {
    @JvmField
    var isStopped: Boolean = false

    companion object {
        @JvmStatic
        fun sendEvent(
            context: Context,
            configuration: Configuration,
            deviceUuid: String,
            event: Event,
            linkedEvent: Any?,
            failedDelay: Int,
            maxRetriesCount: Int,
            endOfBatch: Boolean,
            sync: Boolean,
        ) {
            // The latch reaches the callbacks only through the state object, and the wait below
            // ends only when its count drops to zero.
            val countDownLatch = CountDownLatch(1)
            val appModule = AppModuleHolder.appModule
            val galvenorEventSender = appModule.galvenorEventRepository.getGalvenorEventSender()

            val state = SendCallbackState(
                event = event,
                endOfBatch = endOfBatch,
                context = context,
                linkedEvent = linkedEvent,
                failedDelay = failedDelay,
                maxRetriesCount = maxRetriesCount,
                latch = countDownLatch
            )

            // Both callbacks wrap the same state instance, so whichever one fires works on the
            // same latch and retry settings.
            galvenorEventSender.sendEvent(
                configuration = configuration,
                deviceUUID = deviceUuid,
                event = event,
                sync = sync,
                successCallback = SendResultCallback(state),
                errorCallback = SendResultCallback(state, galvenorEventSender)
            )

            // await has no timeout, so this call blocks for as long as the latch stays up. An
            // interrupt is logged and the interrupt flag restored, and sendEvent then returns without rethrowing.
            try {
                countDownLatch.await()
            } catch (e: InterruptedException) {
                GalvenorLoggerImpl.d(
                    "doWork -> sending was interrupted",
                    linkedEvent,
                    e
                )
                // Restoring the flag lets code further up the stack still see the interrupt.
                Thread.currentThread().interrupt()
            }
        }
    }
}
