package valvovia;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcPathBuilder extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath cornerPath, float angle, float interpolation, float size) {
        float radius = size * interpolation;
        // Starts at (0, radius) with the shadow from 180 degrees over 90, as the corner is drawn.
        cornerPath.reset(0.0f, radius, 180.0f, 90.0f);
        float diameter = radius * 2.0f;
        // A quarter arc from 180 degrees on the circle in (0, 0, diameter, diameter): it ends at
        // the 270 degree point, about (radius, 0), and its shadow follows it.
        cornerPath.addArc(0.0f, 0.0f, diameter, diameter, 180.0f, 90.0f);
    }
}
