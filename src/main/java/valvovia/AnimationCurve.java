package valvovia;

public interface AnimationCurve extends FlowOptions {
    @Override
    default VectorAnimator createAnimator(FunctionPair twoWayVectorConverter) {
        // The converter argument is ignored. The animator always wraps this curve.
        return new FloatVectorAnimator(this);
    }

    long getDuration(float initialValue, float targetValue, float initialVelocity);

    float getValue(long playTime, float initialValue, float targetValue, float initialVelocity);

    float getVelocity(long playTime, float initialValue, float targetValue, float initialVelocity);

    /**
     * Evaluates the curve at its full duration, which gives the value where it settles for these
     * inputs.
     */
    default float interpolate(float initialValue, float targetValue, float initialVelocity) {
        return getValue(getDuration(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }
}
