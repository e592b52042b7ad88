/*
 * A Type identified only by its array of type arguments: equals compares the arrays element by
 * element, the hash is computed once, and the name is the arguments joined as "[A, B]".
 */
package valvovia;

import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements Type {
    public final int hash;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type[] typeArr) {
        this.typeArguments = typeArr;
        // The array is stored as given, not copied, so changing it later would make the cached
        // hash disagree with equals.
        this.hash = Arrays.hashCode(typeArr);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedTypeImpl) && Arrays.equals(this.typeArguments, ((ParameterizedTypeImpl) obj).typeArguments);
    }

    @Override
    public final String getTypeName() {
        // With limit -1 nothing is truncated; String and Integer arguments give "[class
        // java.lang.String, class java.lang.Integer]".
        return kotlin.collections.ArraysKt.joinToString(this.typeArguments, ", ", "[", "]", -1, "...", null);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return getTypeName();
    }
}
