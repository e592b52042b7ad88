package valvovia;

/**
 * Maps one float to another, as a scroll delta to the amount consumed.
 */
public interface FloatMapper {
    float map(float f);
}
