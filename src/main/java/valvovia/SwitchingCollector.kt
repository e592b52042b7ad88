/*
 * Collects a flow so that each new value replaces the work started for the previous one. emit
 * cancels the Job held in the shared adManager reference, waits for it with join, and then
 * launches action on the new value. The UNDISPATCHED start runs the action in the caller's thread
 * until its first suspension. The two mode branches differ only in which
 * AnchoredDragFinishedSignal class is passed to cancel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.material.AnchoredDragFinishedSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

public class SwitchingCollector<T>(
    private val adManager: kotlin.jvm.internal.Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val action: suspend T.() -> Unit,
    private val mode: Int
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    when (mode) {
      0 -> {
        adManager.element?.let {
          it.cancel(AnchoredDragFinishedSignal())
          it.join()
        }
        adManager.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
          action(value)
        }
      }

      else -> {
        adManager.element?.let {
          it.cancel(androidx.compose.foundation.gestures.AnchoredDragFinishedSignal())
          it.join()
        }
        adManager.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
          action(value)
        }
      }
    }

  }
}
