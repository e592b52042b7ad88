/*
 * Holds a fixed lookup from Compose vector converters to a float scale for each animated value
 * type.
 */
package valvovia;

import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;

public abstract class AnimationScaleDefaults {
   /**
    * Keys are converter objects, so a lookup needs the converter for that same value type. Float
    * maps to 0.01, Offset and Size map to 0.4, and every other listed type maps to 1.0. A type not
    * listed has no entry, so a plain map lookup for it returns null.
    */
   public static final Map DEFAULT_SCALES = MapsKt.mapOf(
      new Pair[]{
         new Pair<>(VectorConvertersKt.getVectorConverter(IntCompanionObject.INSTANCE), 1.0F),
         new Pair<>(VectorConvertersKt.getVectorConverter(IntOffset.Companion), 1.0F),
         new Pair<>(VectorConvertersKt.getVectorConverter(IntSize.Companion), 1.0F),
         new Pair<>(VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), 0.01F),
         new Pair<>(VectorConvertersKt.getVectorConverter(Rect.Companion), 1.0F),
         new Pair<>(VectorConvertersKt.getVectorConverter(Dp.Companion), 1.0F),
         new Pair<>(VectorConvertersKt.getVectorConverter(DpOffset.Companion), 1.0F),
         new Pair<>(VectorConvertersKt.getVectorConverter(Offset.Companion), 0.4F),
         new Pair<>(VectorConvertersKt.getVectorConverter(Size.Companion), 0.4F)
      }
   );
}
