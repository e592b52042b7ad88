/*
 * Integer constant whose Kotlin type is the Int built-in of the module it is resolved against; the
 * getClass calls only throw on null.
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class IntTypeResolver extends IntegerValueConstant<Integer> {
    public IntTypeResolver(int i) {
        super(i);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor context) {
        context.getClass();
        KotlinBuiltIns typeFactory = context.getBuiltIns();
        typeFactory.getClass();
        return typeFactory.getIntType();
    }
}
