package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A function reference bound to a receiver. Takes flags second and the receiver fourth and hands
 * them on to Kotlin's FunctionReferenceImpl in its own order.
 */
abstract class BoundFunctionReference(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)
