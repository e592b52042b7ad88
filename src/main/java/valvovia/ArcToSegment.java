/*
 * Holds the seven parameters of an arc path segment as an immutable value and passes the constant
 * 3 to PathSegment. equals, hashCode and toString all cover the same seven fields in the same
 * order. Two segments built from equal arguments therefore compare equal and hash alike.
 */
package valvovia;

public final class ArcToSegment extends PathSegment {
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final float arcStartX;
    public final float arcStartY;

    public ArcToSegment(
            float horizontalEllipseRadius,
            float verticalEllipseRadius,
            float theta,
            boolean isMoreThanHalf,
            boolean isPositiveArc,
            float arcStartX,
            float arcStartY
    ) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    /**
     * Floats are compared with Float.compare, not ==. So NaN equals NaN, while 0.0f and -0.0f
     * count as different. This keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null and any other PathSegment type.
        if (!(other instanceof ArcToSegment)) {
            return false;
        }
        ArcToSegment otherSegment = (ArcToSegment) other;
        if (Float.compare(horizontalEllipseRadius, otherSegment.horizontalEllipseRadius) != 0) return false;
        if (Float.compare(verticalEllipseRadius, otherSegment.verticalEllipseRadius) != 0) return false;
        if (Float.compare(theta, otherSegment.theta) != 0) return false;
        if (isMoreThanHalf != otherSegment.isMoreThanHalf) return false;
        if (isPositiveArc != otherSegment.isPositiveArc) return false;
        if (Float.compare(arcStartX, otherSegment.arcStartX) != 0) return false;
        return Float.compare(arcStartY, otherSegment.arcStartY) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode uses the same bit pattern Float.compare relies on, so equal segments
        // always get equal hashes. Each field is folded in with the usual multiply-by-31 step.
        int result = Float.hashCode(horizontalEllipseRadius);
        result = 31 * result + Float.hashCode(verticalEllipseRadius);
        result = 31 * result + Float.hashCode(theta);
        result = 31 * result + Boolean.hashCode(isMoreThanHalf);
        result = 31 * result + Boolean.hashCode(isPositiveArc);
        result = 31 * result + Float.hashCode(arcStartX);
        result = 31 * result + Float.hashCode(arcStartY);
        return result;
    }

    @Override
    public final String toString() {
        // Prints the prefix "ArcTo" rather than the class name, for example
        // "ArcTo(horizontalEllipseRadius=1.0, verticalEllipseRadius=2.0, theta=0.0,
        // isMoreThanHalf=false, isPositiveArc=true, arcStartX=3.0, arcStartY=4.0)".
        StringBuilder sb = new StringBuilder();
        sb.append("ArcTo(horizontalEllipseRadius=");
        sb.append(horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(theta);
        sb.append(", isMoreThanHalf=");
        sb.append(isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(isPositiveArc);
        sb.append(", arcStartX=");
        sb.append(arcStartX);
        sb.append(", arcStartY=");
        sb.append(arcStartY);
        sb.append(')');
        return sb.toString();
    }
}
