/*
 * Mutable holder for a list, a Compose ScopeUpdateScope and a value, with no methods.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;
import java.util.ArrayList;

public final class PendingState {
    public ArrayList items;
    public ScopeUpdateScope callback;
    public Object value;
}
