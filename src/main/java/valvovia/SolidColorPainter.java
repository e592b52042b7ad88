/*
 * Paints with one fixed color value, scaling its alpha by the requested opacity and removing any
 * shader. Equality and hashing follow that packed color value.
 */
package valvovia;

import android.graphics.Shader;

public final class SolidColorPainter extends FontFamilyHolder {
    public final long value;

    public SolidColorPainter(long j) {
        this.value = j;
    }

    @Override // valvovia.FontFamilyHolder
    public final void applyTo(float f, long size, PaintHolder paint) {
        // Paint alpha is reset to full because the opacity is folded into the color itself below.
        paint.setAlpha(1.0f);
        long j = this.value;
        // Only a fraction other than 1 rewrites the color: a color alpha of 0.8 with f = 0.5
        // yields alpha 0.4.
        if (f != 1.0f) {
            j = ColorAlpha.copyWithAlpha(ColorAlpha.alpha(j) * f, j);
        }
        paint.setColor(j);
        // A leftover shader would take precedence over the plain color, so it is cleared.
        if ((Shader) paint.shader != null) {
            paint.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColorPainter)) {
            return false;
        }
        return LongValues.equal(this.value, ((SolidColorPainter) obj).value);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + ColorAlpha.describe(this.value) + ')';
    }
}
