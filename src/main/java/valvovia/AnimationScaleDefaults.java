package valvovia;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class AnimationScaleDefaults {
   public static final Map DEFAULT_SCALES = MapsKt.mapOf(
      new Pair[]{
         new Pair<>(ComposeHelpers.integerConverter, 1.0F),
         new Pair<>(ComposeHelpers.integerOffsetConverter, 1.0F),
         new Pair<>(ComposeHelpers.integerSizeConverter, 1.0F),
         new Pair<>(ComposeHelpers.floatConverter, 0.01F),
         new Pair<>(ComposeHelpers.integerRectConverter, 1.0F),
         new Pair<>(ComposeHelpers.integerPairConverter, 1.0F),
         new Pair<>(ComposeHelpers.integerVectorConverter, 1.0F),
         new Pair<>(ComposeHelpers.offsetConverter, 0.4F),
         new Pair<>(ComposeHelpers.sizeConverter, 0.4F)
      }
   );
}
