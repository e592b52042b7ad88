/*
 * A zero-argument predicate that is true when forced is set or the source's current fraction
 * exceeds 0.5. With forced off, a fraction of 0.5 gives false and 0.51 gives true.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class ThresholdCondition implements Function0 {
    public final boolean forced;
    public final FractionSource source;

    public ThresholdCondition(boolean z, FractionSource progressSource) {
        this.forced = z;
        this.source = progressSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(this.forced || ((Number) this.source.fraction.getValue()).floatValue() > 0.5f);
    }
}
