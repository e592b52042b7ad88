/*
 * Value key pairing an element class id with a nesting depth; equals and hashCode both use the two
 * fields, so equal keys match in hash-based maps.
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Cache key for array types.
 */
public final class ArrayTypeKey {
    public final ClassId elementType;
    public final int dimensions;

    public ArrayTypeKey(ClassId elementType, int dimensions) {
        this.elementType = elementType;
        this.dimensions = dimensions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ArrayTypeKey)) {
            return false;
        }

        ArrayTypeKey that = (ArrayTypeKey) obj;

        return this.elementType.equals(that.elementType) && this.dimensions == that.dimensions;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields with the usual 31 multiplier, which stays consistent with equals.
        return (this.elementType.hashCode() * 31) + Integer.hashCode(this.dimensions);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        // Example: element X with dimensions 2 prints kotlin/Array<kotlin/Array<X>>, and
        // dimensions 0 prints only the class id.
        for (int i = 0; i < this.dimensions; i++) {
            sb.append("kotlin/Array<");
        }

        sb.append(this.elementType);

        for (int i = 0; i < this.dimensions; i++) {
            sb.append(">");
        }

        return sb.toString();
    }
}
