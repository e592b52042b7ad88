package valvovia;

/**
 * A chart axis: values between {@link #min} and {@link #max}, mapped by {@link #forward} and
 * read back by {@link #inverse}.
 */
public final class ChartScale {
    public final ChartMapping forward;
    public final ChartMapping inverse;
    public final double min;
    public final double max;

    public ChartScale(ChartMapping forward, ChartMapping inverse, double min, double max) {
        this.forward = forward;
        this.inverse = inverse;
        this.min = min;
        this.max = max;
    }
}
