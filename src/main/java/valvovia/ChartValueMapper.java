/*
 * Maps a number through a ChartScale in a direction chosen by mode. Mode 0 clamps the input to
 * [min, max] and then applies the forward mapping. Any other mode applies the inverse mapping and
 * clamps its output instead.
 */
package valvovia;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ChartValueMapper extends LambdaBase implements Function1<Object, Object> {
    public final /* synthetic */ int mode;
    public final /* synthetic */ ChartScale scale;

    public /* synthetic */ ChartValueMapper(ChartScale chartScale, int i) {
        super(1);
        this.mode = i;
        this.scale = chartScale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        ChartScale chartScale = this.scale;
        switch (i) {
            case 0:
                // Example: with min 0 and max 10, an input of 15 is first clamped to 10 and then
                // mapped forward.
                double value = ((Number) obj).doubleValue();
                return chartScale.forward.map(RangesKt.coerceIn(value, chartScale.min, chartScale.max));
            default:
                double value2 = ((Number) obj).doubleValue();
                // Here the clamp comes after mapping, so the returned value always lies inside
                // [min, max].
                return RangesKt.coerceIn(chartScale.inverse.map(value2), chartScale.min, chartScale.max);
        }
    }
}
