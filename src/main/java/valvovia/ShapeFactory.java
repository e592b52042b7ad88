/*
 * Abstract factory that returns a Path for a width, height, left and top.
 */
package valvovia;

import android.graphics.Path;

public abstract class ShapeFactory {

    public abstract Path createShape(
            float width, float height, float left, float top);
}
