/*
 * Describes a font either by a Typeface, with resourceId 0, or by a resource id, with a null
 * typeface.
 */
package valvovia;

import android.graphics.Typeface;

public final class FontSpec {
    public final int resourceId;
    public final Typeface typeface;

    public FontSpec(Typeface typeface) {
        this.typeface = typeface;
        this.resourceId = 0;
    }

    public FontSpec(int i) {
        this.typeface = null;
        this.resourceId = i;
    }
}
