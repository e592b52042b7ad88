/*
 * A FloatMapper that returns its input unchanged; for example, 0.5 maps to 0.5.
 */
package valvovia;

public final class IdentityFloatMapper implements FloatMapper {
    @Override
    public final float map(float f) {
        return f;
    }
}
