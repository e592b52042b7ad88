/*
 * Kotlin reflection constant wrapping a short; its type is the module's built-in Short type, and
 * its text form is the number followed by .toShort(), so 7 becomes 7.toShort().
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ShortConstantExpression extends IntegerValueConstant<Short> {
    public ShortConstantExpression(short s) {
        super(Short.valueOf(s));
    }

    @Override
    public final KotlinType getType(ModuleDescriptor itemSource) {
        // These getClass() calls throw NullPointerException when the module or its built-ins are
        // null.
        itemSource.getClass();
        KotlinBuiltIns typeFactory = itemSource.getBuiltIns();
        typeFactory.getClass();
        return typeFactory.getShortType();
    }

    @Override
    public final String toString() {
        return ((Number) getValue()).intValue() + ".toShort()";
    }
}
