/*
 * Computes one reflective fact about a callable, picked by the kind code, and is handed out as a
 * Function0 so the fact is only computed when asked. Kinds 0 to 3 give annotations, the parameter
 * list, the return type and the type parameters. Kind 4 builds an argument array for a call with
 * defaults, and kind 5 tells whether any parameter needs flattening. Any other kind gives the Java
 * return type. Kind 2 nests a kind-6 instance, and kind 4 reads the callable's parameters and
 * hasFlattenedParameters.
 */
package valvovia

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation

class KCallableLazyValue(
    val callable: ReflectedCallable,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> ReflectUtils.collectAnnotations(callable.descriptor())
            1 -> {
                val descriptor = callable.descriptor()
                val list = ArrayList<CallableParameterImpl>()
                var index = 0
                // A bound callable already carries its receiver, so only value parameters are
                // listed and numbering starts at 0.
                if (!callable.isBound()) {
                    val instanceReceiver = ReflectUtils.instanceReceiverOf(descriptor)
                    if (instanceReceiver != null) {
                        list.add(CallableParameterImpl(callable, 0, ParameterKind.INSTANCE, ReceiverTypeProvider(instanceReceiver, 0)))
                        index = 1
                    }
                    val extensionReceiver = descriptor.extensionReceiver()
                    if (extensionReceiver != null) {
                        list.add(
                            CallableParameterImpl(
                                callable,
                                index,
                                ParameterKind.EXTENSION_RECEIVER,
                                ReceiverTypeProvider(extensionReceiver, 1)
                            )
                        )
                        index++
                    }
                }
                // Example: an unbound member extension with two value parameters gets index 0 for
                // the instance, 1 for the extension receiver, then 2 and 3.
                val valueParameterCount = (descriptor.valueParameters() as Collection<*>).size
                var i = 0
                while (i < valueParameterCount) {
                    list.add(CallableParameterImpl(callable, index, ParameterKind.VALUE, ValueParameterTypeProvider(descriptor, i)))
                    i++
                    index++
                }
                // Only an annotation constructor's parameters are re-sorted with
                // ParameterOrderComparator; a list of one or no elements is left as it is.
                if (callable.isAnnotationConstructor()) {
                    if (descriptor is ConstructorInfo) {
                        if (list.size > 1) {
                            ListSorting.sortWith(ParameterOrderComparator(25), list)
                        }
                    }
                }
                list.trimToSize()
                list
            }
            2 -> {
                // The kind-6 value is passed as a function rather than a computed type, so when
                // the Java return type is resolved is left to ReflectType.
                ReflectType(callable.descriptor().returnType!!, KCallableLazyValue(callable, 6))
            }

            3 -> {
                callable.descriptor().typeParameters.map { ReflectTypeParameter(callable, it) }
            }
            4 -> {
                val paramList = callable.parameters
                val listSize = paramList.size
                // A suspend callable gets one extra slot after its parameters for the continuation
                // argument.
                val i3 = listSize + (if (callable.isSuspend) 1 else 0)
                // i2 counts the value arguments the masks must cover: if any parameter is
                // flattened, flattened sizes are summed; otherwise each value parameter counts
                // once.
                val i2 = if (callable.hasFlattenedParameters.value as Boolean) {
                    paramList.sumOf {
                        if ((it as CallableParameterImpl).kind == ParameterKind.VALUE) callable.flattenedSize(it) else 0
                    }
                } else {
                    paramList.count { (it as CallableParameterImpl).kind == ParameterKind.VALUE }
                }
                // по одной битовой маске на каждые 32 параметра
                val maskCount = (i2 + 31) / 32
                // Layout: parameter slots from 0 up to i3, then maskCount mask ints, then one last
                // slot left null. Example: 33 parameters, none flattened, not suspend, so
                // maskCount is 2 and the size is 36, with masks at 33 and 34.
                val args = arrayOfNulls<Any>(i3 + maskCount + 1)
                for (item in paramList) {
                    val param = item as CallableParameterImpl
                    val index = param.index
                    // An optional parameter gets its Java type's default, except an inline-class
                    // type, which stays null here unless vararg; a null kotlinType also takes the
                    // Java default and skips the vararg check.
                    if (param.isOptional) {
                        val kotlinType = param.type.kotlinType
                        if (kotlinType == null) {
                            args[index] = ReflectUtils.defaultValueOf(TypeMapping.javaTypeOf(param.type))
                            continue
                        }
                        val classifier = kotlinType.typeConstructor().classifier()
                        if (classifier == null || !InlineClassUtils.isInlineClass(classifier)) {
                            args[index] = ReflectUtils.defaultValueOf(TypeMapping.javaTypeOf(param.type))
                            continue
                        }
                    }
                    // A vararg parameter starts as an empty array of its own type.
                    if (param.isVararg) {
                        args[index] = ReflectedCallable.emptyArrayFor(param.type)
                    }
                }
                var iA = 0
                while (iA < maskCount) {
                    // Every mask starts as Int zero.
                    args[i3 + iA] = 0
                    iA++
                }
                args
            }
            5 -> {
                // Parameters without a Kotlin type never count; one flattening type is enough to
                // return true.
                callable.parameters.any {
                    val kotlinType = (it as CallableParameterImpl).type.kotlinType
                    kotlinType != null && InlineClassUtils.requiresFlattening(kotlinType)
                }
            }
            else -> {
                // у suspend-функции тип результата берётся из параметра Continuation
                var type: Type? = null
                if (callable.isSuspend) {
                    // Continuation is declared contravariant in its type, so the last Java
                    // parameter of a suspend function reads as Continuation<? super T>, and the
                    // wildcard's lower bound is T.
                    val continuationType = callable.caller().parameterTypes().lastOrNull() as? ParameterizedType
                    if (continuationType != null && continuationType.rawType == Continuation::class.java) {
                        val capturedWildcard = continuationType.actualTypeArguments.singleOrNull() as? WildcardType
                        val lowerBounds = capturedWildcard?.lowerBounds
                        if (lowerBounds != null) {
                            type = lowerBounds.first()
                        }
                    }
                }

                // Falls back to the caller's return type when the callable is not suspend or the
                // continuation parameter doesn't have that shape.
                type ?: callable.caller().returnType
            }
        }
    }
}
