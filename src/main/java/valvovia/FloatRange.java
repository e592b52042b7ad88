package valvovia;

/**
 * Contract for a float interval: its bounds, two membership tests, emptiness and conversion to a
 * Keyframe.
 */
public interface FloatRange {
    boolean contains(float f);

    boolean containsExclusive(float f);

    float end();

    boolean isEmpty();

    float start();

    com.airbnb.lottie.value.Keyframe toRange();
}
