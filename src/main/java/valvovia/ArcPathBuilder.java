package valvovia;

public final class ArcPathBuilder extends ComposeHelpers4 {
    @Override
    public final void applyLayout(CornerPath cornerPath, float interpolation, float size) {
        float radius = size * interpolation;
        cornerPath.start(radius, 180.0f, 90.0f);
        float diameter = radius * 2.0f;
        ArcSegment arcSegment = new ArcSegment(0.0f, 0.0f, diameter, diameter);
        arcSegment.startAngle = 180.0f;
        arcSegment.sweepAngle = 90.0f;
        cornerPath.operations.add(arcSegment);
        ArcShadow arcShadow = new ArcShadow(arcSegment);
        cornerPath.connectShadow(180.0f);
        cornerPath.shadowOperations.add(arcShadow);
        cornerPath.currentShadowAngle = 270.0f;
        // End point of the arc at 270 degrees on its bounding circle
        float center = (0.0f + diameter) * 0.5f;
        float halfSize = (diameter - 0.0f) / 2.0f;
        // cos 270° is about 0 and sin 270° is −1, so the end point is about (radius, 0).
        cornerPath.endX = ((float) Math.cos(Math.toRadians(270.0))) * halfSize + center;
        cornerPath.endY = halfSize * ((float) Math.sin(Math.toRadians(270.0))) + center;
    }
}
