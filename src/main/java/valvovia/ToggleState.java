/*
 * Holds a fixed enabled flag, an atomic slot for a pending value starting at null, and a Compose
 * float state for a level starting at 0.
 */
package valvovia;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import java.util.concurrent.atomic.AtomicReference;

public final class ToggleState {
    public final boolean enabled;
    public final AtomicReference pending = new AtomicReference<>(null);
    /**
     * Being snapshot state, writes to level are observed by composition reading it.
     */
    public final MutableFloatState level = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
