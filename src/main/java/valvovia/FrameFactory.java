package valvovia;

import androidx.compose.ui.unit.Density;

/**
 * Builds an ErrorSupport from a long key, a direction and a density.
 */
public interface FrameFactory {
    ErrorSupport createFrame(long key, TextDirection2 id, Density from);
}
