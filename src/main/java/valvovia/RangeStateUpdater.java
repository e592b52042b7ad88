/*
 * Passes a scroll delta to the state's onDelta and records which way the consumed amount went. A
 * NaN delta returns 0 without touching the state.
 */
package valvovia;

public final class RangeStateUpdater implements FloatMapper {
    public final DeltaScrollState state;

    public RangeStateUpdater(DeltaScrollState deltaScrollState) {
        this.state = deltaScrollState;
    }

    @Override // valvovia.FloatMapper
    public final float map(float f) {
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        DeltaScrollState scrollState = this.state;
        float consumed = ((Number) scrollState.onDelta.invoke(Float.valueOf(f))).floatValue();
        // Example: consumed 5 sets forward true and backward false, while consumed 0 sets both to
        // false.
        scrollState.canScrollForward.setValue(Boolean.valueOf(consumed > 0.0f));
        scrollState.canScrollBackward.setValue(Boolean.valueOf(consumed < 0.0f));
        return consumed;
    }
}
