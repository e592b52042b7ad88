/*
 * Returns a boxed float on every call. The result is 0 when DimensionUtils.compare ranks threshold
 * above 200, and otherwise it is value; neither field changes after construction.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class ThresholdSupplier implements Function0 {

    public final float threshold;
    public final float value;

    public ThresholdSupplier(float threshold, float value) {
        this.threshold = threshold;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        float f = DimensionUtils.compare(this.threshold, 200.0f) > 0 ? 0.0f : this.value;
        return DimensionUtils.box(f);
    }
}
