/*
 * Composable callback that draws a margin spacer of the stored size, horizontal or vertical
 * depending on variant.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
   public final int variant;
   public final float value;
   public final int flags;

   public ScreenContentLambda3(final float value, final int flags, final int variant) {
      super();
      this.variant = variant;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      final int variant = this.variant;
      final Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Variant 0 gives a horizontal spacer, and any other value, e.g. 1, gives a vertical one.
      switch (variant) {
         case 0: {
            // Bit 0 is ORed into the stored flags before ResultUtils adjusts them, e.g. flags 0
            // becomes 1.
            final int changedFlags = ResultUtils.updateChangedFlags(this.flags | 0x1);
            ComposeSpacersKt.HorizontalMarginSpacer(this.value, composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            final int changedFlags = ResultUtils.updateChangedFlags(this.flags | 0x1);
            ComposeSpacersKt.VerticalMarginSpacer(this.value, composer, changedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
