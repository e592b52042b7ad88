package valvovia;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;

/**
 * Builds an Outline from a packed size, a direction and a density.
 */
public interface FrameFactory {
    Outline createFrame(long key, TextDirection2 id, Density from);
}
