package valvovia;

import androidx.compose.ui.unit.Density;

/**
 * What a draw cache is built against: the density, the layout direction and the packed size of the
 * area being drawn.
 */
public interface DrawCacheParams {
    Density getDensity();

    TextDirection2 getLayoutDirection();

    long getSize();
}
