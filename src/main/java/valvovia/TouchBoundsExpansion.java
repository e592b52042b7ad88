/*
 * Describes a fixed touch bounds expansion: 10 at start and end, 40 at top and bottom, layout
 * direction aware, as toString prints.
 */
package valvovia;

public final class TouchBoundsExpansion {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every compared value is a constant, so any two instances are equal, and hashCode is
        // likewise one constant to match.
        return (obj instanceof TouchBoundsExpansion) && DimensionUtils.equalsImpl(10.0f, 10.0f) && DimensionUtils.equalsImpl(40.0f, 40.0f) && DimensionUtils.equalsImpl(10.0f, 10.0f) && DimensionUtils.equalsImpl(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        int hash = StringBuilderUtils.mixFloat(40.0f, StringBuilderUtils.mixFloat(10.0f, StringBuilderUtils.mixFloat(40.0f, Float.hashCode(10.0f) * 31, 31), 31), 31);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        return "DpTouchBoundsExpansion(start=" + DimensionUtils.toStringImpl(10.0f) + ", top=" + DimensionUtils.toStringImpl(40.0f) + ", end=" + DimensionUtils.toStringImpl(10.0f) + ", bottom=" + DimensionUtils.toStringImpl(40.0f) + ", isLayoutDirectionAware=true)";
    }
}
