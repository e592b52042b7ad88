/*
 * Continuation for ChunkRelay.emit. On resume it stores the result, sets the sign bit of its state
 * label and re-enters emit with a null value and itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends Continuation3 {
   public Object result;
   public int continuationState;
   public final ChunkRelay owner;

   public EmitContinuation2(ChunkRelay owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.continuationState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
