/*
 * Compile-time constant wrapping a long for Kotlin reflection. Its type is the module's built-in
 * Long type, and its text form appends ".toLong()".
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class LongConstant extends IntegerValueConstant<Long> {
    public LongConstant(long j) {
        super(Long.valueOf(j));
    }

    @Override
    public final KotlinType getType(ModuleDescriptor itemSource) {
        // Fails with a NullPointerException on a null module before the built-ins are read.
        itemSource.getClass();
        KotlinBuiltIns typeFactory = itemSource.getBuiltIns();
        typeFactory.getClass();
        return typeFactory.getLongType();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Example: a value of 42 renders as "42.toLong()".
        return ((Number) getValue()).longValue() + ".toLong()";
    }
}
