package valvovia;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListMultimapImpl extends MultimapBase {
    public final transient int expectedValuesPerKey;

    public ArrayListMultimapImpl() {
        super(MapFactory.createMap(12));
        ViewModelScopeExt.requireNonNegative(3, "expectedValuesPerKey");
        this.expectedValuesPerKey = 3;
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList<>(this.expectedValuesPerKey);
    }
}
