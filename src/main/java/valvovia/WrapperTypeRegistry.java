/*
 * Serializable registry with one shared instance created in the static initializer. Loading the
 * class also reads TypeCache.defaultInstance and builds ClassWrapper objects for boolean, int,
 * long, String, Object, Comparable, Enum, Class and MarkerType.
 */
package valvovia;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public final class WrapperTypeRegistry implements Serializable {

    public static final WrapperTypeRegistry instance;

    static {
        WrapperTypeRegistry registry = new WrapperTypeRegistry();
        new ConcurrentHashMap<>(16, 0.8f, 4);
        instance = registry;
        TypeCache typeCache = TypeCache.defaultInstance;
        new ClassWrapper(Boolean.TYPE);
        new ClassWrapper(Integer.TYPE);
        new ClassWrapper(Long.TYPE);
        new ClassWrapper(String.class);
        new ClassWrapper(Object.class);
        new ClassWrapper(Comparable.class);
        new ClassWrapper(Enum.class);
        new ClassWrapper(Class.class);
        new ClassWrapper(MarkerType.class);
    }
}
