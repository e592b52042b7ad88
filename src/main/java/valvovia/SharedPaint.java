/*
 * Holds one static Paint, created once with flags 3, for common use.
 */
package valvovia;

import android.graphics.Paint;

public abstract class SharedPaint {
    public static final Paint paint = new Paint(3);
}
