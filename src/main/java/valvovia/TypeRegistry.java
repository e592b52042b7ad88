package valvovia;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

public final class TypeRegistry {
    public static final TypeRegistry DEFAULT = new TypeRegistry(Annotations.INSTANCE, Objects.requireNonNull(EmptyMap.INSTANCE));
    public final Set keys;
    public final LinkedHashMap index;

    public TypeRegistry(Annotations annotations, EmptyMap emptyMap) {
        // Fails fast with NullPointerException when annotations is null.
        annotations.getClass();
        this.keys = annotations;
        // Starts empty and keeps insertion order for iteration.
        this.index = new LinkedHashMap();
        Annotations.INSTANCE.getClass();
        EmptyValues.INSTANCE.getClass();
    }
}
