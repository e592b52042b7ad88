/*
 * Wraps one fixed boolean as a Compose State; getValue always returns it boxed as an Object.
 */
package valvovia;

import androidx.compose.runtime.State;

public final class BooleanState implements State {
    public final boolean value;

    public BooleanState(boolean z) {
        this.value = z;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
