/*
 * An indexed source of slot items: lookup by index, reverse lookup by instance, binding into a
 * Composer, and a count; item types default to null.
 */
package valvovia;

import androidx.compose.runtime.Composer;

public interface SlotAdapter {
    Object get(int i);

    default Object getItemType(int index) {
        return null;
    }

    int indexOf(Object instance);

    void bind(int index, Object instance, Composer composer, int flags);

    int size();
}
