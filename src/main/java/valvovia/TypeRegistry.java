/*
 * Registry holding a key set and an insertion-ordered index map, with a shared DEFAULT whose key
 * set is empty.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public final class TypeRegistry {
    public static final TypeRegistry DEFAULT = new TypeRegistry(EmptySet.INSTANCE, Objects.requireNonNull(MapsKt.emptyMap()));
    public final Set keys;
    public final LinkedHashMap index;

    /**
     * The map argument is not stored: index always starts as a new empty LinkedHashMap, and a null
     * set fails at getClass.
     */
    public TypeRegistry(EmptySet annotations, Map emptyMap) {
        annotations.getClass();
        this.keys = annotations;
        this.index = new LinkedHashMap();
        EmptySet.INSTANCE.getClass();
        EmptyList.INSTANCE.getClass();
    }
}
