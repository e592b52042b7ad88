/*
 * Immutable horizontal alignment given as a bias, where -1 is the start edge, 0 the centre and 1
 * the end edge.
 */
package valvovia;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float f) {
        this.bias = f;
    }

    /**
     * Computes (1 + bias) times half the free space. For example, size 20 in space 100 gives 40 at
     * bias 0 and 80 at bias 1. In right-to-left layouts the bias is negated, so bias 1 gives 0.
     */
    public final int calculateX(int size, int space, LayoutDirection textDirection) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        float bias = this.bias;
        return Math.round((1.0f + (textDirection != ltr ? bias * -1.0f : bias)) * ((space - size) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias horizontalBias = (HorizontalBias) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode.
        return Float.compare(this.bias, horizontalBias.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Horizontal(bias=").append(this.bias).append(')').toString();
    }
}
