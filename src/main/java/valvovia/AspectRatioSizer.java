package valvovia;

public final class AspectRatioSizer implements IntResolver {
    public final BoxWithConstraintsScopeImpl owner;

    public AspectRatioSizer(BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl) {
        this.owner = boxWithConstraintsScopeImpl;
    }

    @Override // valvovia.IntResolver
    public final int get(LazyMeasureScope lazyMeasureScope, int i, int i2) {
        // 16:9 height from max width, e.g. 320 gives 180; the fraction is truncated and the
        // arguments are unused.
        return (int) ((RangeBits.maxWidth(this.owner.constraints) * 9.0f) / 16.0f);
    }
}
