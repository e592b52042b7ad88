package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures

abstract class RemoveAtMatcher : SpecialGenericSignatures() {

    companion object {
        @JvmStatic
        fun isRemoveAt(function: SimpleFunctionDescriptor): Boolean {
            // The cheap name check runs before computing the JVM signature, which is compared with
            // the library's private removeAt signature by its own isRemoveAtByIndex.
            return function.name.asString() == "removeAt" &&
                BuiltinMethodsWithDifferentJvmName.INSTANCE.isRemoveAtByIndex(function)
        }
    }
}
