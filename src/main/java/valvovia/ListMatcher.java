package valvovia;

import java.util.ArrayList;

/**
 * Compares two lists of items.
 */
public interface ListMatcher
{
    /**
     * Returns whether the old and new item lists match under the implementer's rule.
     */
    boolean match(ArrayList oldItems, ArrayList newItems);
}
