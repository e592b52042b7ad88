/*
 * Suspends a coroutine until the next frame of the held Choreographer and resumes it through a
 * FrameCallback that carries the caller's onFrame function. When frameSource drives the same
 * choreographer, callbacks are batched in its list under its lock. Otherwise each wait posts its
 * own callback. Either way a cancellation handler is attached before the wait result is returned.
 */
package valvovia

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ChoreographerFrameClock(
    @JvmField val choreographer: Choreographer,
    @JvmField val frameSource: FrameSource
) : FrameClock {

    /**
     * The clock contributes exactly one element, itself, so folding a context that holds it
     * applies the operation once.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override fun awaitFrame(continuation: Continuation<*>, onFrame: Function1<*, *>): Any? {
        val frameSource = this.frameSource
        val cancellable = CancellableSuspension(1, ContinuationIntercepts.intercepted(continuation))
        cancellable.prepare()
        val callback = FrameCallback(cancellable, this, onFrame)
        if (frameSource.choreographer == choreographer) {
            // The frame source drives this choreographer: queue the callback there and post its shared callback once.
            synchronized(frameSource.lock) {
                frameSource.callbacks.add(callback)
                // callbackPosted is read and set under the same lock as the list add, so
                // concurrent waiters in one frame share a single post of
                // frameSource.frameCallback.
                if (!frameSource.callbackPosted) {
                    frameSource.callbackPosted = true
                    frameSource.choreographer.postFrameCallback(frameSource.frameCallback)
                }
            }
            // The cancellation handler is built from frameSource and this callback.
            cancellable.invokeOnCancel(CallbackRemover(0, frameSource, callback))
        } else {
            choreographer.postFrameCallback(callback)
            cancellable.invokeOnCancel(io.sentry.android.replay.capture.e(9, this, callback))
        }
        return cancellable.awaitResult()
    }
}
