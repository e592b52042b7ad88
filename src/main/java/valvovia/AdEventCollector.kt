package valvovia


import kotlinx.coroutines.Job
import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class AdEventCollector : FlowCollector<Any?> {

  // 0 handles ad events, 1 handles the remaining ad time, 2 forwards values in another context
  @JvmField
  val kind: Int

  // The ad job, the ad canceller or the emit context, depending on kind
  @JvmField
  val target: Any

  // The callbacks or the captured thread context state, depending on kind
  @JvmField
  val state: Any?

  // The ad session or the downstream emit action, depending on kind
  @JvmField
  val handler: Any

  constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
    kind = 2
    target = emitContext
    // The thread context state is captured once here and passed to every emit, so each value is
    // delivered in emitContext with that same state.
    state = ThreadContextHelper.captureState(emitContext)
    val emitAction: suspend (Any?) -> Unit = { downstream.emit(it) }
    handler = emitAction
  }

  constructor(adJob: Job, callbacks: AdCallbacks2, adSession: AdSession) {
    kind = 0
    target = adJob
    state = callbacks
    handler = adSession
  }

  constructor(adSession: AdSession, canceller: AdCanceller, callbacks: AdCallbacks2) {
    kind = 1
    handler = adSession
    target = canceller
    state = callbacks
  }

  suspend fun onRemainingTime(remaining: Long) {
    val canceller = target as AdCanceller
    // Only a remaining time of exactly zero cancels the ad; every other value is ignored.
    if (remaining == 0L) {
      (handler as AdSession).adSettings.player?.send(AdCancelCommand(canceller))
      (state as AdCallbacks2).listener?.cancel(null)
      canceller.cancel()
      Log.d(TAG, "Ad cancelled")
    }
  }

  /**
   * Load events are ignored, and play and interaction events are only logged.
   */
  suspend fun onAdEvent(adEvent: AdEvent) {
    when (adEvent) {
      is AdLoadEvent -> {
      }

      is AdPlayEvent -> Log.d(TAG, "Ad playing")
      is AdStateError -> {
        (target as Job).cancel(null)
        (state as AdCallbacks2).listener?.cancel(null)
        (handler as AdSession).destroy()
        Log.d(TAG, "Ad stopped")
      }

      is AdInteractionEvent -> Log.d(TAG, "Ad Interaction")
    }
  }

  /**
   * The value's type must match kind: an AdEvent for 0 and a Number for 1, or the cast throws.
   */
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> onAdEvent(value as AdEvent)
      1 -> onRemainingTime((value as Number).toLong())
      else -> ContextSwitch.runInContext(
        target as CoroutineContext,
        value,
        state,
        handler as suspend (Any?) -> Unit
      )
    }
  }

  companion object {

    const val TAG = "AdViewer"
  }
}
