/*
 * Copies every animator duration-scale change into the owner's holder, so code that reads
 * durationScale sees the latest value reported.
 */
package valvovia;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
   public final AdSubscriptions owner;

   public DurationScaleListener(AdSubscriptions owner) {
      this.owner = owner;
   }

   @Override
   public final void onChanged(float scale) {
      ((DurationHolder)this.owner.holder).durationScale = scale;
   }
}
