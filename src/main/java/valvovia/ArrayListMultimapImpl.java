/*
 * Multimap backed by a hash map presized for 12 keys, where each key's values are kept in an
 * ArrayList created with room for three values.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

public final class ArrayListMultimapImpl extends MapBasedMultimap {
    /**
     * Fixed at 3 by the constructor; it only sets each new list's starting capacity, and the list
     * still grows past it.
     */
    public final transient int expectedValuesPerKey;

    public ArrayListMultimapImpl() {
        super(Maps.newHashMapWithExpectedSize(12));
        Preconditions.checkArgument(3 >= 0, "expectedValuesPerKey cannot be negative but was: %s", 3);
        this.expectedValuesPerKey = 3;
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList<>(this.expectedValuesPerKey);
    }
}
