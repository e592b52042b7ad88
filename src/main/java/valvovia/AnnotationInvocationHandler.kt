/*
 * Acts as the InvocationHandler behind a dynamic proxy that stands in for an annotation instance.
 * Calls are dispatched by method name. toString and hashCode read lazy values, which are computed
 * on their first read. annotationType returns the stored class. equals compares member by member,
 * and any other name is looked up in memberValues.
 */
package valvovia

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

public class AnnotationInvocationHandler(
    public val annotationClass: Class<*>,
    public val memberValues: Map<String, Any?>,
    public val lazyToString: Lazy<String>,
    public val lazyHashCode: Lazy<Int>,
    public val memberMethods: List<Method>,
) : InvocationHandler {

    /**
     * Dispatch looks only at the name, not at parameter types. A name with no case and no key in
     * memberValues throws KotlinReflectionInternalError, which lists the arguments, or an empty
     * list when args is null.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val name = method.name
        return when {
            name == "toString" -> lazyToString.value
            name == "hashCode" -> lazyHashCode.value
            name == "annotationType" -> annotationClass
            // equals is handled here only with exactly one argument. Any other call named equals
            // falls through to the memberValues lookup.
            name == "equals" && args != null && args.size == 1 -> {
                val other = args.single()
                // A non-annotation argument, including null, gives a null type here and so
                // compares unequal.
                val otherType = (other as? Annotation)
                        ?.annotationClass?.java
                val ownType = annotationClass
                if (otherType != ownType) {
                    false
                } else {
                    // Each member method is invoked reflectively on the other annotation and
                    // compared with the stored value, and every member must match. Arrays go
                    // through Arrays.equals because == on arrays compares identity, not contents.
                    memberMethods.all { method ->
                        val value1 = memberValues[method.name]
                        val value2 = method.invoke(other)
                        when (value1) {
                            is BooleanArray -> Arrays.equals(value1, value2 as BooleanArray)
                            is CharArray -> Arrays.equals(value1, value2 as CharArray)
                            is ByteArray -> Arrays.equals(value1, value2 as ByteArray)
                            is ShortArray -> Arrays.equals(value1, value2 as ShortArray)
                            is IntArray -> Arrays.equals(value1, value2 as IntArray)
                            is FloatArray -> Arrays.equals(value1, value2 as FloatArray)
                            is LongArray -> Arrays.equals(value1, value2 as LongArray)
                            is DoubleArray -> Arrays.equals(value1, value2 as DoubleArray)
                            is Array<*> -> Arrays.equals(
                                value1,
                                value2 as Array<Any>
                            )
                            else -> value1 == value2
                        }
                    }
                }
            }
            // A key present with a null value returns null here rather than throwing.
            memberValues.containsKey(name) -> memberValues[name]
            else -> throw KotlinReflectionInternalError(
                "Method is not supported: $method (args: ${(args ?: emptyArray<Any?>()).toList()})"
            )
        }
    }
}
