/*
 * Supplies a Java Type for a reflected parameter when invoked, and kind selects how. Kind 0
 * resolves the owner's descriptor through ReflectionUtils.resolve. Any other kind derives the
 * parameter's Java type from the owning callable's caller.
 */
package valvovia

import java.lang.reflect.Type
import java.util.Arrays
import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.ranges.IntRange

class ReflectionTypeSupplier(val owner: ReflectedParameter, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return ReflectionUtils.resolve(owner.descriptor())
            else -> {
                val parameter = owner.descriptor()
                val index = owner.index
                val descriptor = owner.callable

                // An instance receiver of a fake override takes the Java class of its containing
                // declaration; if there is none, internalError is reported and null is returned.
                if (parameter is ReceiverDeclaration && ReflectionUtils.instanceReceiverOf(descriptor.descriptor()) == parameter && descriptor.descriptor().kind() === MemberKind.FAKE_OVERRIDE) {
                    val container = descriptor.descriptor().containingDeclaration()
                    val javaType = ReflectionUtils.javaTypeOf(container as ClassDeclaration)
                    if (javaType != null) {
                        return javaType
                    }
                    ReflectionErrors.internalError(parameter, "Cannot determine receiver Java type of inherited declaration: ")
                    return null
                }

                val caller = descriptor.caller()
                if (caller is CompoundCaller) {
                    // For a bound callable, the range for index + 1 is shifted back by the end of
                    // range 0 plus one. For example, ranges 0..0 and 3..4 give 2..3.
                    val indices = if (descriptor.isBound()) {
                        val rangeAfter = caller.argumentRange(index + 1)
                        val startIndex = caller.argumentRange(0).last + 1
                        IntRange(
                            rangeAfter.first - startIndex,
                            rangeAfter.last - startIndex
                        )
                    } else {
                        caller.argumentRange(index)
                    }
                    val types = caller.delegate.parameterTypes().slice(indices).toTypedArray()
                    val array = Arrays.copyOf(types, types.size)
                    // No types throws, one type is returned alone, and several are wrapped in
                    // ParameterizedTypeImpl.
                    return when (array.size) {
                        0 -> throw KotlinReflectionNotSupportedError(0)
                        1 -> ArrayUtils.single(array)
                        else -> ParameterizedTypeImpl(array)
                    }
                } else if (caller is MultiClassCaller) {
                    // Takes the classes listed at this index and applies the same size rule.
                    val types = caller.parameterClasses[index].toTypedArray()
                    val array = Arrays.copyOf<Type>(types, types.size)
                    return when (array.size) {
                        0 -> throw KotlinReflectionNotSupportedError(0)
                        1 -> ArrayUtils.single(array)
                        else -> ParameterizedTypeImpl(array)
                    }
                } else {
                    return caller.parameterTypes()[index]
                }
            }
        }
    }
}
