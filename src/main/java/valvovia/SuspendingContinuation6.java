/*
 * Acts as the continuation for SafeCallWrapper.resumeOrRecover. invokeSuspend stores the resumed
 * result, sets the top bit of label while keeping its lower bits, and calls resumeOrRecover again
 * with null arguments and this object as the continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendingContinuation6 extends ContinuationImpl {
   public SafeCallWrapper receiver;
   // The resume lambda of resumeOrRecover, kept across its suspension point.
   public Function1 wrapper;
   public Object result;
   public int label;
   public final SafeCallWrapper thunk;

   public SuspendingContinuation6(SafeCallWrapper thunk, Continuation completion) {
      super(completion);
      this.thunk = thunk;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.thunk.resumeOrRecover(null, null, this);
   }
}
