/*
 * Declares a float curve timed in nanoseconds through three abstract methods for duration, value
 * and velocity. Default methods route Compose's FloatAnimationSpec nanosecond calls to those
 * three, so an implementer writes the curve once and Compose can drive it unchanged.
 */
package valvovia;

import androidx.compose.animation.core.FloatAnimationSpec;

/**
 * A float animation curve (times in nanoseconds). It is a compose FloatAnimationSpec, so its
 * vectorize wraps this curve in a VectorizedFloatAnimationSpec.
 */
public interface AnimationCurve extends FloatAnimationSpec {
    long getDuration(float initialValue, float targetValue, float initialVelocity);

    float getValue(long playTime, float initialValue, float targetValue, float initialVelocity);

    float getVelocity(long playTime, float initialValue, float targetValue, float initialVelocity);

    /**
     * Samples the curve at its own end: getDuration's result is passed back as the play time,
     * giving the value where the animation settles; a curve lasting 300_000_000 ns is read at that
     * instant.
     */
    default float interpolate(float initialValue, float targetValue, float initialVelocity) {
        return getValue(getDuration(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    /**
     * Passes straight through, so Compose and direct callers of getDuration see the same length.
     */
    @Override
    default long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        return getDuration(initialValue, targetValue, initialVelocity);
    }

    /**
     * Compose's play time is handed on unchanged, since both sides count in nanoseconds.
     */
    @Override
    default float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return getValue(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    /**
     * Velocity follows the same pass-through as value, with no unit conversion.
     */
    @Override
    default float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return getVelocity(playTimeNanos, initialValue, targetValue, initialVelocity);
    }
}
