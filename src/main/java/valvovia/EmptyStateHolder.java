/*
 * Holds one shared ValueHolder that wraps Unit, created once at class load.
 */
package valvovia;

import kotlin.Unit;

public abstract class EmptyStateHolder {
    public static final ValueHolder EMPTY_STATE;

    static {
        EMPTY_STATE = new ValueHolder(Unit.INSTANCE);
    }
}
