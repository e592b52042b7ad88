/*
 * Holds the suspended state of fetchMediaScopeLinks on the repository so that call can resume
 * later. invokeSuspend saves the outcome and sets the sign bit of resumeState to mark a
 * resumption. It then re-enters the function with this continuation, which the function reads its
 * saved state from.
 */
package valvovia;

import com.belroro.repositories.mediascope.MediaScopeRepositoryImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeCall extends ContinuationImpl {
   public final MediaScopeRepositoryImpl source;
   public int resumeState;
   public Object result;

   public SuspendResumeCall(MediaScopeRepositoryImpl multiAdapter, Continuation completion) {
      super(completion);
      this.source = multiAdapter;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.resumeState |= Integer.MIN_VALUE;
      return this.source.fetchMediaScopeLinks(0L, 0, this);
   }
}
