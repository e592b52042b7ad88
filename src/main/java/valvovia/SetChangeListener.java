/*
 * Abstract listener whose subclasses handle a set passed to onSetChanged.
 */
package valvovia;

import java.util.Set;

public abstract class SetChangeListener {
    public abstract void onSetChanged(Set set);
}
