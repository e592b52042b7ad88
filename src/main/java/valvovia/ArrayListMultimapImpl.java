package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import com.google.common.collect.Maps;

public final class ArrayListMultimapImpl extends MultimapBase {
    public final transient int expectedValuesPerKey;

    public ArrayListMultimapImpl() {
        super(Maps.newHashMapWithExpectedSize(12));
        ViewModelScopeExt.requireNonNegative(3, "expectedValuesPerKey");
        this.expectedValuesPerKey = 3;
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList<>(this.expectedValuesPerKey);
    }
}
