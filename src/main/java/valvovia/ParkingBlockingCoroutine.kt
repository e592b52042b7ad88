/*
 * A coroutine that records which thread owns it and, on completion, wakes that thread with
 * LockSupport.unpark if completion ran elsewhere, so an owner parked while waiting can go on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import java.util.concurrent.locks.LockSupport

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
public class ParkingBlockingCoroutine<T> public constructor(parentContext: CoroutineContext, ownerThread: Thread, continuation: EventLoop?) : AbstractCoroutine<T>(parentContext, true, true) {
  public final val ownerThread: Thread

  public final val continuation: EventLoop?

  // Wakes the blocked owner thread when completion happens on another thread.
  public override fun afterCompletion(result: Any?) {
    val currentThread: Thread = Thread.currentThread();
    if (currentThread !== this.ownerThread) {
      LockSupport.unpark(this.ownerThread);
    }
  }

  init {
    this.ownerThread = ownerThread;
    this.continuation = continuation;
  }
}
