package valvovia;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The cache of resolved types that WrapperTypeRegistry reads before it builds its wrappers.
 */
public final class TypeCache {
    public static final TypeCache defaultInstance = new TypeCache();

    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
