package valvovia

import kotlin.jvm.internal.Lambda

/** Base of the app's function objects: Kotlin's Lambda with its arity, returning any value. */
abstract class LambdaBase(arity: Int) : Lambda<Any?>(arity)
