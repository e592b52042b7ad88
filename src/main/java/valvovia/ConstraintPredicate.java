/*
 * Adapts a DiskStore source into a ConstraintController whose kind selects which boolean flag in a
 * WorkSpec's j block counts as a constraint, while track wraps a producer block in a channel flow.
 */
package valvovia;

import androidx.work.impl.model.WorkSpec;

public final class ConstraintPredicate implements ConstraintController {
   public final int kind;
   public final DiskStore source;

   public ConstraintPredicate(DiskStore source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final ChannelFlowBuilder track(NetworkConstraints constraints) {
      constraints.getClass();
      FlowProducerBlock block = new FlowProducerBlock(this, null, 13);
      return new ChannelFlowBuilder(block, kotlin.coroutines.g.b, -2, BufferOverflow.SUSPEND);
   }

   @Override
   public final boolean isConstrained(WorkSpec spec) {
      // Kind 0 reads flag c, kind 1 reads e, and any other kind falls back to f, so an unknown
      // kind never throws.
      switch(this.kind) {
      case 0:
         return spec.j.c;
      case 1:
         return spec.j.e;
      default:
         return spec.j.f;
      }
   }
}
