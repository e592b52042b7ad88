/*
 * Immutable path segment holding two relative control offsets, (dx1, dy1) and (dx2, dy2). It has
 * value-based equality, hashing and a readable string form.
 */
package valvovia;

public final class RelativeReflectiveCurve extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeReflectiveCurve(float f, float f2, float f3, float f4) {
        super(2);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveCurve)) {
            return false;
        }
        RelativeReflectiveCurve relativeReflectiveCurve = (RelativeReflectiveCurve) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==. This
        // keeps equals consistent with the Float.hashCode values used in hashCode.
        return Float.compare(this.dx1, relativeReflectiveCurve.dx1) == 0 && Float.compare(this.dy1, relativeReflectiveCurve.dy1) == 0 && Float.compare(this.dx2, relativeReflectiveCurve.dx2) == 0 && Float.compare(this.dy2, relativeReflectiveCurve.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order dx1, dy1, dx2, dy2 with multiplier 31, as ((h(dx1)*31 +
        // h(dy1))*31 + h(dx2))*31 + h(dy2). Int overflow wraps silently.
        return Float.hashCode(this.dy2) + (Float.hashCode(this.dx2) + (Float.hashCode(this.dy1) + Float.hashCode(this.dx1) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        sb.append(this.dy2);
        sb.append(')');
        return sb.toString();
    }
}
